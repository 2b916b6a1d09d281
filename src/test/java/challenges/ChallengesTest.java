/*
 * Checks Challenges against the preference slots mission1 to mission3 and missionReached. It
 * covers which slots load, how passing one rewrites the slots and announces the next mission, and
 * how the list ends in a Cfinal entry.
 */
package challenges;

import static com.ralsanex.truckmental.GameHarness.*;
import static org.junit.Assert.*;

import com.ralsanex.truckmental.MainGameClass;
import com.ralsanex.truckmental.Truckmental;

import org.junit.Test;

import vehicles.VehiclePref;

/** Mission slots: loading, passing, saving, and the end of the list. */
public class ChallengesTest {

    @Test
    public void emptySlotsAreSkippedOnLoadAndWithNoneLeftTheListSaysSo() {
        start();
        // Eight frames let the loading screen run its steps, as startInMenu does, before the slots
        // are written.
        frames(8);
        Truckmental.prefs.putInteger("mission1", 26);
        Truckmental.prefs.putInteger("mission2", 4);
        Truckmental.prefs.putInteger("mission3", 26);
        Challenges challenges = new Challenges(game, Truckmental.prefs);
        // Slots holding 26 are skipped, so only mission2 loads; with all three at 26 the list
        // holds just a Cfinal.
        assertEquals(1, challenges.challengesArray.size);
        assertEquals("Backflip", challenges.getChallengeDescription(0));
        Truckmental.prefs.putInteger("mission2", 26);
        challenges = new Challenges(game, Truckmental.prefs);
        assertEquals(1, challenges.challengesArray.size);
        assertTrue(challenges.challengesArray.first() instanceof Cfinal);
    }

    @Test
    public void passingSavesTheSlotsBringsTheNextAndTheLastLeavesCfinal() {
        start();
        frames(8);
        Truckmental.prefs.putInteger("mission1", 22);
        Truckmental.prefs.putInteger("mission2", 23);
        Truckmental.prefs.putInteger("mission3", 24);
        Truckmental.prefs.putInteger("missionReached", 24);
        Challenges challenges = new Challenges(game, Truckmental.prefs);
        // Passing index 1 drops slot 2's mission, moves slot 3's down into slot 2, and puts
        // missionReached plus one, 25, in slot 3.
        challenges.challengePassed(1);
        assertEquals(25, Truckmental.prefs.getInteger("missionReached"));
        assertEquals(22, Truckmental.prefs.getInteger("mission1"));
        assertEquals(24, Truckmental.prefs.getInteger("mission2"));
        assertEquals(25, Truckmental.prefs.getInteger("mission3"));
        assertEquals(3, new Challenges(game, Truckmental.prefs).challengesArray.size);
        assertTrue(challenges.getChallengeDescription(2).startsWith("Total Distance"));
        // The new mission is announced through the main game's message buffer.
        assertEquals("New Mission!\n" + challenges.getChallengeDescription(2), game.mainGameClass.messageBufferText.peek());
        challenges.challengePassed(0);
        // Two more passes leave one entry, so nothing came after 25. Passing that last one leaves
        // the Cfinal text and writes 26 to mission1.
        challenges.challengePassed(0);
        assertEquals(1, challenges.challengesArray.size);
        challenges.challengePassed(0);
        assertEquals("No more challenges available.", challenges.getChallengeDescription(0));
        assertEquals(26, Truckmental.prefs.getInteger("mission1"));
    }

    @Test
    public void levelAndCityMissionsPassAsTheirDescriptionsSay() {
        // C17 and C19 pass at engine and suspension level 8 and 1500 m. C21 depends on the
        // selected map: it fails on 1 and passes on 2.
        VehiclePref.engineLevel = 8;
        VehiclePref.susLevel = 8;
        MainGameClass.distanceX = 1500;
        assertTrue(new C17().isPassed());
        assertTrue(new C19().isPassed());
        VehiclePref.susLevel = 5;
        MainGameClass.distanceX = 2000;
        Truckmental.mapSelected = 1;
        assertFalse(new C21().isPassed());
        Truckmental.mapSelected = 2;
        assertTrue(new C21().isPassed());
    }
}
