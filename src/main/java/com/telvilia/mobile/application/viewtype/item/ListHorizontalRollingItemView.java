/*
 * Builds a horizontal rolling product row for lists. It creates its inner
 * HorizontalRollingItemContainerView only for the LIST_HORIZONTAL_ROLLING sub-view type and is
 * otherwise an empty LinearLayout. setData feeds a MixedProductGroupEntity's header subtitle,
 * product list and a more-button listener into the container. applyStyle applies the group's
 * style, and scrollToFirst resets the scroll position.
 */
package com.telvilia.mobile.application.viewtype.item;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.telvilia.mobile.application.landing.DealListIntentHandler;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.HorizontalItemRollingType;
import com.telvilia.mobile.domain.home.main.widget.rolling.HorizontalRollingItemContainerView;
import com.telvilia.mobile.foundation.util.StringUtil;

/**
 * 롤링형 widget
 */

public class ListHorizontalRollingItemView extends LinearLayout {

    HorizontalRollingItemContainerView rollingContainer;

    private SubViewType viewType;

    public ListHorizontalRollingItemView(Context context, SubViewType viewType) {
        super(context);
        initContainer(viewType);
    }

    private void initContainer(SubViewType viewType) {
        this.viewType = viewType;
        // Any other sub-view type leaves rollingContainer null, and the null checks below turn the
        // data and scroll calls into no-ops.
        if (SubViewType.LIST_HORIZONTAL_ROLLING.equals(viewType)) {
            rollingContainer = new HorizontalRollingItemContainerView(getContext(), HorizontalItemRollingType.DataType.BEST_PRODUCT);
        }
        if (rollingContainer != null) {
            addView(rollingContainer);
        }
    }

    public void setData(ListItemEntity itemEntity) {
        if (!(itemEntity instanceof MixedProductGroupEntity)) {
            return;
        }
        MixedProductGroupEntity entity = (MixedProductGroupEntity) itemEntity;
        if (rollingContainer == null) {
            return;
        }
        switch (viewType) {
            case LIST_HORIZONTAL_ROLLING:
                HeaderVO header = entity.getHeader();
                // Without a header the title keeps its previous text, while the listener and the
                // item list are replaced on every call.
                if (header != null) {
                    rollingContainer.setTitleText(header.getSubName());
                }
                // A new listener is created on each bind, so the more button opens the category of
                // the entity bound last.
                rollingContainer.setMoreBtnOnClickListener(new OnMoreBtnClickListener(getContext(), entity.getCategoryId()));
                rollingContainer.setItemList(entity.getProductEntities());
                break;
        }
    }

    public void scrollToFirst() {
        if(rollingContainer != null) {
            rollingContainer.scrollToPosition(0);
        }
    }

    public void applyStyle(final ListItemEntity entity) {
        if (!(entity instanceof MixedProductGroupEntity)) {
            return;
        }
        StyleVO styleVO = ((MixedProductGroupEntity) entity).getGroupStyle();
        // Without a group style, the container keeps whatever style it already had.
        if (styleVO != null) {
            WidgetUtil.applyStyle(rollingContainer, styleVO);
        }
    }

    /**
     * Opens the deal list for the captured category when clicked, and a null or empty category id
     * makes the click do nothing.
     */
    public static class OnMoreBtnClickListener implements OnClickListener {

        private String categoryId;
        private Context context;

        OnMoreBtnClickListener(Context context, String categoryId) {
            this.categoryId = categoryId;
            this.context = context;
        }

        @Override
        public void onClick(View v) {
            if (StringUtil.isNotEmpty(categoryId)) {
                DealListIntentHandler.openDealList(context, categoryId, null, 0, true);
            }
        }
    }
}
