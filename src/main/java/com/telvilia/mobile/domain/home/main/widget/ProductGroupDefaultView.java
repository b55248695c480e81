/*
 * A vertical product-group block with an optional title header, one review-style row per product
 * entity and an optional see-more footer. It accepts a MixedProductGroupEntity directly or as the
 * first child of a DummyEntity. Child views are created once and reused across binds: the header
 * sits at index 0, product rows are inserted from index 1, and the footer is appended after them.
 * A header or footer created on an earlier bind stays with its old text when a later item has
 * none.
 */
package com.telvilia.mobile.domain.home.main.widget;

import android.content.Context;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.ViewMode;
import com.telvilia.mobile.commonui.widget.list.item.DefaultViewForReview;
import com.telvilia.mobile.commonui.widget.list.item.TextTitleView;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductGroupDefaultView extends LinearLayout implements IViewHolder<ListItemEntity> {

    /**
     * Holds the product rows in the same order as they appear in the layout.
     */
    ArrayList<DefaultViewForReview> productViews;
    View headerView;
    View footerView;
    /**
     * Looked up only when the footer is clicked.
     */
    private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);
    private final ModuleLazy<GlobalDispatcher> dispatcherLazy = new ModuleLazy<>(CommonModule.GLOBAL_DISPATCHER);

    public ProductGroupDefaultView(Context context) {
        super(context);
        initLayout();
    }

    private void initLayout() {
        setOrientation(VERTICAL);
        productViews = new ArrayList<>();
    }

    @Override
    public void bindEntity(ListItemEntity item, ViewEventSender eventSender) {
        if (item instanceof MixedProductGroupEntity || item instanceof DummyEntity) {
            MixedProductGroupEntity mixedProduct = extractGroupEntity(item);

            if (mixedProduct == null || CollectionUtil.isEmpty(mixedProduct.getProductEntities())) {
                return;
            }
            HeaderVO header = mixedProduct.getHeader();
            if (header != null) {
                setHeader(header);
            }
            setProductContentView(mixedProduct.getEntityList());
            HeaderVO footer = mixedProduct.getFooter();
            if (footer != null) {
                setFooter(footer);
            }
        }
    }

    /**
     * A MixedProductGroupEntity is returned as is. A DummyEntity whose list is [group g, ...]
     * yields g, while an empty list or a different first element yields null. Callers pass only
     * these two types, since the DummyEntity cast would fail on any other.
     */
    private MixedProductGroupEntity extractGroupEntity(ListItemEntity item) {
        return (item instanceof MixedProductGroupEntity) ?
                (MixedProductGroupEntity) item :
                (
                        CollectionUtil.isNotEmpty(((DummyEntity)item).getEntityList()) &&
                                ((DummyEntity)item).getEntityList().get(0) instanceof MixedProductGroupEntity) ?
                        (MixedProductGroupEntity)(((DummyEntity)item).getEntityList().get(0)) :
                        null;
    }

    @Override
    public void applyGroupStyle(ListItemEntity item) {
        if (item instanceof MixedProductGroupEntity || item instanceof DummyEntity) {
            MixedProductGroupEntity mixedProduct = extractGroupEntity(item);

            if (mixedProduct == null || CollectionUtil.isEmpty(mixedProduct.getProductEntities())) {
                return;
            }
            WidgetUtil.setGroupStyle(this, mixedProduct.getGroupStyle());
        }
    }

    private void setHeader(HeaderVO header) {
        if(headerView == null) {
            createHeaderView();
        }
        ((TextTitleView) headerView).setTitle(SpannedUtil.toSpannedText(header.getNameAttr()));
    }

    private void createHeaderView() {
        TextTitleView textTitleView = new TextTitleView(getContext());
        TextView title = textTitleView.titleTextView;
        ViewGroup.MarginLayoutParams params = (MarginLayoutParams) title.getLayoutParams();
        // The title is 68dp tall with 16dp side padding and is vertically centred; the divider is
        // 1 thick.
        params.height = WidgetUtil.dpToPx(68);
        title.setLayoutParams(params);
        title.setPadding(WidgetUtil.dpToPx(16), 0, WidgetUtil.dpToPx(16), 0);
        title.setGravity(Gravity.CENTER_VERTICAL);
        textTitleView.setDivider(1, 0xFFEEEEEE);
        headerView = textTitleView;
        // Insertion at index 0 keeps the header above the product rows.
        addView(headerView, 0);
    }

    private void setFooter(final HeaderVO header) {
        if(footerView == null) {
            createFooterView();
        }
        ((SimpleSeeMoreItemView) footerView).setTitle(SpannedUtil.toSpannedText(header.getNameAttr()));
        // The listener is replaced on each bind so that it uses the latest header's link and log
        // data.
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The scheme handler is tried first, and the dispatcher runs only when it does
                    // not handle the URI. Any exception, such as one from a missing link, is
                    // logged to crash reporting, and the click log is still sent.
                    Uri uri = Uri.parse(header.getMoreLink().getUrl());
                    if( !schemeHandlerLazy.get().handleScheme(getContext(), uri )) {
                        dispatcherLazy.get().dispatch(getContext(), uri);
                    }
                } catch (Exception e) {
                    ModuleManager.get(CommonModule.CRASHLYTICS).logException(e);
                }
                ComponentLogFacade.sendClickLog(header.getLoggingVO());
            }
        });
    }

    private void createFooterView() {
        SimpleSeeMoreItemView seeMoreItemView = new SimpleSeeMoreItemView(getContext());
        TextView title = seeMoreItemView.getTitleTextView();
        ViewGroup.MarginLayoutParams params = (MarginLayoutParams) title.getLayoutParams();
        params.height = WidgetUtil.dpToPx(48);
        title.setLayoutParams(params);
        title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.fashion_arrow_right_black, 0);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        seeMoreItemView.setDivider(1, 0xFFDDDDDD);
        footerView = seeMoreItemView;
        // Appended at the end when created; rows added later go in at explicit indexes ahead of
        // it.
        addView(footerView, getChildCount());
    }

    private void setProductContentView(List<ListItemEntity> entityList) {
        // A different row count removes and discards every row, while the same count reuses them.
        // Three rows followed by five items gives five new rows; three followed by three rebinds
        // the existing ones.
        if(productViews.size() != entityList.size()) {
            // 이전 상품 뷰를 레이아웃에서도 제거
            for (DefaultViewForReview productView : productViews) {
                removeView(productView);
            }
            productViews.clear();
        }

        for(int i=0; i< entityList.size(); ++i) {
            if(productViews.size() <= i) {
                productViews.add(new DefaultViewForReview(getContext()));
                // The index i+1 leaves index 0 for the header.
                addView(productViews.get(i), i+1);
            }
            productViews.get(i).bind(entityList.get(i), ViewMode.NORMAL);
        }
    }
}
