/*
 * Turns ordered lists of TextAttributeVO segments into styled Android text and puts that text on
 * TextViews. The builder methods append each segment's text to one SpannableStringBuilder and tag
 * the range [start, end) with spans for color, background, size, style, strikethrough, underline,
 * border, padding, font weight, tag style and links, then move start to end for the next segment.
 * The last parsed color carries over into later segments that set none. The public setters go
 * through setSpannableTextFull or setTextWithVisibility: when the built text is non-empty they
 * show the view, and otherwise they apply a visibility the caller picks. Other helpers frame text
 * with icons, add left images that load later, and read digits out of strings.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util;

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
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.commonui.widget.CenteredImageSpan;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.BorderSpan;
import com.telvilia.mobile.commonui.widget.spannable.BorderStyleSpan;
import com.telvilia.mobile.commonui.widget.spannable.ClickableSpanListener;
import com.telvilia.mobile.commonui.widget.spannable.PaddingSpan;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.duplo.ModuleLazy;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringExtentionsKt;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.foundation.util.view.Sp;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SdpTextUtil {
    private static final ModuleLazy resourceWrapperLazy = new ModuleLazy<>(CommonModule.RESOURCE_WRAPPER);
    /**
     * Used as the override color for every segment when the keepLineBreakChar or
     * isAutoColorSetEnable flag is true and the caller gives no color. The field is static and not
     * final, so assigning it changes the result of all later calls.
     */
    private static String defaultColor = "#aab5c0";

    public static void setTextAttributes(final TextView textView, List<TextAttributeVO> textAttributes, final boolean isUserBold) {
        // isUserBold is passed in the keepLineBreakChar slot, so true paints every segment in
        // defaultColor and false keeps each segment's own color.
        setSpannableText(textView, textAttributes, null, isUserBold, false);
    }

    public static void setTextSimple(TextView textView,
                                     List<TextAttributeVO> textAttributes,
                                     final boolean keepLineBreakChar) {
        // Goes through setTextWithVisibility, so segment sizes are converted as dp rather than sp,
        // and the view is set to GONE when nothing is built.
        setTextWithVisibility(textView, textAttributes, null, keepLineBreakChar, false, View.GONE);
    }

    public static void setPlainText(TextView textView, List<TextAttributeVO> textAttributes) {
        // Both flags are false, so each segment keeps its own color, empty segments are dropped,
        // and links get no listener.
        setSpannableText(textView, textAttributes, null, false, false);
    }

    public static void setSpannableText(TextView view, List<TextAttributeVO> spanInfos,
                                        final ClickableSpanListener listener, final boolean keepLineBreakChar, final boolean containsEmptyItem) {
        setSpannableTextFull(view, spanInfos, listener, keepLineBreakChar, containsEmptyItem, View.GONE, null);
    }

    public static void setSpannableTextFull(TextView view, List<TextAttributeVO> spanInfos,
                                            final ClickableSpanListener listener, final boolean keepLineBreakChar, final boolean containsEmptyItem,
                                            final int visibility, final String color) {
        // A null view is ignored without building anything.
        if (view == null) {
            return;
        }
        // For a null or empty list, the old text is cleared before the fallback visibility is
        // applied.
        if (CollectionUtil.isEmpty(spanInfos)) {
            view.setText("");
            view.setVisibility(visibility);
            return;
        }
        final SpannableString spannableString;
        // keepLineBreakChar only decides whether a single color overrides all segments: true
        // passes color, or defaultColor when color is empty, and false passes null so each
        // segment's own color is used.
        if (!StringExtentionsKt.isNullOrEmpty(color)) {
            spannableString = SdpTextUtil.buildTextViewSpannable(view, spanInfos, listener, keepLineBreakChar ? color : null, containsEmptyItem, false);
        } else {
            spannableString = SdpTextUtil.buildTextViewSpannable(view, spanInfos, listener, keepLineBreakChar ? defaultColor : null, containsEmptyItem, false);
        }
        // If every segment was skipped, the view gets the fallback visibility but its previous
        // text is not replaced.
        if (spannableString.length() > 0) {
            view.setText(spannableString);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(visibility);
        }
    }

    public static void setTextWithColor(TextView view, List<TextAttributeVO> spanInfos, boolean isAutoColorSetEnable, String color) {
        // With isAutoColorSetEnable false, color is never used, because setSpannableTextFull only
        // forwards it when that flag is true.
        setSpannableTextFull(view, spanInfos, null, isAutoColorSetEnable, false, View.GONE, color);
    }

    public static void setTextWithFallbackVisibility(TextView view, List<TextAttributeVO> spanInfos, int visibility) {
        // Each segment keeps its own color, and visibility is applied only when the list or the
        // built text is empty.
        setSpannableTextFull(view, spanInfos, null, false, false, visibility, null);
    }

    /**
     * Works like setSpannableTextFull, but it always builds with isDrawablePxWise true, so sizes
     * go through Dp.toPixels. It also has no custom override color, only defaultColor.
     */
    public static void setTextWithVisibility(TextView view, List<TextAttributeVO> spanInfos,
                                             final ClickableSpanListener listener, final boolean keepLineBreakChar, final boolean containsEmptyItem,
                                             final int visibility) {
        if (view == null) {
            return;
        }
        if (CollectionUtil.isEmpty(spanInfos)) {
            view.setText("");
            view.setVisibility(visibility);
            return;
        }
        final SpannableString spannableString = SdpTextUtil.buildTextViewSpannable(view, spanInfos, listener, keepLineBreakChar ? defaultColor : null, containsEmptyItem, true);
        if (spannableString.length() > 0) {
            view.setText(spannableString);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(visibility);
        }
    }

    /**
     * Builds the text through SpannedUtil instead of this class's builders. It hides the view only
     * for an empty list and never sets it back to VISIBLE.
     */
    public static void setTextWithPadding(TextView view, List<TextAttributeVO> spanInfos, float innerBorderRadius) {
        if (view == null) {
            return;
        }
        if (CollectionUtil.isEmpty(spanInfos)) {
            view.setText("");
            view.setVisibility(View.GONE);
            return;
        }

        SpannableString spannableString = SpannedUtil.buildSpannableList(view.getContext(), spanInfos);

        // Centered highlights are drawn only when at least one segment has a background color,
        // using 6dp horizontal and 1dp vertical spacing. The same values serve as both padding and
        // margin.
        if (SpannedUtil.hasBackgroundColor(spanInfos)) {
            int DEFAULT_SPACE_HORIZONTAL = 6;
            int DEFAULT_SPACE_VERTICAL = 1;
            int paddingHorizontal = Dp.convertToPixels(view.getContext(), DEFAULT_SPACE_HORIZONTAL);
            int paddingVertical = Dp.convertToPixels(view.getContext(), DEFAULT_SPACE_VERTICAL);
            int marginHorizontal = paddingHorizontal;
            int marginVertical = paddingVertical;

            // Adds the vertical spacing to the view's existing top and bottom padding. Each call
            // adds it again, so repeated calls on the same view keep growing the padding.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + paddingVertical, view.getPaddingRight(), view.getPaddingBottom() + paddingVertical);
            spannableString = SpannedUtil.applyCenterVerticalHighlights(spannableString, spanInfos,
                    paddingHorizontal, paddingVertical,
                    marginHorizontal, marginVertical,
                    0, 0, innerBorderRadius);

        }

        view.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    /**
     * Appends a seven-character placeholder covered by a LazyImageSpan when the segment has a left
     * image with a non-empty URL, and returns how many characters it added. For example, with
     * start 0 the span covers 0..7 and 7 is returned, so the caller's start moves to 7. It returns
     * 0 when there is no image.
     */
    private static int appendLeftImage(final TextView view, final SpannableStringBuilder spanBuilder, final TextAttributeVO vo, final int start) {
        final ImageVO imageInfo = vo.getLeftImage();
        int marginRight = 0;
        int txtLen = 0;

        if (imageInfo == null || TextUtils.isEmpty(imageInfo.getUrl())) {
            return txtLen;
        }

        final String imageUrl = imageInfo.getUrl();
        MarginVO imageMargin = imageInfo.getImageMargin();
        int marginLeft = 0;

        if (imageMargin != null) {
            // A missing margin object or a null side counts as 0.
            marginLeft = imageMargin.getLeft() == null ? 0 : imageMargin.getLeft();
            marginRight = imageMargin.getRight() == null ? 0 : imageMargin.getRight();
        }
        final String img = "[IMAGE]";
        spanBuilder.append(img);
        txtLen = img.length();
        // The redraw callback holds the view only through a WeakReference, so a pending image load
        // does not keep the TextView reachable.
        final WeakReference<TextView> weakView = new WeakReference<>(view);
        LazyDrawable lazyDrawable = new LazyDrawable(imageUrl,
                Dp.viewToPixels(view, imageInfo.getWidth()), Dp.viewToPixels(view, imageInfo.getHeight()),
                imageInfo.getTintColor(), () -> SdpTextUtil.invalidateView(weakView));
        LazyImageSpan imageSpan = new LazyImageSpan(lazyDrawable, Dp.viewToPixels(view, marginLeft),
                Dp.viewToPixels(view, marginRight));
        spanBuilder.setSpan(new WeakReference<>(imageSpan).get(),
                start, start + txtLen, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return txtLen;
    }

    /**
     * Removes every non-digit character and parses what is left. For example, "12,900" becomes
     * "12900", which gives 12900. It returns 0 for null or empty input, for input with no digits,
     * and for digit runs too long for a long, where the NumberFormatException is logged.
     */
    public static long parseDigitsToLong(String numText) {
        if (StringUtil.isEmpty(numText)) {
            return 0;
        } else {
            numText = numText.replaceAll("[^0-9]", "");
            if (StringUtil.isNotEmpty(numText)) {
                try {
                    return Long.parseLong(numText);
                } catch (NumberFormatException e) {
                    L.log(e.getMessage());
                }
            }
        }
        return 0;
    }

    /**
     * Called when a lazy image is ready. postInvalidate can be called off the UI thread, and
     * nothing happens if the view has already been collected.
     */
    private static void invalidateView(final WeakReference<TextView> viewWeakReference) {
        TextView view = viewWeakReference.get();
        if (view != null) {
            view.postInvalidate();
        }
    }


    /**
     * Wraps the drawable in a CenteredImageSpan over a single space, so the image takes the place
     * of one character.
     */
    private static SpannableString drawableToSpannable(final Drawable drawable) {
        CenteredImageSpan centeredImageSpan = new CenteredImageSpan(drawable);
        final SpannableStringBuilder ssb = new SpannableStringBuilder(" ");
        ssb.setSpan(centeredImageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return SpannableString.valueOf(ssb);
    }


    // 왼쪽 / 오른쪽 아이콘 으로 SpannableString 빌드
    public static SpannableString buildWithIcons(final Context context, final List<TextAttributeVO> titles, final Drawable leftDrawable, final Drawable rightDrawable) {
        // The order is left icon, a forced space, the title segments, a forced space, then the
        // right icon. Each space is added only when its icon is present.
        final SpannableStringBuilder ssb = new SpannableStringBuilder();

        if (leftDrawable != null) {
            // 아이콘(Image)
            ssb.append(SdpTextUtil.drawableToSpannable(leftDrawable));
            // 아이콘과 텍스트 분리 "강제" whiteSpace(Image and Text separation)
            ssb.append(SpannedUtil.createTextSpannable(context, " ", "", false));
        }

        if (CollectionUtil.isNotEmpty(titles)) {
            ssb.append(SpannedUtil.buildSpannableList(context, titles));
        }

        if (rightDrawable != null) {
            // 텍스트와 아이콘분리 "강제" whiteSpace(Text and Image separation)
            ssb.append(SpannedUtil.createTextSpannable(context, " ", "", false));
            // 아이콘(Image)
            ssb.append(SdpTextUtil.drawableToSpannable(rightDrawable));
        }

        return SpannableString.valueOf(ssb);
    }


    /**
     * LazyImageSpan 지원
     */
    public static SpannableString buildSpannableForView(final TextView textView, final List<TextAttributeVO> spanInfos) {
        // Unlike the other builders, this one adds left images and always scales sizes as sp. It
        // has no override color, no underline span and no link listener.
        final SpannableStringBuilder ssb = new SpannableStringBuilder("");
        if (CollectionUtil.isEmpty(spanInfos)) {
            return SpannableString.valueOf(ssb);
        }
        int start = ssb.length();
        int end;
        //Start Color
        int colorResult = Color.BLACK;
        for (final TextAttributeVO vo : spanInfos) {
            if (vo == null) {
                continue;
            }
            // The image is placed before the segment's text, and start moves past it even when the
            // text turns out to be empty and the segment is skipped.
            start += appendLeftImage(textView, ssb, vo, start);

            String text = vo.getText();
            if (TextUtils.isEmpty(text)) {
                continue;
            }

            if (StringUtil.isNotEmpty(vo.getColor())) {
                colorResult = WidgetUtil.parseColorSafely(vo.getColor(), colorResult, "SdpTextUtil color error");
            }
            boolean isBold = vo.isBold();
            boolean isBorder = vo.isBorder();
            boolean hasPadding = vo.getPaddingLeft() > 0 || vo.getPaddingTop() > 0
                    || vo.getPaddingRight() > 0 || vo.getPaddingBottom() > 0;
            end = start + text.length();
            ssb.append(text);
            // The end index is worked out from the length before appending, so every span covers
            // exactly this segment's characters.
            ssb.setSpan(new ForegroundColorSpan(colorResult), start, end, Spannable.SPAN_INTERMEDIATE);

            applyBackgroundColor(ssb, vo, start, end);

            int textSize = vo.getSize();

            if (textSize > 0) {
                textSize = Sp.toSpPixels(textSize, textView.getContext());
                ssb.setSpan(new AbsoluteSizeSpan(textSize), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            applyStyle(ssb, vo, start, end);
            applyStrikethrough(ssb, vo, start, end);

            if (isBorder) {
                // textSize is the converted pixel size, or the raw value when the segment set no
                // positive size.
                ssb.setSpan(new BorderSpan(textSize, colorResult, isBold, vo.isStrikethrough()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            applyBorderStyleForView(textView, ssb, vo, start, end);
            applyClickableLinkForView(textView, null, ssb, vo, start, end);
            // Padding is drawn only if at least one side is positive. Each side goes through
            // WidgetUtil.pxToDp before being passed to PaddingSpan.
            if (hasPadding) {
                ssb.setSpan(new PaddingSpan(colorResult,
                                WidgetUtil.pxToDp(vo.getPaddingLeft()),
                                WidgetUtil.pxToDp(vo.getPaddingTop()),
                                WidgetUtil.pxToDp(vo.getPaddingRight()),
                                WidgetUtil.pxToDp(vo.getPaddingBottom())),
                        start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            SpannedUtil.applyFontWeight(ssb, vo.getFontWeight(), start, end);
            SpannedUtil.applyTagStyle(textView.getContext(), ssb, vo, start, end);
            // Moving start to end keeps the next segment's spans from overlapping this one.
            start = end;
        }
        return SpannableString.valueOf(ssb);
    }

    /**
     * LazyImageSpan 지원하지 않음, 텍스트 drawable만 지원
     */
    public static SpannableString buildSpannable(final Context context, final List<TextAttributeVO> spanInfos) {
        // No link listener and no override color, so each segment keeps its own color.
        return buildSpannableWithListener(context, spanInfos, null, null);
    }

    /**
     * LazyImageSpan 지원하지 않음
     */
    public static SpannableString buildSpannableWithListener(final Context context, final List<TextAttributeVO> spanInfos, final ClickableSpanListener clickableSpanListener, final String finalColor) {
        // A non-empty finalColor replaces every segment's color. Empty segments are skipped unless
        // they are marked as an expected line break.
        return SdpTextUtil.buildSpannableText(context, spanInfos, clickableSpanListener, finalColor, false, false);
    }

    /**
     * Takes a Context instead of a view, so left images and the movement method for links are not
     * handled. Sizes are converted as dp when isDrawablePxWise is true and as sp otherwise.
     */
    private static SpannableString buildSpannableText(final Context context, final List<TextAttributeVO> textAttributeVOs, final ClickableSpanListener clickableSpanListener, final String finalColor, boolean containsEmptyItem, boolean isDrawablePxWise) {
        final SpannableStringBuilder ssb = new SpannableStringBuilder("");
        if (CollectionUtil.isEmpty(textAttributeVOs)) {
            return SpannableString.valueOf(ssb);
        }
        int start = ssb.length();
        int end;
        //Start Color
        int colorResult = Color.BLACK;
        for (final TextAttributeVO vo : textAttributeVOs) {
            if (vo == null) {
                continue;
            }

            String text = vo.getText();
            // Null text is always skipped. Empty text is kept only when containsEmptyItem is true
            // or the segment is an expected line break.
            if (text == null || !(containsEmptyItem || !"".equals(text) || vo.isExpectedLineBreak())) {
                continue;
            }

            // When empty items are allowed, a line-break segment becomes a single newline whatever
            // its text was.
            if (containsEmptyItem && vo.isExpectedLineBreak()) {
                text = "\n";
            }

            // A non-empty finalColor wins over the segment's color. If it fails to parse, the
            // previous colorResult is passed as the fallback.
            if (StringUtil.isNotEmpty(finalColor)) {
                colorResult = WidgetUtil.parseColorSafely(finalColor, colorResult, "SdpTextUtil color error");
            } else if (StringUtil.isNotEmpty(vo.getColor())) {
                colorResult = WidgetUtil.parseColorSafely(vo.getColor(), colorResult, "SdpTextUtil color error");
            }
            boolean isBold = vo.isBold();
            boolean isBorder = vo.isBorder();
            boolean hasPadding = vo.getPaddingLeft() > 0 || vo.getPaddingTop() > 0
                    || vo.getPaddingRight() > 0 || vo.getPaddingBottom() > 0;
            end = start + text.length();
            ssb.append(text);
            ssb.setSpan(new ForegroundColorSpan(colorResult), start, end, Spannable.SPAN_INTERMEDIATE);

            applyBackgroundColor(ssb, vo, start, end);

            int textSize = vo.getSize();

            if (textSize > 0) {
                if (isDrawablePxWise) {
                    textSize = Dp.toPixels(textSize, context);
                } else {
                    textSize = Sp.toSpPixels(textSize, context);
                }
                ssb.setSpan(new AbsoluteSizeSpan(textSize), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            applyStyle(ssb, vo, start, end);
            applyStrikethrough(ssb, vo, start, end);
            applyUnderline(ssb, vo, start, end);

            if (isBorder) {
                ssb.setSpan(new BorderSpan(textSize, colorResult, isBold, vo.isStrikethrough()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            applyBorderStyle(context, ssb, vo, start, end);
            applyClickableLink(clickableSpanListener, ssb, vo, start, end);
            if (hasPadding) {
                ssb.setSpan(new PaddingSpan(colorResult,
                                WidgetUtil.pxToDp(vo.getPaddingLeft()),
                                WidgetUtil.pxToDp(vo.getPaddingTop()),
                                WidgetUtil.pxToDp(vo.getPaddingRight()),
                                WidgetUtil.pxToDp(vo.getPaddingBottom())),
                        start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            SpannedUtil.applyFontWeight(ssb, vo.getFontWeight(), start, end);
            SpannedUtil.applyTagStyle(context, ssb, vo, start, end);
            start = end;
        }
        return SpannableString.valueOf(ssb);
    }

    /**
     * The same steps as buildSpannableText, but it reads its Context from the TextView and
     * installs LinkMovementMethod for links. Sizes go through Dp.toPixels when isDrawablePxWise is
     * true or when the segment itself is marked dip, and through Sp.toSpPixels otherwise.
     */
    private static SpannableString buildTextViewSpannable(final TextView textView, final List<TextAttributeVO> spanInfos, final ClickableSpanListener clickableSpanListener, final String finalColor, boolean containsEmptyItem, boolean isDrawablePxWise) {
        final SpannableStringBuilder ssb = new SpannableStringBuilder("");
        if (CollectionUtil.isEmpty(spanInfos)) {
            return SpannableString.valueOf(ssb);
        }
        int start = ssb.length();
        int end;
        //Start Color
        int colorResult = Color.BLACK;
        for (final TextAttributeVO vo : spanInfos) {
            if (vo == null) {
                continue;
            }

            String text = vo.getText();
            if (text == null || !(containsEmptyItem || !"".equals(text) || vo.isExpectedLineBreak())) {
                continue;
            }

            if (containsEmptyItem && vo.isExpectedLineBreak()) {
                text = "\n";
            }

            if (StringUtil.isNotEmpty(finalColor)) {
                colorResult = WidgetUtil.parseColorSafely(finalColor, colorResult, "SdpTextUtil color error");
            } else if (StringUtil.isNotEmpty(vo.getColor())) {
                colorResult = WidgetUtil.parseColorSafely(vo.getColor(), colorResult, "SdpTextUtil color error");
            }
            boolean isBold = vo.isBold();
            boolean isBorder = vo.isBorder();
            boolean hasPadding = vo.getPaddingLeft() > 0 || vo.getPaddingTop() > 0
                    || vo.getPaddingRight() > 0 || vo.getPaddingBottom() > 0;
            end = start + text.length();
            ssb.append(text);
            ssb.setSpan(new ForegroundColorSpan(colorResult), start, end, Spannable.SPAN_INTERMEDIATE);

            applyBackgroundColor(ssb, vo, start, end);

            int textSize = vo.getSize();

            if (textSize > 0) {
                // For example, size 12 with isDrawablePxWise false and isDip false is scaled as
                // sp, while the same size with either flag true is scaled as dp.
                if (!isDrawablePxWise && !vo.isDip()) {
                    textSize = Sp.toSpPixels(textSize, textView.getContext());
                } else {
                    textSize = Dp.toPixels(textSize, textView.getContext());
                }
                ssb.setSpan(new AbsoluteSizeSpan(textSize), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            applyStyle(ssb, vo, start, end);
            applyStrikethrough(ssb, vo, start, end);
            applyUnderline(ssb, vo, start, end);

            if (isBorder) {
                ssb.setSpan(new BorderSpan(textSize, colorResult, isBold, vo.isStrikethrough()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            applyBorderStyleForView(textView, ssb, vo, start, end);
            // The listener is passed on here, so a help link both notifies it while building and
            // forwards clicks to it.
            applyClickableLinkForView(textView, clickableSpanListener, ssb, vo, start, end);
            if (hasPadding) {
                ssb.setSpan(new PaddingSpan(colorResult,
                                WidgetUtil.pxToDp(vo.getPaddingLeft()),
                                WidgetUtil.pxToDp(vo.getPaddingTop()),
                                WidgetUtil.pxToDp(vo.getPaddingRight()),
                                WidgetUtil.pxToDp(vo.getPaddingBottom())),
                        start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            SpannedUtil.applyFontWeight(ssb, vo.getFontWeight(), start, end);
            SpannedUtil.applyTagStyle(textView.getContext(), ssb, vo, start, end);
            start = end;
        }
        return SpannableString.valueOf(ssb);
    }

    /**
     * Returns a new list of copies made by copyTextVO with bold switched off, so the input objects
     * are left unchanged. Null entries are dropped, and the list itself must not be null because
     * the loop iterates over it directly.
     */
    public static List<TextAttributeVO> copyWithoutBold(final List<TextAttributeVO> attributeVOElements) {

        final List<TextAttributeVO> copied = new ArrayList<>();

        for (TextAttributeVO attributeVO : attributeVOElements) {
            if (attributeVO == null) {
                continue;
            }
            TextAttributeVO clone = attributeVO.copyTextVO();
            clone.setBold(false);
            copied.add(clone);
        }

        return copied;

    }

    /**
     * Sets a bit only when the condition holds. For example, bits 0 with Typeface.BOLD (1) and
     * true gives 1, and false leaves 0.
     */
    private static int orIfSet(final int bits, final int flag, final boolean condition) {
        return (condition) ? (bits | flag) : bits;
    }

    /**
     * Bold and italic are combined into one StyleSpan. Both set gives 1|2 = 3, which is
     * Typeface.BOLD_ITALIC, and a segment with neither gets no span.
     */
    private static void applyStyle(SpannableStringBuilder ssb, TextAttributeVO vo, int start, int end) {
        int style = 0;

        style = orIfSet(style, Typeface.BOLD, vo.isBold());
        style = orIfSet(style, Typeface.ITALIC, vo.isItalic());

        if (style != 0) {
            ssb.setSpan(new StyleSpan(style), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static void applyBackgroundColor(SpannableStringBuilder ssb, TextAttributeVO vo, int start, int end) {
        //Apply background color
        String bgColor = vo.getBackgroundColor();
        if (StringUtil.isNotEmpty(bgColor)) {
            // A background color that does not parse falls back to white, not to no background.
            final int bgColorResult = WidgetUtil.parseColorSafely(bgColor, Color.WHITE, "SdpTextUtil backgroundColor error");
            ssb.setSpan(new BackgroundColorSpan(bgColorResult), start, end, Spannable.SPAN_INTERMEDIATE);
        }
    }

    private static void applyStrikethrough(SpannableStringBuilder ssb, TextAttributeVO vo, int start, int end) {
        if (vo.isStrikethrough()) {
            ssb.setSpan(new StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static void applyUnderline(SpannableStringBuilder ssb, TextAttributeVO vo, int start, int end) {
        if (vo.isUnderline()) {
            ssb.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * The border is drawn with the segment's raw color string, not the resolved colorResult, so a
     * finalColor override does not reach the border span.
     */
    private static void applyBorderStyle(final Context context,
                                         final SpannableStringBuilder ssb,
                                         final TextAttributeVO vo,
                                         final int start,
                                         final int end) {
        final TextAttributeVO.BorderStyleVO borderStyle = vo.getBorderStyle();
        if (borderStyle != null) {
            ssb.setSpan(new BorderStyleSpan(context,
                            borderStyle.getColor(),
                            borderStyle.getWidth(),
                            borderStyle.getRadius(),
                            borderStyle.getPaddingHorizontal(),
                            borderStyle.getPaddingVertical(),
                            vo.getColor(),
                            borderStyle.isFill(),
                            borderStyle.getMarginOffset(),
                            borderStyle.getPaddingOffset()),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static void applyBorderStyleForView(final View textView,
                                                final SpannableStringBuilder ssb,
                                                final TextAttributeVO vo,
                                                final int start,
                                                final int end) {
        final TextAttributeVO.BorderStyleVO borderStyle = vo.getBorderStyle();

        if (borderStyle != null) {
            // A null view passes a null Context to BorderStyleSpan.
            ssb.setSpan(new BorderStyleSpan((textView != null) ? (textView.getContext()) : (null),
                            borderStyle.getColor(),
                            borderStyle.getWidth(),
                            borderStyle.getRadius(),
                            borderStyle.getPaddingHorizontal(),
                            borderStyle.getPaddingVertical(),
                            vo.getColor(),
                            borderStyle.isFill(),
                            borderStyle.getMarginOffset(),
                            borderStyle.getPaddingOffset()),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Adds a ClickableSpan only when the help URL passes SchemeUtil's scheme check. With a
     * listener, it installs LinkMovementMethod if the view has none, because a ClickableSpan gets
     * no taps without it, and it reports the link once during the build.
     */
    private static void applyClickableLinkForView(final TextView viewItem,
                                                  final ClickableSpanListener clickableSpanListener,
                                                  SpannableStringBuilder ssb,
                                                  final TextAttributeVO vo,
                                                  int start, int end) {
        if (SchemeUtil.isCoupangSchemeUrl(vo.getHelpUrl())) {
            if (clickableSpanListener != null) {
                if (viewItem != null && viewItem.getMovementMethod() == null) {
                    viewItem.setMovementMethod(LinkMovementMethod.getInstance());
                }
                clickableSpanListener.showClickableSpan(vo.getHelpUrl());
            }
            ssb.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                // Overriding without calling super skips ClickableSpan's default
                                // link color and forced underline, so the segment keeps its
                                // ForegroundColorSpan color and is underlined only if vo asks for
                                // it.
                                if (!(ds == null)) {
                                    ds.setUnderlineText(vo.isUnderline());
                                }
                            }

                            @Override
                            public void onClick(View widget) {
                                // Without a listener the span is still attached, but tapping it
                                // does nothing.
                                if (clickableSpanListener != null) {
                                    clickableSpanListener.clickClickableSpan(vo.getHelpUrl());
                                }
                            }
                        }, start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

    }

    /**
     * Same as applyClickableLinkForView, but with no view it cannot install LinkMovementMethod.
     * The caller has to set one on the TextView that shows this text before taps can reach the
     * span.
     */
    private static void applyClickableLink(final ClickableSpanListener clickableSpanListener,
                                           SpannableStringBuilder ssb,
                                           final TextAttributeVO vo,
                                           int start, int end) {
        if (SchemeUtil.isCoupangSchemeUrl(vo.getHelpUrl())) {
            if (clickableSpanListener != null) {
                clickableSpanListener.showClickableSpan(vo.getHelpUrl());
            }
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    if (!(ds == null)) {
                        ds.setUnderlineText(vo.isUnderline());
                    }
                }

                @Override
                public void onClick(View widget) {
                    if (clickableSpanListener != null) {
                        clickableSpanListener.clickClickableSpan(vo.getHelpUrl());
                    }
                }
            }, start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
