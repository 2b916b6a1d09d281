package tables;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.ralsanex.truckmental.Assets;

import interfaces.ButtonAction;

/**
 * 
 *  Create a menu button with text or image that lives in a table.
 *
 */
public class MenuButton {

	private Table table;
	private Button button;
	
	/**
	 * 	Initialise variables
	 * @param x					x position
	 * @param y					y position
	 * @param text				text that is to be displayed
	 * @param image				image associated with button. Shown only when imageLeft is true
	 * @param imageLeft			true if image left of text
	 * @param bttnAction		action to run when button is pressed
	 */
	public MenuButton(float x, float y, String text, Image image, boolean imageLeft, final ButtonAction bttnAction) {
		table = new Table();
		table.align(Align.left);
		table.setPosition(x, y);
		button = new Button(Assets.skin);
		if (image != null) {
			// The image is added only when imageLeft is true; otherwise it is ignored even if
			// given.
			if (imageLeft) {button.add(image);}
		}
		button.add(text, "buttons");
		// With a null action the button is built without any listener.
		if (bttnAction != null) {
			button.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					// Returning true claims the touch so touchUp arrives. The action runs on
					// release, not on press.
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					bttnAction.run();			
				}				
			});
		}

		table.add(button);
	}
	
	public Button getButton() {
		return button;
	}

	public Table getTable() {
		return table;
	}
	
}
