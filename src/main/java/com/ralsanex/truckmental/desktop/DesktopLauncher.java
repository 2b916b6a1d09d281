package com.ralsanex.truckmental.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.ralsanex.truckmental.Truckmental;

/**
 * Desktop start: a 1200x720 window, the size at which Pedals' simulated touches land on the
 * pedals. The desktop shows no ads, so the game gets no handler.
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Truckmental");
        config.setWindowedMode(1200, 720);
        new Lwjgl3Application(new Truckmental(), config);
    }
}
