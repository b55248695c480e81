/*
 * Produces SHA-256 ECDSA signatures over UTF-8 text, either in one step from a private key or by
 * reusing a Signature already prepared by init.
 */
package com.telvilia.mobile.platform.member.security.sign

import java.security.InvalidKeyException
import java.security.PrivateKey
import java.security.Signature

class SHA256withECDSASigner: Signer {

    companion object {
        const val ALGORITHM = "SHA256withECDSA"
    }

    @Throws(InvalidKeyException::class)
    override fun init(privateKey: PrivateKey): Signature {
        return Signature.getInstance(ALGORITHM).apply {
            initSign(privateKey)
        }
    }

    /**
     * The Signature must already be in sign mode from init; sign() resets it afterwards, so the
     * same object can sign again.
     */
    override fun sign(signature: Signature, data: String): ByteArray {
        signature.update(data.toByteArray(Charsets.UTF_8))
        return signature.sign()
    }

    override fun sign(privateKey: PrivateKey, data: String): ByteArray {
        val signature = init(privateKey)
        signature.update(data.toByteArray(Charsets.UTF_8))
        return signature.sign()
    }
}
