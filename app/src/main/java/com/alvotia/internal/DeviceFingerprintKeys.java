package com.alvotia.internal;

public abstract class DeviceFingerprintKeys {
    public static final String CLIENT_ID_KEY = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String SESSION_ID_KEY = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String TOKEN_KEY = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String USER_AGENT_KEY = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String LOCALE_KEY = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String APP_VERSION_KEY = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String OS_VERSION_KEY = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String MODEL_KEY = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String BRAND_KEY = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String INSTALL_ID_KEY = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String PACKAGE_NAME_KEY = StringDecoder.decryptBytesToString(new byte[]{});
}
