package com.alvotia.internal;

public final class BooleanConverter implements JsonConverter {

    public final BooleanFormatter formatter;

    public final BooleanStringParser parser;

    public BooleanConverter() {
        super();
        this.formatter = BooleanFormatter.instance;
        this.parser = BooleanStringParser.instance;
    }

    @Override
    public final String encode(Object value) {
        Boolean flag = (Boolean) value;
        if (flag != null) {
            return flag.toString();
        }
        return null;
    }

    @Override
    public final Object decode(String raw) {
        return (Boolean) this.parser.invoke(raw);
    }
}
