package com.alvotia.internal;

import kotlin.text.StringsKt;

public final class LongConverter implements JsonConverter {

    public final LongToStringConverter stringConverter;

    public final TrimmingStringMapper trimmer;

    public LongConverter() {
        super();
        this.stringConverter = LongToStringConverter.INSTANCE;
        this.trimmer = TrimmingStringMapper.INSTANCE;
    }

    @Override
    public final String encode(Object raw) {
        Long number = (Long) raw;
        return String.valueOf(number);
    }

    @Override
    public final Object decode(String value) {
        if (value != null) {
            return StringsKt.toLongOrNull(value);
        }
        return null;
    }
}
