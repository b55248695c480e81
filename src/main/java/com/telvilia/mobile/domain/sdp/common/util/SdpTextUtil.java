/*
 * Builds styled Android text from lists of TextAttributeVO segments and puts it on TextViews. The
 * core builder appends each segment's text in list order with a running offset, then attaches
 * color, background, size, style, strikethrough, border, link, padding and font-weight spans to
 * that segment's [start, end) range. The bind methods wrap the builders: they set VISIBLE when the
 * result has text and otherwise apply a fallback visibility. Other builders add icons, dividers
 * and delimiters around the text, and StyleBuilder collects plain text and styles it as one run.
 * The static state is a lazily created price format and a default color string.
 */
package com.telvilia.mobile.domain.sdp.common.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.CenteredImageSpan;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.BorderSpan;
import com.telvilia.mobile.commonui.widget.spannable.BorderStyleSpan;
import com.telvilia.mobile.commonui.widget.spannable.ClickableSpanListener;
import com.telvilia.mobile.commonui.widget.spannable.PaddingBackgroundColorSpan;
import com.telvilia.mobile.commonui.widget.spannable.PaddingSpan;
import com.telvilia.mobile.commonui.widget.spannable.RichTextDividerSpan;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.commonui.widget.spannable.TextVerticalCenterSpan;
import com.telvilia.mobile.domain.sdp.common.module.SdpLogWrapper;
import com.telvilia.mobile.domain.sdp.common.module.SdpModule;
import com.telvilia.mobile.domain.sdp.common.util.span.LazyDrawable;
import com.telvilia.mobile.domain.sdp.common.util.span.LazyImageSpan;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.rds.parts.util.ContextExtensionKt;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SdpTextUtil {

    /**
     * Resolved through the module system on first use; only formatPrice reads it, to get the price
     * pattern.
     */
    private static final ModuleLazy<ResourceWrapper> resourceWrapper = new ModuleLazy<>(CommonModule.RESOURCE_WRAPPER);
    /**
     * Only parseNumber uses this, to log a failed parse.
     */
    private static final ModuleLazy<SdpLogWrapper> logWrapper = new ModuleLazy<>(SdpModule.SDP_LOG_WRAPPER);

    /**
     * Created on the first formatPrice call and reused afterwards; if creation throws, the field
     * stays null and the next call tries again.
     */
    @Nullable
    private static DecimalFormat priceFormat;
    /**
     * Hex color string that replaces every segment's own color when a caller passes
     * useDefaultColor as true; no shown code reassigns it.
     */
    @Nullable
    private static String defaultColor = "#cccccc";

    /**
     * Delegates with View.GONE as the fallback, so a null, empty or all-skipped list hides the
     * view.
     */
    public static void bindTextAttributes(@Nullable final TextView textView,
                                          @Nullable final List<TextAttributeVO> textAttributes,
                                          @Nullable final ClickableSpanListener listener,
                                          final boolean useDefaultColor,
                                          final boolean expectedLineBreak) {
        bindTextAttributesWithVisibility(textView, textAttributes, listener, useDefaultColor, expectedLineBreak, View.GONE);
    }

    /**
     * The visibility argument is used only when there is nothing to show; any non-empty result
     * forces VISIBLE.
     */
    public static void bindTextAttributesWithVisibility(@Nullable final TextView textView,
                                                        @Nullable final List<TextAttributeVO> textAttributes,
                                                        @Nullable final ClickableSpanListener listener,
                                                        final boolean useDefaultColor,
                                                        final boolean expectedLineBreak,
                                                        final int visibility) {
        // A null view makes the call a no-op, so callers can pass optional views directly.
        if (textView == null) {
            return;
        }

        // Null or empty input clears the old text before applying the fallback visibility, so
        // stale content cannot show if the view is made visible again.
        if (CollectionUtil.isEmpty(textAttributes)) {
            textView.setText("");
            textView.setVisibility(visibility);
            return;
        }

        // Passing the view lets buildSpannable install a link movement method and apply
        // context-based text styles; a null defaultColor means each segment keeps its own color.
        final SpannableString span = buildSpannable(textView, textAttributes, listener, useDefaultColor ? defaultColor : null, expectedLineBreak);

        // The result can be empty even for a non-empty list when every segment is null, has null
        // text or is skipped as empty; then only visibility changes and the previous text stays
        // set.
        if (span.length() > 0) {
            textView.setText(span);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(visibility);
        }
    }

    /**
     * Converts through SpannedUtil.toSpannableString instead of buildSpannable, and forwards
     * padding to the padded background only when some segment has a background color.
     */
    public static void bindSpannableText(@Nullable final TextView textView,
                                         @Nullable final List<TextAttributeVO> textAttributes,
                                         final float padding) {
        if (textView == null) {
            return;
        }

        // Unlike the other binders, a non-empty result never sets VISIBLE here, so the view keeps
        // whatever visibility it already had.
        if (CollectionUtil.isEmpty(textAttributes)) {
            textView.setText("");
            textView.setVisibility(View.GONE);
            return;
        }

        SpannableString spannableString = SpannedUtil.toSpannableString(textAttributes);

        if (SpannedUtil.hasBackgroundColor(textAttributes)) {
            // Fixed insets of 6dp horizontally and 1dp vertically, converted to pixels for this
            // view's display.
            int horizontalPadding = Dp.toPx(textView.getContext(), 6);
            int verticalPadding = Dp.toPx(textView.getContext(), 1);

            // The view's top and bottom padding grow by the same vertical inset passed to the
            // background spans, so the view has room for the padded background above and below the
            // text.
            textView.setPadding(textView.getPaddingLeft(),
                    textView.getPaddingTop() + verticalPadding,
                    textView.getPaddingRight(),
                    textView.getPaddingBottom() + verticalPadding);

            spannableString = SpannedUtil.applyPaddingBackground(spannableString,
                    textAttributes,
                    horizontalPadding, verticalPadding,
                    horizontalPadding, verticalPadding,
                    0, 0, padding);
        }

        // BufferType.SPANNABLE makes the TextView keep a Spannable buffer, so its spans can still
        // be changed after binding.
        textView.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    /**
     * Builds without a view, so no movement method is installed and no context-based style is
     * applied; the view's own paddings then become the background insets.
     */
    public static void bindTextWithPadding(@Nullable final TextView textView,
                                           @Nullable final List<TextAttributeVO> textAttributes,
                                           @Nullable final ClickableSpanListener listener,
                                           final float padding,
                                           final boolean useDefaultColor,
                                           final boolean expectedLineBreak) {
        if (textView == null) {
            return;
        }

        if (CollectionUtil.isEmpty(textAttributes)) {
            textView.setText("");
            textView.setVisibility(View.GONE);
            return;
        }

        // Links still get a ClickableSpan, but clicks need a movement method that this path never
        // sets on the view.
        SpannableString spannableString = buildSpannableInternal(textAttributes, listener, useDefaultColor ? defaultColor : null, expectedLineBreak);
        // The view's current paddings become the insets of each PaddingBackgroundColorSpan, and
        // the padding argument is passed through as the span's ratio.
        spannableString = applyBackgroundPadding(spannableString, textAttributes,
                textView.getPaddingLeft(),
                textView.getPaddingTop(),
                textView.getPaddingRight(),
                textView.getPaddingBottom(),
                padding);
        // Empty output hides the view but leaves its previous text in place.
        if (spannableString.length() > 0) {
            textView.setText(spannableString);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Applies strikethrough effect if the text attribute requires it.
     * 
     * @param spannable The spannable builder to apply effects to
     * @param textAttributeVO The text attribute containing strikethrough flag
     * @param start The start position of the text
     * @param end The end position of the text
     */
    private static void applyStrikethrough(@NonNull final SpannableStringBuilder spannable,
                                           @NonNull final TextAttributeVO textAttributeVO,
                                           final int start, final int end) {
        // Covers only this segment's range; EXCLUSIVE_EXCLUSIVE keeps the span from growing over
        // text appended later at its end.
        if (textAttributeVO.isStrikethrough()) {
            spannable.setSpan(new StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Applies font style (bold/italic) based on text attribute flags.
     * 
     * @param spannable The spannable builder to apply effects to
     * @param textAttributeVO The text attribute containing style flags
     * @param start The start position of the text
     * @param end The end position of the text
     */
    private static void applyFontStyle(@NonNull final SpannableStringBuilder spannable,
                                       @NonNull final TextAttributeVO textAttributeVO,
                                       final int start, final int end) {
        // Starts from Typeface.NORMAL (0) and ORs in BOLD (1) and ITALIC (2); a segment that is
        // both ends up with 3, which is Typeface.BOLD_ITALIC.
        int styleFlags = Typeface.NORMAL;
        
        styleFlags = combineStyleFlag(styleFlags, Typeface.BOLD, textAttributeVO.isBold());
        styleFlags = combineStyleFlag(styleFlags, Typeface.ITALIC, textAttributeVO.isItalic());

        // Plain segments get no StyleSpan at all, which avoids a redundant NORMAL span.
        if (styleFlags != Typeface.NORMAL) {
            spannable.setSpan(new StyleSpan(styleFlags), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @NonNull
    public static List<TextAttributeVO> copyWithoutBold(@NonNull final List<TextAttributeVO> textAttributes) {
        final List<TextAttributeVO> copy = new ArrayList<>();
        for (final TextAttributeVO textAttribute : textAttributes) {
            if (textAttribute == null) {
                continue;
            }

            final TextAttributeVO textAttributeCopy = textAttribute.copyTextVO();
            textAttributeCopy.setBold(false);
            copy.add(textAttributeCopy);
        }
        return copy;
    }

    /**
     * Applies background colors with padding to spans.
     *
     * @param spannableText input spannable text
     * @param textList text attributes list
     * @param ratio ratio passed to the background span
     * @return SpannableString with background colors applied
     */
    @NonNull
    private static SpannableString applyBackgroundPadding(SpannableString spannableText, @Nullable final List<TextAttributeVO> textList,
                                                          int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, float ratio) {
        // Null or empty input returns the spannable unchanged.
        if (CollectionUtil.isEmpty(textList)) {
            return spannableText;
        }

        int colorFrom = 0;
        int colorTo = 0;
        // Offsets line up only when the spannable holds every segment's full text back to back in
        // list order.
        int previousEnd = 0;  // start offset of the current text
        
        for (final TextAttributeVO text : textList) {
            // Each segment covers [previousEnd, previousEnd + its length). For texts "AB" and
            // "CDE" the ranges are [0,2) and [2,5).
            colorTo = previousEnd + text.getText().length();
            // Color.parseColor throws IllegalArgumentException on an unknown color string;
            // catching it here skips only that segment's background, and the offset still
            // advances.
            try {
                if (StringUtil.isNotEmpty(text.getBackgroundColor())) {
                    colorFrom = Color.parseColor(text.getBackgroundColor());
                    spannableText.setSpan(new PaddingBackgroundColorSpan(colorFrom, paddingLeft, paddingTop, paddingRight, paddingBottom, ratio),
                            previousEnd, colorTo, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (IllegalArgumentException e) {
                L.d("SDP", e);
            }
            previousEnd = colorTo;  // Update offset for next iteration
        }
        return spannableText;
    }

    @NonNull
    public static String formatPrice(final long value) {
        try {
	        if (null == priceFormat) {
                priceFormat = new DecimalFormat(resourceWrapper.get().getStringSafe(R.string.format_price_won));
	        }
	        return priceFormat.format(value);
        } catch (Exception e) {
            return "";
        }
    }

    @Nullable
    public static String getDefaultColor() {
        return defaultColor;
    }

    /**
     * 구분선으로 사용할 spannable
     */
    @NonNull
    private static SpannableString createDividerText(final int width) {
        final RichTextDividerSpan dividerSpan = new RichTextDividerSpan(width);

        final SpannableStringBuilder ssb = new SpannableStringBuilder(" ");
        ssb.setSpan(dividerSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return SpannableString.valueOf(ssb);
    }

    /**
     * 이미지로 사용할 spannable
     */
    @NonNull
    private static SpannableString createImageText(@NonNull final Drawable image) {
        final CenteredImageSpan imageSpan = new CenteredImageSpan(image);

        final SpannableStringBuilder ssb = new SpannableStringBuilder(" ");
        ssb.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return SpannableString.valueOf(ssb);
    }

    @NonNull
    private static SpannableString buildSpannable(@Nullable final TextView textView, @Nullable final List<TextAttributeVO> textAttributeVOList, @Nullable ClickableSpanListener listener, @Nullable String defaultColor, boolean expectedLineBreak) {
        final SpannableStringBuilder ssb = new SpannableStringBuilder("");

        if (CollectionUtil.isEmpty(textAttributeVOList)) {
            return SpannableString.valueOf(ssb);
        }

        // Color carries over between segments: a segment with no color of its own inherits the
        // previous segment's color, starting from black.
        int color = Color.BLACK;
        int start = ssb.length();

        for (final TextAttributeVO textAttributeVO : textAttributeVOList) {
            if (textAttributeVO == null) {
                continue;
            }

            String text = textAttributeVO.getText();
            if (text == null) {
                continue;
            }

            // Without line-break handling, empty segments are dropped unless flagged as line
            // breaks; a flagged empty segment appends nothing and gets zero-length spans.
            if (!expectedLineBreak && "".equals(text) && !textAttributeVO.isExpectedLineBreak()) {
                continue;
            }

            // With line-break handling, any flagged segment's text is replaced by a newline.
            // Segments "Price", flagged "x" and "Sale" build "Price\nSale".
            if (expectedLineBreak && textAttributeVO.isExpectedLineBreak()) {
                text = "\n";
            }

            // A non-empty defaultColor wins over each segment's color. The current color is passed
            // as the fallback for a string that fails to parse.
            if (StringUtil.isNotEmpty(defaultColor)) {
                color = WidgetUtil.parseColorWithLog(defaultColor, color, "SdpTextUtil color error");
            } else if (StringUtil.isNotEmpty(textAttributeVO.getColor())) {
                color = WidgetUtil.parseColorWithLog(textAttributeVO.getColor(), color, "SdpTextUtil color error");
            }

            final boolean isBold = textAttributeVO.isBold();
            final boolean isBorder = textAttributeVO.isBorder();
            // Any single positive side is enough to add a PaddingSpan.
            final boolean hasPadding = textAttributeVO.getPaddingLeft() > 0 ||
                    textAttributeVO.getPaddingTop() > 0 ||
                    textAttributeVO.getPaddingRight() > 0 ||
                    textAttributeVO.getPaddingBottom() > 0;
            // end is computed before the append; start always equals the builder length at this
            // point, so end matches the length after the append.
            int end = start + text.length();
            int size = textAttributeVO.getSize();

            ssb.append(text);
            ssb.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_INTERMEDIATE);
            applyBackgroundColor(ssb, textAttributeVO, start, end);

            // The size is given in sp and converted to pixels. From here on size holds pixels,
            // which BorderSpan receives; when size is 0 or less, BorderSpan gets the raw value.
            if (size > 0) {
                size = WidgetUtil.spToPx(size);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(size);
                ssb.setSpan(sizeSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            applyFontStyle(ssb, textAttributeVO, start, end);
            applyStrikethrough(ssb, textAttributeVO, start, end);

            // The border uses the resolved color and the segment's bold and strikethrough flags.
            if (isBorder) {
                ssb.setSpan(new BorderSpan(size, color, isBold, textAttributeVO.isStrikethrough()),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }

            // Works with a null view too; the border span then gets a null Context.
            applyBorderStyle(textView, ssb, textAttributeVO, start, end);
            // Adds a link only when the segment's help URL passes SchemeUtil.isValidScheme.
            applyClickableLink(textView, listener, ssb, textAttributeVO, start, end);

            if (hasPadding) {
                // Padding values are in dp and converted to pixels for each side.
                ssb.setSpan(new PaddingSpan(
                        color,
                        WidgetUtil.dpToPx(textAttributeVO.getPaddingLeft()),
                        WidgetUtil.dpToPx(textAttributeVO.getPaddingTop()),
                        WidgetUtil.dpToPx(textAttributeVO.getPaddingRight()),
                        WidgetUtil.dpToPx(textAttributeVO.getPaddingBottom())
                ),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }

            SpannedUtil.applyFontWeight(ssb, textAttributeVO.getFontWeight(), start, end);

            // applyTextStyle needs a Context, so builds through buildSpannableInternal (null view)
            // skip it.
            if (textView != null) {
                SpannedUtil.applyTextStyle(textView.getContext(), ssb, textAttributeVO, start, end);
            }

            // The next segment starts where this one ended, keeping the ranges contiguous.
            start = end;
        }

        return SpannableString.valueOf(ssb);
    }

    @NonNull
    public static SpannableString buildText(@Nullable final List<TextAttributeVO> textAttributeVOList) {
        return buildSpannableInternal(textAttributeVOList, null, null, false);
    }

    /**
     * Builds spannable text with clickable links.
     */
    @NonNull
    public static SpannableString buildTextWithColor(@Nullable final List<TextAttributeVO> textAttributeVOList, @Nullable ClickableSpanListener listener, @Nullable String defaultColor) {
        return buildSpannableInternal(textAttributeVOList, listener, defaultColor, false);
    }

    @NonNull
    private static SpannableString buildSpannableInternal(@Nullable final List<TextAttributeVO> textAttributeVOList, @Nullable ClickableSpanListener listener, @Nullable String defaultColor, boolean expectedLineBreak) {
        return buildSpannable(null, textAttributeVOList, listener, defaultColor, expectedLineBreak);
    }

    @NonNull
    public static SpannableString buildColoredText(@Nullable final List<TextAttributeVO> textAttributeVOList, @Nullable String defaultColor) {
        return buildSpannableInternal(textAttributeVOList, null, defaultColor, false);
    }

    /**
     * 텍스트 앞뒤로 이미지 붙이기 위한 메소드
     *
     * @param textAttributeVOList 텍스트 리스트
     * @param leftIcon            왼쪽 아이콘 (없으면 null)
     * @param rightIcon           오른쪽 아이콘 (없으면 null)
     * @return 아이콘이 포함된 spannable
     */
    @NonNull
    public static SpannableString buildTextWithIcons(@Nullable final List<TextAttributeVO> textAttributeVOList, @Nullable final Drawable leftIcon, @Nullable final Drawable rightIcon) {
        // Layout is [left icon][space][text][space][right icon]. Each space is added only with its
        // icon, so a null list with both icons gives icon, space, space, icon.
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        // icon(center) / [space] / text
        if (leftIcon != null) {
            ssb.append(createImageText(leftIcon));
            ssb.append(SpannedUtil.createText(" ", "", false));
        }

        if (CollectionUtil.isNotEmpty(textAttributeVOList)) {
            // Text here comes from SpannedUtil.toSpannableString, not from buildSpannable, so this
            // method's own color, link and padding handling is not applied.
            ssb.append(SpannedUtil.toSpannableString(textAttributeVOList));
        }

        // text / [space] / icon(center)

        if (rightIcon != null) {
            ssb.append(SpannedUtil.createText(" ", "", false));
            ssb.append(createImageText(rightIcon));
        }

        return SpannableString.valueOf(ssb);
    }

    /**
     * 텍스트 뒤에 구분선과 아이콘을 붙이기 위한 메소드
     *
     * @param textAttributeVOList 텍스트 리스트
     * @param setVerticalCenter   텍스트 높이 정렬 여부
     * @param strikeWidth         구분선 굵기
     * @param drawables           구분선 뒤에 붙일 아이콘 배열
     * @return 구분선과 아이콘이 포함된 spannable
     */
    @NonNull
    public static SpannableString buildTextWithDrawables(@Nullable final List<TextAttributeVO> textAttributeVOList,
                                                         final boolean setVerticalCenter,
                                                         @Px int strikeWidth,
                                                         @Nullable final Drawable... drawables) {
        // Result is the text followed by a divider-and-icon pair for each non-null drawable.
        // Drawables A, null, B produce text, divider, A, divider, B.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        // 1. text
        if (CollectionUtil.isNotEmpty(textAttributeVOList)) {
            spannableStringBuilder.append(SpannedUtil.toSpannableString(textAttributeVOList));

            if (setVerticalCenter) {
                // applyVerticalCenter recomputes offsets from the segment texts, so it relies on
                // the converted text holding the non-empty segments back to back from offset 0.
                applyVerticalCenter(spannableStringBuilder, textAttributeVOList);
            }
        }

        // strike / icon(center)
        if (drawables != null) {
            for (Drawable drawable : drawables) {
                if (drawable == null) {
                    continue;
                }

                // strikeWidth is in pixels and is handed to the divider span unchanged.
                spannableStringBuilder.append(createDividerText(strikeWidth));
                spannableStringBuilder.append(createImageText(drawable));
            }
        }

        return SpannableString.valueOf(spannableStringBuilder);
    }

    /**
     * 구분자를 붙여 나타내야 하는 텍스트일때 사용
     */
    @NonNull
    public static SpannableString buildDelimitedText(@NonNull final Context context,
                                                     @Nullable final List<TextAttributeVO> prefixAttrs,
                                                     @Nullable final List<TextAttributeVO> delimitedAttrs,
                                                     final int strikeMarginDP,
                                                     @DrawableRes int strikeResId) {
        // Stays null if the resource is missing; the delimited text is then built without
        // delimiter images and without right margins.
        Drawable strike = null;
        
        try {
            strike = context.getDrawable(strikeResId);
            
            if (strike != null) {
                // Gives the drawable its intrinsic size as bounds before it is embedded as an
                // image span.
                strike.setBounds(0, 0, strike.getIntrinsicWidth(), strike.getIntrinsicHeight());
            }
        } catch (Exception e) {
            L.d("SdpTextUtils", "Unable to find delimiter resource: " + strikeResId);
        }
        
        return buildDelimitedTextWithDrawable(context, prefixAttrs, delimitedAttrs, strikeMarginDP, strike);
    }

    /**
     * 구분자를 붙여 나타내야 하는 텍스트일때 사용
     * 사용 예 : delivery / [space] / text / strike / [space] / text / strike / [space] / text
     */
    @NonNull
    public static SpannableString buildDelimitedTextWithDrawable(@NonNull final Context context,
                                                                 @Nullable final List<TextAttributeVO> prefixAttrs,
                                                                 @Nullable final List<TextAttributeVO> delimitedAttrs,
                                                                 final int strikeMarginDP,
                                                                 @Nullable final Drawable strike) {
        // Layout is the prefix, then each delimited segment, with the strike image placed before
        // every segment except the first.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        boolean isPrefixNotEmpty = CollectionUtil.isNotEmpty(prefixAttrs);

        if (isPrefixNotEmpty) {
            // The prefix goes through buildText, so it gets full segment styling, while delimited
            // segments get only applyTextStyleWithMargin.
            spannableStringBuilder.append(buildText(prefixAttrs));
        }

        if (CollectionUtil.isNotEmpty(delimitedAttrs)) {
            for (int index = 0; index < delimitedAttrs.size(); index++) {
                // [delivery] / [space] / text / strike / [space] / text / strike / [space] / text
                if (index > 0 && strike != null) {
                    spannableStringBuilder.append(createImageText(strike));
                }

                int startPos = spannableStringBuilder.length();
                TextAttributeVO delimitedAttr = delimitedAttrs.get(index);

                spannableStringBuilder.append(delimitedAttr.getText());
                int endPos = spannableStringBuilder.length();
                // Converts the dp margin with this context's density; the value is the same on
                // every iteration.
                int strikeMargin = ContextExtensionKt.dpToPx(context, strikeMarginDP);

                // The left margin is 0 only for the first segment when there is no prefix, and the
                // right margin is set only when a strike follows. With no prefix, three segments
                // and a strike, margin m gives (0,m), (m,m), (m,0).
                SpannedUtil.applyTextStyleWithMargin(context, spannableStringBuilder, delimitedAttr,
                        (index == 0 && !isPrefixNotEmpty) ? 0 : strikeMargin, //left
                        (index != delimitedAttrs.size() - 1 && strike != null)
                                ? strikeMargin
                                : 0, //right
                        startPos, endPos);
            }
        }

        return SpannableString.valueOf(spannableStringBuilder);
    }

    /**
     * Walks the segments again to rebuild their offsets, skipping null and empty texts as the text
     * build does. Color resets to black for every segment instead of carrying over.
     */
    private static void applyVerticalCenter(@NonNull final SpannableStringBuilder ssb,
                                            @Nullable final List<TextAttributeVO> textAttributeVOList) {
        if (CollectionUtil.isEmpty(textAttributeVOList)) {
            return;
        }

        int start = 0;
        int end = 0;
        int size = 0;

        for (final TextAttributeVO textAttributeVO : textAttributeVOList) {
            if (textAttributeVO == null) {
                continue;
            }

            final String text = textAttributeVO.getText();
            if (text == null || "".equals(text)) {
                continue;
            }

            int color = Color.BLACK;
            if (StringUtil.isNotEmpty(textAttributeVO.getColor())) {
                color = WidgetUtil.parseColor(textAttributeVO.getColor()
                        .trim(), Color.BLACK);
            }

            size = textAttributeVO.getSize();
            end = start + text.length();

            if (size > 0) {
                // Unlike buildSpannable, the size is treated as dp when isDip is set and as sp
                // otherwise.
                size = textAttributeVO.isDip() ? WidgetUtil.dpToPx(size) : WidgetUtil.spToPx(size);
                TextVerticalCenterSpan textVerticalCenterSpan = new TextVerticalCenterSpan(size, color);
                ssb.setSpan(textVerticalCenterSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            start = end;
        }
    }

    /**
     * Builds spannable text with embedded images.
     */
    @NonNull
    public static SpannableString buildTextWithImages(@NonNull final TextView textView, @Nullable final List<TextAttributeVO> textAttributeVOList) {

        // Works like buildSpannable, but each segment may be preceded by a 7-character image
        // placeholder. It takes no listener and no default color, and it needs a non-null view for
        // context and invalidation.
        final SpannableStringBuilder ssb = new SpannableStringBuilder("");

        if (CollectionUtil.isEmpty(textAttributeVOList)) {
            return SpannableString.valueOf(ssb);
        }

        int color = Color.BLACK;
        int start = ssb.length();

        for (final TextAttributeVO textAttributeVO : textAttributeVOList) {
            if (textAttributeVO == null) {
                continue;
            }

            // appendLeftImage returns how many characters it appended (0 or 7), so
            // imageEndPosition is where the segment's text begins. With an image at start 0,
            // "Sale" occupies [7,11).
            final int imageEndPosition = start + appendLeftImage(textView, ssb, textAttributeVO, start);
            final String text = textAttributeVO.getText();

            // A segment with an image and no text keeps the image, and the next segment starts
            // after the placeholder.
            if (TextUtils.isEmpty(text)) {
                start = imageEndPosition;
                continue;
            }

            // As in buildSpannable, a segment with no color inherits the previous segment's color.
            if (StringUtil.isNotEmpty(textAttributeVO.getColor())) {
                color = WidgetUtil.parseColorWithLog(textAttributeVO.getColor(), color, "SdpTextUtil color error");
            }

            final boolean isBold = textAttributeVO.isBold();
            final boolean isBorder = textAttributeVO.isBorder();
            final boolean hasPadding = textAttributeVO.getPaddingLeft() > 0 ||
                    textAttributeVO.getPaddingTop() > 0 ||
                    textAttributeVO.getPaddingRight() > 0 ||
                    textAttributeVO.getPaddingBottom() > 0;
            int end = imageEndPosition + text.length();
            int size = textAttributeVO.getSize();

            ssb.append(text);
            // Every style range starts at imageEndPosition, so the placeholder characters never
            // get text styling.
            ssb.setSpan(new ForegroundColorSpan(color), imageEndPosition, end, Spanned.SPAN_INTERMEDIATE);
            applyBackgroundColor(ssb, textAttributeVO, imageEndPosition, end);

            if (size > 0) {
                size = WidgetUtil.spToPx(size);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(size);
                ssb.setSpan(sizeSpan, imageEndPosition, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            applyFontStyle(ssb, textAttributeVO, imageEndPosition, end);
            applyStrikethrough(ssb, textAttributeVO, imageEndPosition, end);

            if (isBorder) {
                ssb.setSpan(new BorderSpan(size, color, isBold, textAttributeVO.isStrikethrough()),
                        imageEndPosition,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }

            applyBorderStyle(textView, ssb, textAttributeVO, imageEndPosition, end);
            // With a null listener the ClickableSpan is still added for underline drawing, but
            // clicking does nothing and no movement method is set.
            applyClickableLink(textView, null, ssb, textAttributeVO, imageEndPosition, end);

            if (hasPadding) {
                ssb.setSpan(new PaddingSpan(
                        color,
                        WidgetUtil.dpToPx(textAttributeVO.getPaddingLeft()),
                        WidgetUtil.dpToPx(textAttributeVO.getPaddingTop()),
                        WidgetUtil.dpToPx(textAttributeVO.getPaddingRight()),
                        WidgetUtil.dpToPx(textAttributeVO.getPaddingBottom())
                ),
                        imageEndPosition,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }

            SpannedUtil.applyFontWeight(ssb, textAttributeVO.getFontWeight(), imageEndPosition, end);
            SpannedUtil.applyTextStyle(textView.getContext(), ssb, textAttributeVO, imageEndPosition, end);
            start = end;
        }

        return SpannableString.valueOf(ssb);
    }

    /**
     * Strips every non-digit before parsing, so "12,900 pcs" gives 12900 and "-5" gives 5. Null,
     * empty or digit-free input returns 0.
     */
    public static long parseNumber(@Nullable String numberStr) {
        if (StringUtil.isEmpty(numberStr)) {
            return 0;
        }
        numberStr = numberStr.replaceAll("[^0-9]", "");
        if (StringUtil.isNotEmpty(numberStr)) {
            try {
                // A run of digits larger than Long.MAX_VALUE (over 19 digits) throws
                // NumberFormatException; it is logged and 0 is returned.
                return Long.parseLong(numberStr);
            } catch (final NumberFormatException e) {
                logWrapper.get().log(e.getMessage());
            }
        }

        return 0;
    }

    private static void applyBackgroundColor(@NonNull final SpannableStringBuilder ssb,
                                             @NonNull final TextAttributeVO textAttributeVO,
                                             final int start,
                                             final int end) {
        // Segments without a background color get no span; white is the fallback when the string
        // fails to parse.
        final String backgroundColor = textAttributeVO.getBackgroundColor();
        if (!StringUtil.isNotEmpty(backgroundColor)) {
            return;
        }

        final int backgroundColorInt = WidgetUtil.parseColorWithLog(backgroundColor, Color.WHITE,
                "SdpTextUtil backgroundColor error");
        final BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(backgroundColorInt);
        ssb.setSpan(backgroundColorSpan, start, end, Spanned.SPAN_INTERMEDIATE);
    }

    private static void applyBorderStyle(@Nullable final View view,
                                         @NonNull final SpannableStringBuilder ssb,
                                         @NonNull final TextAttributeVO textAttributeVO,
                                         final int start,
                                         final int end) {
        // Only segments with a border style get a BorderStyleSpan; the segment's text color is
        // passed as well as the border's own color.
        final TextAttributeVO.BorderStyleVO vo = textAttributeVO.getBorderStyle();
        if (vo == null) {
            return;
        }

        // Without a view the span gets a null Context, which lets the view-less builders still
        // call this method.
        final Context context = view != null ? view.getContext() : null;
        final BorderStyleSpan borderStyleSpan = new BorderStyleSpan(context,
                vo.getColor(),
                vo.getWidth(),
                vo.getRadius(),
                vo.getPaddingHorizontal(),
                vo.getPaddingVertical(),
                textAttributeVO.getColor(),
                vo.isFill(),
                vo.getMarginOffset(),
                vo.getPaddingOffset()
        );
        ssb.setSpan(borderStyleSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static void applyClickableLink(@Nullable final TextView view,
                                           @Nullable final ClickableSpanListener listener,
                                           @NonNull final SpannableStringBuilder ssb,
                                           @NonNull final TextAttributeVO textAttributeVO,
                                           final int start,
                                           final int end) {
        // Segments whose help URL is not a valid scheme get no ClickableSpan and do not trigger
        // onLinkBound.
        if (!SchemeUtil.isValidScheme(textAttributeVO.getHelpUrl())) {
            return;
        }

        // The movement method is installed only when a listener exists and the view has none, so
        // an existing movement method is kept. onLinkBound fires at build time, once for each
        // linked segment on each build.
        if (listener != null) {
            if (view != null && view.getMovementMethod() == null) {
                view.setMovementMethod(LinkMovementMethod.getInstance());
            }
            listener.onLinkBound(textAttributeVO.getHelpUrl());
        }

        // onClick reads the help URL from the captured segment when the click happens, not when
        // the span is built.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull final View v) {
                if (listener != null) {
                    listener.onLinkClick(textAttributeVO.getHelpUrl());
                }
            }

            @Override
            public void updateDrawState(@Nullable final TextPaint paint) {
                if (paint != null) {
                    paint.setUnderlineText(textAttributeVO.isUnderline());
                }
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Returns the number of characters appended: 0 when there is no left image or its URL is
     * empty, otherwise the placeholder length of 7.
     */
    private static int appendLeftImage(@Nullable final TextView view,
                                       @NonNull final SpannableStringBuilder ssb,
                                       @NonNull final TextAttributeVO textAttributeVO,
                                       final int start) {
        final ImageVO leftVO = textAttributeVO.getLeftImage();
        if (leftVO == null) {
            return 0;
        }

        final String url = leftVO.getUrl();
        if (TextUtils.isEmpty(url)) {
            return 0;
        }

        final MarginVO marginVO = leftVO.getImageMargin();
        int leftMargin = 0;
        int rightMargin = 0;
        if (marginVO != null) {
            // Null margin sides count as 0; the values are in dp and converted to pixels below.
            leftMargin = marginVO.getLeft() == null ? 0 : marginVO.getLeft();
            rightMargin = marginVO.getRight() == null ? 0 : marginVO.getRight();
        }

        // The placeholder "[IMAGE]" is 7 characters long, and the span drawn over it uses the same
        // length; the 7 used in setSpan and the return value must match this string.
        ssb.append("[IMAGE]");
        // A weak reference, so the pending image callback does not keep the view reachable.
        final WeakReference<View> viewRef = new WeakReference<>(view);

        final LazyImageSpan imageSpan = new LazyImageSpan(
                new LazyDrawable(
                        url,
                        Dp.toPxForView(view, leftVO.getWidth()),
                        Dp.toPxForView(view, leftVO.getHeight()),
                        leftVO.getTintColor(),
                        () -> {
                            // Runs when the drawable signals; postInvalidate can be called from
                            // any thread and redraws the view if it still exists.
                            final View invalidateView = viewRef.get();
                            if (invalidateView != null) {
                                invalidateView.postInvalidate();
                            }
                        }
                ),
                Dp.toPxForView(view, leftMargin),
                Dp.toPxForView(view, rightMargin));

        final WeakReference<LazyImageSpan> spanRef = new WeakReference<>(imageSpan);
        // spanRef.get() still returns imageSpan here, because the local variable keeps it
        // reachable.
        ssb.setSpan(spanRef.get(), start, start + 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return 7;
    }

    /**
     * 특정 UI 변경하기
     *
     * @param textView , 설정할 textAttributeVOList
     */
    public static void setTextAttributesWithFlag(@Nullable final TextView textView, @Nullable final List<TextAttributeVO> textAttributeVOList, final boolean useDefaultColor) {
        // No listener: links get spans but no movement method; empty results hide the view.
        bindTextAttributes(textView, textAttributeVOList, null, useDefaultColor, false);
    }

    /**
     * 특정 UI 변경하기
     *
     * @param textView , 설정할 textAttributeVOList
     */
    public static void setTextAttributes(@Nullable final TextView textView, @Nullable final List<TextAttributeVO> textAttributeVOList) {
        // Uses each segment's own color; empty results hide the view.
        bindTextAttributes(textView, textAttributeVOList, null, false, false);
    }

    /**
     * 특정 UI 변경하기
     *
     * @param textView , 설정할 textAttributeVOList
     */
    public static void setTextWithVisibility(@Nullable final TextView textView, @Nullable final List<TextAttributeVO> textAttributeVOList, final int visibility) {
        // Same as setTextAttributes, but with a caller-chosen visibility for empty results.
        bindTextAttributesWithVisibility(textView, textAttributeVOList, null, false, false, visibility);
    }

    private static int combineStyleFlag(int currentFlags, int styleFlag, boolean condition) {
        // Example: currentFlags 1 (BOLD) with styleFlag 2 (ITALIC) and condition true gives 3;
        // condition false returns 1 unchanged.
        return condition ? (currentFlags | styleFlag) : currentFlags;
    }

    /**
     * Fluent builder for a single run of text. Each style setter covers [0, textLength) at the
     * moment it is called and does nothing while the builder is empty, so call setters after all
     * appendText or setPrice calls.
     */
    public static class StyleBuilder {
        @NonNull
        private final TextView view;
        @NonNull
        private final SpannableStringBuilder builder;

        /**
         * Holds the appended text as a String; apply uses it for the emptiness check and
         * appendText uses it for the length.
         */
        @NonNull
        private String text = "";
        private int textLength;
        /**
         * Pixel size from the last setFontSize call.
         */
        private int fontSize;

        /**
         * Private, so instances come only from create.
         */
        private StyleBuilder(@NonNull TextView view) {
            this.view = view;
            this.builder = new SpannableStringBuilder("");
        }

        @NonNull
        public static StyleBuilder create(@NonNull TextView view) {
            return new SdpTextUtil.StyleBuilder(view);
        }

        public void apply() {
            // Shows the view when any text was appended; otherwise hides it and leaves its
            // previous text in place.
            if (StringUtil.isNotEmpty(text)) {
                view.setText(builder);
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }

        @NonNull
        public SdpTextUtil.StyleBuilder setColor(@ColorInt int color) {
            if (builder.length() > 0) {
                builder.setSpan(new ForegroundColorSpan(color), 0, textLength, Spanned.SPAN_INTERMEDIATE);
            }

            return this;
        }

        @NonNull
        public SdpTextUtil.StyleBuilder setPrice(long price) {
            // A price of 0 or less appends nothing. formatPrice returns an empty string on
            // failure, so with nothing else appended, apply hides the view.
            if (price > 0) {
                appendText(SdpTextUtil.formatPrice(price));
            }

            return this;
        }

        @NonNull
        public SdpTextUtil.StyleBuilder setFontSize(int sizeDpi) {
            if (builder.length() > 0) {
                // sizeDpi is treated as sp and converted to pixels.
                fontSize = WidgetUtil.spToPx(sizeDpi);
                builder.setSpan(new AbsoluteSizeSpan(fontSize), 0, textLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            return this;
        }

        @NonNull
        public SdpTextUtil.StyleBuilder setStrikethrough() {
            if (builder.length() > 0) {
                builder.setSpan(new StrikethroughSpan(), 0, textLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            return this;
        }

        @NonNull
        public SdpTextUtil.StyleBuilder appendText(@Nullable String text) {
            // Null is ignored; textLength is recomputed from the whole accumulated text after
            // every append.
            if (text != null) {
                builder.append(text);
                this.text += text;
                textLength = this.text.length();
            }

            return this;
        }
    }
}
