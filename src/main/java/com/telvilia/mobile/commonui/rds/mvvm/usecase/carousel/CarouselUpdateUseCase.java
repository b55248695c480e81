/*
 * Updates a dynamic carousel widget from a non-null action and returns a Single that ends in
 * either one CarouselUpdateResult or an error.
 */
package com.telvilia.mobile.commonui.rds.mvvm.usecase.carousel;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.common.dto.widget.legowidget.DynamicCarouselWidgetEntity;
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CarouselUpdateResult;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface CarouselUpdateUseCase extends UseCase {
    @NotNull
    Single<CarouselUpdateResult> invoke(@NotNull DynamicCarouselWidgetEntity<?> widget,
                                        @NotNull ActionVO<?> actionData);
}
