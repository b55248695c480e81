/*
 * Creates a key from a KeySpecStrategy.Config and returns its KeyInformation. One overload also
 * takes an explicit alias. Both overloads declare NoSuchAlgorithmException and
 * IllegalStateException.
 */
package com.telvilia.mobile.platform.member.easyloginv2.key;

import com.telvilia.mobile.platform.member.biometric.domain.model.KeyInformation;
import com.telvilia.mobile.platform.member.security.key.keyspecstrategy.KeySpecStrategy;

import java.security.NoSuchAlgorithmException;

import org.jetbrains.annotations.NotNull;

public interface EasyLoginV2KeyGenerator {
   @NotNull
   KeyInformation generateKey(@NotNull KeySpecStrategy.Config config) throws NoSuchAlgorithmException, IllegalStateException;

   @NotNull
   KeyInformation generateKey(@NotNull KeySpecStrategy.Config config, @NotNull String alias) throws NoSuchAlgorithmException, IllegalStateException;
}
