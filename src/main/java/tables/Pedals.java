package tables;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.ralsanex.truckmental.Assets;
import com.ralsanex.truckmental.MainGameClass;

/**
 * Creates two pedals which are image buttons. 
 * 
 * Used to set keysRight (gas) and keysLeft (brake) in MainGameClass while pressed.
 *
 */
public class Pedals {

	private Stage stage;
	public ImageButton gasPedal, brakePedal;
	private Table table;
	
	public Pedals(Stage stage) {
		this.stage = stage;

		table = new Table().pad(20);
		table.setWidth(1200);
		table.setPosition(0, 100);
		table.setColor(1, 1, 1, 0.8f);
		
		// gas pedal, placed on the right
		gasPedal = new ImageButton(Assets.skin);
		
		// add brake button
		brakePedal = new ImageButton(Assets.skin);
		gasPedal.setName("gas");
		brakePedal.setName("brake");
		
		// Shared by both pedals and told apart by actor name. Each flag stays true only while its
		// pedal is held and clears on release.
		InputListener listener = new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				if (event.getListenerActor().getName().equalsIgnoreCase("gas")) {MainGameClass.keysRight = true;}
				if (event.getListenerActor().getName().equalsIgnoreCase("brake")) {MainGameClass.keysLeft=true;}
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
				if (event.getListenerActor().getName().equalsIgnoreCase("gas")) {MainGameClass.keysRight = false;}
				if (event.getListenerActor().getName().equalsIgnoreCase("brake")) {MainGameClass.keysLeft=false;}
			}
		};
		
		gasPedal.addListener(listener);brakePedal.addListener(listener);
		// add brake to left
		table.add(brakePedal);
		// An empty expanding cell pushes brake and gas to opposite edges.
		table.add().expandX();
		table.add(gasPedal);

		stage.addActor(table);
	}
	
	// simulates a touch on the gas pedal
	public void toggleGas(Boolean state) {
		// Screen point (1100, 600) must land on the gas pedal, so moving the table breaks this.
		// Passing true while already pressed sends a touchUp, and a null state throws on unboxing.
		if (state && !gasPedal.isPressed()) {
			stage.touchDown(1100, 600, 0, 0);
		} else {
			stage.touchUp(1100, 600, 0, 0);
		}
	}
	
	// simulates a touch on the brake pedal
	public void toggleBrake(Boolean state) {
		// Screen point (100, 600) must land on the brake pedal. The branching is the same as for
		// gas.
		if (state && !brakePedal.isPressed()) {
			stage.touchDown(100, 600, 0, 0);
		} else {
			stage.touchUp(100, 600, 0, 0);
		}
	}
}
