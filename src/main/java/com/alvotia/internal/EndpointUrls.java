package com.alvotia.internal;

public final class EndpointUrls {
    public final String primaryUrl;
    public final String secondaryUrl;
    public static final String rootPrefix;
    public static final String codeSuffix;
    public static final String fileSuffix;

    static {
        rootPrefix = (String) LazySingletonRegistry.rootPrefixLazy.getValue();
        codeSuffix = (String) LazySingletonRegistry.codeSuffixLazy.getValue();
        fileSuffix = (String) LazySingletonRegistry.fileSuffixLazy.getValue();
    }

    public EndpointUrls(String applicationId) {
        String str = rootPrefix;
        primaryUrl = str + "." + applicationId + "." + codeSuffix;
        secondaryUrl = str + "." + applicationId + "." + fileSuffix;
    }
}
