package com.alvotia.internal;

public final class StateOne extends CountedResource {
    public static final StateOne INSTANCE = new StateOne();
    public StateOne() {
        super(1);
    }
}
