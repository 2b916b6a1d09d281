/*
 * Loads the vehicle and map scenes exported from the RUBE editor. It hands the bodies to the
 * vehicles, MapLogic, the crusher and the maps by their "id" property, and turns every scene image
 * into a SimpleSpatial with a cached texture. The constructor fixes the order: setUserData writes
 * the id strings that processScene later tests, and setLevel needs the spatials that processScene
 * builds.
 */
package com.ralsanex.truckmental;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.joints.WeldJoint;
import com.badlogic.gdx.physics.box2d.joints.WheelJoint;
import com.badlogic.gdx.utils.Array;
import com.gushikustudios.rube.RubeScene;
import com.gushikustudios.rube.loader.RubeSceneLoader;
import com.gushikustudios.rube.loader.serializers.utils.RubeImage;

import interfaces.MyV;

import java.util.HashMap;
import java.util.Map;

public class SceneLoader {
	private Truckmental game;
	private RubeScene scene;
	
	private Map<String,Texture> mTextureMap;
	private Map<String,Texture> mapTextures;
	public Array<SimpleSpatial> mSpatials;
	private RubeSceneLoader loader;
	

	public SceneLoader(Truckmental game){
		this.game = game;
		loader = new RubeSceneLoader();
		mTextureMap = new HashMap<String,Texture>();
		mapTextures = new HashMap<String,Texture>();

		loadVehicles();
		loadMap();
		setUserData();
		processScene();
		setLevel(Truckmental.mapSelected);
	}
	
	/**
	 * Any sprite whose texture is 2 pixels wide is a placeholder and gets the selected map's
	 * texture, keyed by map name.
	 */
	public void setLevel(int m){
		for (SimpleSpatial ss : mSpatials){		
				if (ss.getmSprite().getTexture().getWidth() == 2)
				ss.getmSprite().setTexture(mapTextures.get(game.maps.get(m).getName()));
		}
	}
	
	private void loadMap(){
	    scene = loader.addScene(Gdx.files.internal("data/maps_city.json"));
	}
	
	private void loadVehicles(){
		for (MyV vehicle : Truckmental.vehicles){	
			// The scene field keeps whatever addScene returned last, which is the scene that the
			// later steps read.
			scene = loader.addScene(Gdx.files.internal("data/cars_" + vehicle.getName() + ".json"));
			vehicle.setBodies(scene.getNamed(Body.class, vehicle.getName()));
			vehicle.setfWheelJoint(scene.getNamed(WheelJoint.class, vehicle.getName() + "FrontWheel").first());
			vehicle.setrWheelJoint(scene.getNamed(WheelJoint.class, vehicle.getName() + "BackWheel").first());				
			vehicle.setExhaust(scene.getNamed(WeldJoint.class, vehicle.getName() + "Exhaust").first());				
		}
	}
	
	private void processScene() {
		Vector2 mTmp = new Vector2();
		Array<RubeImage> images = scene.getImages();
		if(images!=null && images.size>0) {
			mSpatials = new Array<SimpleSpatial>();
			for(int i = 0; i < images.size;i++) {

				// 1. get the image
				RubeImage image = images.get(i);

				// 2. get the texture filename and width/height
				mTmp.set(image.width, image.height);
				String textureFileName = "data/"+image.file;

				// 3. get texture
				Texture texture = mTextureMap.get(textureFileName);
				// Each texture file is loaded once with linear filtering. The map checks below run
				// only the first time a file is seen.
				if(texture==null) {
					texture = new Texture(textureFileName);
					texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					mTextureMap.put(textureFileName, texture);

					for (MyV map : game.maps){
						if (textureFileName.contains(map.getName()))
							mapTextures.put(map.getName(), texture);

						// A map obstacle gets its difficulty (default 1) as Integer user data,
						// which MapLogic compares with mapX. Its size is the image size plus the
						// optional "width" and "height" padding.
						if (images.get(i).body.getUserData().toString().contains(map.getName()) && !images.get(i).body.getUserData().toString().contains("dynamic")){
							images.get(i).body.setUserData((Integer)scene.getCustom(images.get(i).body,"difficulty", 1));
							map.addMapObject(images.get(i).body, images.get(i).width + (Float)scene.getCustom(images.get(i).body,"width", 0f), images.get(i).height + (Float)scene.getCustom(images.get(i).body,"height", 0f));
						}
					}

				} 

				// 4. create a spatial.
				SimpleSpatial spatial = new SimpleSpatial(texture, image.flip, image.body, image.color, mTmp, image.center,image.angleInRads*MathUtils.radiansToDegrees );
				mSpatials.add(spatial);
			}
		}
	}
	

	/**
	 * Bodies with no "id" get "no id". A body whose id holds both a map name and "dynamic" has its
	 * user data replaced by its difficulty, then joins that map's dynamic objects.
	 */
	private void setUserData(){
		for(Body b : scene.getBodies() ){
			String gameInfo = (String) scene.getCustom(b, "id", "no id");
			b.setUserData(gameInfo);
			if (gameInfo.equalsIgnoreCase("coin")) game.mapLogic.addCoin(b);
			else if (gameInfo.equalsIgnoreCase("ground")) game.mapLogic.addMap(b);
			else if (gameInfo.equalsIgnoreCase("backstop")) game.mapLogic.setBackStop(b);
			else if (gameInfo.equalsIgnoreCase("crusher")) game.crusher.setBody(b);
			else {
				for (int i = 0; i < game.maps.size; i++){
					if (gameInfo.contains(game.maps.get(i).getName()) && gameInfo.contains("dynamic")){
						b.setUserData(scene.getCustom(b,"difficulty", 1));
						game.maps.get(i).addDynamicObject(b);
					}
				}
			}
		}
	}

	public RubeScene getScene() {
		return scene;
	}

}
