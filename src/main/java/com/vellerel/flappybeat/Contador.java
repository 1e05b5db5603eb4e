/*
 * Marks the gap of one pipe pair. WorldGame moves it with the pipes and changes its state once,
 * from STATE_NORMAL to STATE_CONTADO, so each pair scores one point.
 */
package com.vellerel.flappybeat;

import com.badlogic.gdx.math.Vector2;

/**
 * Sits in the gap of a pipe pair and gives one point when the bird passes it.
 */
public class Contador {
    static final int STATE_NORMAL = 0;
    static final int STATE_CONTADO = 1;
    static final float WIDTH = .2f;
    static final float HEIGHT = WorldGame.HUECO;

    public final Vector2 position;
    public int state;

    public Contador(float x, float y) {
        position = new Vector2(x, y);
        state = STATE_NORMAL;
    }
}
