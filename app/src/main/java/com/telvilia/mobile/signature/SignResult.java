package com.telvilia.mobile.signature;

/**
 * What SignatureGenerator.signData returns: the signature (empty on failure), the result code and,
 * on failure, the reason.
 */
public class SignResult {
    public final String sign;

    public final int code;

    public final String message;

    public SignResult(final String sign, final int code, final String message) {
        this.sign = sign;
        this.code = code;
        this.message = message;
    }
}
