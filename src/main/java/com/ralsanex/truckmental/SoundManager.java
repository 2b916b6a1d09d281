/*
 * Plays the menu, game and game-over music loops and the coin and engine sounds, gated by sound
 * and music switches that are saved in preferences. The engine loop's id is stored so that later
 * calls can change its pitch.
 */
package com.ralsanex.truckmental;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class SoundManager {

	private float enginePitch = 0.4f;
	private long engineID;
	private boolean soundOn, musicOn;
	private Sound coin, engine;
	private Music menuLoop, gameLoop, gameOverLoop;

	public SoundManager(){
		musicOn = Truckmental.prefs.getBoolean("musicOn", true);
		soundOn = Truckmental.prefs.getBoolean("soundOn", true);
		coin = Gdx.audio.newSound(Gdx.files.internal("audio/coin.wav"));
		engine = Gdx.audio.newSound(Gdx.files.internal("audio/engine.wav"));
		menuLoop = Gdx.audio.newMusic(Gdx.files.internal("audio/menuloop.wav"));
		gameLoop = Gdx.audio.newMusic(Gdx.files.internal("audio/gameloop.wav"));
		gameOverLoop = Gdx.audio.newMusic(Gdx.files.internal("audio/gameoverloop.wav"));
	}
	
	/**
	 * Starts the menu loop only if it is not already playing, and stops the other two loops.
	 */
	public void playMenuMusic(){
		if (!menuLoop.isPlaying() && musicOn){
			menuLoop.play();
			menuLoop.setLooping(true);
		}
		if (gameLoop.isPlaying()) gameLoop.stop();
		if (gameOverLoop.isPlaying()) gameOverLoop.stop();
	}
	
	public void stopMenuMusic(){
		menuLoop.stop();
		if (musicOn) gameLoop.play();
		gameLoop.setLooping(true);
	}
	
	public void playCoinSound(){
		if (soundOn) coin.play();
	}
	
	public void playEngineSound(){
		if (soundOn) engineID = engine.loop();

	}
	
	/**
	 * Pitch rises by 0.01 per call toward a cap set by wheel speed. Speed 30 caps it at 0.7, which
	 * is 30 calls from the 0.4 floor.
	 */
	public void speedUpEngine(float rWheelSpeed){
		enginePitch += .01;
		if (enginePitch > Math.abs(rWheelSpeed)/100f + 0.4f) enginePitch  = Math.abs(rWheelSpeed)/100f + 0.4f;
		engine.setPitch(engineID, enginePitch);
	}
	
	public void slowDownEngine(){
		enginePitch -= .01f;
		if (enginePitch < 0.4f) enginePitch = 0.4f;
		engine.setPitch(engineID, enginePitch);	
	}
	
	public void stopEngine(){
		engine.stop();
	}
	
	public void playCrashSound(){
		engine.setPitch(engineID, 0.4f);
		if (gameLoop.isPlaying()) gameLoop.stop();		
		if (musicOn) {
			gameOverLoop.play();
			gameOverLoop.setLooping(true);
		}
	}
	
	/**
	 * flush writes the setting out at once, so it holds at the next start.
	 */
	public void toggleSound(){
		soundOn = !soundOn;
		Truckmental.prefs.putBoolean("soundOn", soundOn);
		Truckmental.prefs.flush();
	}
	
	/**
	 * Only the menu loop is started or stopped, so this acts as a menu-screen control.
	 */
	public void toggleMusic(){
		musicOn = !musicOn;
		Truckmental.prefs.putBoolean("musicOn", musicOn);
		Truckmental.prefs.flush();
		if (musicOn){
			menuLoop.play();
			menuLoop.setLooping(true);
		}else{
			menuLoop.stop();
		}
	}
	
	public boolean getSoundOn(){
		return soundOn;
	}
	
	public boolean getMusicOn(){
		return musicOn;
	}

}
