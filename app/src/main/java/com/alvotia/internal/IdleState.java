package com.alvotia.internal;

public final class IdleState extends SupportedState {
    public static final IdleState INSTANCE = new IdleState();
}
