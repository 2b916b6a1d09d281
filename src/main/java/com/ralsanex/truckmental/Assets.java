/*
 * Loads the game's texture atlas, bitmap fonts and standalone textures, and turns them into
 * scene2d styles. Several of these are registered by name in one shared Skin, and most are also
 * exposed through static fields. All of this happens in the constructor, so the static fields stay
 * null until an Assets is built, and building another one replaces them with freshly loaded
 * objects. Each Skin entry must be added before getDrawable looks it up, which fixes the order of
 * the steps below.
 */
package com.ralsanex.truckmental;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class Assets {
    /**
     * Static and shared by every instance; getSkin returns this same object.
     */
    public static Skin skin;
    public static BitmapFont mFont64;
    public static BitmapFont mFont48;
    public static BitmapFont mFont15;
    public static BitmapFont cordel48;
    public static BitmapFont cordel40;
    public static Label.LabelStyle yellow64;
    public static Label.LabelStyle yellow48;
    public static Label.LabelStyle lsButtons;
    public static Label.LabelStyle lsDialog;
    public static Label.LabelStyle lsMessage;
    public static Label.LabelStyle lsTweaks;
    public static Label.LabelStyle upgradeText;
    public static ImageButton.ImageButtonStyle imgButtonStyle;
    public Texture pedalUp;
    public Texture pedalDown;
    public static Texture lArrow;
    public static Texture rArrow;
    public static Texture nextArrow;
    public static Texture prevArrow;
    public static Texture coin50;
    public Texture pauseImg;
    public static Texture upgradeWeight;
    public static Texture upgradeTire;
    public static Texture upgradeEngine;
    public static Texture upgradeSus;

    public Assets(){
        skin = new Skin();
        TextureAtlas ta = new TextureAtlas(Gdx.files.internal("data/pack/game.atlas"));
        // Adding the atlas regions lets getDrawable resolve any region by its atlas name, and the
        // atlas itself is kept in ta so it can also supply the nine-patches below.
        skin.addRegions(ta);
        mFont64 = new BitmapFont(Gdx.files.internal("fonts/aller_64.fnt"), false);
        mFont48 = new BitmapFont(Gdx.files.internal("fonts/aller_48.fnt"), false);
        mFont15 = new BitmapFont(Gdx.files.internal("fonts/arial-15.fnt"), false);
        cordel48 = new BitmapFont(Gdx.files.internal("fonts/cordel48.fnt"), false);
        cordel40 = new BitmapFont(Gdx.files.internal("fonts/cordel40.fnt"), false);
        lArrow = new Texture(Gdx.files.internal("data/lArrow.png"));
        rArrow = new Texture(Gdx.files.internal("data/rArrow.png"));
        coin50 = new Texture(Gdx.files.internal("data/coin_50x50.png"));
        pauseImg = new Texture(Gdx.files.internal("data/pause.png"));
        upgradeWeight = new Texture(Gdx.files.internal("data/upgrade_weight.png"));
        upgradeTire = new Texture(Gdx.files.internal("data/upgrade_tire.png"));
        upgradeEngine = new Texture(Gdx.files.internal("data/upgrade_engine.png"));
        upgradeSus = new Texture(Gdx.files.internal("data/upgrade_sus.png"));

        Texture leftPanelTexture = new Texture(Gdx.files.internal("data/leftPanel.png"));
        Texture rightPanelTexture = new Texture(Gdx.files.internal("data/rightPanel.png"));

        // createPatch reads the split data stored for the atlas region, so the window and button
        // backgrounds stretch their centres while keeping their borders fixed.
        NinePatch np = ta.createPatch("window");
        NinePatch button_up = ta.createPatch("button_up");
        NinePatch button_down = ta.createPatch("button_down");
        skin.add("leftPanel", leftPanelTexture);
        skin.add("rightPanel", rightPanelTexture);
        skin.add("window", np);
        skin.add("button_up", button_up);
        skin.add("button_down", button_down);
        Window.WindowStyle ws = new Window.WindowStyle();
        ws.titleFont = mFont48;
        ws.background = skin.getDrawable("window");
        // Skin stores resources by type and name, so this "default" entry coexists with the
        // "default" label, text button, button and image button styles added later.
        skin.add("default", ws);
        yellow64 = new Label.LabelStyle();
        yellow64.font = mFont64;
        yellow64.fontColor = Color.YELLOW;
        yellow48 = new Label.LabelStyle();
        yellow48.font = mFont48;
        yellow48.fontColor = Color.YELLOW;
        lsButtons = new Label.LabelStyle();
        lsButtons.font = mFont64;
        // Parsed as a six-digit hex RGB string, with alpha left fully opaque.
        lsButtons.fontColor = Color.valueOf("79BDE8");
        lsDialog = new Label.LabelStyle();
        lsDialog.font = mFont48;
        lsDialog.fontColor = Color.WHITE;
        lsMessage = new Label.LabelStyle();
        lsMessage.font = cordel48;
        lsMessage.fontColor = Color.WHITE;
        upgradeText = new Label.LabelStyle();
        upgradeText.font = cordel40;
        upgradeText.fontColor = Color.WHITE;
        lsTweaks = new Label.LabelStyle();
        lsTweaks.font = mFont15;
        lsTweaks.fontColor = Color.WHITE;
        // Only these two label styles go into the skin; the others are reachable only through
        // their static fields.
        skin.add("buttons", lsButtons);
        // Labels built from the skin without a style name get this white 48-point style.
        skin.add("default", lsDialog);

        TextButton.TextButtonStyle ts = new TextButton.TextButtonStyle();
        ts.font =  mFont48;
        ts.fontColor = Color.BLACK;
        // Text buttons and plain buttons share the same up and down patches and differ only in the
        // text settings.
        ts.up = skin.getDrawable("button_up");
        ts.down = skin.getDrawable("button_down");
        skin.add("default", ts);
        Button.ButtonStyle bs = new Button.ButtonStyle();
        bs.up = skin.getDrawable("button_up");
        bs.down = skin.getDrawable("button_down");
        skin.add("default", bs);

        ImageButton.ImageButtonStyle ibs = new ImageButton.ImageButtonStyle();
        // The pedal textures are registered in the skin before the style is filled in, so
        // getDrawable can resolve them by name.
        skin.add("pedalUp", new Texture(Gdx.files.internal("data/pedal_up.png")));
        skin.add("pedalDown", new Texture(Gdx.files.internal("data/pedal_down.png")));
        ibs.up = skin.getDrawable("pedalUp");
        ibs.down = skin.getDrawable("pedalDown");
        skin.add("default", ibs);

        Texture shade = new Texture(Gdx.files.internal("data/shade.png"));
        // Available only by name through the skin; no field holds it.
        skin.add("shade", shade);
    }

    /**
     * Returns the static skin, so every instance hands out the most recently built one.
     */
    public Skin getSkin() {
        return skin;
    }
}
