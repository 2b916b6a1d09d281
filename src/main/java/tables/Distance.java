/*
 * Builds a left-aligned heads-up table of distance and airtime labels. updateTable refreshes the
 * labels from static run values in MainGameClass, so the text stays stale until it is called
 * again.
 */
package tables;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.ralsanex.truckmental.Assets;
import com.ralsanex.truckmental.MainGameClass;

public class Distance {

	private Label distance;
	private Label airtime;
	private Label speed;
	
	private Table table;
	
	public Distance() {
		table = new Table();
		table.setWidth(1200);
		table.setPosition(0, 700);
		table.align(Align.left);
		table.pad(70, 15, 0, 20);
		
		distance = new Label("", Assets.skin);
		table.add(distance);
		
		table.row().align(Align.left);
		airtime = new Label("", Assets.skin);
		table.add(airtime);
	}
	
	public void updateTable() {
		distance.setText("Distance " + String.format("%.0f", MainGameClass.distanceX) + "m");
    	// Airtime shows only above 1, so 0.7 blanks the label, while 2.4 prints as 2 through %.0f
    	// rounding.
    	if (MainGameClass.airTime >  1) {
    		airtime.setText("Airtime..." + String.format("%.0f", MainGameClass.airTime));
    	} else {
    		airtime.setText("  ");
    	}
	}
	
	public Table getTable() {
		return table;
	}
}
