/*
 * Runs one round of play through three states held in the state field. In the ready state an
 * overlay offers a start tap, leaderboard and achievement buttons, and a sound toggle. In the
 * running state each frame's touch is passed to WorldGame as a jump. In the game-over state a tap
 * builds a fresh GameScreen. draw renders the world through WorldGameRenderer, then the score
 * using the Screens camera. Volume comes from the "sonido" preference, which SplashScreen seeds
 * with 1.0; the toggle buttons rewrite it and copy it into oWorld.sonidoVolumen.
 */
package com.vellerel.flappybeat;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class GameScreen extends Screens {
    /**
     * update does nothing while in STATE_READY, so the world stays frozen until the tap overlay
     * finishes fading.
     */
    static final int STATE_READY = 0;
    static final int STATE_RUNNING = 1;
    static final int STATE_GAME_OVER = 2;
    /**
     * Field initializers run in declaration order, so prefes exists before sonidoVolumen reads
     * from it.
     */
    private Preferences prefes = Gdx.app.getPreferences("flappybeat");
    //variables del game
    private float    sonidoVolumen  = prefes.getFloat("sonido");
    int    state;
    Sound  vuela;
    Sound  click;
    WorldGame         oWorld;
    WorldGameRenderer renderer;

    Image getReady;
    Image tap;
    Image podium;
    Image logro;
    Image soundOn;
    Image soundOff;
    Image gameOver;


    public GameScreen(final Juego game) {
        super(game);

        state     = STATE_READY;
        vuela     = Assets.vuela;
        click     = Assets.click;
        oWorld    = new WorldGame();
        // The renderer shares the batcher from Screens and the same WorldGame instance, so it
        // always draws the live state.
        renderer  = new WorldGameRenderer(batcher, oWorld);

        getReady = new Image(Assets.getReady);
        // Subtracting half the image width from 240 centres the image on x = 240.
        getReady.setPosition(240 - getReady.getWidth() / 2, 630);

        tap = new Image(Assets.tap);
        tap.setPosition(240 - tap.getWidth() / 2, 310);
        // The state switches to RUNNING inside the run action, so play starts only after the 0.3 s
        // fade and after the overlay actors are gone.
        tap.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(sonidoVolumen);
                getReady.addAction(Actions.fadeOut(0.3f));
                tap.addAction(Actions.sequence(Actions.fadeOut(0.3f),
                        Actions.run(new Runnable() {
                            public void run() {
                                getReady.remove();
                                tap.remove();
                                // Only one of soundOn and soundOff is on the stage at a time.
                                // Calling remove on an actor with no parent does nothing, so both
                                // are removed without a check.
                                podium.remove();
                                soundOn.remove();
                                soundOff.remove();
                                logro.remove();
                                state = STATE_RUNNING;
                            }
                        })));
                return true;
            }
        });
        podium = new Image(Assets.podium);
        podium.setBounds(50,83,120,60);
        podium.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(sonidoVolumen);
                // When the player is not signed in, a tap only starts login. A second tap is
                // needed to open the leaderboard.
                if(game.services.getSignedInGPGS()){
                    game.services.getLeaderboardGPGS();
                    game.services.interstitial();
                }else{
                    game.services.loginGPGS();
                }
                return true;
            }
        });

        logro = new Image(Assets.logro);
        logro.setBounds(250, 83, 45, 70);
        logro.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(sonidoVolumen);
                if(game.services.getSignedInGPGS()){
                    game.services.getAchievementsGPGS();
                    game.services.interstitial();
                }else{
                    game.services.loginGPGS();
                }
                return true;
            }
        });

        soundOn = new Image(Assets.sonidoOn);
        soundOff = new Image(Assets.sonidoOff);
        soundOff.setPosition(380,83);
        soundOn.setPosition(380,83);
        // Swaps the icon, zeroes both this screen's and the world's volume, and flushes the
        // preference so the next GameScreen starts muted.
        soundOn.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(sonidoVolumen);
                soundOn.remove();
                stage.addActor(soundOff);
                sonidoVolumen = 0;
                oWorld.sonidoVolumen = 0;
                prefes.putFloat("sonido",0.0f);
                prefes.flush();
                return true;
            }
        });

        soundOff.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                click.play(sonidoVolumen);
                soundOff.remove();
                stage.addActor(soundOn);
                sonidoVolumen = 1;
                oWorld.sonidoVolumen = 1;
                prefes.putFloat("sonido",1.0f);
                prefes.flush();
                return true;
            }
        });

        // Only a stored value of exactly 1 shows the "on" icon. Any other value, including 0,
        // shows "off".
        if(sonidoVolumen == 1){
            stage.addActor(soundOn);
        }else{
            stage.addActor(soundOff);
        }

        // The game-over image is created here but added to the stage only when the world reports
        // game over.
        gameOver = new Image(Assets.gameOver);
        gameOver.setPosition(240 - gameOver.getWidth() / 2, 350);

        // The order of addActor calls sets the drawing order on the stage.
        stage.addActor(getReady);
        stage.addActor(tap);
        stage.addActor(podium);
        stage.addActor(logro);
    }

    @Override
    public void update(float delta) {
        switch (state) {
            case STATE_READY:

                break;
            case STATE_RUNNING:
                updateRunning(delta);
                break;
            case STATE_GAME_OVER:
                updateGameOver(delta);
                break;
        }

    }

    private void updateRunning(float delta){
        boolean jump=false;
        // justTouched is true only in the frame a touch begins, so holding a finger down gives one
        // jump.
        if (Gdx.input.justTouched()) {
            jump = true;
            vuela.play(sonidoVolumen);
        }

        oWorld.update(delta, jump);
        // The state leaves RUNNING here, so the score is submitted and achievements are checked
        // once per round.
        if (oWorld.state == WorldGame.STATE_GAME_OVER) {
            state = STATE_GAME_OVER;
            stage.addActor(gameOver);

            if(game.services.getSignedInGPGS()){
                game.services.submitScoreGPGS(oWorld.score);
                desbloquearAchievements();
            }
        }
    }
    private void updateGameOver(float delta){
        // Touches during the fade queue nothing more, so one new GameScreen is built.
        if (Gdx.input.justTouched() && gameOver.getActions().size == 0) {
                gameOver.addAction(Actions.sequence(Actions.fadeOut(0.3f),
                Actions.run(new Runnable() {
                    public void run() {
                        gameOver.remove();
                        // The new screen builds a new WorldGame and reloads the volume from
                        // preferences.
                        game.setScreen(new GameScreen(game));
                    }

                })));
        }
    }

    @Override
    public void draw(float delta) {
        // The renderer begins and ends its own batch with its world-unit camera. The projection is
        // then switched back to oCam so the score is drawn in screen units.
        renderer.render(delta);
        oCam.update();
        batcher.setProjectionMatrix(oCam.combined);
        batcher.begin();
        // Measuring the score string's width and subtracting half of it from 240 centres the text
        // at y = 700.
        float ancho = Assets.font.getBounds(""+oWorld.score).width;
        Assets.font.draw(batcher,  oWorld.score+"",240 - ancho/2,700);

        batcher.end();
    }

    private void desbloquearAchievements(){
        // This runs only when the "connect" preference is "yes"; SplashScreen seeds it as "no".
        // The thresholds are cumulative, so a score of 45 requests achievements 1 and 2 at every
        // game over.
        if (prefes.getString("connect").equals("yes")) {
            if(oWorld.score >= 20)game.services.unlockAchievementGPGS(1);
            if(oWorld.score >= 40)game.services.unlockAchievementGPGS(2);
            if(oWorld.score >= 60)game.services.unlockAchievementGPGS(3);
            if(oWorld.score >= 80)game.services.unlockAchievementGPGS(4);
            if(oWorld.score >= 100)game.services.unlockAchievementGPGS(5);
		}
    }
}
