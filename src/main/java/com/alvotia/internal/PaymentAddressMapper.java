package com.alvotia.internal;

import com.alvotia.PaymentAddress;

public final class PaymentAddressMapper implements Mapper2 {
    public PaymentAddressMapper(EventAddressMapper addressMapper) {}

    @Override
    public final Object map(Object obj) {
        PaymentAddress paymentAddress = (PaymentAddress) obj;
        return new TaggedValue(paymentAddress.getType(), EventAddressMapper.mapAddress(paymentAddress.getAddress()));
    }
}
