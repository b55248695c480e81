package com.telvilia.mobile.domain.home.domain.usecase.splash;

import com.telvilia.mobile.domain.home.common.splash.SplashNudgeResponse;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

/**
 * 리뷰 혜택 안내 넛지 정보를 요청합니다
 */
public interface RequestReviewNudgeUseCase extends UseCase {
    /**
     * 1. 리뷰 혜택 안내 UI 정보를 요청
     * @return splash 넛지 정보
     */
    @NotNull
    Single<SplashNudgeResponse> invoke();
}
