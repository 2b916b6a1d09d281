/*
 * Box2D contact handler that routes collisions by the string user data of each body, checking the
 * cases in a fixed order. Coins pay the wallet and are then relabelled, wheel hits report a
 * landing, and hitpoint hits stop the game.
 */
package com.ralsanex.truckmental;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;

public class GameCollision implements ContactListener {
    private Truckmental game;

    public GameCollision(Truckmental game) {
        this.game = game;
    }

    @Override
    public void beginContact(Contact contact) {
        // Every body in contact needs non-null user data, because equals is called on it without a
        // check.
        if (contact.getFixtureA().getBody().getUserData().equals("coin")) {
           game.soundManager.playCoinSound();
            contact.getFixtureA().getBody().applyForceToCenter(0,50000,true);
            // The coin's value is stored in its fixture density: a density of 5 adds 5 coins.
            game.wallet.addCoins((int) contact.getFixtureA().getDensity());
            // Relabelling the body means later touches fall into the "collected" branch, so the
            // same coin is never paid out twice.
            contact.getFixtureA().getBody().setUserData("collected");
        }
        else if (contact.getFixtureB().getBody().getUserData().equals("coin")) {
            game.soundManager.playCoinSound();
            contact.getFixtureB().getBody().applyForceToCenter(0,50000,true);
            game.wallet.addCoins((int) contact.getFixtureB().getDensity());
            contact.getFixtureB().getBody().setUserData("collected");
        }
        else if( contact.getFixtureA().getBody().getUserData().equals("collected") ||
                 contact.getFixtureB().getBody().getUserData().equals("collected"))
        {
            return;
        }
        else if (contact.getFixtureA().getBody().getUserData().equals("wheel")) {
            game.mainGameClass.vehicleLanded();
        }
        else if (contact.getFixtureB().getBody().getUserData().equals("wheel")) {
            game.mainGameClass.vehicleLanded();
        }
        else if( contact.getFixtureA().getBody().getUserData().equals("car") ||
                 contact.getFixtureB().getBody().getUserData().equals("car") ||
                 contact.getFixtureA().getBody().getUserData().equals("backstop")||
                 contact.getFixtureB().getBody().getUserData().equals("backstop"))
        {
            return;
        }
        else if (contact.getFixtureA().getBody().getUserData().equals("hitpoint")) {
            MainGameClass.gameActive = false;
        }
        else if (contact.getFixtureB().getBody().getUserData().equals("hitpoint")) {
            MainGameClass.gameActive = false;
        }
        return;
    }

    @Override
    public void endContact(Contact contact) {
        // Unlike beginContact, this method tolerates null user data.
        if((contact.getFixtureA().getBody().getUserData() != null) &&
            contact.getFixtureA().getBody().getUserData().equals("wheel")) {
            MainGameClass.wheelContact = 1;

        }
       if((contact.getFixtureB().getBody().getUserData() != null) &&
            contact.getFixtureB().getBody().getUserData().equals("wheel")) {
            MainGameClass.wheelContact = 1;

        }
    }

    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {

    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {

    }
}
