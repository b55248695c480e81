package com.alvotia.internal;

public final class WaitingWeakGcRootReadState extends TaggedEnum {

    public static final WaitingWeakGcRootReadState instance = new WaitingWeakGcRootReadState();

    public WaitingWeakGcRootReadState() {
        super("WaitingWeakGcRootRead");
    }
}
