/*
 * Use-case contract that takes an id, an optional map of string parameters and an optional share
 * context, and emits one affiliate-marketing value object through an RxJava Single; only the id
 * must be non-null.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.domain.sdp.dto.ShareContext;
import com.telvilia.mobile.domain.share.common.dto.AffiliateMarketingVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ShareViewUseCase extends UseCase {
    @NotNull
    Single<AffiliateMarketingVO> invoke(@NotNull String id, @Nullable Map<String, String> params, @Nullable ShareContext shareContext);
}
