package com.alvotia.internal;

public final class WaitingForDeoptimizationState extends TaggedEnum {
    public static final WaitingForDeoptimizationState instance = new WaitingForDeoptimizationState();

    public WaitingForDeoptimizationState() {
        super("WaitingForDeoptimization");
    }

}
