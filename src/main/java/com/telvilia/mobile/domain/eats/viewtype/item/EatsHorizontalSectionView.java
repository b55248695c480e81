/*
 * LinearLayout that wraps one EatsHorizontalContainerView and fills it from a list entity. setData
 * accepts an EatsProductGroupEntity directly, or the first entry of a DummyEntity's list. It shows
 * the container only when that group has store entities, then binds the header, installs an
 * EatsWidgetViewHolderHandler over the stores, passes the group as the item list and sends an
 * impression log. When the header has a more link, the see-all button sends that link's URL
 * through the shared SchemeHandler and sends a click log. The activation callbacks do nothing.
 */
package com.telvilia.mobile.domain.eats.viewtype.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.widget.list.HorizontalItemType;
import com.telvilia.mobile.commonui.widget.list.IViewActivationObserver;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler;
import com.telvilia.mobile.domain.eats.dto.entity.EatsProductGroupEntity;
import com.telvilia.mobile.domain.eats.widget.EatsHorizontalContainerView;
import com.telvilia.mobile.domain.eats.widget.EatsWidgetViewHolderHandler;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class EatsHorizontalSectionView extends LinearLayout implements IViewActivationObserver {

    /**
     * Fetched from ModuleManager once, during construction, and shared by every see-all listener
     * this view creates.
     */
    private SchemeHandler schemeHandler;
    private EatsHorizontalContainerView containerView;
    private EatsProductGroupEntity productGroup;

    public EatsHorizontalSectionView(Context context) {
        super(context);
        initView();
    }

    public EatsHorizontalSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EatsHorizontalSectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Every constructor calls this, so the container and the scheme handler exist before setData
     * can run.
     */
    private void initView() {
        containerView = new EatsHorizontalContainerView(getContext());

        this.addView(containerView);
        schemeHandler = ModuleManager.get(CommonModule.SCHEME_HANDLER);
    }

    public void setData(ListItemEntity listItemEntity) {
        // Any other entity type is ignored, leaving the previous binding and visibility in place.
        if (!(listItemEntity instanceof EatsProductGroupEntity) && !(listItemEntity instanceof DummyEntity)) {
            return;
        }

        // Cleared first so that a reused view does not keep the group from an earlier bind when
        // the dummy list is empty.
        productGroup = null;

        if (listItemEntity instanceof EatsProductGroupEntity) {
            productGroup = (EatsProductGroupEntity) listItemEntity;
        } else if (listItemEntity instanceof DummyEntity) {
            DummyEntity dummyEntity = (DummyEntity) listItemEntity;
            if (CollectionUtil.isNotEmpty(dummyEntity.getEntityList())) {
                // The first element must be an EatsProductGroupEntity, since it is cast directly;
                // any later elements are ignored.
                productGroup = (EatsProductGroupEntity) dummyEntity.getEntityList().get(0);
            }
        }

        // A missing group or an empty store list hides the container instead of showing an empty
        // row.
        if (productGroup != null && !CollectionUtil.isEmpty(productGroup.getStoreEntities())) {
            containerView.setVisibility(View.VISIBLE);
            HeaderVO headerVO = productGroup.getHeader();
            bindHeader(productGroup, headerVO);
            // The handler is rebuilt on each bind so that it wraps the current store list.
            containerView.setItemViewHolderHandler(createItemViewHolderHandler(getContext(), productGroup.getStoreEntities()));
            containerView.setItemList(productGroup);
            if(productGroup.getLoggingVO() != null) {
                // An impression is logged on every successful bind, so binding the same group
                // again logs again.
                ComponentLogFacade.sendImpressionLog(productGroup.getLoggingVO());
            }
        } else {
            containerView.setVisibility(View.GONE);
        }
    }

    private ViewHolderHandler createItemViewHolderHandler(Context context, List<ListItemEntity> itemList) {
        return new EatsWidgetViewHolderHandler(context, itemList);
    }

    private void bindHeader(EatsProductGroupEntity productGroup, HeaderVO headerVO) {
        if (headerVO != null) {
            HorizontalItemType.HeaderType headerType = HorizontalItemType.getHeaderType(headerVO);
            containerView.setHeaderStyle(headerType);
            // The footer handler is reset to null so this row carries no footer.
            containerView.setFooterViewHolderHandler(null);

            if (CollectionUtil.isNotEmpty(headerVO.getNameAttr())) {
                containerView.setTitleText(headerVO.getNameAttr());
            }

            // Without a more link, the see-all button keeps whatever listener and enabled state it
            // had from an earlier bind.
            if (headerVO.getMoreLink() != null) {
                containerView.setAllBtnClickListener(new SeeAllButtonClickListener(getContext(), headerVO));
                containerView.setAllBtnEnabled(true);
                if (headerVO.getMoreLink().getStyledTitle() != null) {
                    containerView.setMoreLinkText(headerVO.getMoreLink().getStyledTitle().getText());
                }
            }

            // The layout style is applied only inside the header branch, so a group with no header
            // keeps the previous style.
            if (productGroup.getStyle() != null) {
                containerView.setLayoutStyle(productGroup.getStyle());
            }
        }
    }

    @Override
    public void onViewActivated() {
    }

    @Override
    public void onViewDeactivated() {
    }

    public void setViewActivate(boolean active) {
    }

    /**
     * An inner class so that onClick can use the enclosing view's schemeHandler; it keeps the
     * header from the bind that created it.
     */
    private class SeeAllButtonClickListener implements View.OnClickListener {
        private Context context;
        private HeaderVO header;

        private SeeAllButtonClickListener(Context context, HeaderVO header) {
            this.context = context;
            this.header = header;
        }

        @Override
        public void onClick(View v) {
            if (header != null && header.getMoreLink() != null) {
                schemeHandler.handle(context, header.getMoreLink().getUrl());

                // The click log uses the header's logging data rather than the group's, and is
                // sent after the URL has been handled.
                ComponentLogFacade.sendClickLog(header.getLoggingVO());
            }
        }
    }
}
