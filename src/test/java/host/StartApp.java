/*
 * Runs the app once for a person to watch, as a single JUnit method under Robolectric at a 360×640
 * dp, xhdpi screen. The backend hook runs before run(), which builds SplashActivity from a
 * launcher intent. run() then moves the paused main looper's clock forward in steps and prints the
 * backend config that arrived. It captures the splash screen, then builds and captures whatever
 * screen the app asked for next. show() and collect() share no state: collect() gathers the
 * visible texts that show() prints beside the PNG it writes.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrevia.qishiqianbaoer.TestBackend;
import com.obrevia.qishiqianbaoer.ui.SplashActivity;
import com.veldatec.creditmaster.framework.model.ServiceConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (README): starts the stub backend, lets Robolectric create the manifest's Application, opens
 * the launcher screen as a launcher would, runs the app's clock, and for each screen prints its visible texts,
 * writes a PNG to target/screenshots and opens the screen that comes next. Not a test: surefire runs it only
 * when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @BeforeClass
    public static void backend() {
        // Calling TestBackend.server() here brings the stub up before the app's first request, and
        // prints its URL.
        System.out.println("stub backend at " + TestBackend.server().url());
    }

    @Test
    public void run() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() takes the splash through create, start and resume before any of its timers run.
        Activity screen = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // The config request of LaunchApp and the splash countdown run on the app's own clock.
        Thread.sleep(1000);
        idle(Duration.ofMillis(1500));
        ServiceConfig config = ServiceConfig.Companion.getInstance();
        // Either part of the config may still be null if the backend's answer has not been
        // applied, so each is checked before it is read.
        System.out.println("config from the backend: app " + (config.getSubjectConfig() == null ? null
                : config.getSubjectConfig().getAppName()) + ", upload server " + (config.getUploadConfig() == null ? null
                : config.getUploadConfig().getUploadServer()));
        show(screen, "splash");
        // Six more seconds of looper time let the splash countdown end and ask for its next
        // screen.
        idle(Duration.ofSeconds(6));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("next screen: " + (next == null ? "none" : next.getComponent().getClassName()));
        if (next != null) {
            // asSubclass throws ClassCastException if the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
            idle(Duration.ofMillis(500));
            show(screen, type.getSimpleName());
        }
    }

    /**
     * idleFor advances the main looper's clock by the given time and runs every task that falls
     * due in it.
     */
    private static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private static void show(Activity activity, String name) throws Exception {
        // The decor view includes the window frame, so the texts and the picture cover the whole
        // window.
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("screen " + activity.getClass().getName() + " shows: " + texts
                + (ShadowToast.getTextOfLatestToast() == null ? "" : ", toast: " + ShadowToast.getTextOfLatestToast()));
        // At 360 dp wide and xhdpi (2×), the screen is 720×1280 px.
        int w = root.getResources().getDisplayMetrics().widthPixels;
        int h = root.getResources().getDisplayMetrics().heightPixels;
        // The tree is measured and laid out again at that size, so the drawing does not depend on
        // an earlier layout pass.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + name + ".png");
        // mkdirs creates target/screenshots on the first run and does nothing once it exists.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 does not change the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + file.getPath());
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not shown is skipped together with all its children.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out; the walk is depth-first, so texts come in view-tree order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
