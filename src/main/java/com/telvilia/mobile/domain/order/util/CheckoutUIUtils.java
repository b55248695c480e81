/*
 * Static helpers for checkout screens. They turn lists of TextAttributeVO into styled text for
 * TextViews, load images into ImageViews with optional sizing and dimming, and adjust margins,
 * layout rules and rounded backgrounds. Text calls funnel into setTextAttributesInternal, which
 * hides the view for empty input, builds a SpannableString with buildStyledText, and then either
 * sets it or shrinks it to fit. Image calls funnel into loadImageWithSize, which hides the view
 * when the URL is empty. Dimmed text and images both use an alpha of 0.3.
 */
package com.telvilia.mobile.domain.order.util;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.BorderSpan;
import com.telvilia.mobile.domain.order.dto.CheckoutImageInfo;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageDownLoadListener;
import com.telvilia.mobile.image.loader.ImageLoader;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CheckoutUIUtils {
    public static final String INFO_BADGE = "info";
    public static final String ERROR_BADGE = "error";
    @NonNull
    private static final Consumer<Throwable> errorLogConsumer = new Consumer<Throwable>() {
        @Override
        public void accept(@Nullable Throwable throwable) {
            L.d("test", "call: " + throwable);
        }
    };

    //전달 받은 text가 정해진 width를 벗어났을 때, View width에 맞춰 글자 크기 수정
    private static void shrinkTextToFit(TextView textView, SpannableString spannableString) {
        if (spannableString != null) {
            String text = spannableString.toString();
            if (!StringUtil.isEmpty(text)) {
                int textLength = text.length();
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spannableString);
                int textWidth = measureTextWidth(spannableStringBuilder, textView.getPaint());
                // At most three passes, and each adds another 0.75 RelativeSizeSpan over the whole
                // text. Because the spans multiply, the size goes to 0.75, 0.5625 and then about
                // 0.42 of the original. The view must already be measured: with a measured width
                // of 0, any non-empty text gets all three reductions.
                int n = 3;

                while (textView.getMeasuredWidth() < textWidth && n > 0) {
                    spannableStringBuilder.setSpan(new RelativeSizeSpan(0.75f), 0, textLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textWidth = measureTextWidth(spannableStringBuilder, textView.getPaint());
                    n--;
                }
                // Sets the text even when no reduction was needed, so callers do not set it again.
                textView.setText(spannableStringBuilder);
            }
        }
    }

    @NonNull
    public static SpannableString toSpannableString(@Nullable List<TextAttributeVO> attributeList) {
        // No color override and no line-break replacement: each segment keeps its own color and
        // text.
        return buildStyledText(attributeList, null, false);
    }

    public static void bindImage(@NonNull ImageView imageView, @Nullable ImageVO imageVO) {
        bindImageVo(imageView, imageVO, false);
    }

    public static void bindImageVo(@NonNull ImageView imageView, @Nullable ImageVO imageVO, boolean isDim) {
        // A null image hides the view; otherwise the image loads with no fail image and no
        // listener.
        if (imageVO != null) {
            loadImageWithSize(imageView,
                    imageVO.getUrl(),
                    imageVO.getWidth(),
                    imageVO.getHeight(),
                    isDim, null, null);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    public static void loadImage(@NonNull ImageView imageView, @Nullable String url, int width, int height,
                                 @Nullable ImageDownLoadListener listener) {
        loadImageWithSize(imageView, url, width, height, false, null, listener);
    }

    public static void loadImageWithSize(
            @NonNull ImageView imageView,
            @Nullable String url,
            int width, int height,
            boolean isDim,
            @Nullable String failImageUrl,
            @Nullable ImageDownLoadListener listener) {

        // An empty URL hides the view and returns before any size or alpha change.
        if (StringUtil.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
            return;
        }

        // Size is applied only when both values are positive, and they are treated as dp: 40 by 20
        // becomes dpToPx(40) by dpToPx(20). Otherwise the view keeps its layout size.
        if (width > 0 && height > 0) {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = WidgetUtil.dpToPx(width);
                layoutParams.height = WidgetUtil.dpToPx(height);
                imageView.setLayoutParams(layoutParams);
            }
        }
        imageView.setAlpha(isDim ? 0.3f : 1.0f);
        // A fail image is enabled only when a fail URL is given.
        ImageLoader.getInstance()
                .load(url)
                .enableFailImage(StringUtil.isNotEmpty(failImageUrl))
                .failImage(failImageUrl)
                .into(imageView, listener);

        // The view is made visible on every call with a URL, so a reused view hidden earlier for
        // an empty URL shows again.
        imageView.setVisibility(View.VISIBLE);
    }

    @SuppressLint("CoupangRestrictedParseColor")
    @NonNull
    private static SpannableString buildStyledText(@Nullable List<TextAttributeVO> spans, @Nullable String colorCode, boolean useLineBreak) {
        // Appends each segment in order and applies color, size, bold or normal style,
        // strikethrough, border and alignment spans over just that segment's range.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
        if (CollectionUtil.isEmpty(spans)) {
            return SpannableString.valueOf(spannableStringBuilder);
        }

        // The color carries over between segments. Example: red "A" followed by an uncolored "B"
        // renders B in red; black applies only until the first color is parsed.
        int color = Color.BLACK;
        int spanFrom = spannableStringBuilder.length();
        int spanTo;
        for (TextAttributeVO attr : spans) {
            if (attr == null) {
                continue;
            }

            String spanText = attr.getText();
            // With line breaks enabled, a segment flagged for a break is replaced by a single
            // newline and still gets the styling below.
            if (useLineBreak && attr.isExpectedLineBreak()) {
                spanText = "\n";
            }
            // Null or empty segments are skipped without moving spanFrom, so the ranges stay
            // contiguous.
            if (spanText == null || "".equals(spanText)) {
                continue;
            }

            try {
                // A given colorCode overrides every segment's own color. An unparsable color is
                // logged and the previous color is kept.
                if (StringUtil.isNotEmpty(colorCode)) {
                    color = Color.parseColor(colorCode);
                } else if (StringUtil.isNotEmpty(attr.getColor())) {
                    color = Color.parseColor(attr.getColor());
                }
            } catch (IllegalArgumentException e) {
                L.d("SDP", e);
            }

            boolean bold = attr.isBold();
            boolean border = attr.isBorder();
            int textSize = attr.getSize();

            if (!TextUtils.isEmpty(spanText)) {
                // Literal backslash-n pairs become real newlines before the length is taken, so
                // the span range matches the appended text: a\nb written with a literal backslash
                // has length 4 and becomes a 3-character string.
                spanText = spanText.replace("\\n", "\n");
            }

            spanTo = spanFrom + spanText.length();
            spannableStringBuilder.append(spanText);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(color), spanFrom, spanTo, Spannable.SPAN_INTERMEDIATE);

            // The size is in sp and converted to px. From here textSize holds px, and that value
            // is also what BorderSpan receives; a size of 0 or less reaches BorderSpan
            // unconverted.
            if (textSize > 0) {
                textSize = WidgetUtil.spToPx(textSize);
                spannableStringBuilder.setSpan(
                        new AbsoluteSizeSpan(textSize),
                        spanFrom, spanTo,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }

            if (bold) {
                spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD),
                        spanFrom, spanTo, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // Normal style is set explicitly so that each segment carries a definite weight.
                spannableStringBuilder.setSpan(new StyleSpan(Typeface.NORMAL),
                        spanFrom, spanTo, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (attr.isStrikethrough()) {
                spannableStringBuilder.setSpan(new StrikethroughSpan(),
                        spanFrom, spanTo, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (border) {
                spannableStringBuilder.setSpan(
                        new BorderSpan(textSize, color, bold, attr.isStrikethrough()),
                        spanFrom, spanTo, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }

            String align = attr.getAlign();
            // Only left, right and center (any case) add an alignment span; other values add none.
            if (StringUtil.isNotEmpty(align)) {
                if ("left".equalsIgnoreCase(align)) {
                    spannableStringBuilder.setSpan(
                            new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL),
                            spanFrom,
                            spanTo,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if ("right".equalsIgnoreCase(align)) {
                    spannableStringBuilder.setSpan(
                            new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE),
                            spanFrom,
                            spanTo,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if ("center".equalsIgnoreCase(align)) {
                    spannableStringBuilder.setSpan(
                            new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
                            spanFrom,
                            spanTo,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // The next segment starts where this one ended.
            spanFrom = spanTo;
        }
        return SpannableString.valueOf(spannableStringBuilder);
    }

    public static int measureTextWidth(@Nullable CharSequence source, @Nullable TextPaint textPaint) {
        if (source == null || textPaint == null) {
            return 0;
        }

        // Adding 0.5 before rounding always rounds upward: a width of 10.2 gives round(10.7) = 11,
        // and an exact 10.0 gives round(10.5) = 11.
        return Math.round(Layout.getDesiredWidth(source, textPaint) + 0.5f);
    }

    public static void removeCenterVerticalRule(@Nullable View view, @Nullable CheckoutImageInfo imageInfo) {
        if (view == null || imageInfo == null) {
            return;
        }

        // The center-vertical rule is removed only when the image info says not to center
        // vertically.
        if (imageInfo.isCenterVertical) {
            return;
        }
        // layout_centerVertical 제거
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // The view's layout params must be RelativeLayout.LayoutParams, or the cast above throws
        // ClassCastException.
        layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
        // The params are set back on the view so the rule change takes effect on the next layout.
        view.setLayoutParams(layoutParams);
    }

    public static void applyRoundedBackground(
            @NonNull final View targetView,
            @Nullable final String fillColor,
            @Nullable final String strokeColor,
            @NonNull final Rect padding,
            int outerRoundPx,
            int innerRoundPx) {

        int outerRadius = WidgetUtil.dpToPx(outerRoundPx);
        int innerRadius = WidgetUtil.dpToPx(innerRoundPx);
        // The first four values use the outer radius and the last four the inner radius, both
        // converted from dp.
        float[] outerRadii = {
                outerRadius, outerRadius,
                outerRadius, outerRadius,

                innerRadius, innerRadius,
                innerRadius, innerRadius};

        // A stroke color that is not hex falls back to #cccccc.
        final String gradationStartColor = CheckoutUtils.isHexColor(strokeColor)
                ? strokeColor : "#cccccc";

        // A hex fill builds an inset layer drawable with that fill. Otherwise a radius gradient
        // drawable is built from the stroke color with the fixed colors #ffffff and #ecebf0.
        CheckoutUtils.applyBackground(targetView, CheckoutUtils.isHexColor(fillColor)
                ? CheckoutUtils.createInsetLayerDrawable(gradationStartColor, fillColor, padding, outerRadii)
                : CheckoutUtils.createRadiusGradientDrawable(gradationStartColor, "#ffffff", "#ecebf0", outerRadii));
    }

    public static void bindImageInfo(@Nullable ImageView imageView,
                                     @Nullable CheckoutImageInfo imageInfo,
                                     int defaultImageResId) {
        if (imageView == null) {
            return;
        }
        // A null image info shows the default resource. Otherwise the image loads through
        // loadImage, which hides the view when the URL is empty.
        if (imageInfo != null) {
            loadImage(imageView, imageInfo.url, imageInfo.width, imageInfo.height, null);
        } else {
            imageView.setImageResource(defaultImageResId);
        }
    }

    public static void setMarginsDp(@Nullable View target, int left, int top, int right, int bottom) {
        if (target == null) {
            return;
        }
        // A negative value leaves that margin unchanged, while 0 sets it to zero. Example: (-1, 8,
        // -1, -1) changes only the top margin, to 8dp.
        if (left >= 0) {
            WidgetUtil.setLeftMargin(target, Dp.toPx(target, left));
        }
        if (top >= 0) {
            WidgetUtil.setTopMargin(target, Dp.toPx(target, top));
        }
        if (right >= 0) {
            WidgetUtil.setRightMargin(target, Dp.toPx(target, right));
        }
        if (bottom >= 0) {
            WidgetUtil.setBottomMargin(target, Dp.toPx(target, bottom));
        }
    }

    public static void setSingleText(@Nullable TextView tv, @Nullable TextAttributeVO attributeVO) {
        // A null attribute returns without hiding the view, unlike an empty list passed to
        // setTextList, which hides it.
        if (attributeVO == null) {
            return;
        }
        List<TextAttributeVO> attributeList = new ArrayList<>();
        attributeList.add(attributeVO);
        setTextAttributes(tv, attributeList, false, false, false);
    }

    /**
     * 리스트 텍스트 노출
     */
    public static void setTextList(@Nullable TextView tv, @Nullable List<TextAttributeVO> attributeList) {
        setTextAttributes(tv, attributeList, false, false, false);
    }

    public static void setTextAttributes(@Nullable TextView tv,
                                         @Nullable List<TextAttributeVO> textAttrList,
                                         boolean hideYn,
                                         boolean isDim,
                                         boolean isExpectedLineBreak) {
        // This entry point never shrinks text to fit.
        setTextAttributesInternal(tv, textAttrList, hideYn, isDim, isExpectedLineBreak, false);
    }

    /**
     * 리스트 텍스트 노출
     * @param isExpectedLineBreak    nextLine기능 사용 부분
     */
    public static void setTextAttributesInternal(@Nullable TextView tv,
                                                 @Nullable List<TextAttributeVO> textAttrList,
                                                 boolean hideYn,
                                                 boolean isDim,
                                                 boolean isExpectedLineBreak,
                                                 boolean isApplyShrink) {
        if (tv == null) {
            return;
        }
        // Hidden when asked to hide or when there is nothing to show; alpha and text are left as
        // they were.
        if (hideYn || CollectionUtil.isEmpty(textAttrList)) {
            tv.setVisibility(View.GONE);
            return;
        }

        tv.setAlpha(isDim ? 0.3f : 1.0f);
        SpannableString spannableString = buildStyledText(textAttrList, null, isExpectedLineBreak);

        // The built text can still be empty when every segment was null or had empty text, and
        // then the view is hidden.
        if (spannableString.length() > 0) {
            if (isApplyShrink) {
                shrinkTextToFit(tv, spannableString);
            } else {
                tv.setText(spannableString);
            }
            tv.setVisibility(View.VISIBLE);

        } else {
            tv.setVisibility(View.GONE);
        }
    }

}
