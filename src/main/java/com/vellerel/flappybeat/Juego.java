/*
 * Game entry point: keeps the platform services, loads Assets in create, then shows SplashScreen.
 */
package com.vellerel.flappybeat;

import com.badlogic.gdx.Game;

public class Juego extends Game {

    public ServicesInterfaze services;
    public Juego(ServicesInterfaze servicesInterfaze){
        this.services = servicesInterfaze;
    }

    @Override
    public void create() {
        Assets.load();
        setScreen(new SplashScreen(this));

    }

}
