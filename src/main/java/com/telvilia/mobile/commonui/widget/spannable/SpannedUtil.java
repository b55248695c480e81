/*
 * Turns lists of TextAttributeVO records into Android styled text, with each record becoming one
 * run of characters that carries its own color, size, style, border, alignment, tag and click
 * spans. Many public entry points end in buildSpannableText, which appends runs in list order and
 * keeps a running offset so each span covers exactly its own run. Factory methods build
 * TextAttributeVO instances, and the nested SpannableBuilder chains text, spaces, newlines and
 * image placeholders into one mutable builder. The highlight methods add background spans
 * afterwards by walking the same list again to recompute run offsets. buildClickableSpannable runs
 * its own loop to attach per-run click handlers.
 */
package com.telvilia.mobile.commonui.widget.spannable;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.rds.span.RdsTagSpan;
import com.telvilia.mobile.commonui.widget.CenteredImageSpan;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.util.TextAttributeVOExtKt;
import com.telvilia.mobile.foundation.util.ArrayUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringExtentionsKt;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.foundation.util.view.Sp;
import com.telvilia.mobile.rds.extension.richtext.span.RdsImageItemSpan;
import com.telvilia.mobile.rds.extension.richtext.span.SpanAlignment;
import com.telvilia.mobile.rds.parts.Tag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SpannedUtil {

    /**
     * Color given to attributes made by createDefaultAttribute.
     */
    public static final String DEFAULT_TEXT_COLOR = "#111111";
    private static final String TAG = "SpannedUtil";

    /**
     * Keeps newlines, attaches no click span and applies tag styles; returns null for a null or
     * empty list.
     */
    public static SpannableString createSpannable(Context context, List<TextAttributeVO> attributeList, final CommonViewType commonViewType) {
        return toSpannableString(context, attributeList, false, null, commonViewType);
    }

    /**
     * Returns null only when the list is null or empty. A non-empty list whose entries are all
     * null or have empty text yields an empty SpannableString instead. Tag styles are always
     * applied on this path.
     */
    public static SpannableString toSpannableString(Context context, final List<TextAttributeVO> vos, final boolean ignoreNewLine, final ClickableSpan clickableSpan, @Nullable final CommonViewType commonViewType) {

        if(CollectionUtil.isEmpty(vos)) {
            return null;
        }

        return SpannableString.valueOf(buildSpannableText(context, vos, ignoreNewLine, clickableSpan, commonViewType, true));
    }

    /**
     * Null or empty varargs give null. Null elements are skipped, so an array holding only nulls
     * gives an empty string rather than null.
     */
    public static SpannableString concatSpannables(SpannableString... spans) {

        if(ArrayUtil.isArrayEmpty(spans)) {
            return null;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();

        for(SpannableString span : spans) {
            if(span != null){
                builder.append(span);
            }
        }

        return SpannableString.valueOf(builder);
    }

    /**
     * Each non-empty text is appended and then styled over [startPos, endPos), with endPos =
     * startPos + text length. For example, runs "Hi" and "there" get the ranges 0..2 and 2..7. The
     * list itself must be non-null. A shared clickableSpan is attached to every run flagged
     * clickable, and isAddTagStyle controls whether tag spans are added.
     */
    public static SpannableStringBuilder buildSpannableText(Context context, final List<TextAttributeVO> vos, final boolean ignoreNewLine, final ClickableSpan clickableSpan, @Nullable final CommonViewType commonViewType, final boolean isAddTagStyle) {

        SpannableStringBuilder builder = new SpannableStringBuilder("");

        int startPos = builder.length();

        for(TextAttributeVO vo : vos) {
            // Null entries add no characters, so startPos is not advanced for them.
            if(vo == null) {
                continue;
            }

            // Every run gets a color span, black when no color is set, and black is also passed as
            // the fallback when the trimmed string does not parse.
            int color = Color.BLACK;
            if(StringUtil.isNotEmpty(vo.getColor())) {
                color = WidgetUtil.parseColorOrDefault(vo.getColor().trim(), Color.BLACK);
            }

            String text = vo.getText();
            // Null or empty texts are skipped entirely, and no spans or offset change are recorded
            // for them.
            if(text == null || "".equals(text)) {
                continue;
            }

            if(ignoreNewLine){
                // Newlines are stripped before endPos is computed, so the span ranges match the
                // text that is actually appended.
                text = text.replace("\n","");
            }

            boolean isBold = vo.isBold();
            boolean isItalics = vo.isItalic();
            boolean isBorder = vo.isBorder();
            boolean isUnderline = vo.isUnderline();
            // With a view type, a per-view-type size may replace the base size (see resolveSize).
            int size = resolveSize(vo, commonViewType);

            // Bold and italic are combined as bit flags, so bold plus italic gives BOLD | ITALIC
            // (1 | 2 = 3, BOLD_ITALIC). A StyleSpan is added only when the result is not NORMAL.
            int style = isBold ? Typeface.BOLD : Typeface.NORMAL;

            int endPos = startPos + text.length();

            builder.append(text);

            builder.setSpan(new ForegroundColorSpan(color), startPos, endPos, Spanned.SPAN_INTERMEDIATE);

            // A size of zero or less adds no size span, and the run keeps the view's own text
            // size. Sp is used whenever font scaling is enabled or the attribute does not ask for
            // dip, so the text then follows the system font scale.
            if(size > 0) {
                if (!FontScaleInfoProvider.Companion.isFontScaleEnabled(context) && TextAttributeVOExtKt.shouldUseDip(vo)){
                    // size now holds pixels, and that pixel value is what BorderSpan below
                    // receives.
                    size = Dp.toPx(size, context);
                } else {
                    size = Sp.toPx(size, context);
                }
                builder.setSpan(new AbsoluteSizeSpan(size), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if(isItalics) {
                style |= Typeface.ITALIC;
            }
            if (style != Typeface.NORMAL) {
                builder.setSpan(new StyleSpan(style), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (vo.isStrikethrough()) {
                builder.setSpan(new StrikethroughSpan(), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // When size was zero or less, BorderSpan gets that raw value, because no conversion
            // took place.
            if(isBorder) {
                builder.setSpan(new BorderSpan(size, color, isBold, vo.isStrikethrough()), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // BorderStyleSpan gets the raw color string from the attribute, not the parsed int
            // used for the text color.
            TextAttributeVO.BorderStyleVO borderStyle = vo.getBorderStyle();
            if (borderStyle != null) {
                BorderStyleSpan borderStyleSpan = new BorderStyleSpan(context,
                        borderStyle.getColor(),
                        borderStyle.getWidth(),
                        borderStyle.getRadius(),
                        borderStyle.getPaddingHorizontal(),
                        borderStyle.getPaddingVertical(),
                        vo.getColor(),
                        borderStyle.isFill(),
                        borderStyle.getMarginOffset(),
                        borderStyle.getPaddingOffset()
                );
                builder.setSpan(borderStyleSpan, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if(isUnderline) {
                builder.setSpan(new UnderlineSpan(), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // One span object can hold only one range in a Spannable, and setting it again moves
            // it. With several clickable runs, the shared clickableSpan therefore ends up covering
            // the last of them.
            if (vo.isAttributeClickable() && clickableSpan != null) {
                builder.setSpan(clickableSpan, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Matching is exact and case-sensitive, and any other value adds no alignment. LEFT
            // maps to ALIGN_NORMAL and RIGHT to ALIGN_OPPOSITE, so in left-to-right text they
            // resolve to left and right.
            if (StringUtil.isNotEmpty(vo.getAlign())) {
                switch (vo.getAlign()) {
                    case "CENTER":
                        builder.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    case "LEFT":
                        builder.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    case "RIGHT":
                        builder.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                }
            }

            // A "BOLD" font weight adds a second bold StyleSpan, even when isBold already produced
            // one.
            applyFontWeight(builder, vo.getFontWeight(), startPos, endPos);

            if (isAddTagStyle) {
                applyTagStyle(context, builder, vo, startPos, endPos);
            }

            // The next run starts where this one ended, which keeps the offsets cumulative.
            startPos = endPos;
        }

        return builder;
    }

    /**
     * Objects that DisplayItemExtractUtil cannot convert are dropped. If none convert, the result
     * is null.
     */
    public static SpannableString fromObjectList(Context context, final List<Object> objects) {
        List<TextAttributeVO> attributes = toAttributeList(objects);
        return toSpannableString(context, attributes, false, null, null);
    }

    /**
     * No empty check is made, so a null attribute or empty text yields an empty string rather than
     * null. Tag styles are not applied here.
     */
    public static SpannableString fromSingleAttribute(Context context, TextAttributeVO attribute) {
        return SpannableString.valueOf(buildSpannableText(context, Collections.singletonList(attribute), false, null, null, false));
    }

    /**
     * Each factory below delegates to createFullAttribute. A size of 0 means no size span is added
     * when the attribute is rendered.
     */
    public static TextAttributeVO createDefaultAttribute(String text) {
        return createColoredAttribute(text, DEFAULT_TEXT_COLOR);
    }

    public static TextAttributeVO createColoredAttribute(String text, String color) {
        return createAttribute(text, color, false);
    }

    public static TextAttributeVO createAttribute(String text, String color, boolean isBold) {
        return createFullAttribute(text, color, isBold, 0, false);
    }

    public static TextAttributeVO createSizedAttribute(String text, String color, boolean isBold, int size) {
        return createFullAttribute(text, color, isBold, size, false);
    }

    public static TextAttributeVO createFullAttribute(String text, String color, boolean isBold, int size, boolean isStrike) {
        TextAttributeVO vo = new TextAttributeVO();
        vo.setText(text);
        vo.setColor(color);
        vo.setBold(isBold);
        vo.setSize(size);
        vo.setStrikethrough(isStrike);
        return vo;
    }

    /**
     * Always returns a new list, never null. It is empty for null or empty input.
     */
    public static List<TextAttributeVO> toAttributeList(final List<Object> models) {
        final List<TextAttributeVO> vos = new ArrayList<>();

        if(CollectionUtil.isEmpty(models)) {
            return vos;
        }

        for(Object source : models) {
            TextAttributeVO vo = DisplayItemExtractUtil.toTextAttribute(source);
            if(vo != null) {
                vos.add(vo);
            }
        }

        return vos;
    }

    /**
     * Mutates the entries in place and returns the same list. Every non-null entry must have
     * non-null text, because replace is called on it directly.
     */
    public static List<TextAttributeVO> removeLineBreaks(final List<TextAttributeVO> vos) {
        if(vos == null) {
            return null;
        }

        for(TextAttributeVO vo : vos) {
            if(vo != null) {
                vo.setText(vo.getText().replace("\n",""));
            }
        }
        return vos;
    }

    /**
     * The list must be non-null. Flagged entries lose their existing newlines and gain exactly one
     * at the end, so "a\nb" becomes "ab\n", and a second call leaves that result unchanged.
     */
    public static List<TextAttributeVO> appendExpectedLineBreaks(List<TextAttributeVO> vos) {
        for (TextAttributeVO vo : vos) {
            if (null != vo && vo.isExpectedLineBreak()) {
                vo.setText(vo.getText().replace("\n", "") + "\n");
            }
        }
        return vos;
    }

    /**
     * Exact, case-sensitive match. A null or any other weight adds nothing, because the equals
     * calls are made on the literals.
     */
    public static void applyFontWeight(final SpannableStringBuilder sb,
                                        final String fontWeight,
                                        final int startPos,
                                        final int endPos) {
        if ("BOLD".equals(fontWeight)) {
            sb.setSpan(new StyleSpan(Typeface.BOLD), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if ("MEDIUM".equals(fontWeight)) {
            sb.setSpan(new TypefaceSpan("sans-serif-medium"), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * backgroundColor 속성이 있을 경우 text 앞뒤로 padding을 준다
     */
    public static SpannableString applyHighlights(SpannableString spannableString, List<TextAttributeVO> vos, int backgroundColorPaddingTopDp, int backgroundColorPaddingBottomDp, int backgroundColorPaddingLeftDp, int backgroundColorPaddingRightDp, int backgroundColorMinimumCharacters, int backgroundColorRadius, float lineSpacingMultiplier) {
        // Returns the same object it was given, with spans added to it.
        if (CollectionUtil.isEmpty(vos)) {
            return spannableString;
        }


        // Offsets come from the full text length of every entry, including entries without a
        // background. The string must therefore have been built from this same list, with no
        // newlines stripped and no entries skipped. Each entry and its text must also be non-null.
        int start = 0;
        for (TextAttributeVO vo : vos) {
            final int end = start + vo.getText().length();
            try {
                if (StringUtil.isNotEmpty(vo.getBackgroundColor())) {
                    final int bcColor = Color.parseColor(vo.getBackgroundColor());
                    final int color = Color.parseColor(vo.getColor());
                    // If either color fails to parse, Color.parseColor throws
                    // IllegalArgumentException. That is logged and the run gets no highlight, but
                    // start still advances past it.
                    spannableString.setSpan(new HighlighterSpan(bcColor, color, backgroundColorPaddingTopDp, backgroundColorPaddingBottomDp, backgroundColorPaddingLeftDp, backgroundColorPaddingRightDp, backgroundColorMinimumCharacters, backgroundColorRadius, lineSpacingMultiplier), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (IllegalArgumentException e) {
                L.d(TAG, e);
            }

            start = end;
        }

        return spannableString;
    }

    /**
     * Same offset walk and preconditions as applyHighlights, but it adds
     * CenterVerticalHighlighterSpan instead.
     */
    public static SpannableString applyCenterVerticalHighlights(SpannableString spannableString, List<TextAttributeVO> vos, int backgroundColorPaddingTopDp, int backgroundColorPaddingBottomDp, int backgroundColorPaddingLeftDp, int backgroundColorPaddingRightDp, int backgroundColorMinimumCharacters, int backgroundColorRadius, float lineSpacingMultiplier) {
        if (CollectionUtil.isEmpty(vos)) {
            return spannableString;
        }


        int start = 0;
        for (TextAttributeVO vo : vos) {
            final int end = start + vo.getText().length();
            try {
                if (StringUtil.isNotEmpty(vo.getBackgroundColor())) {
                    final int bcColor = Color.parseColor(vo.getBackgroundColor());
                    final int color = Color.parseColor(vo.getColor());
                    spannableString.setSpan(new CenterVerticalHighlighterSpan(bcColor, color, backgroundColorPaddingTopDp, backgroundColorPaddingBottomDp, backgroundColorPaddingLeftDp, backgroundColorPaddingRightDp, backgroundColorMinimumCharacters, backgroundColorRadius, lineSpacingMultiplier), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (IllegalArgumentException e) {
                L.d(TAG, e);
            }

            start = end;
        }

        return spannableString;
    }

    /**
     * Returns true at the first entry with a background color and false for an empty list. The
     * list and its entries must be non-null.
     */
    public static boolean hasBackgroundColor(List<TextAttributeVO> vos) {
        for (TextAttributeVO vo : vos) {
            if (StringUtil.isNotEmpty(vo.getBackgroundColor())) {
                return true; // 하나라도 있으면 true 리턴
            }
        }
        return false;
    }

    /**
     * The border span covers the whole builder, from 0 to its length, and gets no text color. When
     * borderStyle is null, the builder is returned unchanged as a SpannableString.
     */
    public static SpannableString applyBorderStyle(Context context, SpannableStringBuilder builder, TextAttributeVO.BorderStyleVO borderStyle) {
        if (borderStyle != null) {
            BorderStyleSpan borderStyleSpan = new BorderStyleSpan(context,
                    borderStyle.getColor(),
                    borderStyle.getWidth(),
                    borderStyle.getRadius(),
                    borderStyle.getPaddingHorizontal(),
                    borderStyle.getPaddingVertical(),
                    null,
                    borderStyle.isFill(),
                    borderStyle.getMarginOffset(),
                    borderStyle.getPaddingOffset()
            );
            builder.setSpan(borderStyleSpan, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return SpannableString.valueOf(builder);
    }

    /**
     * Concatenates the texts only, with no spans. Null or empty input gives an empty sequence.
     */
    public static CharSequence toPlainText(@Nullable final List<Object> models) {
        return joinText(toAttributeList(models));
    }

    /**
     * Returns a StringBuilder, which is empty rather than null when nothing is appended. Null
     * entries and empty texts are skipped.
     */
    public static CharSequence joinText(List<TextAttributeVO> vos) {
        StringBuilder cs = new StringBuilder();
        if(CollectionUtil.isEmpty(vos)) {
            return cs;
        }

        for(TextAttributeVO vo : vos) {
            if (vo != null && !StringExtentionsKt.isEmptyOrNull(vo.getText())) {
                cs.append(vo.getText());
            }
        }
        return cs;
    }

    /**
     * Without a view type the base size is used. Otherwise a map entry keyed by viewType.value()
     * wins. For example, a map {"X": 16} with a type whose value is "X" gives 16. A missing key or
     * a null value falls back to vo.getSize().
     */
    private static int resolveSize(TextAttributeVO vo, CommonViewType viewType) {
        if (viewType == null) {
            return vo.getSize();
        }
        Map<String, Integer> sizeTable = vo.getSizeByViewType();

        if (CollectionUtil.isMapNotEmpty(sizeTable) && sizeTable.containsKey(viewType.value())) {
            Integer sizeByDeviceType = sizeTable.get(viewType.value());
            if (sizeByDeviceType == null) {
                return vo.getSize();
            } else {
                return sizeByDeviceType;
            }
        }
        return vo.getSize();
    }


    /**
     * Collects pieces in one mutable builder; the context is used to size and style text runs.
     * Null pieces are skipped silently, and build() returns a snapshot, so appending can continue
     * afterwards.
     */
    public static class SpannableBuilder {
        Context context;
        SpannableStringBuilder builder;

        public SpannableBuilder(Context context) {
            this.builder = new SpannableStringBuilder();
            this.context = context;
        }

        private void appendSpannable(SpannableString spannableString) {
            if (spannableString != null) {
                builder.append(spannableString);
            }
        }

        public SpannableBuilder appendSpace() {
            // The empty color string fails the not-empty check in buildSpannableText, so the space
            // gets a black color span.
            SpannableString textSpan = SpannedUtil.createTextSpannable(context, " ", "", false);
            appendSpannable(textSpan);
            return this;
        }

        public void clear() {
            builder.clear();
        }

        /**
         * Counts every character, including the one-character placeholders that carry images.
         */
        public int length2(){
            return builder.length();
        }

        public SpannableBuilder appendDrawable(Drawable drawable, int margin) {
            appendSpannable(wrapDrawable(drawable, margin));
            return this;
        }

        public SpannableBuilder appendImageWithClick(TextView view, Drawable drawable, int margin, ClickableSpan clickListener) {
            appendSpannable(wrapImageWithClick(view,drawable, margin, clickListener));
            return this;
        }

        public SpannableBuilder appendImage(Drawable drawable) {
            // On API level 29 (Q) and below, CenteredImageSpan is used. Above that, the platform
            // ImageSpan with ALIGN_CENTER centers the drawable on the line.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q){
                ImageSpan imageSpan =  new CenteredImageSpan(drawable);
                appendSpannable(wrapImageSpan(imageSpan));
            } else {
                ImageSpan imageSpan =  new ImageSpan(drawable, ImageSpan.ALIGN_CENTER);
                appendSpannable(wrapImageSpan(imageSpan));
            }
            return this;
        }

        public SpannableBuilder appendRdsImage(TextView view, Drawable drawable, ClickableSpan clickableSpan) {
            appendSpannable(createRdsImageSpan(view, drawable, clickableSpan));
            return this;
        }

        public SpannableBuilder appendColorText(String text, int color, boolean isBold) {
            appendSpannable(createColorSpannable(context, text, color, isBold));
            return this;
        }

        public SpannableBuilder appendText(String text, String color, boolean isBold) {
            appendSpannable(createTextSpannable(context, text, color, isBold));
            return this;
        }

        public SpannableBuilder appendSizedText(String text, String color, boolean isBold, int textSize) {
            appendSpannable(createSizedTextSpannable(context, text, color, isBold, textSize));
            return this;
        }

        /**
         * A null or empty list gives null from buildSpannableList, so nothing is appended.
         */
        public SpannableBuilder appendList(List<TextAttributeVO> vs) {
            appendSpannable(buildSpannableList(context, vs));
            return this;
        }

        public SpannableBuilder appendNewline() {
            SpannableString textSpan = SpannedUtil.createTextSpannable(context, "\n", "", false);
            appendSpannable(textSpan);
            return this;
        }

        /**
         * Copies the current contents; later appends do not change an already returned string.
         */
        public SpannableString build() {
            return SpannableString.valueOf(builder);
        }

    }

    static SpannableString wrapDrawable(Drawable drawable, int margin) {
        return createImageSpannable(drawable, margin);
    }

    static SpannableString wrapImageSpan(ImageSpan span) {
        return createImageSpanString(span);
    }

    static SpannableString wrapImageWithClick(TextView view, Drawable drawable, int margin, ClickableSpan clickListener) {
        return createClickableImageSpan(view, drawable, margin, clickListener);
    }


    /**
     * A single space is the placeholder that the drawable replaces when drawn. The
     * ImageSpan(Drawable, int) constructor takes its int as the vertical alignment (ALIGN_BOTTOM
     * 0, ALIGN_BASELINE 1, ALIGN_CENTER 2), so that is what margin supplies.
     */
    private static SpannableString createImageSpannable(Drawable drawable, int margin) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(" ");
        ImageSpan span = new ImageSpan(drawable, margin);
        ssb.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return SpannableString.valueOf(ssb);
    }

    private static SpannableString createImageSpanString(ImageSpan imageSpan) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(" ");
        ssb.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return SpannableString.valueOf(ssb);
    }

    /**
     * The click span sits on the same placeholder character as the image. LinkMovementMethod is
     * installed only when the view has no movement method, because a TextView passes touches to
     * ClickableSpans only through one. An existing method is kept.
     */
    private static SpannableString createClickableImageSpan(TextView view, Drawable drawable, int margin, ClickableSpan clickListener) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(" ");
        ImageSpan span = new ImageSpan(drawable, margin);
        ssb.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (clickListener != null) {
            if (view != null && view.getMovementMethod() == null) {
                view.setMovementMethod(LinkMovementMethod.getInstance());
            }
            ssb.setSpan(clickListener, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return SpannableString.valueOf(ssb);
    }

    /**
     * The first of the two spaces stays plain and leaves a gap before the image, which sits on the
     * second character, 1..2. Only that image character is clickable.
     */
    public static SpannableString createRdsImageSpan(TextView view, Drawable drawable, ClickableSpan clickListener) {
        SpannableStringBuilder ssb = new SpannableStringBuilder("  ");
        RdsImageItemSpan span = new RdsImageItemSpan(drawable, SpanAlignment.CENTER_VERTICAL, 0);
        ssb.setSpan(span, 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (clickListener != null) {
            if (view != null && view.getMovementMethod() == null) {
                view.setMovementMethod(LinkMovementMethod.getInstance());
            }
            ssb.setSpan(clickListener, 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return SpannableString.valueOf(ssb);
    }


    /**
     * Single-attribute form that keeps newlines, adds no click span and applies tag styles; a null
     * attribute gives an empty string.
     */
    public static SpannableString toSpannableFromAttribute(Context context, TextAttributeVO vo) {
        return toSpannableString(context, Collections.singletonList(vo), false, null, null);
    }

    /**
     * Same as toSpannableFromAttribute, except that ignoreNewLine controls newline stripping.
     */
    public static SpannableString toSpannableWithFlag(Context context, TextAttributeVO vo, boolean ignoreNewLine) {
        return toSpannableString(context, Collections.singletonList(vo), ignoreNewLine, null, null);
    }

    /**
     * Nothing is applied when the context is null or the tag style or text is empty. The attribute
     * itself must be non-null. The tag style must match a Tag.Style constant name exactly, and the
     * span is drawn over the run using the run's own text, colors, optional left image and bold
     * flag.
     */
    public static void applyTagStyle(Context context, SpannableStringBuilder spannable, TextAttributeVO attribute, int startIndex, int endIndex) {
        if (context == null|| StringUtil.isEmpty(attribute.getTagStyle()) || StringUtil.isEmpty(attribute.getText())) {
            return;
        }
        Tag.Style realStyle = null;

        try {
            // valueOf throws for an unknown name. The catch leaves realStyle null, so the method
            // returns without adding a span.
            realStyle = Tag.Style.valueOf(attribute.getTagStyle());
        } catch (Exception e) {
            // unknown tag style: no tag span is applied
        }

        if (realStyle == null) {
            return;
        }

        RdsTagSpan span = new RdsTagSpan(context, realStyle, attribute.getText());
        span.setBackgroundColor(attribute.getBackgroundColor());
        span.setBorderColor(attribute.getBorderColor());
        span.setAttribute(attribute);

        // 왼쪽 이미지 추가
        if (attribute.getLeftImage() != null) {
            span.setLeftImage(attribute.getLeftImage());
        }

        if (attribute.isBold()) {
            span.setBold();
        }

        spannable.setSpan(span, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * The ARGB int becomes unpadded lowercase hex, so Color.RED (0xFFFF0000) becomes "#ffff0000"
     * and is parsed back as AARRGGBB.
     */
    public static SpannableString createColorSpannable(Context context, String text, int color, boolean isBold) {
        return createTextSpannable(context, text, "#" + Integer.toHexString(color), isBold);
    }

    public static SpannableString createTextSpannable(Context context, String text, String color, boolean isBold) {
        return toSpannableFromAttribute(context, createAttribute(text, color, isBold));
    }

    public static SpannableString createSizedTextSpannable(Context context, String text, String color, boolean isBold, int textSize) {
        return toSpannableFromAttribute(context, createFullAttribute(text, color, isBold, textSize, false));
    }

    public static SpannableString buildSpannableList(Context context, List<TextAttributeVO> vs) {
        return toSpannableString(context, vs, false, null, null);
    }

    /**
     * The order is left image, space, the list runs, space, right image. A missing image also
     * drops its space. With no images and an empty list, the result is an empty string rather than
     * null.
     */
    public static SpannableString buildWithDrawables(Context context, List<TextAttributeVO> vs,
                                                     Drawable leftImage,
                                                     Drawable rightImage) {
        SpannedUtil.SpannableBuilder builder = new SpannedUtil.SpannableBuilder(context);

        if(leftImage != null) {
            builder.appendImage(leftImage)
                    .appendSpace();
        }

        if (CollectionUtil.isNotEmpty(vs)){
            builder.appendList(vs);
        }
        if(rightImage != null) {
            builder.appendSpace()
                    .appendImage(rightImage);
        }

        return builder.build();
    }

    /**
     * The listener is shared by every run flagged clickable, so the rule on reused span objects in
     * buildSpannableText applies.
     */
    public static SpannableString buildClickableList(Context context, List<TextAttributeVO> vs, ClickableSpan listener) {
        return toSpannableString(context, vs, false, listener, null);
    }

    /**
     * Separate loop with different rules from buildSpannableText. Entries must be non-null, the
     * color is not trimmed, the size ignores view types, and a StyleSpan is always set (NORMAL
     * when not bold). No italic, underline, alignment or tag spans are added. isTextHighlight
     * decides whether newlines are stripped, and each run with an app-scheme help URL gets its own
     * ClickableSpan.
     */
    public static SpannableString buildClickableSpannable(Context context, final ClickableSpanListener2 clickListener, List<TextAttributeVO> vs, boolean isTextHighlight) {
        if (CollectionUtil.isEmpty(vs)) {
            return null;
        }

        int startPos;
        SpannableStringBuilder builder = new SpannableStringBuilder("");
        startPos = builder.length();
        for (final TextAttributeVO vo : vs) {
            int color = Color.BLACK;
            if (StringUtil.isNotEmpty(vo.getColor())) {
                color = WidgetUtil.parseColorOrDefault(vo.getColor(), Color.BLACK);
            }

            String text = vo.getText();
            if (text == null || "".equals(text)) {
                continue;
            }

            if (isTextHighlight) {
                text = text.replace("\n", "");
            }

            boolean isBold = vo.isBold();
            boolean isBorder = vo.isBorder();
            int size = vo.getSize();

            final int endPos = startPos + text.length();

            builder.append(text);

            builder.setSpan(new ForegroundColorSpan(color), startPos, endPos, Spanned.SPAN_INTERMEDIATE);

            if (size > 0) {
                if (!FontScaleInfoProvider.Companion.isFontScaleEnabled(context) && TextAttributeVOExtKt.shouldUseDip(vo)) {
                    size = Dp.toPx(size,context);
                } else {
                    size = Sp.toPx(size,context);
                }
                builder.setSpan(new AbsoluteSizeSpan(size), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (isBold) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                builder.setSpan(new StyleSpan(Typeface.NORMAL), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (vo.isStrikethrough()) {
                builder.setSpan(new StrikethroughSpan(), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (isBorder) {
                builder.setSpan(new BorderSpan(size, color, isBold, vo.isStrikethrough()), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Only help URLs that SchemeUtil recognises as app-scheme URLs become clickable; other
            // runs stay plain.
            if (StringUtil.isNotEmpty(vo.getHelpUrl()) && SchemeUtil.isAppSchemeUrl(vo.getHelpUrl())) {
                if (null != clickListener) {
                    // Called while the text is being built, once for each clickable run, before
                    // any click happens.
                    clickListener.showClickableSpan(vo);
                }

                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Overridden without calling super, so the link color is not applied and
                        // the ForegroundColorSpan color stays. The underline follows the
                        // attribute's own flag.
                        if (null != ds) {
                            ds.setUnderlineText(vo.isUnderline());
                        }
                    }

                    @Override
                    public void onClick(View v) {
                        // Redraws the clicked view, then passes the run's attribute to the
                        // listener.
                        v.invalidate();
                        if (null != clickListener) {
                            clickListener.clickClickableSpan(vo);
                        }
                    }
                }, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            startPos = endPos;

        }
        return SpannableString.valueOf(builder);
    }

}
