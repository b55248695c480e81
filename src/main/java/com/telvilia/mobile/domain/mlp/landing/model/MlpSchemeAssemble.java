/*
 * A single-method contract that maps an optional string to another optional string.
 */
package com.telvilia.mobile.domain.mlp.landing.model;

import org.jetbrains.annotations.Nullable;

public interface MlpSchemeAssemble {
    @Nullable
    String run(@Nullable String str);
}
