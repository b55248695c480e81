/*
 * Minimal contract for event sources that expose a nullable lifecycle owner, an integer context
 * hash and optional context text. ContextEventHelper builds its defaults on top of it.
 */
package com.telvilia.mobile.domain.sdp.util;

import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EventHelper {
    @Nullable
    LifecycleOwner getLifecycleOwner();

    int getContextHash();

    @Nullable
    String getContextInfo();

    /**
     * The value 0 marks a hash that could not be derived. Companion repeats the same constant.
     */
    int INVALID_CONTEXT_HASH = 0;

    /**
     * Points to the single Companion, created once inside Companion; its private constructor
     * allows no other instance.
     */
    @NotNull
    Companion companion = Companion.instance;

    /*****************************************************************************
     * DEFAULT Impl
     *****************************************************************************/
    final class DefaultImpls {
    }

    /*****************************************************************************
     * {@link INVALID_CONTEXT_HASH}
     *****************************************************************************/
    final class Companion {

        public static final int INVALID_CONTEXT_HASH = 0;

        static final Companion instance = new Companion();

        private Companion() {
        }
    }
}
