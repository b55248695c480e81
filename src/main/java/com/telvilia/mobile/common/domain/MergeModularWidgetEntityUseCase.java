package com.telvilia.mobile.common.domain;

import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;

/**
 * 두 ModularEntity 를 합침.
 */

public interface MergeModularWidgetEntityUseCase extends UseCase {
    /*
     * entity 병합.
     */
    @NotNull
    ModularWidgetEntity invoke(@NotNull final ModularWidgetEntity entity1,  @NotNull final ModularWidgetEntity entity2);
}
