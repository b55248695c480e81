/*
 * Binds one group of stores into a horizontal list held in a single EatsHorizontalContainerView,
 * which every constructor creates through initView. setData accepts either an
 * EatsProductGroupEntity or a DummyEntity whose first list element is one. Any other input,
 * including null, changes nothing. A group with stores gets its header applied, an
 * EatsWidgetViewHolderHandler over its store list, its items set and an impression logged; a group
 * without stores hides the container. When the header has a more link, a click listener opens that
 * link's URL through the scheme handler fetched from ModuleManager and logs a click.
 */
package com.telvilia.mobile.domain.eats.viewtype;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.DummyEntity;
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
     * Looked up once in initView and read by every SeeAllButtonClickListener at click time.
     */
    @NonNull
    private SchemeHandler schemeHandler;

    /**
     * Only child of this layout; created in initView, so it is set before setData can be called.
     */
    @NonNull
    private EatsHorizontalContainerView containerView;

    /**
     * Group resolved by the latest accepted setData call; reset to null at the start of each call,
     * so a DummyEntity with an empty list clears it.
     */
    @Nullable
    private EatsProductGroupEntity productGroup;

    public EatsHorizontalSectionView(@NonNull Context context) {
        super(context);
        initView();
    }

    public EatsHorizontalSectionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EatsHorizontalSectionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @NonNull
    private ViewHolderHandler createItemViewHolderHandler(@NonNull Context context, @NonNull List<CommonListEntity> datas) {
        return new EatsWidgetViewHolderHandler(context, datas);
    }

    /**
     * All three constructors call this, so the container is added and the scheme handler fetched
     * before any binding.
     */
    private void initView() {
        containerView = new EatsHorizontalContainerView(getContext());
        addView(containerView);
        this.schemeHandler = ModuleManager.get(CommonModule.SCHEME_HANDLER);
    }

    /**
     * Does nothing when header is null, so the header style, title and see-all button keep
     * whatever an earlier bind set.
     */
    private void bindHeader(@NonNull EatsProductGroupEntity product, @Nullable HeaderVO header) {
        if (header != null) {
            HorizontalItemType.HeaderType headerStyle = HorizontalItemType.getHeaderType(header);
            containerView.setHeaderStyle(headerStyle);
            containerView.setFooterViewHolderHandler(null);

            // The title is replaced only when the name attribute list has entries; an empty list
            // keeps the previous title.
            if (CollectionUtil.isNotEmpty(header.getNameAttr())) {
                containerView.setTitleText(header.getNameAttr());
            }

            // The see-all button is wired and enabled only when the header carries a more link.
            if (header.getMoreLink() != null) {
                containerView.setAllBtnClickListener(new SeeAllButtonClickListener(getContext(), header));
                containerView.setAllBtnEnabled(true);
                if (header.getMoreLink().getStyledTitle() != null) {
                    containerView.setMoreLinkText(header.getMoreLink().getStyledTitle().getText());
                }
            }

            // The layout style comes from the group, not the header, but it is applied only on
            // this header-present path.
            if (product.getStyle() != null) {
                containerView.setLayoutStyle(product.getStyle());
            }
        }
    }

    public void setData(@Nullable final CommonListEntity data) {
        // Inputs of any other type, and null, fall through with no change to the view or to
        // productGroup.
        if (data instanceof EatsProductGroupEntity ||
                data instanceof DummyEntity) {
            productGroup = null;
            if (data instanceof EatsProductGroupEntity) {
                productGroup = (EatsProductGroupEntity) data;
            } else {
                DummyEntity dummy = (DummyEntity) data;
                if (CollectionUtil.isNotEmpty(dummy.getEntityList())) {
                    // Only the first element is used, and it is cast directly, so the
                    // DummyEntity's list must start with an EatsProductGroupEntity or a
                    // ClassCastException is thrown.
                    productGroup = (EatsProductGroupEntity) dummy.getEntityList().get(0);
                }
            }

            // A null or empty store list hides the container instead of binding it.
            if (productGroup != null && !CollectionUtil.isEmpty(productGroup.getStoreEntities())) {
                containerView.setVisibility(View.VISIBLE);
                HeaderVO header = productGroup.getHeader();
                bindHeader(productGroup, header);

                // A new handler is built on each bind, over the group's store list at that moment.
                containerView.setItemViewHolderHandler(createItemViewHolderHandler(getContext(), productGroup.getStoreEntities()));
                containerView.setItemList(productGroup);

                // The impression is logged on every successful bind, so binding the same group
                // twice logs it twice.
                if (productGroup.getLoggingVO() != null) {
                    ComponentLogFacade.logImpression(productGroup.getLoggingVO());
                }
            } else {
                containerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDeactivated() {

    }

    @Override
    public void onActivated() {

    }

    public void setViewActivate(boolean isActivate) {

    }

    /**
     * Captures the context and header at bind time, so a click acts on the header from the bind
     * that installed this listener.
     */
    private class SeeAllButtonClickListener implements OnClickListener {
        @NonNull
        private Context context;

        @Nullable
        private HeaderVO headerVO;

        private SeeAllButtonClickListener(@NonNull Context context, @Nullable HeaderVO headerVO) {
            this.context = context;
            this.headerVO = headerVO;
        }

        @Override
        public void onClick(@NonNull View view) {
            // Rechecks the link at click time because headerVO is declared nullable.
            if (headerVO != null && headerVO.getMoreLink() != null) {
                schemeHandler.openUrl(context, headerVO.getMoreLink().getUrl());
                ComponentLogFacade.logClick(headerVO.getLoggingVO());
            }
        }
    }
}
