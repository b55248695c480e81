/*
 * Encrypts text with an RSA public key built from hex modulus and exponent strings, and returns
 * the ciphertext as hex. encrypt takes its cipher transformation name from decode and gets its key
 * from createPublicKey, whose key factory algorithm name comes from RocketpayConstants.decode. It
 * then passes the cipher output to toHex. The two decode methods use the same XOR scheme with
 * different key pairs, so a string must go through the decode of the class it was encoded for.
 */
package com.telvilia.mobile.rocketpay.util;

import com.telvilia.mobile.rocketpay.common.RocketpayConstants;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class CipherUtil {

    CipherUtil() {
    }

    private static String toHex(byte[] abyte) {
        StringBuffer hex = new StringBuffer();

        for (int i = 0; i < abyte.length; i++) {
            if ((abyte[i] & 0xff) < 0x10) {
                hex.append(decode(""));
            }

            // Masking with 0xff reads each signed byte as 0 to 255, so byte -1 becomes 255 and
            // prints as ff.
            hex.append(Long.toString(abyte[i] & 0xff, 16));
        }

        return hex.toString();
    }

    private static Key createPublicKey(String modulus, String exponent) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Both strings are parsed as base 16, and a non-hex character makes BigInteger throw
        // NumberFormatException.
        RSAPublicKeySpec publicKeySpec = new RSAPublicKeySpec(new BigInteger(modulus, 16), new BigInteger(exponent, 16));
        KeyFactory keyFactory = KeyFactory.getInstance(RocketpayConstants.decode(""));
        return keyFactory.generatePublic(publicKeySpec);
    }

    /**
     * Encrypts the text with the public key built from the hex modulus and exponent
     * and returns the result as a hex string.
     */
    public static String encrypt(String modulus, String exponent, String clearText) throws NoSuchPaddingException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, InvalidKeyException {
        Cipher cipher = Cipher.getInstance(decode(""));
        Key key = createPublicKey(modulus, exponent);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // getBytes uses the platform default charset, so for non-ASCII text the encrypted bytes
        // depend on that charset.
        return toHex(cipher.doFinal(clearText.getBytes()));
    }

    /**
     * Decodes an obfuscated string: each char is XOR-ed in place, alternating two keys
     * starting from the last char.
     */
    public static String decode(String data) {
        char[] chars = new char[data.length()];
        int j = 0;
        for (int i = data.length() - 1; i >= 0; i--, j = 1 - j) {
            // The key is chosen by distance from the end: for a three-char input, indices 2, 1 and
            // 0 get 0x52, 0x3a and 0x52. Running decode twice restores the input, because XOR with
            // the same key undoes itself.
            chars[i] = (char) (data.charAt(i) ^ (j == 0 ? 0x52 : 0x3a));
        }
        return new String(chars);
    }
}
