/*
 * Holds the tuning for the selected vehicle: upgrade levels read from preferences under "<vehicle
 * name>.<type>Level", per-vehicle cost tables, and min/max ranges for each physics value.
 * loadVehicle must run before any getter, since the arrays stay null until loadTruck or loadSports
 * fills them. Each getter interpolates linearly between a range's two ends by a level, with the
 * step count taken from a cost table's length, so ten costs give levels 0 to 9. engineLevel and
 * susLevel are static and so are shared by all instances.
 */
package vehicles;

import com.badlogic.gdx.Preferences;
import com.ralsanex.truckmental.Truckmental;

public class VehiclePref {
	
	private float[] enginespeed;
	private float[] enginetorque;
	private float[] suspensionFrequency;
	private float[] suspensionDamping;
	private float[] tyreFriction;
	private float[] wheelDamping;
	private float[] rotationForce;
	private float[] braking;
	private float[] weight;
	public static int engineLevel;
	public static int susLevel;
	private int tireLevel;
	private int weightLevel;
	private int[] engineUpgradeCost;
	private int[] suspensionUpgradeCost;
	private int[] tiresUpgradeCost;
	private int[] weightUpgradeCost;
	private Truckmental game;
	private Preferences prefs;
	
	public VehiclePref(Truckmental game,Preferences prefs) {
		this.game = game;
		this.prefs = prefs;
	}
	/**
	 * Missing keys read as 0, so a vehicle with no saved upgrades starts at the bottom of every
	 * range.
	 */
	private void loadUpgrades() {
		engineLevel = prefs.getInteger(Truckmental.vehicles.get(Truckmental.vehicleSelected).getName() + ".engineLevel");
		susLevel = prefs.getInteger(Truckmental.vehicles.get(Truckmental.vehicleSelected).getName() + ".susLevel");
		tireLevel = prefs.getInteger(Truckmental.vehicles.get(Truckmental.vehicleSelected).getName() + ".tiresLevel");
		weightLevel = prefs.getInteger(Truckmental.vehicles.get(Truckmental.vehicleSelected).getName() + ".weightLevel");
	}
	public void loadVehicle() {
		loadUpgrades();
		// Only the names "truck" and "sports" (any case) load tables; any other name leaves the
		// earlier tables, or null ones, in place.
		if(Truckmental.vehicles.get(Truckmental.vehicleSelected).getName().equalsIgnoreCase("truck")) {
			loadTruck();
		}
		if(Truckmental.vehicles.get(Truckmental.vehicleSelected).getName().equalsIgnoreCase("sports")) {
			loadSports();
		}
	}
	
	private void loadTruck() {
		// Each cost array has ten entries, one per level; its length also sets the step count used
		// by the getters.
		engineUpgradeCost = new int[] { 2100, 2750, 3500, 5000, 7500, 10000, 15000, 25000, 40000, 60000};
		suspensionUpgradeCost = new int[] { 1800, 2250, 3000, 4250, 6000, 8500, 12500, 19000, 33000, 49000};
		tiresUpgradeCost = new int[] { 1050, 1400, 1750, 2500, 3600, 5000, 7500, 12500, 20000, 30000};
		weightUpgradeCost = new int[] { 1050, 1400, 1750, 2500, 3600, 5000, 7500, 12500, 20000, 30000};
		
		//these are the two extremes that the upgrades interpolate between
		enginespeed = new float[] {25f, 50f};
		enginetorque = new float[] {25f, 50f};
		suspensionFrequency = new float[] {2.5f, 5f};
		suspensionDamping = new float[] {.3f, 4f};
		tyreFriction = new float[] {1f, 6f};
		wheelDamping = new float[] {0f, 1f};
		rotationForce = new float[] {1f, 1f};
		braking = new float[] {5f, 50f};
		weight = new float[] {.5f, 1.5f};
	}
	
	private void loadSports() {
		engineUpgradeCost = new int[] { 3000, 4500, 9000, 13000, 20000, 30000, 42500, 55000, 69000, 80000};
		suspensionUpgradeCost = new int[] { 1800, 2250, 3000, 4250, 6000, 8500, 12500, 19000, 33000, 49000};
		tiresUpgradeCost = new int[] { 1050, 1400, 1750, 2500, 3600, 5000, 7500, 12500, 20000, 30000};
		weightUpgradeCost = new int[] { 1050, 1400, 1750, 2500, 3600, 5000, 7500, 12500, 20000, 30000};
		
		//these are the two extremes that the upgrades interpolate between
		enginespeed = new float[] {20f, 45f};
		enginetorque = new float[] {8f, 20f};
		suspensionFrequency = new float[] {3.5f, 5.5f};
		suspensionDamping = new float[] {1f, 4};
		tyreFriction = new float[] {4f, 15f};
		wheelDamping = new float[] {0f, 1f};
		rotationForce = new float[] {1f, 1.5f};
		braking = new float[] {6f, 20f};
		weight = new float[] {.5f, 1.5f};
		
	}
	
	public float getEnginespeed() {
		// Truck at engine level 3: the step is (50 - 25) / 9 ≈ 2.78, so speed is 25 + 3 * 2.78 ≈
		// 33.3; level 9 gives 50.
		return ((enginespeed[1] - enginespeed[0]) / (engineUpgradeCost.length - 1)) * engineLevel + enginespeed[0];	
	}

	public float getEnginetorque() {
		return ((enginetorque[1] - enginetorque[0]) / (engineUpgradeCost.length - 1)) * engineLevel + enginetorque[0];
	}

	public float getSuspensionFrequency() {
		return ((suspensionFrequency[1] - suspensionFrequency[0]) / (suspensionUpgradeCost.length - 1)) * susLevel + suspensionFrequency[0];	
	}

	public float getSuspensionDamping() {
		return ((suspensionDamping[1] - suspensionDamping[0]) / (suspensionUpgradeCost.length - 1)) * susLevel + suspensionDamping[0];
	}

	public float getTyreFriction() {
		return ((tyreFriction[1] - tyreFriction[0]) / (tiresUpgradeCost.length - 1)) * tireLevel + tyreFriction[0];
	}

	public float getWheelDamping() {
		// Wheel damping, and rotation force and braking below, also step with the engine level and
		// the engine cost table.
		return ((wheelDamping[1] - wheelDamping[0]) / (engineUpgradeCost.length - 1)) * engineLevel + wheelDamping[0];
	}

	public float getRotationForce() {
		return ((rotationForce[1] - rotationForce[0]) / (engineUpgradeCost.length - 1)) * engineLevel + rotationForce[0];
	}

	public float getBraking() {
		return ((braking[1] - braking[0]) / (engineUpgradeCost.length - 1)) * engineLevel + braking[0];
	}

	public float getWeight() {
		// Runs from weight[1] down to weight[0]: for the truck the step is (0.5 - 1.5) / 9 ≈
		// -0.111, so level 0 gives 1.5 and level 9 gives 0.5.
		return ((weight[0] - weight[1]) / (weightUpgradeCost.length - 1)) * weightLevel + weight[1];
	}

	public boolean isUpgradeable(String type) {
		// True only for a known type whose level is below the last index, so with ten costs only
		// levels 0 to 8 can still be raised.
		return "engine".equals(type) && engineLevel < engineUpgradeCost.length - 1
				|| "sus".equals(type) && susLevel < suspensionUpgradeCost.length - 1
				|| "tires".equals(type) && tireLevel < tiresUpgradeCost.length - 1
				|| "weight".equals(type) && weightLevel < weightUpgradeCost.length - 1;
	}
	
	public void setUpgradeLevel(String upgradeType,int level) {
		// Writes the level, flushes, then reloads all four levels so the getters see the new
		// value; the type must be "engine", "sus", "tires" or "weight" to match the keys
		// loadUpgrades reads.
		prefs.putInteger(Truckmental.vehicles.get(Truckmental.vehicleSelected).getName() + "." + upgradeType + "Level", level);
		prefs.flush();
		loadUpgrades();
	}
	
	public int getUpgradeLevel(String type) {
		// Reads straight from preferences, so it gives saved values even before loadVehicle has
		// run.
		return prefs.getInteger(Truckmental.vehicles.get(Truckmental.vehicleSelected).getName() + "." + type + "Level");	
	}
	
	public int[] getEngineUpgradeCost() {
		return engineUpgradeCost;
	}

	public int[] getSuspensionUpgradeCost() {
		return suspensionUpgradeCost;
	}

	public int[] getTiresUpgradeCost() {
		return tiresUpgradeCost;
	}

	public int[] getWeightUpgradeCost() {
		return weightUpgradeCost;
	}
}
