package com.alvotia.internal;

import org.json.JSONException;

public final class ResponseParser2 implements Mapper2 {

    public final MetadataParser decoder;

    public ResponseParser2(MetadataParser decoder) {
        this.decoder = decoder;
    }

    @Override
    public Object map(Object source) throws JSONException {
        byte[] text = (byte[]) source;
        if (text.length == 0) {
            return null;
        }

        return decoder.invoke(ByteUtils.parseJson(text));
    }
}
