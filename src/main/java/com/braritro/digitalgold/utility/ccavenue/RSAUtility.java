/*
 * Encrypts the CCAvenue request parameters with the RSA public key getCCAvenueRSA returns
 * (Base64 of an X.509 key), so only the server holding the private key can read them.
 */
package com.braritro.digitalgold.utility.ccavenue;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtility {

    // RSA/ECB/PKCS1Padding of the UTF-8 text, returned as Base64 on one line.
    public static String encrypt(String plainText, String key) throws Exception {
        PublicKey publicKey = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(key.trim(), Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return Base64.encodeToString(cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
