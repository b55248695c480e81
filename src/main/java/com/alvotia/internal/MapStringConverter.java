package com.alvotia.internal;

import java.util.Map;

public final class MapStringConverter implements JsonConverter {

    public final String source;
    public final JsonMapSerializer toMapFunction;
    public final JsonStringMapParser toStringFunction;

    public MapStringConverter(String sourceName) {
        this.source = sourceName;
        this.toMapFunction =
                new JsonMapSerializer(this);
        this.toStringFunction =
                new JsonStringMapParser(this);
    }

    @Override
    public final String encode(Object obj) {
        Map map = (Map) obj;
        return (String) toMapFunction.invoke(map);
    }

    @Override
    public final Object decode(String str) {
        return (Map) toStringFunction.invoke(str);
    }
}
