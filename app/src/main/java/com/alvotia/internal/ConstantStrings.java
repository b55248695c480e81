package com.alvotia.internal;

public abstract class ConstantStrings {
    public static final String constantA = StringDecoder.decryptBytesToString(new byte[0]);
    public static final String constantB = StringDecoder.decryptBytesToString(new byte[0]);
    public static final String constantC = StringDecoder.decryptBytesToString(new byte[0]);
    public static final String constantD = StringDecoder.decryptBytesToString(new byte[0]);
    public static final String constantE = StringDecoder.decryptBytesToString(new byte[0]);
    public static final String constantF = StringDecoder.decryptBytesToString(new byte[0]);
    public static final String constantG = StringDecoder.decryptBytesToString(new byte[0]);
}
