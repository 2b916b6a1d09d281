/*
 * Shows the vehicle tuning values as a header row of eight labels over a row of eight buttons on a
 * scene2d Stage. Left-clicking a button lowers its value and right-clicking raises it. The values
 * are static fields on MainGameClass, shared with the rest of the game. Each change calls
 * update(), which first pushes the current values into MainGameClass.vehicle through setParameters
 * and then rebuilds the whole table. The vehicle must therefore be ready to accept setParameters
 * before this dialog is constructed.
 */
package dialogs;

import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.ralsanex.truckmental.Assets;
import com.ralsanex.truckmental.MainGameClass;
import com.ralsanex.truckmental.Truckmental;

public class Tweaks {

    private Truckmental game;
    private Stage stage;
    private Table table;

    /**
     * The table is 1200 wide, sits at (0, 500) in stage coordinates and is added to the stage
     * once; later calls to update() only empty and refill it.
     */
    public Tweaks(Truckmental game, Stage stage) {
        this.game = game;
        this.stage = stage;
        table = new Table();
        table.setWidth(1200);
        table.setPosition(0, 500);
        stage.addActor(table);
        update();
    }

    /**
     * Buttons are rebuilt rather than having their text changed, so every click discards all
     * sixteen actors and their listeners and creates new ones with the current values. A click
     * therefore removes its own button from the table while that button's listener is still
     * running.
     */
    public void update() {
        MainGameClass.vehicle.setParameters();
        table.clear();
        // Header cells get uniform widths, 5 units of padding and horizontal expansion across the
        // 1200-wide table. The buttons fill the same eight columns, so each one lines up under its
        // label.
        table.row().uniformX().pad(5).expandX();
        table.add(new Label("Engine Speed", Assets.lsTweaks));
        table.add(new Label("Engine Torque", Assets.lsTweaks));
        table.add(new Label("Suspension Freq", Assets.lsTweaks));
        table.add(new Label("Suspension Damp", Assets.lsTweaks));
        table.add(new Label("Tire Friction", Assets.lsTweaks));
        table.add(new Label("Rotation Force", Assets.lsTweaks));
        table.add(new Label("Braking", Assets.lsTweaks));
        table.add(new Label("Weight", Assets.lsTweaks));
        table.row();

        // Left click decreases the value, right click increases it.
        TextButton engineSpeed = new TextButton(String.format("%.1f", MainGameClass.engineSpeed), Assets.skin);
        engineSpeed.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Any button other than the left and right one changes nothing.
                switch (button) {
                    case Buttons.LEFT:
                        // Engine speed moves in whole steps of 1, while the suspension values,
                        // rotation force and weight move in steps of 0.1.
                        --MainGameClass.engineSpeed;
                        // Rebuilding here refreshes the label and reapplies the changed value to
                        // the vehicle in the same step.
                        update();
                        break;
                    case Buttons.RIGHT:
                        ++MainGameClass.engineSpeed;
                        update();
                        break;
                }
                // Returning true for every button, including ones that change nothing, claims the
                // touch for this listener.
                return true;
            }
        });
        TextButton engineTorque = new TextButton(String.format("%.1f", MainGameClass.engineTorque), Assets.skin);
        engineTorque.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                switch (button) {
                    case Buttons.LEFT:
                        --MainGameClass.engineTorque;
                        update();
                        break;
                    case Buttons.RIGHT:
                        ++MainGameClass.engineTorque;
                        update();
                        break;
                }
                return true;
            }
        });
        TextButton susFreq = new TextButton(String.format("%.1f", MainGameClass.susFreq), Assets.skin);
        susFreq.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                switch (button) {
                    case Buttons.LEFT:
                        // Suspension frequency has no lower bound here, so repeated left clicks
                        // keep subtracting 0.1.
                        MainGameClass.susFreq -= 0.1f;
                        update();
                        break;
                    case Buttons.RIGHT:
                        MainGameClass.susFreq += 0.1f;
                        update();
                        break;
                }
                return true;
            }
        });
        TextButton susDamp = new TextButton(String.format("%.1f", MainGameClass.susDamp), Assets.skin);
        susDamp.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                switch (button) {
                    case Buttons.LEFT:
                        MainGameClass.susDamp -= 0.1f;
                        update();
                        break;
                    case Buttons.RIGHT:
                        MainGameClass.susDamp += 0.1f;
                        update();
                        break;
                }
                return true;
            }
        });
        TextButton tireFriction = new TextButton(String.format("%.1f", MainGameClass.tireFriction), Assets.skin);
        tireFriction.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                switch (button) {
                    case Buttons.LEFT:
                        // Tire friction changes by 1 per click, the same step as engine speed,
                        // torque and braking.
                        --MainGameClass.tireFriction;
                        update();
                        break;
                    case Buttons.RIGHT:
                        ++MainGameClass.tireFriction;
                        update();
                        break;
                }
                return true;
            }
        });
        TextButton rotationForce = new TextButton(String.format("%.1f", MainGameClass.rotationForce), Assets.skin);
        rotationForce.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                switch (button) {
                    case Buttons.LEFT:
                        MainGameClass.rotationForce -= 0.1f;
                        update();
                        break;
                    case Buttons.RIGHT:
                        MainGameClass.rotationForce += 0.1f;
                        update();
                        break;
                }
                return true;
            }
        });
        TextButton braking = new TextButton(String.format("%.1f", MainGameClass.braking), Assets.skin);
        braking.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                switch (button) {
                    case Buttons.LEFT:
                        --MainGameClass.braking;
                        update();
                        break;
                    case Buttons.RIGHT:
                        ++MainGameClass.braking;
                        update();
                        break;
                }
                return true;
            }
        });
        TextButton weight = new TextButton(String.format("%.1f", MainGameClass.weight), Assets.skin);
        weight.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                switch (button) {
                    case Buttons.LEFT:
                        MainGameClass.weight -= 0.1f;
                        // Weight is the only value floored here: 0.05 minus 0.1 gives -0.05, which
                        // is reset to 0.
                        if (MainGameClass.weight < 0)
                            MainGameClass.weight = 0;
                        update();
                        break;
                    case Buttons.RIGHT:
                        MainGameClass.weight += 0.1f;
                        update();
                        break;
                }
                return true;
            }
        });
        // The buttons are added in the same order as the header labels so that each value sits in
        // its label's column.
        table.add(engineSpeed);
        table.add(engineTorque);
        table.add(susFreq);
        table.add(susDamp);
        table.add(tireFriction);
        table.add(rotationForce);
        table.add(braking);
        table.add(weight);
    }
}
