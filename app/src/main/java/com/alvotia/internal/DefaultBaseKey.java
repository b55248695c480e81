package com.alvotia.internal;

public final class DefaultBaseKey extends BaseKey {

    public static final DefaultBaseKey INSTANCE = new DefaultBaseKey();

    public static final DefaultBaseKey instance = new DefaultBaseKey();

}
