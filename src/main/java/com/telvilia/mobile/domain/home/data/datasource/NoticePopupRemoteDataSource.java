/*
 * Declares the remote fetch of a notice popup from a URL the caller supplies, returned as a Single
 * of JsonNoticePopupVO.
 */
package com.telvilia.mobile.domain.home.data.datasource;

import com.telvilia.mobile.domain.home.dto.JsonNoticePopupVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface NoticePopupRemoteDataSource extends DataSource {
    @NotNull
    Single<JsonNoticePopupVO> getNoticePopup(@NotNull String requestUrl);
}
