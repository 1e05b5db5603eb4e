/*
 * Base for tests that need Gdx.app, Gdx.gl, Gdx.input and loaded Assets. The class setup runs once
 * per JVM, and the per-test setup resets preferences and input.
 */
package com.vellerel.flappybeat;

import static org.mockito.Mockito.RETURNS_DEFAULTS;
import static org.mockito.Mockito.mock;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import java.nio.IntBuffer;
import org.junit.Before;
import org.junit.BeforeClass;

/**
 * Starts libGDX headless once, with GL20 mocked so that textures, shaders and batches can be
 * built, and loads the assets as Juego.create does. Each test starts with no preferences and no
 * touch.
 */
public abstract class HeadlessTest {

    @BeforeClass
    public static void iniciarGdx() {
        // Gdx.app stays set across test classes, so the mocks and the loaded assets are made only
        // once.
        if (Gdx.app != null) return;
        new HeadlessApplication(new ApplicationAdapter() {});
        // Shaders compile and link, and every int that GL returns, handles included, is 1.
        Gdx.gl = Gdx.gl20 = mock(GL20.class, inv -> {
            String nombre = inv.getMethod().getName();
            if (nombre.equals("glGetShaderiv") || nombre.equals("glGetProgramiv")) {
                // Argument 1 is the queried parameter; the status goes into the IntBuffer at index
                // 0, where the caller reads it.
                int pname = inv.getArgument(1);
                if (pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS)
                    ((IntBuffer) inv.getArgument(2)).put(0, 1);
            }
            return inv.getMethod().getReturnType() == int.class ? 1 : RETURNS_DEFAULTS.answer(inv);
        });
        Assets.load();
    }

    @Before
    public void limpiar() {
        Gdx.app.getPreferences("flappybeat").clear();
        // Flushing writes the cleared state back, so no "sonido", "best" or "connect" survives
        // from an earlier test.
        Gdx.app.getPreferences("flappybeat").flush();
        // A fresh mock for each test: justTouched is false until it is stubbed, and stubbing from
        // earlier tests does not carry over.
        Gdx.input = mock(Input.class);
    }
}
