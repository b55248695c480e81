/*
 * Shows a seller collection tile with an image, badges, title, search tags and price taken from a
 * SellerCollectionEntity. Every constructor inflates the same layout and binds its child views;
 * bind then fills those views and wires clicks. A tap on either the tile or the badge row notifies
 * the entity's own listener and then opens the entity's request URI through the scheme handler.
 * applyStyle sets margin and padding on the root layout separately from bind.
 */
package com.telvilia.mobile.domain.seller.widget.collection.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.domain.seller.R2;
import com.telvilia.mobile.domain.seller.dto.SellerCollectionEntity;
import com.telvilia.mobile.domain.seller.widget.HorizontalBadgeListLayout;
import com.telvilia.mobile.domain.seller.widget.SellerCollectionListItemPriceView;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

public class SellerCollectionItemView extends LinearLayout implements IViewHolder<SellerCollectionEntity> {
    @BindView(R2.id.layout)                         View layout;
    @BindView(R2.id.main_image)                     ImageView mainImage;
    @BindView(R2.id.horizontal_badge_list_layout)   HorizontalBadgeListLayout horizontalBadgeListLayout;
    @BindView(R2.id.title_text)                     TextView titleText;
    @BindView(R2.id.keyword_text)                   TextView keywordText;
    @BindView(R2.id.price_view)                     SellerCollectionListItemPriceView priceView;
    private final ModuleLazy<SchemeHandler> schemeHandler = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    public SellerCollectionItemView(Context context) {
        super(context);

        initView();
    }

    public SellerCollectionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public SellerCollectionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.item_seller_collection, this);
        // Binding must follow inflation, because it looks up the children that inflate has just
        // added to this view.
        ButterKnife.bind(this, this);

        // The image is sized from half the screen width, for example 540 px on a 1080 px wide
        // screen, before any data arrives.
        WidgetUtil.resizeView(mainImage, DeviceInfoUtil.getScreenWidth(getContext()) / 2);
    }

    @Override
    public void bind(final SellerCollectionEntity entity, final ViewEventSender sender) {
        // A null entity hides the whole tile rather than clearing each field, so the previous
        // item's content stays in the views but is not shown.
        if (entity == null) {
            WidgetUtil.setVisible(layout, false);
            return;
        }

        // Visibility is restored on every non-null bind, because a reused view may have been
        // hidden by an earlier null bind.
        WidgetUtil.setVisible(layout, true);
        layout.setOnClickListener((v)-> onItemClicked(entity, v));

        // A missing image passes an empty string as the URL to both the loader and the latency
        // listener, instead of dereferencing null.
        ImageLoader.getInstance().load(entity.getImage() == null ? "" : entity.getImage().getUrl())
                .placeholder(com.telvilia.mobile.design.R.drawable.dc_display_placeholderimage_120)
                .centerCrop()
                .crossFade()
                .into(mainImage, LatencyManager.getInstance().createImageListener(entity.getImage() == null ? "" : entity.getImage().getUrl(),
                                              mainImage));

        // The badge row takes its own listener, so taps on it trigger the same dispatch as taps on
        // the tile.
        horizontalBadgeListLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchItemClick(entity, v);
            }
        });
        horizontalBadgeListLayout.setData(entity.getBadges());

        WidgetUtil.setText(titleText, entity.getTitle());
        WidgetUtil.setText(keywordText, SpannedUtil.toSpanned(entity.getSearchTags()));

        priceView.setData(entity.getPrice());
    }

    private void onItemClicked(final SellerCollectionEntity entity, final View view) {
        dispatchItemClick(entity, view);
    }

    private void dispatchItemClick(final SellerCollectionEntity entity, final View view) {
        // The entity's listener is optional and runs first; the scheme is handled afterwards
        // whether or not a listener is set.
        if (entity.getItemEventListener() != null) {
            entity.getItemEventListener().onEvent(ListItemEntity.ItemEvent.CLICK, view, entity);
        }
        // The context comes from the bound layout, so this can only run after initView.
        schemeHandler.get().handleScheme(layout.getContext(), entity.getRequestUri());
    }

    @Override
    public void applyStyle(final SellerCollectionEntity item) {
        // When the item has no style, a fresh StyleVO is applied, so margin and padding are still
        // set on every call.
        if (item.getStyle() != null) {
            setStyle(item.getStyle());
        } else {
            setStyle(new StyleVO());
        }
    }

    public void setStyle(final StyleVO style) {
        // These guards make setStyle do nothing before the views are bound or when it is called
        // directly with null.
        if (layout == null) return;
        if (style == null) return;

        WidgetUtil.applyMargin(layout, style);
        WidgetUtil.applyPadding(layout, style);
    }
}
