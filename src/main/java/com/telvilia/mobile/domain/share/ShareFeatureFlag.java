/*
 * Singleton holder: the private constructor leaves INSTANCE as the way to obtain one.
 */
package com.telvilia.mobile.domain.share;

import org.jetbrains.annotations.NotNull;

public final class ShareFeatureFlag {
    @NotNull
    public static final ShareFeatureFlag INSTANCE = new ShareFeatureFlag();

    private ShareFeatureFlag() {
    }
}
