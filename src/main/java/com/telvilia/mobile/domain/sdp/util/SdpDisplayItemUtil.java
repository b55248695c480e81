/*
 * Fills a caller-supplied map with display values for an sdp item: title, badge text and icon,
 * review rating and count, and styled attribute labels. Each add method only puts keys into the
 * given map and leaves out keys whose source data is missing. addProductInfo calls addReviewInfo,
 * so one call covers the product and its reviews. Attribute text is built as a spannable with the
 * value in bold.
 */
package com.telvilia.mobile.domain.sdp.util;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.telvilia.mobile.common.dto.widget.ResourceInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductIdInfoVO;
import com.telvilia.mobile.domain.sdp.model.SdpModel;
import com.telvilia.mobile.domain.sdp.presenter.viewmodel.AttributeModel;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;

public class SdpDisplayItemUtil {
    /**
     * The model must have a selected vendor item with a badge map; a null at either point throws
     * NullPointerException. Existing keys in the body are overwritten.
     */
    public static void addProductInfo(Map<String, Object> body, SdpModel model) {
        // Gift card details use the vendor item name as the title; all other items use the vendor
        // item's title.
        body.put("title", model.isGiftCardDetail()
                ? model.getSelectedVendorItem().getVendorItemName()
                : model.getSelectedVendorItem().getTitle());

        // A missing badge key leaves offerBadgeText out of the body entirely, rather than storing
        // a null value.
        ResourceInfoVO offerBadge = model.getSelectedVendorItem().getBadgeMap().get("OFFER_BADGE");
        if (offerBadge != null) {
            body.put("offerBadgeText", offerBadge.getText());
        }

        ResourceInfoVO guaranteeBadge = model.getSelectedVendorItem().getBadgeMap().get("GUARANTEE_BADGE");
        if (guaranteeBadge != null) {
            body.put("guaranteeBadgeUrl", guaranteeBadge.getIconUrl());
        }

        // Review data comes from the model's reviewProductIdInfo field, which may be null;
        // addReviewInfo handles that case.
        addReviewInfo(body, model.reviewProductIdInfo);
    }

    /**
     * Adds nothing when the info is null, its rating summary is null, or the total count is zero
     * or less, so a product with no reviews shows no rating.
     */
    public static void addReviewInfo(Map<String, Object> body, ReviewProductIdInfoVO reviewInfo) {
        if (reviewInfo != null
                && reviewInfo.getRatingSummaryTotal() != null && reviewInfo.getTotalElements() > 0) {
            body.put("reviewRating", reviewInfo.getRatingSummaryTotal().getRatingAverage());
            // The count is wrapped in parentheses as a string; for example, 12 reviews becomes
            // "(12)".
            body.put("reviewCount", "(" + reviewInfo.getTotalElements() + ")");
        }
    }

    /**
     * Each attribute is handled independently; a key is added only when its list's isNeedHide() is
     * true and its selected attribute is not a dummy. The model's lists and selected attributes
     * must be non-null.
     */
    public static void addAttributeInfo(Map<String, Object> body, AttributeModel model) {
        // Example: type name "Color" with selected value "Red" puts "Color: Red" under
        // firstAttribute, with "Red" in bold.
        if (model.firstAttributeList.isNeedHide() && !model.getFirstSelectedAttribute().isDummy()) {
            body.put("firstAttribute",
                    buildAttributeText(model.firstAttributeList.getTypeName(),
                            model.getFirstSelectedAttribute().getValueName()));
        }

        if (model.secondAttributeList.isNeedHide() && !model.getSecondSelectedAttribute().isDummy()) {
            body.put("secondAttribute",
                    buildAttributeText(model.secondAttributeList.getTypeName(),
                            model.getSecondSelectedAttribute().getValueName()));
        }
    }

    // Builds "label: value" with the value in bold
    private static SpannableStringBuilder buildAttributeText(String attributeLabel, String attributeValue) {
        // Cases: with a label and a value the result is "label: value"; with only a label it is
        // the label alone; with only a value it is the bold value with no separator; with neither
        // it is empty.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

        if (StringUtil.isNotEmpty(attributeLabel)) {
            stringBuilder.append(attributeLabel);
        }

        // The ": " separator is added only when both parts exist, so a lone value never starts
        // with a colon.
        if (StringUtil.isNotEmpty(attributeValue)) {
            if (StringUtil.isNotEmpty(attributeLabel)) {
                stringBuilder.append(": ");
            }

            SpannableStringBuilder boldValue = new SpannableStringBuilder(attributeValue);
            // SPAN_EXCLUSIVE_EXCLUSIVE bolds exactly the value's characters, and text later
            // inserted at either edge of the span is not bolded.
            boldValue.setSpan(new StyleSpan(Typeface.BOLD), 0, boldValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.append(boldValue);
        }

        return stringBuilder;
    }
}
