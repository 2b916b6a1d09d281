/*
 * Watches the vehicle's forward progress and, when it stalls, teleports a Box2D crusher body just
 * above it. setBody must be called first, because it records the start position that reset
 * restores.
 */
package com.ralsanex.truckmental;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class Crusher {
    private Body crusher;
    private float startX, startY;
    private float posX;
    private float timer;
    private Vector2 startPosition;

    public void setBody(Body body){
        crusher = body;
        startX = crusher.getPosition().x;
        startY = crusher.getPosition().y;
    }

    public void reset(){
        timer = 0;
        posX = 0;
        crusher.setTransform(startX, startY, 0);

    }

    public void update(float vehicleX, float vehicleY, float delta){
        timer += delta;
        // Progress counts only beyond one unit: with posX at 10, a vehicle at 11.5 updates posX
        // and clears the timer, while one at 10.8 lets the timer run.
        if(vehicleX - posX > 1){
            posX = vehicleX;
            timer = 0;
        }
        else if(timer > 5 && posX > 5){
            // vehicle stuck: drop the crusher on it from above
            crusher.setLinearVelocity(0, 1);
            crusher.setAngularVelocity(0);
            crusher.setTransform(vehicleX, vehicleY + 10, 0);
            timer = 0;
        }
    }
}
