/*
 * Maps a CardInfo to a KeyValueTuple of its BIN, last four digits, expiry year and expiry month,
 * and passes null through as null.
 */
package com.alvotia.internal;

import com.alvotia.CardInfo;

public final class CardInfoMapper implements Mapper2 {
    @Override
    public final Object map(Object obj) {
        Object result;
        if (obj == null) {
            result = null;
        } else {
            // Throws ClassCastException for any non-null input that is not a CardInfo.
            CardInfo cardInfo = (CardInfo) obj;
            String str = cardInfo.getBin();
            String str2 = cardInfo.getLastFourDigits();
            int int0 = cardInfo.getExpiryYear();
            int int1 = cardInfo.getExpiryMonth();
            result = new KeyValueTuple(str, str2, int0, int1);
        }
        return result;
    }
}
