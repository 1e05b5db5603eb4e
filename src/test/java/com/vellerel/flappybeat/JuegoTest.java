/*
 * Drives Juego from start to end. Tests step frames with avanzar and press buttons with tocar.
 * They then check screen states, stored preferences and the calls on a mocked ServicesInterfaze.
 * abrirJuego and jugarHastaChocar first bring the game to a ready or a crashed GameScreen.
 */
package com.vellerel.flappybeat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import org.junit.Test;

/** Plays the jobs through Juego and its screens, as DesktopLauncher joins them. */
public class JuegoTest extends HeadlessTest {
    /**
     * JUnit builds a new instance for each test, so each test gets a fresh Juego and service mock;
     * calling create is left to the test.
     */
    ServicesInterfaze services = mock(ServicesInterfaze.class);
    Juego juego = new Juego(services);
    Preferences prefes = Gdx.app.getPreferences("flappybeat");

    /**
     * Renders .05 s frames until segundos is reached, about 20 per second. Each frame renders
     * whatever screen is current, so a screen change partway through is followed.
     */
    void avanzar(float segundos) {
        for (float t = 0; t < segundos; t += .05f)
            juego.getScreen().render(.05f);
    }

    /**
     * Fires touchDown straight at the actor, skipping Gdx.input and the stage's hit test, so only
     * that actor's listeners react.
     */
    void tocar(Actor actor) {
        InputEvent event = new InputEvent();
        event.setType(InputEvent.Type.touchDown);
        actor.fire(event);
    }

    GameScreen abrirJuego() {
        juego.create();
        // The splash still shows at 3.8 s and has given way to GameScreen by 4.2 s.
        avanzar(4.2f);
        return (GameScreen) juego.getScreen();
    }

    GameScreen jugarHastaChocar(int score) {
        GameScreen screen = abrirJuego();
        tocar(screen.tap);
        // After .4 s the tap prompt is gone and the round is running.
        avanzar(.4f);
        // Set directly, so the game-over step reports this score.
        screen.oWorld.score = score;
        // With no touch the bird falls to the ground within a second.
        avanzar(2);
        return screen;
    }

    @Test
    public void elSplashEscribePreferenciasYAbreElJuego() {
        juego.create();
        Screens splash = (Screens) juego.getScreen();
        avanzar(3.8f);
        assertTrue(juego.getScreen() instanceof SplashScreen);
        avanzar(.4f);
        assertTrue(juego.getScreen() instanceof GameScreen);
        assertEquals(1f, prefes.getFloat("sonido"), 0);
        // The default -1 tells a stored 0 apart from a missing key.
        assertEquals(0, prefes.getInteger("best", -1));
        assertEquals("no", prefes.getString("connect"));
        // Stage.dispose clears the actors, so an empty stage shows that the splash was disposed
        // when it was replaced.
        assertEquals(0, splash.stage.getActors().size);
    }

    @Test
    public void tapEmpiezaYUnToqueHaceVolar() {
        GameScreen screen = abrirJuego();
        avanzar(1);
        assertEquals(GameScreen.STATE_READY, screen.state);
        tocar(screen.tap);
        avanzar(.4f);
        assertEquals(GameScreen.STATE_RUNNING, screen.state);
        assertNull(screen.tap.getStage());
        assertNull(screen.podium.getStage());

        // justTouched stays true for every later frame; one frame is enough, because a jump sets
        // the speed to 4.
        when(Gdx.input.justTouched()).thenReturn(true);
        avanzar(.05f);
        assertTrue(screen.oWorld.oBird.getVelocidad() > 0);
    }

    @Test
    public void alChocarSeEnviaElScoreYLosLogros() {
        when(services.getSignedInGPGS()).thenReturn(true);
        prefes.putString("connect", "yes");
        GameScreen screen = jugarHastaChocar(45);
        assertEquals(GameScreen.STATE_GAME_OVER, screen.state);
        assertNotNull(screen.gameOver.getStage());
        verify(services).submitScoreGPGS(45);
        // With "connect" at "yes", a score of 45 unlocks achievements 1 and 2 but not 3.
        verify(services).unlockAchievementGPGS(1);
        verify(services).unlockAchievementGPGS(2);
        verify(services, never()).unlockAchievementGPGS(3);
    }

    @Test
    public void sinConnectNoHayLogrosYSinSesionNoHayScore() {
        when(services.getSignedInGPGS()).thenReturn(true);
        // "connect" is still "no" from the splash, so no achievement is unlocked, even while
        // signed in.
        jugarHastaChocar(100);
        verify(services).submitScoreGPGS(100);
        verify(services, never()).unlockAchievementGPGS(anyInt());

        // Signed out, the crash submits no score.
        when(services.getSignedInGPGS()).thenReturn(false);
        jugarHastaChocar(30);
        verify(services, never()).submitScoreGPGS(30);
    }

    @Test
    public void unToqueTrasElGameOverEmpiezaOtraPartida() {
        GameScreen screen = jugarHastaChocar(0);
        // One touched frame after the crash, then release, starts a new round.
        when(Gdx.input.justTouched()).thenReturn(true);
        avanzar(.05f);
        when(Gdx.input.justTouched()).thenReturn(false);
        avanzar(.4f);
        GameScreen nueva = (GameScreen) juego.getScreen();
        assertNotSame(screen, nueva);
        assertEquals(GameScreen.STATE_READY, nueva.state);
        assertEquals(0, nueva.oWorld.score);
        assertEquals(0, screen.stage.getActors().size);
    }

    @Test
    public void elSonidoSeApagaYSeGuarda() {
        GameScreen screen = abrirJuego();
        tocar(screen.soundOn);
        assertEquals(0, prefes.getFloat("sonido"), 0);
        assertEquals(0, screen.oWorld.sonidoVolumen, 0);
        assertNotNull(screen.soundOff.getStage());

        // A new screen reads "sonido" again, so the muted setting carries over.
        GameScreen nueva = new GameScreen(juego);
        assertNull(nueva.soundOn.getStage());
        assertNotNull(nueva.soundOff.getStage());
        assertEquals(0, nueva.oWorld.sonidoVolumen, 0);
    }

    @Test
    public void podiumYLogroPidenSesionOMuestran() {
        GameScreen screen = abrirJuego();
        tocar(screen.podium);
        tocar(screen.logro);
        // Signed out, both buttons ask for sign-in and show no interstitial.
        verify(services, times(2)).loginGPGS();
        verify(services, never()).interstitial();

        // Signed in, each button opens its view and shows an interstitial.
        when(services.getSignedInGPGS()).thenReturn(true);
        tocar(screen.podium);
        verify(services).getLeaderboardGPGS();
        tocar(screen.logro);
        verify(services).getAchievementsGPGS();
        verify(services, times(2)).interstitial();
    }
}
