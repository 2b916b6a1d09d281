package tables;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.ralsanex.truckmental.Assets;
import com.ralsanex.truckmental.Truckmental;

import interfaces.ButtonAction;
import interfaces.MyV;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Creates a row of images, one per game object. Unlocked objects run goNext when touched,
 * locked ones show their price and run buyThis.
 */
public class ScrollableImages {

	private Button b;
	public Table table;
	private Truckmental game;
	private ButtonAction buyThis, goNext;
	private Array<MyV> gameObjects;
	
	public ScrollableImages(Truckmental game, Array<MyV> gameObjects, ButtonAction buyThis, ButtonAction goNext) {

		this.game = game;
		this.buyThis = buyThis;
		this.goNext = goNext;
		this.gameObjects = gameObjects;
		
		// createTable must run first, since setTableContent uses the table it creates.
		createTable();
		setTableContent();
		
	}
	
	/**
	 * Called externally to set the content of the table. 
	 */
	public void setTableContent() {
		// Cleared so each call rebuilds the row instead of appending to it.
		table.clear();
		table.debug();
		for (final MyV object : gameObjects) {
			Table t2 = new Table();
			t2.row().expand().pad(0);
			
			t2.setSkin(Assets.skin); // based on skin value then retrieve background
			if (object.isUnlocked()) {
				// The drawable name is prefix plus name, and it must exist in the skin.
				t2.setBackground(Assets.skin.getDrawable(object.getPrefix() + object.getName()));
				t2.add("").fill();
			} else {
				// Locked objects use the same drawable at 0.2 alpha, with the price in US
				// grouping, e.g. "$12,500 To Unlock".
				t2.setBackground(Assets.skin.newDrawable(object.getPrefix() + object.getName(), 1, 1, 1, 0.2f));
				t2.add("$" + NumberFormat.getNumberInstance(Locale.US).format(object.unlockPrice()) + " To Unlock").fillY();
			}
			
			t2.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
					// The unlock state is read at touch time, so a purchase reroutes to goNext at
					// once. The price label only changes when the content is rebuilt.
					if (object.isUnlocked() ) {
						goNext.run();
					} else {
						buyThis.run();
					} 
				}
			});
			table.add(t2);
		}
	}
	
	// private method to create table
	private void createTable() {
		table = new Table();
		table.setHeight(720);
		// Each object gets 600 px, e.g. four objects make the row 2400 px wide.
		table.setWidth(600 * gameObjects.size);
		table.setPosition(250, 0);
	}
	
	public Table getTable() {
		return table;
	}
}
