/*
 * Draws LoginActivity's decor view into an ARGB_8888 bitmap, writes it as nannyservice-start.png
 * in the temp directory and prints the path. Native graphics mode makes drawing produce real
 * pixels, which the final check needs. That check samples every fourth pixel in each direction and
 * fails if all of them match the top-left one.
 */
package net.garsavel.nannyservicewx;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import net.garsavel.nannyservicewx.Moudel.User.ui.view.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: starts the server stand-in, launches the launcher activity and saves its first screen as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreenTest {

    @Test
    public void showsTheFirstScreen() throws Exception {
        TestServer.reset();
        View root = Robolectric.buildActivity(LoginActivity.class).setup().get().getWindow().getDecorView();
        // The bitmap is sized to the decor view as laid out by setup.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("java.io.tmpdir"), "nannyservice-start.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // compress returns false if the PNG could not be written, which fails the test.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("Start screen: " + png.getAbsolutePath());
        boolean varied = false;
        // Stepping by 4 in both directions samples one pixel in sixteen; both loops stop at the
        // first pixel that differs from the one at (0,0).
        for (int y = 0; y < bitmap.getHeight() && !varied; y += 4) {
            for (int x = 0; x < bitmap.getWidth() && !varied; x += 4) {
                varied = bitmap.getPixel(x, y) != bitmap.getPixel(0, 0);
            }
        }
        assertTrue("the screen is blank", varied);
    }
}
