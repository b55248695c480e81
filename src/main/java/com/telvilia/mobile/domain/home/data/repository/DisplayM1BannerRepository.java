/*
 * Declares the repository for M1 banner display state: session ids, the last view types, cached
 * banner entities in two forms, whether a banner request is needed, and a record of banners
 * already displayed. Getter and setter pairs cover the last view types and both cached banner
 * forms.
 */
package com.telvilia.mobile.domain.home.data.repository;

import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.foundation.arch.Repository;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DisplayM1BannerRepository extends Repository {
  @NotNull
  public abstract String getSessionId();

  /**
   * Takes no argument, so whatever comparison it makes relies on state kept by the implementation.
   */
  public abstract boolean isSameSessionId();

  public abstract void storeLastSessionId();

  @Nullable
  public abstract String getLastSessionId();

  @Nullable
  public abstract String getLastViewTypes();

  public abstract void saveLastViewTypes(@NotNull String viewTypes);

  /**
   * There are two cached forms, LinkGroupEntity for V2 and BannerEntity. Both getters and both
   * setters accept or return null.
   */
  @Nullable
  public abstract LinkGroupEntity getCachedBannerItemV2();

  public abstract void setCachedBannerItemV2(@Nullable LinkGroupEntity banner);

  @Nullable
  public abstract BannerEntity getCachedBannerItem();

  public abstract void setCachedBannerItem(@Nullable BannerEntity banner);

  public abstract boolean needCallM1Banner();

  public abstract void storeLastRequestM1BannerMemberSrl();

  /**
   * Displayed banners are read and added as strings, not as lists.
   */
  @NotNull
  public abstract String getDisplayedM1Banners();

  public abstract void addDisplayedM1Banners(@NotNull String bannerString);

  public abstract void addDisplayedM1BannersWithImpressionCount(@NotNull String bannerString);

  public abstract void removeDisplayedM1Banners();
}
