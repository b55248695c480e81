/*
 * Reads and deletes Android Keystore entries by alias, loading a fresh KeyStore instance on each
 * call and discarding every exception.
 */
package com.telvilia.mobile.platform.member.biometric.data

import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey

class AndroidKeyStore : KeyStoreWrapper {

    override fun deleteKey(keyAlias: String) {
        // Any exception is dropped, so callers get no signal that deletion failed.
        runCatching {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            keyStore.deleteEntry(keyAlias)
        }
    }

    override fun getPrivateKey(keyAlias: String): PrivateKey? {
        return runCatching {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            // Null for a missing alias, for an entry that is not a private key entry, or on any
            // exception.
            val entry = keyStore.getEntry(keyAlias, null)
            (entry as? KeyStore.PrivateKeyEntry)?.privateKey
        }.getOrNull()
    }

    override fun getPublicKey(keyAlias: String): PublicKey? {
        return runCatching {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            // The public key comes from the entry's certificate, so it is null unless the alias
            // holds a private key entry.
            val entry = keyStore.getEntry(keyAlias, null)
            (entry as? KeyStore.PrivateKeyEntry)?.certificate?.publicKey
        }.getOrNull()
    }

    companion object
}
