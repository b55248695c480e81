package com.alvotia.internal;

public final class DefaultRetryPolicy2 extends LazyHolderBase {
    public static final DefaultRetryPolicy2 INSTANCE = new DefaultRetryPolicy2();
}
