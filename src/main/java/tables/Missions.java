/*
 * Keeps a missions panel parked mostly off screen to the left and slides it 960 pixels in or out,
 * together with a separate tab table. togglePosition rebuilds the rows from game.challenges before
 * each move. The open flag records which way the next move goes.
 */
package tables;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.ralsanex.truckmental.Assets;
import com.ralsanex.truckmental.Truckmental;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Sliding table that displays the missions and their bonuses.
 */
public class Missions {
	
	private float yPos = 366 ;
	private Table table;
	private Table tab;
	private Truckmental game;
	
	private boolean open;
	
	public Missions(Truckmental game, Table tab) {

		table = new Table().align(Align.left);
		table.setSize(1000, 338);
		// At x -980 only 20 of the 1000 pixels show; moving 960 to the right brings it to -20.
		table.setPosition(-980, yPos);
		table.setBackground(Assets.skin.getDrawable("window"));
		
		this.game = game;
		this.tab = tab;
	}
	
	/**
	 * Update the missions text based on user progress.
	 */
	public void updateTable() {
		// Clearing first stops rows piling up, since every toggle rebuilds the whole list.
		table.clear();
		table.row().padBottom(25);
		
		table.add(new Label("MISSIONS", Assets.upgradeText));
		for (int i = 0; i < game.challenges.challengesArray.size; i++) {
			table.row().padLeft(100);
			table.add(new Label(game.challenges.getChallengeDescription(i), Assets.upgradeText)).align(Align.left);
			// Bonuses use US grouping, so 12500 shows as $12,500.
			table.add(new Label("$" + NumberFormat.getNumberInstance(Locale.US).format(game.challenges.challengesArray.get(i).getBonus()), Assets.upgradeText));
		}
		
	}

	/**
	 * Move table from its parked position or back to it.
	 */
	public void togglePosition() {
		updateTable();
		if (!open) {
			table.addAction(Actions.moveBy(960, 0, 0.3f));
			tab.addAction(Actions.moveBy(960, 0, 0.3f));
			open = true;
		} else {
			table.addAction(Actions.moveBy(-960, 0, 0.3f));
			tab.addAction(Actions.moveBy(-960, 0, 0.3f));
			open = false;
		}
	}

	/**
	 * If table is open, close.
	 */
	public void close() {
		// It only moves when open, so repeated calls never push the panel further left.
		if (open) {
			table.addAction(Actions.moveBy(-960, 0, 0.3f));
			tab.addAction(Actions.moveBy(-960,0,0.3f));
			open = false;
		}
	}
	
	public Table getTable() {
		return table;
	}
}
