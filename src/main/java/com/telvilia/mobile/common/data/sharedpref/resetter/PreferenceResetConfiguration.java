package com.telvilia.mobile.common.data.sharedpref.resetter;

import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

/**
 * Describes how one SharedPreferences file is reset: the file name, the keys left untouched, and
 * the keys written with fixed string values.
 */
public interface PreferenceResetConfiguration {
    /**
     * Return SharedPreference name to reset.
     * 초기화 할 SharedPreference 이름을 반환합니다.
     * @return Shared Preference file name.
     */
    @NotNull String getName();

    /**
     * Return key list which keep original value when reset preference.
     *
     * @return 보존할 key list
     */
    @NotNull List<String> getKeysToKeep();

    /**
     * Return key and custom value list. SharedPreference set value in list data by key and value.
     * @return List<Pair<key, value>>
     */
    @NotNull List<Pair<String, String>> getPairsToUpdate();
}
