/*
 * Checked exception with a message; FingerprintHelper logs one when a keystore cipher comes back
 * null.
 */
package com.telvilia.mobile.domain.rocketpay.fingerprint;

class CipherException extends Exception {
    CipherException(String msg) {
        super(msg);
    }
}
