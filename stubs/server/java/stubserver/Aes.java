// Part of the backend stand-in (see StubServer): decodes the request fields that the app encodes
// with com.bellatro.agent.encrypt.AES256Cipher (same key and IV).
package stubserver;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class Aes {
    private static final byte[] KEY = "bellatroAgent2016SecretKey256bit".getBytes();
    private static final byte[] IV = "bellatroAgentIv1".getBytes();

    static String decode(String base64) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return new String(cipher.doFinal(Base64.getDecoder().decode(base64.trim())), "UTF-8");
    }
}
