package com.alvotia.internal;

public final class Default127 extends CodedValue {

    public static final Default127 instance = new Default127();

    public Default127() {
        super(127);
    }
}
