/*
 * Declares the remote carousel fetch: one filter request in, one CarouselUpdateResult out as a
 * Single. It uses the same result type as the local source.
 */
package com.telvilia.mobile.commonui.rds.mvvm.data.source;

import com.telvilia.mobile.common.dto.rds.action.SendFilterRequestDataVO;
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CarouselUpdateResult;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

/**
 * - 캐러셀 원격 DataSource 인터페이스
 */
public interface CarouselRemoteDataSource extends DataSource {
        @NotNull
        Single<CarouselUpdateResult> getCarouselData(@NotNull SendFilterRequestDataVO vo);
    }
