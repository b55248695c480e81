package com.alvotia.internal;

import com.alvotia.CardInfo;

import kotlin.Lazy;
import kotlin.text.Regex;

public abstract class CardInfoValidator {
    public static final String binPattern;
    public static final String expiryMonthPattern;
    public static final String expiryYearPattern;
    public static final String lastFourPattern;

    static {
        Lazy digitsPattern = LazySingletonRegistry.cardDigitsPattern;
        binPattern = (String) digitsPattern.getValue();
        lastFourPattern = (String) digitsPattern.getValue();
        expiryYearPattern = (String) digitsPattern.getValue();
        expiryMonthPattern = (String) LazySingletonRegistry.expiryMonthPattern.getValue();
    }

    public static boolean isValid(CardInfo cardInfo) {
        if (cardInfo == null) {
            return true;
        }
        String bin = cardInfo.getBin();
        if (bin.length() > 6 || !new Regex(binPattern).matches(bin)) {
            return false;
        }
        String lastFourDigits = cardInfo.getLastFourDigits();
        if (lastFourDigits.length() == 4 && new Regex(lastFourPattern).matches(lastFourDigits)) {
            String expiryYear = cardInfo.getExpiryYear();
            if (expiryYear == null || (expiryYear.length() == 4 && new Regex(expiryYearPattern).matches(expiryYear))) {
                String expiryMonth = cardInfo.getExpiryMonth();
                return expiryMonth == null || (expiryMonth.length() == 2 && new Regex(expiryMonthPattern).matches(expiryMonth));
            }
            return false;
        }
        return false;
    }
}
