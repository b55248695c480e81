/*
 * Callback that receives each feature-flag key read along with its non-null value of any type.
 */
package com.telvilia.mobile.common.multisourcemap.featureflagmap;

import org.jetbrains.annotations.NotNull;

public interface FeatureFlagMapEventListener {
    void onGet(@NotNull FeatureFlagMapKey<?> key, @NotNull Object value);
}
