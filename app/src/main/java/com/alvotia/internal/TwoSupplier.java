package com.alvotia.internal;

public final class TwoSupplier extends StateHolder2 {
    public static final TwoSupplier INSTANCE = new TwoSupplier();

    public TwoSupplier() {
        super(2);
    }
}
