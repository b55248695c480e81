/*
 * Fills one seller grid cell from a list entity. bind wraps the entity in a DisplayItemData and a
 * ResourceAdapter, then runs a fixed sequence of private steps. Each step writes text, images,
 * visibility, alpha or click listeners into the SellerGridItemView's holder. The out-of-stock text
 * acts as a shared switch for several steps: when present it dims badges and prices to 0.2 alpha,
 * hides the discount rate and the struck-through original price, and swaps the price text builder.
 * Run after the subscription step, it also hides the subscription body that step showed.
 */
package com.telvilia.mobile.domain.seller.widget.collection.product;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.application.CommonABTest;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ResourceAdapter;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.common.widget.review.RatingStarView;
import com.telvilia.mobile.commonui.architecture.activity.marker.SearchRenewActivityMarker;
import com.telvilia.mobile.commonui.widget.ProductDisplayRuleUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.ViewMode;
import com.telvilia.mobile.commonui.widget.list.adapter.AdapterHelper;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.design.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

/**
 * Holds one SellerGridItemView and writes into it on each bind call, so a previous entity's state
 * survives only where a step leaves a view untouched.
 */
public class DataBinderForSellerGridViewByDisplayItem {

    /**
     * The single cell this binder writes into; every step reaches its views through
     * getHolderItem().
     */
    private final SellerGridItemView gridItemView;

    public DataBinderForSellerGridViewByDisplayItem(SellerGridItemView view) {
        this.gridItemView = view;
    }

    public void bind(ListItemEntity entity, ViewMode viewMode) {
        // Both wrappers are built fresh per call from the same entity: data feeds every content
        // step, and adapter is used only by the thumbnail step.
        DisplayItemData data = new DisplayItemData(entity);
        ResourceAdapter adapter = new ResourceAdapter(entity);

        // Set visible unconditionally on every bind; none of the steps below hides the root again.
        gridItemView.getHolderItem().rootView.setVisibility(View.VISIBLE);

        bindTitle(data);
        bindExtraInfo(data);
        bindSoldCount(data);
        bindSubscription(data);
        bindPddInformation(data);

        bindRating(data);
        bindBadges(data);
        bindThumbnail(data, adapter);

        // The mode-dependent controls take the raw entity instead of the wrapper because they hand
        // it back to the inner click listener.
        bindCompareButton(entity, viewMode);
        bindContextualMenuButton(entity, viewMode);
        // Must stay after bindSubscription: for out-of-stock items it hides the subscribeBody that
        // bindSubscribeBody made visible, so swapping the order would leave the subscription block
        // showing.
        bindOutOfStock(data);
        bindCartStatus(data);
    }

    private void bindCompareButton(ListItemEntity entity, ViewMode mode) {
        // In compare mode the button is always shown, but it is enabled and gets its icon only for
        // ProductVitaminEntity items; NORMAL hides it, and any other mode leaves the visibility
        // from the previous bind.
        if(ViewMode.PRODUCT_COMPARE == mode) {
            if(entity instanceof ProductVitaminEntity) {
                gridItemView.getHolderItem().compareAddButton.setEnabled(true);
                gridItemView.getHolderItem().compareAddIcon.setVisibility(View.VISIBLE);
            } else {
                gridItemView.getHolderItem().compareAddButton.setEnabled(false);
                gridItemView.getHolderItem().compareAddIcon.setVisibility(View.GONE);
            }
            gridItemView.getHolderItem().compareAddButton.setVisibility(View.VISIBLE);
        } else if(ViewMode.NORMAL == mode) {
            gridItemView.getHolderItem().compareAddButton.setVisibility(View.GONE);
        }

        // Installed in every mode, and the inner listener is looked up at click time, so one set
        // after binding still receives the entity and this button; with none set, the click does
        // nothing.
        gridItemView.getHolderItem().compareAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(gridItemView.getViewInnerItemClickListener() != null) {
                    gridItemView.getViewInnerItemClickListener().onItemViewEvent(entity, gridItemView.getHolderItem().compareAddButton);
                }
            }
        });
    }

    private void bindContextualMenuButton(ListItemEntity entity, ViewMode mode) {
        // the contextual menu is only offered on search screens
        if(!(gridItemView.getContext() instanceof SearchRenewActivityMarker)) {
            return;
        }

        // Hidden in compare mode and shown in every other mode; off search screens the early
        // return above leaves both the visibility and the previous listener untouched.
        if(ViewMode.PRODUCT_COMPARE == mode) {
            gridItemView.getHolderItem().contextualMenuButton.setVisibility(View.GONE);
        } else {
            gridItemView.getHolderItem().contextualMenuButton.setVisibility(View.VISIBLE);
        }

        // Same forwarding as the compare button: the entity and this button go to the inner
        // listener if one exists at click time.
        gridItemView.getHolderItem().contextualMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(gridItemView.getViewInnerItemClickListener() != null) {
                    gridItemView.getViewInnerItemClickListener().onItemViewEvent(entity, gridItemView.getHolderItem().contextualMenuButton);
                }
            }
        });
    }

    /**
     * The first three steps take the holder directly; bindBadgeText, bindBenefitBadgeText,
     * bindCashBack and bindCoupon fall into a hiding branch when the context or data is null.
     */
    private void bindBadges(DisplayItemData data) {
        bindBestPriceBadge(data, gridItemView.getHolderItem());
        bindBenefitInfo(data, gridItemView.getHolderItem());
        bindDeliveryBadge(data, gridItemView.getHolderItem());
        bindBadgeText(gridItemView.getContext(), data);
        bindBenefitBadgeText(gridItemView.getContext(), data);
        bindCashBack(gridItemView.getContext(), data);
        bindCoupon(gridItemView.getContext(), data);
        bindBestSellerBadge(gridItemView.getContext(), data);
    }

    private void bindBestPriceBadge(DisplayItemData data, SellerGridItemView.ViewHolderItem holderItem) {
        // Hidden first so a reused cell drops a badge left from its previous item; the image load
        // starts only when a URL exists.
        holderItem.bestPriceBadge.setVisibility(View.GONE);

        boolean bBestPrice = StringUtil.isNotEmpty(data.getBestPriceBadgeUrl());
        if(bBestPrice) {
            ImageLoader.getInstance().load(data.getBestPriceBadgeUrl(), holderItem.bestPriceBadge, 0, false);
            holderItem.bestPriceBadge.setVisibility(View.VISIBLE);
        }

        // The inner separator needs both a badge and at least one extra info entry, while the
        // layout separator needs only the badge. For example, a badge URL with an empty extra list
        // shows only the layout separator.
        WidgetUtil.setVisible(holderItem.bestPriceSeparator, bBestPrice && CollectionUtil.isNotEmpty(data.getBestPriceExtraInfo()));
        WidgetUtil.setVisible(holderItem.bestPriceLayoutSeparator, bBestPrice);
    }

    // the benefit area is always hidden
    private void bindBenefitInfo(DisplayItemData data, SellerGridItemView.ViewHolderItem holderItem) {
        WidgetUtil.setVisible(holderItem.benefitInfoLayout, false);
    }

    private void bindBadgeText(Context context, DisplayItemData data) {
        if(context != null && data != null) {
            SpannedUtil.SpannableBuilder textBuilder = new SpannedUtil.SpannableBuilder();
            // Each of the two badges takes its full text, or, when that is empty, its prefix
            // joined with its suffix.
            String badgeText1 = data.getBadgeText();

            if(StringUtil.isEmpty(badgeText1)) {
                badgeText1 = data.getBadgeTextPrefix() + data.getBadgeTextSuffix();
            }

            if(StringUtil.isNotEmpty(badgeText1)) {
                // The first badge always uses the fixed color literal; the second takes its color
                // from the data.
                textBuilder.append(badgeText1, "#888888", false);
            }

            String badgeText2 = data.getSecondBadgeText();

            if(StringUtil.isEmpty(badgeText2)) {
                badgeText2 = data.getSecondBadgeTextPrefix() + data.getSecondBadgeTextSuffix();
            }

            if(StringUtil.isNotEmpty(badgeText2)) {
                // The separator goes in only when the first badge already added text. For example,
                // an empty first badge with a second text "B" gives just "B", and two texts give
                // first, separator, second.
                if(textBuilder.length() > 0) {
                    textBuilder.appendSeparator();
                }

                textBuilder.append(badgeText2, data.getSecondBadgeTextColor(), false);
            }

            // An empty builder means neither badge produced text, so the view is hidden and no
            // alpha is applied.
            if(textBuilder.length() > 0) {
                gridItemView.getHolderItem().badgeText.setText(textBuilder.build());
                gridItemView.getHolderItem().badgeText.setVisibility(View.VISIBLE);
                applyDimAlpha(gridItemView.getHolderItem().badgeText, data);
            } else {
                gridItemView.getHolderItem().badgeText.setVisibility(View.GONE);
            }
        } else {
            gridItemView.getHolderItem().badgeText.setVisibility(View.GONE);
        }
    }

    private void bindBenefitBadgeText(Context context, DisplayItemData data) {
        if(context != null && data != null) {
            String badgeText = data.getBenefitBadgeText();

            // Same fallback as the first badge text: prefix and suffix are joined only when the
            // full text is empty.
            if(StringUtil.isEmpty(badgeText)) {
                badgeText = data.getBenefitBadgeTextPrefix() + data.getBenefitBadgeTextSuffix();
            }

            if(StringUtil.isEmpty(badgeText)) {
                gridItemView.getHolderItem().benefitBadgeText.setVisibility(View.GONE);
            } else {
                SpannedUtil.SpannableBuilder textBuilder = new SpannedUtil.SpannableBuilder();
                // A single span in a fixed color literal, dimmed like the other badges for
                // out-of-stock items.
                textBuilder.append(badgeText, "#ae0000", false);
                gridItemView.getHolderItem().benefitBadgeText.setText(textBuilder.build());
                gridItemView.getHolderItem().benefitBadgeText.setVisibility(View.VISIBLE);
                applyDimAlpha(gridItemView.getHolderItem().benefitBadgeText, data);
            }
        } else {
            gridItemView.getHolderItem().badgeText.setVisibility(View.GONE);
        }
    }

    private void bindCashBack(Context context, DisplayItemData data) {
        if(context != null && data != null) {
            String iconUrl = data.getCashBackIconUrl();
            List<TextAttributeVO> cashBackText = data.getCashBackText();

            // The layout appears when either the icon URL or the text list is present. Each child
            // is then toggled separately, so an icon with no text shows just the icon.
            boolean bIcon = StringUtil.isNotEmpty(iconUrl);
            boolean bText = CollectionUtil.isNotEmpty(cashBackText);

            boolean bExist = bIcon || bText;

            WidgetUtil.setVisible(gridItemView.getHolderItem().cashBackLayout, bExist);

            // Returning here skips the alpha and child updates; the children keep their previous
            // state inside the hidden layout.
            if(!bExist) {
                return;
            }

            applyDimAlpha(gridItemView.getHolderItem().cashBackLayout, data);

            WidgetUtil.setVisible(gridItemView.getHolderItem().cashBackIcon, bIcon);
            if(bIcon) {
                ImageLoader.getInstance().load(data.getCashBackIconUrl(), gridItemView.getHolderItem().cashBackIcon, 0, false);
            }

            WidgetUtil.setVisible(gridItemView.getHolderItem().cashBackText, bText);
            if(bText) {
                // The attribute list is turned into one styled text by SpannedUtil.createText.
                gridItemView.getHolderItem().cashBackText.setText(SpannedUtil.createText(cashBackText));
            }
        } else {
            gridItemView.getHolderItem().cashBackLayout.setVisibility(View.GONE);
        }
    }

    private void bindCoupon(Context context, DisplayItemData data) {
        if(context != null && data != null) {
            String iconUrl = data.getCouponIconUrl();
            List<TextAttributeVO> couponText = data.getCouponText();

            // Mirrors bindCashBack for the coupon layout: it is visible if an icon or text exists,
            // and then the icon and text are toggled one by one.
            boolean bIcon = StringUtil.isNotEmpty(iconUrl);
            boolean bText = CollectionUtil.isNotEmpty(couponText);

            boolean bExist = bIcon || bText;

            WidgetUtil.setVisible(gridItemView.getHolderItem().couponLayout, bExist);

            if(!bExist) {
                return;
            }

            applyDimAlpha(gridItemView.getHolderItem().couponLayout, data);

            WidgetUtil.setVisible(gridItemView.getHolderItem().couponIcon, bIcon);
            if(bIcon) {
                ImageLoader.getInstance().load(data.getCouponIconUrl(), gridItemView.getHolderItem().couponIcon, 0, false);
            }

            WidgetUtil.setVisible(gridItemView.getHolderItem().couponText, bText);
            if(bText) {
                gridItemView.getHolderItem().couponText.setText(SpannedUtil.createText(couponText));
            }
        } else {
            gridItemView.getHolderItem().cashBackLayout.setVisibility(View.GONE);
        }
    }

    private void bindThumbnail(DisplayItemData data, ResourceAdapter adapter) {
        String imageUrl = data.getThumbnailUrl();
        // The placeholder drawable shows until the image arrives, and the callback comes from
        // LatencyManager for the same URL and view.
        ImageLoader.getInstance().loadWithCallback(imageUrl
                , gridItemView.getHolderItem().thumbnailImage
                , R.drawable.dc_display_placeholderimage_160
                , false
                , LatencyManager.getInstance().createImageCallback(imageUrl, gridItemView.getHolderItem().thumbnailImage));
    }

    private void bindTitle(DisplayItemData data) {
        // The display attribute and extra info lines get their visibility from
        // ProductDisplayRuleUtil.updateVisibilityByText, which reads the text, so the text must be
        // set before that call.
        gridItemView.getHolderItem().title.setText(data.getTitle());
        // 추가 표시문구 업데이트 적용
        gridItemView.getHolderItem().displayAttr.setText(data.getDisplayAttribute());
        ProductDisplayRuleUtil.updateVisibilityByText(gridItemView.getHolderItem().displayAttr);
    }

    private void bindExtraInfo(DisplayItemData data) {
        gridItemView.getHolderItem().extraInfo.setText(data.getExtraInfo());
        ProductDisplayRuleUtil.updateVisibilityByText(gridItemView.getHolderItem().extraInfo);
    }

    private void bindSubscription(DisplayItemData data) {
        // bindPrice runs in both branches; they differ only in whether subscribeBody is filled and
        // shown or hidden.
        if(data.isSubscribable()) {
            bindPrice(data);
            bindSubscribeBody(data);
        } else {
            gridItemView.getHolderItem().subscribeBody.setVisibility(View.GONE);
            bindPrice(data);
        }
    }

    private void bindPddInformation(DisplayItemData data) {
        List<TextAttributeVO> pddInformations = data.getPddInformation();
        if (CollectionUtil.isNotEmpty(pddInformations)) {
            // The attribute list becomes one SpannableString styled for the double-grid sub view
            // type; an empty list hides the line.
            SpannableString text = SpannedUtil.createSpannableString(pddInformations, SubViewType.DOUBLE_GRID);
            gridItemView.getHolderItem().pddInformation.setText(text);
            gridItemView.getHolderItem().pddInformation.setVisibility(View.VISIBLE);
        } else {
            gridItemView.getHolderItem().pddInformation.setVisibility(View.GONE);
        }
    }

    private void bindOutOfStock(DisplayItemData data) {
        // Out-of-stock text switches the cell into its sold-out layout and overrides the
        // subscribeBody visibility set earlier by bindSubscription.
        if (StringUtil.isNotEmpty(data.getOutOfStockText())) {
            gridItemView.getHolderItem().subscribeBody.setVisibility(View.GONE);
            gridItemView.getHolderItem().outOfStockInfo.setVisibility(View.VISIBLE);
            gridItemView.getHolderItem().outOfStockInfo.setText(data.getOutOfStockText());

            // The subscription badge and discount rate beside the sold-out text appear only when
            // the CommonABTest flag is on and a badge URL exists; otherwise both are hidden.
            if (CommonABTest.isLegacyFlagD() && StringUtil.isNotEmpty(data.getSubscriptionBadgeUrl())) {
                ImageLoader.getInstance().load(data.getSubscriptionBadgeUrl(),
                        gridItemView.getHolderItem().outOfStockSubscriptionDeliveryBadge,
                        0, false);
                gridItemView.getHolderItem().outOfStockSubscriptionDeliveryBadge.setVisibility(View.VISIBLE);
                ProductDisplayRuleUtil.bindSubscriptionDiscountRate(
                        gridItemView.getHolderItem().outOfStockSubscriptionDeliveryDiscountRate, data);
            } else {
                gridItemView.getHolderItem().outOfStockSubscriptionDeliveryBadge.setVisibility(View.GONE);
                gridItemView.getHolderItem().outOfStockSubscriptionDeliveryDiscountRate.setVisibility(View.GONE);
            }
        } else {
            // When the item is in stock, subscribeBody visibility is recomputed from
            // isSubscribable and every out-of-stock view is hidden, so a cell reused from a
            // sold-out item is restored.
            if (data.isSubscribable()) {
                gridItemView.getHolderItem().subscribeBody.setVisibility(View.VISIBLE);
            } else {
                gridItemView.getHolderItem().subscribeBody.setVisibility(View.GONE);
            }
            gridItemView.getHolderItem().layoutBenefitInfo.setVisibility(View.VISIBLE);
            gridItemView.getHolderItem().outOfStockInfo.setVisibility(View.GONE);
            gridItemView.getHolderItem().outOfStockSubscriptionDeliveryBadge.setVisibility(View.GONE);
            gridItemView.getHolderItem().outOfStockSubscriptionDeliveryDiscountRate.setVisibility(View.GONE);
        }
    }

    private void bindPrice(DisplayItemData data) {
        // The divider is hidden first and shown at the end only if the prefix is still visible, so
        // it follows the prefix's final state.
        gridItemView.getHolderItem().appliedCouponSalePricePrefixDivider.setVisibility(View.GONE);
        // Out-of-stock items get the prefix in the first color literal and others in the second,
        // both at size 12.
        if (hasOutOfStockText(data)) {
            gridItemView.getHolderItem().appliedCouponSalePricePrefix.setText(SpannedUtil.createColoredText(data.getAppliedCouponSalePricePrefix(), "#888888", false, 12));
        } else {
            gridItemView.getHolderItem().appliedCouponSalePricePrefix.setText(SpannedUtil.createColoredText(data.getAppliedCouponSalePricePrefix(), "#AE0000", false, 12));
        }
        ProductDisplayRuleUtil.updateVisibilityByText(gridItemView.getHolderItem().appliedCouponSalePricePrefix);

        gridItemView.getHolderItem().discountRate.setText(data.getDiscountRate());
        // The discount rate and original price are hidden when their text is empty, and also for
        // any out-of-stock item.
        applyTextVisibility(gridItemView.getHolderItem().discountRate, data);

        // Strike-through becomes the only paint flag, replacing any flags the TextView had before.
        gridItemView.getHolderItem().originalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        gridItemView.getHolderItem().originalPrice.setText(data.getOriginalPrice() + data.getOriginalPriceUnit());
        applyTextVisibility(gridItemView.getHolderItem().originalPrice, data);

        // Sold-out items get their price text from a separate out-of-stock builder.
        if (hasOutOfStockText(data)) {
            gridItemView.getHolderItem().coupangPrice.setText(ProductDisplayRuleUtil.createOutOfStockPriceText(data.getCoupangPrice(), data.getCoupangPriceUnit()));
        } else {
            gridItemView.getHolderItem().coupangPrice.setText(ProductDisplayRuleUtil.createPriceText(data.getCoupangPrice(), data.getCoupangPriceUnit()));
        }

        gridItemView.getHolderItem().unitPrice.setText(data.getUnitPrice());
        ProductDisplayRuleUtil.updateVisibilityByText(gridItemView.getHolderItem().unitPrice);

        // measure both price texts to decide whether they fit on one line
        int coupangPriceTextWidth = 0;
        int unitPriceTextWidth = 0;
        // Widths are measured only when a unit price exists; otherwise both stay 0. The width spec
        // is AT_MOST with a size far beyond any screen, and a height spec of 0 means UNSPECIFIED,
        // so each view reports its natural text width.
        if (StringUtil.isNotEmpty(data.getUnitPrice())) {
            gridItemView.getHolderItem().coupangPrice.measure(View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST), 0);
            coupangPriceTextWidth = gridItemView.getHolderItem().coupangPrice.getMeasuredWidth();

            gridItemView.getHolderItem().unitPrice.measure(View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST), 0);
            unitPriceTextWidth = gridItemView.getHolderItem().unitPrice.getMeasuredWidth();
        }

        // A delivery badge always forces the vertical layout. Without one, the prices sit side by
        // side only if the unit price fits in the width left after the main price. Example: item
        // width 300 and main price 180 leave 120, so a unit price of 100 goes horizontal and one
        // of 130 goes vertical; an item width of 0 always gives vertical.
        if (StringUtil.isNotEmpty(data.getDeliveryBadgeUrl())) {
            gridItemView.getHolderItem().priceInfoLayout.setOrientation(LinearLayout.VERTICAL);
        } else {
            if ((gridItemView.getItemLayoutWidth()- coupangPriceTextWidth) > unitPriceTextWidth) {
                gridItemView.getHolderItem().priceInfoLayout.setOrientation(LinearLayout.HORIZONTAL);
            } else {
                gridItemView.getHolderItem().priceInfoLayout.setOrientation(LinearLayout.VERTICAL);
            }
        }
        applyDimAlpha(gridItemView.getHolderItem().priceInfoLayout, data);

        if (gridItemView.getHolderItem().appliedCouponSalePricePrefix.getVisibility() == View.VISIBLE) {
            gridItemView.getHolderItem().appliedCouponSalePricePrefixDivider.setVisibility(View.VISIBLE);
        }
    }

    private void bindSubscribeBody(DisplayItemData data) {
        gridItemView.getHolderItem().subscribeBody.setVisibility(View.VISIBLE);

        // getSubscriptionExtra() is used without a null check, so the data must return a non-null
        // collection here.
        boolean hasSubscriptionExtra = !data.getSubscriptionExtra().isEmpty();
        boolean hasSubscriptionBadgeText = StringUtil.isNotEmpty(data.getSubscriptionBadgeText());

        ProductDisplayRuleUtil.bindSubscriptionPriceInfo(gridItemView.getHolderItem().subscribe_priceInfo, data);

        // Badge text present selects the large badge, otherwise the regular one; the unused badge
        // is hidden so only one shows.
        if (hasSubscriptionBadgeText) {
            ProductDisplayRuleUtil.bindSubscriptionBadge(gridItemView.getHolderItem().subscriptionLargeBadge,
                    data.getSubscriptionLargeBadgeUrl());
            gridItemView.getHolderItem().subscriptionBadge.setVisibility(View.GONE);
        } else {
            ProductDisplayRuleUtil.bindSubscriptionBadge(gridItemView.getHolderItem().subscriptionBadge,
                    data.getSubscriptionBadgeUrl());
            gridItemView.getHolderItem().subscriptionLargeBadge.setVisibility(View.GONE);
        }

        // With extra subscription info, the discount rate is shown and the block stacks
        // vertically; without it, the rate is hidden and the block lays out horizontally.
        bindSubscriptionDiscountRate(gridItemView.getHolderItem(), data, hasSubscriptionExtra);
        if (hasSubscriptionExtra) {
            gridItemView.getHolderItem().subscribeBody.setOrientation(LinearLayout.VERTICAL);
        } else {
            gridItemView.getHolderItem().subscribeBody.setOrientation(LinearLayout.HORIZONTAL);
        }
    }

    private void bindSubscriptionDiscountRate(SellerGridItemView.ViewHolderItem holder,
                                              DisplayItemData data, boolean hasSubscriptionExtra) {
        if (hasSubscriptionExtra) {
            ProductDisplayRuleUtil.bindSubscriptionDiscountRate(holder.subscriptionDiscountRate, data);
        } else {
            holder.subscriptionDiscountRate.setVisibility(View.GONE);
        }
    }

    private void bindDeliveryBadge(DisplayItemData data, SellerGridItemView.ViewHolderItem holderItem) {
        // Hidden first and shown only for a non-empty URL; bindPrice reads the same URL to choose
        // the price row orientation.
        holderItem.deliveryBadge.setVisibility(View.GONE);
        if(StringUtil.isNotEmpty(data.getDeliveryBadgeUrl())) {
            ImageLoader.getInstance().load(data.getDeliveryBadgeUrl(), holderItem.deliveryBadge, 0, false);
            holderItem.deliveryBadge.setVisibility(View.VISIBLE);
        }
    }

    private void bindBestSellerBadge(Context context, DisplayItemData data) {
        // getBestSellerInfo() must be non-null. An empty value hides the whole layout; otherwise
        // the icon, text and category are all filled.
        if(data.getBestSellerInfo().isEmpty()) {
            gridItemView.getHolderItem().bestSellerBadgeLayout.setVisibility(View.GONE);
        } else {
            gridItemView.getHolderItem().bestSellerBadgeLayout.setVisibility(View.VISIBLE);
            // This icon goes through AdapterHelper.loadBadgeImage with the context, unlike the
            // other badges, which use ImageLoader directly.
            AdapterHelper.loadBadgeImage(context, data.getBestSellerIcon(), gridItemView.getHolderItem().bestSellerIcon, 0);
            gridItemView.getHolderItem().bestSellerText.setText(data.getBestSellerText());
            gridItemView.getHolderItem().bestSellerCategory.setText(data.getBestSellerCategory());
        }
    }

    private void bindRating(DisplayItemData data) {
        // Hidden first; the row is shown only when a rating count string exists, with the star
        // fill taken from the average.
        gridItemView.getHolderItem().layoutRating.setVisibility(View.GONE);
        String ratingCount = data.getRatingCount();

        if(StringUtil.isNotEmpty(ratingCount)) {
            double ratingValue = data.getRatingAverage();

            gridItemView.getHolderItem().ratingStarView.setFill(ratingValue)
                    .setType(RatingStarView.RatingType.PRODUCT_CLP).update();

            gridItemView.getHolderItem().ratingCount.setText(ratingCount);
            gridItemView.getHolderItem().layoutRating.setVisibility(View.VISIBLE);
        }
    }

    private void bindSoldCount(DisplayItemData data) {
        if (StringUtil.isNotEmpty(data.getSoldCount())) {
            gridItemView.getHolderItem().soldCount.setVisibility(View.VISIBLE);
            gridItemView.getHolderItem().soldCount.setText(data.getSoldCount());
        } else {
            gridItemView.getHolderItem().soldCount.setVisibility(View.GONE);
        }
    }

    private void bindCartStatus(DisplayItemData data) {
        if (StringUtil.isNotEmpty(data.getCartStatusText())) {
            gridItemView.getHolderItem().cartStatusText.setText(data.getCartStatusText());
            gridItemView.getHolderItem().cartStatusText.setVisibility(View.VISIBLE);
        } else {
            gridItemView.getHolderItem().cartStatusText.setVisibility(View.GONE);
        }
    }

    /**
     * The single out-of-stock test shared by the price, dimming and visibility helpers: any
     * non-empty out-of-stock text counts.
     */
    private boolean hasOutOfStockText(DisplayItemData itemData) {
        return StringUtil.isNotEmpty(itemData.getOutOfStockText());
    }

    // out-of-stock items are shown dimmed
    private void applyDimAlpha(View v, DisplayItemData itemData) {
        // 1.0 is set explicitly so a view dimmed for a previous sold-out item is restored.
        v.setAlpha(hasOutOfStockText(itemData) ? 0.2f : 1.0f);
    }

    private void applyTextVisibility(TextView view, DisplayItemData itemData) {
        // Empty text always hides the view. Otherwise the view is shown only for items that are
        // not out of stock, so, for example, a sold-out item's discount rate stays hidden.
        if (StringUtil.isEmptyText(view.getText())) {
            view.setVisibility(View.GONE);
            return;
        }

        WidgetUtil.setVisible(view, !hasOutOfStockText(itemData));
    }
}
