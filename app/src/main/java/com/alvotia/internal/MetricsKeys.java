package com.alvotia.internal;

public abstract class MetricsKeys {
    public static final String firstSeen = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String sessionStart = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String duration = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String reasonName = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String sinceLastStop = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String succeededRatio = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String eventCount = StringDecoder.decryptBytesToString(new byte[]{});
}
