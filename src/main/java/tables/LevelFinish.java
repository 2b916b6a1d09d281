/*
 * Shows an end-of-run dialog over the stage. show fills its labels from MainGameClass and Wallet
 * statics, stores a new per-map best and running totals in Truckmental.prefs, credits the airtime
 * bonus and then adds the table. The Continue button calls closeAndExit, which flushes prefs,
 * detaches the table and asks the game for screen -1. The table starts at zero alpha and fades in
 * when it first appears.
 */
package tables;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.ralsanex.truckmental.Assets;
import com.ralsanex.truckmental.MainGameClass;
import com.ralsanex.truckmental.Truckmental;
import com.ralsanex.truckmental.Wallet;

/**
 * Dialog to display the result of the run.
 */
public class LevelFinish {
	
	private String dista;
	private Table t;	
	private Label dist, record, coin, airtime, missionBonus;
	private Truckmental game;
	private Stage stage;
	
	
	/**
	 * Create table 
	 * @param stage
	 */
	public LevelFinish(Stage stage, Truckmental game) {
		this.stage = stage;
		this.game = game;
		t = new Table();
		t.setFillParent(true);
		t.setBackground(Assets.skin.getDrawable("shade"));

		t.row().colspan(2);
		t.add(new Label("Game Over", Assets.yellow64));
		
		t.row().padTop(25);
		
		dist = new Label("", Assets.lsDialog);
		record = new Label("", Assets.yellow48);
		
		// distance and record
		t.add(dist);
		t.row();
		t.add(record);
		t.row().padTop(25);
		
		// coin earned for this game
		coin = new Label("", Assets.lsDialog);
		t.add(coin);
		t.row().padTop(25);
		
		// airtime bonus
		airtime = new Label("", Assets.lsDialog);
		t.add(airtime);
		t.row().padTop(25);
		
		// how many mission bonus was earned
		missionBonus = new Label("", Assets.lsDialog);
		t.add(missionBonus);
		
		// continue button
		Button ok = new Button(Assets.skin);
		ok.add("Continue");
		ok.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				// Returning true claims the touch, so the matching touchUp reaches this listener.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				LevelFinish.this.closeAndExit();
			}
		});
		
		t.row().pad(25, 25, 25, 25);
		t.add(ok);
		
		// set alpha to 0 and add fade in action
		t.setColor(1, 1, 1, 0);
		t.addAction(Actions.fadeIn(0.8f));
	}
	
	/**
	 * Save the preferences, remove the dialog from the stage and load the previous screen.
	 */
	public void closeAndExit() {
		Truckmental.prefs.flush();
		t.remove();
		game.loadScreen(-1);
	}
	
	/**
	 * Show level result
	 */
	public void show() {
		// The identity check keeps a second call, made while the dialog is up, from crediting
		// coins and adding totals twice.
		if (!stage.getActors().contains(t, false)) {
			// The best distance is keyed by the selected map's name and defaults to 0 when none is
			// stored.
			int levelRecord = Truckmental.prefs.getInteger(game.maps.get(Truckmental.mapSelected).getName(), 0);
			int thisRun = (int) MainGameClass.distanceX;
			
			dist.setText("This run " + thisRun + " meters.");			
			// Ties count as a new record: a best of 500 and a run of 500 take the else branch and
			// rewrite 500.
			if (levelRecord > thisRun) {
				record.setText("Level Best is " + levelRecord + "meters.");
			} else {
				record.setText("NEW RECORD");
				Truckmental.prefs.putInteger(game.maps.get(Truckmental.mapSelected).getName(), thisRun);
				Truckmental.prefs.flush();
			}
			// Each unit of accumulated airtime pays 200, truncated, so 2.75 gives 550; the same
			// amount is credited to the wallet below.
			airtime.setText(String.format("Airtime Bonus  - $%d", (int)(MainGameClass.airTimeAccum*200)));
			// Cash excludes the mission bonus, so with 900 new coins and a 300 bonus it reads
			// +$600.
			coin.setText("Cash +$" + (Wallet.newCoins - MainGameClass.missionBonus));
			missionBonus.setText("Total Mission Bonus - $" + MainGameClass.missionBonus);
			
			stage.addActor(t);
			game.wallet.addCoins((int)(MainGameClass.airTimeAccum * 200));
			
			// update total distance
			int gameTotalDistance = Truckmental.prefs.getInteger("gameTotalDistance", 0);
			// These totals are put but not flushed here; closeAndExit flushes them when Continue
			// is pressed.
			Truckmental.prefs.putInteger("gameTotalDistance", gameTotalDistance + thisRun);
			
			// update total airtime
			float gameTotalAirtime = Truckmental.prefs.getFloat("gameTotalAirtime", 0);
			Truckmental.prefs.putFloat("gameTotalAirtime", gameTotalAirtime + MainGameClass.airTimeAccum);
			
			// update total coins
			int gameTotalCoins = Truckmental.prefs.getInteger("gameTotalCoins", 0);
			Truckmental.prefs.putInteger("gameTotalCoins", gameTotalCoins + Wallet.newCoins);
		}
	}
}
