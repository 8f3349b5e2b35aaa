/*
 * Encrypts and decrypts bytes with an XXTEA-style block cipher over 32-bit little-endian words,
 * with UTF-8 and Base64 (NO_WRAP) wrappers around it. Only encrypt(String, String) and
 * decryptToString(String, String) are public: the first returns raw cipher bytes, and the second
 * expects Base64 text. Both paths pack bytes with toWords, force the key to 16 bytes with padKey
 * and read it as four words, run their rounds through mix, and unpack with toBytes. Input is
 * zero-padded to whole words, so decrypted bytes keep trailing zeros, which the public
 * decryptToString strips.
 */
package com.longtailvideo.jwplayer.utils.crypto;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public final class XxteaCipher {
    /**
     * Added to the round sum once per encryption round; decryption starts from q times this value
     * and subtracts it until the sum wraps back to zero.
     */
    private static final int DELTA = 0x9e3779b9;

    /**
     * Builds the per-word increment from the right neighbour y, the left neighbour z, the running
     * sum and one key word, picked by (p & 3) ^ e, which is always 0 to 3. Encryption adds this
     * value and decryption subtracts it with the same arguments.
     */
    private static int mix(int sum, int y, int z, int p, int e, int[] k) {
        return (((z >>> 5) ^ (y << 2)) + ((y >>> 3) ^ (z << 4))) ^ ((sum ^ y) + (k[p & 3 ^ e] ^ z));
    }

    private static byte[] encrypt(byte[] data, byte[] key) {
        // Empty input comes back as the same array, unencrypted and unpadded.
        if (data.length == 0) {
            return data;
        }

        // Converts an array of bytes into an array of ints.
        int[] e, x;
        x = toWords(data);

        // parse key as 4 32-bit numbers
        int[] k = toWords(padKey(key));

        e = x;
        if (x.length != 0) {
            // A single word is padded to two words before encrypting
            if (x.length <= 1) {
                e = new int[]{x[0], 0};
            }
            // The round count falls as the word count grows, by integer division: n = 2 gives 32
            // rounds, n = 13 gives 10, and any n of 53 or more gives 6.
            int n = e.length, z = e[n - 1], sum = 0, q = 6 + 52 / n, p, y;
            int s;
            while (q-- > 0) {
                sum += DELTA;
                // s takes bits 2 and 3 of the sum, so it is 0 to 3 and, with p, selects the key
                // word inside mix.
                s = sum >>> 2 & 3;
                for (p = 0; p < n; p++) {
                    y = e[(p + 1) % n];
                    // z carries the word just updated forward as the next word's left neighbour,
                    // while y is the not-yet-updated right neighbour; at p = n - 1 it wraps to
                    // e[0], which was already updated this round.
                    z = e[p] = e[p] + mix(sum, y, z, p, s, k);
                }
            }
        }

        return toBytes(e);
    }

    // Encrypt some data.
    private static byte[] encrypt(String data, byte[] key) {
        try {
            return encrypt(data.getBytes("UTF-8"), key);
        } catch (UnsupportedEncodingException ex) {
            return null;
        }
    }

    private static byte[] encrypt(byte[] data, String key) {
        try {
            return encrypt(data, key.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException ex) {
            return null;
        }
    }

    /**
     * Returns raw cipher bytes, not Base64. The three-byte string "abc" fills one word, is padded
     * to two words, and yields 8 bytes.
     */
    public static byte[] encrypt(String data, String key) {
        try {
            return encrypt(data.getBytes("UTF-8"), key.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException ex) {
            return null;
        }
    }

    // Encrypt data and convert it to Base64
    private static String encryptToBase64(byte[] data, byte[] key) {
        // A null from encrypt is passed back as null instead of reaching Base64.
        byte[] encoded = encrypt(data, key);
        if (encoded == null) {
            return null;
        }
        return Base64.encodeToString(encoded, Base64.NO_WRAP);
    }

    private static String encryptToBase64(String data, byte[] key) {
        byte[] encoded = encrypt(data, key);
        if (encoded == null) {
            return null;
        }
        return Base64.encodeToString(encoded, Base64.NO_WRAP);
    }

    private static String encryptToBase64(byte[] data, String key) {
        byte[] encoded = encrypt(data, key);
        if (encoded == null) {
            return null;
        }
        return Base64.encodeToString(encoded, Base64.NO_WRAP);
    }

    private static String encryptToBase64(String data, String key) {
        byte[] encoded = encrypt(data, key);
        if (encoded == null) {
            return null;
        }
        return Base64.encodeToString(encoded, Base64.NO_WRAP);
    }

    // Decrypt some data.
    private static byte[] decrypt(byte[] data, byte[] key) {
        if (data.length == 0) {
            return data;
        }

        // Converts an array of bytes into an array of ints.
        int[] y, x;
        x = toWords(data);

        // parse key as 4 32-bit numbers
        int[] k = toWords(padKey(key));

        if (x.length != 0) {
            y = x;
            // Since DELTA is odd, sum returns to zero only after exactly q subtractions, so
            // decryption runs the same number of rounds as encryption, in reverse. Integer
            // overflow in q * DELTA wraps the same way it did while encryption built the sum up.
            int z, n = y.length, q = 6 + 52 / n, sum = q * DELTA, p, s;
            // e holds the word just restored, which is the right neighbour of the next lower
            // index. At p = n - 1 it is y[0], as restored at the end of the previous round,
            // mirroring the wrap in encrypt.
            int e = y[0];
            while (sum != 0) {
                s = sum >>> 2 & 3;
                for (p = n - 1; p >= 0; p--) {
                    z = y[p > 0 ? p - 1 : n - 1];
                    y[p] = y[p] - mix(sum, e, z, p, s, k);
                    e = y[p];
                }
                sum -= DELTA;
            }
        }

        return toBytes(x);
    }

    // Decrypt some data.
    private static byte[] decrypt(byte[] data, String key) {
        try {
            return decrypt(data, key.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException ex) {
            return null;
        }
    }

    private static byte[] decrypt(String data, byte[] key) {
        return decrypt(Base64.decode(data, Base64.NO_WRAP), key);
    }

    private static byte[] decryptFromBase64(String data, String key) {
        return decrypt(Base64.decode(data, Base64.NO_WRAP), key);
    }

    private static String decryptToString(byte[] data, byte[] key) {
        try {
            byte[] decoded = decrypt(data, key);
            if (decoded == null) {
                return null;
            }
            return new String(decoded, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            return null;
        }
    }

    private static String decryptToString(byte[] data, String key) {
        try {
            byte[] decoded = decrypt(data, key);
            if (decoded == null) {
                return null;
            }
            return new String(decoded, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            return null;
        }
    }

    private static String decryptFromBase64ToString(String data, byte[] key) {
        try {
            byte[] decoded = decrypt(Base64.decode(data, Base64.NO_WRAP), key);
            if (decoded == null) {
                return null;
            }
            return new String(decoded, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            return null;
        }
    }

    /**
     * Malformed Base64 makes Base64.decode throw IllegalArgumentException, which becomes an empty
     * string; null comes back only from the encoding path.
     */
    public static String decryptToString(String data, String key) {
        try {
            byte[] decoded = decrypt(Base64.decode(data, Base64.NO_WRAP), key);
            if (decoded == null) {
                return null;
            }
            // Removes the zero padding added by toWords: "abc" decrypts to "abc" followed by five
            // NUL characters, and this trims them. Any NULs genuinely at the end of the plaintext
            // are lost as well.
            return new String(decoded, "UTF-8").replaceAll("\0+$", "");
        } catch (UnsupportedEncodingException ex) {
            return null;
        } catch (IllegalArgumentException ex) {
            return "";
        }
    }

    /**
     * Runs the same rounds as encrypt directly on words and updates v in place. The single-word
     * case instead returns a new two-word array.
     */
    private static int[] encryptWords(int[] v, int[] k) {
        if (v.length == 0) {
            return v;
        }
        // A single word is padded to two words before encrypting
        if (v.length <= 1) {
            v = new int[]{v[0], 0};
        }
        int length = v.length;
        int z = v[length - 1], sum = 0, q = 6 + 52 / length, y, p;

        while (q-- > 0) {
            sum += DELTA;
            int e = sum >>> 2 & 3;
            for (p = 0; p < length; p++) {
                y = v[(p + 1) % length];
                z = v[p] = v[p] + mix(sum, y, z, p, e, k);
            }
        }
        return v;
    }

    private static int[] decryptWords(int[] v, int[] k) {
        if (v.length == 0) {
            return v;
        }
        int[] y;
        y = v;
        int z;
        int n = y.length;
        int p, q = 6 + 52 / n, sum = q * DELTA;
        int e = y[0];
        while (sum != 0) {
            int s = sum >>> 2 & 3;
            for (p = n - 1; p >= 0; p--) {
                z = y[p > 0 ? p - 1 : n - 1];
                y[p] = y[p] - mix(sum, e, z, p, s, k);
                e = y[p];
            }
            sum -= DELTA;
        }
        return v;
    }

    private static byte[] padKey(byte[] key) {
        // A key of exactly 16 bytes is used as is. Shorter keys are zero-filled, so "abc" becomes
        // those three bytes plus 13 zeros, and longer keys keep only their first 16 bytes.
        if (key.length == 16) {
            return key;
        }
        // Pad or truncate the key if it is not 16 bytes
        byte[] nkey = new byte[16];
        if (key.length < 16) {
            System.arraycopy(key, 0, nkey, 0, key.length);
        } else {
            System.arraycopy(key, 0, nkey, 0, 16);
        }
        return nkey;
    }


    private static int[] toWords(byte[] data) {
        // Rounds the byte count up to whole words, so 5 bytes give 2 words and 8 bytes give 2.
        // Missing bytes in the last word stay zero, and & 0xff stops sign extension from setting
        // high bits.
        int[] words = new int[(data.length & 3) == 0 ? data.length >>> 2 : (data.length >>> 2) + 1];
        for (int i = 0, len = data.length; i < len; i++) {
            // this packs individual bytes into little-endian 32-bit words
            words[i >>> 2] |= (data[i] & 0xff) << ((i & 3) << 3);
        }
        return words;
    }

    private static byte[] toBytes(int[] data) {
        // Converts an array of ints into an array of bytes.
        int ic = data.length << 2, i, m;
        byte bytes[] = new byte[ic];
        for (i = 0; i < ic; i++) {
            m = data[i >>> 2];
            // Takes the low byte first, which reverses the packing done by toWords.
            bytes[i] = (byte) (m >>> ((i & 3) << 3));
        }
        return bytes;
    }
}
