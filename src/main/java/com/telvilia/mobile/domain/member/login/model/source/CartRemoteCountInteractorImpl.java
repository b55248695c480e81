/*
 * Requests the current member's cart item count through the cart handler, with a progress handler
 * tied to the activity and the loading string. The inner callback turns both an error and a
 * response into the same onCartCountLoaded call, so the caller learns only that the request ended,
 * never the count itself. cancel forwards straight to the handler's cancelRequest.
 */
package com.telvilia.mobile.domain.member.login.model.source;

import android.app.Activity;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.cart.common.module.CartHandler;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

public class CartRemoteCountInteractorImpl implements CartRemoteCountInteractor {
    private final Activity activity;
    private final DeviceUser deviceUser;
    private final CartHandler cartHandler;

    public CartRemoteCountInteractorImpl(Activity activity, DeviceUser deviceUser, CartHandler cartHandler) {
        this.activity = activity;
        this.deviceUser = deviceUser;
        this.cartHandler = cartHandler;
    }

    @Override
    public void cancel() {
        cartHandler.cancelRequest();
    }

    @Override
    public void fetchCartCount(Callback callback) {
        // The member id is read on each fetch rather than in the constructor, so an id stored
        // after construction is the one used.
        String memberId = deviceUser.getMemberId();
        cartHandler.requestCartItemCount(memberId, new HttpCartItemCountCallback(callback),
                new NetworkProgressHandler<>(activity, R.string.str_loading, false));
    }

    // Notifies the callback once the request ends, whether it succeeded or failed.
    private static class HttpCartItemCountCallback extends HttpResponseCallback {
        final Callback callback;

        HttpCartItemCountCallback(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onError(HttpNetworkError httpNetworkError) {
            callback.onCartCountLoaded();
        }

        @Override
        public void onResponse(Object response) {
            // The response object is dropped here. Only the completion signal reaches the
            // callback.
            callback.onCartCountLoaded();
        }
    }
}
