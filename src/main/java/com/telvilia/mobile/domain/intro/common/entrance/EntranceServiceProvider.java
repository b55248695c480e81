/*
 * Supplies an EntranceService; provide() is declared never to return null.
 */
package com.telvilia.mobile.domain.intro.common.entrance;

import org.jetbrains.annotations.NotNull;

public interface EntranceServiceProvider {
    @NotNull
    EntranceService provide();
}
