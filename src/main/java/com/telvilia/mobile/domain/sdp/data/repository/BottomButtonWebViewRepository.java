package com.telvilia.mobile.domain.sdp.data.repository;

import com.telvilia.mobile.domain.sdp.dto.BottomButtonWebViewVO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

/**
 * <pre>
 * BottomButton 으로 thumbnail, VI 값을 받은 후,
 * 다시 WebView 에서 사용될 Data 를 Request 하기 위한 Repository
 * </pre>
 */
public interface BottomButtonWebViewRepository {
    /**
     * Emits exactly one BottomButtonWebViewVO or an error. The url must not be null.
     */
    @NotNull
    Single<BottomButtonWebViewVO> requestBottomButtonWebViewData(@NotNull String url);
}
