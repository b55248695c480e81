/*
 * Lists the screen operations the presenter drives: initViews on bind, title, links and subtitle
 * display after a load, failure status, tab selection when a category is chosen, and finishPage on
 * back click.
 */
package com.telvilia.mobile.domain.seller.sellerdomain.clp;

import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.domain.seller.widget.SellerListEmptyView;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

public interface SellerCollectionListPageMainView extends MvpView {
    void finishPage();
    void showTitle(String title);
    void setContentVisible(boolean isVisible);
    void selectTab(int i);
    void setSubtitleVisible(boolean visible);
    void showLoadStatus(SellerListEmptyView.LoadStatus loadStatus);
    void showLinks(List<LinkVO> linkVOList);
    void initViews();
}
