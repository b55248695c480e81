/*
 * Static helpers for review screens. They highlight review text with a background color and bold,
 * map activity results to list refresh actions, read rating labels, and check login, review
 * ownership and feature flags through ModuleManager. buildHighlightedText normalizes line breaks
 * and then calls applyHighlight once for each highlight range. The other methods stand alone.
 */
package com.telvilia.mobile.domain.review.common.model;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.StyleSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.review.common.R;
import com.telvilia.mobile.domain.review.common.ReviewABTest;
import com.telvilia.mobile.domain.review.common.model.dto.HighlightPositionVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentHighlightVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductIdInfoVO;
import com.telvilia.mobile.domain.review.common.view.widget.BetterHighlightSpan;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

public class ReviewCommon {

    /**
     * Wraps a BackgroundColorSpan in BetterHighlightSpan and adds a bold StyleSpan over the range
     * from start up to end. The given color string is used when it is not empty; otherwise
     * defaultColor is used. With inclusive-exclusive spans, text typed at start takes the style
     * but text typed at end does not. A range outside the text makes setSpan throw, which the
     * caller catches.
     */
    private static void applyHighlight(SpannableStringBuilder style, String rendingColor, int defaultColor,
                                       int start, int end) {
        BackgroundColorSpan highlight;

        if (StringUtil.isNotEmpty(rendingColor)) {
            highlight = new BackgroundColorSpan(WidgetUtil.parseColor(rendingColor));
        } else {
            highlight = new BackgroundColorSpan(defaultColor);
        }

        style.setSpan(new BetterHighlightSpan(highlight), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        StyleSpan boldStyleSpan = new StyleSpan(Typeface.BOLD);
        style.setSpan(boldStyleSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * Puts customerName into the customer_sir format string with String.format.
     */
    public static String formatCustomerSir(Context context, String customerName) {
        return String.format(context.getString(R.string.customer_sir), customerName);
    }

    public static ImageView createFitImageView(@NonNull Context context, ViewGroup.LayoutParams params) {
        ImageView iv = new ImageView(context);
        // FIT_XY stretches the image to the view bounds, and adjustViewBounds lets the view resize
        // to the drawable's aspect ratio.
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        iv.setAdjustViewBounds(true);
        iv.setLayoutParams(params);
        return iv;
    }

    /**
     * Returns a label only when the resource array has exactly six entries and index is within it.
     * For example, index 3 gives the fourth label and index 6 gives "". Index must not be
     * negative.
     */
    public static String getRatingIndexText(@NonNull Context context, int index) {
        String[] ratingIndex = context.getResources().getStringArray(R.array.review_rating_index_text);
        if (index > ratingIndex.length - 1) {
            return "";
        }
        if (ratingIndex.length == 6) {
            return ratingIndex[index];
        }
        return "";
    }

    /**
     * A null result throws NullPointerException at the switch. Any result not listed maps to
     * DO_NOTHING.
     */
    public static ReviewAction mapResultToAction(ReviewActivityResult result) {
        switch (result) {
            case REVIEW_MODIFIED:
            case REVIEW_COMMENT_REGISTERED:
            case REVIEW_COMMENT_DELETED:
                return ReviewAction.REFRESH_SINGLE_REVIEW;
            case REVIEW_REGISTERED:
            case REVIEW_HELPFUL_MODIFIED:
                return ReviewAction.REFRESH_ALL_REVIEW;
            case REVIEW_DELETED:
                return ReviewAction.DELETE_SINGLE_REVIEW;
            default:
                return ReviewAction.DO_NOTHING;
        }
    }

    /**
     * 하이라이트 된 리뷰 텍스트를 생성
     *
     * @param context
     * @param highlightVO 하이라이트 정보
     * @param text        변경할 텍스트
     * @return 하이라이트 처리한 텍스트
     */
    public static SpannableStringBuilder buildHighlightedText(Context context, ReviewContentHighlightVO highlightVO, String text) {
        if (StringUtil.isNotEmpty(text)) {
            // Each CRLF becomes a single newline, which shortens the text by one char per break.
            // Highlight offsets are therefore applied to the normalized text.
            text = text.replaceAll("\r\n", "\n");
        }
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);
        if (StringUtil.isNotEmpty(text) && highlightVO != null && CollectionUtil.isNotEmpty(highlightVO.getAttributes())) {
            try {
                for (HighlightPositionVO position : highlightVO.getAttributes()) {
                    int startAt = position.getStartAt();
                    // The end is exclusive. For example, startAt 4 with length 3 highlights chars
                    // 4, 5 and 6.
                    int endAt = startAt + position.getLength();
                    applyHighlight(stringBuilder, highlightVO.getBgColor(), context.getResources().getColor(com.telvilia.mobile.commonui.R.color.yellow_ffffcb), startAt, endAt);
                }
            } catch (Exception e) {
                L.logException(context, e);
            }
        }
        return stringBuilder;
    }

    public static String getAppString(@StringRes int resId) {
        // Uses the application context from ModuleManager, so callers need no Context.
        return ModuleManager.get(CommonModule.APPLICATION_CONTEXT).getString(resId);
    }

    public static boolean isLoggedIn() {
        return ModuleManager.get(CommonModule.DEVICE_USER).isLoggedIn();
    }

    public static boolean isOwnReview(String reviewerId) {
        DeviceUser core = ModuleManager.get(CommonModule.DEVICE_USER);
        // False for an empty id or a logged-out user. Those checks run before getUserId is
        // compared.
        return !StringUtil.isEmpty(reviewerId) && core.isLoggedIn() && core.getUserId().equals(reviewerId);
    }

    public static boolean isRatingOnly(ReviewProductIdInfoVO reviewProductIdInfoVO) {
        // True when a rating may be given but review text may not.
        return reviewProductIdInfoVO.isRatingAvailable() && !reviewProductIdInfoVO.isReviewAvailable();
    }

    public static boolean isFeatureEnabled(boolean configValue) {
        // True when the video-uploading A/B test is on, whatever configValue is.
        return ReviewABTest.isVideoUploading() || configValue;
    }

    public static boolean isAlwaysEnabled() {
        return true;
    }

    /**
     * Checks only the last line's ellipsis count. With no layout yet, because the view has not
     * been measured, this returns false.
     */
    public static boolean isEllipsized(TextView textView) {
        Layout layout = textView.getLayout();
        if (layout != null) {
            int lines = layout.getLineCount();
            if (lines > 0) {
                int ellipsisCount = layout.getEllipsisCount(lines - 1);
                if (ellipsisCount > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean hasValidRating(@Nullable String rating) {
        // Only the exact string "0" counts as no rating, so "0.0" passes.
        return StringUtil.isNotEmpty(rating) && !"0".equals(rating);
    }

}
