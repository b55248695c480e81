package com.alvotia.internal;

public final class PairIndex extends CountedResource {
    public static final PairIndex INSTANCE = new PairIndex();

    public PairIndex() {
        super(2);
    }
}
