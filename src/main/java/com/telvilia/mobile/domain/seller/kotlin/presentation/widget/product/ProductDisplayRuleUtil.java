/*
 * Formats product text and images for seller widgets, building styled text with SpannedUtil's
 * builder and switching view visibility. bindPriceText and bindBadge both branch on whether
 * DisplayItemData has a non-empty display text. With display text, the price view shows only that
 * text and the badge is hidden. Without it, the price view gets two-part styled text and the badge
 * gets three-part badge text. The builders use the passed view only for its Context.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

public class ProductDisplayRuleUtil {

    /**
     * Returns an empty string only when all three parts are empty. If any one part is present, all
     * three are appended with the same color and flag, at sizes 10, 10 and 8. A space always
     * follows the first part.
     */
    private static CharSequence buildBagleText(TextView view,
                                               String badgeUrlStr, String badgeMessage, String badgeSeparator) {
        if (StringUtil.isEmpty(badgeUrlStr) &&
                StringUtil.isEmpty(badgeMessage) &&
                StringUtil.isEmpty(badgeSeparator)) {
            return "";
        }
        SpannedUtil.SpannableBuilder builder = new SpannedUtil.SpannableBuilder(view.getContext());
        builder.append(badgeUrlStr + " ", "#ffffff", true, 10);
        builder.append(badgeMessage, "#ffffff", true, 10);
        builder.append(badgeSeparator, "#ffffff", true, 8);
        return builder.build();
    }

    /**
     * Two spans in one color with the flag set, the first at size 16 and the second at 14. Unlike
     * the badge builder, it does no emptiness check.
     */
    public static CharSequence buildRocketPriceText(TextView view, String salesPrice, String deliveryDate) {
        SpannedUtil.SpannableBuilder builder = new SpannedUtil.SpannableBuilder(view.getContext());
        builder.append(salesPrice, "#ae0000", true, 16);
        builder.append(deliveryDate, "#ae0000", true, 14);
        return builder.build();
    }

    /**
     * Same layout as the rocket text, but in a different color and with the flag off for the
     * second span.
     */
    public static CharSequence buildPartnerPriceText(TextView view, String salesPrice, String deliveryDate) {
        SpannedUtil.SpannableBuilder builder = new SpannedUtil.SpannableBuilder(view.getContext());
        builder.append(salesPrice, "#888888", true, 16);
        builder.append(deliveryDate, "#888888", false, 14);
        return builder.build();
    }

    /**
     * GONE rather than INVISIBLE, so an empty label takes no layout space. A non-empty label is
     * made visible again, which matters when a view is reused after being hidden.
     */
    public static void hideIfEmpty(TextView view) {
        if (StringUtil.isEmptyText(view.getText())) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void bindPriceText(TextView view, DisplayItemData displayItemData) {

        // bindBadge applies the same non-empty test, so for one DisplayItemData the price and the
        // badge always take opposite branches.
        boolean isPromotion = StringUtil.isNotEmpty(displayItemData.getDisplayText());

        if (isPromotion) {
            SpannedUtil.SpannableBuilder builder = new SpannedUtil.SpannableBuilder(view.getContext());
            builder.append(displayItemData.getDisplayText(), "#888888", false, 12);
            // SPANNABLE asks the TextView to keep the text as a Spannable, so its spans can be
            // changed after it is set.
            view.setText(builder.build(), TextView.BufferType.SPANNABLE);
        } else {
            // Without display text, the badge URL and the tag code fill the two spans of the
            // rocket price text.
            view.setText(buildRocketPriceText(view, displayItemData.getBadgeUrl(), displayItemData.getTagCode()));
        }
    }

    public static void loadImage(ImageView imageView, String imageUrl) {
        // Hiding first means an empty URL leaves no earlier image showing. The view is shown again
        // only after a load has been requested.
        imageView.setVisibility(View.GONE);
        if (StringUtil.isEmpty(imageUrl)) {
            return;
        }
        ImageLoader.newRequester().load(imageUrl).into(imageView);
        imageView.setVisibility(View.VISIBLE);
    }

    public static void bindBadge(TextView badgeText, DisplayItemData promotionButtonData) {

        // The background is set in both branches, even when the badge is then hidden.
        badgeText.setBackgroundResource(R.drawable.img_subscribe_bedge_bg);

        boolean isPromotion = StringUtil.isNotEmpty(promotionButtonData.getDisplayText());

        // A promotion item gets no badge. Otherwise the badge is built from the message, detail
        // and notice texts and then shown.
        if (isPromotion) {
            badgeText.setVisibility(View.GONE);
        } else {
            badgeText.setText(buildBagleText(badgeText, promotionButtonData.getMessageText(), promotionButtonData.getDetailText(), promotionButtonData.getNotice()));
            badgeText.setVisibility(View.VISIBLE);
        }
    }
}
