package com.telvilia.mobile.paybox.foundation.domain.model

import android.util.Base64
import java.math.BigInteger
import java.security.KeyFactory
import java.security.spec.MGF1ParameterSpec
import java.security.spec.RSAPublicKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

/**
 * PIN 해시 조합 → RSA 공개키 암호화 → Base64 반환
 *
 * Android Keystore 사용하지 않음.
 *
 * Cipher 알고리즘: RSA/ECB/OAEPWithSHA-256AndMGF1Padding.
 */
object PinEncryptor {

    private const val KEY_ALGORITHM = "RSA"
    private const val RSA_TRANSFORMATION = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding"

    /**
     * @param pinHashes    이어 붙일 PIN 해시 문자열 목록
     * @param modulus      RSA 공개키 modulus (Base64)
     * @param exponent     RSA 공개키 exponent (Base64)
     * @return             암호화된 PIN (Base64)
     */
    fun encrypt(pinHashes: List<String>, modulus: String, exponent: String): String {
        // OAEP with SHA-256 accepts at most key bytes minus 66, e.g. 190 bytes for a 2048-bit key;
        // longer joined hashes fail in doFinal.
        val payload = pinHashes.joinToString(separator = "")

        val modulusBytes = Base64.decode(modulus, Base64.DEFAULT)
        val exponentBytes = Base64.decode(exponent, Base64.DEFAULT)

        // Signum 1 reads the decoded bytes as unsigned, so a modulus with its top bit set stays
        // positive.
        val publicKey = KeyFactory.getInstance(KEY_ALGORITHM).generatePublic(
            RSAPublicKeySpec(BigInteger(1, modulusBytes), BigInteger(1, exponentBytes))
        )

        val cipher = Cipher.getInstance(RSA_TRANSFORMATION)
        // This pins MGF1 to SHA-256 too; given only the transformation name, some providers
        // default MGF1 to SHA-1.
        val oaepSpec = OAEPParameterSpec(
            "SHA-256",
            "MGF1",
            MGF1ParameterSpec.SHA256,
            PSource.PSpecified.DEFAULT
        )
        cipher.init(Cipher.ENCRYPT_MODE, publicKey, oaepSpec)
        return Base64.encodeToString(cipher.doFinal(payload.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

}
