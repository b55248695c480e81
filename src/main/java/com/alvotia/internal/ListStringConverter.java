package com.alvotia.internal;

import java.util.List;

public final class ListStringConverter implements JsonConverter {
    public final String name;
    public final JsonArrayEncoder toStringFn;
    public final JsonArrayParser toListFn;

    public ListStringConverter(String str) {
        this.name = str;
        toStringFn = new JsonArrayEncoder(this);
        toListFn = new JsonArrayParser(this);
    }

    @Override
    public final String encode(Object obj) {
        return (String) toStringFn.invoke((List) obj);
    }

    @Override
    public final Object decode(String json) {
        return (List) toListFn.invoke(json);
    }
}
