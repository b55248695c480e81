/*
 * Builds a vertical stack of brand rows, one for each entity passed to setItems, with a 1dp
 * divider overlaid at the bottom of the frame. Each MixedProductGroupEntity row shows a name, a
 * sub line and up to three product thumbnails. A row click logs a brand-shop event, notifies the
 * item listener and opens the header's more-link URL. A thumbnail click logs a product event and
 * opens a detail screen chosen by the product's type. The referrer store and scheme handler are
 * fetched once in initView and read when a click happens.
 */
package com.telvilia.mobile.domain.plp.widget;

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

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductAdapter;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.action.CategoryProductListAdapterEventListener;
import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.domain.plp.schema.PlpNewArrivalBrandShopClick;
import com.telvilia.mobile.domain.plp.schema.PlpNewArrivalProductClick;
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.common.deeplink.CoupangDetailRemoteIntentBuilder;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.HashMap;
import java.util.List;

@SuppressLint("InflateParams")
public class NewArrivalForBrandShopInnerGroupView extends FrameLayout {

    private SchemeHandler schemeHandler;
    private ReferrerStore referrerStore;
    private LinearLayout container;
    private View divider;
    /**
     * Receives clicks only when it is a CategoryProductListAdapterEventListener; see
     * notifyItemClick.
     */
    private ListItemEntity.ItemEventListener itemEventListener;

    public NewArrivalForBrandShopInnerGroupView(Context context) {
        super(context);
        initView();
    }

    public NewArrivalForBrandShopInnerGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewArrivalForBrandShopInnerGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Returns null when either the header or its more link is missing; the result is used as the
     * title of both click events.
     */
    private String getMoreLinkTitle(MixedProductGroupEntity entity) {
        if (entity.getHeader() != null && entity.getHeader().getMoreLink() != null) {
            return entity.getHeader().getMoreLink().getTitle();
        } else {
            return null;
        }
    }

    private View createItemView(CommonListEntity item) {
        // With a null parent, the layout params from the XML root are not applied, so the next
        // line sets match-parent width and a fixed 100dp height.
        View view = FrameLayout.inflate(getContext(), R.layout.new_arrival_for_brand_shop_inner_item, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Dp.toPx(getContext(), 100)));
        bindItem(view, item);
        return view;
    }

    /**
     * Any other listener type is never called. The source passed is this whole group view, not the
     * row or thumbnail that was clicked.
     */
    private void notifyItemClick(LoggingVO loggingVO) {
        if (itemEventListener instanceof CategoryProductListAdapterEventListener) {
            itemEventListener.onEvent(ListItemEntity.ItemEvent.CLICK, this, loggingVO);
        }
    }

    private void bindHeaderClick(View headerView, MixedProductGroupEntity entity) {
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click does nothing unless the more-link URL is non-empty. When it is, the
                // order is log event, then listener, then navigation.
                if (entity.getHeader() != null
                        && entity.getHeader().getMoreLink() != null
                        && StringUtil.isNotEmpty(entity.getHeader().getMoreLink().getUrl())) {
                    PlpNewArrivalBrandShopClick click = PlpNewArrivalBrandShopClick.builder()
                            .setTitle(getMoreLinkTitle(entity))
                            .setExtra("currentView", referrerStore.getCurrentView())
                            .build();
                    FluentLogger.get()
                        .withData(click)
                        .send();
                    notifyItemClick(entity.getHeader().getLoggingVO());
                    schemeHandler.handle(getContext(), entity.getHeader().getMoreLink().getUrl());
                }
            }
        });
    }

    /**
     * Only the text of the first sub-name attribute is shown; with none, the view is hidden. Each
     * row is freshly inflated, so a hidden view does not carry over to another row.
     */
    private void bindSubName(TextView targetView, MixedProductGroupEntity entity) {
        if (entity.getHeader() != null && CollectionUtil.size(entity.getHeader().getSubNameAttr()) > 0) {
            targetView.setText(entity.getHeader().getSubNameAttr().get(0).getText());
        } else {
            targetView.setVisibility(GONE);
        }
    }

    private void bindName(TextView targetView, MixedProductGroupEntity entity) {
        if (entity.getHeader() != null && CollectionUtil.size(entity.getHeader().getNameAttr()) > 0) {
            targetView.setText(entity.getHeader().getNameAttr().get(0).getText());
        } else {
            targetView.setVisibility(GONE);
        }
    }

    private void bindItem(View itemView, CommonListEntity entity) {
        TextView brandName = itemView.findViewById(R.id.brand_name);
        TextView newArrivalText = itemView.findViewById(R.id.new_arrival_text);
        // There are exactly three thumbnail slots, and the loop below fills only these.
        ImageView[] thumbnails = {
            itemView.findViewById(R.id.thumbnail_1),
            itemView.findViewById(R.id.thumbnail_2),
            itemView.findViewById(R.id.thumbnail_3),
        };

        if (entity instanceof MixedProductGroupEntity) {
            final MixedProductGroupEntity groupEntity = (MixedProductGroupEntity) entity;
            bindName(brandName, groupEntity);
            bindSubName(newArrivalText, groupEntity);
            bindHeaderClick(itemView, groupEntity);

            // With an empty product list, the three thumbnails keep their inflated state, with no
            // image load and no click listener.
            if (CollectionUtil.isNotEmpty(groupEntity.getProductEntities())) {

                for (int i = 0; i < 3; i++) {
                    // Slots past the list size become INVISIBLE rather than GONE, so the remaining
                    // thumbnails keep their positions. For example, with 2 products slots 0 and 1
                    // are loaded and slot 2 still takes up space. Products after the third are
                    // ignored.
                    if (i < groupEntity.getProductEntities().size()) {
                        final CommonListEntity listEntity = groupEntity.getProductEntities().get(i);
                        final ProductAdapter productAdapter = new ProductAdapter(listEntity);
                        DisplayItemData displayItemData;

                        // Entities that are not ProductBaseEntity are wrapped from an empty map,
                        // so a DisplayItemData still exists for the image load below.
                        if (listEntity instanceof ProductBaseEntity) {
                            displayItemData = new DisplayItemData((ProductBaseEntity) listEntity);
                        } else {
                            displayItemData = new DisplayItemData(new HashMap<>());
                        }

                        ImageLoader.get().load(displayItemData.getImageUrl())
                                .placeholder(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc)
                                .into(thumbnails[i]);
                        thumbnails[i].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PlpNewArrivalProductClick.Builder clickBuilder = PlpNewArrivalProductClick.builder();
                                clickBuilder.setTitle(getMoreLinkTitle(groupEntity))
                                        .setExtra("currentView", referrerStore.getCurrentView());
                                // Only ProductVitaminEntity notifies the listener and sets the
                                // product id. Every other type sets the travel product id and
                                // opens the other detail screen, without notifying the listener.
                                if (listEntity instanceof ProductVitaminEntity) {
                                    notifyItemClick(listEntity.getLoggingVO());
                                    clickBuilder.setProductId(productAdapter.getId());
                                    SdpRemoteIntentBuilder.create((ProductVitaminEntity) listEntity)
                                            .sourceView(v)
                                            .sourceType("plp")
                                            .start(v.getContext());
                                } else {
                                    clickBuilder.setTravelProductId(productAdapter.getId());
                                    CoupangDetailRemoteIntentBuilder.create()
                                            .productId(productAdapter.getId())
                                            .start(v.getContext());
                                }
                                // The log event is sent after navigation has started, in both
                                // branches.
                                FluentLogger.get()
                                        .withData(clickBuilder.build())
                                        .send();
                            }
                        });
                    } else {
                        thumbnails[i].setVisibility(INVISIBLE);
                    }
                }
            }
        }
    }

    /**
     * The container is added before the divider, so the frame draws the divider on top of the
     * rows, along the bottom edge.
     */
    public void initView() {
        container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);

        divider = new View(getContext());
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Dp.toPx(getContext(), 1));
        lp.gravity = Gravity.BOTTOM;
        divider.setLayoutParams(lp);
        divider.setBackgroundColor(WidgetUtil.getColor(getResources(), com.telvilia.mobile.commonui.R.color.light_gray_eeeeee));
        addView(divider);

        // Fetched once for each view and reused by every click handler created later.
        referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);
        schemeHandler = ModuleManager.get(CommonModule.SCHEME_HANDLER);
    }

    /**
     * Rows are only ever appended, never removed, so calling this again adds rows after the
     * existing ones. An empty or null list hides the whole view.
     */
    public void setItems(List<CommonListEntity> items, int position) {
        if (CollectionUtil.isEmpty(items)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            for (int i = 0; i < items.size(); i++) {
                View item = createItemView(items.get(i));
                container.addView(item);

                // When position is 1, the last row loses its bottom line and the shared divider is
                // hidden. For example, with 3 items only row index 2 is affected. Nothing in this
                // class sets the divider back to VISIBLE.
                if (position == 1 && i == items.size() - 1) {
                    divider.setVisibility(GONE);
                    item.findViewById(R.id.bottom_line).setVisibility(GONE);
                }
            }
        }
    }

    public void setItemEventListener(ListItemEntity.ItemEventListener itemEventListener) {
        this.itemEventListener = itemEventListener;
    }
}
