package com.alvotia.internal;

public abstract class EventKeys {
    public static final String versionKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String labelKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String enabledKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String activeKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String visibleKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String lockedKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String pinnedKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String archivedKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String hiddenKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String mutedKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String starredKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String tagsKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String priorityKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String titleKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String summaryKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String widthKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String heightKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String rankKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String timestampKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String urlKey = StringDecoder.decryptBytesToString(new byte[]{});
}
