/*
 * Static helpers that encrypt and decrypt strings with a key through one shared
 * AES/ECB/PKCS5Padding handler; encrypt logs any failure and returns null, while decrypt passes
 * the call straight through.
 */
package com.jalnorio.wtylivekit.liveplayer.utils.aes;

public class AESUtils {

    static AesEncryptHandleImpl aesEncrypt = new AesEncryptHandleImpl("AES/ECB/PKCS5Padding");

    public static String encrypt(String content, String key) {
        String result = null;
        try {
            result = aesEncrypt.encrypt(content, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String decrypt(String content, String key) {
        return aesEncrypt.decrypt(content, key);
    }

    public static void main(String[] args) {
    }

}
