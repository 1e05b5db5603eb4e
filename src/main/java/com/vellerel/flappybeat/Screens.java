/*
 * Shared screen lifecycle: render runs the subclass's update, clears to black, runs its draw, then
 * acts and draws the stage on top. show gives input to the stage, and hide disposes the screen. A
 * screen is therefore used once, and a new instance is built for each visit. Subclasses draw the
 * world with batcher and oCam and put their buttons on the stage.
 */
package com.vellerel.flappybeat;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * Base of every screen: a scene2d stage and a camera on the 480x800 layout, and the batch that
 * draws the world. Subclasses fill in update and draw.
 */
public abstract class Screens implements Screen {
    public static final float SCREEN_WIDTH = 480;
    public static final float SCREEN_HEIGHT = 800;

    protected Juego game;
    protected Stage stage;
    protected SpriteBatch batcher;
    protected OrthographicCamera oCam;

    public Screens(Juego game) {
        this.game = game;
        // StretchViewport scales the 480x800 layout to fill any window, stretching it rather than
        // adding bars, so stage coordinates are always layout pixels.
        stage = new Stage(new StretchViewport(SCREEN_WIDTH, SCREEN_HEIGHT));
        batcher = new SpriteBatch();
        oCam = new OrthographicCamera(SCREEN_WIDTH, SCREEN_HEIGHT);
        // Centring the camera at (240, 400) puts (0, 0) at the bottom-left corner.
        oCam.position.set(SCREEN_WIDTH / 2, SCREEN_HEIGHT / 2, 0);
    }

    public abstract void update(float delta);

    public abstract void draw(float delta);

    @Override
    public void render(float delta) {
        // Update runs first, so each frame draws the state it has just computed.
        update(delta);
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        draw(delta);
        stage.act(delta);
        // An action may replace this screen while the stage acts; the replaced screen is already
        // disposed then, so it draws nothing more.
        if (game.getScreen() == this) stage.draw();
    }

    @Override
    public void show() {
        // The buttons are scene2d listeners, so the stage takes the input.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void resize(int width, int height) {
        // true recentres the stage camera on the layout after every resize.
        stage.getViewport().update(width, height, true);
    }

    // Game.setScreen only hides the old screen and never shows it again, so it is released here.
    @Override
    public void hide() {
        dispose();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        stage.dispose();
        batcher.dispose();
    }
}
