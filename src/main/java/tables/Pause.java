/*
 * Puts a half-transparent pause button at the top right of the stage. While
 * MainGameClass.gameActive is true, the button toggles a full-screen pause dialog through the
 * shared static pauseGame flag. Every closing path removes the dialog by popping the stage's last
 * actor, so the dialog must stay the most recently added actor while it is shown. Exit also clears
 * gameActive.
 */
package tables;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.ralsanex.truckmental.Assets;
import com.ralsanex.truckmental.MainGameClass;
import com.ralsanex.truckmental.Truckmental;

/**
 * 
 * Pause is a button that when pressed will pause the game.
 *
 */
public class Pause {
	
	private Stage stage;
	private Truckmental game;
	
	
	public Pause(Stage stage, Truckmental game) {


		this.stage = stage;
		this.game = game;

		// paused button
		Table table = new Table();
		table.setWidth(1190);
		table.setPosition(0, 600);
		// Alpha 0.5 on the table dims the button it holds.
		table.setColor(1, 1, 1, 0.5f);
		
		Image pauseImg = new Image(game.assets.pauseImg);
		
		Button b = new Button(Assets.skin);
		b.add(pauseImg).pad(30);
		b.addListener(new InputListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				if (MainGameClass.gameActive) {showDialog();}

			}
		});
		
			// expandX with right alignment pushes the button to the right edge of the 1190-wide
			// row.
			table.row().expandX().align(Align.right);
			table.add(b);
			
			stage.addActor(table);
	}

	
	/**
	 * Will pause the game and show a dialog with resume and exit items, or close it if already paused. 
	 */
	public void showDialog() {
				
			if (MainGameClass.pauseGame) {
				// hide dialog 
				stage.getActors().pop().remove();
				MainGameClass.pauseGame = false;
			} else {

				MainGameClass.pauseGame = true;
				Table t = new Table();
				t.setFillParent(true);
				t.setBackground(Assets.skin.getDrawable("shade"));
				
				t.row().colspan(2);
				t.add(new Label("Game Paused", Assets.yellow64));
				
				Button resume = new Button(Assets.skin);
				resume.add("Resume");
				
				Button exit = new Button(Assets.skin);
				exit.add("Exit");
				
				resume.setName("resume");
				exit.setName("exit");
				
				// One listener serves both buttons and tells them apart by the actor names set
				// just above.
				InputListener i = new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {
						return true;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y, int pointer,
							int button) {
						if (event.getListenerActor().getName().equalsIgnoreCase("resume")) {
							stage.getActors().pop().remove();
							MainGameClass.pauseGame = false;
						}
						
						if (event.getListenerActor().getName().equalsIgnoreCase("exit")) {
							// Exit unpauses and also sets gameActive to false, which stops the
							// pause button from reopening the dialog afterwards.
							MainGameClass.pauseGame = false;
							stage.getActors().pop().remove();
							MainGameClass.gameActive = false;
						}
					}
				};
				resume.addListener(i);
				exit.addListener(i);
				
				t.row().pad(10, 25, 25, 25);
				t.add(resume);
				t.add(exit);
				
				
				t.setColor(1, 1, 1, 0);
				t.addAction(Actions.fadeIn(0.8f));
				stage.addActor(t);
			}
		
	}
}
