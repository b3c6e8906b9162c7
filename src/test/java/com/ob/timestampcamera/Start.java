package com.ob.timestampcamera;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.ob.timestampcamera.main.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would, with Robolectric as the host: OBApplication, then MainActivity
 * (or the activity named by -Dstart.activity), the main looper left to run, a PNG of the window
 * of the activity in front written to target/start.png and the log printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
public class Start {
    /**
     * Runs this class through JUnit so Robolectric sets up the environment. Prints each failure's
     * trace and exits with 0 only on success.
     */
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(Start.class);
        for (Failure f : r.getFailures()) System.out.println("FAILED: " + f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void run() throws Exception {
        // Sends the app's log to standard output.
        ShadowLog.stream = System.out;
        Application app = Device.setUp();
        // The phone's gallery holds one photo before the app starts.
        MediaStore.Images.Media.insertImage(app.getContentResolver(), "src/test/resources/gallery-photo.jpg", "gallery-photo", null);
        String name = System.getProperty("start.activity", MainActivity.class.getName());
        Intent intent = new Intent(app, Class.forName(name));
        // -Dstart.extra.KEY=VALUE passes a string extra, as `am start --es KEY VALUE` does.
        for (String key : System.getProperties().stringPropertyNames()) {
            // "start.extra." is 12 characters long, so the rest of the property name is the
            // extra's key.
            if (key.startsWith("start.extra.")) intent.putExtra(key.substring(12), System.getProperty(key));
        }
        Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
        stack.push(Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), intent).setup());
        // The fix comes after the first activity is set up, and settle then lets the looper
        // deliver it.
        Device.fix(Device.LATITUDE, Device.LONGITUDE);
        settle();
        // -Dstart.click=id1,id2 taps those views in turn (parent:child for a view inside another);
        // an activity a tap starts comes to the front, and one that finishes goes back to the last
        // one that is not finishing.
        for (String path : System.getProperty("start.click", "").split(",")) {
            // An unset property splits to one empty string, which is skipped.
            if (path.isEmpty()) continue;
            View view = stack.peek().get().getWindow().getDecorView();
            // Each id is resolved in the app's package and searched for inside the view found for
            // the id before it.
            for (String id : path.split(":")) view = view.findViewById(app.getResources().getIdentifier(id, "id", app.getPackageName()));
            view.performClick();
            settle();
            // getNextStartedActivity takes the intent off Robolectric's list, so each started
            // activity is handled only once.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                // The front activity is paused and stopped before the new one comes up, as on a
                // device.
                stack.peek().pause().stop();
                stack.push(Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup());
            } else if (stack.size() > 1 && stack.peek().get().isFinishing()) {
                stack.pop().pause().stop().destroy();
                // As back on a phone, skip the stopped activities below that finished too.
                while (stack.size() > 1 && stack.peek().get().isFinishing()) stack.pop().destroy();
                // The activity now in front was stopped, so it restarts and then resumes.
                stack.peek().restart().resume();
            }
            settle();
        }
        Activity activity = stack.peek().get();
        View root = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size. A zero width or height would make createBitmap
        // throw.
        Bitmap png = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(png));
        File out = new File("target/start.png");
        try (FileOutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            png.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("start: " + activity.getClass().getName() + " window written to " + out.getAbsolutePath());
    }

    /** Lets the main looper and the app's worker threads run for three seconds. */
    private static void settle() throws InterruptedException {
        // 30 rounds of 100 ms is three seconds on the looper's clock. The 20 ms real sleeps let
        // worker threads post back.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
