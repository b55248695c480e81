/*
 * Renders one horizontal row of links. setData accepts only a link group, hides the container when
 * the group has no links, and otherwise binds the header, a link handler and the layout style into
 * one HorizontalLinkContainerView. Only the image-link data type gets a handler. The event sender
 * and click listener are passed straight to the current handler, so both must be set after
 * setData.
 */
package com.telvilia.mobile.application.viewtype.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.IViewActivationObserver;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler;
import com.telvilia.mobile.domain.category.widget.categoryNavigationBar.CategoryNavigationLinkHandler;
import com.telvilia.mobile.domain.category.widget.categoryNavigationBar.HorizontalLinkContainerView;
import com.telvilia.mobile.domain.search.common.marker.SearchAdapterBindingListenableViewMarker;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class HorizontalLinkGeneralSectionView extends LinearLayout implements IViewActivationObserver, SearchAdapterBindingListenableViewMarker {
    /**
     * The only data type createLinkHandler turns into a handler.
     */
    public static final String COMPONENT_BASE_IMAGE_LINK = "COMPONENT_BASE_IMAGE_LINK";
    private HorizontalLinkContainerView linkContainerView;
    private LinkGroupEntity linkGroup;

    public HorizontalLinkGeneralSectionView(Context context) {
        super(context);
        init();
    }

    public HorizontalLinkGeneralSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Returns null for any data type other than COMPONENT_BASE_IMAGE_LINK, so the container then
     * gets no item handler.
     */
    private ViewHolderHandler createLinkHandler(Context context, List<LinkVO> linkList, String dataType) {
        if (COMPONENT_BASE_IMAGE_LINK.equals(dataType)) {
            return new CategoryNavigationLinkHandler(context, linkList);
        }
        return null;
    }

    private void init() {
        linkContainerView = new HorizontalLinkContainerView(getContext());
        addView(linkContainerView);
    }

    /**
     * The "see all" button and footer are always cleared here and never re-enabled, so link
     * sections show neither.
     */
    private void bindHeader(String dataType, HeaderVO headerVO) {
        if (headerVO != null) {
            linkContainerView.setHeaderType(headerVO.getViewType(), dataType);
            linkContainerView.setAllBtnEnabled(false);

            linkContainerView.setFooterViewHolderHandler(null);

            final boolean hasImage = headerVO.getImage() != null && StringUtil.isNotEmpty(headerVO.getImage().getUrl());
            if (hasImage) {
                linkContainerView.setTitleImage(headerVO.getImage().getUrl());
            } else {
                linkContainerView.setTitleImage(null);
            }

            linkContainerView.setTitleText(headerVO.getName());

            if (CollectionUtil.isNotEmpty(headerVO.getNameAttr())) {
                linkContainerView.setTitleText(headerVO.getNameAttr());
            }

            if(CollectionUtil.isNotEmpty(headerVO.getSubNameAttr())) {
                linkContainerView.setSubTitleText(headerVO.getSubNameAttr());
            } else {
                linkContainerView.setSubTitleText(headerVO.getSubName());
            }

            // The header is hidden only when there is no image and the plain and attributed name
            // and subtitle are all empty; any one of them keeps it visible.
            final boolean emptyTitle = !hasImage && StringUtil.isEmpty(headerVO.getName()) && StringUtil.isEmpty(headerVO.getSubName())
                    && CollectionUtil.isEmpty(headerVO.getNameAttr()) && CollectionUtil.isEmpty(headerVO.getSubNameAttr());

            linkContainerView.setHeaderGone(emptyTitle);
        } else {
            linkContainerView.setFooterViewHolderHandler(null);
            linkContainerView.setAllBtnEnabled(false);
        }
    }

    public void setViewActivate(boolean isViewActivate) {
    }

    @Override
    public void onViewActivated() {
        // A bypassed log is flagged as sent once; a missing logging object is skipped.
        if (linkGroup != null) {
            final LoggingVO loggingVO = linkGroup.getLoggingVO();
            if (loggingVO != null && loggingVO.getLoggingBypass() != null && !loggingVO.isLogSent()) {
                loggingVO.setLogSent(true);
            }
        }
    }

    @Override
    public void onViewDeactivated() {
    }

    @Override
    public void setData(CommonListEntity entity) {
        if (!(entity instanceof LinkGroupEntity)){
            return;
        }

        linkGroup = (LinkGroupEntity) entity;

        // No links hides the container and skips binding, leaving the previous header and handler
        // in place.
        if (CollectionUtil.isEmpty(linkGroup.getLinks())) {
            linkContainerView.setVisibility(GONE);
            return;
        } else {
            linkContainerView.setVisibility(VISIBLE);
        }

        final HeaderVO headerVO = linkGroup.getHeader();

        bindHeader(linkGroup.getDataType(), headerVO);
        // Builds a new handler on every bind, so any sender or listener given to the old handler
        // is not carried over.
        linkContainerView.setItemViewHolderHandler(createLinkHandler(getContext(), linkGroup.getLinks(), linkGroup.getDataType()));
        linkContainerView.setItemList(linkGroup);
        linkContainerView.setLayoutStyle(linkGroup.getStyle());
    }

    /**
     * Not stored: it reaches only the handler built by the last setData, and only an image-link
     * handler.
     */
    public void setViewEventSender(@Nullable final ViewEventSender viewEventSender) {
        final ViewHolderHandler handler = linkContainerView.getItemViewHolderHandler();
        if (handler instanceof CategoryNavigationLinkHandler) {
            ((CategoryNavigationLinkHandler) handler).setViewEventSender(viewEventSender);
        }
    }

    public void setViewInnerItemClickListener(final ViewInnerItemListener.ClickListener listener) {
        final ViewHolderHandler handler = linkContainerView.getItemViewHolderHandler();
        if (handler instanceof CategoryNavigationLinkHandler) {
            ((CategoryNavigationLinkHandler) handler).setClickListener(listener);
        }
    }
}
