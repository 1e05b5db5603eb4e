/*
 * Draws the world in world units with its own 4.8 × 8 camera. render draws the opaque background
 * with blending off, then turns blending on for the pipes, the bird and the first counter sprite.
 * It reads WorldGame's lists and bird each frame. drawChiellini also removes counters from arrCont
 * once they leave the normal state.
 */
package com.vellerel.flappybeat;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class WorldGameRenderer {

    final float WIDTH = 4.8f;
    final float HEIGHT = 8f;

    OrthographicCamera oCam;
    SpriteBatch batcher;
    WorldGame oWorld;

    public WorldGameRenderer(SpriteBatch batcher, WorldGame oWorld) {
        this.oCam = new OrthographicCamera(WIDTH, HEIGHT);
        // Centring the camera at half the width and height puts (0, 0) at the bottom-left corner,
        // so the background drawn from the origin at WIDTH × HEIGHT fills the view.
        this.oCam.position.set(WIDTH / 2, HEIGHT / 2, 0);
        this.batcher = batcher;
        this.oWorld = oWorld;
    }

    public void render(float delta) {
        oCam.update();
        batcher.setProjectionMatrix(oCam.combined);
        batcher.begin();
        // The background covers the whole view and needs no transparency, so blending is switched
        // off for it.
        batcher.disableBlending();
        drawBackGround(delta);

        batcher.enableBlending();
        drawTuberia(delta);
        drawBird(delta);
        drawChiellini(delta);
        batcher.end();
    }

    private void drawBackGround(float delta) {
        batcher.draw(Assets.fondo, 0, 0, WIDTH, HEIGHT);
    }

    private void drawTuberia(float delta) {
        for (Tuberia actual : oWorld.arrTuberias) {
            // A pipe's position is its centre, so half the pipe size is subtracted to get the
            // drawing corner. TIPO_ABAJO pipes use the tuberiaDown region.
            if (actual.tipo == Tuberia.TIPO_ABAJO)
                batcher.draw(Assets.tuberiaDown, actual.position.x - Tuberia.WIDTH / 2, actual.position.y - Tuberia.HEIGHT / 2, Tuberia.WIDTH, Tuberia.HEIGHT);
            else
                batcher.draw(Assets.tuberiaUp, actual.position.x - Tuberia.WIDTH / 2, actual.position.y - Tuberia.HEIGHT / 2, Tuberia.WIDTH, Tuberia.HEIGHT);
        }
    }

    private void drawBird(float delta) {
        TextureRegion frame;
        Bird oBird = oWorld.oBird;

        // The sign of getVelocidad selects the frame; exactly zero uses the neutral one.
        if (oBird.getVelocidad() < 0) {
            frame = Assets.birddown;
        } else if (oBird.getVelocidad() > 0) {
            frame = Assets.birdup;
        } else {
            frame = Assets.bird;
        }
        // The bird is drawn as a 0.6 × 0.6 square centred on its position, hence the 0.3 offset on
        // each axis.
        batcher.draw(frame, oBird.position.x - 0.3f, oBird.position.y - 0.3f, 0.6f, 0.6f);
    }

    // Draws only the first counter; once it leaves the normal state it is dropped
    private void drawChiellini(float delta) {
        if (oWorld.arrCont.size > 0){
            Contador contador = oWorld.arrCont.get(0);
            if (contador.state== Contador.STATE_NORMAL){
                // Drawing starts one WIDTH left of position.x and spans 5 × WIDTH, so the sprite
                // reaches 4 widths to the right of the counter's position.
                batcher.draw(Assets.chiellini, contador.position.x - Contador.WIDTH, contador.position.y - Contador.HEIGHT / 2f, Contador.WIDTH*5f, Contador.HEIGHT);
            }else {
                // After this removal, the next counter in the list is drawn only from the
                // following frame.
                oWorld.arrCont.removeIndex(0);
            }
        }
    }
}
