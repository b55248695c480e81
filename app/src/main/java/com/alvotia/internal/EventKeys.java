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

    public static final String version = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String label = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String enabled = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String active = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String visible = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String locked = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String pinned = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String archived = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String hidden = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String muted = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String starred = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String tags = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String priority = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String title = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String summary = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String width = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String height = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String rank = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String timestamp = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String url = StringDecoder.decryptBytesToString(new byte[]{});
}
