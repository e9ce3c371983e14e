/*
 * Renders the launched screen to a PNG file so it can be looked at outside the tests; it asserts
 * nothing and fails only if launching, drawing or writing fails. NATIVE graphics mode makes Canvas
 * drawing produce real pixels, and the target directory must already exist or the FileOutputStream
 * constructor throws.
 */
package com.galvorix.danang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The app's start: launches Act_main as the launcher does and saves the screen to target/act_main.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowScreen {

    @Test
    public void saveScreen() throws Exception {
        Activity activity = LaunchTest.launch();
        // Idling runs any posted work so the decor view has its final size before it is measured.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // The size comes from the laid-out decor view; a width or height of zero would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/act_main.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
