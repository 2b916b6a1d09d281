/*
 * Loading screen that runs one game.load step per frame and lights a row of dots as the steps
 * advance. When load reports done, it hides the dots and shows a pulsing "touch to continue"
 * label. A touch then shows the menu and turns ads on. hide disposes the stage, so this screen
 * cannot be reused after it is left.
 */
package com.ralsanex.truckmental;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

 public class myLoader implements Screen {

    /**
     * Counts frames. On the frame with step 5, load(5) returns false, dots 0–4 light and the step
     * becomes 6. From then on, load(6) returns true every frame and the step stays at 6.
     */
    private int loadStep = 0;
    private Stage stage;
    private boolean doneLoading;
    private Truckmental game;
    private Label label;
    private Array<Actor> actors;

    public myLoader(Truckmental game) {
        this.game = game;
        stage = new Stage(new ExtendViewport(800, 480));
        stage.addActor(new Image(new Texture(Gdx.files.internal("data/loading.png"))));

        actors = new Array<Actor>();
        Actor actor;

        // Six dots at x 500, 540 … 700, y 100, created fully transparent.
        for (int i = 0; i < 6; i++) {
            actors.add(actor = new Image(new Texture(Gdx.files.internal("data/loading_dotA.png"))));
            actor.setColor(1,1,1,0);
            stage.addActor(actor);
            actor.setPosition(i * 40 + 500, 100);
        }
    }

    @Override
    public void render(float delta) {
        // loadStep is 0 on the first frame, so the screen draws once before any loading work
        // starts.
        if(loadStep > 0)
            doneLoading=game.load(loadStep);
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act();
        stage.draw();

        // doneLoading stays true on every later frame, so the null check adds the label and clears
        // the dots only once.
        if(doneLoading && label == null) {
            label=new Label("touch to continue", Assets.upgradeText);
            label.setPosition(400, 90);
            label.setScale(0.5f);


            stage.addActor(label);
            // Fades out over 2.5 s and back in over 2.5 s, repeating forever.
            label.addAction(forever(sequence(fadeOut(2.5f),fadeIn(2.5f))));

            for(Actor actor : actors){
                actor.setColor(1,1,1,0);
          }
        }else if(!doneLoading){
            // Lights dots 0 to loadStep-1; steps 1 to 5 use at most five of the six dots, so
            // adding load steps needs more dots.
            for(int i=0;i<loadStep;i++){
                actors.get(i).setColor(1,1,1,1);
            }
            loadStep++;

        }

        // Polled each frame, so a touch already held when loading ends switches screens at once.
        if(doneLoading && Gdx.input.isTouched()){
            if(game.handler != null)
                game.handler.showAds(true);
            game.setScreen(game.menu);
        }
    }

    @Override public void resize(int width, int height) { }

    @Override public void show() { }

    /**
     * Disposes on hide, because game.setScreen calls hide on this screen when the menu replaces
     * it.
     */
    @Override public void hide(){ dispose(); }

    @Override public void pause() { }

    @Override public void resume() { }

    @Override public void dispose() {
        stage.dispose();
    }
}
