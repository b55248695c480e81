package com.telvilia.mobile.rocketpay.common;

public class RocketpayConstants {
    public static final String HTTP_ROCKETPAY_HEADER_NAME = "rocketpay-app";

    private RocketpayConstants() {
    }

    /**
     * Decodes an obfuscated string: each char is XOR-ed in place, alternating two keys
     * starting from the last char.
     */
    public static String decode(String data) {
        char[] chars = new char[data.length()];
        int j = 0;
        for (int i = data.length() - 1; i >= 0; i--, j = 1 - j) {
            chars[i] = (char) (data.charAt(i) ^ (j == 0 ? 0x43 : 0x29));
        }
        return new String(chars);
    }
}
