/*
 * Builds a purchase dialog for one vehicle upgrade type: "engine", "sus", "tires" or "weight",
 * matched ignoring case. The cost is the entry at the current level in that type's cost array from
 * vehiclePref. The confirm button appears only when the wallet covers the cost. Confirming deducts
 * the coins, raises the level by one and refreshes the garage. Callers show the Dialog returned by
 * getDialog.
 */
package dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.ralsanex.truckmental.Assets;
import com.ralsanex.truckmental.Truckmental;

import interfaces.ButtonAction;

import java.text.NumberFormat;
import java.util.Locale;

import tables.MyImageButton;

public class EngineUpgrade {
    private Dialog dialog;
    private Truckmental game;
    private int upgradeLevel;
    private String upgradeType;
    private int upgradeCost;

    public EngineUpgrade(final Truckmental game, String upgradeType){
        this.game=game;
        this.upgradeType=upgradeType;
        upgradeLevel=game.vehiclePref.getUpgradeLevel(upgradeType);


        String heading="";
        String text="";

        if(upgradeType.equalsIgnoreCase("engine")) {
            heading = "UPGRADE ENGINE";
            text = "Get more power and a higher top speed.";
            // Level 0 reads the first cost entry, which is the price of reaching level 1.
            upgradeCost = game.vehiclePref.getEngineUpgradeCost()[upgradeLevel];
        }else if(upgradeType.equalsIgnoreCase("sus")) {
            heading = "UPGRADE SUSPENSION";
            text = "Get better handling and control.";
            upgradeCost = game.vehiclePref.getSuspensionUpgradeCost()[upgradeLevel];
        }else if(upgradeType.equalsIgnoreCase("tires")) {
            heading = "UPGRADE TIRES";
            text = "Upgrade tires to get better grip";
            upgradeCost = game.vehiclePref.getTiresUpgradeCost()[upgradeLevel];
        }else if(upgradeType.equalsIgnoreCase("weight")) {
            heading = "WEIGHT REDUCTION";
            text = "Lighter vehicle means you can go faster, jump higher, and have more fun!";
            upgradeCost = game.vehiclePref.getWeightUpgradeCost()[upgradeLevel];
        }

        Label lHeading=new Label(heading, Assets.yellow64);
        Label l=new Label(text,Assets.skin);
        Label l2;
        l.setWrap(true);
        l.setAlignment(Align.center);

        // The balance is checked here for the text and again below for the confirm button. Both
        // checks happen at construction, so the dialog does not react to coin changes while it is
        // open.
        if(game.wallet.getCoins() >= upgradeCost)
            l2=new Label("Upgrade to Level "+(upgradeLevel+1)+" - $"+ NumberFormat.getNumberInstance(Locale.US).format(upgradeCost), Assets.yellow48);
        else
            l2=new Label("You can't afford this at the moment", Assets.yellow48);

        ImageButton confirm = new MyImageButton("confirm", "confirm_pressed", new ButtonAction() {
            @Override
            public void run() {
                buy();

                dialog.hide();
            }
        }).getButton();

        ImageButton deny   = new MyImageButton("deny", "deny_pressed", new ButtonAction(){
            @Override
            public void run(){
                dialog.hide();
            }
        }).getButton();


        Table t=new Table();
        // The top row holds the heading across two columns with deny at the right; the description
        // and price rows below each span two columns.
        t.add(lHeading).colspan(2).pad(20f);
        t.add(deny).align(Align.right);
        t.row();
        t.add(l).colspan(2).size(1000,100).pad(15f);
        t.row();
        t.add(l2).colspan(2).pad(15f).align(Align.center);
        // The final row spans two columns so a lone confirm button sits centered.
        t.row().colspan(2);

        if(game.wallet.getCoins() >= upgradeCost)
            t.add(confirm);

        dialog = new Dialog("", Assets.skin);

        dialog.add(t);
        dialog.pad(15f);
    }

    public Dialog getDialog(){
        return dialog;
    }

    /**
     * Uses the level and cost captured at construction; the garage refresh runs last so it reads
     * the new level.
     */
    private void buy(){
        game.wallet.minusCoins(upgradeCost);
        game.vehiclePref.setUpgradeLevel(upgradeType, upgradeLevel + 1);
        game.menu.garage.update();
    }
}
