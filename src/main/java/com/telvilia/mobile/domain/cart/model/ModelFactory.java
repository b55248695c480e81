/*
 * Static factory that creates the cart interactors, so callers depend only on the interfaces. Each
 * call returns a new instance. Only the pagination interactor takes arguments, and its isWardrobe
 * flag decides which implementation is built. The tab-switch and logging interactors take no
 * arguments, so any state they need lives inside each new object.
 */
package com.telvilia.mobile.domain.cart.model;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.cart.business.wardrobe.CartWardrobePaginationInteractorImpl;
import com.telvilia.mobile.domain.cart.model.interactor.CartCarouselInteractor;
import com.telvilia.mobile.domain.cart.model.interactor.CartCarouselInteractorImpl;
import com.telvilia.mobile.domain.cart.model.interactor.CartLoggingInteractor;
import com.telvilia.mobile.domain.cart.model.interactor.CartLoggingInteractorImpl;
import com.telvilia.mobile.domain.cart.model.interactor.CartPaginationInteractor;
import com.telvilia.mobile.domain.cart.model.interactor.CartPaginationInteractorImpl;
import com.telvilia.mobile.domain.cart.model.interactor.CartTabSwitchLoggingInteractor;
import com.telvilia.mobile.domain.cart.model.interactor.CartTabSwitchLoggingInteractorImpl;

public class ModelFactory {

    /**
     *  캐로셀 Interactor
     */
    @NonNull
    public static CartCarouselInteractor createCarouselInteractor() {
        return new CartCarouselInteractorImpl();
    }


    /**
     *  페이지네이션 Interactor
     */
    @NonNull
    public static CartPaginationInteractor createPaginationInteractor(
            @NonNull CoupangNetwork coupangNetwork,
            @NonNull DeviceUser deviceUser, boolean isWardrobe) {

        // Both branches get the same network and user objects. true builds
        // CartWardrobePaginationInteractorImpl and false builds CartPaginationInteractorImpl.
        if(isWardrobe) {
            return new CartWardrobePaginationInteractorImpl(coupangNetwork, deviceUser);
        } else {
            return new CartPaginationInteractorImpl(coupangNetwork, deviceUser);
        }
    }

    /**
     *  장바구니 탭 스위치 로깅  Interactor
     */
    @NonNull
    public static CartTabSwitchLoggingInteractor createTabSwitchLoggingInteractor() {
        return new CartTabSwitchLoggingInteractorImpl();
    }

    /**
     *  로깅  Interactor
     */
    @NonNull
    public static CartLoggingInteractor createLoggingInteractor() {
        return new CartLoggingInteractorImpl();
    }

}
