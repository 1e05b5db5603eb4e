/*
 * One pipe of a pair. Its position is set when it is built and WorldGame then moves only its x;
 * tipo tells the lower pipe (TIPO_ABAJO) from the upper one.
 */
package com.vellerel.flappybeat;

import com.badlogic.gdx.math.Vector2;

public class Tuberia {
    static final int TIPO_ABAJO = 0;
    static final int TIPO_ARRIBA = 1;
    static final float WIDTH = 1;
    static final float HEIGHT = 6;

    // Centre of the 1x6 pipe, in world units.
    public final Vector2 position;
    public final int tipo;

    public Tuberia(float x, float y, int tipo) {
        position = new Vector2(x, y);
        this.tipo = tipo;
    }
}
