package com.alvotia.internal;

public final class ReflectedConstants {
    public final String firstKey;
    public final String secondKey;
    public final String thirdKey;
    public final String fourthKey;
    public final String fifthKey;
    public final String sixthKey;
    public final String seventhKey;
    public final String eighthKey;
    public final String ninthKey;
    public final String tenthKey;
    public final String eleventhKey;

    public ReflectedConstants() {
        this.firstKey = resolveField((String) LazySingletonRegistry.firstKeyName.getValue());
        this.secondKey = resolveField((String) LazySingletonRegistry.secondKeyName.getValue());
        this.thirdKey = resolveField((String) LazySingletonRegistry.thirdKeyName.getValue());
        this.fourthKey = resolveField((String) LazySingletonRegistry.fourthKeyName.getValue());
        this.fifthKey = resolveField((String) LazySingletonRegistry.fifthKeyName.getValue());
        this.sixthKey = resolveField((String) LazySingletonRegistry.sixthKeyName.getValue());
        this.seventhKey = resolveField((String) LazySingletonRegistry.seventhKeyName.getValue());
        this.eighthKey = resolveField((String) LazySingletonRegistry.eighthKeyName.getValue());
        this.ninthKey = resolveField((String) LazySingletonRegistry.ninthKeyName.getValue());
        this.tenthKey = resolveField((String) LazySingletonRegistry.tenthKeyName.getValue());
        this.eleventhKey = resolveField((String) LazySingletonRegistry.eleventhKeyName.getValue());
    }

    // Reads a public static String field of a class looked up by name; null on any failure
    public static String resolveField(String fieldName) {
        try {
            String className = (String) LazySingletonRegistry.reflectedClassName.getValue();
            Class<?> clazz = Class.forName(className);
            java.lang.reflect.Field field = clazz.getField(fieldName);
            return (String) field.get(null);
        } catch (Throwable ignored) {
            return null;
        }
    }
}
