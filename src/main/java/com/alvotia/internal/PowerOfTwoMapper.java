package com.alvotia.internal;

public final class PowerOfTwoMapper implements Mapper2 {
    @Override
    public final Object map(Object obj) {
        return Double.valueOf(Math.pow(2.0d, ((ParsedVersion) obj).offset / 10.0d));
    }
}
