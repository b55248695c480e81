/*
 * Contract for deriving an error-alert message from a URL with a fallback default. The decoding
 * step may throw UnsupportedEncodingException.
 */
package com.telvilia.mobile.domain.mycoupang.model.interactor;

import java.io.UnsupportedEncodingException;

public interface MyCoupangWebInteractor {
    String getErrorAlertMessage(final String url, final String default_err_msg) throws UnsupportedEncodingException;
}
