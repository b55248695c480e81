package com.alvotia.internal;

import com.alvotia.CardInfo;
import com.alvotia.PaymentMethod;

public final class PaymentMethodMapper implements Mapper2 {
    @Override
    public final Object map(Object input) {
        PaymentMethod payment = (PaymentMethod) input;
        String type = payment.getType();
        String identifier = payment.getIdentifier();
        String brand = payment.getBrand();
        
        CardInfo credit = payment.getCreditCardInfo();
        KeyValueTuple creditTuple = credit == null ? null : new KeyValueTuple(
            credit.getBin(),
            credit.getLastFourDigits(),
            credit.getExpiryYear(),
            credit.getExpiryMonth()
        );
        
        CardInfo debit = payment.getDebitCardInfo();
        KeyValueTuple debitTuple = debit == null ? null : new KeyValueTuple(
            debit.getBin(),
            debit.getLastFourDigits(),
            debit.getExpiryYear(),
            debit.getExpiryMonth()
        );
        
        return new CacheKey(
            type,
            creditTuple,
            debitTuple,
            identifier,
            brand
        );
    }
}
