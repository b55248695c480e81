package com.alvotia.internal;

import kotlin.text.Charsets;

public final class ByteBlob {
    public final int tag;
    public final byte[] data;

    public ByteBlob(int tag, byte[] data) {
        this.tag = tag;
        this.data = data;
    }

    public final String asString() {
        return new String(data, Charsets.UTF_8).intern();
    }

    public final long asLong() {
        return ByteUtils.readVarint(data).longValue();
    }
}
