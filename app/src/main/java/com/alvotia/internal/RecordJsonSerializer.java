package com.alvotia.internal;

import org.json.JSONObject;

public abstract class RecordJsonSerializer {

    public static final String ACTIVE_KEY;

    public static final String ENABLED_KEY;

    public static final String RETRY_COUNT_KEY;

    public static final String MAX_COUNT_KEY;

    public static final String TIMEOUT_MS_KEY;

    public static final String LIMIT_KEY;

    public static final String RATIO_KEY;

    public static final String PRIORITY_KEY;

    public static final String MODE_KEY;

    public static final String VERSION_KEY;

    public static JSONObject toJson(SettingsRecord settings) {
        try {
            JSONObject obj = new JSONObject();

            obj.put(ACTIVE_KEY, settings.active);
            obj.put(ENABLED_KEY, settings.enabled);
            obj.put(RETRY_COUNT_KEY, settings.retryCount);
            obj.put(MAX_COUNT_KEY, settings.maxCount);
            obj.put(TIMEOUT_MS_KEY, settings.timeoutMs);
            obj.put(LIMIT_KEY, settings.limit);
            obj.put(RATIO_KEY, settings.ratio);
            obj.put(PRIORITY_KEY, settings.priority);

            if (settings.mode != null) {
                obj.put(MODE_KEY, settings.mode);
            }

            if (settings.version != null) {
                obj.put(VERSION_KEY, settings.version.intValue());
            }

            return obj;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        ACTIVE_KEY = StringDecoder.decryptBytesToString(new byte[]{});
        ENABLED_KEY = StringDecoder.decryptBytesToString(new byte[]{});
        RETRY_COUNT_KEY = StringDecoder.decryptBytesToString(new byte[]{});
        MAX_COUNT_KEY = StringDecoder.decryptBytesToString(new byte[]{});
        TIMEOUT_MS_KEY = StringDecoder.decryptBytesToString(new byte[]{});
        LIMIT_KEY = StringDecoder.decryptBytesToString(new byte[]{});
        RATIO_KEY = StringDecoder.decryptBytesToString(new byte[]{});
        PRIORITY_KEY = StringDecoder.decryptBytesToString(new byte[]{});
        MODE_KEY = StringDecoder.decryptBytesToString(new byte[]{});
        VERSION_KEY = StringDecoder.decryptBytesToString(new byte[]{});
    }

    public static final String activeKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String enabledKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String retryCountKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String maxCountKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String timeoutMsKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String limitKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String ratioKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String priorityKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String modeKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String versionKey = StringDecoder.decryptBytesToString(new byte[]{});
}
