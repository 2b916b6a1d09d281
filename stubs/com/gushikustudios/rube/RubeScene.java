package com.gushikustudios.rube;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.gushikustudios.rube.loader.serializers.utils.RubeImage;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the RUBE loader library's scene (no registry serves it): the World, bodies, joints,
 * images, names and custom properties read by RubeSceneLoader, with the calls SceneLoader makes.
 */
public class RubeScene {
    private World world;
    private final Array<Body> bodies = new Array<Body>();
    private final Array<Joint> joints = new Array<Joint>();
    private final Array<RubeImage> images = new Array<RubeImage>();
    private final Map<Object, String> names = new HashMap<Object, String>();
    private final Map<Object, Map<String, Object>> customs = new HashMap<Object, Map<String, Object>>();

    public World getWorld() {
        return world;
    }

    public void setWorld(World world) {
        this.world = world;
    }

    public Array<Body> getBodies() {
        return bodies;
    }

    public Array<Joint> getJoints() {
        return joints;
    }

    public Array<RubeImage> getImages() {
        return images;
    }

    public void setName(Object item, String name) {
        names.put(item, name);
    }

    /**
     * Bodies when type is Body, else the joints that are instances of type, named exactly name.
     */
    @SuppressWarnings("unchecked")
    public <T> Array<T> getNamed(Class<T> type, String name) {
        Array<T> found = new Array<T>();
        Array<?> items = type == Body.class ? bodies : joints;
        for (Object item : items) {
            if (type.isInstance(item) && name.equals(names.get(item))) found.add((T) item);
        }
        return found;
    }

    public void setCustom(Object item, String key, Object value) {
        Map<String, Object> values = customs.get(item);
        if (values == null) customs.put(item, values = new HashMap<String, Object>());
        values.put(key, value);
    }

    /**
     * The Integer, Float, String or Boolean stored under key for item, or defaultValue.
     */
    public Object getCustom(Object item, String key, Object defaultValue) {
        Map<String, Object> values = customs.get(item);
        if (values == null || !values.containsKey(key)) return defaultValue;
        return values.get(key);
    }
}
