/*
 * Turns lists of TextAttributeVO into one styled SpannableString and binds it to a TextView,
 * hiding the view when there is nothing to show. bindTextAttributes sets alpha and builds the
 * spans, then passes the result to applyText. applyText either sets the text directly or shrinks
 * it in up to three passes until measureTextWidth fits the view's measured width. When the first
 * attribute has a left image URL, the text is shown at once and then replaced, once the bitmap
 * loads, by a copy whose first of two leading spaces becomes an image span.
 */
package com.telvilia.mobile.domain.cart.presentation.view.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.telvilia.mobile.common.data.sharedpref.DeviceInfoSharedPref;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.commonui.rds.RdsImageSpan;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.BorderSpan;
import com.telvilia.mobile.commonui.widget.spannable.BorderStyleSpan;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.foundation.util.view.Sp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CartCommonUtil {

    private static void shrinkToFit(final TextView textView, final SpannableString spannableString) {
        // Null or empty text returns without touching the view, so the text it already held stays.
        if (spannableString == null || StringUtil.isEmpty(spannableString.toString())) {
            return;
        }

        // Every pass spans the whole original range, from 0 to this length.
        final int orginLength = spannableString.toString().length();

        // 텍스트 전체를 줄 이는 로직을 수행하고 measureTextWidth를 검사한 후 TextView의 실제 너비내로 들어오면 Spannable 적용한다.
        SpannableStringBuilder textBuilder = new SpannableStringBuilder(spannableString);
        int textWidth = measureTextWidth(textBuilder, textView.getPaint());
        int retryCount = 3;
        // Each pass stacks another RelativeSizeSpan on the same range, so the scale compounds to
        // 0.75, about 0.56 and about 0.42. For example, text 400 px wide in a 250 px view drops to
        // about 300 px, then about 225 px, and the loop stops after two passes. An unmeasured view
        // has width 0, so any non-empty text gets all three passes.
        while (textView.getMeasuredWidth() < textWidth && retryCount > 0) {
            textBuilder.setSpan(new RelativeSizeSpan(0.75f), 0, orginLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textWidth = measureTextWidth(textBuilder, textView.getPaint());
            retryCount--;
        }
        // The text is set even if three passes still leave it wider than the view.
        textView.setText(textBuilder);
    }

    private static void appendImageSpan(final TextView textView, final ImageVO image, final SpannableString content,
                                        final boolean shrinkToFit, final Bitmap bitmap) {
        // A null bitmap leaves in place the text that bindTextAttributes has already shown.
        if (bitmap != null) {
            Drawable imageDrawable = new BitmapDrawable(textView.getContext().getResources(), bitmap);
            // The icon size comes from the ImageVO width and height in dp, converted to pixels.
            imageDrawable.setBounds(0, 0, Dp.toPx(textView.getContext(), image.getWidth()),
                    Dp.toPx(textView.getContext(), image.getHeight()));
            RdsImageSpan imageSpan = new RdsImageSpan(imageDrawable, RdsImageSpan.Position.TEXT_BOUND_CENTER, 0, 0);
            // The span covers index 0, the first of the two leading spaces added in
            // bindTextAttributes. The icon replaces that space, and the second space stays as a
            // gap before the text.
            content.setSpan(imageSpan, 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            applyText(textView, shrinkToFit, content);
        }
    }

    /**
     * Appends each attribute's text in order and spans the range [start, end) for it, then moves
     * start to end. For example, "Sale " followed by "50%" gets ranges 0-5 and 5-8. A null
     * attribute or a null or empty string adds nothing and leaves start unchanged, and an empty
     * list yields an empty SpannableString.
     */
    @SuppressWarnings("checkstyle:LineLength")
    private static SpannableString buildSpannableFromAttributes(List<TextAttributeVO> attributes, String colorCode, boolean withLineBreak, Context context) {
        SpannableStringBuilder builder = new SpannableStringBuilder("");
        if (CollectionUtil.isEmpty(attributes)) {
            return SpannableString.valueOf(builder);
        }

        int color = Color.BLACK;
        int start = builder.length();
        int end;

        for (TextAttributeVO attr : attributes) {
            if (attr == null) {
                continue;
            }
            String string = attr.getText();
            // With line breaks on, an attribute flagged as an expected line break contributes a
            // single newline in place of its own text.
            if (withLineBreak && attr.isExpectedLineBreak()) {
                string = "\n";
            }
            if (string == null || "".equals(string)) {
                continue;
            }

            // A non-empty colorCode wins for every piece. Otherwise the attribute's colour is
            // used, and a piece without a colour keeps the previous piece's colour, which starts
            // as black.
            if (StringUtil.isNotEmpty(colorCode)) {
                color = WidgetUtil.parseColorSafely(colorCode, color, "CartUtil invalid color code");
            } else if (StringUtil.isNotEmpty(attr.getColor())) {
                color = WidgetUtil.parseColorSafely(attr.getColor(), color, "CartUtil invalid color code");
            }

            boolean isBold = attr.isBold();
            boolean isBorder = attr.isBorder();
            int size = attr.getSize();

            end = start + string.length();

            builder.append(string);

            // add span
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_INTERMEDIATE);
            // Sizes are in sp and are applied only when positive. After conversion, size holds
            // pixels, and that pixel value is what BorderSpan receives below.
            if(size > 0) {
                size = Sp.toPx(size, context);
                builder.setSpan(new AbsoluteSizeSpan(size), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // A NORMAL style span is set explicitly when the piece is not bold.
            if (isBold) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                builder.setSpan(new StyleSpan(Typeface.NORMAL), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (attr.isStrikethrough()) {
                builder.setSpan(new StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (isBorder) {
                builder.setSpan(new BorderSpan(size, color, isBold, attr.isStrikethrough()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // borderStyle 이 설정되어 있다면 BorderStyle을 적용하도록 처리
            final TextAttributeVO.BorderStyleVO borderStyle = attr.getBorderStyle();
            // BorderStyleSpan gets the attribute's raw colour string, not the resolved colour, so
            // a colorCode override does not reach it.
            if (borderStyle != null) {
                builder.setSpan(new BorderStyleSpan(context, borderStyle.getColor(), borderStyle.getWidth(),
                        borderStyle.getRadius(), borderStyle.getPaddingHorizontal(), borderStyle.getPaddingVertical(),
                        attr.getColor(), borderStyle.isFill(), borderStyle.getMarginOffset(),
                        borderStyle.getPaddingOffset()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            start = end;
        }

        return SpannableString.valueOf(builder);
    }

    /**
     * Adding 0.5 before rounding keeps the result at or above the exact width. For example, 10.2
     * gives 11, and a whole 10.0 also gives 11. A null text or paint returns 0.
     */
    public static int measureTextWidth(CharSequence text, TextPaint textPaint) {
        if (text != null && textPaint != null) {
            return Math.round(android.text.Layout.getDesiredWidth(text, textPaint) + 0.5f);
        }
        return 0;
    }

    /**
     * Binds visibly at full alpha, with no line breaks and no shrinking.
     */
    public static void setTextAttributes(TextView textview, List<TextAttributeVO> list) {
        setTextAttributesWithLineBreak(textview, list, false, false, false);
    }

    public static void setTextAttributesWithLineBreak(TextView textview, List<TextAttributeVO> list, boolean hideText,
                                                      boolean disabled, boolean isExpectedLineBreak) {
        // The disabled flag fills the isAlmostOOS slot, so a disabled row is drawn at 30% alpha.
        bindTextAttributes(textview, list, hideText, disabled, isExpectedLineBreak, false);
    }

    public static void bindTextAttributes(final TextView textview, final List<TextAttributeVO> list,
                                             boolean hideText, boolean isAlmostOOS, boolean isExpectedLineBreak,
                                             boolean checkTextLength) {
        if (textview == null) {
            return;
        }

        // hide 여부 체크
        if (hideText || CollectionUtil.isEmpty(list)) {
            // Hiding happens before any spans are built, and alpha is left as it was.
            textview.setVisibility(View.GONE);
            return;
        }

        // almostOOS 체크
        float alpha = isAlmostOOS ? 0.3f : 1.0f;
        // Alpha is written on every visible bind, so a recycled view that was dimmed returns to
        // full alpha when isAlmostOOS is false.
        textview.setAlpha(alpha);

        // Spannable 적용
        SpannableString content = buildSpannableFromAttributes(list, null, isExpectedLineBreak, textview.getContext());

        // 왼쪽에 아이콘이 있는 경우에는 우선 여백 주고 append 한다
        final ImageVO leftImage = list.get(0).getLeftImage();
        // text bound center 라서 높이 체크 필요 없음
        if (leftImage != null && !StringUtil.isEmpty(leftImage.getUrl())) {
            // The two-space prefix reserves room for the icon. appendImageSpan later replaces the
            // first space.
            SpannableStringBuilder imageBuilder = new SpannableStringBuilder();
            imageBuilder.append("  ").append(content);
            final SpannableString imageContent = SpannableString.valueOf(imageBuilder);

            // The text without the icon is shown right away, so the view is not blank while the
            // bitmap loads.
            applyText(textview, checkTextLength, content);

            // Low-memory devices request RGB_565 bitmaps and others ARGB_8888, and format receives
            // the config's ordinal.
            ImageLoader.requesterFromContext(textview.getContext())
                    .load(leftImage.getUrl()).asBitmap()
                    .format((DeviceInfoSharedPref.isLowMemoryDevice() ?
                            Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888).ordinal())
                    .fitCenter()
                    .into(bitmap -> appendImageSpan(textview, leftImage, imageContent, checkTextLength, bitmap));

        } else {
            applyText(textview, checkTextLength, content);
        }
    }

    private static void applyText(TextView textView, boolean shrinkToFit, SpannableString spannableString) {
        // An icon-only result still has the two prefix spaces, so it counts as non-empty and the
        // view stays visible.
        if (spannableString.length() > 0) {
            if (shrinkToFit) {
                shrinkToFit(textView, spannableString);
            } else {
                textView.setText(spannableString);
            }
            textView.setVisibility(View.VISIBLE);

        } else {
            textView.setVisibility(View.GONE);
        }
    }

    public static void subscribeThrottledClick(View view, Consumer consumer) {
        // RxView.a supplies the view's events, and U0 applies a 500-millisecond window before they
        // reach consumer.
        RxView.a(view).U0(500L, TimeUnit.MILLISECONDS).subscribe(consumer);
    }
}
