package com.alvotia.internal;

public abstract class CheckDigitUtil {
    public static final String label = (String) LazySingletonRegistry.labelKey.getValue();

    public static String checkDigit(int weight, String input) {
        int weightValue = weight;
        int sum = 0;
        char[] chars = input.toCharArray();
        int len = chars.length;
        for (int i = 0; i < len; i++) {
            char c = chars[i];
            sum += ((int) (c - '0')) * weightValue;
            weightValue--;
            if (weightValue < 2) {
                weightValue = 9;
            }
        }
        int mod = sum % 11;
        if (mod < 2) {
            return "0";
        }
        return String.valueOf(11 - mod);
    }
}
