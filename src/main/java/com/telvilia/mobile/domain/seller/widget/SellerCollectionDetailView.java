/*
 * Custom LinearLayout that shows one seller collection: a main image sized to half the screen
 * width, a badge row, a title, search tags and an optional seller store row with icon, name and
 * button. setData fills every part from a SellerCollectionEntity and hides the whole view for
 * null. The image download listener must be set before setData to be passed to the main image
 * load. The store click listener, by contrast, is read only when the store row is tapped.
 */
package com.telvilia.mobile.domain.seller.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.domain.seller.dto.SellerCollectionEntity;
import com.telvilia.mobile.domain.travel.common.widget.OnCommonClickListener;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.image.loader.ImageDownLoadListener;
import com.telvilia.mobile.image.loader.ImageLoader;

public class SellerCollectionDetailView extends LinearLayout {

    @BindView(R.id.layout) View layout;
    @BindView(R.id.main_image) ImageView mainImage;
    @BindView(R.id.badge_and_title_layout) RelativeLayout badgeAndTitleLayout;
    @BindView(R.id.horizontal_badge_list_layout) HorizontalBadgeListLayout badgeListLayout;
    @BindView(R.id.title_text) TextView titleText;
    @BindView(R.id.keyword_text) TextView keywordText;

    @BindView(R.id.seller_store_divider_view) View sellerStoreDividerView;
    @BindView(R.id.seller_store_layout) View sellerStoreLayout;
    @BindView(R.id.seller_store_icon_image) ImageView sellerStoreIconImage;
    @BindView(R.id.seller_name_text) TextView sellerNameText;
    @BindView(R.id.seller_store_button) TextView sellerStoreButton;

    /**
     * Passed as is to the main image load in setData, so it must be assigned before that call.
     */
    private ImageDownLoadListener imageDownLoadListener;
    /**
     * Called with a null argument on store-row taps; while this field is null, taps do nothing.
     */
    private OnCommonClickListener<Void> storeClickListener;

    public SellerCollectionDetailView(Context context) {
        super(context);
        init();
    }

    public SellerCollectionDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SellerCollectionDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public SellerCollectionDetailView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Accepts a raw OnCommonClickListener, which is assigned unchecked to the Void-typed field.
     */
    public void setOnSellerStoreClickListener(OnCommonClickListener listener) {
        this.storeClickListener = listener;
    }

    public void setImageDownLoadListener(ImageDownLoadListener listener) {
        this.imageDownLoadListener = listener;
    }

    private void init() {
        inflate(getContext(), R.layout.item_seller_collection_detail, this);
        ButterKnife.bind(this, this);

        // The main image height is half the screen width, for example 540 for a width of 1080.
        WidgetUtil.setHeight(mainImage, DeviceInfoUtil.getScreenWidth(getContext()) / 2);
    }

    public void setData(SellerCollectionEntity sellerCollectionEntity) {
        // A null entity hides this whole view, and none of its children are updated.
        final boolean showCollectionDetail = sellerCollectionEntity != null;
        WidgetUtil.setVisible(this, showCollectionDetail);
        if (!showCollectionDetail) {
            return;
        }

        // A missing image passes an empty URL; the placeholder drawable is still requested, with
        // no fade.
        ImageLoader.getInstance()
                .load(sellerCollectionEntity.getImage() == null ? "" : sellerCollectionEntity.getImage().getUrl())
                .placeholder(com.telvilia.mobile.design.R.drawable.dc_display_placeholderimage_160)
                .noFade()
                .build()
                .into(mainImage, imageDownLoadListener);

        // The badge row skips its rebuild when CollectionUtil.isEqual finds the list unchanged.
        badgeListLayout.setData(sellerCollectionEntity.getBadges());
        WidgetUtil.setTextOrHide(titleText, sellerCollectionEntity.getTitle());
        keywordText.setText(SpannedUtil.toSpanned(sellerCollectionEntity.getSearchTags()));

        // The store row and its divider appear only when the seller store has non-empty text.
        // Without it nothing below runs, so the icon, name and button keep their earlier state
        // while hidden.
        final boolean showSellerStore = sellerCollectionEntity.getSellerStore() != null && StringUtil.isNotEmpty(sellerCollectionEntity.getSellerStore().getText());
        WidgetUtil.setVisible(sellerStoreDividerView, showSellerStore);
        WidgetUtil.setVisible(sellerStoreLayout, showSellerStore);
        if (!showSellerStore) {
            return;
        }
        // Set on each bind; the tap itself goes through onSellerStoreClick.
        sellerStoreLayout.setOnClickListener(this::onSellerStoreClick);
        final ImageVO icon = sellerCollectionEntity.getSellerStore().getIcon();
        final boolean sellerStoreImageVisibility = icon != null && StringUtil.isNotEmpty(icon.getUrl());
        WidgetUtil.setVisible(sellerStoreIconImage, sellerStoreImageVisibility);
        // The icon follows the same sizing rule as badge images: if both dimensions are non-zero,
        // it gets a fixed, centred fit of the dp size converted to px; otherwise it loads at its
        // natural size.
        if (sellerStoreImageVisibility) {
            if (icon.getWidth() != 0 && icon.getHeight() != 0) {
                ImageLoader.getInstance()
                        .load(icon.getUrl())
                        .resize(WidgetUtil.dpToPx(icon.getWidth()), WidgetUtil.dpToPx(icon.getHeight()))
                        .fixedSize(true)
                        .centerInside()
                        .noFade()
                        .build()
                        .into(sellerStoreIconImage);
            } else {
                ImageLoader.getInstance()
                        .load(icon.getUrl())
                        .build()
                        .into(sellerStoreIconImage);
            }
        }
        sellerNameText.setText(sellerCollectionEntity.getSellerStore().getText());

        // The button is shown only when the store has a requestUri, while taps on the store layout
        // go to the same listener in either case.
        final boolean showSellerStoreButton = sellerCollectionEntity.getSellerStore() != null && StringUtil.isNotEmpty(sellerCollectionEntity.getSellerStore().getRequestUri());
        WidgetUtil.setVisible(sellerStoreButton, showSellerStoreButton);
    }

    /**
     * The clicked view is ignored, and the listener receives null, matching its Void type.
     */
    private void onSellerStoreClick(View v) {
        if (storeClickListener != null) {
            storeClickListener.onClick(null);
        }
    }

    /**
     * Dims the badge and title block to 40% opacity when invalid and restores full opacity
     * otherwise.
     */
    public void setInvalid(boolean isInvalid) {
        badgeAndTitleLayout.setAlpha(isInvalid ? 0.4f : 1);
    }
}
