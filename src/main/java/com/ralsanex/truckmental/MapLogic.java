/*
 * Builds an endless, randomly sloped road by recycling a fixed pool of ground bodies, and reuses
 * pools of coins, obstacles and dynamic objects along the way. addMap, addCoin and setBackStop
 * fill the pools, initMap copies the selected map's tuning and lays the ground flat, and then each
 * stepLevel call moves bodies ahead of the player. Heights come from getY, which asks fillArray
 * for a new segment whenever the current one is used up.
 */
package com.ralsanex.truckmental;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ArrayMap;
import com.badlogic.gdx.utils.FloatArray;

public class MapLogic {
	private int objectFreq, objectRepeatFreq, mapIndex, hill, mapArrayPos, taper, coinFreq, dynamicObjectFreq;
	private int coinIndex = 0;
	private float  mapX, posY;
	private Array<Body> coinArray, mapArray, dynamicObjects;
	/**
	 * Horizontal spacing between ground bodies; initMap and stepLevel both advance mapX by it.
	 */
	private float mapStep = 0.03f;
	private Truckmental game;
	private float maxSlope, slope, increasingDifficultyFactor;
	private Body backstop;
	private FloatArray segmentHeights;
	private ArrayMap<Body, Vector2> objectMap;
	private int objIndex, objSize, maxHillLength, minHillLength;
	private float objX, objY;

	public MapLogic(Truckmental game){
		this.game = game;
		coinArray = new Array<Body>();
		mapArray = new Array<Body>();
		objectMap = new ArrayMap<Body, Vector2>();
		dynamicObjects = new Array<Body>();
		hill = 0;
	
	}

	public void setBackStop(Body b){
		backstop = b;
	}
	
	/**
	 * Must run before stepLevel, because placeObject picks indices from 0 to objSize, which is set
	 * here.
	 */
	public void initMap(){
		objectMap = game.maps.get(Truckmental.mapSelected).getObjectMap();
		dynamicObjects = game.maps.get(Truckmental.mapSelected).getDynamicObjects();
		maxSlope = game.maps.get(Truckmental.mapSelected).getMaxSlope();
		increasingDifficultyFactor = game.maps.get(Truckmental.mapSelected).getIncreasingDifficultyFactor();
		objectRepeatFreq = game.maps.get(Truckmental.mapSelected).getObjectRepeatFreq();
		objectFreq = game.maps.get(Truckmental.mapSelected).getObjectFreq();
		coinFreq = game.maps.get(Truckmental.mapSelected).getCoinFreq();
		maxHillLength = game.maps.get(Truckmental.mapSelected).getMaxHillLength();
		minHillLength = game.maps.get(Truckmental.mapSelected).getMinHillLength();
		dynamicObjectFreq = game.maps.get(Truckmental.mapSelected).getDynamicObjectFreq();
		mapX = -20f;
		posY = 0;
		mapIndex = 0;
		mapArrayPos = 0;
		segmentHeights = null;
		hill = 0;
		taper = 0;
		for (Body b : mapArray){
			b.setTransform(mapX, posY, 0f);	
			mapX += mapStep;
		}
		
		int i = 0;
		for (Body b : coinArray){
			b.setTransform(-15, i++, 0);
			b.setLinearVelocity(0,0);
		}
		objSize = objectMap.size - 1;
	
	}	
	

	/**
	 * Parks objects at x -100, which passes the x < distanceX - 15 test used before reuse whenever
	 * distanceX is above -85.
	 */
	public void resetMap(){
		for (Body b : objectMap.keys()){
			b.setTransform(-100, 0, 0);		
		}
		
		for (Body b : dynamicObjects){
			b.setTransform(-100, 0, 0);		
		}
	}

	public void addCoin(Body b){
		coinArray.add(b);
	}
	public void addMap(Body b){
		mapArray.add(b);
	}	
	/**
	 * The index is raised before the read, so entry 0 is returned right after a refill. A segment
	 * holds taper + hill + taper entries, so the refill fires on the first index past the end.
	 */
	public float getY(){
		mapArrayPos++;					
		if (mapArrayPos >= hill + taper + taper) fillArray();	//make new random array only when everything is used, often at beginning.
		return segmentHeights.get(mapArrayPos);
	}
	
	private void fillArray(){

		// Runs before segmentHeights is replaced so placeObject can read the last height of the
		// old segment. It is skipped on the first fill, and the chance is 1 in objectFreq + 1.
		if (MathUtils.random(objectFreq) == 1 && segmentHeights != null) placeObject();

		// The segment is a taper where the slope grows from 0, a straight run at full slope, and a
		// taper where the slope shrinks back. posY carries over from the previous segment, so
		// neighbouring segments join without a step.
		segmentHeights = new FloatArray(hill);
		mapArrayPos = 0;

		getSlope();
		getLength();
		// For example, hill 60 gives a taper of 6 to 20 entries on each side.
		taper = MathUtils.random(hill/10, hill/3);

//adding map ground
		for (int i = 0; i < taper; i++){
			segmentHeights.add(posY);
			posY += slope * i/taper;
		}
		for (int i = 0; i < hill; i++){	
			segmentHeights.add(posY);
			posY += slope;
		}
		
		MathUtils.random(-5, (int)maxSlope/3);
		for (int i = 0; i < taper; i++){
			segmentHeights.add(posY);
			posY += slope * (taper - i)/taper;
		}			
	}

	/**
	 * Reuses a random obstacle only if it is over 15 units behind the player and its difficulty,
	 * set as user data by SceneLoader, is below mapX. It then advances mapX by the obstacle's
	 * width less 0.1, so the ground resumes past it. It repeats with chance 1 in objectRepeatFreq
	 * + 1.
	 */
	private void placeObject(){
		float lastY = segmentHeights.get(mapArrayPos - 1);
		objIndex = MathUtils.random(objSize);
		objX = objectMap.getValueAt(objIndex).x;
		objY = objectMap.getValueAt(objIndex).y;
		float x = objectMap.getKeyAt(objIndex).getPosition().x;
		if (x < game.mainGameClass.distanceX - 15 && (Integer) objectMap.getKeyAt(objIndex).getUserData() < mapX){
			objectMap.getKeyAt(objIndex).setTransform(mapX-0.05f, lastY, 0);
			mapX += (objX- 0.1f);
		}	
		
		if (MathUtils.random(objectRepeatFreq) > objectRepeatFreq - 1) placeObject();
	}	

    
	/**
	 * For example, maxSlope 400 gives up to 0.4 per step. With chance 1 in 5 a term that grows
	 * with distanceX is added.
	 */
	private void getSlope(){
		slope = MathUtils.random(0f, maxSlope/1000f);
		if (MathUtils.random(4) == 1) slope += game.mainGameClass.distanceX * (increasingDifficultyFactor/100000f);

		// Above height 5 the slope turns downhill with chance 3 in 4, below -5 with chance 1 in 4,
		// and in between with chance 1 in 2.
		if (posY > 5){
			if (MathUtils.random(3) >=1)
				slope *= -1;
		}
		else{
			if (posY < -5){
				if (MathUtils.random(3) == 1)
					slope *= -1;
			}
			else {
				if (MathUtils.random(1) == 1) slope *= -1;
			}
		}
	}
	
	private void getLength(){
		// Segments steeper than half the maximum get a short run: with min 50 and max 700 the run
		// is 50 to 150 instead of 50 to 700.
		if (Math.abs(slope ) > 0.5f*(maxSlope/1000f))
			hill = MathUtils.random(minHillLength, minHillLength + (maxHillLength/7));
		else
			hill = MathUtils.random(minHillLength, maxHillLength);
	}
	
	/**
	 * The backstop is placed from the old position of the body about to jump ahead, which is the
	 * rearmost ground. The coin and ground pools must be non-empty and the backstop must be set.
	 */
	public void stepLevel(){
		while (mapX < game.mainGameClass.distanceX + 15 ){
			float tmpY = getY();
			backstop.setTransform(mapArray.get(mapIndex).getPosition().x + 5, mapArray.get(mapIndex).getPosition().y + 5, 1.5f );
			mapArray.get(mapIndex).setTransform(mapX, tmpY , 0);	
			
			// coinIndex advances only when a coin is placed, so a coin still ahead of the player
			// holds back all coin reuse until it is passed.
			if (coinArray.get(coinIndex).getPosition().x < game.mainGameClass.distanceX && MathUtils.random(coinFreq) == 1){
				coinArray.get(coinIndex).setTransform(mapX, tmpY + 1, 0);
				coinArray.get(coinIndex).setLinearVelocity(0,0);
				coinArray.get(coinIndex).setUserData("coin");
				coinIndex++;
				if (coinIndex == coinArray.size) coinIndex = 0;
			}
				if (MathUtils.random(dynamicObjectFreq) < 1 && dynamicObjects.size > 0){
					objIndex = MathUtils.random(dynamicObjects.size - 1);
					if (dynamicObjects.get(objIndex).getPosition().x < game.mainGameClass.distanceX - 15 && (Integer) dynamicObjects.get(objIndex).getUserData() < mapX){
						dynamicObjects.get(objIndex).setTransform(mapX, tmpY + 1, 0);
						dynamicObjects.get(objIndex).setLinearVelocity(0,1);
					}
					
				}

			mapX += mapStep;
			mapIndex++;
			if (mapIndex == mapArray.size) mapIndex = 0;
		}
	}


}
