/*
 * Declares the screen operations the collection detail presenter drives: load status, title,
 * collection header, item list, paging, error states, dialogs and navigation.
 */
package com.telvilia.mobile.domain.seller.sellerdomain.cdp;

import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.domain.seller.dto.SellerCollectionEntity;
import com.telvilia.mobile.domain.seller.widget.SellerListEmptyView;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

public interface SellerCollectionDetailPageView extends MvpView {
    void showVitaminItem(ProductVitaminEntity entity, View view);

    void showCollection(SellerCollectionEntity collectionEntity);

    void showLoadStatus(SellerListEmptyView.LoadStatus loadStatus);

    /**
     * The presenter passes the display title here, read from the model's imageUrl field.
     */
    void showTitle(String imageUrl);

    void showItems(List<ListItemEntity> items);

    void setEmptyVisible(boolean emptyVisible);

    /**
     * The presenter passes 10 as lastItemOffset and enables paging only while a next-page key is
     * stored.
     */
    void setPagingEnabled(boolean enabled, int lastItemOffset);

    void showHeader(SellerCollectionEntity collectionEntity);

    void openUrl(String url);

    void initView();

    void showErrorMessage(String message);

    void hideLoading();

    void showEmptyView();

    void showErrorView();

    void showAdultDialog();
}
