/*
 * Singleton with a private constructor and no members besides its INSTANCE.
 */
package com.telvilia.mobile.domain.advertising.util;

import org.jetbrains.annotations.NotNull;

public final class DisplayUtil {
    @NotNull
    public static final DisplayUtil INSTANCE = new DisplayUtil();

    private DisplayUtil() {}
}
