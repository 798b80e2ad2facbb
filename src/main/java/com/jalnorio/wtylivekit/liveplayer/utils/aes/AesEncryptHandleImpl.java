/*
 * Encrypts and decrypts text with AES under a caller-chosen cipher transformation. Ciphertext
 * travels as unwrapped Base64 and plaintext as UTF-8. Both directions build a fresh Cipher keyed
 * with the key's UTF-8 bytes.
 */
package com.jalnorio.wtylivekit.liveplayer.utils.aes;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptHandleImpl {

    private final String mTransformation;

    public AesEncryptHandleImpl(String transformation) {
        mTransformation = transformation;
    }

    public String encrypt(String content, String key) throws Exception {
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(content.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    public String decrypt(String content, String key) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(content, Base64.NO_WRAP)), "UTF-8");
        } catch (Exception e) {
            // Any failure, such as a wrong key, bad padding or invalid Base64, yields null,
            // whereas encrypt lets its exceptions through.
            return null;
        }
    }

    private Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(mTransformation);
        // The key's UTF-8 length must be 16, 24 or 32 bytes, or init throws.
        cipher.init(mode, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
        return cipher;
    }
}
