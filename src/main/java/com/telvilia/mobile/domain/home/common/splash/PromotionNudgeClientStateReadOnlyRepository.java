/*
 * Gives read-only access to the set of promotion nudge client states; callers cannot change the
 * set through this interface.
 */
package com.telvilia.mobile.domain.home.common.splash;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public interface PromotionNudgeClientStateReadOnlyRepository {
    @NotNull
    Set<PromotionNudgeClientState> getValues();
}
