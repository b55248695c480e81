/*
 * Checked exception logged when the key store helper returns no cipher.
 */
package com.telvilia.mobile.payment.internal.fingerprint;

import androidx.annotation.NonNull;

class CipherException extends Exception {
    CipherException(@NonNull String message) {
        super(message);
    }
}
