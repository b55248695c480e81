/*
 * Fluent builder contract for opening the account screen: each setter returns the builder itself
 * so calls chain, and the type parameter ties the inherited methods to this same type.
 */
package com.telvilia.mobile.domain.mycoupang.common.deeplink;

import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MyCoupangRemoteIntentBuilder extends
    ActivityIntentBuilderInterface<MyCoupangRemoteIntentBuilder> {

  @NotNull
  MyCoupangRemoteIntentBuilder blockContribution();

  @NotNull
  MyCoupangRemoteIntentBuilder uri(@Nullable String value);

  @NotNull
  MyCoupangRemoteIntentBuilder webUrl(@Nullable String value);

  @NotNull
  MyCoupangRemoteIntentBuilder menu(@Nullable String value);
}
