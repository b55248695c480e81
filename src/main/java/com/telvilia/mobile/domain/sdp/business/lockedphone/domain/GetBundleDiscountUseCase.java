/*
 * Use case contract that fetches a discount page as an AttributePageVO, taking a URL, an optional
 * DiscountPayload and a newUIStyle flag.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.domain;

import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.DiscountPayload;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.AttributePageVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GetBundleDiscountUseCase extends UseCase {

    /**
     * Declares IOException, so Java callers must catch or rethrow it as well as handle errors from
     * the Single.
     */
    @NotNull
    Single<AttributePageVO> invoke(@NotNull String url,
                                   @Nullable DiscountPayload payload,
                                   boolean newUIStyle) throws IOException;
}
