/*
 * Builds styled text from a list of TextAttributeVO segments by appending each kept segment's text
 * in order and spanning its character range with color, background, size, bold/italic,
 * strikethrough, border, padding and link styling. buildSpannable and buildSpannableWithColor
 * return a SpannableString for a given Context. The setAttributedText family goes through
 * buildClickableSpannable, which takes its Context from the TextView, can turn line-break segments
 * into newlines and connects help-URL segments to a ClickableSpanListener.
 * setAttributedTextWithVisibility then puts the result on the TextView and shows it, or applies
 * the caller's empty-state visibility.
 */
package com.telvilia.mobile.domain.livestream.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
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
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.BorderSpan;
import com.telvilia.mobile.commonui.widget.spannable.BorderStyleSpan;
import com.telvilia.mobile.commonui.widget.spannable.ClickableSpanListener;
import com.telvilia.mobile.commonui.widget.spannable.PaddingSpan;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.duplo.ModuleLazy;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Sp;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class LiveTextUtil {
    private static final ModuleLazy resourceWrapper = new ModuleLazy<>(CommonModule.RESOURCE_WRAPPER);
    /**
     * Used only when a setAttributedText caller passes isDefaultColorSetting true; it then
     * overrides the color of every segment. Inside buildSpannableWithColor the parameter of the
     * same name hides this field.
     */
    private static String defaultColor = "#cccccc";

    /**
     * 일반적인 Spannable
     */
    public static SpannableString buildSpannable(Context context, List<TextAttributeVO> attributeList) {
        // Passing null makes each segment take its own color, or keep the previous segment's
        // color.
        return buildSpannableWithColor(context, attributeList, null);
    }

    /**
     * Single-line, link-free variant of buildClickableSpannable. When defaultColor passes
     * StringUtil.t it wins for every segment and each attribute's own color is ignored. Help-URL
     * segments get only the underline setting from applyUnderlineSpan, with no click handling.
     */
    public static SpannableString buildSpannableWithColor(Context context, List<TextAttributeVO> attributeList, String defaultColor) {
        int colorDefault = Color.BLACK;
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder("");

        // When CollectionUtil.j reports true for the list, an empty SpannableString is returned
        // before any span work.
        if (CollectionUtil.j(attributeList)) {
            return SpannableString.valueOf(spanBuilder);
        }

        // The builder is empty here, so the first segment starts at offset 0.
        int start = spanBuilder.length();
        int end = 0;
        // the resolved color carries over to following attributes without a color
        int styleColor = colorDefault;
        // Ranges chain segment to segment: texts "Sale " and "50%" yield ranges [0,5) and [5,8).
        for (final TextAttributeVO attribute : attributeList) {
            if (attribute == null) {
                continue;
            }

            final String text = attribute.getText();
            if (text == null) {
                continue;
            } else if ("".equals(text) && !attribute.isExpectedLineBreak()) {
                // An empty segment is dropped unless it is flagged as an expected line break. A
                // flagged empty segment adds no characters, so its spans are zero-length.
                continue;
            }

            // The method's defaultColor parameter takes precedence over the attribute color. The
            // current styleColor is handed to WidgetUtil.J alongside the string.
            if (StringUtil.t(defaultColor)) {
                styleColor = WidgetUtil.J(defaultColor, styleColor, "SdpTextUtil color error");
            } else if (StringUtil.t(attribute.getColor())) {
                styleColor = WidgetUtil.J(attribute.getColor(), styleColor, "SdpTextUtil color error");
            }

            final boolean bold = attribute.isBold();
            final boolean border = attribute.isBorder();
            // A PaddingSpan is added if at least one side is above zero; all-zero or negative
            // paddings add none.
            final boolean padding = attribute.getPaddingLeft() > 0 ||
                    attribute.getPaddingTop() > 0 ||
                    attribute.getPaddingRight() > 0 ||
                    attribute.getPaddingBottom() > 0;

            // end is computed before the append, so it equals the builder length after the text is
            // added.
            end = start + text.length();

            spanBuilder.append(text);
            // 컬러
            spanBuilder.setSpan(new ForegroundColorSpan(styleColor), start, end, Spannable.SPAN_INTERMEDIATE);
            // 백그라운드
            applyBackgroundColor(spanBuilder, attribute, start, end);
            // 사이즈
            int size = attribute.getSize();
            if (size > 0) {
                // The converted value replaces size, and BorderSpan below receives that converted
                // value. When size is 0 or less, no AbsoluteSizeSpan is set and BorderSpan gets
                // the raw value.
                size = Sp.b(size, context);
                spanBuilder.setSpan(new AbsoluteSizeSpan(size), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // 볼드, 기울임
            applyStyle(spanBuilder, attribute, start, end);
            // 취소선
            applyStrikethrough(spanBuilder, attribute, start, end);
            // 보더
            if (border) {
                // BorderSpan is given the same color, bold and strikethrough state as the text it
                // surrounds.
                spanBuilder.setSpan(
                        new BorderSpan(size, styleColor, bold, attribute.isStrikethrough()),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
            // 보더 스타일
            applyBorderStyle(context, spanBuilder, attribute, start, end);
            // 언더라인
            applyUnderlineSpan(spanBuilder, attribute, start, end);
            // 패딩
            if (padding) {
                // The padding box uses the segment's resolved text color, and each side is first
                // passed through WidgetUtil.l.
                spanBuilder.setSpan(
                        new PaddingSpan(
                                styleColor,
                                WidgetUtil.l(attribute.getPaddingLeft()),
                                WidgetUtil.l(attribute.getPaddingTop()),
                                WidgetUtil.l(attribute.getPaddingRight()),
                                WidgetUtil.l(attribute.getPaddingBottom())
                        ),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }

            // Runs after all other spans for this range.
            SpannedUtil.e(spanBuilder, attribute.getFontWeight(), start, end);

            // The next segment begins where this one ended.
            start = end;
        }

        return SpannableString.valueOf(spanBuilder);
    }

    /**
     * 클릭할 수 있는 Spannable
     */
    private static SpannableString buildClickableSpannable(@Nullable final TextView textView, List<TextAttributeVO> attributeList, @Nullable final ClickableSpanListener listener, @Nullable String defaultColor, boolean isMultiLine) {
        int colorDefault = Color.BLACK;
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder("");

        if (CollectionUtil.j(attributeList)) {
            return SpannableString.valueOf(spanBuilder);
        }

        int start = spanBuilder.length();
        int end = 0;
        // the resolved color carries over to following attributes without a color
        int styleColor = colorDefault;

        // Same per-segment pipeline as buildSpannableWithColor, but the Context comes from
        // textView. applyBorderStyleForView and applyClickableLink replace the border-style and
        // underline steps. SpannedUtil.h is also applied when a TextView is present.
        for (final TextAttributeVO attribute : attributeList) {
            if (attribute == null) {
                continue;
            }

            String text = attribute.getText();

            // In multi-line mode an empty text is kept even without the line-break flag; it still
            // appends nothing.
            if (text == null || (!isMultiLine && "".equals(text) && !attribute.isExpectedLineBreak())) {
                continue;
            }

            // A flagged segment becomes a single "\n" whatever its text was, so its range has
            // length 1. Outside multi-line mode its own text, possibly empty, is used.
            if (isMultiLine && attribute.isExpectedLineBreak()) {
                text = "\n";
            }

            if (StringUtil.t(defaultColor)) {
                styleColor = WidgetUtil.J(defaultColor, styleColor, "SdpTextUtil color error");
            } else if (StringUtil.t(attribute.getColor())) {
                styleColor = WidgetUtil.J(attribute.getColor(), styleColor, "SdpTextUtil color error");
            }

            final boolean bold = attribute.isBold();
            final boolean border = attribute.isBorder();
            final boolean padding = attribute.getPaddingLeft() > 0 ||
                    attribute.getPaddingTop() > 0 ||
                    attribute.getPaddingRight() > 0 ||
                    attribute.getPaddingBottom() > 0;

            end = start + text.length();

            spanBuilder.append(text);
            // 컬러
            spanBuilder.setSpan(new ForegroundColorSpan(styleColor), start, end, Spannable.SPAN_INTERMEDIATE);
            // 백그라운드
            applyBackgroundColor(spanBuilder, attribute, start, end);
            // 사이즈
            int size = attribute.getSize();
            if (size > 0) {
                size = Sp.b(size, textView.getContext());
                spanBuilder.setSpan(new AbsoluteSizeSpan(size), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // 볼드, 기울임
            applyStyle(spanBuilder, attribute, start, end);
            // 취소선
            applyStrikethrough(spanBuilder, attribute, start, end);
            // 보더
            if (border) {
                spanBuilder.setSpan(
                        new BorderSpan(size, styleColor, bold, attribute.isStrikethrough()),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
            // 보더 스타일
            applyBorderStyleForView(textView, spanBuilder, attribute, start, end);
            // 클릭 스팬
            applyClickableLink(textView, listener, spanBuilder, attribute, start, end);
            // 패딩
            if (padding) {
                spanBuilder.setSpan(
                        new PaddingSpan(
                                styleColor,
                                WidgetUtil.l(attribute.getPaddingLeft()),
                                WidgetUtil.l(attribute.getPaddingTop()),
                                WidgetUtil.l(attribute.getPaddingRight()),
                                WidgetUtil.l(attribute.getPaddingBottom())
                        ),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }

            SpannedUtil.e(spanBuilder, attribute.getFontWeight(), start, end);

            // Skipped without a TextView because it needs the view's Context.
            if (textView != null) {
                SpannedUtil.h(textView.getContext(), spanBuilder, attribute, start, end);
            }

            start = end;
        }

        return SpannableString.valueOf(spanBuilder);
    }

    /**
     * Adds a background only when bgColor passes StringUtil.t. White is the fallback value handed
     * to WidgetUtil.J with the string.
     */
    private static void applyBackgroundColor(SpannableStringBuilder builder, TextAttributeVO attribute, int start, int end) {
        String bgColor = attribute.getBackgroundColor();
        if (StringUtil.t(bgColor)) {
            int colorBg = Color.WHITE;
            colorBg = WidgetUtil.J(bgColor, colorBg, "SdpTextUtil backgroundColor error");
            builder.setSpan(new BackgroundColorSpan(colorBg), start, end, Spannable.SPAN_INTERMEDIATE);
        }
    }

    /**
     * The text color is passed as the attribute's raw color string, not the resolved styleColor. A
     * defaultColor override therefore does not reach BorderStyleSpan.
     */
    private static void applyBorderStyle(Context context, @NotNull final SpannableStringBuilder builder, @NotNull final TextAttributeVO attribute, int start, int end) {
        TextAttributeVO.BorderStyleVO borderStyle = attribute.getBorderStyle();
        if (borderStyle != null) {
            builder.setSpan(
                    new BorderStyleSpan(
                            context,
                            borderStyle.getColor(),
                            borderStyle.getWidth(),
                            borderStyle.getRadius(),
                            borderStyle.getPaddingHorizontal(),
                            borderStyle.getPaddingVertical(),
                            attribute.getColor(),
                            borderStyle.isFill(),
                            borderStyle.getMarginOffset(),
                            borderStyle.getPaddingOffset()
                    ),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
    }

    /**
     * Same as applyBorderStyle, but the Context comes from the view and stays null when the view
     * is null.
     */
    private static void applyBorderStyleForView(@Nullable final View view, @NotNull final SpannableStringBuilder builder, @NotNull final TextAttributeVO attribute, int start, int end) {
        TextAttributeVO.BorderStyleVO borderStyle = attribute.getBorderStyle();
        if (borderStyle != null) {
            Context context = null;
            if (view != null) {
                context = view.getContext();
            }

            builder.setSpan(
                    new BorderStyleSpan(
                            context,
                            borderStyle.getColor(),
                            borderStyle.getWidth(),
                            borderStyle.getRadius(),
                            borderStyle.getPaddingHorizontal(),
                            borderStyle.getPaddingVertical(),
                            attribute.getColor(),
                            borderStyle.isFill(),
                            borderStyle.getMarginOffset(),
                            borderStyle.getPaddingOffset()
                    ),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
    }

    /**
     * When SchemeUtil.n accepts the help URL, a ClickableSpan with an empty onClick is attached
     * only to control the underline. No movement method is set here, so it does not handle clicks.
     */
    private static void applyUnderlineSpan(SpannableStringBuilder spanBuilder, TextAttributeVO attribute, int start, int end) {
        if (SchemeUtil.n(attribute.getHelpUrl())) {
            spanBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (ds != null) {
                        ds.setUnderlineText(attribute.isUnderline());
                    }
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * For help-URL segments, links the range to the listener and reports the URL up front.
     */
    private static void applyClickableLink(final TextView textView, final ClickableSpanListener listener, final SpannableStringBuilder spanBuilder, final TextAttributeVO attribute, int start, int end) {
        if (SchemeUtil.n(attribute.getHelpUrl())) {
            if (listener != null) {
                // An existing movement method is kept; LinkMovementMethod is installed only when
                // none is set, so ClickableSpan clicks reach onClick.
                if (textView != null && textView.getMovementMethod()  == null) {
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                }

                // Fires during building, once for each linked segment, before any click happens.
                listener.showClickableSpan(attribute.getHelpUrl());
            }

            // The span is attached even without a listener; a click then does nothing.
            spanBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (listener != null) {
                        listener.clickClickableSpan(attribute.getHelpUrl());
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Overriding without calling super skips ClickableSpan's default link color
                    // and forced underline. The ForegroundColorSpan color stays, and underline
                    // follows isUnderline.
                    if (ds != null) {
                        ds.setUnderlineText(attribute.isUnderline());
                    }
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Single-line, no listener, and GONE when there is nothing to show. A true flag applies the
     * static defaultColor to every segment.
     */
    public static void setAttributedText(@Nullable TextView textView, List<TextAttributeVO> attributeList, boolean isDefaultColorSetting) {
        setAttributedTextWithListener(textView, attributeList, null, isDefaultColorSetting, false);
    }

    /**
     * Uses each segment's own color, single-line, with no listener.
     */
    public static void setAttributedTextDefault(@Nullable TextView textView, List<TextAttributeVO> attributeList) {
        setAttributedTextWithListener(textView, attributeList, null, false, false);
    }

    public static void setAttributedTextWithListener(@Nullable TextView textView,
                                                     List<TextAttributeVO> attributeList,
                                                     @Nullable ClickableSpanListener listener,
                                                     boolean isDefaultColorSetting,
                                                     boolean isMultiLine) {
        // Hidden segments' container defaults to GONE when empty.
        setAttributedTextWithVisibility(textView, attributeList, listener, isDefaultColorSetting, isMultiLine, View.GONE);
    }

    public static void setAttributedTextWithVisibility(@Nullable TextView textView,
                                                       List<TextAttributeVO> attributeList,
                                                       @Nullable ClickableSpanListener listener,
                                                       boolean isDefaultColorSetting,
                                                       boolean isMultiLine,
                                                       int emptyVisibility) {
        // With no TextView, nothing is built and no listener callback fires.
        if (textView == null) {
            return;
        }

        // An empty list clears the text and applies emptyVisibility.
        if (CollectionUtil.j(attributeList)) {
            textView.setText("");
            textView.setVisibility(emptyVisibility);
            return;
        }

        String colorStr = null;
        if (isDefaultColorSetting) {
            colorStr = defaultColor;
        }

        SpannableString sp = buildClickableSpannable(textView, attributeList, listener, colorStr, isMultiLine);
        // Length is 0 when every segment was skipped or contributed no characters. In that case
        // only the visibility changes and the previous text stays set.
        if (sp.length() > 0) {
            textView.setText(sp);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(emptyVisibility);
        }
    }

    private static void applyStrikethrough(SpannableStringBuilder builder, TextAttributeVO attribute, int start, int end) {
        if (attribute.isStrikethrough()) {
            builder.setSpan(new StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static void applyStyle(SpannableStringBuilder builder, TextAttributeVO attribute, int start, int end) {
        // Bold gives Typeface.BOLD (1), and adding italic ORs in ITALIC (2) for BOLD_ITALIC (3).
        // With neither set, no StyleSpan is added.
        int styleFlags = applyFlag(Typeface.NORMAL, Typeface.BOLD, attribute.isBold());
        styleFlags = applyFlag(styleFlags, Typeface.ITALIC, attribute.isItalic());
        if (styleFlags != Typeface.NORMAL) {
            builder.setSpan(new StyleSpan(styleFlags), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Returns styleFlags with spanStyle ORed in only when isApply is true; otherwise it returns
     * styleFlags unchanged.
     */
    private static int applyFlag(int styleFlags, int spanStyle, boolean isApply) {
        if (!isApply) {
            return styleFlags;
        }

        styleFlags |= spanStyle;

        return styleFlags;
    }
}
