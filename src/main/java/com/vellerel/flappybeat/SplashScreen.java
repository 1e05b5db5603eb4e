/*
 * Shows a full-screen splash texture that fades in over 1 s, holds for 2 s and fades out over 1 s,
 * then switches to GameScreen. Before the fade starts, show writes default values for the
 * "sonido", "best" and "connect" preferences when they are absent. GameScreen depends on these
 * values, for example to decide which sound icon to show. draw and update are empty, so the
 * image's actions drive the whole sequence.
 */
package com.vellerel.flappybeat;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class SplashScreen extends Screens {
    private Image   splashImage;
    private Texture splashTexture;
    private Juego game;
    private Preferences prefes ;

    public SplashScreen(Juego game) {
        super(game);
        this.game = game;
    }

    @Override
    public void draw(float delta) {
    }

    @Override
    public void update(float delta) {
    }
    @Override
    public void dispose(){
        super.dispose();
        // splashTexture is created in show, so this assumes show has already run.
        splashTexture.dispose();
    }

    @Override
    public void show() {
        super.show();
        prefes = Gdx.app.getPreferences("flappybeat");
        splashTexture = new Texture("data/fondoinicio.png");
        splashTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        splashImage = new Image(splashTexture);
        splashImage.setBounds(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
        // Alpha starts at 0 so that fadeIn begins from fully invisible.
        splashImage.getColor().a = 0;

        // Each default is written only when its key is missing, so choices saved earlier survive
        // restarts.
        if (!prefes.contains("sonido")) {
            prefes.putFloat("sonido", 1.0f);
            prefes.flush();
        }
        if (!prefes.contains("best")) {
            prefes.putInteger("best", 0);
            prefes.flush();
        }
        if (!prefes.contains("connect")){
            prefes.putString("connect", "no");
            prefes.flush();
        }

        splashImage.addAction(Actions.sequence(Actions.fadeIn(1), Actions.delay(2), Actions.fadeOut(1),
                new Action() {
                    @Override
                    public boolean act(float delta) {
                        game.setScreen(new GameScreen(game));
                        return true;
                    }
                }));
        stage.addActor(splashImage);
    }
}
