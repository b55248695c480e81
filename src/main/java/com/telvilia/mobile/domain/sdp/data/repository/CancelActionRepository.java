/*
 * Contract for posting a nullable CancelActionVO, answered by a Completable that either completes
 * without a value or errors.
 */
package com.telvilia.mobile.domain.sdp.data.repository;

import com.telvilia.mobile.domain.checkout.common.dto.CancelActionVO;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * <pre>
 * CancelAction을 요청하기 위한 Repository
 * </pre>
 */
public interface CancelActionRepository {
    @NotNull
    Completable postCancelAction(@Nullable CancelActionVO cancelAction);
}
