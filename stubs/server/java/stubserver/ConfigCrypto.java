// Stand-in for the app's backend server: encrypts the config values that the app's
// AESOperator.decrypt reverses (AES/CBC/PKCS5Padding, fixed key and IV, Base64 text).
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class ConfigCrypto {
    private static final byte[] KEY = "Qsqb2020AppCfgK1".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "Qsqb2020AppCfgIv".getBytes(StandardCharsets.UTF_8);

    private ConfigCrypto() {
    }

    public static String encrypt(String plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
