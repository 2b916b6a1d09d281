/*
 * Checks the vehicle upgrade settings: how stored part levels map onto engine speed, weight and
 * suspension, and how those values reach the truck's Box2D bodies when a run starts from the menu.
 * It also covers how the garage answers a part that can't be afforded or is already at the top,
 * and what bodies and user data the scene loader gives each vehicle. Each test boots the game
 * through the static GameHarness helpers, drives it by frames and taps, and then reads the shared
 * static game state.
 */
package vehicles;

import static com.ralsanex.truckmental.GameHarness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.ralsanex.truckmental.MainGameClass;
import com.ralsanex.truckmental.Truckmental;

import interfaces.MyV;

import org.junit.Test;

/** Upgrade levels, the physics they set, and the vehicles the scenes give. */
public class VehicleTest {

    @Test
    public void levelsRunBetweenTheTwoExtremesWithWeightReversedAndStopAtTheTop() {
        start();
        frames(8);
        VehiclePref pref = game.vehiclePref;
        assertEquals(25, pref.getEnginespeed(), 0.001f);
        assertEquals(1.5f, pref.getWeight(), 0.001f);
        pref.setUpgradeLevel("engine", 3);
        pref.setUpgradeLevel("weight", 9);
        // Engine level 3 lands a third of the way from 25 toward 50: 25 + 25/9 * 3 = 33.33, so
        // each of the nine levels adds 25/9.
        assertEquals(25 + 25 / 9f * 3, pref.getEnginespeed(), 0.001f);
        // Weight runs the other way, from 1.5 at level 0 down to 0.5 at level 9.
        assertEquals(0.5f, pref.getWeight(), 0.001f);
        assertTrue(pref.isUpgradeable("engine"));
        // Level 9 is the top, so weight can no longer be upgraded, while engine at level 3 still
        // can.
        assertFalse(pref.isUpgradeable("weight"));
        assertFalse(pref.isUpgradeable("wheels"));
        // A fresh VehiclePref is built after the static selection changes, so loadVehicle gives
        // vehicle 1's suspension rather than the default vehicle's.
        Truckmental.vehicleSelected = 1;
        VehiclePref sports = new VehiclePref(game, Truckmental.prefs);
        sports.loadVehicle();
        assertEquals(3.5f, sports.getSuspensionFrequency(), 0.001f);
        assertTrue(sports.isUpgradeable("sus"));
    }

    @Test
    public void upgradeLevelsSetTheVehiclesPhysicsForTheRun() {
        startInMenu();
        // Levels are written to prefs before the run starts, so the physics checked below must be
        // set from them when the vehicle is built.
        Truckmental.prefs.putInteger("truck.engineLevel", 9);
        Truckmental.prefs.putInteger("truck.tiresLevel", 9);
        tap(450, 410);
        tap(450, 410);
        tap(1075, 395);
        MyV truck = MainGameClass.vehicle;
        assertEquals(1, truck.getrWheelBody().getAngularDamping(), 0.001f);
        assertEquals(1, truck.getfWheelBody().getAngularDamping(), 0.001f);
        assertEquals(6, truck.getrWheelBody().getFixtureList().first().getFriction(), 0.001f);
        // Density 1.5 is the level-0 weight, since the weight level was never raised.
        assertEquals(1.5f, truck.getChassisBody().getFixtureList().first().getDensity(), 0.001f);
    }

    @Test
    public void garageOffersNothingAtTheTopLevelAndNoBuyWithoutTheCoins() {
        startInMenu();
        tap(450, 410);
        tap(450, 410);
        tap(stage().getRoot().findActor("tires"), 0);
        assertTrue(texts(stage()).contains("You can't afford this at the moment"));
        // The dialog for a part that can't be afforded offers a single button; tapping it closes
        // the dialog, and the frames let it finish before the next tap.
        assertEquals(1, lastDialogButtons().size);
        tap(lastDialogButtons().first(), 0);
        frames(30);
        game.vehiclePref.setUpgradeLevel("sus", 9);
        tap(stage().getRoot().findActor("sus"), 0);
        // A part already at level 9 opens no dialog at all.
        assertEquals(0, find(stage().getRoot(), Dialog.class).size);
    }

    @Test
    public void sceneLoaderGivesEachVehicleItsBodiesWheelJointsAndExhaust() {
        start();
        frames(8);
        for (MyV v : Truckmental.vehicles) {
            assertEquals(4, game.sceneLoader.getScene().getNamed(Body.class, v.getName()).size);
            assertEquals("car", v.getChassisBody().getUserData());
            assertEquals("wheel", v.getfWheelBody().getUserData());
            assertEquals("wheel", v.getrWheelBody().getUserData());
            // The front wheel must sit ahead of the rear one on x, and the exhaust must be more
            // than one unit behind the chassis centre.
            assertTrue(v.getfWheelBody().getPosition().x > v.getrWheelBody().getPosition().x);
            assertTrue(v.getExhaustPosition().x < v.getChassisBody().getPosition().x - 1);
        }
    }
}
