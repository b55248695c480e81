/*
 * Declares a repository contract that reads the current subscribe state and changes it, each as an
 * RxJava Single, plus a setter for a wish button request URL.
 */
package com.telvilia.mobile.common.data.repository;

import com.telvilia.mobile.common.dto.product.WishButtonVO;
import com.telvilia.mobile.common.dto.subscribe.SubscribeCheckResponse;
import com.telvilia.mobile.common.dto.subscribe.SubscribeResponse;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SubscribeRepository extends Repository {
    @NotNull
    Single<SubscribeCheckResponse.SubscribeCheckVO> getSubscribeState();

    @NotNull
    Single<SubscribeResponse.SubscribeVO> changeSubscribeState(boolean isSubscribe);

    /**
     * The parameter is nullable, so callers may pass null here, unlike the other
     * non-null-annotated arguments in this interface.
     */
    void setRequestUrl(@Nullable WishButtonVO.RequestUrl requestUrl);
}
