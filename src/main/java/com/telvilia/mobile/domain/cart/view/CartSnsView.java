/*
 * Screen contract for cart sharing: refresh the header, share the cart or one item from a nullable
 * URL plus intent data, show a message, and mark sharing done.
 */
package com.telvilia.mobile.domain.cart.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.cart.model.CartIntentData;
import com.telvilia.mobile.foundation.mvp.MvpView;

public interface CartSnsView extends MvpView {
    void updateHeader();

    void shareCart(@Nullable String url, @NonNull CartIntentData data);

    void shareCartItem(@Nullable String url, @NonNull CartIntentData data);

    void showMessage(@NonNull String message);

    void onShareFinished();

}
