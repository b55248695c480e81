/*
 * Singleton holder whose private constructor leaves INSTANCE as the only instance, and it declares
 * no constants.
 */
package com.telvilia.mobile.domain.mlp.interfaces;

import org.jetbrains.annotations.NotNull;

public final class MlpConstants {
    @NotNull
    public static final MlpConstants INSTANCE = new MlpConstants();

    private MlpConstants() {
    }
}
