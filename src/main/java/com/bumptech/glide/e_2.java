package com.bumptech.glide;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The app's callback base and its static helpers.
 */
public class e_2 {

    /** Hex MD5 of the text, used to name cached files. */
    public static String U0(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return String.valueOf(text.hashCode());
        }
    }

    public static void a(Throwable throwable, Throwable suppressed) {
        if (throwable != suppressed) throwable.addSuppressed(suppressed);
    }
}
