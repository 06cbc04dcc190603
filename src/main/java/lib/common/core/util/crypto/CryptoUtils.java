/*
 * encrypt turns text into Base64 of its UTF-8 bytes on a single line and decrypt reverses that, so
 * decrypt(encrypt(s)) gives s back.
 */
package lib.common.core.util.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Wraps request and response bodies for the wire: the body converters send encrypt's text and
 * read decrypt's text back.
 */
public class CryptoUtils {

    public static String encrypt(String plain) {
        return Base64.encodeToString(plain.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decrypt(String cipher) {
        // Base64.decode throws IllegalArgumentException on text that is not valid Base64.
        return new String(Base64.decode(cipher, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
