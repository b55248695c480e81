package com.telvilia.mobile.foundation.util;

/**
 * ListUtil.indexOfFirst calls apply once per element until it returns true.
 */
public interface Predicate<T> {
    /**
     * Evaluates this predicate on the give  argument.
     *
     * @param arg the input argument
     * @return {@code true} if the input argument matches the predicate,
     * otherwise {@code false}
     */
    boolean apply(T arg);
}
