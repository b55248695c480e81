/*
 * Returns a new signer for an exact, case-sensitive algorithm name; any other name throws
 * IllegalArgumentException.
 */
package com.telvilia.mobile.platform.member.security.sign

class DefaultSignerFactory : SignerFactory {
    override fun getSigner(signAlgorithm: String): Signer {
        return when (signAlgorithm) {
            // Each call builds a fresh signer instance.
            SHA256withECDSASigner.ALGORITHM -> SHA256withECDSASigner()
            SHA256withRSASigner.ALGORITHM -> SHA256withRSASigner()
            else -> throw IllegalArgumentException("Unsupported algorithm: $signAlgorithm")
        }
    }
}
