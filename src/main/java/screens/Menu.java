/*
 * A menu Screen that owns one stage, stretched to 1200 by 720, and stacks three pages vertically:
 * vehicle select at the origin, map select 720 below, and the garage 1440 below. Fixed side
 * panels, the missions tab and the wallet sit above these pages. The forward and back buttons go
 * through game.loadScreen, and changeScreen slides all three pages together by whole screen
 * heights. render draws the stage and handles the Android back key, which either closes the quit
 * dialog or goes back a step.
 */
package screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.ralsanex.truckmental.Assets;
import com.ralsanex.truckmental.ClosingCredits;
import com.ralsanex.truckmental.Truckmental;

import dialogs.MyDialog;

import interfaces.ButtonAction;

import tables.Missions;
import tables.MyImageButton;
import tables.SelectPane;

public class Menu implements Screen {
	private SelectPane carScroll, mapScroll;
	private Array<Table> stageAssets;
	/**
	 * Latch that makes one hold of the back key act only once.
	 */
	private boolean keyDown;
	private Stage stage;
	private Truckmental game;
	private MyImageButton soundToggleButton;
	private MyImageButton musicToggleButton;
	private Dialog askToQuit;
	public Missions missions;
	public Garage garage;
		
	public Menu(Truckmental game) {
		this.game = game;
		init();
	}
	
	public void init() {
		// Every call builds a new stage and new panes, so init must complete before show or render
		// use them.
		stage = new Stage(new StretchViewport(1200, 720));
		stageAssets = new Array<Table>();
		
		//button actions
		ButtonAction goPrev = new ButtonAction() {
			// Moves the game back one step.
			public void run() { game.loadScreen(-1); }
		};
		
		ButtonAction goNext = new ButtonAction() {
			public void run() { 
				// Forward scrolls within the vehicle pane when currentScreen is 2 and the map pane
				// when it is 3. At 4 it asks the game to load screen 1, and other values do
				// nothing.
				if(game.currentScreen == 2) {
					carScroll.goNext();
				}
				else if(game.currentScreen == 3) {
					mapScroll.goNext();
				}
				else if(game.currentScreen == 4) {
					game.loadScreen(1);
				}
			}
		};
		
		ButtonAction missionToggle = new ButtonAction() {
			public void run() {
				missions.togglePosition();
			}
		};
		
		ButtonAction soundToggle = new ButtonAction() {
			public void run() { 
				game.soundManager.toggleSound();
				soundToggleButton.switchImage();
			}
		};
		
		ButtonAction musicToggle = new ButtonAction() {
			public void run() { 
				game.soundManager.toggleMusic();
				musicToggleButton.switchImage();
			}
		};
		
		//right panel
		Table rightPanel = new Table();
		rightPanel.setBackground(Assets.skin.getDrawable("rightPanel"));
		rightPanel.setSize(250, 720);
		rightPanel.setPosition(950, 0);
		rightPanel.row().pad(4);
		rightPanel.add(new MyImageButton("backwardButton", "backwardButtonPressed", goPrev).getButton()).colspan(2).pad(25).row();
		rightPanel.add(new MyImageButton("forwardButton", "forwardButtonPressed", goNext).getButton()).colspan(2).padBottom(130);
		
		//left panel
		Table leftPanel = new Table();
		leftPanel.setBackground(Assets.skin.getDrawable("leftPanel"));
		leftPanel.setSize(150, 720);
		leftPanel.setPosition(0, 0);	
		//align bottom
		leftPanel.row().align(Align.bottom).expand();
		soundToggleButton = new MyImageButton("soundon", "soundoff", soundToggle);
		musicToggleButton = new MyImageButton("musicon", "musicoff", musicToggle);
		// Buttons start with their first ("on") image, so one switch makes them match a saved off
		// state.
		if(!game.soundManager.getSoundOn()) soundToggleButton.switchImage();
		if(!game.soundManager.getMusicOn()) musicToggleButton.switchImage();
		leftPanel.add(soundToggleButton.getButton());
		leftPanel.row().padBottom(150);
		leftPanel.add(musicToggleButton.getButton());
		
		//missions
		Table missionTab = new Table();
		missionTab.add(new MyImageButton("missions", "missions", missionToggle).getButton());
		missionTab.setSize(90, 350);
		missionTab.setPosition(-10,  360);
		missions = new Missions(game, missionTab);
		Table missionsContent = missions.getTable();
		
		//add assets to stage
		stageAssets.add(rightPanel);
		stageAssets.add(leftPanel);
		stageAssets.add(missionsContent);
		stageAssets.add(missionTab);

		//scroll tables
		carScroll = new SelectPane(game, stage, "Select Vehicle", Truckmental.vehicles);
		mapScroll = new SelectPane(game, stage, "Select Map", game.maps);
		garage = new Garage(game, stage);
		
		for(Table t : mapScroll.getTables()) {
			// Actions run on stage.act, so these near-instant moves take effect on the first frame
			// rendered. They shift the map pane down one screen height.
			t.addAction(Actions.moveBy(0, -720, .001f));
			stage.addActor(t);
		}
		for(Table t : garage.getTables()) {
			t.addAction(Actions.moveBy(0, -720*2, .001f));
			stage.addActor(t);
		}
		for(Table t : carScroll.getTables()) {
			stage.addActor(t);
		}
		// Added last, so the panels draw over the sliding pages.
		for(Table t : stageAssets) {
			stage.addActor(t);
		}
	}
	
	
	//move between screens
	public void changeScreen(int s) {
		// s is a signed count of screens; s = 1 lifts every page by 720, which brings the page
		// below into view. The duration is 15 times the last frame time, about 0.25 seconds at 60
		// fps.
		for(Table t : carScroll.getTables()) {
			t.addAction(Actions.moveBy(0, s *720, Gdx.graphics.getDeltaTime() * 15));
		}
		for(Table t : mapScroll.getTables()) {
			t.addAction(Actions.moveBy(0, s * 720, Gdx.graphics.getDeltaTime() * 15));
		}
		for(Table t : garage.getTables()) {
			t.addAction(Actions.moveBy(0, s * 720, Gdx.graphics.getDeltaTime() * 15));
		}
	}
	
	@Override
	public void show() {
		// The wallet table is added on each show.
		stage.addActor(game.wallet.getTable());
		//prevent map and vehicle selects tables from overlapping missions table
		stageAssets.get(2).toFront();
		stageAssets.get(3).toFront();
		Gdx.input.setInputProcessor(stage);
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		stage.act();
		stage.draw();
		
		//go back on back button press
		if(!keyDown && Gdx.input.isKeyPressed(Keys.BACK)) {
			keyDown = true;
			//if ask to quit is top of stage, get rid of it
			if(stage.getActors().peek() == askToQuit) {
				askToQuit.remove();
			} else {
				game.loadScreen(-1);
			}
		}
		// The latch clears only after release, so the next press acts again.
		if(keyDown && !Gdx.input.isKeyPressed(Keys.BACK)) {
			keyDown = false;
		}
	}

	@Override
	public void resize(int width, int height) {}

	@Override
	public void hide() {}

	@Override
	public void pause() {}

	@Override
	public void resume() {}

	@Override
	public void dispose() {
		stage.dispose();
	}
	
	public void askToQuit() {
		ButtonAction quitButtonYes  = new ButtonAction() {
			public void run() { game.setScreen(new ClosingCredits()); }
		};
		
		// Kept in a field so render can recognise the dialog and remove it on back.
		askToQuit = new MyDialog("Really Quit?", quitButtonYes).getDialog();
		askToQuit.show(stage);
	}
}
