/*
 * Marker for the extra input a mapper receives; None.INSTANCE, the only None because its
 * constructor is private, means there is no extra data.
 */
package com.telvilia.mobile.domain.address.presentation.mapper;

import org.jetbrains.annotations.NotNull;

public interface ExtraData {

    final class None implements ExtraData {
        @NotNull
        public static final None INSTANCE = new None();
        private None() { }
    }
}
