/*
 * Declares the region and language settings: reading and setting each one, asking whether each has
 * been chosen, and listing the registered regions. The region getter is not-null, while the
 * language getter may return null.
 */
package com.telvilia.mobile.common.i18n;

import com.telvilia.mobile.i18n.region.Region;

import java.util.Locale;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface I18nBehavior {

  @NotNull
  Region getRegion();

  boolean hasSelectedRegion();

  void setRegion(@NotNull Region region);

  @Nullable
  Locale getLanguage();

  void setLanguage(@NotNull Locale language);

  boolean getHasSelectedLanguage();

  @NotNull
  Set<Region> getRegisteredRegions();
}
