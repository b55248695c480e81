/*
 * Turns a list of TextAttributeVO items into one styled SpannableString and can set it on a
 * TextView. buildSpannableText appends each item's text to a single builder. It attaches color,
 * background, size, style, strikethrough, border, click, padding and weight spans over exactly
 * that item's character range, which a running start index tracks. setSpannableText handles a null
 * view and an empty list, chooses a gray override color, calls buildSpannableText and sets the
 * view's visibility from whether the result has any characters.
 */
package com.telvilia.mobile.commonui.widget.sdp.bundleoption;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.BorderSpan;
import com.telvilia.mobile.commonui.widget.spannable.BorderStyleSpan;
import com.telvilia.mobile.commonui.widget.spannable.ClickableSpanListener;
import com.telvilia.mobile.commonui.widget.spannable.PaddingSpan;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Sp;

import java.util.List;

@Deprecated
public class SpannableStringUtil {

    /**
     * Returns rhs with lhs ORed in only when cond holds: starting from 0, adding BOLD (1) and then
     * ITALIC (2) gives 3, the bold-italic style.
     */
    private static int orFlagIf(int rhs, int lhs, boolean cond) {
        if (cond) {
            return rhs | lhs;
        } else {
            return rhs;
        }
    }

    /**
     * 지정된  List&lt;TextAttributeVO&gt; 문자열의 각각의 속성을 반영한 SpannableString 반환
     */
    public static SpannableString buildSpannableText(final TextView textView, final List<TextAttributeVO> itemList,
                                                     final ClickableSpanListener clickableSpanListener, String defaultColor, boolean expectedLineBreakFlag) {
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");

        // An empty list gives a zero-length result, which setSpannableText treats as nothing to
        // show.
        if (CollectionUtil.isEmpty(itemList)) {
            return SpannableString.valueOf(spannableStringBuilder);
        }

        // startIndex starts at 0 and moves to each item's end, so every item's spans cover only
        // its own characters.
        int startIndex = spannableStringBuilder.length();
        // color is not reset for each item. An item without a color keeps the previous item's
        // resolved color, and the current color is the fallback passed to each parse.
        int color = Color.BLACK;    // default: BLACK

        for (TextAttributeVO textAttributeVO : itemList) {

            if (textAttributeVO == null) {
                continue;
            }

            String text = textAttributeVO.getText();
            // Null text is always skipped, even for a line-break item. Empty text is skipped only
            // when expectedLineBreakFlag is off and the item is not marked as a line break.
            if (text == null || !expectedLineBreakFlag && "".equals(text) && !textAttributeVO.isExpectedLineBreak()) {
                continue;
            }

            // With the flag on, a line-break item contributes one newline whatever its text, so
            // its spans cover that single character.
            if (expectedLineBreakFlag && textAttributeVO.isExpectedLineBreak()) {
                text = "\n";
            }

            // 글씨 color
            if (StringUtil.isNotEmpty(defaultColor)) {
                // A non-empty defaultColor overrides every item's own color; setSpannableText
                // passes #cccccc here in gray mode.
                color = WidgetUtil.parseColorOrDefault(defaultColor, color, "SdpTextUtil color error");
            } else if (StringUtil.isNotEmpty(textAttributeVO.getColor())) {
                color = WidgetUtil.parseColorOrDefault(textAttributeVO.getColor(), color, "SdpTextUtil color error");
            }

            boolean bold = textAttributeVO.isBold();
            boolean border = textAttributeVO.isBorder();
            // Only positive values count as padding, so zero or negative sides add no PaddingSpan.
            boolean padding = textAttributeVO.getPaddingLeft() > 0 || textAttributeVO.getPaddingTop() > 0 || textAttributeVO.getPaddingRight() > 0 || textAttributeVO.getPaddingBottom() > 0;

            final int endIndex = startIndex + text.length();
            spannableStringBuilder.append(text);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(color), startIndex, endIndex, SpannableString.SPAN_INTERMEDIATE);

            applyBackgroundColor(spannableStringBuilder, textAttributeVO, startIndex, endIndex);

            // 글씨 크기
            int size = textAttributeVO.getSize();
            if (size > 0) {
                // textView is dereferenced here without a check, so a positive size needs a
                // non-null view. size now holds pixels, and that value also reaches BorderSpan
                // below.
                size = Sp.toSpPixels(size, textView.getContext());
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(size), startIndex, endIndex, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // 글씨 style - 기울임, 볼드
            applyStyle(spannableStringBuilder, textAttributeVO, startIndex, endIndex);

            // 취소선 (예시) 50,000원
            applyStrikethrough(spannableStringBuilder, textAttributeVO, startIndex, endIndex);

            // 백그라운드 테두리
            if (border) {
                // BorderSpan draws the text itself, so it receives the size, color, bold and
                // strikethrough values resolved above.
                spannableStringBuilder.setSpan(new BorderSpan(size, color, bold, textAttributeVO.isStrikethrough()), startIndex, endIndex, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // 테두리
            applyBorderStyle(textView, spannableStringBuilder, textAttributeVO, startIndex, endIndex);

            // 문자 URL 이동
            applyClickableSpan(textView, clickableSpanListener, spannableStringBuilder, textAttributeVO, startIndex, endIndex);

            // 그라운드 padding
            if (padding) {
                // The PaddingSpan uses the resolved text color, and each padding side is passed
                // through WidgetUtil.pxToDp.
                spannableStringBuilder.setSpan(new PaddingSpan(color, WidgetUtil.pxToDp(textAttributeVO.getPaddingLeft()), WidgetUtil.pxToDp(textAttributeVO.getPaddingTop()),
                                               WidgetUtil.pxToDp(textAttributeVO.getPaddingRight()), WidgetUtil.pxToDp(textAttributeVO.getPaddingBottom())),
                                               startIndex, endIndex, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // 글씨 역동적 웨이트 값
            SpannedUtil.applyFontWeight(spannableStringBuilder, textAttributeVO.getFontWeight(), startIndex, endIndex);

            // applyTextAttribute needs a Context, so it runs only when a view is present.
            if (textView != null) {
                SpannedUtil.applyTextAttribute(textView.getContext(), spannableStringBuilder, textAttributeVO, startIndex, endIndex);
            }

            startIndex = endIndex;
        }

        return SpannableString.valueOf(spannableStringBuilder);
    }

    /**
     * 지정된  List&lt;TextAttributeVO&gt; 문자열의 각각의 속성을 반영한 SpannableString 설정
     *
     * {@link SpannableStringUtil#buildSpannableText(TextView, List, ClickableSpanListener, String, boolean)} 를 사용하여 생성한 SpannableString 을 세팅 한다.
     * @see SpannableStringUtil#buildSpannableText(TextView, List, ClickableSpanListener, String, boolean)
     */
    public static void setSpannableText(final TextView textView, final List<TextAttributeVO> itemList, final ClickableSpanListener clickableSpanListener, boolean grayColor, boolean expectedLineBreakFlag, int visibilityIfItemIsEmpty) {
        if (textView == null) {
            return;
        }
        // An empty list clears the text before the caller's visibility is applied.
        if (CollectionUtil.isEmpty(itemList)) {
            textView.setText("");
            textView.setVisibility(visibilityIfItemIsEmpty);
            return;
        }

        String defaultColor = grayColor ? "#cccccc" : null;
        SpannableString spannableString = buildSpannableText(textView, itemList, clickableSpanListener, defaultColor, expectedLineBreakFlag);

        // A non-empty list can still build nothing when every item is skipped. That branch only
        // changes visibility and leaves the view's current text in place.
        if (spannableString.length() > 0) {
            textView.setText(spannableString);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(visibilityIfItemIsEmpty);
        }
    }

    /**
     * Adds a BackgroundColorSpan only for a non-empty color string, with white as the parse
     * fallback.
     */
    private static void applyBackgroundColor(SpannableStringBuilder builder, TextAttributeVO textAttributeVO, int startIndex, int endIndex) {
        String colorAsString = textAttributeVO.getBackgroundColor();
        if (StringUtil.isNotEmpty(colorAsString)) {
            int color = WidgetUtil.parseColorOrDefault(colorAsString, Color.WHITE, "SdpTextUtil backgroundColor error");
            builder.setSpan(new BackgroundColorSpan(color), startIndex, endIndex, SpannableString.SPAN_INTERMEDIATE);
        }
    }

    private static void applyStyle(SpannableStringBuilder builder, TextAttributeVO textAttributeVO, int startIndex, int endIndex) {
        int style = 0;
        style = orFlagIf(style, Typeface.BOLD, textAttributeVO.isBold());
        style = orFlagIf(style, Typeface.ITALIC, textAttributeVO.isItalic());
        // No StyleSpan is added when neither bold nor italic is set.
        if (style != 0) {
            builder.setSpan(new StyleSpan(style), startIndex, endIndex, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static void applyStrikethrough(SpannableStringBuilder builder, TextAttributeVO textAttributeVO, int startIndex, int endIndex) {
        boolean strikethrough = textAttributeVO.isStrikethrough();
        if (strikethrough) {
            builder.setSpan(new StrikethroughSpan(), startIndex, endIndex, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Items whose help URL fails SchemeUtil.isValidUrl get no span. With a listener, the view gets
     * LinkMovementMethod only if it has no movement method yet, which lets taps reach
     * ClickableSpan.onClick, and showClickableSpan fires once for each such item while the text is
     * built. The span is still added when the listener is null, and its clicks then do nothing.
     */
    private static void applyClickableSpan(final TextView textView, final ClickableSpanListener clickableSpanListener, SpannableStringBuilder builder, final TextAttributeVO textAttributeVO, int startIndex, int endIndex) {
        String helpUrl = textAttributeVO.getHelpUrl();
        if (SchemeUtil.isValidUrl(helpUrl)) {
            if (clickableSpanListener != null) {
                if (textView != null && textView.getMovementMethod() == null) {
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                }
                clickableSpanListener.showClickableSpan(helpUrl);
            }
        } else {
            return;
        }
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull final TextPaint ds) {
                // Because super is not called, ClickableSpan's default link color is not applied
                // and the ForegroundColorSpan color stays; the underline follows the item's flag.
                if (ds != null) {
                    ds.setUnderlineText(textAttributeVO.isUnderline());
                }
            }

            @Override
            public void onClick(@NonNull View widget) {
                if (clickableSpanListener != null) {
                    // The URL is read from the item again at click time.
                    clickableSpanListener.clickClickableSpan(textAttributeVO.getHelpUrl());
                }
            }
        };
        builder.setSpan(span, startIndex, endIndex, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
    }


    private static void applyBorderStyle(final View view, SpannableStringBuilder builder, TextAttributeVO textAttributeVO, int startIndex, int endIndex) {
        final TextAttributeVO.BorderStyleVO borderStyle = textAttributeVO.getBorderStyle();
        if (borderStyle != null) {
            // A null view gives BorderStyleSpan a null Context. The item's raw color string is
            // passed rather than the color resolved above, so the gray override does not reach
            // this span.
            Context context = view != null ? view.getContext() : null;
            BorderStyleSpan span = new BorderStyleSpan(context,
                    borderStyle.getColor(),
                    borderStyle.getWidth(),
                    borderStyle.getRadius(),
                    borderStyle.getPaddingHorizontal(),
                    borderStyle.getPaddingVertical(),
                    textAttributeVO.getColor(),
                    borderStyle.isFill(),
                    borderStyle.getMarginOffset(),
                    borderStyle.getPaddingOffset());
            builder.setSpan(span, startIndex, endIndex, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
