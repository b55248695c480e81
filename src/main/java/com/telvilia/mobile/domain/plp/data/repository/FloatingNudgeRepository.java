package com.telvilia.mobile.domain.plp.data.repository;

import com.telvilia.mobile.domain.plp.common.dto.FloatingNudgeVO;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 플로팅 넛지 Repository
 */
public interface FloatingNudgeRepository {
    /**
     * 주어진 넛지 id에 해당하는 넛지가 넛지가 노출 가능한 유효 기간을 넘었는지 여부를 리턴한다.
     * @param nudgeId 넛지 id
     * @return 넛지 id에 해당하는 넛지의 유효기간이 지났는지 여부
     */
    @NotNull
    Single<Boolean> isExpired(@NotNull final String nudgeId);

    /**
     * 주어진 넛지 id에 해당하는 넛지의 노출횟수가 기준이상으로 채워졌는지 여부를 리턴한다.
     * @param nudgeId 넛지 id
     * @param maxCount 최대 노출 횟수 기준
     * @return 노출횟수가 maxCount(인자) 이상으로 채워졌는지 여부
     */
    @NotNull
    Single<Boolean> isMaxImpressionExceeded(@NotNull final String nudgeId, int maxCount);

    /**
     * 주어진 넛지 id에 해당하는 넛지의 숨김횟수가 기준이상으로 채워졌는지 여부를 리턴한다.
     * @param nudgeId 넛지 id
     * @param maxCount 최대 숨김 횟수 기준
     * @return 숨김횟수가 maxCount(인자) 이상으로 채워졌는지 여부
     */
    @NotNull
    Single<Boolean> isMaxDismissionExceeded(@NotNull final String nudgeId, int maxCount);

    /**
     * 주어진 넛지 id에 해당하는 넛지의 유효 기간 저장효과에 대한 rx completable 을 리턴
     * @param nudgeId 유효기간 저장할 넛지 id
     * @param expirationSecond 초단위 유효기간
     * @return 넛지 id에 해당하는 넛지의 유효기간 저장 Completable
     */
    @NotNull
    Completable setExpiration(@NotNull final String nudgeId, long expirationSecond);

    /**
     * 주어진 넛지 id에 해당하는 넛지의 노출횟수 저장효과에 대한 rx completable 을 리턴
     * @param nudgeId 노출횟수 저장할 넛지 id
     * @return 넛지 id에 해당하는 넛지의 노출횟수 저장 Completable
     */
    @NotNull
    Completable countImpression(@NotNull final String nudgeId);

    /**
     * 주어진 넛지 id에 해당하는 넛지의 숨김횟수 저장효과에 대한 rx completable 을 리턴
     * @param nudgeId 숨김횟수 저장할 넛지 id
     * @return 넛지 id에 해당하는 넛지의 숨김횟수 저장 Completable
     */
    @NotNull
    Completable countDismission(@NotNull final String nudgeId);

    /**
     * 플로팅 넛지를 로드하는 rx Single 을 리턴
     * @param brandUrl 로드할 넛지의 브랜드 경로
     * @param queryParams 요청 쿼리 파라미터
     * @param interceptors 네트워크 인터셉터
     * @return 플로팅 넛지가 담긴 Single
     */
    @NotNull
    Single<FloatingNudgeVO> loadFloatingNudge(@NotNull final String brandUrl,
                                      @NotNull final List<? extends Map.Entry<String, String>> queryParams,
                                      @Nullable final List<? extends Interceptor<?>> interceptors);

    /**
     * Empty because no method here has default arguments. In loadFloatingNudge, interceptors is
     * nullable rather than defaulted, so callers must still pass it, possibly as null. queryParams
     * is required and should be an empty list when there are no parameters.
     */
    final class DefaultImpls {}
}
