/*
 * Converts strings to AES-CBC ciphertext and back using fixed UTF-8 key and IV constants, with
 * helpers that turn bytes into lowercase hex and back. Callers encrypt and then hex-encode; the
 * reverse path is hex-decode and then decrypt.
 */
package com.beldara.twgame.sdk.internal;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {

    public static final String secretKey = "AES_KEY_16_BYTES";
    public static final String iv = "AES_IV__16_BYTES";

    /**
     * A new Cipher is built on each call with the same key and IV, so equal input always gives
     * equal output. Any exception during setup or encryption is caught, and the method returns
     * null.
     */
    public static byte[] encryptAes(String content) {

        try {
            IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes("UTF-8"));
            SecretKeySpec keySpec = new SecretKeySpec(secretKey.getBytes("UTF-8"), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);

            return cipher.doFinal(content.getBytes("UTF-8"));
        } catch (Exception e) {

            return null;
        }
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder hexSb = new StringBuilder();

        for (byte b : bytes) {
            // Masking with 0xFF maps a signed byte into 0–255, and one-digit results get a leading
            // zero: -1 gives "ff" and 10 gives "0a", so the output is twice the input length.
            String hex = Integer.toHexString(b & 0xFF);

            if (hex.length() < 2) {
                hexSb.append(0);
            }

            hexSb.append(hex);
        }

        return hexSb.toString();
    }

    /**
     * Reverses encryptAes with the same key and IV; bad padding or any other failure returns null
     * instead of throwing.
     */
    public static String decryptAes(byte[] encrypted) {

        try {
            IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes("UTF-8"));
            SecretKeySpec keySpec = new SecretKeySpec(secretKey.getBytes("UTF-8"), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);

            return new String(cipher.doFinal(encrypted), "UTF-8");
        } catch (Exception e) {

            return null;
        }
    }

    public static byte[] hexToBytes(String hexString) {
        int len = hexString.length() / 2;
        byte[] bytes = new byte[len];

        for (int i = 0; i < len; ++i) {
            int startIndex = i * 2;
            String hex = hexString.substring(startIndex, startIndex + 2);
            // Two characters make one byte, so an odd trailing character is dropped: "0aff" gives
            // {10, -1}, because 255 narrows to -1. A non-hex pair throws NumberFormatException.
            bytes[i] = Integer.valueOf(hex, 16).byteValue();
        }

        return bytes;
    }
}
