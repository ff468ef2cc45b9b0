package host;

import android.graphics.BitmapFactory;

import com.obrevia.qishiqianbaoer.app.LaunchApp;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;

/**
 * Host part: the manifest's LaunchApp, after a first native bitmap decode on the main thread, plus a reset after each
 * test of the state ARouter keeps in statics, so the next test's Application initialises it again as a new process
 * would.
 */
public class TestApp extends LaunchApp implements TestLifecycleApplication {

    /**
     * Robolectric's native graphics runtime sets up its JNI class constants on the first decode from a file
     * descriptor; done first on a background thread (Glide decoding LaunchApp's skin preload), that aborts the JVM.
     * So the host makes that first decode here, on the main thread, before the app starts.
     */
    @Override
    public void onCreate() {
        try (FileInputStream empty = new FileInputStream("/dev/null")) {
            BitmapFactory.decodeFileDescriptor(empty.getFD());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        try {
            for (String name : new String[]{"com.alibaba.android.arouter.launcher.ARouter",
                    "com.alibaba.android.arouter.launcher._ARouter"}) {
                Field hasInit = Class.forName(name).getDeclaredField("hasInit");
                hasInit.setAccessible(true);
                hasInit.set(null, false);
            }
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
