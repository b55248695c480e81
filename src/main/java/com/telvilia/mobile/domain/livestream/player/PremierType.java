/*
 * Integer flag for premiere recommendation: 0 means not recommended and 1 means recommended.
 */
package com.telvilia.mobile.domain.livestream.player;

import org.jetbrains.annotations.NotNull;

public final class PremierType {

    @NotNull
    public static final PremierType INSTANCE = new PremierType();

    private PremierType() {
    }

    public static final int NOT_RECOMMEND = 0;
    public static final int RECOMMEND = 1;
}
