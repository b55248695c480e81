/*
 * Contract the presenter uses to show loaded list items and to scroll the list back to its top.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.view;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

public interface TravelPromotionListView extends MvpView {

    void showItems(List<ListItemEntity> items);

    void scrollToTop();
}
