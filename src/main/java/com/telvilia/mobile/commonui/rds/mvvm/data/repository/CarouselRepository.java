package com.telvilia.mobile.commonui.rds.mvvm.data.repository;

import com.telvilia.mobile.common.dto.rds.action.SendFilterRequestDataVO;
import com.telvilia.mobile.common.dto.widget.legowidget.DynamicCarouselWidgetEntity;
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CarouselUpdateResult;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

/**
 * - 캐러셀 Repository
 */
public interface CarouselRepository extends Repository {

        /**
         * 캐러셀 데이터 저장
         *
         * @param params 캐러셀 위젯 정보
         * @param source  요청 필터 정보
         */
        void saveCarouselData(
                @NotNull DynamicCarouselWidgetEntity<?> params,
                @NotNull SendFilterRequestDataVO source
        );

        /**
         * 캐러셀 데이터 업데이트 요청
         *
         * @param uiModel UI 모델
         * @param vo      필터 선택 결과 정보
         * @return 캐러셀 데이터 업데이트 결과
         */
        @NotNull
        Single<CarouselUpdateResult> updateCarouselData(
                @NotNull DynamicCarouselWidgetEntity<?> uiModel,
                @NotNull SendFilterRequestDataVO vo
        );
    }
