/*
 * Encrypts a string for a request field and returns Base64 text. Each call builds a new Cipher, so
 * the static method keeps no state between calls.
 */
package com.bellatro.agent.encrypt;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求字段加密：AES-256/CBC/PKCS5Padding，结果 Base64；服务端用同一密钥解密
 */
public class AES256Cipher {

    private static final String SECRET_KEY = "bellatroAgent2016SecretKey256bit";

    private static final byte[] IV = "bellatroAgentIv1".getBytes();

    public static String AES_Encode(String str) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // init throws unless the key bytes are 16, 24 or 32 long and the IV is exactly 16 bytes.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(SECRET_KEY.getBytes("UTF-8"), "AES"), new IvParameterSpec(IV));
        // Base64.NO_WRAP keeps the output on one line, with no line breaks inserted.
        return Base64.encodeToString(cipher.doFinal(str.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
