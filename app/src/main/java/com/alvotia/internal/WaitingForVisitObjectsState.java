package com.alvotia.internal;

public final class WaitingForVisitObjectsState extends TaggedEnum {

    public static final WaitingForVisitObjectsState instance = new WaitingForVisitObjectsState();

    public WaitingForVisitObjectsState() {
        super("WaitingForVisitObjects");
    }
}
