/*
 * Keeps a sprite drawn over a Box2D body. The constructor fixes the texture, horizontal flip,
 * tint, size and a centre offset in the body's own frame. Each render moves and turns the sprite
 * to match the body's current position and angle, then draws it into the caller's batch.
 */
package com.ralsanex.truckmental;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

/**
 * One scene image: a sprite of the given size and tint that follows its body, drawn at the body's
 * position plus the image centre turned with the body.
 */
public class SimpleSpatial {
    private Sprite mSprite;
    private Body mBody;
    private Vector2 mCenter = new Vector2();
    private Vector2 mTmp = new Vector2();
    private float mRotation;

    public SimpleSpatial(Texture texture, boolean flip, Body body, Color color, Vector2 size, Vector2 center, float rotationInDegrees) {
        mBody = body;
        mCenter.set(center);
        mRotation = rotationInDegrees;
        mSprite = new Sprite(texture);
        mSprite.flip(flip, false);
        mSprite.setColor(color);
        mSprite.setSize(size.x, size.y);
        // The sprite turns about its middle, the same point render places at the turned centre, so
        // turning never shifts the image off that point.
        mSprite.setOrigin(size.x / 2, size.y / 2);
    }

    public Sprite getmSprite() {
        return mSprite;
    }

    public void render(SpriteBatch batch, float delta) {
        float angle = mBody.getAngle();
        // The offset is turned with the body, then added to its position: centre (1, 0), angle
        // pi/2 and body at (5, 5) give (5, 6).
        mTmp.set(mCenter).rotateRad(angle).add(mBody.getPosition());
        // setPosition takes the lower-left corner, so half the size is taken off: a 2x2 sprite
        // centred at (5, 6) sits at (4, 5).
        mSprite.setPosition(mTmp.x - mSprite.getWidth() / 2, mTmp.y - mSprite.getHeight() / 2);
        // Box2D angles are radians and sprite rotation is degrees; the fixed extra turn from the
        // constructor is added after converting.
        mSprite.setRotation(angle * MathUtils.radiansToDegrees + mRotation);
        mSprite.draw(batch);
    }
}
