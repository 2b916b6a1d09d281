package com.ralsanex.truckmental;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;

import java.io.File;
import java.nio.IntBuffer;
import java.util.UUID;

/**
 * Runs a real Truckmental on the headless backend: a mocked GL20 whose shader compile and link
 * status answer success, a 1200x720 screen at 60 frames a second, an input that keeps the
 * processor a screen sets, and preferences that start empty in a folder of their own.
 */
public class GameHarness {
    public static boolean touched;
    public static Truckmental game;
    public static File prefsFile;

    public static Truckmental start() {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.updatesPerSecond = -1;
        config.preferencesDirectory = ".prefs-" + UUID.randomUUID() + "/";
        prefsFile = new File(System.getProperty("user.home"), config.preferencesDirectory + "prefs");
        new HeadlessApplication(new ApplicationAdapter() { }, config);
        GL20 gl = mock(GL20.class);
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
        doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
        Gdx.gl = Gdx.gl20 = gl;
        Gdx.graphics = new MockGraphics() {
            @Override public float getDeltaTime() { return 1 / 60f; }
            @Override public int getWidth() { return 1200; }
            @Override public int getHeight() { return 720; }
            @Override public int getBackBufferWidth() { return 1200; }
            @Override public int getBackBufferHeight() { return 720; }
        };
        Gdx.input = new MockInput() {
            InputProcessor processor;
            @Override public void setInputProcessor(InputProcessor p) { processor = p; }
            @Override public InputProcessor getInputProcessor() { return processor; }
            @Override public boolean isTouched() { return touched; }
        };
        touched = false;
        Truckmental.vehicleSelected = Truckmental.mapSelected = 0;
        MainGameClass.pauseGame = false;
        MainGameClass.distanceX = 0;
        MathUtils.random.setSeed(7);
        game = new Truckmental();
        game.create();
        return game;
    }

    /** Renders n frames of the current screen. */
    public static void frames(int n) {
        for (int i = 0; i < n; i++) game.render();
    }

    /** Starts the game, loads it and touches through to the vehicle-select menu. */
    public static Truckmental startInMenu() {
        start();
        frames(8);
        touched = true;
        frames(1);
        touched = false;
        frames(30);
        return game;
    }

    /** From the menu, picks the truck and map01 and starts a run with RIGHT held for the given frames. */
    public static Truckmental startRun(int drivingFrames) {
        startInMenu();
        tap(450, 410);
        tap(450, 410);
        tap(1075, 395);
        key(com.badlogic.gdx.Input.Keys.RIGHT, true);
        frames(drivingFrames);
        key(com.badlogic.gdx.Input.Keys.RIGHT, false);
        return game;
    }

    /** The stage that takes the screen's input first. */
    public static Stage stage() {
        InputProcessor p = Gdx.input.getInputProcessor();
        return (Stage) (p instanceof InputMultiplexer ? ((InputMultiplexer) p).getProcessors().get(1) : p);
    }

    /** A touch of the point (x, y) of the 1200x720 screen, y down, then half a second of frames. */
    public static void tap(int x, int y) {
        tap(x, y, 0);
    }

    public static void tap(int x, int y, int button) {
        Gdx.input.getInputProcessor().touchDown(x, y, 0, button);
        Gdx.input.getInputProcessor().touchUp(x, y, 0, button);
        frames(30);
    }

    /** A touch of the middle of an actor. */
    public static void tap(Actor actor, int button) {
        Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        actor.getStage().stageToScreenCoordinates(p);
        tap((int) p.x, (int) p.y, button);
    }

    public static void key(int keycode, boolean down) {
        if (down) Gdx.input.getInputProcessor().keyDown(keycode);
        else Gdx.input.getInputProcessor().keyUp(keycode);
    }

    /** Every actor of the class below the group, in drawing order. */
    public static <T extends Actor> Array<T> find(Group group, Class<T> type) {
        Array<T> found = new Array<T>();
        for (Actor a : group.getChildren()) {
            if (type.isInstance(a)) found.add(type.cast(a));
            if (a instanceof Group) found.addAll(find((Group) a, type));
        }
        return found;
    }

    /** The bodies of the scene whose user data is id. */
    public static Array<Body> bodies(String id) {
        Array<Body> found = new Array<Body>();
        for (Body b : game.sceneLoader.getScene().getBodies()) if (id.equals(b.getUserData())) found.add(b);
        return found;
    }

    /** The buttons of the dialog shown last. */
    public static Array<ImageButton> lastDialogButtons() {
        return find(find(stage().getRoot(), Dialog.class).peek(), ImageButton.class);
    }

    /** The texts of every label on the stage. */
    public static String texts(Stage stage) {
        StringBuilder s = new StringBuilder();
        for (Label l : find(stage.getRoot(), Label.class)) s.append(l.getText()).append('|');
        return s.toString();
    }
}
