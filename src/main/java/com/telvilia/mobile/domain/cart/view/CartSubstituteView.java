/*
 * Calls the substitute screen takes: loading toggle, default error dialog, error panel, item list
 * with result codes, delivery dates, web link and the chosen cart item id.
 */
package com.telvilia.mobile.domain.cart.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.cart.dto.CartPddItem;
import com.telvilia.mobile.domain.cart.vo.CartSubItemDTO;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;
import java.util.Map;

public interface CartSubstituteView extends MvpView {

    void setLoadingVisible(boolean visible);

    void showDefaultError();

    void showSubstituteItems(@NonNull final List<CartSubItemDTO> items, @Nullable final Map<String, String> resultCodeMap);

    /**
     * CartSubstituteFragment passes this id on to a host that implements CartActivityView.
     */
    void selectCartItem(final long cartItemId);

    void hideStatusContainer();

    void showErrorView();

    void showPlannedDeliveryDates(@Nullable final Map<String, CartPddItem> pddMessage);

    void openWebLink();
}
