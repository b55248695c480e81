package com.alvotia.internal;

public abstract class KeyNames2 {
    public static final String keyOne;
    public static final String keyTwo;
    public static final String keyThree;
    public static final String keyFour;
    public static final String keyFive;
    public static final String keySix;
    public static final String keySeven;

    static {
        byte[] decode = new byte[0];
        keyOne = StringDecoder.decryptBytesToString(decode);
        byte[] decode2 = new byte[0];
        keyTwo = StringDecoder.decryptBytesToString(decode2);
        byte[] decode3 = new byte[0];
        keyThree = StringDecoder.decryptBytesToString(decode3);
        byte[] decode4 = new byte[0];
        keyFour = StringDecoder.decryptBytesToString(decode4);
        byte[] decode5 = new byte[0];
        keyFive = StringDecoder.decryptBytesToString(decode5);
        byte[] decode6 = new byte[0];
        keySix = StringDecoder.decryptBytesToString(decode6);
        byte[] decode7 = new byte[0];
        keySeven = StringDecoder.decryptBytesToString(decode7);
    }
}
