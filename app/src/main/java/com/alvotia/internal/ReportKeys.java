package com.alvotia.internal;

public abstract class ReportKeys {
    public static final String reportKeyOne = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String reportKeyTwo = StringDecoder.decryptBytesToString(new byte[]{});
}
