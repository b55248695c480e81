/*
 * Holds a single shared instance and a payment preference store that is created lazily.
 */
package com.telvilia.mobile.payment.internal.util;

import com.telvilia.mobile.payment.CoupangPayment;
import com.telvilia.mobile.payment.common.PaymentSharedPreference;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class PaymentABTest {

    @NotNull
    public static final PaymentABTest INSTANCE = new PaymentABTest();
    /**
     * The store is built the first time the Lazy value is requested, so the payment singleton and
     * its context need to be ready only by then, not when the class loads.
     */
    private static final Lazy preference = LazyKt.lazy(PaymentABTest::createPreference);

    private static final PaymentSharedPreference createPreference() {
        return new PaymentSharedPreference(CoupangPayment.Companion.getInstance().getContext());
    }

    private PaymentABTest() {
    }

}
