package com.alvotia.internal;

public abstract class Keys {

    public static final String keyOne = StringDecoder.decryptBytesToString(new byte[] { });

    public static final String keyTwo = StringDecoder.decryptBytesToString(new byte[] { });

    public static final String keyThree = StringDecoder.decryptBytesToString(new byte[] { });

    public static final String keyFour = StringDecoder.decryptBytesToString(new byte[] { });
}
