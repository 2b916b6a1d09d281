/*
 * Holds one vehicle's identity, its unlock state from preferences, its Box2D wheel and chassis
 * parts, snapshot start positions and a set of tuning numbers. setBodies records where each body
 * starts, and setPosition later teleports the bodies back to those spots, optionally shifted. Both
 * wheel joints must be set before setParameters, which copies the shared tuning statics from
 * MainGameClass into the joints, fixtures and bodies. The chassis body and fixture come only from
 * the rear joint.
 */
package interfaces;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.joints.WeldJoint;
import com.badlogic.gdx.physics.box2d.joints.WheelJoint;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ArrayMap;
import com.ralsanex.truckmental.MainGameClass;
import com.ralsanex.truckmental.Truckmental;

import java.text.NumberFormat;
import java.util.Locale;

public class MyV {
    private Truckmental game;
    private String name;
    private String prefix;
    private int id;
    private int unlockPrice;
    private Texture background;
    private Body rWheelBody; //Rear wheel body.
    private Body fWheelBody; //Front wheel body.
    /**
     * Start positions, index-aligned with the bodies list; the reference is final, but its
     * contents are refilled by each setBodies call.
     */
    private final Array<Vector2> bodyPositions;
    private Array<Body> bodies;
    private Array<Body> dynamicObjects;
    private ArrayMap<Body, Vector2> objectMap;
    private WheelJoint rWheelJoint;
    private WheelJoint fWheelJoint;
    private Fixture fWheelFixture;
    private Fixture rWheelFixture;
    private Fixture chassisFixture;
    private Body chassisBody;
    private WeldJoint exhaustJoint;
    private int objectFreq;
    private int coinFreq;
    private int maxHillLength;
    private int minHillLength;
    private float maxSlope;
    private float increasingDifficultyFactor;
    private int objectRepeatFreq;
    private int dynamicObjectFreq;

    public MyV(Truckmental game, String name, String prefix) {
        this.game = game;
        this.name = name;
        this.prefix = prefix;
        objectMap = new ArrayMap<>();
        // The id equals the registry size at construction time; for example, it is 2 when two
        // vehicles are already registered.
        id = Truckmental.vehicles.size;
        // The price is read once from preferences under "<name>.unlockPrice" and defaults to 0.
        // isUnlocked, in contrast, reads preferences on every call.
        unlockPrice = Truckmental.prefs.getInteger(name + ".unlockPrice", 0);
        bodyPositions = new Array<>();
        dynamicObjects = new Array<>();
    }

    public String getName() {
        return name;
    }

    public String getPrefix() {
        return prefix;
    }

    public int getId() {
        return id;
    }

    public boolean isUnlocked() {
        // A missing key counts as locked.
        return Truckmental.prefs.getBoolean(name + ".isUnlocked", false);
    }

    public int unlockPrice() {
        return unlockPrice;
    }

    public String unlockPriceString() {
        // US grouping is fixed whatever the device locale, so 25000 becomes "$25,000".
        return "$" + NumberFormat.getNumberInstance(Locale.US).format(unlockPrice);
    }

    public void setBackground(String filename) {
        // Each call loads a new texture from data/<filename>.png and releases the one before.
        if (background != null) background.dispose();
        background = new Texture(Gdx.files.internal("data/" + filename + ".png"));
        background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }

    public Texture getBackground() {
        return background;
    }

    public void addMapObject(Body b, float x, float y) {
        // Bodies are keys, so adding the same body again replaces its stored position.
        objectMap.put(b, new Vector2(x, y));
    }

    public ArrayMap<Body, Vector2> getObjectMap() {
        return objectMap;
    }

    /**
     * The list is kept by reference, and setPosition walks it by index against the snapshot taken
     * here, so its size must not change after this call. Only positions are recorded; angles are
     * not.
     */
    public void setBodies(Array<Body> bodies) {
        this.bodies = bodies;
        bodyPositions.clear();
        for (Body b : bodies) {
            float x = b.getTransform().getPosition().x;
            float y = b.getTransform().getPosition().y;
            bodyPositions.add(new Vector2(x, y));
        }
    }

    public void setfWheelJoint(WheelJoint fWheelJoint) {
        this.fWheelJoint = fWheelJoint;
        // Body B of the front joint is treated as the front wheel, and its first fixture receives
        // the tire friction.
        fWheelBody = fWheelJoint.getBodyB();
        fWheelFixture = fWheelBody.getFixtureList().first();
    }

    public void setrWheelJoint(WheelJoint rWheelJoint) {
        this.rWheelJoint = rWheelJoint;
        rWheelBody = rWheelJoint.getBodyB();
        rWheelFixture = rWheelBody.getFixtureList().first();
        // Body A of the rear joint is taken as the chassis; the front joint's body A is not read.
        chassisBody = rWheelJoint.getBodyA();
        chassisFixture = chassisBody.getFixtureList().first();
    }

    public Body getfWheelBody() {
        return fWheelBody;
    }

    public WheelJoint getfWheelJoint() {
        return fWheelJoint;
    }

    public WheelJoint getrWheelJoint() {
        return rWheelJoint;
    }

    public Body getChassisBody() {
        return chassisBody;
    }

    /**
     * This throws unless both wheel joints have been set. The motors are switched off on every
     * call. resetMassData is needed because changing a fixture's density does not update the
     * body's mass until it is recomputed; a weight of 0 gives the chassis zero density.
     */
    public void setParameters() {
        fWheelJoint.enableMotor(false);
        rWheelJoint.enableMotor(false);
        fWheelJoint.setSpringDampingRatio(MainGameClass.susDamp);
        fWheelJoint.setSpringFrequencyHz(MainGameClass.susFreq);
        rWheelJoint.setSpringDampingRatio(MainGameClass.susDamp);
        rWheelJoint.setSpringFrequencyHz(MainGameClass.susFreq);
        fWheelFixture.setFriction(MainGameClass.tireFriction);
        rWheelFixture.setFriction(MainGameClass.tireFriction);
        fWheelBody.setAngularDamping(MainGameClass.wheelDamping);
        rWheelBody.setAngularDamping(MainGameClass.wheelDamping);
        chassisFixture.setDensity(MainGameClass.weight);
        chassisBody.resetMassData();
    }

    public Body getrWheelBody() {
        return rWheelBody;
    }

    /**
     * Each body moves to its snapshot plus the offset with angle 0 and all velocity cleared; for
     * example, a body recorded at (3, 1) with offset (100, 0) ends at (103, 1).
     */
    public void setPosition(float offsetX, float offsetY) {
        int i = 0;
        for (Body b : bodies) {
            b.setTransform(bodyPositions.get(i).x + offsetX, bodyPositions.get(i).y + offsetY, 0);
            b.setLinearVelocity(0, 0);
            b.setAngularVelocity(0);
            ++i;
        }
    }

    /**
     * Same as the offset version with an offset of (0, 0).
     */
    public void setPosition() {
        int i = 0;
        for (Body b : bodies) {
            b.setTransform(bodyPositions.get(i).x, bodyPositions.get(i).y, 0);
            b.setLinearVelocity(0, 0);
            b.setAngularVelocity(0);
            ++i;
        }
    }

    public int getObjectFreq() {
        return objectFreq;
    }

    public void setObjectFreq(int objectFreq) {
        this.objectFreq = objectFreq;
    }

    public int getCoinFreq() {
        return coinFreq;
    }

    public void setCoinFreq(int coinFreq) {
        this.coinFreq = coinFreq;
    }

    public int getMaxHillLength() {
        return maxHillLength;
    }

    public void setMaxHillLength(int maxHillLength) {
        this.maxHillLength = maxHillLength;
    }

    public int getMinHillLength() {
        return minHillLength;
    }

    public void setMinHillLength(int minHillLength) {
        this.minHillLength = minHillLength;
    }

    public float getMaxSlope() {
        return maxSlope;
    }

    public void setMaxSlope(float maxSlope) {
        this.maxSlope = maxSlope;
    }

    public float getIncreasingDifficultyFactor() {
        return increasingDifficultyFactor;
    }

    public void setIncreasingDifficultyFactor(float increasingDifficultyFactor) {
        this.increasingDifficultyFactor = increasingDifficultyFactor;
    }

    public int getObjectRepeatFreq() {
        return objectRepeatFreq;
    }

    public void setObjectRepeatFreq(int objectRepeatFreq) {
        this.objectRepeatFreq = objectRepeatFreq;
    }

    /**
     * Bodies are appended, and duplicates are kept.
     */
    public void addDynamicObject(Body b) {
        dynamicObjects.add(b);
    }

    public Array<Body> getDynamicObjects() {
        return dynamicObjects;
    }

    public int getDynamicObjectFreq() {
        return dynamicObjectFreq;
    }

    public void setDynamicObjectFreq(int dynamicObjectFreq) {
        this.dynamicObjectFreq = dynamicObjectFreq;
    }

    public void setExhaust(WeldJoint exhaustJoint) {
        this.exhaustJoint = exhaustJoint;
    }

    /**
     * This requires setExhaust to have been called first.
     */
    public Vector2 getExhaustPosition() {
        return exhaustJoint.getAnchorB();
    }
}
