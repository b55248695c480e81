/*
 * A vertical LinearLayout that shows a group of category links in a horizontal container, with an
 * optional header above it. The constructor reads the vertical margin and adds the container's
 * view once; setData then binds a LinkGroupEntity to it, hiding the container when the group has
 * no entities. The click listener and link navigator are only read when setData builds the
 * SrpCategoriesItemHandler, so they must be set before setData to take effect.
 */
package com.telvilia.mobile.business.ecommerce.view.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.telvilia.mobile.business.ecommerce.R;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.commonui.widget.commonlist.handler.LinkNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.header.CommonHeaderViewFactory;
import com.telvilia.mobile.commonui.widget.list.HorizontalCategoryContainerView;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemClickable;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.item.SrpCategoriesItemHandler;
import com.telvilia.mobile.domain.search.common.marker.SearchAdapterBindingListenableViewMarker;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import kotlin.Lazy;

public class HorizontalCategorySectionView extends LinearLayout implements SearchAdapterBindingListenableViewMarker, ViewInnerItemClickable {
    private LinkGroupEntity linkGroup;
    private HorizontalCategoryContainerView container;
    private ViewInnerItemListener.ClickListener clickListener;
    private Lazy<LinkNavigator> linkNavigatorLazy = null;
    /**
     * Vertical margin in pixels from resources, used as the container's top and bottom margin
     * unless the group carries a divider.
     */
    int verticalMargin;

    public HorizontalCategorySectionView(Context context) {
        super(context);
        // Read before initViews because initViews uses it for the container's layout params.
        verticalMargin = getResources().getDimensionPixelSize(R.dimen.srp_categories_vertical_margin);
        initViews();
    }

    private void initViews() {
        container = new HorizontalCategoryContainerView(getContext());
        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = layoutParams.bottomMargin = verticalMargin;
        addView(container.getCategoriesContainer(), layoutParams);
    }

    private void setHeaderData(@Nullable HeaderVO headerVO) {
        CommonHeaderViewFactory factory = new CommonHeaderViewFactory();
        View view = factory.createdHeaderView(getContext(), headerVO, null);
        container.setHeaderView(view);
    }

    @Override
    public void setData(CommonListEntity item, Lazy imageLoadRequesterLazy) {
        // Entities of any other type are ignored and leave the view as it was last bound.
        if (!(item instanceof LinkGroupEntity)) {
            return;
        }
        linkGroup = (LinkGroupEntity) item;
        // An empty entity list hides the container and skips header and item binding.
        if (CollectionUtil.isEmpty(linkGroup.getEntityList())) {
            container.getCategoriesContainer().setVisibility(ViewGroup.GONE);
            return;
        }

        ViewGroup.LayoutParams layoutParams = container.getCategoriesContainer().getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            // With a divider both margins are 0, without one both are verticalMargin; they are set
            // on each bind since the view may be reused for a different group.
            if (item.getDividerVO() != null) {
                ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = 0;
            } else {
                ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = verticalMargin;
            }
        }
        // Shown again here because an earlier bind with an empty group may have hidden it.
        container.getCategoriesContainer().setVisibility(ViewGroup.VISIBLE);

        setHeaderData(linkGroup.getGroupHeader());
        // The same handler instance fills both handler arguments of bindLinkGroup, and it receives
        // whatever click listener and navigator are set at this moment.
        SrpCategoriesItemHandler srpCategoriesItemHandler = new SrpCategoriesItemHandler(linkGroup, clickListener, linkNavigatorLazy);
        container.bindLinkGroup(linkGroup, srpCategoriesItemHandler, srpCategoriesItemHandler);
    }

    @Override
    public void onView() {
        
    }

    public void setLazyLinkNavigator(@Nullable Lazy<LinkNavigator> linkNavigatorLazy) {
        this.linkNavigatorLazy = linkNavigatorLazy;
    }

    @Override
    public void setViewInnerItemClickListener(ViewInnerItemListener.ClickListener listener) {
        clickListener = listener;
    }
}
