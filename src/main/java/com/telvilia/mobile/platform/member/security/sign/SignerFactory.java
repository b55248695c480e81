/*
 * Returns a non-null Signer chosen by the given alias.
 */
package com.telvilia.mobile.platform.member.security.sign;

import org.jetbrains.annotations.NotNull;

public interface SignerFactory {

    @NotNull
    Signer getSigner(@NotNull String alias);
}
