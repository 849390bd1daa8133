/*
 * A single Robolectric test that starts AuthorisationActivity, waits until its login field exists
 * and writes the rendered window to a PNG file. The native graphics mode makes drawing produce
 * real pixels. The qualifiers fix the screen size and density, so the image always has the same
 * dimensions.
 */
package com.galnelin;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.galnelin.auth.AuthorisationActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the stand-in backend runs in-process (TestServer), the launcher starts as Android starts it,
 * and the screen is saved to target/screens/start.png. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // setup() drives create, start, resume and makes the window visible, as a normal launch
        // would.
        Activity launcher = Robolectric.buildActivity(AuthorisationActivity.class).setup().get();
        // The login field may only appear after later main-looper messages or network replies, so
        // a single idle would not be enough.
        TestServer.idleUntil(() -> launcher.findViewById(R.id.login) != null);
        // server.url is set by TestServer before the application starts, so it names the server
        // this run used.
        System.out.println("Started against " + System.getProperty("server.url") + ": " + save(launcher, "start"));
    }

    /** Draws the activity's window into target/screens/<name>.png. */
    public static File save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. At 360 by 640 dp with xhdpi's density
        // of 2, that gives 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        // Creates target/screens under the working directory when it is missing.
        out.getParentFile().mkdirs();
        try (OutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument has no effect. The assertion fails the test
            // when compress reports it wrote nothing.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
        }
        return out;
    }
}
