/*
 * Single-method callback that accepts one value of T.
 */
package com.telvilia.mobile.foundation.arch;

public interface Publisher<T> {
    void invoke(T value);
}
