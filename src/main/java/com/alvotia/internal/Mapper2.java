package com.alvotia.internal;

public interface Mapper2<T, R> {
    R map(T input);
}
