/*
 * Wraps an ImageButton built from two PNG textures under data/, with two styles that hold the same
 * pair of drawables in opposite up and down roles. switchImage flips between the styles, so the
 * resting and pressed pictures trade places. A non-null action runs when the touch is released.
 */
package tables;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import interfaces.ButtonAction;

/**
 * Code to create a custom ImageButton that can swap its up and down images.
 */
public class MyImageButton  {

	ImageButtonStyle style1;
	ImageButtonStyle style2;
	ImageButton button;
	
	public MyImageButton(String filenameUp, String filenameDown, final ButtonAction run) {
		
		// The names get data/ prefixed and .png appended, so "play" loads data/play.png.
		Texture upTexture = new Texture(Gdx.files.internal("data/"+filenameUp + ".png"));
		Texture downTexture = new Texture(Gdx.files.internal("data/"+filenameDown + ".png"));
		Skin skin = new Skin();
		skin.add("up", upTexture);
		skin.add("down",downTexture);
		
		// style showing the up image by default
		style1 = new ImageButtonStyle();	
		style1.imageUp = skin.getDrawable("up"); 
		style1.imageDown = skin.getDrawable("down");
		
		// style with the images swapped
		style2 = new ImageButtonStyle();	
		style2.imageUp = skin.getDrawable("down"); 
		style2.imageDown = skin.getDrawable("up");

		// button starts with the first style
		button = new ImageButton(style1);
		if (run !=null ) {
			button.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					// Claiming touchDown is needed for touchUp to be delivered to this listener.
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					run.run();
				}
			});
		}
	}
	
	public ImageButton getButton() {
		return button;
	}
	
	public void switchImage() {
		// The styles are compared by reference, and any style other than style1 falls back to
		// style1.
		if (button.getStyle() == style1) {
			button.setStyle(style2);
		} else {
			button.setStyle(style1);
		}
	}

}
