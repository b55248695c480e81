/*
 * Stores and reads a suppressed time as a long, looked up by a Source together with a base key
 * string.
 */
package com.telvilia.mobile.common.domain.member;

import org.jetbrains.annotations.NotNull;

public interface EasyLoginNudgeExposureRepository {

    // region pref
    long getSuppressedTime(@NotNull Source source, @NotNull String baseKey);

    void setSuppressedTime(@NotNull Source source, @NotNull String baseKey, long time);
    // endregion
}
