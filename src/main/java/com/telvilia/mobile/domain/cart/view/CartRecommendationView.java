/*
 * Lists what the recommendation screen can be told to do: show products, load states and the
 * progress header, enable add-to-cart buttons, show the footer and snackbar, and apply
 * scroll-driven layout changes.
 */
package com.telvilia.mobile.domain.cart.view;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.commonui.widget.list.ListEmptyView;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;
import java.util.Map;

public interface CartRecommendationView extends MvpView {

    void showItems(final List<ListItemEntity> list);

    void showLoadStatus(final ListEmptyView.LoadStatus loadStatus);

    void showAddCartSnackbar();

    void setTitle(final String title);

    /**
     * The first argument re-enables or disables the add-to-cart button that is pending for the
     * given product.
     */
    void setItemEnabled(final boolean b, final ProductVitaminEntity productVitaminEntity);

    void showFooterButton(final Map<String, Object> map);

    void updateProgress(final Map<String, Object> map);

    void refreshList();

    void scrollToTop();

    void setListAlpha(final float alpha);

    void onAmountChanged(final long amount);

    void showToast(final String msg);

    void updateLayout();

    void onScrolled(final int lastY);
}
