/*
 * Produces RSA-PSS signatures with SHA-256 over UTF-8 text, either in one step from a private key
 * or by reusing a Signature already prepared by init.
 */
package com.telvilia.mobile.platform.member.security.sign

import java.security.InvalidKeyException
import java.security.PrivateKey
import java.security.Signature

class SHA256withRSASigner: Signer {
    companion object {
        /**
         * The PSS name fits keys limited to PSS padding and a SHA-256 digest, as
         * RSAKeySpecStrategy generates them.
         */
        const val ALGORITHM = "SHA256withRSA/PSS"
    }
    
    @Throws(InvalidKeyException::class)
    override fun init(privateKey: PrivateKey): Signature {
        return Signature.getInstance(ALGORITHM).apply {
            initSign(privateKey)
        }
    }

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
