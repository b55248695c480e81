package com.alvotia.internal;

public final class Constants2 {
    public static final String firstConstant = (String) LazySingletonRegistry.firstConstantLazy.getValue();
    public static final String secondConstant = (String) LazySingletonRegistry.secondConstantLazy.getValue();
    public static final String thirdConstant = (String) LazySingletonRegistry.thirdConstantLazy.getValue();

}
