/*
 * Produces key alias strings, either with no input or from a given default prefix.
 */
package com.telvilia.mobile.platform.member.easyloginv2.key;

import org.jetbrains.annotations.NotNull;

public interface EasyLoginV2KeyAliasGenerator {
    @NotNull
    String generate();

    @NotNull
    String generate(@NotNull String defaultKeyPrefix);
}
