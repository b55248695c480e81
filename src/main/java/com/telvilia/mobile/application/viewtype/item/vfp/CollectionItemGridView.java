/*
 * Fills a grid cell for a collection entry. K wraps the entry in a ProductAdapter and a
 * ResourceAdapter and sets the title, thumbnail, badges, product count, delivery and subscription
 * icons, lowest price and compare button. Construction inflates the layout and sizes the image
 * square from the device width, once per instance. The click listener and event sender are stored
 * by a() and read only when the compare button is tapped, so they may arrive before or after K.
 * applyBadge is static and takes its target views as arguments, so it touches no instance state.
 */
package com.telvilia.mobile.application.viewtype.item.vfp;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.application.R;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.ProductAdapter;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.BadgeType;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.ResourceAdapter;
import com.telvilia.mobile.common.files.DeviceInfoSharedPref;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.ViewMode;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.grid.GridItemView;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.Map;

public class CollectionItemGridView extends LinearLayout implements GridItemView.GridItemViewWrapper, GridItemView.GridItemInnerViewClickable {
    private ImageView itemImage;
    private TextView titleText;
    private TextView shippingBadgeText;
    private TextView benefitBadgeText;
    private TextView saleStatusText;
    private TextView productCountText;
    private LinearLayout subscribeLayout;
    private ImageView subscribeBadge;
    private TextView lowestPriceText;
    private ImageView deliveryBadge;
    private ImageView compareAddButton;

    private ViewInnerItemListener.ClickListener clickListener;
    private ViewEventSender eventSender;

    public CollectionItemGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CollectionItemGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        View view = LinearLayout.inflate(getContext(), R.layout.item_double_grid_collection_layout, this);
        itemImage = view.findViewById(R.id.item_image);
        titleText = view.findViewById(R.id.info_title);
        shippingBadgeText = view.findViewById(R.id.shipping_badge_text);
        benefitBadgeText = view.findViewById(R.id.benefit_badge_text);
        saleStatusText = view.findViewById(R.id.sale_status_text);
        productCountText = view.findViewById(R.id.product_count);
        subscribeLayout = view.findViewById(R.id.subscribe_layout);
        subscribeBadge = view.findViewById(R.id.subscribe_badge);
        lowestPriceText = view.findViewById(R.id.lowest_price);
        deliveryBadge = view.findViewById(R.id.delivery_badge);
        compareAddButton = view.findViewById(R.id.compare_add_button);

        // Runs during construction, so the image size is set once per view instance, not for each
        // bound entry.
        adjustImageSize();
    }

    @SuppressWarnings("CheckResult")
    private void loadThumbnail(String url) {
        ImageLoader.c().a(url)
                .o(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc)
                .a(itemImage, LatencyManager.d().b(url, itemImage));
    }

    /**
     * A null badge hides the view. A one-row badge uses its text, and a two-row badge joins prefix
     * and postfix with nothing between: A and B give AB. A badge that is neither yields an empty
     * string. The view and the optional rootView are shown only when the text passes StringUtil.t;
     * otherwise the view keeps its previous visibility, and rootView is never hidden here.
     */
    public static void applyBadge(TextView badgeView, ImageVO badgeVo, ViewGroup rootView) {
        if (badgeVo == null) {
            badgeView.setVisibility(GONE);
        } else {
            String badge = "";
            if (badgeVo.isOneRow()) {
                badge = badgeVo.getText();
            } else if (badgeVo.isTwoRows()) {
                badge = badgeVo.getPrefix() + badgeVo.getPostfix();
            }

            if (StringUtil.t(badge)) {
                badgeView.setText(badge);
                badgeView.setVisibility(VISIBLE);

                if (rootView != null) {
                    rootView.setVisibility(VISIBLE);
                }
            }
        }
    }

    /**
     * Subtracts Dp.c(getContext(), 41) from DeviceInfoSharedPref.n() and halves the rest by
     * integer division into a square. With values 1080 and 123, the image becomes 478 by 478. A
     * remainder of zero or less leaves the layout's own size untouched.
     */
    private void adjustImageSize() {
        int deviceWidth = DeviceInfoSharedPref.n();
        int imageWidth = deviceWidth - Dp.c(getContext(), 41);
        if (imageWidth > 0) {
            imageWidth /= 2;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imageWidth, imageWidth);
            itemImage.setLayoutParams(layoutParams);
        }
    }

    /**
     * Only PRODUCT_COMPARE mode shows the button. Each bind installs a new handler that captures
     * this entry and replaces the previous one. A tap goes to the click listener and, separately,
     * to the event sender as a compareAdd ViewEvent; either is skipped when not set.
     */
    private void setCompareButton(final CommonListEntity data, final ViewMode viewMode) {
        if (ViewMode.PRODUCT_COMPARE == viewMode) {
            compareAddButton.setVisibility(VISIBLE);
            compareAddButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.a(data, v);
                    }

                    if (eventSender != null) {
                        eventSender.a(new ViewEvent("compareAdd", v, data, -1));
                    }
                }
            });
        } else {
            compareAddButton.setVisibility(GONE);
        }
    }

    /**
     * The layout is hidden first. It is shown only when the entry is subscribable, has a
     * subscription badge, and that badge's text icon URL is non-empty. The local ImageVO named
     * subscribeBadge shadows the field, so the image view is reached through this.subscribeBadge.
     */
    private void setSubscribeBadge(ProductAdapter adapter, ResourceAdapter resourceAdapter) {
        subscribeLayout.setVisibility(GONE);

        if (!adapter.isSubscribable()) {
            return;
        }

        ImageVO subscribeBadge = resourceAdapter.getSubscriptionBadge();
        if (subscribeBadge == null) {
            return;
        }

        if (TextUtils.isEmpty(subscribeBadge.getSubscriptionIconTextUrl())) {
            return;
        }

        ImageLoader.c().a(subscribeBadge.getSubscriptionIconTextUrl())
                .v(this.subscribeBadge);
        subscribeLayout.setVisibility(VISIBLE);
    }

    /**
     * applyBadge hides a label only for a null badge, so each label's final state depends on which
     * of the three badge entries are present.
     */
    private void setBadge(Map<BadgeType, ImageVO> badgeVoMap) {
        applyBadge(benefitBadgeText, badgeVoMap.get(BadgeType.BENEFIT), null);
        applyBadge(saleStatusText, badgeVoMap.get(BadgeType.SALESTATUS), null);
        applyBadge(shippingBadgeText, badgeVoMap.get(BadgeType.SHIPPINGTYPE), null);

        // keep the badge row's space when no badge is shown
        if (shippingBadgeText.getVisibility() == View.GONE &&
                benefitBadgeText.getVisibility() == View.GONE &&
                saleStatusText.getVisibility() == View.GONE) {
            benefitBadgeText.setVisibility(INVISIBLE);
        }
    }

    @SuppressWarnings("CheckResult")
    private void setDeliveryBadge(ImageVO deliveryBadge) {
        this.deliveryBadge.setVisibility(View.GONE);
        if (deliveryBadge == null) {
            return;
        }

        if (StringUtil.t(deliveryBadge.getIconUrl())) {
            ImageLoader.c().a(deliveryBadge.getIconUrl()).v(this.deliveryBadge);
            this.deliveryBadge.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Hidden first, and left hidden when StringUtil.o accepts the value. The number is bold at
     * size 16, and the currency-with-tilde string is not bold at size 14.
     */
    private void setLowestPrice(String lowestPrice) {
        lowestPriceText.setVisibility(GONE);
        if (StringUtil.o(lowestPrice)) {
            return;
        }

        TextAttributeVO intAttr = SpannedUtil.K(lowestPrice, "#ae0000", true, 16);
        TextAttributeVO wonAttr = SpannedUtil.K(getContext().getString(R.string.collection_item_grid_won_tilde)
                , "#ae0000", false, 14);

        lowestPriceText.setText(SpannedUtil.F(intAttr, wonAttr));
        lowestPriceText.setVisibility(VISIBLE);
    }

    /**
     * A count above zero is shown as its decimal string: 7 becomes "7". Zero or less hides the
     * view.
     */
    private void setProductCount(long productCount) {
        productCountText.setVisibility(GONE);
        if (productCount > 0) {
            productCountText.setVisibility(VISIBLE);
            productCountText.setText(String.valueOf(productCount));
        }
    }

    /**
     * The adapters are built anew on every call. The thumbnail always loads from the square
     * thumbnail URL, and only viewMode decides whether the compare button appears.
     */
    @Override
    public void K(final CommonListEntity data, int position, ViewMode viewMode, @Nullable ViewEventSender listener) {
        ProductAdapter adapter = new ProductAdapter(data);
        ResourceAdapter resourceAdapter = new ResourceAdapter(data);

        titleText.setText(adapter.getName());
        loadThumbnail(resourceAdapter.getThumbnailSquareImageUrl());
        setBadge(resourceAdapter.getBadgeMap());
        setProductCount(adapter.getProductCount());
        setDeliveryBadge(resourceAdapter.getDeliveryBadge());
        setSubscribeBadge(adapter, resourceAdapter);
        setLowestPrice(adapter.getLowestPrice());
        setCompareButton(data, viewMode);
    }

    @Override
    public void a(ViewInnerItemListener.ClickListener listener, ViewEventSender eventSender) {
        clickListener = listener;
        this.eventSender = eventSender;
    }
}
