/*
 * Checked exception carrying one fixed message and no cause or extra data.
 */
package com.telvilia.mobile.common.dto.coupanggpt;

public final class FailedToGetCoupangGPTResponse extends Exception {
    public FailedToGetCoupangGPTResponse() {
        super("Failed to get CoupangGPT response");
    }
}
