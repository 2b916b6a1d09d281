/*
 * Wraps one left-aligned label in the yellow64 style at a given position, exposed through getTable
 * for placing on a stage.
 */
package tables;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.ralsanex.truckmental.Assets;

public class TextTable {

	private Table table;
	
	public TextTable(String text, float x, float y) {
		table = new Table();
		table.align(Align.left);
		table.setPosition(x, y);
		Label l = new Label(text,Assets.yellow64);
		table.add(l);
	}
	
	public Table getTable() {
		return table;
	}

}
