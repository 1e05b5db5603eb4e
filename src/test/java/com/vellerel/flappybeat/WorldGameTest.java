/*
 * Tests WorldGame directly, without a screen: flap and gravity, one point per pair, and a crash on
 * the ground or a pipe that freezes the world. Where a test counts plays, the Assets sounds are
 * replaced by mocks.
 */
package com.vellerel.flappybeat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.audio.Sound;
import org.junit.Test;

public class WorldGameTest extends HeadlessTest {

    @Test
    public void unSaltoElevaYLaGravedadTira() {
        WorldGame oWorld = new WorldGame();
        float y = oWorld.oBird.position.y;
        // One flap from rest: speed 4, so y rises by .2 in .05 s.
        oWorld.update(.05f, true);
        assertTrue(oWorld.oBird.getVelocidad() > 0);
        assertTrue(oWorld.oBird.position.y > y);

        y = oWorld.oBird.position.y;
        // Fifteen steps take the speed from 4 down to -5 and lower y by .6 in all.
        for (int i = 0; i < 15; i++)
            oWorld.update(.05f, false);
        assertTrue(oWorld.oBird.getVelocidad() < 0);
        assertTrue(oWorld.oBird.position.y < y);
    }

    @Test
    public void unPuntoPorPareja() {
        // Assets.point is static, so the mock stays in place for tests that run later.
        Assets.point = mock(Sound.class);
        WorldGame oWorld = new WorldGame();
        Contador contador = oWorld.arrCont.first();
        // Held in the gap, the bird passes the first pair; the second is still far off.
        for (int i = 0; i < 50; i++) {
            // Set before each flap, the bird ends every frame .2 above the gap centre, with its
            // box well inside the 2-high gap.
            oWorld.oBird.position.y = contador.position.y;
            oWorld.update(.05f, true);
        }
        // Within 2.5 s, the first counter passes x 1.5 at 1.9 s; the second pair, spawned at 1.3
        // s, is still at 2.9.
        assertEquals(WorldGame.STATE_RUNNING, oWorld.state);
        assertEquals(1, oWorld.score);
        assertTrue(contador.state != Contador.STATE_NORMAL);
        assertTrue(oWorld.arrCont.contains(contador, true));
        verify(Assets.point, times(1)).play(oWorld.sonidoVolumen);
    }

    @Test
    public void elSueloTerminaLaPartida() {
        Assets.choque = mock(Sound.class);
        WorldGame oWorld = new WorldGame();
        // Falling from 4, the bird reaches the ground in about .8 s, before the first pipe reaches
        // the bird's right edge at 1.5 s.
        for (int i = 0; i < 100 && oWorld.state == WorldGame.STATE_RUNNING; i++)
            oWorld.update(.05f, false);
        assertTrue(oWorld.oBird.position.y <= .3f);
        assertEquals(0, oWorld.score);

        // Once crashed, the world no longer changes.
        float y = oWorld.oBird.position.y;
        float x = oWorld.arrTuberias.first().position.x;
        oWorld.update(.05f, true);
        assertEquals(y, oWorld.oBird.position.y, 0);
        assertEquals(x, oWorld.arrTuberias.first().position.x, 0);
        // The crash sound played once, on the crash frame only.
        verify(Assets.choque, times(1)).play(anyFloat());
    }

    @Test
    public void unaTuberiaTerminaLaPartida() {
        WorldGame oWorld = new WorldGame();
        Contador contador = oWorld.arrCont.first();
        // Held just above the gap, the bird meets the upper pipe before it reaches the counter.
        for (int i = 0; i < 100 && oWorld.state == WorldGame.STATE_RUNNING; i++) {
            // y is 1.5 above the gap centre and the flap adds .2, so the box spans 1.4 to 2.0
            // above it and overlaps the upper pipe, which starts at 1.
            oWorld.oBird.position.y = contador.position.y + WorldGame.HUECO / 2 + .5f;
            oWorld.update(.05f, true);
        }
        assertEquals(WorldGame.STATE_GAME_OVER, oWorld.state);
        assertEquals(0, oWorld.score);
        // The pipe's centre is below 2.3, where its left edge meets the bird's right edge at 1.8,
        // so the crash came before the counter at the same x reached 1.5.
        assertTrue(oWorld.arrTuberias.first().position.x < oWorld.oBird.position.x + .3f + Tuberia.WIDTH / 2);
    }
}
