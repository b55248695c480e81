/*
 * Fluent builder contract for opening the service selection screen, with origin, beta flag and
 * title setters that each return the builder for chaining.
 */
package com.telvilia.mobile.domain.mycoupang.common.deeplink;

import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ServiceSelectionRemoteIntentBuilder extends
    ActivityIntentBuilderInterface<ServiceSelectionRemoteIntentBuilder> {

  @NotNull
  ServiceSelectionRemoteIntentBuilder blockContribution();

  @NotNull
  ServiceSelectionRemoteIntentBuilder from(@Nullable String value);

  /**
   * Takes a boxed Boolean, so null is accepted besides true and false.
   */
  @NotNull
  ServiceSelectionRemoteIntentBuilder isBeta(@Nullable Boolean value);

  @NotNull
  ServiceSelectionRemoteIntentBuilder title(@Nullable String value);
}
