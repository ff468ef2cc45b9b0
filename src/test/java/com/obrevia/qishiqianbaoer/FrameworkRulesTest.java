/*
 * Under Robolectric, these tests pin down framework behaviour the start path depends on: config
 * decryption against the stub server's encryption, the double-tap guard, the manifest-driven
 * backend domain, the skin colour fallback and error delivery to observer listeners. Two kinds of
 * static state are shared with other test classes: ClickDelayedUtil.lastClickTime and Env's
 * singleton. The tests reset both, and the Env test restores the DEV setup in a finally block so
 * later tests still reach the stub server on port 9411.
 */
package com.obrevia.qishiqianbaoer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import com.telnolio.member.theme.ConfigThemeKt;
import com.veldatec.creditmaster.framework.config.Env;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.AESOperator;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;

import java.io.IOException;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ConfigCrypto;

/** The rules the start path rests on. */
@RunWith(RobolectricTestRunner.class)
public class FrameworkRulesTest {

    @Test
    public void decryptsWhatTheServerEncrypts() {
        // The value holds non-ASCII text, so the round trip also covers multibyte characters, not
        // only ASCII.
        String json = "{\"umengAndroid\":\"友盟key\",\"easemobOrg\":\"qsqb\"}";
        assertEquals(json, AESOperator.decrypt(ConfigCrypto.encrypt(json)));
        // Dropping the first four characters of the ciphertext must make decrypt return null
        // rather than throw or return other text.
        assertNull(AESOperator.decrypt(ConfigCrypto.encrypt(json).substring(4)));
    }

    @Test
    public void secondClickWithinTheIntervalIsDropped() throws Exception {
        // lastClickTime is static and shared by every caller, so zeroing it makes the next call
        // look long after the last tap.
        ClickDelayedUtil.lastClickTime = 0L;
        assertTrue(ClickDelayedUtil.isFastClick());
        // Called straight after the accepted call above, this one falls inside the interval and is
        // refused.
        assertFalse(ClickDelayedUtil.noDoubleClick(null));
        // Moving the stored time one second back puts the last tap outside the interval, so the
        // interval is at most 1000 ms here.
        ClickDelayedUtil.lastClickTime -= 1000;
        assertTrue(ClickDelayedUtil.noDoubleClick(null));
    }

    @Test
    public void envPicksTheDomainFromTheManifest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The test manifest sets ENV to DEV with DEV_DOMAIN at the stub server, the same values
        // the finally block restores.
        assertEquals("http://127.0.0.1:9411", Env.getDomain());
        Bundle metaData = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        // Env caches a static instance; nulling it by reflection forces getInstance to read the
        // metadata again.
        Field instance = Env.class.getDeclaredField("instance");
        instance.setAccessible(true);
        try {
            metaData.putString("ENV", "PRODUCT");
            instance.set(null, null);
            // Before getInstance rebuilds the singleton, getDomain returns an empty string, so
            // getDomain does not create the instance itself.
            assertEquals("", Env.getDomain());
            Env.getInstance(app);
            assertEquals("https://api.product.example", Env.getDomain());
            // An ENV value that is neither DEV nor PRODUCT, with DEV_DOMAIN removed, yields a
            // third, fixed domain.
            metaData.putString("ENV", "NULL");
            metaData.remove("DEV_DOMAIN");
            instance.set(null, null);
            Env.getInstance(app);
            assertEquals("http://203.0.113.10:9411", Env.getDomain());
        } finally {
            metaData.putString("ENV", "DEV");
            metaData.putString("DEV_DOMAIN", "http://127.0.0.1:9411");
            instance.set(null, null);
            Env.getInstance(app);
        }
    }

    @Test
    public void malformedSkinColourFallsBackToTheDefaultBlue() {
        // The six hex digits come without a leading hash; the expected value is the opaque default
        // blue, alpha 0xFF over 0087FF.
        assertEquals(0xFF0087FF, ConfigThemeKt.getParseColor("0087FF"));
    }

    @Test
    public void failedRequestReachesTheListenersOnError() {
        // Index 0 marks onNext and index 1 marks onError; an array lets the anonymous class write
        // to them.
        boolean[] seen = new boolean[2];
        ProgressObserver<String> observer = new ProgressObserver<>(new ObserverListener<String>() {
            @Override
            public void onNext(String s) {
                seen[0] = true;
            }

            @Override
            protected void onError() {
                seen[1] = true;
            }
        }, RuntimeEnvironment.getApplication(), false);
        // Calling onError directly with an IOException stands for a refused connection, so no
        // network is needed.
        observer.onError(new IOException("refused"));
        assertFalse(seen[0]);
        assertTrue(seen[1]);
    }
}
