/*
 * Declares the state holder for the pay-box landing screen. It is seeded from an optional
 * serializable argument, then exposes the payment-method list, a string-keyed map of item lists,
 * request parameters and an optional simplified page model. Callers move a selected index and ask
 * it to refresh the selected item's status, its option and instalment state, and the post
 * parameters built from a chosen method.
 */
package com.telvilia.mobile.domain.checkout.data.repository.paybox;

import com.telvilia.mobile.domain.checkout.dto.CheckoutUpdateParamVO;
import com.telvilia.mobile.domain.checkout.dto.Data;
import com.telvilia.mobile.domain.checkout.dto.subpage.PageDataVO;
import com.telvilia.mobile.foundation.arch.Repository;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PayBoxLandingRepository extends Repository {
    void initPageData(@Nullable Serializable arg);

    @NotNull
    CheckoutUpdateParamVO getParams();

    void setParams(@NotNull CheckoutUpdateParamVO arg);

    @NotNull
    List<Data> getDataList();

    @NotNull
    Map<String, List<Data>> getDataMap();

    @Nullable PageDataVO getSimplifiedPayBoxData();

    void setSimplifiedPayBoxData(@Nullable PageDataVO pageDataVO);

    void updateSelectedIndex(int arg);

    void updateSelectedDataStatus();

    int getSelectedItemIndex();

    void setSelectedItemIndex(int arg);

    void updateSelectedDataOptionStatus(int arg);

    void updateSelectedDataInstalmentOptionStatus(int index);

    void updateSelectedPaymentMethodsPostParams(@NotNull Data arg);

    boolean isPaymentMethodShown(@NotNull Data data);
}
