/*
 * Builds a vertical stack of price rows from a DisplayPriceData. updatePrice or
 * updatePriceVisibility first sets visibility. bindPrices then picks which PriceType groups apply,
 * where each group is an ordered list of price pieces for one row. renderPriceRows clears the old
 * rows and turns each non-empty group into a row with createPriceRow, which asks createPriceView
 * for one child view per PriceType. The dynamic-price flag is read once at construction, and the
 * badge click listener is kept in a field so that badge views created by later binds still receive
 * it.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.abtest.TravelABTest;
import com.telvilia.mobile.domain.travel.tdp.data.DisplayPriceData;
import com.telvilia.mobile.domain.travel.widget.TravelBadgeImageListView;
import com.telvilia.mobile.domain.travel.widget.TravelMultiBackgroundTextView;
import com.telvilia.mobile.domain.travel.widget.TravelMultiTextAttributeView;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TravelCommonPriceView extends LinearLayout {
    /**
     * Kept so badge views built during later binds get the listener; it stays null until
     * setOnClickBadgeImageListener is called.
     */
    private TravelBadgeImageListView.OnEventListener badgeClickListener;
    /**
     * Points only at the most recently created badge view. Each BADGE_IMAGES entry replaces it, so
     * the setter does not update earlier badge views.
     */
    private TravelBadgeImageListView badgeImageList;
    /**
     * Read once in initView, so a flag change after construction shows only in views created
     * afterwards.
     */
    private boolean dynamicPriceEnabled;

    /**
     * Chosen by the caller per screen. bindPrices treats only OSP_SELECT_PRODUCT specially: there,
     * a present member price shows the member rows alone.
     */
    public enum PageType {
        TDP_ATF, ILP, OSP_SELECT_PRODUCT, OSP_SELECTED_PRODUCT
    }

    private enum ViewType {
        TEXT_VIEW, BADGE_IMAGE_LIST, MULTI_TEXT, MULTI_BACKGROUND_TEXT
    }

    /**
     * Each piece that can appear in a row, tagged with the kind of view it needs. Display order
     * comes from the group lists built below, not from declaration order.
     */
    private enum PriceType {
        DYNAMIC_DISCOUNT_PRICE(ViewType.TEXT_VIEW),
        DYNAMIC_DISCOUNT_RATE(ViewType.TEXT_VIEW),
        ORIGINAL_PRICE(ViewType.TEXT_VIEW),
        DISCOUNT_RATE(ViewType.TEXT_VIEW),
        BADGE_IMAGES(ViewType.BADGE_IMAGE_LIST),
        SALES_PRICE(ViewType.TEXT_VIEW),
        PRICE_TAG(ViewType.TEXT_VIEW),
        DISCOUNTED_SALE_PRICE(ViewType.TEXT_VIEW),
        UNIT_PRICE(ViewType.TEXT_VIEW),
        TAX_DESCRIPTION(ViewType.TEXT_VIEW),
        PRICE_DESCRIPTION(ViewType.MULTI_TEXT),
        URGENCY_MESSAGES(ViewType.MULTI_BACKGROUND_TEXT),
        WOW_MEMBER_PRICE(ViewType.TEXT_VIEW),
        WOW_MEMBER_UNIT_PRICE(ViewType.TEXT_VIEW),
        WOW_MEMBER_PRICE_TAG(ViewType.TEXT_VIEW);

        private ViewType viewType;

        PriceType(ViewType viewType) {
            this.viewType = viewType;
        }

        public ViewType getViewType() {
            return viewType;
        }
    }

    public TravelCommonPriceView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TravelCommonPriceView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Vertical orientation stacks the rows from collectPriceGroups top to bottom in list order.
     */
    private void initView() {
        dynamicPriceEnabled = TravelABTest.isDynamicPriceEnabled();
        setOrientation(LinearLayout.VERTICAL);
    }

    // Returns true when no group holds the given price type.
    private boolean containsPriceType(List<List<PriceType>> groups, PriceType priceType) {
        // A null or empty group list counts as not containing the type.
        if (CollectionUtil.isEmpty(groups)) {
            return true;
        }
        for (List<PriceType> group : groups) {
            if (CollectionUtil.isEmpty(group)) {
                continue;
            }
            for (PriceType price : group) {
                if (price == priceType) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Groups are appended in a fixed order, one row each: dynamic discount, original price, sale
     * price, discounted sale price, member price plus a separate tax row, descriptions, then
     * urgency messages. A group appears only when its leading value is non-empty, so data with
     * just a sale price and urgency messages yields two rows.
     */
    private List<List<PriceType>> collectPriceGroups(DisplayPriceData data) {
        List<List<PriceType>> groups = new ArrayList<>();
        // Needs both the flag and a non-empty dynamic price; with the flag off the dynamic row is
        // never built.
        if (dynamicPriceEnabled && CollectionUtil.isNotEmpty(data.getDynamicDiscountPrice())) {
            groups.add(dynamicDiscountTypes(data));
        }
        if (CollectionUtil.isNotEmpty(data.getOriginalPrice())) {
            groups.add(originalPriceTypes(data));
        }
        if (CollectionUtil.isNotEmpty(data.getSalePrice())) {
            groups.add(salesPriceTypes(data));
        }
        if (CollectionUtil.isNotEmpty(data.getDiscountedSalePrice())) {
            groups.add(discountedSaleTypes(data));
        }
        // Here the tax row is tied to the member price. With no member price, tax appears only as
        // part of the discounted sale row.
        if (data.getWowMemberPrice() != null && CollectionUtil.isNotEmpty(data.getWowMemberPrice().getPrice())) {
            groups.add(wowMemberPriceTypes(data));
            if (CollectionUtil.isNotEmpty(data.getTaxDescription())) {
                groups.add(taxDescriptionTypes());
            }
        }
        if (CollectionUtil.isNotEmpty(data.getDescriptions())) {
            groups.add(ListUtil.asList(PriceType.PRICE_DESCRIPTION));
            List<PriceType> descriptionGroup = new ArrayList<>();
            if (containsPriceType(groups, PriceType.PRICE_DESCRIPTION)) {
                descriptionGroup.add(PriceType.PRICE_DESCRIPTION);
                groups.add(descriptionGroup);
            }
        }
        // Urgency messages always form the last row when present.
        if (CollectionUtil.isNotEmpty(data.getUrgencyMessages())) {
            List<PriceType> urgencyGroup = new ArrayList<>();
            urgencyGroup.add(PriceType.URGENCY_MESSAGES);
            groups.add(urgencyGroup);
        }
        return groups;
    }

    /**
     * Holds only the member-price row and, when a tax description exists, a tax row. If the member
     * price list is empty the result is empty and renderPriceRows shows no rows.
     */
    private List<List<PriceType>> collectWowMemberGroups(DisplayPriceData data) {
        List<List<PriceType>> groups = new ArrayList<>();
        if (data.getWowMemberPrice() != null && CollectionUtil.isNotEmpty(data.getWowMemberPrice().getPrice())) {
            groups.add(wowMemberPriceTypes(data));
            if (CollectionUtil.isNotEmpty(data.getTaxDescription())) {
                groups.add(taxDescriptionTypes());
            }
        }
        return groups;
    }

    private void bindPrices(final DisplayPriceData priceData, final PageType pageType) {
        List<List<PriceType>> priceTypeGroups;
        // Example: data with original, sale and member prices on OSP_SELECT_PRODUCT yields only
        // the member row, plus tax if any. The same data on TDP_ATF yields original, sale and
        // member rows. A null member price falls through to the full set.
        if (priceData.getWowMemberPrice() != null && PageType.OSP_SELECT_PRODUCT == pageType) {
            priceTypeGroups = collectWowMemberGroups(priceData);
        } else {
            priceTypeGroups = collectPriceGroups(priceData);
        }
        renderPriceRows(priceTypeGroups, priceData, pageType);
    }

    /**
     * Row order is price, rate, then badge; the rate and badge join only when present.
     */
    private List<PriceType> dynamicDiscountTypes(DisplayPriceData data) {
        List<PriceType> types = new ArrayList<>();
        types.add(PriceType.DYNAMIC_DISCOUNT_PRICE);

        if (CollectionUtil.isNotEmpty(data.getDynamicDiscountRate())) {
            types.add(PriceType.DYNAMIC_DISCOUNT_RATE);
        }
        if (data.getBadgeImage() != null) {
            types.add(PriceType.BADGE_IMAGES);
        }
        return types;
    }

    /**
     * The discount rate sits beside the original price when both exist.
     */
    private List<PriceType> originalPriceTypes(DisplayPriceData data) {
        List<PriceType> types = new ArrayList<>();
        types.add(PriceType.ORIGINAL_PRICE);

        if (CollectionUtil.isNotEmpty(data.getDiscountRate())) {
            types.add(PriceType.DISCOUNT_RATE);
        }
        if (data.getBadgeImage() != null) {
            types.add(PriceType.BADGE_IMAGES);
        }
        return types;
    }

    private List<PriceType> salesPriceTypes(DisplayPriceData data) {
        List<PriceType> types = new ArrayList<>();
        types.add(PriceType.SALES_PRICE);

        // The rate joins the sale row only when there is no original price, because otherwise the
        // original-price row already shows it.
        if (CollectionUtil.isEmpty(data.getOriginalPrice()) && CollectionUtil.isNotEmpty(data.getDiscountRate())) {
            types.add(PriceType.DISCOUNT_RATE);
        }
        // Checked for null, not for emptiness.
        if (data.getPriceTag() != null) {
            types.add(PriceType.PRICE_TAG);
        }
        return types;
    }

    private List<PriceType> discountedSaleTypes(DisplayPriceData data) {
        List<PriceType> types = new ArrayList<>();
        types.add(PriceType.DISCOUNTED_SALE_PRICE);

        if (CollectionUtil.isEmpty(data.getUnitPrice())) {
            types.add(PriceType.UNIT_PRICE);
        }
        if (CollectionUtil.isNotEmpty(data.getTaxDescription())) {
            types.add(PriceType.TAX_DESCRIPTION);
        }
        return types;
    }

    /**
     * Starts with the member price; the tag joins only when its list is non-empty. The null checks
     * repeat the caller's, so the method also copes with data that has no member price.
     */
    private List<PriceType> wowMemberPriceTypes(DisplayPriceData data) {
        List<PriceType> types = new ArrayList<>();
        types.add(PriceType.WOW_MEMBER_PRICE);

        if (data.getWowMemberPrice() != null
                && CollectionUtil.isEmpty(data.getWowMemberPrice().getUnitPrice())) {

            types.add(PriceType.WOW_MEMBER_UNIT_PRICE);

        }

        if (data.getWowMemberPrice() != null
                && CollectionUtil.isNotEmpty(data.getWowMemberPrice().getPriceTag())) {

            types.add(PriceType.WOW_MEMBER_PRICE_TAG);
        }

        return types;
    }

    private List<PriceType> taxDescriptionTypes() {
        List<PriceType> types = new ArrayList<>();
        types.add(PriceType.TAX_DESCRIPTION);
        return types;
    }

    /**
     * The final entry of a row gets a TravelPriceEllipsizeTextView and every earlier entry a
     * TravelPriceWrapContentTextView.
     */
    private TravelTextView createTextView(final boolean isLast) {
        return isLast ? new TravelPriceEllipsizeTextView(getContext()) : new TravelPriceWrapContentTextView(getContext());
    }

    /**
     * Shared by the member-price cases; the raw List goes straight to setText.
     */
    private TravelTextView buildTextView(final boolean isLast, List text) {
        TravelTextView textView = createTextView(isLast);
        textView.setText(text);
        return textView;
    }

    /**
     * isLast is judged by position in the type list, not among the views actually created. For
     * size 3, idx 2 is last and idx 0 and 1 are not.
     */
    private View createPriceView(DisplayPriceData priceData, final int size, final int idx, final PriceType priceType) {
        final boolean isLast = idx == size - 1;

        switch (priceType) {
            case DYNAMIC_DISCOUNT_PRICE:
                TravelTextView dynamicDiscountPrice = createTextView(isLast);
                // With the flag off the text is null, though collectPriceGroups already leaves
                // these types out in that case.
                dynamicDiscountPrice.setText(dynamicPriceEnabled ? priceData.getDynamicDiscountPrice() : null);
                return dynamicDiscountPrice;

            case DYNAMIC_DISCOUNT_RATE:
                TravelTextView dynamicDiscountRate = createTextView(isLast);
                dynamicDiscountRate.setText(dynamicPriceEnabled ? priceData.getDynamicDiscountRate() : null);
                return dynamicDiscountRate;

            case ORIGINAL_PRICE:
                TravelTextView originalPrice = createTextView(isLast);
                originalPrice.setText(priceData.getOriginalPrice());
                return originalPrice;

            case DISCOUNT_RATE:
                TravelTextView discountRate = createTextView(isLast);
                discountRate.setText(priceData.getDiscountRate());
                return discountRate;

            case BADGE_IMAGES: {
                // A new badge view is made for each BADGE_IMAGES entry and stored in the field so
                // a listener set later reaches it. The listener applied here may still be null.
                badgeImageList = new TravelBadgeImageListView(getContext());

                if (priceData.getBadgeImage() != null) {
                    badgeImageList.setBadges(Collections.singletonList(priceData.getBadgeImage()));
                    badgeImageList.setButtonClickListener(badgeClickListener);
                }
                return badgeImageList;
            }

            case SALES_PRICE: {
                TravelTextView salePrice = createTextView(isLast);
                salePrice.setText(priceData.getSalePrice());
                return salePrice;
            }

            case PRICE_TAG: {
                TravelTextView priceTag = createTextView(isLast);
                priceTag.setText(priceData.getPriceTag());
                return priceTag;
            }

            case DISCOUNTED_SALE_PRICE: {
                TravelTextView discountedSalePrice = createTextView(isLast);
                discountedSalePrice.setText(priceData.getDiscountedSalePrice());
                return discountedSalePrice;
            }

            case UNIT_PRICE: {
                TravelTextView unitPrice = createTextView(isLast);
                unitPrice.setText(priceData.getUnitPrice());
                return unitPrice;
            }

            case TAX_DESCRIPTION: {
                TravelTextView taxDescription = createTextView(isLast);
                taxDescription.setText(priceData.getTaxDescription());
                return taxDescription;
            }

            case PRICE_DESCRIPTION: {
                TravelMultiTextAttributeView descriptionList = new TravelMultiTextAttributeView(getContext());
                descriptionList.setTexts(priceData.getDescriptions());
                return descriptionList;
            }

            case URGENCY_MESSAGES: {
                TravelMultiBackgroundTextView urgencyList = new TravelMultiBackgroundTextView(getContext());
                urgencyList.setBackgroundTexts(priceData.getUrgencyMessages());
                return urgencyList;
            }

            // Returns null when there is no member data; createPriceRow skips null views.
            case WOW_MEMBER_PRICE:
                return (priceData.getWowMemberPrice() != null) ? buildTextView(isLast, priceData.getWowMemberPrice().getPrice()) : null;

            case WOW_MEMBER_UNIT_PRICE:
                return (priceData.getWowMemberPrice() != null) ? buildTextView(isLast, priceData.getWowMemberPrice().getUnitPrice()) : null;

            case WOW_MEMBER_PRICE_TAG:
                return (priceData.getWowMemberPrice() != null) ? buildTextView(isLast, priceData.getWowMemberPrice().getPriceTag()) : null;

            // Every current PriceType has a case above; a null result is skipped by
            // createPriceRow.
            default:
                return null;
        }
    }

    /**
     * Builds one row from an ordered type list, adding a child for each type that yields a view.
     */
    private TravelPriceCenterVerticalLinearLayout createPriceRow(DisplayPriceData priceData, PageType pageType, List<PriceType> types) {
        TravelPriceCenterVerticalLinearLayout layout = new TravelPriceCenterVerticalLinearLayout(getContext());
        layout.removeAllViews();

        final int totalCount = types.size();
        int priceIndex = 0;
        for (PriceType priceType : types) {
            // priceIndex advances even when the view is null, so position-based decisions follow
            // the type list.
            final View view = createPriceView(priceData, totalCount, priceIndex, priceType);
            priceIndex++;
            if (view == null) {
                continue;
            }
            // addView throws IllegalStateException for a child that already has a parent, so any
            // existing parent is detached first.
            ViewGroup parentView = (ViewGroup) view.getParent();
            if (parentView != null) {
                parentView.removeView(view);
            }
            layout.addView(view);
            // Every view after the first position gets a 4 dp margin through
            // WidgetUtil.setMargins. For [ORIGINAL_PRICE, DISCOUNT_RATE, BADGE_IMAGES], the rate
            // and the badge get it. If the first type yields null, the next view still gets the
            // margin.
            if (priceIndex != 1) {
                WidgetUtil.setMargins(view, WidgetUtil.dpToPx(4), 0, 0, 0);
            }
        }
        return layout;
    }

    /**
     * Replaces all rows. Groups that are null or have no entries are skipped rather than producing
     * empty rows.
     */
    private void renderPriceRows(List<List<PriceType>> groups, DisplayPriceData data, PageType pageType) {
        // Clearing first means a rebind never stacks on old rows; null data or no groups leaves
        // the view empty.
        removeAllViews();
        if (CollectionUtil.isEmpty(groups) || data == null) {
            return;
        }

        for (List<PriceType> group : groups) {
            if (CollectionUtil.isEmpty(group)) {
                continue;
            }
            addView(createPriceRow(data, pageType, group));
        }
    }

    /**
     * A false hasPrice or null data only hides the view; the rows from the previous bind stay
     * attached.
     */
    public void updatePriceVisibility(DisplayPriceData priceData, boolean hasPrice, PageType pageType) {
        if (!hasPrice || priceData == null) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        bindPrices(priceData, pageType);
    }

    /**
     * Same as updatePriceVisibility with hasPrice true, so null data still hides the view.
     */
    public void updatePrice(DisplayPriceData priceData, TravelCommonPriceView.PageType pageType) {
        updatePriceVisibility(priceData, true, pageType);
    }

    /**
     * Stores the listener for future badge views and applies it at once to the most recent one, so
     * it can be called before or after a bind.
     */
    public void setOnClickBadgeImageListener(final TravelBadgeImageListView.OnEventListener badgeClickListener) {
        this.badgeClickListener = badgeClickListener;

        if (badgeImageList != null) {
            badgeImageList.setButtonClickListener(badgeClickListener);
        }
    }
}
