package com.alvotia.internal;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class ConfigKeys {
    public static final String PRIMARY_KEY = (String) StringConstants.primaryKey.getValue();
    public static final String ID_KEY = (String) StringConstants.idKey.getValue();
    public static final String TOKEN_KEY = (String) StringConstants.tokenKey.getValue();
    public static final ArrayList defaultKeys = CollectionsKt.arrayListOf((String) StringConstants.defaultKey1.getValue(), (String) StringConstants.defaultKey2.getValue(), (String) StringConstants.defaultKey3.getValue(), (String) StringConstants.defaultKey4.getValue(), (String) StringConstants.defaultKey5.getValue(), (String) StringConstants.defaultKey6.getValue(), (String) StringConstants.defaultKey7.getValue(), (String) StringConstants.defaultKey8.getValue(), (String) StringConstants.defaultKey9.getValue(), (String) StringConstants.defaultKey10.getValue());
    public static final ArrayList extraKeys = CollectionsKt.arrayListOf((String) StringConstants.extraKey1.getValue(), (String) StringConstants.extraKey2.getValue(), (String) StringConstants.extraKey3.getValue(), (String) StringConstants.extraKey4.getValue(), (String) StringConstants.extraKey5.getValue(), (String) StringConstants.extraKey6.getValue(), (String) StringConstants.extraKey7.getValue());
    public final JsonConfig config;

    public ConfigKeys(JsonConfig config) {
        this.config = config;
    }
}
