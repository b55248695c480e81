/*
 * Handles payment scheme URLs by only logging the URL and its parameter map, then reporting every
 * scheme as handled.
 */
package com.telvilia.mobile.business.ecommerce.payment.config;

import android.content.Context;

import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.payment.configuration.IPaymentSchemeHandler;

import java.util.Map;

public final class PaymentSchemeHandler implements IPaymentSchemeHandler {
    @Override
    public boolean handleScheme(Context context, String url, Map paramMap) {
        // String concatenation turns a null url or map into the text null, so building the message
        // does not fail on them.
        L.log("", "PaymentSchemeHandler  " + url + " " + paramMap);
        return true;
    }
}
