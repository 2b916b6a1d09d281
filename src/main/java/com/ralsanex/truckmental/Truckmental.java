/*
 * Top-level game object: it builds the shared game state in five staged steps, then moves between
 * the menu pages and gameplay. create() makes Assets and shows myLoader, whose render calls load
 * with a rising step number until it returns true. The steps depend on each other: step 2 writes
 * to prefs from step 1, and step 5 uses vehiclePref, vehicles and soundManager from earlier steps.
 * The static prefs, vehicles and selection indices are read by other classes such as Wallet.
 * loadScreen moves a page counter by a signed offset and chooses menu or mainGameClass from the
 * result.
 */
package com.ralsanex.truckmental;

import challenges.Challenges;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;

import interfaces.MyV;

import screens.Menu;

import vehicles.VehiclePref;

public class Truckmental extends Game implements ApplicationListener {
    /**
     * Page counter moved by loadScreen: 0 and 1 lie below the first menu page, 5 is gameplay, and
     * it starts at 2.
     */
    public int currentScreen = 2;
    public static int vehicleSelected = 0, mapSelected = 0;
    public static Preferences prefs;
    public static Array<MyV> vehicles;

    public Assets assets;
    public Array<MyV> maps;
    public VehiclePref vehiclePref;
    public MapLogic mapLogic;
    private Stage stage;
    public Crusher crusher;
    public SceneLoader sceneLoader;
    public SoundManager soundManager;
    public Menu menu, selectMap, selectVehicle;
    public MainGameClass mainGameClass;
    public String map;
    public Wallet wallet;
    public Challenges challenges;
    public IActivityRequestHandler handler;

    public Truckmental(){
        super();
    };

    public Truckmental(IActivityRequestHandler handler){
        super();
        this.handler=handler;
    }
    @Override
    public void create() {
        assets = new Assets();
        setScreen(new myLoader(this));
    }

    /**
     * Runs one loading step per call and returns false for steps 1 to 5; any other step returns
     * true, meaning loading is done, and does no work.
     */
    public boolean load(int loadStep) {

        switch (loadStep) {
            case 1:
                prefs = Gdx.app.getPreferences("prefs");
                vehiclePref = new VehiclePref(this, prefs);

                break;
            case 2:
                // These defaults are written on every start, overwriting any stored value for
                // these keys.
                prefs.putBoolean("truck.isUnlocked", true);
                prefs.putInteger("sports.unlockPrice", 25000);
                prefs.flush();

                vehicles = new Array<MyV>();
                crusher = new Crusher();
                vehicles.add(new MyV(this, "truck", "cars_"));
                vehicles.add(new MyV(this, "sports", "cars_"));

                break;
            case 3:
                prefs.putBoolean("map01.isUnlocked", true);
                prefs.putInteger("map03.unlockPrice", 7500);
                prefs.putInteger("map02.unlockPrice", 12500);
                prefs.flush();

                // Maps are stored in the order map01, map03, map02, so setMap(1) picks "map03".
                maps = new Array<MyV>();
                maps.add(new MyV(this, "map01", "map_"));
                maps.get(0).setMaxSlope(19f);
                maps.get(0).setIncreasingDifficultyFactor(0.5f);
                maps.get(0).setObjectFreq(10);
                maps.get(0).setObjectRepeatFreq(2);
                maps.get(0).setCoinFreq(500);
                maps.get(0).setMaxHillLength(750);
                maps.get(0).setMinHillLength(85);
                maps.get(0).setBackground("bg_candy");
                maps.get(0).setDynamicObjectFreq(500);

                maps.add(new MyV(this, "map03", "map_"));
                maps.get(1).setMaxSlope(9f);
                maps.get(1).setIncreasingDifficultyFactor(0.5f);
                maps.get(1).setObjectFreq(30);
                maps.get(1).setObjectRepeatFreq(2);
                maps.get(1).setCoinFreq(800);
                maps.get(1).setMaxHillLength(150);
                maps.get(1).setMinHillLength(25);
                maps.get(1).setBackground("bg_beach");
                maps.get(1).setDynamicObjectFreq(500);

                maps.add(new MyV(this, "map02", "map_"));
                maps.get(2).setMaxSlope(9f);
                maps.get(2).setIncreasingDifficultyFactor(0.5f);
                maps.get(2).setObjectFreq(1);
                maps.get(2).setObjectRepeatFreq(50);
                maps.get(2).setCoinFreq(800);
                maps.get(2).setMaxHillLength(150);
                maps.get(2).setMinHillLength(25);
                maps.get(2).setBackground("bg_city");
                maps.get(2).setDynamicObjectFreq(50);

                prefs.flush();
                break;
            case 4:
                soundManager = new SoundManager();

                wallet = new Wallet(this);
                challenges = new Challenges(this, prefs);
                mapLogic = new MapLogic(this);
                break;
            case 5:
                sceneLoader = new SceneLoader(this);

                mainGameClass = new MainGameClass(this);

                // menu is still null here, so setVehicle skips the garage refresh.
                setVehicle(0);

                menu = new Menu(this);


                soundManager.playMenuMusic();
                break;
            default:
                return true;
        }
        return false;
    }

    /**
     * Stores the choice, reloads the vehicle settings through vehiclePref and refreshes the garage
     * once the menu exists. It then lays out every vehicle again.
     */
    public void setVehicle(int v) {
        vehicleSelected = v;
        vehiclePref.loadVehicle();
        if(menu != null)
            menu.garage.update();

        resetVehiclePositions();
    }

    public void resetVehiclePositions() {
        int i = 0;

        for (MyV vehicle : vehicles) {
            // Places vehicles 6 units apart at y -20: index 0 at (0,-20), index 1 at (6,-20).
            vehicle.setPosition(i * 6, -20);
            i++;
        }
    }

    public void setMap(int m) {
        mapSelected = m;
        sceneLoader.setLevel(m);
    }


    /**
     * i is a relative move. From 2 with i=-1 the counter reaches 1, which asks to quit and resets
     * to 2. From 4 with i=+1 it reaches 5: menu music stops, ads hide, gameplay starts and the
     * menu also turns a page. From 5 with i=-1 it reaches 4 and the else branch brings the menu
     * back with music and ads. Reaching 0 only resets to 2, with no screen change.
     */
    public void loadScreen(int i) {
        menu.missions.close();
        currentScreen += i;

        if (currentScreen == 0) {
            currentScreen = 2;
        } else if (currentScreen == 1) {
            menu.askToQuit();
            currentScreen = 2;
        } else if (currentScreen == 5) {
            soundManager.stopMenuMusic();

            if(handler != null)
                handler.showAds(false);

            setScreen(mainGameClass);
            if(i>0)
                menu.changeScreen(i);
        }else{
            soundManager.playMenuMusic();

            if(handler != null)
                handler.showAds(true);
            setScreen(menu);
            menu.changeScreen(i);
        }
    }


}
