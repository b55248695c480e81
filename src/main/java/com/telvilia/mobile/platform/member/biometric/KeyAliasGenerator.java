/*
 * Declares a source of non-null key alias strings through generate.
 */
package com.telvilia.mobile.platform.member.biometric;

import org.jetbrains.annotations.NotNull;

public interface KeyAliasGenerator {
    @NotNull
    String generate();
}
