/*
 * Declares what the collection list presenter drives on its screen: the items, the title, the
 * empty-view load status, load-more, the next-page threshold, showing content, clearing, and
 * scrolling to the top.
 */
package com.telvilia.mobile.domain.seller.sellerdomain.clp;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.domain.seller.widget.SellerListEmptyView;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

public interface SellerCollectionListPageView extends MvpView {
    void setLoadStatus(SellerListEmptyView.LoadStatus loadStatus, boolean isEmpty, boolean inRefreshing);
    void setTitle(String title);
    void setItems(List<ListItemEntity> entityList);
    void setLoadMoreEnabled(boolean enabled);
    void setNextPageTrigger(boolean hasNextPage, int threshold);
    void showContent();
    void clearItems();
    void scrollToTop();
}
