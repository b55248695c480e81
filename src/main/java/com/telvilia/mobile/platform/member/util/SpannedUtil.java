/*
 * Turns lists of TextAttributeVO into styled Android SpannableStrings. buildSpannableText does the
 * work: it appends each non-null item's non-empty text in order and layers spans over only that
 * item's character range, tracking a running offset. The spans cover colour, size, style,
 * strikethrough, borders, underline, click, alignment, font weight and an optional tag.
 * createSpannableString and createClickableSpannableString feed it a list with tag spans enabled
 * and return null for an empty list, while createSingleSpannableString wraps one item with tag
 * spans disabled. applyTagSpanRange can also be called alone to wrap a range in an RdsTagSpan
 * built from an item's tag style.
 */
package com.telvilia.mobile.platform.member.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.foundation.util.view.Sp;
import com.telvilia.mobile.platform.member.dto.ui.BorderSpan;
import com.telvilia.mobile.platform.member.dto.ui.BorderStyleSpan;
import com.telvilia.mobile.platform.member.dto.ui.RdsTagSpan;
import com.telvilia.mobile.platform.member.dto.ui.TextAttributeVO;
import com.telvilia.mobile.rds.parts.Tag;

import java.util.Collections;
import java.util.List;

public class SpannedUtil {
    public static final String DEFAULT_TEXT_COLOR = "#111111";

    /**
     * Maps a weight name to a span over start to end: BOLD adds a bold StyleSpan, MEDIUM adds a
     * sans-serif-medium TypefaceSpan, and any other value, including null, adds nothing because
     * equals is called on the literal.
     */
    public static void applyFontWeight(final SpannableStringBuilder builder, final String fontWeight, final int start, final int end) {
        if ("BOLD".equals(fontWeight)) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if ("MEDIUM".equals(fontWeight)) {
            builder.setSpan(new TypefaceSpan("sans-serif-medium"), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**라리터를 감싸는 TagStyleSpan 적용한다.
     */
    public static void applyTagSpan(final Context context, final SpannableStringBuilder builder, final TextAttributeVO textAttributeVO, final int start, final int end) {
        // Same as applyTagSpanRange with zero horizontal and zero vertical padding.
        applyTagSpanRange(context, builder, textAttributeVO, 0, 0, start, end);
    }

    /**라리터를 감싸는 TagStyleSpan 적용한다. 패딩 설정 가능
     */
    public static void applyTagSpanRange(final Context context, final SpannableStringBuilder builder,
                                         final TextAttributeVO textAttributeVO,
                                         final int horizontalPadding, final int verticalPadding, final int start, final int end) {
        // No span is added when context is null or StringUtil.isEmpty reports the tag style or
        // text empty; textAttributeVO itself must be non-null because its getters are called
        // without a check.
        if (context == null
                || StringUtil.isEmpty(textAttributeVO.getTagStyle())
                || StringUtil.isEmpty(textAttributeVO.getText())) {
            return;
        }
        Tag.Style tagStyle = null;
        // valueOf needs an exact constant name, so an unknown or differently cased name throws;
        // the exception is caught and the range simply gets no tag span.
        try {
            tagStyle = Tag.Style.valueOf(textAttributeVO.getTagStyle());
        } catch (Exception e) {
            return;
        }

        if (tagStyle == null) return;

        // The tag span is built from the item's own text, not from whatever characters the builder
        // holds between start and end; padding values are passed through unchanged.
        final RdsTagSpan tagSpan = new RdsTagSpan(context, tagStyle, textAttributeVO.getText(), horizontalPadding, verticalPadding);
        tagSpan.setSolidColor3(textAttributeVO.getBackgroundColor());
        tagSpan.setBorderColor3(textAttributeVO.getBorderColor());
        tagSpan.setTextAttribute(textAttributeVO);

        // A start icon is set only when a left image is present, and bold only when the item's
        // bold flag is true.
        if (textAttributeVO.getLeftImage() != null) {
            tagSpan.setStartIcon2(textAttributeVO.getLeftImage());
        }

        if (textAttributeVO.getBold()) {
            tagSpan.makeBold();
        }
        // Exclusive-exclusive flags stop the span from growing when text is later inserted at
        // either edge of the range.
        builder.setSpan(tagSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Uses the clickable variant with line breaks kept and no click span, so tag spans are still
     * applied.
     */
    public static SpannableString createSpannableString(final Context context, final List<TextAttributeVO> textAttributeVOs) {
        return createClickableSpannableString(context, textAttributeVOs, false, null);
    }

    public static SpannableString createClickableSpannableString(Context context, final List<TextAttributeVO> textAttributeVOs,
                                                                 final boolean removeLineBreak, final ClickableSpan clickableSpan) {
        // Input that CollectionUtil.isEmpty treats as empty yields null rather than an empty
        // SpannableString, so callers must handle null.
        if (CollectionUtil.isEmpty(textAttributeVOs)) {
            return null;
        }
        // The final true enables tag spans for every item that carries a tag style.
        final SpannableStringBuilder builder = buildSpannableText(context, textAttributeVOs, removeLineBreak, clickableSpan, true);
        // Converts the mutable builder into the SpannableString return type, with its spans.
        return SpannableString.valueOf(builder);
    }

    /**텍스트 attribute -> SpannableString 변환
     *
     * @param applyTagSpan 텍스트를 tag로 감쌀것인지 설정
     */
    private static SpannableStringBuilder buildSpannableText(final Context context, final List<TextAttributeVO> textAttributeVOs,
                                                             final boolean removeLineBreak,
                                                             final ClickableSpan clickableSpan, final boolean applyTagSpan) {
        // length is the end offset of the text appended so far; it starts at 0, and each item's
        // spans cover length to nextLength.
        final SpannableStringBuilder builder = new SpannableStringBuilder("");
        int length = builder.length();

        // Null items are skipped, but the list itself must be non-null since it is iterated
        // directly.
        for (final TextAttributeVO textAttributeVO : textAttributeVOs) {
            if (textAttributeVO != null) {
                // Colour defaults to black, and a non-empty colour string is trimmed and handed to
                // ViewUtil with black as the fallback value.
                int color = Color.BLACK;
                if (StringUtil.isNotEmpty(textAttributeVO.getColor())) {
                    color = ViewUtil.INSTANCE.parseColorOrDefault(textAttributeVO.getColor().trim(), Color.BLACK);
                }

                // Items with null or empty text are skipped before anything is appended, so they
                // add no characters and leave length unchanged.
                String text = textAttributeVO.getText();
                if (text == null || "".equals(text)) {
                    continue;
                }
                // Only newline characters are removed and carriage returns stay; for example
                // "a\nb" becomes "ab", so the spans cover two characters.
                if (removeLineBreak) {
                    text = text.replaceAll("\n", "");
                }

                // Bold and italic combine by bitwise OR into a single StyleSpan style, so both
                // flags give BOLD_ITALIC (1 | 2 = 3), while neither leaves NORMAL and no StyleSpan
                // is added.
                int textStyle = Typeface.NORMAL;
                if (textAttributeVO.getBold()) {
                    textStyle |= Typeface.BOLD;
                }
                if (textAttributeVO.getItalic()) {
                    textStyle |= Typeface.ITALIC;
                }

                boolean hasBorder = textAttributeVO.getBorder();
                boolean hasUnderline = textAttributeVO.getUnderline();

                // Example: with 5 characters already built and text "Hello", nextLength is 10, and
                // every span for this item covers offsets 5 to 10.
                int textSize = textAttributeVO.getSize();
                final int nextLength = length + text.length();
                builder.append(text);
                builder.setSpan(new ForegroundColorSpan(color), length, nextLength, Spannable.SPAN_INTERMEDIATE);

                // Size applies only when positive; the dip flag chooses dp conversion over sp, and
                // the converted pixel value replaces textSize for the border span further down.
                if (textSize > 0) {
                    if (textAttributeVO.getDip()) {
                        textSize = Dp.toPixels(textSize, context);
                    } else {
                        textSize = Sp.toSpPixels(textSize, context);
                    }
                    builder.setSpan(new AbsoluteSizeSpan(textSize), length, nextLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                if (textStyle != Typeface.NORMAL) {
                    builder.setSpan(new StyleSpan(textStyle), length, nextLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                if (textAttributeVO.getStrikethrough()) {
                    builder.setSpan(new StrikethroughSpan(), length, nextLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // BorderSpan receives the converted pixel size when size was positive, otherwise
                // the raw non-positive value, together with the parsed colour int.
                if (hasBorder) {
                    builder.setSpan(new BorderSpan(textSize, color, textAttributeVO.getBold(), textAttributeVO.getStrikethrough()), length, nextLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // A border style object adds a separate BorderStyleSpan, which receives the item's
                // raw colour string rather than the parsed colour int.
                TextAttributeVO.BorderStyleVO borderStyle = textAttributeVO.getBorderStyle();
                if (borderStyle != null) {
                    BorderStyleSpan borderStyleSpan = new BorderStyleSpan(context, borderStyle.getColor(), borderStyle.getWidth(),
                            borderStyle.getRadius(), borderStyle.getPaddingHorizontal(), borderStyle.getPaddingVertical(),
                            textAttributeVO.getColor(), borderStyle.isFill(), borderStyle.getPaddingOffset(), borderStyle.getMarginOffset());
                    builder.setSpan(borderStyleSpan, length, nextLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                if (hasUnderline) {
                    builder.setSpan(new UnderlineSpan(), length, nextLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // createSpannableString and createSingleSpannableString pass null here, so their
                // output never carries a click span.
                if (textAttributeVO.getAttributeClickable() && clickableSpan != null) {
                    builder.setSpan(clickableSpan, length, nextLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // Alignment names must match LEFT, RIGHT or CENTER exactly, and any other value
                // adds no AlignmentSpan; ALIGN_NORMAL and ALIGN_OPPOSITE follow the paragraph's
                // text direction rather than fixed sides.
                if (StringUtil.isNotEmpty(textAttributeVO.getAlign())) {
                    switch (textAttributeVO.getAlign()) {
                        case "LEFT":
                            builder.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), length, nextLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            break;
                        case "RIGHT":
                            builder.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), length, nextLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            break;
                        case "CENTER":
                            builder.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), length, nextLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            break;
                    }
                }

                // Font weight adds its own span on top of the StyleSpan, so a bold item whose
                // weight is BOLD ends up with two bold StyleSpans that render the same as one.
                applyFontWeight(builder, textAttributeVO.getFontWeight(), length, nextLength);
                // The tag span reads the item's original text, so with removeLineBreak it can
                // still contain newlines that were stripped from the builder.
                if (applyTagSpan) {
                    applyTagSpan(context, builder, textAttributeVO, length, nextLength);
                }
                // length advances only after every span for this item is set, which keeps each
                // span aligned to this item's range.
                length = nextLength;
            }
        }

        return builder;
    }

    /**TextAttributeVO 1개를 SpannableString으로 변환
     *
     */
    public static SpannableString createSingleSpannableString(final Context context, final TextAttributeVO textAttributeVO) {
        // A null item does not produce null here: the list always holds one element, so the loop
        // skips the item and an empty SpannableString results.
        List<TextAttributeVO> textAttributeList = Collections.singletonList(textAttributeVO);

        if (CollectionUtil.isEmpty(textAttributeList)) {
            return null;
        }

        // Unlike the list-based methods, tag spans are disabled here, and neither a click span nor
        // line-break removal applies.
        SpannableStringBuilder builder = buildSpannableText(context, textAttributeList, false, null, false);
        return SpannableString.valueOf(builder);
    }
}
