/*
 * Static helpers that build colored spannable text with SpannedUtil.SpannableBuilder and bind
 * product display data to text and image views. Alternative price text in DisplayItemData takes
 * precedence: bindDisplayText shows it in gray instead of the red price, and bindSubscribeBadge
 * then hides the badge.
 */
package com.telvilia.mobile.commonui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

public class ProductDisplayRuleUtil {

    /**
     * Throws even when reached through reflection, so the class is never instantiated.
     */
    private ProductDisplayRuleUtil() {
        throw new IllegalAccessError("ProductDisplayRuleUtil class");
    }

    /**
     * Returns an empty string when all three parts are empty. Otherwise all three are white, the
     * first gets a trailing space before the second, and the third uses size 8 against 10 for the
     * others.
     */
    private static CharSequence buildBadgeText(String one, String two, String three) {
        if (StringUtil.isEmpty(one)
                && StringUtil.isEmpty(two)
                && StringUtil.isEmpty(three)) {
            return "";
        }

        SpannedUtil.SpannableBuilder builder = new SpannedUtil.SpannableBuilder();
        builder.append(one + ' ', "#ffffff", true, 10);
        builder.append(two, "#ffffff", true, 10);
        builder.append(three, "#ffffff", true, 8);
        return builder.build();
    }

    /**
     * The first part uses size 16 and the second 14, both in the same red. bindDisplayText passes
     * a price value followed by its unit.
     */
    public static CharSequence buildRedPriceText(String firstPrice, String secondPrice) {
        SpannedUtil.SpannableBuilder builder = new SpannedUtil.SpannableBuilder();
        builder.append(firstPrice, "#ae0000", true, 16);
        builder.append(secondPrice, "#ae0000", true, 14);
        return builder.build();
    }

    public static CharSequence buildGrayPriceText(String firstText, String secondText) {
        SpannedUtil.SpannableBuilder builder = new SpannedUtil.SpannableBuilder();
        builder.append(firstText, "#888888", true, 16);
        builder.append(secondText, "#888888", false, 14);
        return builder.build();
    }

    /**
     * Uses GONE rather than INVISIBLE, so an empty view takes no layout space.
     */
    public static void setVisibilityByText(@NonNull TextView view) {
        if (StringUtil.isEmptyText(view.getText())) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void bindDisplayText(@NonNull TextView valueView, @NonNull DisplayItemData displayItemData) {
        if (StringUtil.isNotEmpty(displayItemData.getAlternativePriceText())) {
            SpannedUtil.SpannableBuilder builder = new SpannedUtil.SpannableBuilder();
            builder.append(displayItemData.getAlternativePriceText(), "#888888", false, 12);
            valueView.setText(builder.build(), TextView.BufferType.SPANNABLE);
        } else {
            // Without alternative text, value and unit are combined through buildRedPriceText.
            valueView.setText(buildRedPriceText(displayItemData.getPriceValue(), displayItemData.getPriceUnit()));
        }
    }

    public static void bindImage(ImageView view, String url) {
        // Hidden first, so an empty url leaves the view hidden even if an earlier bind showed it.
        // The view is shown only after the load request is made.
        view.setVisibility(View.GONE);
        if (StringUtil.isEmpty(url)) {
            return;
        }

        ImageLoader.getInstance().load(url).into(view);
        view.setVisibility(View.VISIBLE);
    }

    public static void bindSubscribeBadge(@NonNull TextView badgeView, @NonNull DisplayItemData displayItemData) {
        // The background is set in both branches, so a badge hidden now still has it when a later
        // bind shows it.
        badgeView.setBackgroundResource(R.drawable.img_subscribe_bedge_bg);
        if (StringUtil.isNotEmpty(displayItemData.getAlternativePriceText())) {
            badgeView.setVisibility(View.GONE);
        } else {
            badgeView.setText(
                buildBadgeText(displayItemData.getSubscribeBadgeLabel(), displayItemData.getSubscribeBadgeValue(),
                    displayItemData.getSubscribeBadgeUnit())
            );
            badgeView.setVisibility(View.VISIBLE);
        }
    }
}
