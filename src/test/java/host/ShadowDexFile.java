package host;

import dalvik.system.DexFile;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.TreeSet;
import java.util.jar.JarFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host part: on a device ARouter finds its route tables by scanning the app's dex file. Under Robolectric there is
 * none, so this shadow lists the route-table classes of the class path (the app's, made by kapt, and ARouter's own).
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected void __constructor__(File file) {
    }

    @Implementation
    protected void close() {
    }

    @Implementation
    protected Enumeration<String> entries() throws Exception {
        TreeSet<String> names = new TreeSet<>();
        Enumeration<URL> roots = getClass().getClassLoader().getResources(ROUTES);
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if ("file".equals(root.getProtocol())) {
                File[] files = new File(root.toURI()).listFiles();
                for (File file : files == null ? new File[0] : files) {
                    if (file.getName().endsWith(".class")) {
                        names.add(ROUTES.replace('/', '.') + "." + file.getName().replace(".class", ""));
                    }
                }
            } else if ("jar".equals(root.getProtocol())) {
                JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                jar.stream().map(e -> e.getName())
                        .filter(n -> n.startsWith(ROUTES + "/") && n.endsWith(".class"))
                        .forEach(n -> names.add(n.replace('/', '.').replace(".class", "")));
            }
        }
        return Collections.enumeration(names);
    }
}
