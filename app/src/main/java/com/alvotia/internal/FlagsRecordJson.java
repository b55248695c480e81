package com.alvotia.internal;

public abstract class FlagsRecordJson {
    public static final String mainFlagKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String primaryFlagKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String primaryFirstValueKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String primarySecondValueKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String secondaryFlagKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String secondaryFirstValueKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String secondarySecondValueKey = StringDecoder.decryptBytesToString(new byte[]{});
}
