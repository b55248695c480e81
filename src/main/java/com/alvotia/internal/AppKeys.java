package com.alvotia.internal;

public abstract class AppKeys {
    public static final String firstAppKey = PayloadCodec.decryptBytesToString(new byte[]{});
    public static final String secondAppKey = PayloadCodec.decryptBytesToString(new byte[]{});
    public static final String thirdAppKey = PayloadCodec.decryptBytesToString(new byte[]{});
    public static final String fourthAppKey = PayloadCodec.decryptBytesToString(new byte[]{});

}
