/*
 * A Robolectric test that resolves the package's launcher activity, then builds each activity
 * through setup and visible and polls for the next one it starts. When an activity starts nothing
 * within the polling limit, that activity's decor view is drawn into a bitmap and saved as a file.
 * The server is stopped in the finally block whether the chain succeeds or throws.
 */
package com.renrorel.cartoon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import stub.server.StubServer;

/**
 * The start example: runs the server stand-in, launches the manifest's LAUNCHER activity under
 * Robolectric, follows each activity it starts until one starts nothing more, prints their names
 * and writes a PNG of the last screen to target/screen.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(launch, 0);
            // found.get(0) throws when no launcher activity matches; setClassName changes launch
            // itself, so intent and launch are the same object.
            Intent intent = launch.setClassName(launch.getPackage(), found.get(0).activityInfo.name);
            Activity activity = null;
            while (intent != null) {
                // Each followed intent must name an explicit component that is an Activity
                // subclass; otherwise asSubclass throws ClassCastException.
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                System.out.println("started " + cls.getName());
                activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
                // Cleared so the outer loop ends unless polling finds a new start.
                intent = null;
                // At most 100 rounds of 50 ms looper time plus a 50 ms sleep, about 5 s of each,
                // before giving up on this activity.
                for (int i = 0; i < 100 && intent == null; i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); // the clock moves as the wait does, so frames are drawn
                    intent = shadowOf(activity).getNextStartedActivity();
                    if (intent == null) Thread.sleep(50);
                }
            }
            // The launch intent is non-null, so the loop runs at least once and activity is set
            // here.
            View root = activity.getWindow().getDecorView();
            // The qualifiers give a 360×640 dp xhdpi screen, which at two pixels per dp is
            // 720×1280.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/screen.png");
            // The target directory must already exist, or FileOutputStream throws.
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("showing " + activity.getClass().getName() + "; screen written to " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
