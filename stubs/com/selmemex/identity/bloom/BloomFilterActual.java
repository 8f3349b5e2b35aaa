package com.selmemex.identity.bloom;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the separate bloom-filter library (not served by any registry): a plain bloom
 * filter over the given bit array. The number of hash functions follows from the expected input
 * size and the false-positive rate; positions come from double hashing of SHA-256(salt + value).
 */
public class BloomFilterActual {
    private final byte[] bits;
    private final String salt;
    private final int hashCount;

    public BloomFilterActual(byte[] bits, String salt, int inputSize, double accuracy) {
        this.bits = bits;
        this.salt = salt;
        long m = (long) bits.length * 8;
        int k = inputSize > 0 ? (int) Math.round((double) m / inputSize * Math.log(2)) : 0;
        if (k <= 0 && accuracy > 0 && accuracy < 1) {
            k = (int) Math.ceil(-Math.log(accuracy) / Math.log(2));
        }
        this.hashCount = Math.max(1, k);
    }

    /** False means certainly not in the filter; true means probably in it. */
    public boolean exists(String value) {
        if (value == null || bits.length == 0) {
            return false;
        }
        long m = (long) bits.length * 8;
        byte[] digest = digest(salt + value);
        long h1 = toLong(digest, 0);
        long h2 = toLong(digest, 8);
        for (int i = 0; i < hashCount; i++) {
            long bit = Math.floorMod(h1 + i * h2, m);
            if ((bits[(int) (bit >>> 3)] & (1 << (bit & 7))) == 0) {
                return false;
            }
        }
        return true;
    }

    private static byte[] digest(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static long toLong(byte[] bytes, int offset) {
        long result = 0;
        for (int i = 0; i < 8; i++) {
            result = (result << 8) | (bytes[offset + i] & 0xff);
        }
        return result;
    }
}
