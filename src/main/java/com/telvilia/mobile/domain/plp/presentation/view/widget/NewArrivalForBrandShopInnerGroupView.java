/*
 * Builds a vertical list of brand rows for a new-arrival group, with a 1 dp divider drawn over the
 * bottom edge. bindItems inflates one row, 100 dp tall, for each entity. A row whose entity is a
 * MixedProductGroupEntity is filled with the brand name, a sub-name, a click that opens the brand
 * shop link, and up to three product thumbnails. Tapping a thumbnail opens a product detail
 * screen, choosing the route by entity type, and then sends a click event. The brand-row click
 * also sends an event, tagged with the current tracking referrer from referrerStore.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.domainmodel.product.ListItemEntityUtil;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductAdapter;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.domain.plp.monitoring.schema.PlpNewArrivalBrandShopClick;
import com.telvilia.mobile.domain.plp.monitoring.schema.PlpNewArrivalProductClick;
import com.telvilia.mobile.domain.sdp.interfaces.SdpEntryPoint;
import com.telvilia.mobile.domain.travel.common.TravelEntryPoint;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import dagger.hilt.android.EntryPointAccessors;

import java.util.HashMap;
import java.util.List;

@SuppressLint("InflateParams")
public class NewArrivalForBrandShopInnerGroupView extends FrameLayout {
    private ListItemEntity.ItemEventListener itemEventListener;
    private final ReferrerStore referrerStore;
    private final SchemeHandler schemeHandler;

    private LinearLayout innerContainer;
    private View divider;

    public NewArrivalForBrandShopInnerGroupView(Context context) {
        this(context, null);
    }

    public NewArrivalForBrandShopInnerGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewArrivalForBrandShopInnerGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both dependencies come from the application's Hilt entry point and are set before
        // initViews and any binding.
        referrerStore = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class).getReferrerStore();
        schemeHandler = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class).getSchemeHandler();
        initViews();
    }

    /**
     * Wraps onProductClick so each thumbnail keeps its own group, entity and adapter.
     */
    private View.OnClickListener createClickListener(MixedProductGroupEntity mixedProductGroupEntity, CommonListEntity entity, ProductAdapter adapter) {
        return clickedView -> {
            onProductClick(mixedProductGroupEntity, entity, adapter, clickedView);
        };
    }

    private String resolveMoreTitle(MixedProductGroupEntity mixedProductGroupEntity) {
        // Returns null when there is no header or no more link, and the log builder receives that
        // null.
        return (mixedProductGroupEntity.getHeader() != null && mixedProductGroupEntity.getHeader().getMoreLink() != null)
            ? mixedProductGroupEntity.getHeader().getMoreLink().getTitle() : null;
    }

    private DisplayItemData toDisplayItem(final CommonListEntity entity) {
        final DisplayItemData displayItemData;
        // Non-product entities get data built from an empty map.
        if (entity instanceof ProductBaseEntity) {
            displayItemData = new DisplayItemData((ProductBaseEntity) entity);
        } else {
            displayItemData = new DisplayItemData(new HashMap<>());
        }
        return displayItemData;
    }

    private View createItemView(final CommonListEntity entity) {
        // Inflated without a parent, which is why InflateParams is suppressed here. As a result,
        // the layout params are set explicitly to full width and a fixed 100 dp height.
        final View view = inflate(getContext(), R.layout.new_arrival_for_brand_shop_inner_item, null);
        final int height = Dp.convertToPixels(getContext(), 100);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        bindItemViews(view, entity);
        return view;
    }

    private void onProductClick(final MixedProductGroupEntity mixedProductGroupEntity, final CommonListEntity entity, final ProductAdapter adapter, View clickedView) {
        // The brand name in the log is the more link's title, and the current view is the referrer
        // recorded in referrerStore.
        PlpNewArrivalProductClick.Builder logBuilder = PlpNewArrivalProductClick.builder()
                                                                                .setBrandName(resolveMoreTitle(mixedProductGroupEntity))
                                                                                .putExtra("currentView", referrerStore.getTrackingReferrer());

        // ProductVitaminEntity items open a product detail page; any other entity falls through to
        // the travel detail screen.
        if (entity instanceof ProductVitaminEntity) {
            logBuilder.setProductId(adapter.getId());

            final ProductVitaminEntity productVitaminEntity = (ProductVitaminEntity) entity;
            // Entities with a division type go through the detail dispatcher, tagged with the
            // clicked view and source type "plp". Other entities go through the remote intent
            // builder with the same tags.
            if (ListItemEntityUtil.hasDivisionType(entity)) {
                final SdpEntryPoint sdpEntryPoint = EntryPointAccessors.fromApplication(clickedView.getContext(), SdpEntryPoint.class);
                sdpEntryPoint.getProductDetailPageDispatcher().moveToDetailByEntity(clickedView.getContext(), productVitaminEntity,
                    new ExtraDTO.Builder().withClickedView(clickedView).withSourceType("plp").build());
            } else {
                final SdpEntryPoint sdpEntryPoint = EntryPointAccessors.fromApplication(clickedView.getContext(), SdpEntryPoint.class);
                sdpEntryPoint.getSdpRemoteIntentBuilder()
                    .from(productVitaminEntity)
                    .setClickedView(clickedView)
                    .setSourceType("plp")
                    .start(clickedView.getContext());
            }
        } else {
            // For non-product entities the adapter id goes into the log's other id field and is
            // used to open the travel detail screen.
            logBuilder.setCoupangSrl(adapter.getId());

            final TravelEntryPoint travelEntryPoint = EntryPointAccessors.fromApplication(getContext(), TravelEntryPoint.class);
            travelEntryPoint.getCoupangDetailRemoteIntentBuilder()
                .coupangSrl(adapter.getId())
                .start(clickedView.getContext());
        }

        // The event is sent after navigation has been started, whichever route was taken.
        FluentLogger.createEventBuilder()
                    .withEvent(logBuilder.build())
                    .send();

    }

    private void bindBrandShopClick(View itemView, MixedProductGroupEntity entity) {
        ClickHookDispatcher.setOnClickListener(itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing header, more link or URL makes the row click do nothing, with no log
                // event.
                if (entity.getHeader() == null ||
                        entity.getHeader().getMoreLink() == null ||
                        !StringUtil.isNotEmpty(entity.getHeader().getMoreLink().getUrl())) {
                    return;
                }
                PlpNewArrivalBrandShopClick logPlpNewArrivalBrandShopClick = PlpNewArrivalBrandShopClick.builder()
                                                                                                        .setCoupangSrl(resolveMoreTitle(entity))
                                                                                                        .putExtra("currentView", referrerStore.getTrackingReferrer())
                                                                                                        .build();
                FluentLogger.createEventBuilder()
                        .withEvent(logPlpNewArrivalBrandShopClick)
                        .send();
                // The URL is handed to the scheme handler with this view's context.
                schemeHandler.handleUrl(getContext(), entity.getHeader().getMoreLink().getUrl());
            }
        });
    }

    private void bindSubName(TextView subNameView, MixedProductGroupEntity entity) {
        // Only the first sub-name attribute is shown; with no header or an empty list, the
        // sub-name view is hidden.
        if (entity.getHeader() != null && CollectionUtil.size(entity.getHeader().getSubNameAttr()) > 0) {
            subNameView.setText(((TextAttributeVO) entity.getHeader().getSubNameAttr().get(0)).getText());
        } else {
            subNameView.setVisibility(View.GONE);
        }
    }

    private void bindThumbnails(ImageView[] thumNails, MixedProductGroupEntity entity) {
        ProductAdapter adapter;
        DisplayItemData displayItemData;

        // With no products the thumbnails are left as the layout defines them, neither loaded nor
        // hidden.
        if (CollectionUtil.isEmpty(entity.getProductEntities())) {
            return;
        }
        // Only the first three products are shown. Slots beyond the product count become
        // INVISIBLE, which keeps their space: with two products, only the third slot is hidden.
        for(int i = 0; i < 3; i++) {
            if (i >= entity.getProductEntities().size()) {
                thumNails[i].setVisibility(View.INVISIBLE);
                continue;
            }
            CommonListEntity entityVO = (CommonListEntity) entity.getProductEntities().get(i);
            adapter = new ProductAdapter(entityVO);
            displayItemData = toDisplayItem(entityVO);

            // Loads the item's icon label into the slot and shows the loading placeholder until
            // the image arrives.
            ImageLoader.newRequester()
                    .load(displayItemData.getIconLabel())
                    .placeholder(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc)
                    .into(thumNails[i]);
            ClickHookDispatcher.setOnClickListener(thumNails[i], createClickListener(entity, entityVO, adapter));
        }
    }

    private void bindName(TextView brandNameView, MixedProductGroupEntity entity) {
       // Same rule as the sub-name: only the first name attribute is shown, and the view is hidden
       // when there is none.
       if (entity.getHeader() != null && CollectionUtil.size(entity.getHeader().getNameAttr()) > 0) {
           brandNameView.setText(((TextAttributeVO) entity.getHeader().getNameAttr().get(0)).getText());
       } else {
           brandNameView.setVisibility(View.GONE);
       }
    }

    private void bindItemViews(final View itemView, final CommonListEntity entity) {
        // Rows for other entity types keep the inflated layout with nothing bound and no click
        // handlers.
        if (!(entity instanceof MixedProductGroupEntity)) {
            return;
        }

        final TextView brandNameView = itemView.findViewById(R.id.brand_name);
        final TextView newArrivalText = itemView.findViewById(R.id.new_arrival_text);
        // The array order matches the slot indexes that bindThumbnails uses, 0 to 2.
        final ImageView[] thumbNails = {
            itemView.findViewById(R.id.thumbnail_1),
            itemView.findViewById(R.id.thumbnail_2),
            itemView.findViewById(R.id.thumbnail_3)
        };

        final MixedProductGroupEntity mixedProductGroupEntity = (MixedProductGroupEntity) entity;

        bindName(brandNameView, mixedProductGroupEntity);
        bindSubName(newArrivalText, mixedProductGroupEntity);
        bindBrandShopClick(itemView, mixedProductGroupEntity);
        bindThumbnails(thumbNails, mixedProductGroupEntity);
    }

    public void initViews() {
        // Rows are added to this inner list, and the divider is added after it so it draws on top.
        innerContainer = new LinearLayout(getContext());
        innerContainer.setOrientation(LinearLayout.VERTICAL);
        addView(innerContainer);

        divider = new View(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, Dp.convertToPixels(getContext(), 1));
        // Bottom gravity pins the 1 dp divider to the lower edge over the last row.
        params.gravity = Gravity.BOTTOM;
        divider.setLayoutParams(params);
        divider.setBackgroundColor(WidgetUtil.getColorCompat(getResources(), com.telvilia.mobile.commonui.R.color.light_gray_eeeeee));
        addView(divider);

    }

    /**
     * An empty or null list hides the whole view. Otherwise one row is appended for each entity,
     * after any rows already in the container.
     */
    public void bindItems(List items, int groupIdx) {
        if (CollectionUtil.isEmpty(items)) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        View itemView;
        for (int i = 0; i < items.size(); i++) {
            itemView = createItemView((CommonListEntity) items.get(i));
            innerContainer.addView(itemView);
            // For group index 1, the last row hides both the shared divider and its own bottom
            // line. With three items, this happens at i == 2; other group indexes keep both lines.
            if (groupIdx == 1 && i == items.size() - 1 ) {
                divider.setVisibility(View.GONE);
                itemView.findViewById(R.id.bottom_line).setVisibility(GONE);
            }
        }
    }

    /**
     * Stores the listener; the binding code here does not call it.
     */
    public void setItemEventListener(final ListItemEntity.ItemEventListener listener) {
        this.itemEventListener = listener;
    }
}
