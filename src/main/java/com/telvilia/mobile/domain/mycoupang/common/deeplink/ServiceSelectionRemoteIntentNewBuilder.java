/*
 * Builder contract for the service selection screen that adds a selected region and an
 * argument-free isNew marker; unlike the other builder it has no blockContribution or title.
 */
package com.telvilia.mobile.domain.mycoupang.common.deeplink;

import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ServiceSelectionRemoteIntentNewBuilder extends
    ActivityIntentBuilderInterface<ServiceSelectionRemoteIntentNewBuilder> {

  @NotNull
  ServiceSelectionRemoteIntentNewBuilder from(@Nullable String value);

  @NotNull
  ServiceSelectionRemoteIntentNewBuilder isNew();

  @NotNull
  ServiceSelectionRemoteIntentNewBuilder selectedRegion(@Nullable String value);

}
