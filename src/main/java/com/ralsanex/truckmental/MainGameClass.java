/*
 * Runs one play session of a libGDX side-scrolling truck game with Box2D physics. Each frame it
 * updates air time, queued messages, camera zoom, challenge and distance bonuses, turns held keys
 * into wheel torques and chassis impulses, draws the background, particles, scene sprites and HUD
 * stages, then steps the physics world. State is shared with other classes through public static
 * fields: distance, air time, flip base angle, tuning values, key flags and the pause flag. show()
 * must run before render, because it picks the vehicle and resets the per-run counters.
 */
package com.ralsanex.truckmental;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

import dialogs.MessageHandler;
import dialogs.Tweaks;

import interfaces.MyV;

import java.io.BufferedReader;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.Locale;

import tables.Distance;
import tables.LevelFinish;
import tables.Pause;
import tables.Pedals;

/**
 * Main game logic and extend to GDX screen and input processor interfaces.
 */
public class MainGameClass implements InputProcessor, Screen 
{
	// global static variables ---------------------------------------------------------
	public static float distanceX;
	/**
	 * Seconds of the current airborne stretch; render zeroes it whenever the airborne test fails,
	 * while airTimeAccum keeps summing until show resets it.
	 */
	public static float airTime;
	public static float airTimeAccum;
	public static float rotationForce;
	/**
	 * Chassis angle stored at the last landing; vehicleLanded measures flips as the difference
	 * from this value.
	 */
	public static float rotationBase;
	/**
	 * Coins earned this run from challenges, distance milestones and flips; show resets it to
	 * zero.
	 */
	public static int   missionBonus;
	/**
	 * Smoothed squared chassis speed; render moves it 1/100 of the way toward the current value
	 * each frame.
	 */
	public static float speed;
	public static float engineSpeed;
	public static float engineTorque;
	public static float tireFriction;
	public static float braking;
	public static float wheelDamping;
	public static float susFreq;
	public static float susDamp;
	public static float weight;
	/**
	 * Frame counter: while it is above zero, render increments it every active frame, and
	 * vehicleLanded sets it back to zero. Above 10 it allows rotation impulses, and above 30 it
	 * counts as air time.
	 */
	public static int   wheelContact = 0;
	public static boolean gameActive = false;
	public static boolean keysLeft = false;
	public static boolean keysRight = false;
	public static MyV vehicle;
	public static boolean pauseGame = false;
	// other class variables
	private int bonus = 0;
	private boolean soundsUpdated;
	private float camPosX;
	private float camZoom;
	private boolean showTweak = false;
	private float backgroundWidth;
	private float backgroundX;
	/**
	 * Upper bound for the speed-driven zoom; render hard-codes the lower bound of 13.
	 */
	private float maxZoom = 20;
	private Truckmental game;
	private FPSLogger logger;
	private ParticleEmitter dirt;
	/**
	 * Full high emission read from the particle file. The emitter runs at 1/10 of it after
	 * construction, 1/4 when no pedal is held, and the full value while one is held.
	 */
	private float emission;

    private Stage stage;
    private Stage tweakStage;
    private SpriteBatch batch;
    /**
     * Virtual screen size, used to place the background camera and to set the world camera's
     * aspect ratio.
     */
    private float w, h;
    private Box2DDebugRenderer debugRender;  
    private OrthographicCamera bgCam;
    private OrthographicCamera camera;
	private ContactListener gameCollision;
	private Tweaks tweaks;
	private Distance distance;
	private Pedals pedals;
	private Pause pause;	
    private World world;
	private LevelFinish levelFinish;	
	/**
	 * Events reach the tweak stage first, then the HUD stage, then this class, so widgets see
	 * input before the keyboard handling does.
	 */
	private InputMultiplexer inputMulti;
	public MessageHandler messageHandler;
	/**
	 * Pending message texts; render hands at most one per frame to messageHandler, and only when
	 * it reports it is available.
	 */
	public Array<String> messageBufferText;
	/**
	 * Next distance milestone in metres, which is also its coin payout; it doubles each time it is
	 * passed.
	 */
	private int distanceBonus;

    public MainGameClass (Truckmental game)
    {
    	this.game = game;
    	logger = new FPSLogger();
    	dirt = new ParticleEmitter();
    	// If the particle file fails to load, the stack trace is printed and construction
    	// continues.
    	try (BufferedReader reader = Gdx.files.internal("data/wheelSpin").reader(2000))
    	{
			dirt.load(reader);
		} 
    	catch (IOException e) 
		{
			e.printStackTrace();
		}
    	Texture tex = new Texture(Gdx.files.internal("data/particle.png"));   
    	Sprite p = new Sprite(tex);
    	dirt.setSprites(new Array<Sprite>(new Sprite[] {p})); 
    	dirt.start();
    	// Emission starts at a tenth of the configured maximum.
    	emission = dirt.getEmission().getHighMax();
    	dirt.getEmission().setHigh(emission/10);

    	
        stage = new Stage(new ExtendViewport(1200, 720));
        tweakStage = new Stage(new ExtendViewport(1200, 720));

        batch = new SpriteBatch();

		w = 1200;
		h = 720;

        this.debugRender = new Box2DDebugRenderer();
        this.bgCam = new OrthographicCamera(w, h);
        this.bgCam.position.set(w/2, h/2, 0);

        this.bgCam.update();
        // Viewport is 1 unit wide and h/w (0.6) tall, so camera.zoom equals the visible world
        // width in units; zoom 13 shows 13 units across.
        this.camera = new OrthographicCamera(1, h/w);
        
        //collision listening
    	this.gameCollision = new GameCollision(game);
    	// hud
		this.distance = new Distance();
		this.pedals = new Pedals(stage);
		this.pause = new Pause(stage, game);    	
		stage.addActor(this.distance.getTable());
		stage.addActor(game.wallet.getTable());
        // The scene must already be loaded by sceneLoader, because the world and its contact
        // listener come from it.
        world = this.game.sceneLoader.getScene().getWorld();	
        world.setContactListener(gameCollision);
    	this.levelFinish = new LevelFinish(stage,game);
    	// Catches the Android back key so that it reaches keyUp, where it opens the pause dialog.
    	Gdx.input.setCatchBackKey(true);
		this.inputMulti = new InputMultiplexer();
		this.inputMulti.addProcessor(tweakStage);
		this.inputMulti.addProcessor(stage);
		this.inputMulti.addProcessor(this);	
        this.messageHandler = new MessageHandler(stage);
        this.messageBufferText = new Array<String>();
       
    }
   
	/**
	 * chooses vehicle
	 */
	public void initVehicle()
	{
        // The vehicle is picked by the static selection index, but its tuning values come from
        // vehiclePref, not from the vehicle object.
        vehicle = game.vehicles.get(Truckmental.vehicleSelected);
    	engineSpeed = game.vehiclePref.getEnginespeed();
    	engineTorque = game.vehiclePref.getEnginetorque();
    	susFreq = game.vehiclePref.getSuspensionFrequency();
    	susDamp = game.vehiclePref.getSuspensionDamping();
    	tireFriction  = game.vehiclePref.getTyreFriction();
    	wheelDamping = game.vehiclePref.getWheelDamping();
    	rotationForce = game.vehiclePref.getRotationForce();
    	braking = game.vehiclePref.getBraking();
    	weight = game.vehiclePref.getWeight();	
	}
   
    @Override
    public void show() 
    {
    	// Resets per-run state; the first distance milestone is 500 m.
    	distanceBonus = 500;
        this.camPosX = 4;
    	this.soundsUpdated = false;
		game.soundManager.playEngineSound();
		initVehicle();
		backgroundWidth = game.maps.get(Truckmental.mapSelected).getBackground().getWidth();
		backgroundX = 0;
    	keysRight = false;
    	keysLeft = false;
    	airTimeAccum = 0;
    	airTime = 0;
    	rotationBase = 0;
    	missionBonus = 0;
    	gameActive = true;

    	game.mapLogic.initMap();
    	game.wallet.newCoins = 0;
    	camZoom = 45;
        camera.zoom = camZoom;
    	camera.update(); 
		
        stage.addActor(game.wallet.getTable());
        // render removes the message actor when a run fails, so each show adds it back.
        stage.addActor(messageHandler.getActor());
        game.resetVehiclePositions();
        game.crusher.reset();
    	game.mapLogic.initMap();
    	vehicle.setPosition();
        messageBufferText.clear();
        messageHandler.clearMessages();
		game.mapLogic.initMap();
		// Set on every show so the multiplexer receives input again when this screen returns.
		Gdx.input.setInputProcessor(inputMulti);
		tweaks = new Tweaks(game, tweakStage);
    }  

  
    @Override
    public void dispose() 
   {
    	world.dispose();
    	batch.dispose();
    	stage.dispose();
    	tweakStage.dispose();
    	debugRender.dispose();
    	// The particle texture was created in the constructor and is reached through the emitter's
    	// only sprite.
    	dirt.getSprites().first().getTexture().dispose();
    	
    }

    @Override
    public void render(float delta) 
    { 	
    	Gdx.gl.glClearColor(0.40f, 0.58f, 0.93f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        
        // While paused, game logic, camera movement and input are skipped and the world is not
        // stepped, but the background, world and HUD are still drawn.
        if(!pauseGame)
        {
			if(gameActive)
			{
				//update crusher 
				game.crusher.update( vehicle.getChassisBody().getPosition().x,  vehicle.getChassisBody().getPosition().y,delta);
				
				// air 
				if(wheelContact>0)
				{	wheelContact++;	
					if(wheelContact>30&&MainGameClass.vehicle.getChassisBody().getLinearVelocity().x>1)
					{
						airTime += delta;
						airTimeAccum += delta;
					}
					else
					{
						airTime = 0;
					}
				}
			}
			
			if(messageBufferText.size>0)
			{
				if(messageHandler.isAvailable()){
					messageHandler.newMessage(messageBufferText.first());
					messageBufferText.removeIndex(0);
				}
				
			}
			
			if(gameActive)
			{
				// zoom camera by speed  ---------------
					float speed = vehicle.getChassisBody().getLinearVelocity().len2()/15+13;
					// Zoom moves toward the target by gap times delta, an easing approach: a gap
					// of 6 at delta 1/60 moves it by 0.1.
					float speedDiff = Math.abs( speed - camZoom);
					if(speed>camZoom ){camZoom += speedDiff*delta;}
					if(speed<camZoom ){camZoom -= speedDiff*delta;} 
					if(camZoom<13){camZoom = 13;}
					if(camZoom>maxZoom){camZoom = maxZoom;}
					
			        camera.zoom = camZoom;
			        // ----------------------------------------------
			        // challenges and bonus
					for(int i = 0; i < game.challenges.challengesArray.size; i ++ )
					{ 
						if(game.challenges.challengesArray.get(i).isPassed())
						{
							MainGameClass.missionBonus += game.challenges.challengesArray.get(i).getBonus();
							messageBufferText.add("Mission completed! \n"+game.challenges.challengesArray.get(i).getChallengeDescription()+"\n$"+NumberFormat.getNumberInstance(Locale.US).format(game.challenges.challengesArray.get(i).getBonus())+" Bonus");
							game.wallet.addCoins(game.challenges.challengesArray.get(i).getBonus());
							game.challenges.challengePassed(i);		
						}
					}
					// Milestones run 500, 1000, 2000 and so on, each paying its own value; at most
					// one milestone is paid per frame.
					if(MainGameClass.distanceX>distanceBonus)
					{	
						messageBufferText.add("$"+NumberFormat.getNumberInstance(Locale.US).format(distanceBonus)+" BONUS - passed "+distanceBonus+"m.");
						this.game.wallet.addCoins(distanceBonus);
						MainGameClass.missionBonus += distanceBonus;
						distanceBonus += distanceBonus;
					}
			}
			// if failed
			else
			{
				// The crash sound plays once per failed run; show clears soundsUpdated.
				if(!soundsUpdated )
				{
					game.soundManager.playCrashSound();
					soundsUpdated = true;
				}
				
				messageHandler.getActor().remove();
				levelFinish.show();
				// After failure the zoom shrinks 0.1 per frame but is applied only while above 9.
				// camPosX slides from 4 to 1 in 0.05 steps, taking 60 frames.
				camZoom -= 0.1f;
				camPosX -= 0.05f;
				if(camPosX<1){camPosX=1;}
				if(camZoom>9)
				{
					camera.zoom = camZoom;
				}
			}

	        // The camera looks camPosX units ahead of the chassis and 0.3 above it.
	        camera.position.set(vehicle.getChassisBody().getWorldCenter().x+camPosX, vehicle.getChassisBody().getWorldCenter().y+0.3f, 0);
	        camera.update();
	        // The background camera tracks the chassis at 5 pixels per world unit, offset by half
	        // the screen so that the origin sits centred.
	        bgCam.position.set((vehicle.getChassisBody().getWorldCenter().x * 5) + w/2 , (vehicle.getChassisBody().getWorldCenter().y * 5 ) + h/2, 0);
			bgCam.update();
			distanceX = vehicle.getChassisBody().getPosition().x;
			float speedTemp = vehicle.getChassisBody().getLinearVelocity().len2();	
			// Exponential smoothing: the speed closes 1% of the gap each frame.
			MainGameClass.speed = MainGameClass.speed + ((speedTemp- MainGameClass.speed)/100);
	        distance.updateTable();
	        
	        if(showTweak)
	        {
	        	tweakStage.draw();
	        }

	        customInputHandler(delta);
        }
        
        renderBGcam();
        renderWorld();
  
        stage.act(); 
        stage.draw();
        // The level logic steps every frame, even while paused.
        game.mapLogic.stepLevel();
        
        // clamp the physics step between 1/60 and 1/30 of a second
       	if(delta>0.033){delta = 1/30f;}
    	if(delta<0.016){delta = 1/60f;}
    	if(!pauseGame)
    	{
    	     world.step(delta,8,3);
    	}

    }
	/**
	 * apply input handling  
	 */
	private void customInputHandler(float delta)
    {
        if(gameActive)
        {
    		// The left key brakes or reverses. While moving right, it applies positive torque only
    		// to wheels whose joint speed is negative, with the front wheel getting a quarter.
    		// Otherwise it drives positive torque until the joint speed reaches engineSpeed.
    		if(keysLeft)
            { 
                game.soundManager.speedUpEngine(vehicle.getrWheelBody().getAngularVelocity());
        		dirt.getEmission().setHigh(emission);
        		if(wheelContact>10 && vehicle.getChassisBody().getAngularVelocity()>-2)
        		{vehicle.getChassisBody().applyAngularImpulse(-(rotationForce*delta*60),true);}
        		if(vehicle.getChassisBody().getLinearVelocity().x > 0 )	
                {
        			if(vehicle.getfWheelJoint().getJointSpeed() < 0){vehicle.getfWheelBody().applyTorque(braking/4,true);}
                    if(vehicle.getrWheelJoint().getJointSpeed() < 0){vehicle.getrWheelBody().applyTorque(braking,true);}
        		}
        		else
        		{
	                if(vehicle.getfWheelJoint().getJointSpeed() < engineSpeed){vehicle.getfWheelBody().applyTorque(engineTorque,true);}
	                if(vehicle.getrWheelJoint().getJointSpeed() < engineSpeed){vehicle.getrWheelBody().applyTorque(engineTorque,true); }
        		}	
            }
            else if(keysRight)
            {
                game.soundManager.speedUpEngine(vehicle.getrWheelBody().getAngularVelocity());
                dirt.getEmission().setHigh(emission); 
            	if(wheelContact>10  && vehicle.getChassisBody().getAngularVelocity()<2)
            	{vehicle.getChassisBody().applyAngularImpulse(rotationForce*delta*60,true); }   		
            	// Forward drive uses negative torque, applied until the joint speed falls to
            	// -engineSpeed.
            	if(vehicle.getfWheelJoint().getJointSpeed () > -engineSpeed){vehicle.getfWheelBody().applyTorque(-engineTorque,true);}
                if(vehicle.getrWheelJoint().getJointSpeed() > -engineSpeed){vehicle.getrWheelBody().applyTorque(-engineTorque,true);}
            }
            else
            {
            	// With no pedal held, particles drop to a quarter of full emission and the engine
            	// sound slows.
            	dirt.getEmission().setHigh(emission/4);
                game.soundManager.slowDownEngine();
            }
    
        }
    }
	/**
	* render the scrolling background images
	*/
    private void renderBGcam()
    { 
    
        batch.setProjectionMatrix(bgCam.combined);
		batch.begin();
        batch.setColor(1f, 1f, 1f, 0.5f );
        // Two copies of the background are drawn side by side. Once the camera's x minus 700
        // passes the right edge of the first copy, both shift right by one width, which gives
        // endless tiling.
        if(bgCam.position.x-700>backgroundX+backgroundWidth)
        {
        	backgroundX += backgroundWidth; 
        }
        
        batch.draw(game.maps.get(Truckmental.mapSelected).getBackground(),backgroundX, 0);
        batch.draw(game.maps.get(Truckmental.mapSelected).getBackground(),backgroundX+backgroundWidth, 0);
        
        batch.end();
       
    	
    }
    /**
     * render exhaust particles and scene spatials
     */
    private void renderWorld() {
		// Nothing in the world is drawn until the scene has spatials. The particles advance by the
		// raw frame delta, not the clamped physics delta.
		if(game.sceneLoader.mSpatials != null && game.sceneLoader.mSpatials.size > 0){
    
           	batch.setProjectionMatrix(camera.combined);
		    batch.begin();
		    
		
		    dirt.setContinuous(true);
		   // The emitter follows the exhaust point each frame.
		   dirt.setPosition(vehicle.getExhaustPosition().x, vehicle.getExhaustPosition().y);
		    dirt.draw(batch, Gdx.graphics.getDeltaTime()); 
	    
        for(int i = 0; i<game.sceneLoader.mSpatials.size;i++){
            game.sceneLoader.mSpatials.get(i).render(batch, 0);
        }
        batch.end();
		}
    }

    
    @Override
    public void resize(int width, int height) {
    	
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

	@Override
	public boolean keyDown(int keycode) 
	{
		switch(keycode)
		{
		case Keys.LEFT:
			keysLeft = true;
			pedals.toggleBrake(true);
		    break;
		case Keys.RIGHT:
			keysRight = true;
			pedals.toggleGas(true);
		    break;
		// R restarts the run by calling show again.
		case (Keys.R): show();
		    break;
		case (Keys.T): if(showTweak){showTweak = false;}else{showTweak = true;}
		    break;
		case (Keys.SPACE):
	  		  // Space pushes the chassis up and to the right.
	  		  vehicle.getChassisBody().applyForceToCenter(100, 2000, true);
        default:
            break;
		}
    
		// Every key press is reported as handled.
		return true;
	}

	@Override
	public boolean keyUp(int keycode) 
	{
		switch (keycode)
        {
		case Keys.LEFT:
			keysLeft = false;
			pedals.toggleBrake(false);
		    break;
		case Keys.RIGHT:
			keysRight = false;
			pedals.toggleGas(false);
		    break; 
		case Keys.BACK:
			
			pause.showDialog();
			break;
		// Back and Escape both open the pause dialog on release.
		case Keys.ESCAPE: pause.showDialog();
			break;
        }
		return true;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// Touch-down is reported as handled; the stages ahead in the multiplexer still see it
		// first.
		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}
	
	public void hide()
	{
		// Leaving the screen stops the engine sound, zeroes the distance and resets the map.
		game.soundManager.stopEngine();
		distanceX = 0;
		game.mapLogic.resetMap();
	}

	
  	public void vehicleLanded()
  	{
  		// Angles are in radians and positive is counterclockwise. A gain over 10 (about 1.6 turns)
  		// pays 1500–2500, and a gain over 4 (about 0.64 turns) pays 400–1500. For example, base 0
  		// and landing at 6.5 gives a random 400–1500 bonus.
  		if(vehicle.getChassisBody().getAngle()-rotationBase >10 ) // backflip
  		{   
  			bonus = MathUtils.random(1500, 2500);
  			messageBufferText.add( "Double Backflip! $"+ NumberFormat.getNumberInstance(Locale.US).format(bonus));
  			game.wallet.addCoins(bonus);
  			missionBonus += bonus;
  		}
  		else if(vehicle.getChassisBody().getAngle()-rotationBase >4) // backflip
  		{
  			bonus = MathUtils.random(400, 1500);
  			messageBufferText.add( "Nice Backflip! $"+ NumberFormat.getNumberInstance(Locale.US).format(bonus));
  			game.wallet.addCoins(bonus);
  			missionBonus += bonus;
  		}		
  		// Clockwise rotation is measured the same way from the base angle; only one of the
  		// backflip or frontflip branches can pass for a given landing.
  		if(rotationBase-vehicle.getChassisBody().getAngle() >10 ) // frontflip
  		{   
  			bonus = MathUtils.random(1500, 2500);
  			messageBufferText.add( "Epic Frontflip! $"+ NumberFormat.getNumberInstance(Locale.US).format(bonus));
  			game.wallet.addCoins(bonus);
  			missionBonus += bonus;
  		}
  		else if(rotationBase-vehicle.getChassisBody().getAngle() >4) // frontflip
  		{
  			bonus = MathUtils.random(400, 1500);
  			messageBufferText.add( "WooHoo Frontflip! $"+ NumberFormat.getNumberInstance(Locale.US).format(bonus));
  			game.wallet.addCoins(bonus);
  			missionBonus += bonus;
  		}
  		
  		
  		// Restarts the contact counter and makes this landing's angle the base for the next flip.
  		MainGameClass.wheelContact = 0;
  		rotationBase = MainGameClass.vehicle.getChassisBody().getAngle();
    }
	
}
