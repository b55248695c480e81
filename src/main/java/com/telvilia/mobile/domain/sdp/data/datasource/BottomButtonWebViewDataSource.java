/*
 * Declares a single-result fetch of BottomButtonWebViewVO, keyed by one string argument.
 */
package com.telvilia.mobile.domain.sdp.data.datasource;

import com.telvilia.mobile.domain.sdp.dto.BottomButtonWebViewVO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface BottomButtonWebViewDataSource {
    @NotNull
    Single<BottomButtonWebViewVO> requestBottomButtonWebViewData(@NotNull String str);
}
