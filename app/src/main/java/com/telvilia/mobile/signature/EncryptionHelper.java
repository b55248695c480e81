/*
 * Provides the steps that seal a payload: generate an ephemeral P-256 key pair, parse a peer
 * public key from Base64 X.509 bytes, run ECDH and hash the result with SHA-256, then encrypt with
 * AES-GCM under that 32-byte hash. All methods are static and keep no state. Failures surface as
 * thrown JCA exceptions.
 */
package com.telvilia.mobile.signature;

import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyAgreement;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptionHelper {

    public static byte[] encryptAesGcm(byte[] key, byte[] iv, byte[] payload) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        final SecretKey secretKey = new SecretKeySpec(key, "AES");
        // The tag is 128 bits and doFinal appends it, so the output is the payload length plus 16
        // bytes; a 20-byte payload becomes 36 bytes. The key must be 16, 24 or 32 bytes, or init
        // throws InvalidKeyException.
        final GCMParameterSpec spec = new GCMParameterSpec(128, iv);

        cipher.init(Cipher.ENCRYPT_MODE, secretKey, spec);
        return cipher.doFinal(payload);
    }

    public static PublicKey decodePublicKey(String base64PubKey) throws NoSuchAlgorithmException, InvalidKeySpecException {
        final byte[] decoded = Base64.decode(base64PubKey, Base64.NO_WRAP);
        // The input must be a Base64 X.509 SubjectPublicKeyInfo for an EC key. Malformed Base64
        // throws IllegalArgumentException, and a bad key spec throws InvalidKeySpecException.
        final X509EncodedKeySpec spec = new X509EncodedKeySpec(decoded);
        final KeyFactory keyFactory = KeyFactory.getInstance("EC");
        return keyFactory.generatePublic(spec);
    }

    public static byte[] deriveSharedSecret(PrivateKey privateKey, PublicKey publicKey) throws InvalidKeyException, NoSuchAlgorithmException {
        final KeyAgreement ka = KeyAgreement.getInstance("ECDH");
        ka.init(privateKey);
        ka.doPhase(publicKey, true);

        final byte[] sharedSecret = ka.generateSecret();
        final MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
        // Hashing the raw ECDH secret always yields 32 bytes, which is a valid AES-256 key length
        // for encryptAesGcm.
        return sha256.digest(sharedSecret);
    }

    public static String encodePublicKey(PublicKey publicKey) {
        // getEncoded gives the X.509 form, which is the same form decodePublicKey accepts.
        return Base64.encodeToString(publicKey.getEncoded(), Base64.NO_WRAP);
    }

    public static KeyPair generateKeyPair() throws InvalidAlgorithmParameterException, NoSuchAlgorithmException {
        final KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance("EC");
        final ECGenParameterSpec ecParamSpec = new ECGenParameterSpec("secp256r1");

        keyPairGen.initialize(ecParamSpec);
        return keyPairGen.generateKeyPair();
    }
}
