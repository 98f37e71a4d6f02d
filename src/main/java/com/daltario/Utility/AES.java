/*
 * Encrypts and decrypts with AES in CBC mode with PKCS5 padding, exchanging ciphertext as Base64
 * text. The String overloads turn their input into bytes in the platform default charset and pass
 * it to the byte[] overloads. Both byte[] overloads reload the IV from Estring before each use, so
 * decByKey reverses encByKey whenever the same key is given.
 */
package com.daltario.Utility;

import android.content.Context;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AES {
    public static Context context;

    static String Estring = "ABCDEFGHABCDEFGH";
    public static byte[] iv;

    public static String encByKey(String key, String data) throws Exception{
        return encByKey(key.getBytes(), data.getBytes());
    }

    public static String encByKey(byte[] key, byte[] data) throws Exception{
        byte[] encrypted = null;
        iv = Estring.getBytes();
        // The key must be 16, 24 or 32 bytes long, or cipher.init throws InvalidKeyException; the
        // 16-character Estring gives the 16-byte IV that CBC requires.
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(iv));
        encrypted = cipher.doFinal(data);
        return Base64.encodeToString(encrypted, Base64.DEFAULT);
    }

    public static String decByKey(String key, String enc) throws Exception{
        byte[] encrypted = Base64.decode(enc, Base64.DEFAULT);
        return decByKey(key.getBytes(), encrypted);
    }

    public static String decByKey(byte[] key, byte[] data) throws Exception{
        String decrypted = null;
        iv = Estring.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(iv));
        byte[] original = cipher.doFinal(data);
        decrypted = new String(original);
        return decrypted;
    }
}
