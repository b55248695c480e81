package com.alvotia.internal;

import java.util.List;

public final class ConfigHolder implements JsonConverter {
    public final JsonArrayWrapper encoder;
    public final LongListParser decoder;
    public final String text;

    public ConfigHolder(String text) {
        this.text = text;
        this.encoder = new JsonArrayWrapper(this);
        this.decoder = new LongListParser(this);
    }

    @Override
    public final String encode(Object value) {
        return (String) encoder.invoke((List) value);
    }

    @Override
    public final Object decode(String encodedValue) {
        return (List) decoder.invoke(encodedValue);
    }
}
