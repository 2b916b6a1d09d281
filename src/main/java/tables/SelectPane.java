/*
 * Shows a scrolling row of 600-pixel-wide cards, one for each MyV object, with a heading and left
 * and right arrows, and lets the player pick or buy the card in view. The arrow actions, the buy
 * action and goNext all share scrollCenter, which records the centred card; the arrows shift every
 * card by 600 pixels and update it. Tapping a card calls goNext, which either selects an unlocked
 * item and loads screen 1 or opens a purchase dialog. Callers place the four tables from getTables
 * on their stage.
 */
package tables;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.ralsanex.truckmental.Assets;
import com.ralsanex.truckmental.Truckmental;
import com.ralsanex.truckmental.Wallet;

import dialogs.MyDialog;

import interfaces.ButtonAction;
import interfaces.MyV;

import java.text.NumberFormat;
import java.util.Locale;

public class SelectPane {

	/**
	 * Index into objects of the card in view; the arrow actions keep it between 0 and objects.size
	 * - 1.
	 */
	private int scrollCenter = 0;
	private Truckmental game;
	private Array<MyV> objects;
	private Stage stage;
	private Array<Table> tables;
	private Table objectTable;
	private final ButtonAction buy;
	
	public SelectPane(final Truckmental game,Stage stage, String heading, final Array<MyV> objects) {
		this.game = game;
		this.objects = objects;
		this.stage = stage;
		
		tables = new Array<Table>();

		objectTable = new Table();
		objectTable.setHeight(600);
		objectTable.setWidth(objects.size * 600);
		objectTable.setPosition(250,0);

		setObjectTableContent();

		// Runs from the purchase dialog: charges the centred object's unlock price, saves
		// "<name>.isUnlocked" as true, flushes, and rebuilds the cards.
		buy = new ButtonAction() {
			public void run() {
				game.wallet.minusCoins(objects.get(scrollCenter).unlockPrice());
				Truckmental.prefs.putBoolean(objects.get(scrollCenter).getName() + ".isUnlocked", true);
				Truckmental.prefs.flush();
				setObjectTableContent();
			}
		};

		Table headingTable = new Table();
		headingTable.add(new Label(heading,Assets.yellow64));
		headingTable.setSize(700, 80);
		headingTable.setPosition(180, 640);

		ButtonAction scrollRight = new ButtonAction() {
			public void run() {
				// Scrolls only when another card lies to the right; at the last card the row
				// nudges 100 pixels and springs back instead.
				if(scrollCenter < objects.size - 1) {
					for(Actor a : objectTable.getChildren()) {
						a.addAction(Actions.moveBy(-600, 0, .5f));
					}
					scrollCenter++;
				} else {
					for(Actor a : objectTable.getChildren()) {
						a.addAction(Actions.sequence(Actions.moveBy(-100, 0, .1f),Actions.moveBy(100, 0, .3f)));
					}
				}
			}
		};

		ButtonAction scrollLeft = new ButtonAction() {
			public void run() {
				if(scrollCenter > 0) {
					for(Actor a : objectTable.getChildren()) {
						a.addAction(Actions.moveBy(600, 0, .5f));
					}
					scrollCenter--;
				} else {
					for(Actor a : objectTable.getChildren()) {
						a.addAction(Actions.sequence(Actions.moveBy(100, 0, .1f),Actions.moveBy(-100, 0, .3f)));
					}
				}
			}
		};

		Table scrollR = new ImageTable(Assets.rArrow, 650, 100, scrollRight).getTable();
		Table scrollL = new ImageTable(Assets.lArrow, 150, 100, scrollLeft).getTable();

		tables.add(objectTable);
		tables.add(headingTable);
		tables.add(scrollL);
		tables.add(scrollR);

	}

	public void setObjectTableContent() {
		// Clearing first lets this run again after a purchase without duplicating cards.
		objectTable.clear();
		objectTable.debug();
		
		for(final MyV object : objects) {
			Table t2 = new Table();
			t2.row().expand().pad(0);
			t2.setSkin(Assets.skin);
			if(object.isUnlocked()) {
				t2.setBackground(Assets.skin.getDrawable(object.getPrefix() + object.getName()));
				t2.add("").fill();	
			} else {
				t2.setBackground(Assets.skin.newDrawable(object.getPrefix() + object.getName(), 1, 1, 1, .2f));
				t2.add("$" + NumberFormat.getNumberInstance(Locale.US).format(object.unlockPrice())+ " To Unlock").fillY();
			}
			t2.addListener(new InputListener() {
				// Returning true claims the touch so scene2d also delivers touchUp to this
				// listener.
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					return true;
				}
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					goNext();
				}
			});
			objectTable.add(t2);
			// Each pass re-places every card added so far at x = (index - scrollCenter) * 600, y =
			// 160; with scrollCenter 2, the third card lands at 0 and the first at -1200.
			float xx = scrollCenter * -600;
			for(Actor a : objectTable.getChildren()) {
				a.addAction(Actions.sequence(Actions.fadeOut(.001f),Actions.moveTo(xx,160,.001f),Actions.fadeIn(.3f)));
				xx += 600;
			}
		}
		
	}

	public void goNext() {
		if(objects.get(scrollCenter).isUnlocked()) {
			// The first object's prefix decides whether the whole list is treated as maps or
			// vehicles.
			if(objects.get(0).getPrefix().contains("map")) {
				game.setMap(scrollCenter);
			} else {
				game.setVehicle(scrollCenter);
			}	
			game.loadScreen(1);
		} else {
			// A locked item opens a buy dialog only when the coins cover the price; otherwise the
			// dialog gets a null action.
			if(Wallet.getCoins() >= objects.get(scrollCenter).unlockPrice()) {
				new MyDialog("Buy for " + objects.get(scrollCenter).unlockPriceString(),buy).getDialog().show(stage);
			} else {
				new MyDialog("Sorry, you don't have enough \ncoins to buy this.", null).getDialog().show(stage);
			}
		}
	}

	public Array<Table> getTables() {
		return tables;
	}
}
