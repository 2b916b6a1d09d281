/*
 * Drives full runs through GameHarness, where startRun goes from the garage into map01 with RIGHT
 * held. Each test then moves bodies, presses keys or taps, and lets a few frames run so the
 * physics step and contact handling happen. It then checks the wallet, the prefs file, the
 * messages, the results and the pause state.
 */
package com.ralsanex.truckmental;

import static com.ralsanex.truckmental.GameHarness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import org.junit.Test;

import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.util.Properties;

/** Jobs 9 to 16: a run, started from the garage and driven by keys and touches. */
public class RunJobsTest {

    @Test
    public void forwardFromTheGarageStartsARunThatRightDrives() throws Exception {
        startRun(240);
        assertSame(game.mainGameClass, game.getScreen());
        assertTrue(MainGameClass.gameActive);
        assertTrue(MainGameClass.distanceX > 5);
        // The HUD shows the distance rounded to whole meters.
        assertTrue(texts(stage()).contains("Distance " + String.format("%.0f", MainGameClass.distanceX) + "m"));
        float speed = MainGameClass.vehicle.getChassisBody().getLinearVelocity().x;
        key(Keys.LEFT, true);
        frames(30);
        // Holding LEFT for half a second lowers the forward speed.
        assertTrue(MainGameClass.vehicle.getChassisBody().getLinearVelocity().x < speed);
        key(Keys.LEFT, false);
        MainGameClass.vehicle.getChassisBody().setLinearVelocity(0, 0);
        frames(60);
        Field camera = MainGameClass.class.getDeclaredField("camera");
        camera.setAccessible(true);
        // After a second at a standstill, the private camera zoom, read by reflection, is below
        // 20.
        assertTrue(((OrthographicCamera) camera.get(game.mainGameClass)).zoom < 20);
    }

    @Test
    public void drivingThroughACoinAddsItsValueForGood() throws Exception {
        startRun(60);
        int coins = Wallet.getCoins();
        Body coin = bodies("coin").first();
        // A coin put onto the chassis is touched within two frames. It pays 100, is relabelled
        // collected, and the new balance is already in the prefs file.
        coin.setTransform(MainGameClass.vehicle.getChassisBody().getPosition(), 0);
        frames(2);
        assertEquals(coins + 100, Wallet.getCoins());
        assertEquals("collected", coin.getUserData());
        Properties saved = new Properties();
        saved.loadFromXML(new FileInputStream(prefsFile));
        assertEquals(String.valueOf(coins + 100), saved.getProperty("coins"));
    }

    @Test
    public void flipLandingAndDistanceMarksPayBonusesWithAMessage() {
        startRun(1);
        Body chassis = MainGameClass.vehicle.getChassisBody();
        // A chassis angle of 5 rad at landing counts as a backflip, paying between 400 and 1500.
        chassis.setTransform(chassis.getPosition(), 5);
        game.mainGameClass.vehicleLanded();
        assertTrue(game.mainGameClass.messageBufferText.first().startsWith("Nice Backflip! $"));
        int coins = Wallet.getCoins();
        assertTrue(coins >= 400 && coins <= 1500);
        MainGameClass.vehicle.setPosition(501, 0);
        frames(2);
        // Moving to 501 pays the 500 m bonus plus the 2000 of the Pass 250m mission, met on the
        // way.
        assertEquals(coins + 500 + 2000, Wallet.getCoins());
        assertTrue(game.mainGameClass.messageBufferText.contains("$500 BONUS - passed 500m.", false));
        assertTrue(texts(stage()).contains("Nice Backflip!"));
    }

    @Test
    public void aMissionMetDuringARunPaysAndBringsTheNextOne() {
        startRun(1);
        MainGameClass.vehicle.setPosition(260, 0);
        frames(2);
        // Passing 250 m pays the mission bonus and announces it. It also brings mission 3 into the
        // third slot and into the prefs.
        assertEquals(2000, MainGameClass.missionBonus);
        assertTrue(game.mainGameClass.messageBufferText.first().startsWith("Mission completed! \nPass 250m"));
        assertEquals("Collect $15000 in cash", game.challenges.getChallengeDescription(2));
        assertEquals(3, Truckmental.prefs.getInteger("mission3"));
    }

    @Test
    public void hitpointOnTheGroundEndsTheRunWithTheResultsAndContinueReturnsToTheGarage() {
        startRun(120);
        int distance = (int) MainGameClass.distanceX;
        // A message is still queued when the run ends, and the results must appear all the same.
        game.mainGameClass.messageBufferText.add("still sliding");
        endRun();
        assertFalse(MainGameClass.gameActive);
        String results = texts(stage());
        assertTrue(results.contains("Game Over|This run " + distance + " meters.|NEW RECORD|Cash +$"));
        // The distance becomes map01's best. The results' last button then leads back to the
        // garage, screen 4.
        assertEquals(distance, Truckmental.prefs.getInteger("map01"));
        tap(find(stage().getRoot(), Button.class).peek(), 0);
        assertSame(game.menu, game.getScreen());
        assertEquals(4, game.currentScreen);

        // A second run: its message reaches the stage, and its end shows the results once.
        tap(1075, 395);
        game.mainGameClass.messageBufferText.add("second run");
        frames(1);
        assertTrue(texts(stage()).contains("second run"));
        MainGameClass.airTimeAccum = 1;
        endRun();
        assertTrue(texts(stage()).contains("Game Over|This run "));
        int coins = Wallet.getCoins();
        // Thirty more frames leave the balance unchanged, so the results paid once.
        frames(30);
        assertEquals(coins, Wallet.getCoins());
    }

    private static void endRun() {
        Body hitpoint = bodies("hitpoint").first();
        // Lowering the hitpoint by 1.4 brings it against the ground, which ends the run within
        // three frames.
        hitpoint.setTransform(hitpoint.getPosition().x, hitpoint.getPosition().y - 1.4f, 0);
        frames(3);
    }

    @Test
    public void escapePausesWithResumeAndExit() {
        startRun(30);
        // ESCAPE is sent as a key release.
        key(Keys.ESCAPE, false);
        frames(1);
        assertTrue(MainGameClass.pauseGame);
        assertTrue(texts(stage()).contains("Game Paused"));
        // Among the buttons found, the fourth resumes, the third pauses again, and the fifth
        // leaves, ending the run.
        tap(find(stage().getRoot(), Button.class).get(3), 0);
        assertFalse(MainGameClass.pauseGame);
        tap(find(stage().getRoot(), Button.class).get(2), 0);
        assertTrue(MainGameClass.pauseGame);
        tap(find(stage().getRoot(), Button.class).get(4), 0);
        assertFalse(MainGameClass.pauseGame);
        assertFalse(MainGameClass.gameActive);
    }

    @Test
    public void rRestartsTheRunAndSpaceLiftsTheVehicle() {
        startRun(180);
        key(Keys.R, true);
        frames(1);
        // R puts the chassis back at about x 0; SPACE then gives it an upward speed above 1.
        assertEquals(0, MainGameClass.vehicle.getChassisBody().getPosition().x, 0.5f);
        key(Keys.SPACE, true);
        frames(1);
        assertTrue(MainGameClass.vehicle.getChassisBody().getLinearVelocity().y > 1);
    }

    @Test
    public void tweakPanelLowersWithLeftClickAndRaisesWithRightClick() {
        startRun(1);
        key(Keys.T, true);
        frames(1);
        // T adds the tweak stage as the multiplexer's first processor, ahead of the game stage.
        Stage tweaks = (Stage) ((InputMultiplexer) com.badlogic.gdx.Gdx.input.getInputProcessor()).getProcessors().first();
        float speed = MainGameClass.engineSpeed;
        tap(find(tweaks.getRoot(), TextButton.class).first(), 0);
        // A left click on the first button lowers engineSpeed by 1. A right click on the last
        // raises weight by 0.1, and the chassis density with it.
        assertEquals(speed - 1, MainGameClass.engineSpeed, 0.001f);
        float weight = MainGameClass.weight;
        tap(find(tweaks.getRoot(), TextButton.class).peek(), 1);
        assertEquals(weight + 0.1f, MainGameClass.weight, 0.001f);
        assertEquals(weight + 0.1f, MainGameClass.vehicle.getChassisBody().getFixtureList().first().getDensity(), 0.001f);
    }

}
