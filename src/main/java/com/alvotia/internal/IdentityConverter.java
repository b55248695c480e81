package com.alvotia.internal;

public final class IdentityConverter implements JsonConverter {
    public final StringIdentity stringSource =
            StringIdentity.INSTANCE;
    public final CastToStringFunction stringTarget =
            CastToStringFunction.instance;

    @Override
    public final String encode(Object obj) {
        String value = (String) obj;
        stringSource.getClass();
        return value;
    }

    @Override
    public final Object decode(String str) {
        stringTarget.getClass();
        return str;
    }
}
