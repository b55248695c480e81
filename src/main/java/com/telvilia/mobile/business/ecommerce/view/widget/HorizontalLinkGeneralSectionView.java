/*
 * Binds a LinkGroupEntity into one HorizontalLinkContainerView created in the constructors.
 * setData hides the container when there are no links; otherwise it sets the header, an item
 * handler and the layout style. setLazyLinkNavigator and setViewInnerItemClickListener act on the
 * handler setData installed, so they must be called after it. onView marks the group's logging
 * record as sent once.
 */
package com.telvilia.mobile.business.ecommerce.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.commonui.widget.commonlist.handler.LinkNavigator;
import com.telvilia.mobile.commonui.widget.list.IViewActivationObserver;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler;
import com.telvilia.mobile.domain.category.widget.categoryNavigationBar.CategoryNavigationLinkHandler;
import com.telvilia.mobile.domain.category.widget.categoryNavigationBar.HorizontalLinkContainerView;
import com.telvilia.mobile.domain.search.common.marker.SearchAdapterBindingListenableViewMarker;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

import kotlin.Lazy;

public class HorizontalLinkGeneralSectionView extends LinearLayout implements IViewActivationObserver, SearchAdapterBindingListenableViewMarker {
    /**
     * The only data type that gets an item handler; createItemHandler returns null for any other
     * value, including null.
     */
    public static final String COMPONENT_BASE_IMAGE_LINK = "COMPONENT_BASE_IMAGE_LINK";

    /**
     * Assigned before the empty-links check, so onView still sees a group whose container is
     * hidden.
     */
    private LinkGroupEntity linkGroup;
    private HorizontalLinkContainerView containerView;

    public HorizontalLinkGeneralSectionView(Context context) {
        super(context);
        initView();
    }

    public HorizontalLinkGeneralSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private ViewHolderHandler createItemHandler(Context context, List items, String dataType) {
        ViewHolderHandler viewHolderHandler = null;

        if (COMPONENT_BASE_IMAGE_LINK.equals(dataType)) {
            viewHolderHandler = new CategoryNavigationLinkHandler(context, items);
        }

        return viewHolderHandler;
    }

    private void initView() {
        containerView = new HorizontalLinkContainerView(getContext());
        addView(containerView);
    }

    @Override
    public void onView() {
        if (linkGroup != null) {
            LoggingVO loggingVO = linkGroup.getLoggingVO();
            // A null LoggingVO is skipped here, so a group without one is never marked.
            if (loggingVO != null && loggingVO.getLoggingBypass() != null && !loggingVO.isLogSent()) {
                loggingVO.setLogSent(true);
            }
        }
    }

    @Override
    public void offView() {
    }

    @Override
    public void setViewActivate(boolean isActive) {

    }

    @Override
    public void setData(CommonListEntity commonListEntity, Lazy logger) {
        if(!(commonListEntity instanceof LinkGroupEntity)){
            return;
        }
        linkGroup = (LinkGroupEntity) commonListEntity;
        if (CollectionUtil.isEmpty(linkGroup.getLinks())) {
            containerView.setVisibility(GONE);
            return;
        }
        containerView.setVisibility(VISIBLE);

        HeaderVO header = linkGroup.getHeader();

        bindHeader(linkGroup.getDataType(), header);

        containerView.setItemViewHolderHandler(createItemHandler(getContext(), linkGroup.getLinks(), linkGroup.getDataType()));
        containerView.setItemList(linkGroup);
        // Style is applied only after a non-empty bind, and it is applied even when the header is
        // null.
        containerView.setLayoutStyle(linkGroup.getStyle());
    }

    private void bindHeader(String dataType, HeaderVO header) {
        if (header == null) {
            containerView.setFooterViewHolderHandler(null);
            containerView.setAllBtnEnabled(false);
            return;
        }

        // The layout follows the header's view type and the group's data type. The button and
        // footer are reset here and never re-enabled in this class.
        containerView.setHeaderLayout(header.getViewType(), dataType);
        containerView.setAllBtnEnabled(false);
        containerView.setFooterViewHolderHandler(null);

        // An image counts only with a non-empty URL, not just a non-null one.
        boolean hasImage = header.getImage() != null && StringUtil.isNotEmpty(header.getImage().getUrl());
        if (hasImage) {
            containerView.setTitleImage(header.getImage().getUrl());
        } else {
            containerView.setTitleImage(null);
        }

        containerView.setTitleText(header.getName());

        if (CollectionUtil.isNotEmpty(header.getNameAttr())) {
            containerView.setTitleText(header.getNameAttr());
        }
        if (CollectionUtil.isNotEmpty(header.getSubNameAttr())) {
            containerView.setSubTitleText(header.getSubNameAttr());
        } else {
            containerView.setSubTitleText(header.getSubName());
        }

        // The header is hidden only when there is no image and all four texts are empty; a header
        // with only a subname stays visible.
        boolean headerHidden = !hasImage &&
            StringUtil.isEmpty(header.getName()) &&
            StringUtil.isEmpty(header.getSubName()) &&
            CollectionUtil.isEmpty(header.getNameAttr()) &&
            CollectionUtil.isEmpty(header.getSubNameAttr());
        containerView.setHeaderHidden(headerHidden);
    }

    /**
     * Takes effect only for CategoryNavigationLinkHandler, which exists only when the group's data
     * type was COMPONENT_BASE_IMAGE_LINK.
     */
    public void setLazyLinkNavigator(@Nullable Lazy<LinkNavigator> navigator) {
        ViewHolderHandler viewHolderHandler = containerView.getItemViewHolderHandler();

        if (viewHolderHandler instanceof  CategoryNavigationLinkHandler) {
            ((CategoryNavigationLinkHandler) viewHolderHandler).setNavigatorLazy(navigator);
        }
    }

    public void setViewInnerItemClickListener(ViewInnerItemListener.ClickListener clickListener) {
        ViewHolderHandler viewHolderHandler = containerView.getItemViewHolderHandler();

        if (viewHolderHandler instanceof CategoryNavigationLinkHandler) {
            ((CategoryNavigationLinkHandler) viewHolderHandler).setInnerItemListener(clickListener);
        }
    }
}
