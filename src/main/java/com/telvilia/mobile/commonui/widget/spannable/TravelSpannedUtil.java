/*
 * Turns lists of text attribute objects into one styled string. The text of each non-empty entry
 * is appended in order and receives color, size, weight, strike-through, background and alignment
 * spans over exactly its own range. Other helpers set one color across a single attribute, a list
 * or nested lists, check whether a list mixes sizes, and build a basic attribute. For a null or
 * empty list the builders return null, so callers must handle a null result.
 */
package com.telvilia.mobile.commonui.widget.spannable;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeListVO;
import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.foundation.util.view.Sp;

import java.util.List;

public class TravelSpannedUtil {

    public static void applyColor(@Nullable TravelTextAttributeVO attributeVO, @Nullable String color) {
        // A null or empty color leaves the existing color in place rather than clearing it.
        if (attributeVO != null && !StringUtil.isEmpty(color)) {
            attributeVO.setColor(color);
        }
    }

    public static void applyColorToList(@Nullable List<TravelTextAttributeVO> attributes, @Nullable String color) {
        if (CollectionUtil.isEmpty(attributes)) {
            return;
        }

        // Null entries are passed on, and applyColor skips them.
        for (TravelTextAttributeVO attr : attributes) {
            applyColor(attr, color);
        }
    }

    public static void applyColorToNestedLists(@Nullable List<List<TravelTextAttributeVO>> nestedAttributes, @Nullable String color) {
        if (CollectionUtil.isEmpty(nestedAttributes)) {
            return;
        }

        // Null or empty inner lists are skipped by applyColorToList.
        for (List<TravelTextAttributeVO> attrs : nestedAttributes) {
            applyColorToList(attrs, color);
        }
    }

    public static boolean hasMixedExpressionSizes(TravelTextAttributeListVO attributes) {
        if (attributes != null && !CollectionUtil.isEmpty(attributes.getExpressions())) {
            return hasMixedSizes(attributes.getExpressions());
        }

        return false;
    }

    public static boolean hasMixedSizes(List<TravelTextAttributeVO> attributes) {
        if (CollectionUtil.isEmpty(attributes)) {
            return false;
        }

        // -1 marks that no size has been seen yet; if the first item's size is itself -1, the
        // second item is treated as the first.
        int prevSize = -1;
        boolean result = false;

        // Example: for sizes 14, 14, 12, the first 14 is stored, the second matches, and 12
        // differs, so the result is true. A single item or all-equal sizes give false.
        for (TravelTextAttributeVO item : attributes) {
            if (prevSize == -1) {
                prevSize = item.getSize();

            } else if (prevSize != item.getSize()) {
                result = true;
                break;
            }
        }

        return result;
    }

    private static boolean isDipSized(TravelTextAttributeVO attributes) {
        // Compares the enum constant's name against the attribute's list of strings.
        return CollectionUtil.contains(attributes.getAttributes(), TravelSpannedAttributeType.SIZE_DIP.name());
    }

    private static boolean hasStrikeThrough(TravelTextAttributeVO textAttribute) {
        return CollectionUtil.contains(textAttribute.getAttributes(), TravelSpannedAttributeType.STRIKE_THRU_TEXT_FLAG.name());
    }

    public static boolean isNullOrEmpty(List list) {
        return list == null || CollectionUtil.isEmpty(list);
    }

    public static SpannableString buildSpannableFromAttribute(Context context, TravelTextAttributeVO attribute) {
        // Returns null when the wrapped list turns out empty.
        return buildSpannedText(context, ListUtil.singletonListOrEmpty(attribute), false);
    }

    public static SpannableString buildSpannableFromList(Context context, @Nullable List<TravelTextAttributeVO> attributes) {
        if (attributes == null) {
            return null;
        }

        return buildSpannedText(context, attributes, false);
    }

    public static SpannableString buildSpannedText(Context context,
                                                   @Nullable List<TravelTextAttributeVO> textAttribute,
                                                   boolean isExpressionsShort) {
        if (CollectionUtil.isEmpty(textAttribute)) {
            return null;
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder("");
        // startIdx is where the next entry's text begins in the builder; it starts at 0.
        int startIdx = ssb.length();

        for (TravelTextAttributeVO attribute : textAttribute) {
            int color = Color.BLACK;
            if (StringUtil.isNotEmpty(attribute.getColor())) {
                // Black is used both when no color is given and as the default passed to
                // WidgetUtil.parseColorOrDefault.
                color = WidgetUtil.parseColorOrDefault(attribute.getColor(), Color.BLACK);
            }

            String text = attribute.getText();
            // Empty entries are skipped before startIdx moves, so they add neither text nor spans.
            if (text == null || "".equals(text)) {
                continue;
            }

            if (isExpressionsShort) {
                // In short mode, line breaks are removed before endIdx is computed, so the spans
                // match the shortened text.
                text = text.replace("\n", "");
            }
            boolean isBoldFont = attribute.isBold();
            int size = attribute.getSize();
            // Example: after "Price " (6 characters) startIdx is 6; appending "12,000" (6
            // characters) gives endIdx 12, and every span for this entry covers 6 to 12.
            int endIdx = startIdx + text.length();

            // text 붙이고
            ssb.append(text);

            // 칼라 지정한다.
            ssb.setSpan(new ForegroundColorSpan(color),
                    startIdx,
                    endIdx,
                    Spannable.SPAN_INTERMEDIATE);

            // 사이즈 지정
            if (size > 0) {
                // The size is read as dp when SIZE_DIP is listed and as sp otherwise, then
                // converted to pixels for AbsoluteSizeSpan. A size of 0 or less adds no size span.
                int sizePix;
                if (isDipSized(attribute)) {
                    sizePix = Dp.pixels(size, context);
                } else {
                    sizePix = Sp.toSpPixels(size, context);
                }
                ssb.setSpan(new AbsoluteSizeSpan(sizePix),
                        startIdx,
                        endIdx,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // bold 처리
            if (isBoldFont) {     // bold 처리
                // Every appended entry gets exactly one StyleSpan, either BOLD or NORMAL.
                ssb.setSpan(new StyleSpan(Typeface.BOLD),
                        startIdx,
                        endIdx,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            } else {    // bold 가 아닌경우 normal 를 지정함
                ssb.setSpan(new StyleSpan(Typeface.NORMAL),
                        startIdx,
                        endIdx,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // strike through 처리
            if (hasStrikeThrough(attribute)) {
                ssb.setSpan(new StrikethroughSpan(),
                        startIdx,
                        endIdx,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            try {
                // 배경 색 처리
                if (StringUtil.isNotEmpty(attribute.getBackgroundColor())) {
                    // Color.parseColor throws IllegalArgumentException for an unrecognised string;
                    // the catch drops only the background span and building continues.
                    int bgColor = Color.parseColor(attribute.getBackgroundColor());
                    ssb.setSpan(new BackgroundColorSpan(bgColor),
                            startIdx,
                            endIdx,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception ignore) {

            }

            // align 처리
            if (StringUtil.isNotEmpty(attribute.getAlign())) {
                String align = attribute.getAlign();
                // Only the exact upper-case values LEFT, RIGHT and CENTER match; any other value
                // adds no alignment span. LEFT and RIGHT map to ALIGN_NORMAL and ALIGN_OPPOSITE,
                // which follow the text direction.
                switch (align) {
                    case "LEFT":
                        ssb.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL),
                                startIdx,
                                endIdx,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;

                    case "RIGHT":
                        ssb.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE),
                                startIdx,
                                endIdx,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;

                    case "CENTER":
                        ssb.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
                                startIdx,
                                endIdx,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                }
            }

            // Advances only after a non-empty entry has been appended.
            startIdx = endIdx;
        }
        // The builder's text and spans are carried into the returned SpannableString.
        return SpannableString.valueOf(ssb);
    }

    /**
     * Only text, color, weight and size are set. Other fields keep their defaults, so the result
     * gets no strike-through, background or alignment span.
     */
    public static TravelTextAttributeVO createAttribute(String text, String color, boolean isBold, int size) {
        TravelTextAttributeVO attribute = new TravelTextAttributeVO();

        attribute.setText(text);
        attribute.setColor(color);
        attribute.setBold(isBold);
        attribute.setSize(size);

        return attribute;
    }

}
