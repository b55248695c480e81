/*
 * Declares reads and writes for several user settings. They cover a CCID toggle and whether it was
 * clicked before, a set of CCID preference strings, and a banner pitch id with a long time value.
 * There are also two Boolean flags, selected and applied, keyed by UserPreferenceType.
 */
package com.telvilia.mobile.common.data.datasource;

import com.telvilia.mobile.common.dto.UserPreferenceType;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UserPreferenceDatasource {

    boolean getCCIDToggle();

    void setCCIDToggle(boolean ccidMode);

    boolean getCCIDToggleClickedBefore();

    void setCCIDToggleClickedBefore(boolean clickedBefore);

    @NotNull
    Set<String> getCCIDPreference();

    /**
     * The setter accepts null even though getCCIDPreference is declared to return a non-null set.
     */
    void setCCIDPreference(@Nullable Set<String> ccidSet);

    void setCarrotBannerPitchId(@NotNull String id);

    @NotNull
    String getCarrotBannerPitchId();

    void setCarrotBannerPitchIdTime(long time);

    long getCarrotBannerPitchIdTime();

    void setSelectedUserPreference(@NotNull UserPreferenceType userPreferenceType, boolean showFlag);

    /**
     * Returns a boxed Boolean that may be null, so callers must check for null before unboxing to
     * boolean. Unboxing a null value throws a NullPointerException.
     */
    @Nullable
    Boolean isSelectedUserPreference(@NotNull UserPreferenceType userPreferenceType);

    void setAppliedUserPreference(@NotNull UserPreferenceType userPreferenceType, boolean showFlag);

    @Nullable
    Boolean isAppliedUserPreference(@NotNull UserPreferenceType userPreferenceType);
}
