/*
 * Builds the garage upgrade page as two tables: a heading, and a two-by-two grid of cells for
 * engine, shocks, tires and weight. Each cell is a window-backed table holding an image button
 * plus a level label and a price label. One shared listener sits on all four cells; on release it
 * reads the cell's name as the upgrade type. If the vehicle preferences allow that upgrade, it
 * opens an upgrade dialog and calls update(), which rewrites every label from the saved levels of
 * the selected vehicle. The caller places the tables from getTables() on a stage.
 */
package screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.ralsanex.truckmental.Assets;
import com.ralsanex.truckmental.Truckmental;

import dialogs.EngineUpgrade;

import tables.MyImageButton;

public class Garage {
	
	private Stage stage;
	private Truckmental game;
	private Array<Table> tables;
	private Table table;
	private Dialog dialog;
	/**
	 * The L labels show "Name level/max" and the P labels show the price at the current level; all
	 * start empty and are filled only by update().
	 */
	private Label engineL, susL, tireL, weightL, engineP, susP, tireP, weightP;
	
	public Garage(final Truckmental game, final Stage stage) {
		this.game = game;
		this.stage = stage;
		
		tables = new Array<Table>();
		
		engineL = new Label("", Assets.upgradeText);
		susL = new Label("", Assets.upgradeText);
		tireL = new Label("", Assets.upgradeText);
		weightL = new Label("", Assets.upgradeText);
		engineP = new Label("", Assets.upgradeText);
		susP = new Label("", Assets.upgradeText);
		tireP = new Label("", Assets.upgradeText);
		weightP = new Label("", Assets.upgradeText);
		
		//add heading for current screen
		Table headingTable = new Table();
		headingTable.add(new Label("Upgrade", Assets.yellow64));
		headingTable.setSize(700, 80);
		headingTable.setPosition(180, 640);
		tables.add(headingTable);
		
		//main garage screen
		table = new Table();
		table.setSize(800, 600);
		table.setPosition(150, 75);
		
		InputListener input = new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Returning true makes scene2d send this listener the matching touchUp; returning
				// false would mean no release event and no upgrade.
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// getListenerActor is the cell table the listener was added to, not the child
				// actually hit, so touching the button or a label gives the same name.
				String upgradeType = event.getListenerActor().getName();
				
				if(game.vehiclePref.isUpgradeable(upgradeType)) {
					// The dialog is shown on the same stage as the grid and kept in the field.
					dialog = new EngineUpgrade(game, upgradeType).getDialog().show(stage);
					update();
				}
			}
		};
		Table engineT = new Table();
		engineT.setBackground(Assets.skin.getDrawable("window"));
		// The button gets no action of its own; touches reach the listener on the enclosing cell
		// instead.
		engineT.add(new MyImageButton("upgrade_engine", "upgrade_engine", null).getButton());
		Table engineT2 = new Table();
		engineT2.add(engineL).width(220).padRight(10).row();
		engineT2.add(engineP);
		engineT.add(engineT2);
		// This name is the upgrade type passed to isUpgradeable and EngineUpgrade, so it has to
		// match the keys those methods expect.
		engineT.setName("engine");
		engineT.addListener(input);
		
		Table susT = new Table();
		susT.setBackground(Assets.skin.getDrawable("window"));
		susT.add(new MyImageButton("upgrade_sus", "upgrade_sus", null).getButton());
		Table susT2 = new Table();
		susT2.add(susL).width(220).padRight(10).row();
		susT2.add(susP);
		susT.add(susT2);
		susT.setName("sus");
		susT.addListener(input);
	
		table.row().pad(10);
		table.add(engineT);
		table.add(susT);
		
		Table tireT = new Table();
		tireT.setBackground(Assets.skin.getDrawable("window"));
		tireT.add(new MyImageButton("upgrade_tire", "upgrade_tire", null).getButton());
		Table tireT2 = new Table();
		tireT2.add(tireL).width(220).padRight(10).row();
		tireT2.add(tireP);
		tireT.add(tireT2);
		tireT.setName("tires");
		tireT.addListener(input);
			
		Table weightT = new Table();
		weightT.setBackground(Assets.skin.getDrawable("window"));
		weightT.add(new MyImageButton("upgrade_weight", "upgrade_weight", null).getButton());
		Table weightT2 = new Table();
		weightT2.add(weightL).width(220).padRight(10).row();
		weightT2.add(weightP);
		weightT.add(weightT2);
		weightT.setName("weight");
		weightT.addListener(input);
		
		table.row().pad(10);
		table.add(tireT);
		table.add(weightT);
		
		//text labels
		update();
		
		// The grid is added after the heading, so getTables lists the heading first.
		tables.add(table);
	}
	
	public void update() {
		// Levels are stored per vehicle under the vehicle name plus a suffix; a vehicle never
		// upgraded reads 0.
		int engineLevel = Truckmental.prefs.getInteger(Truckmental.vehicles.get(Truckmental.vehicleSelected).getName() + ".engineLevel", 0);
		int susLevel = Truckmental.prefs.getInteger(Truckmental.vehicles.get(Truckmental.vehicleSelected).getName() + ".susLevel", 0);
		int tireLevel = Truckmental.prefs.getInteger(Truckmental.vehicles.get(Truckmental.vehicleSelected).getName() + ".tiresLevel", 0);
		int weightLevel = Truckmental.prefs.getInteger(Truckmental.vehicles.get(Truckmental.vehicleSelected).getName() + ".weightLevel", 0);
		
		// The maximum level is the cost array length minus one. With a five-entry array and level
		// 2, the label reads "Engine 2/4" and the price is entry [2]. A stored level at or past
		// the array length would throw an index exception.
		engineL.setText("Engine " + engineLevel + "/" + (game.vehiclePref.getEngineUpgradeCost().length - 1));
		engineP.setText("$" + game.vehiclePref.getEngineUpgradeCost()[engineLevel]);
		susL.setText("Shocks " + susLevel + "/" + (game.vehiclePref.getSuspensionUpgradeCost().length - 1));
		susP.setText("$" + game.vehiclePref.getSuspensionUpgradeCost()[susLevel]);
		tireL.setText("Tires " + tireLevel + "/" + (game.vehiclePref.getTiresUpgradeCost().length - 1));
		tireP.setText("$" + game.vehiclePref.getTiresUpgradeCost()[tireLevel]);
		weightL.setText("Weight " + weightLevel + "/" + (game.vehiclePref.getWeightUpgradeCost().length - 1));
		weightP.setText("$" + game.vehiclePref.getWeightUpgradeCost()[weightLevel]);
	}

	public Array<Table> getTables() {
		return tables;
	}

}
