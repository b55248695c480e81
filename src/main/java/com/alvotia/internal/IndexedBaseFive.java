package com.alvotia.internal;

public final class IndexedBaseFive extends IndexedBase2 {

    public static final IndexedBaseFive INSTANCE = new IndexedBaseFive();

    public IndexedBaseFive() {
        super(5);
    }

}
