package com.google.android.play.core.integrity;

import android.content.Context;

/**
 * Stand-in for Play Integrity's IntegrityManagerFactory (com.google.android.play:integrity, not
 * served by any registry here). It hands out a StandardIntegrityManager that has no Play Store to
 * ask, so every integrity request fails.
 */
public final class IntegrityManagerFactory {
    private IntegrityManagerFactory() {
    }

    public static StandardIntegrityManager createStandard(Context context) {
        return new StandardIntegrityManager(context.getPackageName());
    }
}
