/*
 * Hashes a password one way into the 32-character lower-case hex MD5 that is sent in its place.
 */
package app.core.base.common.encrypt;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Encodes a password as the lower-case hex MD5 of its UTF-8 bytes before it is sent.
 */
public class PasswordEncoder {

    public static String encode(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
            // Signum 1 reads the digest as a positive number. The zero padding keeps all 32 digits
            // when the leading bytes are small: a digest starting 0x0a prints as "0a…" rather than
            // "a…".
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
