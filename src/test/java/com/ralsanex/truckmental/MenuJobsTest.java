/*
 * Plays the loading screen and menu steps through GameHarness taps at screen points, y down. After
 * each step it checks the screen reached, the dialog texts, the wallet and the saved flags. As the
 * tests show, taps at (450, 410) or (1075, 395) take the shown choice and move on, (700, 570)
 * scrolls to the next entry, and (1075, 220) steps back.
 */
package com.ralsanex.truckmental;

import static com.ralsanex.truckmental.GameHarness.*;
import static org.junit.Assert.*;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;

import org.junit.Test;

/** Jobs 1 to 8: loading and the menu screens, driven by touches. */
public class MenuJobsTest {

    @SuppressWarnings("unchecked")
    @Test
    public void loadingLightsOneDotPerStepThenTouchOpensTheMenu() throws Exception {
        start();
        myLoader loader = (myLoader) game.getScreen();
        // The loader keeps its dots in a private field, read here by reflection.
        java.lang.reflect.Field field = myLoader.class.getDeclaredField("actors");
        field.setAccessible(true);
        Array<Actor> dots = (Array<Actor>) field.get(loader);
        frames(3);
        // After three frames the second dot is fully lit and the third is still clear.
        assertEquals(1, dots.get(1).getColor().a, 0);
        assertEquals(0, dots.get(2).getColor().a, 0);
        frames(5);
        // With loading done, the screen still waits for a touch.
        assertSame(loader, game.getScreen());
        touched = true;
        frames(1);
        assertSame(game.menu, game.getScreen());
        assertTrue(texts(stage()).contains("Select Vehicle"));
    }

    @Test
    public void arrowsScrollAndForwardPicksTheVehicle() {
        startInMenu();
        // Unlocking the vehicle in prefs first lets forward pick vehicle 1 without the buy dialog.
        Truckmental.prefs.putBoolean("sports.isUnlocked", true);
        tap(700, 570);
        tap(1075, 395);
        assertEquals(1, Truckmental.vehicleSelected);
        assertEquals(3, game.currentScreen);
    }

    @Test
    public void lockedVehicleIsBoughtWhenCoinsCoverItAndRefusedOtherwise() {
        startInMenu();
        tap(700, 570);
        tap(1075, 395);
        // With no coins the locked vehicle gets a refusal, which its first button closes. With
        // 30000 the offer costs 25,000, and taking it leaves 5000 and unlocks the vehicle.
        assertTrue(texts(stage()).contains("don't have enough"));
        tap(lastDialogButtons().first(), 0);
        game.wallet.addCoins(30000);
        tap(1075, 395);
        assertTrue(texts(stage()).contains("Buy for $25,000"));
        tap(lastDialogButtons().first(), 0);
        assertEquals(5000, Wallet.getCoins());
        assertTrue(Truckmental.vehicles.get(1).isUnlocked());
    }

    @Test
    public void pickingAMapGivesTheGroundItsTextureAndOpensTheGarage() {
        startInMenu();
        // map03 is unlocked so the map after the first can be picked. Its ground sprites must all
        // switch to one new texture.
        Truckmental.prefs.putBoolean("map03.isUnlocked", true);
        tap(450, 410);
        Texture before = groundTexture();
        tap(700, 570);
        tap(1075, 395);
        assertEquals(1, Truckmental.mapSelected);
        assertEquals(4, game.currentScreen);
        Texture after = groundTexture();
        assertNotSame(before, after);
        for (SimpleSpatial s : game.sceneLoader.mSpatials)
            if (s.getmSprite().getTexture().getWidth() == 2) assertSame(after, s.getmSprite().getTexture());
    }

    @Test
    public void garageUpgradeTakesTheCoinsAndRaisesTheLevel() {
        startInMenu();
        tap(450, 410);
        tap(450, 410);
        game.wallet.addCoins(3000);
        tap(stage().getRoot().findActor("engine"), 0);
        // 3000 coins cover the 2,100 first engine level. The second dialog button accepts it,
        // leaving 900, and the row then shows level 1 of 9 and the next price, 2750.
        assertTrue(texts(stage()).contains("Upgrade to Level 1 - $2,100"));
        tap(lastDialogButtons().get(1), 0);
        assertEquals(900, Wallet.getCoins());
        assertEquals(1, game.vehiclePref.getUpgradeLevel("engine"));
        assertTrue(texts(stage()).contains("Engine 1/9|$2750"));
    }

    @Test
    public void backStepsBackAndQuitAsksThenShowsTheCredits() {
        startInMenu();
        tap(450, 410);
        // Back from the map step returns to screen 2. Back there asks Really Quit?: its second
        // button closes the dialog and its first leads to the credits.
        tap(1075, 220);
        assertEquals(2, game.currentScreen);
        tap(1075, 220);
        assertTrue(texts(stage()).contains("Really Quit?"));
        tap(lastDialogButtons().get(1), 0);
        assertFalse(texts(stage()).contains("Really Quit?"));
        tap(1075, 220);
        // Gdx.app is spied before the confirming tap so the exit that ClosingCredits calls can be
        // verified; 200 frames run past its 3 s limit.
        Gdx.app = spy(Gdx.app);
        tap(lastDialogButtons().first(), 0);
        assertTrue(game.getScreen() instanceof ClosingCredits);
        frames(200);
        verify(Gdx.app, atLeastOnce()).exit();
    }

    @Test
    public void soundAndMusicSwitchesToggleSwapTheirImageAndAreKept() {
        startInMenu();
        // Stage hit takes y up, hence 720 - 460 for the point tapped at y 460. The hit lands on
        // the image inside the button, so its parent is taken.
        ImageButton sound = (ImageButton) stage().hit(75, 720 - 460, true).getParent();
        Object image = sound.getStyle().imageUp;
        tap(75, 460);
        assertFalse(game.soundManager.getSoundOn());
        assertNotSame(image, sound.getStyle().imageUp);
        tap(75, 560);
        assertFalse(game.soundManager.getMusicOn());
        // A fresh SoundManager reads both switches as off, so the settings were saved.
        SoundManager next = new SoundManager();
        assertFalse(next.getSoundOn());
        assertFalse(next.getMusicOn());
    }

    @Test
    public void missionsTabSlidesTheActiveMissionsInAndOut() {
        startInMenu();
        Table panel = game.menu.missions.getTable();
        tap(30, 200);
        // The missions tab moves the panel from x -980 to -20, 960 to the right, and the second
        // tap moves it back.
        assertEquals(-20, panel.getX(), 0.01f);
        String missions = texts(stage());
        assertTrue(missions.contains("Pass 250m|$2,000"));
        assertTrue(missions.contains("Collect 25 coins in one run|$2,000"));
        assertTrue(missions.contains("Upgrade Engine to level 3|$2,000"));
        tap(990, 200);
        assertEquals(-980, panel.getX(), 0.01f);
    }

    /**
     * The ground is taken to be the sprite whose texture is 2 pixels wide; returns null when the
     * scene has none.
     */
    static Texture groundTexture() {
        for (SimpleSpatial s : game.sceneLoader.mSpatials)
            if (s.getmSprite().getTexture().getWidth() == 2) return s.getmSprite().getTexture();
        return null;
    }
}
