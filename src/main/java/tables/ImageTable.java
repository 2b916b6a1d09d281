package tables;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import interfaces.ButtonAction;

/**
 * An image in a table placed at x, y that runs an action when touched.
 */
public class ImageTable {

	private Table table;

	public ImageTable(Texture texture, float x, float y, final ButtonAction action) {
		table = new Table();
		table.setPosition(x, y);
		Image image = new Image(texture);
		image.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Returning true claims the touch so touchUp arrives; the action runs on release.
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				action.run();
			}
		});
		table.add(image);
		// Sized to the image, or the empty table would shrink the image to nothing.
		table.pack();
	}

	public Table getTable() {
		return table;
	}
}
