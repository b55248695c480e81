package com.alvotia.internal;

public final class WaitingForCheckPointsToRunState extends TaggedEnum {
    public static final WaitingForCheckPointsToRunState instance = new WaitingForCheckPointsToRunState();

    public WaitingForCheckPointsToRunState() {
        super("WaitingForCheckPointsToRun");
    }
}
