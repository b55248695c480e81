/*
 * A single page-name constant whose value matches the CoreLoginActivity name, plus a
 * private-constructor singleton INSTANCE.
 */
package com.telvilia.mobile.platform.member.log.available;

import org.jetbrains.annotations.NotNull;

public final class PageName {
    @NotNull
    public static final String CoreLoginActivity = "CoreLoginActivity";
    @NotNull
    public static final PageName INSTANCE = new PageName();

    private PageName() {
    }
}
