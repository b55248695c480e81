/*
 * Supplies a non-null ShareFeature through get().
 */
package com.telvilia.mobile.domain.share.common.featureflag;

import org.jetbrains.annotations.NotNull;

public interface ShareFeatureProvider {
    @NotNull
    ShareFeature get();
}
