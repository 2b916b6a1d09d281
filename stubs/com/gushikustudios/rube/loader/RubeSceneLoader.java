package com.gushikustudios.rube.loader;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;
import com.badlogic.gdx.physics.box2d.joints.WheelJointDef;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.gushikustudios.rube.RubeScene;
import com.gushikustudios.rube.loader.serializers.utils.RubeImage;

/**
 * Stand-in for the RUBE loader library (no registry serves it). Reads the part of the RUBE JSON
 * scene format that the game's scenes use and builds real Box2D bodies, fixtures, wheel and weld
 * joints, custom properties and images. Every file added goes into one World and one RubeScene.
 */
public class RubeSceneLoader {
    private final RubeScene scene = new RubeScene();

    public RubeScene addScene(FileHandle file) {
        JsonValue root = new JsonReader().parse(file);
        if (scene.getWorld() == null) scene.setWorld(new World(vector(root.get("gravity")), true));
        World world = scene.getWorld();

        Array<Body> bodies = new Array<Body>();
        for (JsonValue jb : list(root, "body")) {
            BodyDef def = new BodyDef();
            def.type = BodyDef.BodyType.values()[jb.getInt("type", 0)];
            def.position.set(vector(jb.get("position")));
            def.angle = jb.getFloat("angle", 0);
            def.linearDamping = jb.getFloat("linearDamping", 0);
            def.angularDamping = jb.getFloat("angularDamping", 0);
            def.gravityScale = jb.getFloat("gravityScale", 1);
            def.bullet = jb.getBoolean("bullet", false);
            def.fixedRotation = jb.getBoolean("fixedRotation", false);
            Body body = world.createBody(def);
            for (JsonValue jf : list(jb, "fixture")) addFixture(body, jf);
            readCustom(body, jb);
            scene.setName(body, jb.getString("name", ""));
            bodies.add(body);
            scene.getBodies().add(body);
        }

        for (JsonValue jj : list(root, "joint")) {
            JointDef def;
            if ("wheel".equals(jj.getString("type"))) {
                WheelJointDef wheel = new WheelJointDef();
                wheel.localAnchorA.set(vector(jj.get("anchorA")));
                wheel.localAnchorB.set(vector(jj.get("anchorB")));
                wheel.localAxisA.set(vector(jj.get("localAxisA"))).nor();
                wheel.enableMotor = jj.getBoolean("enableMotor", false);
                wheel.motorSpeed = jj.getFloat("motorSpeed", 0);
                wheel.maxMotorTorque = jj.getFloat("maxMotorTorque", 0);
                wheel.frequencyHz = jj.getFloat("springFrequency", 0);
                wheel.dampingRatio = jj.getFloat("springDampingRatio", 0);
                def = wheel;
            } else if ("weld".equals(jj.getString("type"))) {
                WeldJointDef weld = new WeldJointDef();
                weld.localAnchorA.set(vector(jj.get("anchorA")));
                weld.localAnchorB.set(vector(jj.get("anchorB")));
                weld.referenceAngle = jj.getFloat("refAngle", 0);
                def = weld;
            } else {
                // Joint types other than wheel and weld are skipped here, so no joint is made for
                // them, whereas the RUBE loader also builds revolute, prismatic and its other
                // joint types.
                continue;
            }
            def.bodyA = bodies.get(jj.getInt("bodyA"));
            def.bodyB = bodies.get(jj.getInt("bodyB"));
            def.collideConnected = jj.getBoolean("collideConnected", false);
            Joint joint = world.createJoint(def);
            scene.setName(joint, jj.getString("name", ""));
            scene.getJoints().add(joint);
        }

        for (JsonValue ji : list(root, "image")) {
            RubeImage image = new RubeImage();
            image.file = ji.getString("file");
            image.body = bodies.get(ji.getInt("body"));
            image.center.set(vector(ji.get("center")));
            image.angleInRads = ji.getFloat("angle", 0);
            image.height = ji.getFloat("scale", 1);
            image.width = image.height * ji.getFloat("aspectScale", 1);
            image.flip = ji.getBoolean("flip", false);
            JsonValue tint = ji.get("colorTint");
            if (tint != null) image.color.set(tint.getFloat(0) / 255f, tint.getFloat(1) / 255f, tint.getFloat(2) / 255f, tint.getFloat(3) / 255f);
            scene.getImages().add(image);
        }
        return scene;
    }

    private void addFixture(Body body, JsonValue jf) {
        FixtureDef def = new FixtureDef();
        def.density = jf.getFloat("density", 0);
        def.friction = jf.getFloat("friction", 0.2f);
        def.restitution = jf.getFloat("restitution", 0);
        def.isSensor = jf.getBoolean("sensor", false);
        def.filter.categoryBits = (short) jf.getInt("filter-categoryBits", 1);
        def.filter.maskBits = (short) jf.getInt("filter-maskBits", 65535);
        def.filter.groupIndex = (short) jf.getInt("filter-groupIndex", 0);
        Shape shape;
        if (jf.has("circle")) {
            CircleShape circle = new CircleShape();
            circle.setPosition(vector(jf.get("circle").get("center")));
            circle.setRadius(jf.get("circle").getFloat("radius"));
            shape = circle;
        } else {
            float[] xs = jf.get("polygon").get("vertices").get("x").asFloatArray();
            float[] ys = jf.get("polygon").get("vertices").get("y").asFloatArray();
            if (xs.length == 2) {
                EdgeShape edge = new EdgeShape();
                edge.set(xs[0], ys[0], xs[1], ys[1]);
                shape = edge;
            } else {
                float[] vertices = new float[xs.length * 2];
                for (int i = 0; i < xs.length; i++) {
                    vertices[i * 2] = xs[i];
                    vertices[i * 2 + 1] = ys[i];
                }
                PolygonShape polygon = new PolygonShape();
                polygon.set(vertices);
                shape = polygon;
            }
        }
        def.shape = shape;
        body.createFixture(def);
        shape.dispose();
    }

    private void readCustom(Body body, JsonValue jb) {
        for (JsonValue jc : list(jb, "customProperties")) {
            String key = jc.getString("name");
            if (jc.has("int")) scene.setCustom(body, key, jc.getInt("int"));
            else if (jc.has("float")) scene.setCustom(body, key, jc.getFloat("float"));
            else if (jc.has("string")) scene.setCustom(body, key, jc.getString("string"));
            else if (jc.has("bool")) scene.setCustom(body, key, jc.getBoolean("bool"));
        }
    }

    private static Iterable<JsonValue> list(JsonValue parent, String name) {
        JsonValue value = parent.get(name);
        return value == null ? new Array<JsonValue>() : value;
    }

    /** A vector is {"x":..,"y":..}, or the number 0 for (0,0); missing is (0,0). */
    private static Vector2 vector(JsonValue value) {
        if (value == null || !value.isObject()) return new Vector2();
        return new Vector2(value.getFloat("x", 0), value.getFloat("y", 0));
    }
}
