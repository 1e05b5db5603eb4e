/*
 * Desktop entry point: starts Juego on the LWJGL backend with a DesktopServices object, which
 * Juego calls for sign-in, scores, achievements and ads.
 */
package com.vellerel.flappybeat.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.vellerel.flappybeat.Juego;

public class DesktopLauncher {
    public static void main(String[] arg) {
        LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
        // The window has the size of the 480x800 layout that every screen uses.
        config.width = 480;
        config.height = 800;
        new LwjglApplication(new Juego(new DesktopServices()), config);
    }
}
