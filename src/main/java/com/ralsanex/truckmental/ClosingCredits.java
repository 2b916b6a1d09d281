/*
 * Shows three centred credit lines on a black screen, then ends the application. The constructor
 * lays the labels out in a table that fills a stage with a 1200x720 stretched viewport. Each
 * render draws that stage and adds the frame time until the exit condition holds. The stage is
 * freed in hide; dispose frees nothing.
 */
package com.ralsanex.truckmental;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * Shown after "Really Quit?": the closing credits, then the program ends after a few seconds or
 * at a touch.
 */
public class ClosingCredits implements Screen {
    private Stage stage;
    /**
     * Seconds since the first render: the sum of every delta passed in.
     */
    private float time;

    public ClosingCredits() {
        stage = new Stage(new StretchViewport(1200, 720));
        Table table = new Table();
        table.setFillParent(true);
        table.add(new Label("Truckmental", Assets.yellow64)).row();
        table.add(new Label("by Ralsanex", Assets.lsDialog)).padTop(25).row();
        table.add(new Label("Thanks for playing!", Assets.lsMessage)).padTop(25);
        stage.addActor(table);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(delta);
        stage.draw();
        time += delta;
        // Exits after more than 3 s, about 181 frames at 60 per second, or at a new touch once 0.5
        // s have passed, so any touch in the first half second is ignored.
        if (time > 3 || (time > 0.5f && Gdx.input.justTouched())) Gdx.app.exit();
    }

    @Override public void show() { }

    @Override public void resize(int width, int height) { }

    @Override public void pause() { }

    @Override public void resume() { }

    @Override public void hide() { stage.dispose(); }

    @Override public void dispose() { }
}
