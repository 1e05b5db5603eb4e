/*
 * Runs one round. Each update moves the bird, scrolls the pipes and counters at the same speed,
 * scores counters the bird has passed, then checks for a crash. agregarTuberias spawns a counter
 * with every pair, so both arrays are ordered by x. Pipes leave their array at the left edge, but
 * counters stay in theirs. Sounds play through Assets at the volume read from preferences when the
 * world is built.
 */
package com.vellerel.flappybeat;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;

/**
 * The world in units of 100 px, 4.8 x 8 like the renderer's camera. Pipe pairs scroll left past
 * the bird; STATE_GAME_OVER means the bird has crashed and the world no longer changes.
 */
public class WorldGame {
    static final int STATE_RUNNING = 0;
    static final int STATE_GAME_OVER = 1;
    static final float WIDTH = 4.8f;
    static final float HEIGHT = 8f;
    static final float VELOCIDAD_TUBERIAS = -2f;
    // Horizontal distance between two pairs, and the height of the gap in a pair.
    static final float DISTANCIA_TUBERIAS = 2.6f;
    static final float HUECO = 2f;

    public int state;
    public int score;
    /**
     * Read once, at construction; Preferences.getFloat gives 0 when "sonido" has never been
     * written, so the world is then silent.
     */
    public float sonidoVolumen = Gdx.app.getPreferences("flappybeat").getFloat("sonido");

    public Bird oBird;
    public Array<Tuberia> arrTuberias;
    public Array<Contador> arrCont;

    private Rectangle boundsBird = new Rectangle();
    private Rectangle boundsTuberia = new Rectangle();

    public WorldGame() {
        state = STATE_RUNNING;
        // The bird's x never changes; only pipes and counters move.
        oBird = new Bird(1.5f, HEIGHT / 2);
        arrTuberias = new Array<Tuberia>();
        arrCont = new Array<Contador>();
        agregarTuberias();
    }

    public void update(float delta, boolean jump) {
        if (state == STATE_GAME_OVER)
            return;
        oBird.update(delta, jump);
        updateTuberias(delta);
        updateContadores(delta);
        // Collision runs after scoring, so a frame that both passes a counter and crashes still
        // adds the point.
        checkColisiones();
    }

    // A new pair comes in just past the right edge, with its gap at a random height.
    private void agregarTuberias() {
        // x = 5.3 puts the pipe's left edge exactly on the right edge of the 4.8-wide world.
        float x = WIDTH + Tuberia.WIDTH / 2;
        float y = MathUtils.random(2.5f, 5.5f);
        // Example: y = 4 centres the lower pipe at 0 (spanning -3 to 3) and the upper one at 8 (5
        // to 11), which leaves the gap from 3 to 5.
        arrTuberias.add(new Tuberia(x, y - (HUECO + Tuberia.HEIGHT) / 2, Tuberia.TIPO_ABAJO));
        arrTuberias.add(new Tuberia(x, y + (HUECO + Tuberia.HEIGHT) / 2, Tuberia.TIPO_ARRIBA));
        arrCont.add(new Contador(x, y));
    }

    private void updateTuberias(float delta) {
        for (Tuberia tuberia : arrTuberias)
            tuberia.position.x += VELOCIDAD_TUBERIAS * delta;
        // Pairs are kept in order, so the ones off the left edge are always at the front.
        while (arrTuberias.first().position.x < -Tuberia.WIDTH / 2)
            arrTuberias.removeIndex(0);
        // peek is the upper pipe of the newest pair. A new pair spawns once that pipe is below 5.3
        // - 2.6 = 2.7, which at speed 2 is every 1.3 s.
        if (arrTuberias.peek().position.x < WIDTH + Tuberia.WIDTH / 2 - DISTANCIA_TUBERIAS)
            agregarTuberias();
    }

    // Counted counters stay in the array: the renderer drops them.
    private void updateContadores(float delta) {
        for (Contador contador : arrCont) {
            contador.position.x += VELOCIDAD_TUBERIAS * delta;
            // Scored once, when the counter's centre passes the bird's centre at 1.5: from 5.3 at
            // speed 2, that is 1.9 s after spawning.
            if (contador.state == Contador.STATE_NORMAL && contador.position.x < oBird.position.x) {
                contador.state = Contador.STATE_CONTADO;
                score++;
                Assets.point.play(sonidoVolumen);
            }
        }
    }

    private void checkColisiones() {
        boundsBird.set(oBird.position.x - .3f, oBird.position.y - .3f, .6f, .6f);
        // Ground contact is the box bottom at 0 or lower, meaning the bird's centre at 0.3 or
        // lower.
        boolean choca = boundsBird.y <= 0;
        for (Tuberia tuberia : arrTuberias) {
            boundsTuberia.set(tuberia.position.x - Tuberia.WIDTH / 2, tuberia.position.y - Tuberia.HEIGHT / 2,
                    Tuberia.WIDTH, Tuberia.HEIGHT);
            // |= tests every pipe; once crashed, the state stops further updates, so the crash
            // sound plays once.
            choca |= boundsBird.overlaps(boundsTuberia);
        }
        if (choca) {
            state = STATE_GAME_OVER;
            Assets.choque.play(sonidoVolumen);
        }
    }
}
