/*
 * Implements IPaymentSchemeHandler by joining the scheme and the parameter map into one string,
 * passing it to L.b, and then returning true for every input.
 */
package com.telvilia.mobile.business.tw.payment.config;

import android.content.Context;

import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.payment.configuration.IPaymentSchemeHandler;

import java.util.Map;

public final class PaymentSchemeHandler implements IPaymentSchemeHandler
{
    @Override
    public boolean handleScheme(Context context, String scheme, Map<String, String> params) {
        L.b("", "PaymentSchemeHandler  " + scheme + " " + params);
        return true;
    }
}
