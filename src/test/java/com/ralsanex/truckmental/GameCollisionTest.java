/*
 * Feeds GameCollision mocked contacts whose bodies carry chosen user data, and checks each
 * pairing. The pairings are a coin pickup, meetings that change nothing, the wheel's ground
 * counter and the end of the run.
 */
package com.ralsanex.truckmental;

import static com.ralsanex.truckmental.GameHarness.*;
import static org.junit.Assert.*;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;

import org.junit.Test;

/** What each meeting of two bodies does during a run. */
public class GameCollisionTest {

    @Test
    public void coinIsCollectedOnceAndOtherMeetingsLandOrEndTheRun() {
        startRun(1);
        GameCollision collision = new GameCollision(game);
        Contact coin = contact("wheel", "coin");
        collision.beginContact(coin);
        assertEquals(100, Wallet.getCoins());
        // The coin, fixture B here, has its user data replaced by collected.
        verify(coin.getFixtureB().getBody()).setUserData("collected");

        // A nonzero counter shows whether the next three meetings touch it: none does, and the run
        // stays active.
        MainGameClass.wheelContact = 20;
        collision.beginContact(contact("collected", "hitpoint"));
        collision.beginContact(contact("hitpoint", "car"));
        collision.beginContact(contact("backstop", "hitpoint"));
        assertTrue(MainGameClass.gameActive);
        assertEquals(20, MainGameClass.wheelContact);

        // Ground and wheel meet in either order: beginning contact sets the counter to 0, and
        // ending it raises it to 1.
        collision.beginContact(contact("ground", "wheel"));
        assertEquals(0, MainGameClass.wheelContact);
        collision.endContact(contact("wheel", "ground"));
        assertEquals(1, MainGameClass.wheelContact);

        // A hitpoint meeting a body whose user data is the Integer 3 ends the run.
        collision.beginContact(contact(3, "hitpoint"));
        assertFalse(MainGameClass.gameActive);
    }

    /**
     * Each mock fixture returns the same body mock on every call, which lets verify reach the
     * coin's body.
     */
    static Contact contact(Object a, Object b) {
        Contact contact = mock(Contact.class);
        Fixture fa = fixture(a), fb = fixture(b);
        when(contact.getFixtureA()).thenReturn(fa);
        when(contact.getFixtureB()).thenReturn(fb);
        return contact;
    }

    static Fixture fixture(Object userData) {
        Fixture fixture = mock(Fixture.class);
        Body body = mock(Body.class);
        when(body.getUserData()).thenReturn(userData);
        when(fixture.getBody()).thenReturn(body);
        when(fixture.getDensity()).thenReturn(100f);
        return fixture;
    }
}
