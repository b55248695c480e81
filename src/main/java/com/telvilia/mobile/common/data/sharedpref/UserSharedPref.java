/*
 * Contract for storing a user's choices. It keeps selected and applied flags for each
 * UserPreferenceType, a banner pitch id with a long timestamp, and, keyed by an optional default
 * content id, a set of content ids plus two toggle flags. The key strings are declared twice, as
 * interface constants and in Companion, with identical values, so a change to one must be made to
 * the other.
 */
package com.telvilia.mobile.common.data.sharedpref;

import com.telvilia.mobile.common.dto.UserPreferenceType;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 *  유저 설정값들에 대한 사용자 기호 설정  저장 공간.
 */
public interface UserSharedPref extends BaseSharedPreference {

    @NotNull
    String CARROT_BANNER_PITCH_ID = "CARROT_BANNER_PITCH_ID";
    @NotNull
    String CARROT_BANNER_PITCH_ID_TIME = "CARROT_BANNER_PITCH_ID_TIME";
    @NotNull
    String CCID_PREFERENCE_SET = "CCID_PREFERENCE_SET";
    @NotNull
    String CCID_TOGGLE = "CCID_TOGGLE";
    /**
     * The stored key is "CCID_TOGGLE_CLICKED", not the constant's name; renaming the constant is
     * fine, but changing the value orphans flags already saved.
     */
    @NotNull
    String CCID_TOGGLE_CLICKED_BEFORE = "CCID_TOGGLE_CLICKED";
    /**
     * "APPLIED_USER_PREFERENCE_" does not start with "USER_PREFERENCE_", so a key built from one
     * prefix never matches a prefix test for the other.
     */
    @NotNull
    String PREFIX_APPLIED_USER_PREFERENCE = "APPLIED_USER_PREFERENCE_";
    @NotNull
    String PREFIX_USER_PREFERENCE = "USER_PREFERENCE_";
    @NotNull
    Companion COMPANION = Companion.INSTANCE;

    void setSelectedUserPreference(@NotNull UserPreferenceType preference, boolean isSelected);

    /**
     * Returns a nullable Boolean, so callers must handle null as well as true and false; the same
     * holds for isAppliedUserPreference.
     */
    @Nullable
    Boolean isSelectedUserPreference(@NotNull UserPreferenceType preference);

    void setAppliedUserPreference(@NotNull UserPreferenceType preference, boolean isApplied);

    @Nullable
    Boolean isAppliedUserPreference(@NotNull UserPreferenceType preference);

    void setCarrotBannerPitchId(@NotNull String pitchId);
    void setCarrotBannerPitchIdTime(long time);
    long getCarrotBannerPitchIdTime();
    @NotNull
    String getCarrotBannerPitchId();

    void setCCIDPreference(@Nullable String defaultContentId, @Nullable Set<String> contentIds);
    /**
     * The default content id may be null, but the returned set is declared not null.
     */
    @NotNull
    Set<String> getCCIDPreference(@Nullable String defaultContentId);

    void setCCIDToggle(@Nullable String defaultContentId, boolean isOn);
    boolean getCCIDToggle(@Nullable String defaultContentId);

    void setCCIDToggleClickedBefore(@Nullable String defaultContentId, boolean isOn);
    boolean getCCIDToggleClickedBefore(@Nullable String defaultContentId);

    /**
     * Mirrors the interface constants as a singleton object; INSTANCE is created once when the
     * class loads, and the private constructor prevents others.
     */
    final class Companion {

        @NotNull
        public static final String PREFIX_USER_PREFERENCE = "USER_PREFERENCE_";
        @NotNull
        public static final String PREFIX_APPLIED_USER_PREFERENCE = "APPLIED_USER_PREFERENCE_";
        @NotNull
        public static final String CARROT_BANNER_PITCH_ID = "CARROT_BANNER_PITCH_ID";
        @NotNull
        public static final String CARROT_BANNER_PITCH_ID_TIME = "CARROT_BANNER_PITCH_ID_TIME";
        @NotNull
        public static final String CCID_PREFERENCE_SET = "CCID_PREFERENCE_SET";
        @NotNull
        public static final String CCID_TOGGLE = "CCID_TOGGLE";
        @NotNull
        public static final String CCID_TOGGLE_CLICKED_BEFORE = "CCID_TOGGLE_CLICKED";

        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

}
