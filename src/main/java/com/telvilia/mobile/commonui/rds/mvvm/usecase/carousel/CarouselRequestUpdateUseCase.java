/*
 * Sends filter request data for a dynamic carousel widget and reports the outcome as one
 * CarouselUpdateResult.
 */
package com.telvilia.mobile.commonui.rds.mvvm.usecase.carousel;

import com.telvilia.mobile.common.dto.rds.action.SendFilterRequestDataVO;
import com.telvilia.mobile.common.dto.widget.legowidget.DynamicCarouselWidgetEntity;
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CarouselUpdateResult;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CarouselRequestUpdateUseCase extends UseCase {
    /**
     * The filter data may be null, so implementations must handle a widget-only call; the Single
     * yields one result or an error.
     */
    @NotNull
    Single<CarouselUpdateResult> invoke(@NotNull DynamicCarouselWidgetEntity<?> widget,
                                        @Nullable SendFilterRequestDataVO filterRequestData);
}
