/*
 * Mapper2 copying a PaymentValue's amount, currency, installments and discount into a
 * MetricRecord2 in that constructor order; null input maps to null, and a non-PaymentValue input
 * throws ClassCastException.
 */
package com.alvotia.internal;

import com.alvotia.PaymentValue;

public final class PaymentValueMapper implements Mapper2 {
    @Override
    public final Object map(Object value) {
        PaymentValue paymentValue = (PaymentValue) value;
        if (paymentValue == null) {
            return null;
        }
        return new MetricRecord2(
                paymentValue.getAmount(),
                paymentValue.getCurrency(),
                paymentValue.getInstallments(),
                paymentValue.getDiscountAmount()
        );
    }
}
