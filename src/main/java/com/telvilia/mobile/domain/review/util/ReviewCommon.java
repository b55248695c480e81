/*
 * Static helpers for the review screens. They format resource strings, build image views, map
 * activity results to list actions and highlight ranges of review text. They also check login
 * state, rating-only products, ellipsized text and non-zero counts. Helpers without a Context
 * parameter fetch the application context or device user through ModuleManager.requireModule.
 * Nothing here keeps state between calls.
 */
package com.telvilia.mobile.domain.review.util;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.StyleSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.review.common.R;
import com.telvilia.mobile.domain.review.common.model.ReviewAction;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityResult;
import com.telvilia.mobile.domain.review.common.model.dto.HighlightPositionVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentHighlightVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductIdInfoVO;
import com.telvilia.mobile.domain.review.presentation.view.widget.BetterHighlightSpan;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

public class ReviewCommon {
    /**
     * Fills the format specifier of the customer_sir resource with customerName.
     */
    public static String formatCustomerSir(Context context, String customerName) {
        String format = String.format(context.getString(R.string.customer_sir), new Object[]{customerName});
        return format;
    }

    /**
     * FIT_XY stretches the drawable to the view bounds without keeping its aspect ratio.
     */
    public static ImageView createImageView(Context context, ViewGroup.LayoutParams layoutParams) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setAdjustViewBounds(true);
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    /**
     * Returns "" when ratingIndex is past the end of the array or the array does not hold exactly
     * six entries. With six entries, index 5 returns the last text and index 6 returns "". Only
     * the upper bound is tested, so ratingIndex must be 0 or more.
     */
    public static String getRatingIndexText(Context context, int ratingIndex) {
        String[] ratingIndexText = context.getResources().getStringArray(R.array.review_rating_index_text);
        if (ratingIndex > ratingIndexText.length - 1) {
            return "";
        }
        // Only a full set of six rating texts is used
        if (ratingIndexText.length != 6) {
            return "";
        }
        return ratingIndexText[ratingIndex];
    }

    /**
     * Edits and comment changes refresh one review, while helpful-vote changes and new reviews
     * refresh the whole list. Deletion removes one review, and any other result does nothing. A
     * null argument throws NullPointerException at the switch.
     */
    public static ReviewAction toReviewAction(ReviewActivityResult reviewActivityResult) {
        switch (reviewActivityResult) {
            case REVIEW_MODIFIED:
            case REVIEW_COMMENT_REGISTERED:
            case REVIEW_COMMENT_DELETED:
                return ReviewAction.REFRESH_SINGLE_REVIEW;
            case REVIEW_HELPFUL_MODIFIED:
            case REVIEW_REGISTERED:
                return ReviewAction.REFRESH_ALL_REVIEW;
            case REVIEW_DELETED:
                return ReviewAction.DELETE_SINGLE_REVIEW;
            default:
                return ReviewAction.DO_NOTHING;
        }
    }

    public static SpannableStringBuilder buildHighlightedText(Context context, ReviewContentHighlightVO highlightVO, String reviewContent) {
        if (StringUtil.isNotEmpty(reviewContent)) {
            // Highlight offsets apply to the text after each CR LF pair becomes one LF. For
            // example, a, CR, LF, b becomes a, LF, b, so offset 2 points at b.
            reviewContent = reviewContent.replaceAll("\r\n", "\n");
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(reviewContent);
        if (StringUtil.isNotEmpty(reviewContent) && highlightVO != null && CollectionUtil.isNotEmpty(highlightVO.getAttributes())) {
            try {
                for (HighlightPositionVO highlightPositionVO : highlightVO.getAttributes()) {
                    int start = highlightPositionVO.getStartAt();
                    // The end is exclusive, so startAt 4 with length 3 covers characters 4 to 6.
                    int end = start + highlightPositionVO.getLength();
                    applyHighlight(spannableStringBuilder, highlightVO.getBgColor(), context.getResources().getColor(com.telvilia.mobile.commonui.R.color.yellow_ffffcb), start, end);
                }
            } catch (Exception e) {
                L.error(context, e);
            }
        }
        return spannableStringBuilder;
    }

    /**
     * Uses bgColor parsed by WidgetUtil when it is non-empty, otherwise the default yellow. Flag
     * 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE and style 1 is Typeface.BOLD, so the range gets both
     * a background and bold text.
     */
    private static void applyHighlight(SpannableStringBuilder spannableStringBuilder, String bgColor, int defaultHighlightColor, int start, int end) {
        BackgroundColorSpan colorSpan;
        if (StringUtil.isNotEmpty(bgColor)) {
            colorSpan = new BackgroundColorSpan(WidgetUtil.parseColor(bgColor));
        } else {
            colorSpan = new BackgroundColorSpan(defaultHighlightColor);
        }
        spannableStringBuilder.setSpan(new BetterHighlightSpan(colorSpan), start, end, 17);
        spannableStringBuilder.setSpan(new StyleSpan(1), start, end, 17);
    }

    public static String getString(int resId) {
        Context context = (Context) ModuleManager.requireModule(CommonModule.APPLICATION_CONTEXT);
        return context.getString(resId);
    }

    public static boolean isCoupangLogin() {
        DeviceUser deviceUser = (DeviceUser) ModuleManager.requireModule(CommonModule.DEVICE_USER);
        return deviceUser.isCoupangLogin();
    }

    /**
     * An empty memberSrl gives false. The login check runs before getMemberSrl, so a logged-out
     * user gives false without that value being read.
     */
    public static boolean isOwnMemberSrl(String memberSrl) {
        DeviceUser deviceUser = (DeviceUser) ModuleManager.requireModule(CommonModule.DEVICE_USER);
        return !StringUtil.isEmpty(memberSrl) && deviceUser.isCoupangLogin() && deviceUser.getMemberSrl().equals(memberSrl);
    }

    public static boolean isRatingOnly(ReviewProductIdInfoVO reviewProductIdInfoVO) {
        return reviewProductIdInfoVO.isRatingAvailable() && !reviewProductIdInfoVO.isReviewAvailable();
    }

    /**
     * Only the last line's ellipsis count is checked. A TextView that has not been laid out has a
     * null layout and returns false.
     */
    public static boolean isEllipsized(TextView textView) {
        Layout layout = textView.getLayout();
        if (layout != null) {
            int lines = layout.getLineCount();
            if (lines > 0 && layout.getEllipsisCount(lines - 1) > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The comparison is exact, so "0" gives false while "00" or " 0" give true.
     */
    public static boolean isNonZeroText(String text) {
        return StringUtil.isNotEmpty(text) && !"0".equals(text);
    }
}
