/*
 * Generic supplier contract whose provide method returns a T and takes no arguments.
 */
package com.telvilia.mobile.common.module.di;

public interface Provider<T> {
    T provide();
}
