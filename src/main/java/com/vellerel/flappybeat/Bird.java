/*
 * Moves the bird only up and down: each update either sets the upward speed for a flap or adds
 * gravity, then moves y by speed times delta. Nothing here changes x.
 */
package com.vellerel.flappybeat;

import com.badlogic.gdx.math.Vector2;

public class Bird {
    static final float GRAVEDAD = -12f;
    static final float VELOCIDAD_SALTO = 4f;

    // Centre of the 0.6x0.6 sprite, in world units.
    public final Vector2 position;
    // Vertical speed: above 0 rising, below 0 falling.
    private float velocidad;

    public Bird(float x, float y) {
        position = new Vector2(x, y);
    }

    public void update(float delta, boolean jump) {
        // A jump sets the speed instead of adding to it, so every flap lifts the same.
        if (jump)
            velocidad = VELOCIDAD_SALTO;
        else
            velocidad += GRAVEDAD * delta;
        // The new speed is applied in the same step. Example: falling from rest with delta .05
        // gives speed -0.6 and a drop of 0.03.
        position.y += velocidad * delta;
    }

    public float getVelocidad() {
        return velocidad;
    }
}
