/*
 * Saves carousel state from a widget and an action, both non-null.
 */
package com.telvilia.mobile.commonui.rds.mvvm.usecase.carousel;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.common.dto.widget.legowidget.DynamicCarouselWidgetEntity;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;

public interface CarouselSaveUseCase extends UseCase {
    /**
     * Returns nothing, so the caller gets no result or error back.
     */
    void invoke(@NotNull DynamicCarouselWidgetEntity<?> widget,
                @NotNull ActionVO<?> actionData);
}
