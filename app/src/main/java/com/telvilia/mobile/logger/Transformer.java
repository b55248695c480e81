/*
 * A generic contract that turns a list of T into one non-null string and may fail with
 * TransformerException.
 */
package com.telvilia.mobile.logger;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface Transformer<T> {
    @NotNull
    String transform(@NotNull List<? extends T> paramList)
            throws TransformerException;
}
