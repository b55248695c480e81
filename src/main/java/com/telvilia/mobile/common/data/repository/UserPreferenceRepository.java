/*
 * Declares a user preference storage contract with selected and applied Boolean flags per
 * UserPreferenceType, a carrot banner pitch id with a long time value, and a CCID toggle with its
 * clicked-before flag. It also holds a set of CCID strings.
 */
package com.telvilia.mobile.common.data.repository;

import com.telvilia.mobile.common.dto.UserPreferenceType;

import java.util.List;
import java.util.Set;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UserPreferenceRepository {
    /**
     * The return type is a nullable Boolean, so callers have to treat null as a third case apart
     * from true and false.
     */
    @Nullable
    Boolean isSelectedUserPreference(@NotNull UserPreferenceType key);

    void setSelectedUserPreference(@NotNull UserPreferenceType key, boolean value);

    @Nullable
    Boolean isAppliedUserPreference(@NotNull UserPreferenceType key);

    void setAppliedUserPreference(@NotNull UserPreferenceType key, boolean value);

    /**
     * Takes an array of keys and returns a list of pairs, each holding a UserPreferenceType and a
     * Boolean.
     */
    @NotNull
    List<Pair<UserPreferenceType, Boolean>> getUserPreference(@NotNull UserPreferenceType[] keys);

    @NotNull
    String getCarrotBannerPitchId();

    void setCarrotBannerPitchId(@NotNull String carrotBannerPitchId);

    long getCarrotBannerPitchIdTime();

    void setCarrotBannerPitchIdTime(long msTime);

    boolean getCCIDToggle();

    void setCCIDToggle(boolean ccidToggle);

    @NotNull
    Set<String> getCCIDPreference();

    void setCCIDPreference(@Nullable Set<String> ccids);

    boolean getCCIDToggleClickedBefore();

    void setCCIDToggleClickedBefore(boolean ccidToggleClickedBefore);
}
