/*
 * Declares a local carousel store keyed by filter request. setCarouselData records a widget entity
 * for a SendFilterRequestDataVO, and getCarouselData returns a CarouselUpdateResult for a request.
 */
package com.telvilia.mobile.commonui.rds.mvvm.data.source;

import com.telvilia.mobile.common.dto.rds.action.SendFilterRequestDataVO;
import com.telvilia.mobile.common.dto.widget.legowidget.DynamicCarouselWidgetEntity;
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CarouselUpdateResult;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

/**
 * - 캐러셀 로컬 DataSource 인터페이스
 */
public interface CarouselLocalDataSource extends DataSource {
        /**
         * Takes the request first and the entity second, the reverse of
         * CarouselRepository.saveCarouselData.
         */
        public void setCarouselData(@NotNull SendFilterRequestDataVO source, @NotNull DynamicCarouselWidgetEntity<?> uiModel);

        public @NotNull
        Single<CarouselUpdateResult> getCarouselData(@NotNull SendFilterRequestDataVO source);
    }
