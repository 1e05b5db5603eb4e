/*
 * Loads every shared texture region, sound and the font into static fields in one call to load(),
 * which Juego.create runs before the first screen is shown. The screens and WorldGameRenderer then
 * read these fields directly. All regions come from a single atlas pack, and sounds are loaded as
 * individual files.
 */
package com.vellerel.flappybeat;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Assets {

    public static TextureRegion fondo;
    public static TextureRegion getReady;
    public static TextureRegion gameOver;
    public static TextureRegion tap;
    public static TextureRegion tuberiaDown;
    public static TextureRegion tuberiaUp;
    public static TextureRegion podium;
    public static TextureRegion logro;
    public static TextureRegion sonidoOn;
    public static TextureRegion sonidoOff;
    public static TextureRegion bird;
    public static TextureRegion birddown;
    public static TextureRegion birdup;
    public static TextureRegion chiellini;

    public static   Sound       vuela ;
    public static   Sound       point;
    public static   Sound       choque;
    public static   Sound       click;
    public static BitmapFont font;

    public static void load(){

        // The atlas is only held in a local variable, while the regions keep pointing at its
        // textures. findRegion returns null for a name absent from the pack, so each string must
        // match a region name in atlasMap.pack.
        TextureAtlas mapaAtlas = new TextureAtlas(Gdx.files.internal("data/atlasMap.pack"));
        fondo = mapaAtlas.findRegion("fondo");
        gameOver = mapaAtlas.findRegion("gameOver");
        getReady = mapaAtlas.findRegion("getReady");
        tap = mapaAtlas.findRegion("tap");
        tuberiaDown = mapaAtlas.findRegion("tuberiadown");
        tuberiaUp = mapaAtlas.findRegion("tuberiaup");
        podium = mapaAtlas.findRegion("podium");
        sonidoOn = mapaAtlas.findRegion("soundOn");
        sonidoOff = mapaAtlas.findRegion("soundOff");
        logro = mapaAtlas.findRegion("logro");
        chiellini = mapaAtlas.findRegion("chiellini");
        // GameScreen plays vuela on each tap while running and click on each button press, at the
        // volume stored in preferences.
        vuela = Gdx.audio.newSound(Gdx.files.internal("data/lanzar2.mp3"));
        point = Gdx.audio.newSound(Gdx.files.internal("data/coin.mp3"));
        click = Gdx.audio.newSound(Gdx.files.internal("data/sfx_click.ogg"));
        choque = Gdx.audio.newSound(Gdx.files.internal("data/logo.ogg"));
        // WorldGameRenderer picks one of these three frames from the sign of the bird's velocity:
        // birdup when rising, birddown when falling, bird at zero.
        bird = mapaAtlas.findRegion("bird1");
        birdup= mapaAtlas.findRegion("bird2");
        birddown = mapaAtlas.findRegion("bird3");

        // The default font at four times its scale is used by GameScreen to draw the centred
        // score.
        font = new BitmapFont();
        font.setScale(4);

    }
}
