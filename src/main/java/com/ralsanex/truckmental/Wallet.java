/*
 * Keeps the coin balance in a static field loaded from the "coins" preference. Every add or
 * subtract rebuilds the on-screen coin table and writes the balance back with a flush. It must be
 * constructed after Truckmental.prefs is set (load step 4 follows step 1).
 */
package com.ralsanex.truckmental;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.text.NumberFormat;
import java.util.Locale;

public class Wallet {
    private Table table;
    private Truckmental game;
    private Image iCoin;
    private static int coins;
    /**
     * Grows only in addCoins, never in minusCoins, and nothing here resets it.
     */
    public static int newCoins;

    public Wallet(Truckmental game){

        this.game = game;

        coins = Truckmental.prefs.getInteger("coins");

        iCoin=new Image(Assets.coin50);
        table = new Table();
        table.setWidth(1200);
        table.setPosition(0,720);
        table.align(Align.right);
        // Pins the table near the top (y 720) across 1200 units, right-aligned with 70 top and 20
        // right padding.
        table.pad(70,0,0,20);

        updateTable();
    }

    public static int getCoins(){
        return coins;
    }

    public void addCoins(int c){
        coins += c;
        newCoins+=c;
        updateTable();
        updatePrefs();
    }
    public void minusCoins(int c){
        coins -= c;
        updateTable();
        updatePrefs();
    }

    private void updatePrefs(){
        // Opens the same "prefs" store that Truckmental.prefs uses.
        Preferences p = Gdx.app.getPreferences("prefs");
        p.putInteger("coins", coins);
        p.flush();
    }

    public void updateTable(){
        table.clear();

        // US grouping turns 12500 into "$12,500".
        Label l=new Label("$"+ NumberFormat.getNumberInstance(Locale.US).format(coins),Assets.yellow48);
        table.add(iCoin);
        table.add(l);
    }
    public Table getTable(){
        return table;
    }
}
