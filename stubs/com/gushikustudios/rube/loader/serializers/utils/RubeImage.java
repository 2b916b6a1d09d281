package com.gushikustudios.rube.loader.serializers.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

/**
 * Stand-in for the RUBE loader library's image record: one image of a scene, placed on a body.
 */
public class RubeImage {
    /** Path under data/. */
    public String file;
    public Body body;
    /** Centre in the body's local frame. */
    public Vector2 center = new Vector2();
    public float angleInRads;
    public float width;
    public float height;
    public boolean flip;
    public Color color = new Color(Color.WHITE);
}
