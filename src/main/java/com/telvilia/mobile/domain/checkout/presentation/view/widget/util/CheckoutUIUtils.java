/*
 * Static helpers for checkout screens that turn lists of styled text attributes into Android spans
 * and bind them to text fields, load remote images into image views with sizing, dimming and
 * tinting, and build layered rounded drawables for backgrounds and pressed and unpressed button
 * states. Text flows from an attribute list through buildStyledText into applyTextAttributes,
 * which decides visibility and alpha before setting the text. Image helpers hide the view on an
 * empty URL, resize it when both dimensions are positive, set alpha, then issue an ImageLoader
 * request and show the view. Drawables come from private layer factories and are set through
 * applyBackground or returned to the caller. No mutable state is shared, so the helpers can be
 * called in any order.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.IBinder;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BulletSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.BorderSpan;
import com.telvilia.mobile.commonui.widget.spannable.ClickableSpanListener2;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.dto.CheckoutImageInfo;
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.foundation.util.view.Sp;
import com.telvilia.mobile.image.loader.ImageDownLoadListener;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CheckoutUIUtils {

    /**
     * Removes the vertical-centering rule only when both arguments exist and the info says the
     * image is not centered vertically. A null view, a null info or isCenterVertical true leaves
     * the layout untouched. The cast assumes the view's parent is a RelativeLayout, and the params
     * are set again so the removed rule takes part in the next layout pass.
     */
    public static void removeCenterVerticalRule(final View view, final CheckoutImageInfo imageInfo) {
        if (view == null || imageInfo == null || imageInfo.isCenterVertical) return;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.removeRule(RelativeLayout.CENTER_VERTICAL);
        view.setLayoutParams(params);
    }

    public static final String ERROR_BADGE = "error";
    public static final String INFO_BADGE = "info";

    /**
     * Builds a rounded two-layer background and sets it on the view. An invalid fill color falls
     * back to #cccccc. A valid border color selects the inset variant: the fill color is the outer
     * layer and the border color is the inner layer, shrunk by the padding rect. Otherwise the
     * fill sits behind a white-to-#ecebf0 gradient inset 1dp on each side. Both size arguments
     * pass through WidgetUtil.pxToDp before use.
     */
    public static void setBackgroundStyle(View targetView, String borderColor, String color, @NonNull Rect padding, int cornerRadius, int borderThickness) {
        cornerRadius = WidgetUtil.pxToDp(cornerRadius);
        borderThickness = WidgetUtil.pxToDp(borderThickness);
        // RoundRectShape reads eight values as x/y pairs clockwise from the top-left corner. The
        // first four values set the two top corners from the corner radius, and the last four set
        // the two bottom corners from the border thickness.
        float[] radius = {cornerRadius, cornerRadius, cornerRadius, cornerRadius, borderThickness, borderThickness, borderThickness, borderThickness};
        if (!CheckoutUtils.isValidColor(color)) {
            color = "#cccccc";
        }
        Drawable finalDrawable;
        if(CheckoutUtils.isValidColor(borderColor)) {
            finalDrawable = createInsetDrawable(color, borderColor, padding, radius);
        } else {
            finalDrawable = createLayeredDrawable(color, "#ffffff", "#ecebf0", radius);
        }

        applyBackground(targetView, finalDrawable);
    }

    /**
     * Stacks a solid rounded rectangle under a top-to-bottom linear gradient. Because the gradient
     * layer is inset 1dp on every side, the solid color shows only as a 1dp frame around it. Array
     * order is drawing order, so swapping the two layers would cover the frame completely.
     */
    private static Drawable createLayeredDrawable(String bigRectColor, String smallRectColor, String gradientStartColor, float[] radius) {
        RoundRectShape rrShape1 = new RoundRectShape(radius, null, null);
        ShapeDrawable biggerRectDrawable = new ShapeDrawable();                 // add biggerShape first
        biggerRectDrawable.setShape(rrShape1);
        biggerRectDrawable.getPaint().setStyle(Paint.Style.FILL);
        biggerRectDrawable.getPaint().setColor(WidgetUtil.parseColor(bigRectColor));

        GradientDrawable smallerRect = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{WidgetUtil.parseColor(smallRectColor), WidgetUtil.parseColor(gradientStartColor)});
        smallerRect.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        Drawable[] list = {biggerRectDrawable, smallerRect};            // sequentially from bottom to up
        LayerDrawable layerDrawable = new LayerDrawable(list);                                    // create multilayer drawable
        layerDrawable.setLayerInset(1, WidgetUtil.dpToPx(1), WidgetUtil.dpToPx(1), WidgetUtil.dpToPx(1), WidgetUtil.dpToPx(1)); // providing margin to layer 1
        return layerDrawable;
    }

    /**
     * Stacks two solid rounded rectangles with the same radii, and insets the top one by the
     * padding rect. For example, padding (2,2,2,2) leaves a 2px ring of bigRectColor around
     * smallRectColor, and a zero padding hides bigRectColor entirely.
     */
    private static Drawable createInsetDrawable(String bigRectColor, String smallRectColor, Rect padding, float[] radius) {
        RoundRectShape rrShape1 = new RoundRectShape(radius, null, null);
        RoundRectShape rrShape2 = new RoundRectShape(radius, null, null);
        ShapeDrawable biggerRectDrawable = new ShapeDrawable();                 // add biggerShape first
        biggerRectDrawable.setShape(rrShape1);
        biggerRectDrawable.getPaint().setStyle(Paint.Style.FILL);
        biggerRectDrawable.getPaint().setColor(WidgetUtil.parseColor(bigRectColor));

        ShapeDrawable smallerRect = new ShapeDrawable();
        smallerRect.setShape(rrShape2);
        smallerRect.getPaint().setStyle(Paint.Style.FILL);
        smallerRect.getPaint().setColor(WidgetUtil.parseColor(smallRectColor));

        Drawable[] list = {biggerRectDrawable, smallerRect};            // sequentially from bottom to up
        LayerDrawable layerDrawable = new LayerDrawable(list);                                    // create multilayer drawable
        layerDrawable.setLayerInset(1, padding.left, padding.top, padding.right, padding.bottom); // providing margin to layer 1
        return layerDrawable;
    }

    /**
     * A null or empty value hides the field with GONE, so it takes no layout space. In that case
     * the text it held before is left in place rather than cleared.
     */
    public static void setTextOrHide(String value, EditText editText) {
        if (!TextUtils.isEmpty(value)) {
            editText.setText(value);
            editText.setVisibility(View.VISIBLE);
        } else {
            editText.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the list through CheckoutUtils.getJoinedText and colors the whole field with the first
     * entry's color only; colors on later entries are ignored. An invalid or empty color keeps the
     * field's current text color, which may be left over from an earlier bind. Empty joined text
     * hides the field.
     */
    public static void setTextWithColor(List<TextAttributeVO> textList, EditText editText, boolean isItemPriceLine) {
        String value = CheckoutUtils.getJoinedText(textList, isItemPriceLine);
        String color = "";
        // The size check keeps get(0) from running on a null or empty list. In that case color
        // stays "", which fails isValidColor, so no color is applied.
        if (textList != null && textList.size() > 0) color = textList.get(0).getColor();
        if (!TextUtils.isEmpty(value)) {
            editText.setText(value);
            if (CheckoutUtils.isValidColor(color)) {
                editText.setTextColor(WidgetUtil.parseColor(color));
            }
            editText.setVisibility(View.VISIBLE);
        } else {
            editText.setVisibility(View.GONE);
        }
    }

    /**
     * Follows the same join-and-hide flow as setTextWithColor but never touches the text color.
     */
    public static void bindAttributeText(List<TextAttributeVO> textList, EditText editText, boolean isItemPriceLine) {
        String value = CheckoutUtils.getJoinedText(textList, isItemPriceLine);
        if (!TextUtils.isEmpty(value)) {
            editText.setText(value);
            editText.setVisibility(View.VISIBLE);
        } else {
            editText.setVisibility(View.GONE);
        }
    }

    /**
     * With an info present, this delegates to loadImage, which itself hides the view when the URL
     * is empty. So an info with an empty URL hides the view, and only a null info shows
     * defaultResource.
     */
    public static void setImageFromInfo(ImageView imageView, @Nullable CheckoutImageInfo imageInfo, int defaultResource) {
        if (imageView == null) return;
        if (imageInfo != null) {
            loadImage(imageView, imageInfo.url, imageInfo.width, imageInfo.height, null);
        } else {
            imageView.setImageResource(defaultResource);
        }
    }

    /**
     * Each margin is converted from dp to px against the view. A negative argument skips that
     * side, so -1 leaves the current margin as it is, while 0 sets it to zero.
     */
    public static void setDpMargins(View view, int topInDp, int bottomInDp, int startMarginInDp, int endMarginInDp) {
        if (view == null) return;
        if (topInDp >= 0) WidgetUtil.setTopMargin(view, Dp.toPx(view, topInDp));
        if (bottomInDp >= 0) WidgetUtil.setBottomMargin(view, Dp.toPx(view, bottomInDp));
        if (startMarginInDp >= 0) WidgetUtil.setStartMargin(view, Dp.toPx(view, startMarginInDp));
        if (endMarginInDp >= 0) WidgetUtil.setEndMargin(view, Dp.toPx(view, endMarginInDp));
    }

    /**
     * Binds with no reset, full opacity and no price-line handling.
     */
    public static void setTextAttributes(TextView textView, List<TextAttributeVO> textAttributes) {
        setTextAttributesWithOptions(textView, textAttributes, false, false, false);
    }

    public static void setTextAttributesWithOptions(TextView textView, List<TextAttributeVO> textAttributes, boolean resetText, boolean isDimmed, boolean isItemPriceLine) {
        applyTextAttributes(textView, textAttributes, resetText, isDimmed, isItemPriceLine, false);
    }

    /**
     * Shared by the public text setters. resetText, or a null or empty list, hides the view and
     * returns before alpha is touched. Otherwise alpha is set to 0.3 or 1, so dimming from an
     * earlier bind of a reused view is undone. The spans are then built with no override color.
     * The view is shown only when the result is non-empty, so a list whose entries all have null
     * or empty text ends up hidden.
     */
    private static void applyTextAttributes(TextView textView, List<TextAttributeVO> textAttributes, boolean resetText, boolean isDimmed, boolean isItemPriceLine, boolean shouldShrinkText) {
        if (textView == null) return;

        if (resetText || CollectionUtil.isEmpty(textAttributes)) {
            textView.setVisibility(View.GONE);
            return;
        }

        textView.setAlpha(isDimmed ? 0.3f : 1f);
        SpannableString spannable = buildStyledText(textView.getContext(), textAttributes, null, isItemPriceLine);
        if (spannable.length() > 0) {
            if (shouldShrinkText) {
                // Measures and scales the spans down before setting them, instead of setting the
                // text as built.
                shrinkTextToFit(textView, spannable);
            } else {
                textView.setText(spannable);
            }
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Strips one leading "!" from the first entry by writing back into the caller's object, so the
     * caller's list changes. For example, "!!Sold out" becomes "!Sold out", and a lone "!" is kept
     * because its length must exceed 1. A null or empty list passes straight through and ends up
     * hidden by setTextAttributes.
     */
    public static void setTextStripBang(TextView textView, List<TextAttributeVO> textList) {
        if (textList != null && textList.size() > 0) {
            String header = textList.get(0).getText();
            if(!TextUtils.isEmpty(header) && header.startsWith("!") && header.length() > 1) {
                header = header.substring(1);
            }
            textList.get(0).setText(header);
        }
        setTextAttributes(textView, textList);
    }

    // Works on copies so the caller's list is left unchanged
    public static void setTextStripBangCopy(TextView textView, List<TextAttributeVO> textList) {
        // A null or empty input leaves this new list empty, so setTextAttributes hides the view.
        // Each remaining entry is a copyTextVO result, so setText on index 0 lands on the copy.
        List<TextAttributeVO> updateAttributeList = new ArrayList<TextAttributeVO>();
        if (textList != null && textList.size() > 0) {
            for (int i = 0; i < textList.size(); i++) {
                updateAttributeList.add(textList.get(i).copyTextVO());
            }
            String header = updateAttributeList.get(0).getText();
            if(!TextUtils.isEmpty(header) && header.startsWith("!") && header.length() > 1) {
                header = header.substring(1);
            }
            updateAttributeList.get(0).setText(header);
        }
        setTextAttributes(textView, updateAttributeList);
    }

    /**
     * The icon shows only when the joined text starts with "!", the marker that the strip helpers
     * remove. If setTextStripBang has already run on the same list, the marker is gone and no icon
     * appears, so call order matters. A null context also means no icon.
     */
    public static void setValidationIcon(TextView targetView, List<TextAttributeVO> textList, String iconColor, Context context) {
        String firstText = CheckoutUtils.getJoinedText(textList, false);
        boolean shouldShowIcon = !TextUtils.isEmpty(firstText) && firstText.startsWith("!") && context != null;
        if (shouldShowIcon) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.checkout_validation_icon);
            if (drawable != null && iconColor != null) {
                // mutate gives this drawable its own state, so the tint does not change other
                // drawables loaded from the same resource.
                drawable = drawable.mutate();
                drawable.setTint(WidgetUtil.parseColor(iconColor));
            }
            targetView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            // The 4px padding goes through WidgetUtil.pxToDp, the same conversion used for the
            // other sizes in this class.
            targetView.setCompoundDrawablePadding(WidgetUtil.pxToDp(4));
            targetView.setGravity(Gravity.CENTER_VERTICAL);
        } else {
            // Clears any icon left from an earlier bind of a reused view.
            targetView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * Follows the same rule and steps as setValidationIcon but uses the centered icon resource, so
     * a change to one usually belongs in the other.
     */
    public static void setCenteredValidationIcon(TextView targetView, List<TextAttributeVO> textList, String iconColor, Context context) {
        String firstText = CheckoutUtils.getJoinedText(textList, false);
        boolean shouldShowIcon = !TextUtils.isEmpty(firstText) && firstText.startsWith("!") && context != null;
        if (shouldShowIcon) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.checkout_validation_icon_center);
            if (drawable != null && iconColor != null) {
                drawable = drawable.mutate();
                drawable.setTint(WidgetUtil.parseColor(iconColor));
            }
            targetView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            targetView.setCompoundDrawablePadding(WidgetUtil.pxToDp(4));
            targetView.setGravity(Gravity.CENTER_VERTICAL);
        } else {
            targetView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * A null view or drawable is a no-op, which keeps the existing background instead of clearing
     * it.
     */
    public static void applyBackground(@Nullable final View targetView, @Nullable final Drawable drawable) {
        if(targetView != null && drawable != null) {
            targetView.setBackground(drawable);
        }
    }

    /**
     * Shrinks the text by adding RelativeSizeSpan(0.75) over the whole text, up to three times,
     * while the needed width exceeds the view's measured width. Android multiplies stacked
     * relative sizes, so the scale goes roughly 0.75, 0.56, 0.42. For example, text needing 400px
     * in a 250px view measures 300 after one pass and 225 after two, then stops. An unmeasured
     * view reports width 0, so any non-empty text gets all three passes.
     */
    private static void shrinkTextToFit(TextView textView, SpannableString spannable) {
        if (spannable == null) return;
        final String text = spannable.toString();
        if(StringUtil.isEmpty(text)) return;

        int length = text.length();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spannable);
        int textNeededWidth = measureTextWidth(spannableStringBuilder, textView.getPaint());
        int attempts = 3;
        while ((textView.getMeasuredWidth() < textNeededWidth) && (attempts > 0)) {
            spannableStringBuilder.setSpan(new RelativeSizeSpan(0.75f), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textNeededWidth = measureTextWidth(spannableStringBuilder, textView.getPaint());
            attempts--;
        }
        textView.setText(spannableStringBuilder);
    }

    /**
     * Null text or a null paint measures as 0. Adding 0.5 before rounding pushes widths up: 100.2
     * becomes 101, and even an exact 100.0 becomes 101. This leaves a pixel of slack in the fit
     * check.
     */
    private static int measureTextWidth(CharSequence textContent, TextPaint paintObject) {
        if (textContent == null || paintObject == null) {
            return 0;
        }
        return Math.round(Layout.getDesiredWidth(textContent, paintObject) + 0.5f);
    }

    /**
     * Sets the text right away, then, if the icon has a URL, loads it as an original-size bitmap
     * and rewrites the text when it arrives. The lambda captures this same builder, so the
     * callback works on the content appended here. A null textList leaves the view's text and
     * visibility as they were, and empty built text hides the view.
     */
    public static void setTextWithImage(TextView textView, List<TextAttributeVO> textList, ImageVO icon, Boolean isIconTextUnion) {
        SpannedUtil.SpannableBuilder builder = new SpannedUtil.SpannableBuilder(textView.getContext());
        if (textList != null) {
            textView.setVisibility(View.VISIBLE);
            builder.appendList(textList);
            if (!TextUtils.isEmpty(builder.build())) {
                textView.setText(builder.build());
            } else {
                textView.setVisibility(View.GONE);
            }
        }

        if (icon != null && !TextUtils.isEmpty(icon.getUrl())) {
            ImageLoader.newRequester()
                    .load(icon.getUrl())
                    .allowOriginalSize(true)
                    .asBitmap()
                    .into(bitmap -> applyBitmapSpan(textView, icon, isIconTextUnion, builder, textList, bitmap));
        }
    }

    /**
     * A null bitmap leaves the text without an icon. Bounds come from the icon's width and height
     * through pxToDp, because a drawable inside a span draws within its bounds. When not a union,
     * the builder is cleared and rebuilt as icon, space, then text, so the icon leads. A union
     * appends a space and the icon after the text already in the builder.
     */
    private static void applyBitmapSpan(TextView textView, ImageVO icon, Boolean isIconTextUnion, SpannedUtil.SpannableBuilder builder, List<TextAttributeVO> textList, Bitmap bitmap) {
        if (bitmap != null) {
            Drawable drawable = new BitmapDrawable(textView.getContext().getResources(), bitmap);
            drawable.setBounds(0, 0, WidgetUtil.pxToDp(icon.getWidth()), WidgetUtil.pxToDp(icon.getHeight()));
            if (icon.getTintColor() != null) {
                drawable.setTint(WidgetUtil.parseColor(icon.getTintColor()));
            }
            if (!isIconTextUnion) {
                builder.clear();
                builder.appendImage(drawable).appendSpace().appendList(textList);
            } else {
                builder.appendSpace();
                builder.appendImage(drawable);
            }
            textView.setText(builder.build());
        }
    }

    /**
     * Builds spans with no override color and no price-line handling.
     */
    public static SpannableString buildDefaultStyledText(Context context, List<TextAttributeVO> textList) {
        return buildStyledText(context, textList, null, false);
    }

    /**
     * Walks the entries, appends each non-empty text and styles exactly the range it added,
     * [drawingOffset, textMarginOffset), then moves the offset to the end. For example, "Total "
     * then "$5" get ranges [0,6) and [6,8). Null entries and null or empty text are skipped
     * without moving the offset. Color is declared once outside the loop, so an entry with no
     * color, or one that fails to parse, reuses the previous entry's color, starting from black. A
     * non-empty textColor overrides every entry.
     */
    public static SpannableString buildStyledText(Context context, List<TextAttributeVO> textList, String textColor, boolean isPriceLine) {
        int color = Color.BLACK;
        int drawingOffset = 0;
        int weight;
        int size;
        SpannableStringBuilder builder = new SpannableStringBuilder("");
        if (CollectionUtil.isEmpty(textList)) {
            return SpannableString.valueOf(builder);
        }

        for (TextAttributeVO textAttr : textList) {
            if (textAttr == null) continue;
            String displayText = textAttr.getText();
            // On price lines, an entry flagged as an expected line break contributes only a
            // newline, which replaces its own text.
            if (isPriceLine && textAttr.isExpectedLineBreak()) {
                displayText = "\n";
            }
            if (displayText == null || "".equals(displayText)) continue;
            try {
                if (StringUtil.isNotEmpty(textColor)) {
                    color = Color.parseColor(textColor);
                } else if (StringUtil.isNotEmpty(textAttr.getColor())) {
                    color = Color.parseColor(textAttr.getColor());
                }
            } catch (IllegalArgumentException e) {
                L.d("CheckOut", e);
            }

            boolean shouldBoldText = textAttr.isBold();
            weight = (shouldBoldText ? Typeface.BOLD : Typeface.NORMAL);

            boolean hasLeftImage = textAttr.isBorder();

            size = textAttr.getSize();
            if (!TextUtils.isEmpty(displayText)) {
                // Turns the two characters backslash and n into a real line break. This runs
                // before the end offset is taken, so the range matches what is appended; for
                // example, the four characters a, \, n, b become three.
                displayText = displayText.replace("\\n", "\n");
            }
            int textMarginOffset = displayText.length() + drawingOffset;
            builder.append(displayText);
            builder.setSpan(new ForegroundColorSpan(color), drawingOffset, textMarginOffset, Spanned.SPAN_INTERMEDIATE);

            // A size of 0 or less adds no size span, so the text keeps the view's size. A positive
            // size is converted from sp to px, and BorderSpan below receives that converted value;
            // otherwise it receives the raw value.
            if (size > 0) {
                size = Sp.toPx(size, context);
                builder.setSpan(new AbsoluteSizeSpan(size), drawingOffset, textMarginOffset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // OR-ing the italic bit with bold gives BOLD_ITALIC. The StyleSpan is added only when
            // some style bit is set.
            if (textAttr.isItalic()) {
                weight = (weight | Typeface.ITALIC);
            }
            if (weight != Typeface.NORMAL) {
                builder.setSpan(new StyleSpan(weight), drawingOffset, textMarginOffset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            boolean shouldStrike1 = textAttr.isStrikethrough();
            if (shouldStrike1) {
                builder.setSpan(new StrikethroughSpan(), drawingOffset, textMarginOffset,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // The border span reuses this entry's size, color, bold and strike values, so it
            // matches the text it surrounds.
            if (hasLeftImage) {
                builder.setSpan(new BorderSpan(size, color, shouldBoldText, shouldStrike1), drawingOffset, textMarginOffset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Font weight and alignment are applied last, on the same range as the other spans.
            SpannedUtil.applyFontWeight(builder, textAttr.getFontWeight(), drawingOffset, textMarginOffset);
            applyAlignment(builder, drawingOffset, textAttr, textMarginOffset);

            drawingOffset = textMarginOffset;
        }
        return SpannableString.valueOf(builder);
    }

    /**
     * Maps "left", "right" and "center", ignoring case, to ALIGN_NORMAL, ALIGN_OPPOSITE and
     * ALIGN_CENTER. Any other value, null or empty, adds no alignment span.
     */
    private static void applyAlignment(SpannableStringBuilder builder, int start, TextAttributeVO textAttr, int end) {
        String alignment = textAttr.getAlign();
        if (StringUtil.isNotEmpty(alignment)) {
            if ("left".equalsIgnoreCase(alignment)) {
                builder.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if ("right".equalsIgnoreCase(alignment)) {
                builder.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if ("center".equalsIgnoreCase(alignment)) {
                builder.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Overwrites the color on every entry in place and returns the same list object, not a copy.
     * An invalid color, or a null or empty list, returns the list unchanged.
     */
    public static List<TextAttributeVO> tintAttributes(List<TextAttributeVO> textList, String color) {
        if (textList != null && textList.size() > 0 && CheckoutUtils.isValidColor(color)) {
            for (TextAttributeVO attr : textList) {
                attr.setColor(color);
            }
        }
        return textList;
    }

    /**
     * Builds bullet text with no click listener.
     */
    public static CharSequence buildBulletText(Context context, List<TextAttributeVO> textList, int gapWidth, String bulletColor) {
        return buildBulletSpannable(context, textList, gapWidth, bulletColor, null);
    }

    /**
     * Builds one spannable from all entries through SpannedUtil, then covers it with a single
     * BulletSpan. As a result, one bullet leads the whole text however many entries there are.
     * gapWidth is the space between the bullet and the text. rds_bluegray_800 is passed as the
     * default for parseColorOrDefault.
     */
    public static CharSequence buildBulletSpannable(Context context, List<TextAttributeVO> textList, int gapWidth, String bulletColor, ClickableSpanListener2 listener) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString txt = SpannedUtil.buildSpannable(context, listener, textList, false);
        txt.setSpan(new BulletSpan(gapWidth, WidgetUtil.parseColorOrDefault(bulletColor, R.color.rds_bluegray_800)), 0, txt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(txt);
        return builder;
    }

    /**
     * Uses the same 1dp-frame layering as createLayeredDrawable, but every corner gets the same
     * radius converted from dp to px. The gradient layer is given that radius too, so its corners
     * follow the outer curve. For example, radiusDp 8 gives all eight values dpToPx(8).
     */
    public static Drawable createRoundedGradientDrawable(String upperColor, String gradientStartColor, String gradientEndColor, float radiusDp) {
        float radiusPx = WidgetUtil.dpToPx(radiusDp);
        float[] outerRadius = new float[] { radiusPx, radiusPx, radiusPx, radiusPx, radiusPx, radiusPx, radiusPx, radiusPx };

        RoundRectShape shape1 = new RoundRectShape(outerRadius, null, null);
        ShapeDrawable biggerRectDrawable = new ShapeDrawable();
        biggerRectDrawable.setShape(shape1);
        biggerRectDrawable.getPaint().setStyle(Paint.Style.FILL);
        biggerRectDrawable.getPaint().setColor(WidgetUtil.parseColor(upperColor));

        GradientDrawable smallerRect = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{WidgetUtil.parseColor(gradientStartColor), WidgetUtil.parseColor(gradientEndColor)});
        smallerRect.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        smallerRect.setCornerRadius(WidgetUtil.dpToPx(radiusDp));

        Drawable[] list = {biggerRectDrawable,smallerRect};
        LayerDrawable layerDrawable= new LayerDrawable(list);
        layerDrawable.setLayerInset(1, WidgetUtil.dpToPx(1), WidgetUtil.dpToPx(1), WidgetUtil.dpToPx(1), WidgetUtil.dpToPx(1));

        return layerDrawable;
    }

    /**
     * Builds the pressed look with three layers. The third layer is a solid fill of gradientColor
     * on the same inner shape with the same 1dp inset, so it fully covers the second layer. What
     * shows is gradientColor inside a 1dp outerColor frame.
     */
    private static Drawable createThreeLayerDrawable(String outerColor, String innerColor, String gradientColor, float radiusDp) {
        float radiusPx = WidgetUtil.dpToPx(radiusDp);
        float[] radius = {radiusPx, radiusPx, radiusPx, radiusPx, radiusPx, radiusPx, radiusPx, radiusPx};
        
        RoundRectShape outerShape = new RoundRectShape(radius, null, null);
        float innerRadiusPx = WidgetUtil.dpToPx(radiusDp);
        float[] innerRadius = {innerRadiusPx, innerRadiusPx, innerRadiusPx, innerRadiusPx, innerRadiusPx, innerRadiusPx, innerRadiusPx, innerRadiusPx};
        RoundRectShape innerShape = new RoundRectShape(innerRadius, null, null);
        
        ShapeDrawable outerRect = new ShapeDrawable();
        outerRect.setShape(outerShape);
        outerRect.getPaint().setStyle(Paint.Style.FILL);
        outerRect.getPaint().setColor(WidgetUtil.parseColor(outerColor));
        
        ShapeDrawable innerRect = new ShapeDrawable();
        innerRect.setShape(innerShape);
        innerRect.getPaint().setStyle(Paint.Style.FILL);
        innerRect.getPaint().setColor(WidgetUtil.parseColor(innerColor));
        
        ShapeDrawable gradientRect = new ShapeDrawable();
        gradientRect.setShape(innerShape);
        gradientRect.getPaint().setStyle(Paint.Style.FILL);
        gradientRect.getPaint().setColor(WidgetUtil.parseColor(gradientColor));
        
        Drawable[] layers = {outerRect, innerRect, gradientRect};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        layerDrawable.setLayerInset(1, WidgetUtil.dpToPx(1), WidgetUtil.dpToPx(1), WidgetUtil.dpToPx(1), WidgetUtil.dpToPx(1));
        layerDrawable.setLayerInset(2, WidgetUtil.dpToPx(1), WidgetUtil.dpToPx(1), WidgetUtil.dpToPx(1), WidgetUtil.dpToPx(1));
        
        return layerDrawable;
    }

    /**
     * Builds the default look: a 1dp outerColor frame around an innerColor fill, with all corners
     * at the same radius.
     */
    public static Drawable createTwoLayerDrawable(String outerColor, String innerColor, float radiusDp) {
        float radiusPx = WidgetUtil.dpToPx(radiusDp);
        float[] radius = {radiusPx, radiusPx, radiusPx, radiusPx, radiusPx, radiusPx, radiusPx, radiusPx};

        RoundRectShape outerShape = new RoundRectShape(radius, null, null);

        float innerRadiusPx = WidgetUtil.dpToPx(radiusDp);
        float[] innerRadius = {innerRadiusPx, innerRadiusPx, innerRadiusPx, innerRadiusPx, innerRadiusPx, innerRadiusPx, innerRadiusPx, innerRadiusPx};
        RoundRectShape innerShape = new RoundRectShape(innerRadius, null, null);

        ShapeDrawable outerRect = new ShapeDrawable();
        outerRect.setShape(outerShape);
        outerRect.getPaint().setStyle(Paint.Style.FILL);
        outerRect.getPaint().setColor(WidgetUtil.parseColor(outerColor));

        ShapeDrawable innerRect = new ShapeDrawable();
        innerRect.setShape(innerShape);
        innerRect.getPaint().setStyle(Paint.Style.FILL);
        innerRect.getPaint().setColor(WidgetUtil.parseColor(innerColor));

        Drawable[] layers = {outerRect, innerRect};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        layerDrawable.setLayerInset(1, WidgetUtil.dpToPx(1), WidgetUtil.dpToPx(1), WidgetUtil.dpToPx(1), WidgetUtil.dpToPx(1));

        return layerDrawable;
    }
    
    /**
     * StateListDrawable picks the first entry whose state set matches, and the empty set matches
     * any state. So the pressed entry must be added first, or it would not be reached. Pressing
     * therefore swaps the inner fill from innerColor to gradientColor while the frame stays the
     * same.
     */
    public static Drawable createButtonStateDrawable(String outerColor, String innerColor, String gradientColor, float radiusDp) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[] { android.R.attr.state_pressed }, createThreeLayerDrawable(outerColor, innerColor, gradientColor, radiusDp));
        stateListDrawable.addState(new int[] {}, createTwoLayerDrawable(outerColor, innerColor, radiusDp));
        return stateListDrawable;
    }

    /**
     * Reads the string through the application context obtained from ModuleManager. Any exception,
     * such as an unknown id or a failure to obtain the context, yields "" instead of propagating.
     */
    public static String getStringResource(final int resId) {
        try {
            final Context context = ModuleManager.requireModule(CommonModule.APPLICATION_CONTEXT);
            return context.getResources().getString(resId);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Loads the image at full opacity, or hides the view when the image is null.
     */
    public static void setImage(ImageView imageView, @Nullable ImageVO image){
        setImageOrHide(imageView, image, false);
    }

    /**
     * A null image hides the view. Otherwise loading goes through loadImageVO with no tracking key
     * and no listener.
     */
    public static void setImageOrHide(ImageView imageView, @Nullable ImageVO image, boolean isImageDim){
        if (image != null) {
            loadImageVO(imageView, image, isImageDim, null, null);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * An empty URL hides the view and returns before any request. Size is applied only when both
     * width and height are positive, each through pxToDp, and null layout params leave the size as
     * is. The tint is set before the request; with no tint color, any tint left from an earlier
     * bind remains. Latency tracking is requested only when the key is non-empty. The view is made
     * visible right after the request is issued.
     */
    private static void loadImageVO(ImageView imageView, ImageVO image, boolean isImageDim, String key, ImageDownLoadListener imageDownLoadListener){
        if (StringUtil.isEmpty(image.getUrl())) {
            imageView.setVisibility(View.GONE);
            return;
        }

        if (image.getWidth() > 0 && image.getHeight() > 0) {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = WidgetUtil.pxToDp(image.getWidth());
                layoutParams.height = WidgetUtil.pxToDp(image.getHeight());
                imageView.setLayoutParams(layoutParams);
            }
        }
        imageView.setAlpha(isImageDim ? 0.3f : 1f);

        if (!StringUtil.isEmpty(image.getTintColor())) {
            imageView.setImageTintList(ColorStateList.valueOf(WidgetUtil.parseColor(image.getTintColor())));
        }
        ImageLoader.newRequester()
                .load(image.getUrl())
                .isTrackingLatency(StringUtil.isNotEmpty(key))
                .key(key)
                .into(imageView, imageDownLoadListener);

        imageView.setVisibility(View.VISIBLE);
    }

    /**
     * Delegates to loadImageFromUrl with no dimming and no tracking key.
     */
    public static void loadImage(ImageView imageView, String url, int imageWidth, int imageHeight, ImageDownLoadListener imageDownLoadListener){
        loadImageFromUrl(imageView, url, imageWidth, imageHeight, false, null, imageDownLoadListener);
    }

    /**
     * Uses the same hide, size, request and show steps as loadImageFromUrl, but takes the alpha
     * value directly instead of a dim flag.
     */
    public static void loadImageWithAlpha(ImageView imageView, String url, int imageWidth, int imageHeight, float alpha, String key, ImageDownLoadListener imageDownLoadListener) {
        if (StringUtil.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
            return;
        }

        if (imageWidth > 0 && imageHeight > 0) {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = WidgetUtil.pxToDp(imageWidth);
                layoutParams.height = WidgetUtil.pxToDp(imageHeight);
                imageView.setLayoutParams(layoutParams);
            }
        }

        imageView.setAlpha(alpha);

        ImageLoader.newRequester()
                .load(url)
                .isTrackingLatency(StringUtil.isNotEmpty(key))
                .key(key)
                .into(imageView, imageDownLoadListener);

        imageView.setVisibility(View.VISIBLE);
    }

    /**
     * A null alpha becomes 1f, which is fully opaque.
     */
    public static void loadImageWithOptionalAlpha(ImageView imageView, String url, int imageWidth, int imageHeight, @Nullable Float alpha, ImageDownLoadListener imageDownLoadListener) {
        loadImageWithAlpha(imageView, url, imageWidth, imageHeight, alpha != null ? alpha : 1f, null, imageDownLoadListener);
    }

    /**
     * Hides the view only when the URL is empty and the placeholder is -1. An empty URL with a
     * real placeholder id still goes through to the request carrying that placeholder.
     */
    public static void loadImageWithPlaceholder(ImageView imageView, String url, int imageWidth, int imageHeight, boolean isDimmed, String key, int placeholderResId, ImageDownLoadListener imageDownLoadListener) {
        if (StringUtil.isEmpty(url) && placeholderResId == -1) {
            imageView.setVisibility(View.GONE);
            return;
        }

        if (imageWidth > 0 && imageHeight > 0) {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = WidgetUtil.pxToDp(imageWidth);
                layoutParams.height = WidgetUtil.pxToDp(imageHeight);
                imageView.setLayoutParams(layoutParams);
            }
        }

        imageView.setAlpha(isDimmed ? 0.3f : 1f);

        ImageLoader.newRequester()
                .load(url)
                .isTrackingLatency(StringUtil.isNotEmpty(key))
                .key(key)
                .placeholder(placeholderResId)
                .into(imageView, imageDownLoadListener);

        imageView.setVisibility(View.VISIBLE);
    }

    /**
     * The URL loader behind loadImage. It hides the view on an empty URL, sizes it only when both
     * dimensions are positive, sets alpha to 0.3 when dimmed, then requests the image and shows
     * the view.
     */
    public static void loadImageFromUrl(ImageView imageView, String url, int imageWidth, int imageHeight, boolean isDimmed, String key, ImageDownLoadListener imageDownLoadListener) {
        if (StringUtil.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
            return;
        }

        if (imageWidth > 0 && imageHeight > 0) {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = WidgetUtil.pxToDp(imageWidth);
                layoutParams.height = WidgetUtil.pxToDp(imageHeight);
                imageView.setLayoutParams(layoutParams);
            }
        }

        imageView.setAlpha(isDimmed ? 0.3f : 1f);

        ImageLoader.newRequester()
                .load(url)
                .isTrackingLatency(StringUtil.isNotEmpty(key))
                .key(key)
                .into(imageView, imageDownLoadListener);

        imageView.setVisibility(View.VISIBLE);
    }

    /**
     * Compares the touch coordinates with the view's window position plus its width and height.
     * Points exactly on an edge count as inside, for example x equal to left plus width.
     */
    public static boolean isTouchInsideView(MotionEvent event, View view) {
        int[] fragmentViewLocation = {0, 0};
        view.getLocationInWindow(fragmentViewLocation);
        final int fragmentViewX = fragmentViewLocation[0];
        final int fragmentViewY = fragmentViewLocation[1];
        final int fragmentViewRight = fragmentViewX + view.getWidth();
        final int fragmentViewBottom = fragmentViewY + view.getHeight();
        return !(event.getRawX() < fragmentViewX) && !(event.getRawX() > fragmentViewRight) && !(event.getY() < fragmentViewY) && !(event.getRawY() > fragmentViewBottom);
    }

    /**
     * The focused view's window token tells the input method which window to hide the keyboard
     * for. HIDE_NOT_ALWAYS leaves a keyboard that was forced open still showing.
     */
    public static void hideSoftInput(View focusedView, Activity activity) {
        final IBinder binder = focusedView.getWindowToken();
        final InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Acts only when the focused view is an EditText and the touch falls outside it, so a null
     * focused view does nothing. Any exception while measuring or hiding is logged through
     * CheckoutUtils instead of being thrown, so the caller's touch handling continues.
     */
    public static void hideKeyboardOnOutsideTouch(final MotionEvent event, final View focusedView, final Activity activity) {
        try {
            if (focusedView instanceof EditText) {
                if (!isTouchInsideView(event, focusedView)) {
                    hideSoftInput(focusedView, activity);
                }
            }
        } catch (Exception e) {
            CheckoutUtils.logException(e);
        }
    }
}
