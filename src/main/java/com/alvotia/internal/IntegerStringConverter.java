/*
 * Converts Integer values to and from strings for JSON storage.
 */
package com.alvotia.internal;

import kotlin.text.StringsKt;

public final class IntegerStringConverter implements JsonConverter {
    public final IntegerToStringMapper integerConverter = IntegerToStringMapper.INSTANCE;
    public final NonBlankTrimmer stringConverter = NonBlankTrimmer.INSTANCE;

    @Override
    public final String encode(Object value) {
        Integer num = (Integer) value;
        this.integerConverter.getClass();
        // String.valueOf(Object) is chosen here, so a null Integer becomes the text "null" rather
        // than failing.
        return String.valueOf(num);
    }

    @Override
    public final Object decode(String val) {
        this.stringConverter.getClass();
        if (val != null) {
            // A numeric string such as "42" gives 42; text such as "12a" gives null.
            return StringsKt.toIntOrNull(val);
        }
        return null;
    }
}
