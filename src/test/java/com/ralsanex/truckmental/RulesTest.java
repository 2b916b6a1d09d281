/*
 * Covers rules that need no driving. These are the LevelFinish results against a saved level best,
 * the wallet's writing of the prefs file, the Crusher's timing on a body in its own Box2D world,
 * and loadScreen's steps.
 */
package com.ralsanex.truckmental;

import static com.ralsanex.truckmental.GameHarness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

import java.io.FileInputStream;
import java.util.Properties;

import org.junit.Test;

import tables.LevelFinish;

/** The results table, the wallet, the crusher and the screen steps. */
public class RulesTest {

    @Test
    public void resultsKeepTheRecordCountATieAsOneAndCreditOnce() {
        start();
        frames(8);
        Stage stage = new Stage(new ExtendViewport(1200, 720));
        // With a best of 150 and a run of 100, the table shows the standing best.
        Truckmental.prefs.putInteger("map01", 150);
        MainGameClass.distanceX = 100;
        MainGameClass.airTimeAccum = 2;
        new LevelFinish(stage, game).show();
        assertTrue(texts(stage).contains("Level Best is 150meters."));
        stage.clear();
        MainGameClass.distanceX = 150;
        // A run equal to the best counts as a record. Showing the same table twice credits once,
        // so the two finishes total 800 coins and 100 + 150 = 250 meters.
        LevelFinish tie = new LevelFinish(stage, game);
        tie.show();
        tie.show();
        assertTrue(texts(stage).contains("NEW RECORD"));
        assertEquals(800, Wallet.getCoins());
        assertEquals(250, Truckmental.prefs.getInteger("gameTotalDistance"));
    }

    @Test
    public void walletIsSavedAtOnce() throws Exception {
        start();
        frames(8);
        game.wallet.addCoins(700);
        game.wallet.minusCoins(200);
        Properties saved = new Properties();
        // The preferences file is read as Java XML properties, so the balance, 700 - 200 = 500,
        // comes straight from disk with no flush in the test.
        saved.loadFromXML(new FileInputStream(prefsFile));
        assertEquals("500", saved.getProperty("coins"));
    }

    @Test
    public void crusherDropsOnAVehicleStuckForFiveSecondsAndRepeats() {
        start();
        World world = new World(new Vector2(0, -10), true);
        BodyDef def = new BodyDef();
        def.position.set(-60, 40);
        Body body = world.createBody(def);
        Crusher crusher = new Crusher();
        crusher.setBody(body);
        crusher.reset();
        // x moves 0.2 per 0.1 s step, so the vehicle is never still long enough, and the crusher
        // stays parked at (-60, 40).
        for (int i = 0; i < 60; i++) crusher.update(3 + i * 0.2f, 0, 0.1f);
        assertEquals(-60, body.getPosition().x, 0);
        // 51 steps at one x make 5.1 s standing still. The crusher drops at that x and at the
        // given y plus 10, so 2 becomes 12.
        for (int i = 0; i < 51; i++) crusher.update(10, 2, 0.1f);
        assertEquals(new Vector2(10, 12), body.getPosition());
        body.setTransform(-60, 40, 0);
        // Once put back, it drops again after the next 5.1 s stop; reset parks it again.
        for (int i = 0; i < 51; i++) crusher.update(10.5f, 2, 0.1f);
        assertEquals(new Vector2(10.5f, 12), body.getPosition());
        crusher.reset();
        assertEquals(new Vector2(-60, 40), body.getPosition());
    }

    @Test
    public void loadScreenStepsAndAsksToQuitAtOne() {
        startInMenu();
        // loadScreen(-1) and loadScreen(-2) both stay at screen 2 and ask to quit. From the run,
        // -1 goes back to screen 4 and the menu.
        game.loadScreen(-1);
        assertEquals(2, game.currentScreen);
        assertTrue(texts(stage()).contains("Really Quit?"));
        game.loadScreen(-2);
        assertEquals(2, game.currentScreen);
        game.loadScreen(3);
        assertSame(game.mainGameClass, game.getScreen());
        game.loadScreen(-1);
        assertEquals(4, game.currentScreen);
        assertSame(game.menu, game.getScreen());
    }
}
