/*
 * Singleton with no state or behavior, because the private constructor leaves INSTANCE as the only
 * object.
 */
package com.telvilia.mobile.platform.member.authbridge;

import org.jetbrains.annotations.NotNull;

public final class LandingPageConfiguration {
    @NotNull
    public static final LandingPageConfiguration INSTANCE = new LandingPageConfiguration();

    private LandingPageConfiguration() {
    }
}
