/*
 * Calls MapLogic.stepLevel directly after setting distanceX, then checks where the scene's ground,
 * backstop, coin and object bodies end up.
 */
package com.ralsanex.truckmental;

import static com.ralsanex.truckmental.GameHarness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Array;

import org.junit.Test;

/** The endless ground: the ring of ground pieces and the reuse of coins and objects. */
public class MapLogicTest {

    @Test
    public void groundRingReachesFifteenUnitsAheadAndTheBackstopStandsBehind() {
        startRun(1);
        MainGameClass.distanceX = 300;
        game.mapLogic.stepLevel();
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (Body b : bodies("ground")) {
            min = Math.min(min, b.getPosition().x);
            max = Math.max(max, b.getPosition().x);
        }
        // At distance 300 the farthest ground piece sits at 315 and the nearest is more than 6
        // behind. The backstop stands 5 ahead of that nearest piece, turned 1.5 rad.
        assertEquals(315, max, 0.05f);
        assertTrue(min < 300 - 6);
        Body backstop = bodies("backstop").first();
        assertEquals(min + 5, backstop.getPosition().x, 0.05f);
        assertEquals(1.5f, backstop.getAngle(), 0.001f);
    }

    @Test
    public void coinsAndObjectsAreReusedOnlyBehindTheVehicle() {
        startRun(1);
        Array<Body> coins = bodies("coin");
        // All coins start ahead of the vehicle and one object only 10 behind, so at distance 300
        // none of them may move.
        for (Body coin : coins) coin.setTransform(400, 0, 0);
        // Copying the keys gives one fixed list of object bodies to check after both steps.
        Array<Body> objects = new Array<Body>(game.maps.get(0).getObjectMap().keys().toArray());
        objects.first().setTransform(290, 0, 0);
        MainGameClass.distanceX = 300;
        game.mapLogic.stepLevel();
        for (Body coin : coins) assertEquals(400, coin.getPosition().x, 0);
        assertEquals(290, objects.first().getPosition().x, 0);
        // At 2000 the coins at 400 are far behind, so some are moved past 400, and some object is
        // moved past 300.
        MainGameClass.distanceX = 2000;
        game.mapLogic.stepLevel();
        int ahead = 0;
        for (Body coin : coins) if (coin.getPosition().x > 400) ahead++;
        assertTrue(ahead > 0);
        boolean placed = false;
        for (Body o : objects) placed |= o.getPosition().x > 300;
        assertTrue(placed);
    }

}
