package com.alvotia.internal;

public final class IdleState2 extends LazyHolderBase {
    public static final IdleState2 INSTANCE = new IdleState2();
    public IdleState2() {
    }
}
