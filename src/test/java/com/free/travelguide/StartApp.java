/*
 * Runs the app under Robolectric as a launch rather than a check. For each launcher activity the
 * package manager resolves, it builds the activity. It then drains the paused AsyncTask executor
 * and the main looper so feed results reach the screen. It prints every visible TextView's text in
 * view-tree order and renders the decor view into a PNG. FeedServer must be installed and the
 * executor overridden before any activity starts; otherwise the app's network work would run
 * outside the test's control.
 */
package com.free.travelguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.FileOutputStream;

/**
 * The app's start in Robolectric, its host here; no test, so the default test run leaves it out.
 * Launches each launcher activity of the manifest with the feed stand-in serving stubs/feed.xml
 * (or the file that -Dfeed names), prints the text each screen shows and saves it as target/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Keeps a -Dfeed value given on the command line and otherwise defaults to the stub file,
        // so FeedServer always has a property to read.
        System.setProperty("feed", System.getProperty("feed", "stubs/feed.xml"));
        FeedServer.install();
        PausedExecutorService executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.free.travelguide");
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0)) {
            Class<? extends Activity> screen = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // Runs the queued background tasks first; their results are posted to the main thread,
            // and idling the looper then delivers them.
            executor.runAll();
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            System.out.println("== " + screen.getSimpleName());
            print(root);
            // The bitmap matches the decor view's laid-out size; for PNG the quality value 100 is
            // ignored because the format is lossless.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream png = new FileOutputStream("target/" + screen.getSimpleName() + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
        }
    }

    private static void print(View view) {
        // isShown also checks ancestors' visibility, so hidden text is skipped. Non-text groups
        // are recursed into child by child.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
