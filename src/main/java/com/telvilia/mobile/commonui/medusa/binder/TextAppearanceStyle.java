/*
 * Defines named text styles, each with a size in sp, a Typeface style constant and an optional
 * color resource, where 0 means keep the current color. A static map built from every constant
 * lets server-supplied names be resolved without regard to case, and unknown or null names fall
 * back to NORMAL. setTextAppearance applies a resolved style to a TextView.
 */
package com.telvilia.mobile.commonui.medusa.binder;

import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;
import android.util.TypedValue;
import android.widget.TextView;

import com.telvilia.mobile.commonui.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public enum TextAppearanceStyle {
    BODY1_BOLD("Text.Body1.Bold", 12, Typeface.BOLD),
    BODY1_REGULAR("Text.Body1.Regular", 12, Typeface.NORMAL),
    BODY2_BOLD("Text.Body2.Bold", 14, Typeface.BOLD),
    BODY2_REGULAR("Text.Body2.Regular", 14, Typeface.NORMAL),
    BODY3_BOLD("Text.Body3.Bold", 16, Typeface.BOLD),
    BODY3_REGULAR("Text.Body3.Regular", 16, Typeface.NORMAL),

    CAPTION("Text.Caption", 11, Typeface.NORMAL),

    TITLE("Text.Title", 18, Typeface.BOLD),
    HEADLINE("Text.Headline", 20, Typeface.NORMAL),

    SALE_PRICE("Text.Sale.Price", 16, Typeface.BOLD, R.color.price_color),
    SALE_PRICE_POSTFIX("Text.Sale.Price.Postfix", 14, Typeface.BOLD, R.color.price_color),
    UNIT_PRICE("Text.Unit.Price", 12, Typeface.NORMAL, R.color.price_color),
    BENEFIT("Text.Benefit", 12, Typeface.NORMAL, R.color.price_color),
    FALCON("Text.Falcon", 12, Typeface.BOLD, R.color.loyalty_color),
    COUPON_SALE_PRICE("Text.Coupon.Sale.Price", 12, Typeface.NORMAL, R.color.price_color),
    SALE_PRICE_SMALL("Text.Sale.Price.Small", 14, Typeface.BOLD, R.color.price_color),
    SALE_PRICE_SMALL_POSTFIX("Text.Sale.Price.Small.Postfix", 12, Typeface.BOLD, R.color.price_color),
    COUPON_SALE_PRICE_SMALL("Text.Coupon.Sale.Price.Small", 11, Typeface.NORMAL, R.color.price_color),
    SALE_PRICE_BLACK("Text.Sale.Price.B", 18, Typeface.BOLD, com.telvilia.mobile.design.R.color.primary_black_text_02),
    SALE_PRICE_RED("Text.Sale.Price.Red", 18, Typeface.BOLD, R.color.price_color),
    SALE_PRICE_POSTFIX_BLACK("Text.Sale.Price.Postfix.B", 14, Typeface.BOLD, com.telvilia.mobile.design.R.color.primary_black_text_02),

    NORMAL("Text.Normal", 14, Typeface.NORMAL);

    /**
     * Keys are the lowercased style names, filled once in the static block below after all
     * constants exist.
     */
    private static Map<String, TextAppearanceStyle> lookupWithResId = new HashMap<>();

    static {
        TextAppearanceStyle[] items = TextAppearanceStyle.values();
        for (TextAppearanceStyle item : items) {
            // Keys and lookups both lowercase with the default locale, so they match each other.
            lookupWithResId.put(item.getResId().toLowerCase(Locale.getDefault()), item);
        }
    }

    private String resId;
    private int size, typeface, color;

    TextAppearanceStyle(String resId, int size, int typeface) {
        // Styles built without a color get 0, which tells setTextAppearance to leave the text
        // color unchanged.
        this(resId, size, typeface, 0);
    }

    TextAppearanceStyle(String resId, int size, int typeface, int color) {
        this.resId = resId;
        this.size = size;
        this.typeface = typeface;
        this.color = color;
    }

    public String getResId() {
        return resId;
    }

    public int getSize() {
        return size;
    }

    public int getTypeface() {
        return typeface;
    }

    public int getColor() {
        return color;
    }

    @Override
    public String toString() {
        // Returns the style name, so "Text.Title" is printed for TITLE.
        return this.getResId();
    }

    /**
     * Resolves a style name without regard to case: "text.title" returns TITLE, while null, "" or
     * an unknown name returns NORMAL.
     */
    public static TextAppearanceStyle getTextAppearance(String resId) {
        if (resId == null) {
            resId = "";
        }

        TextAppearanceStyle value = lookupWithResId.get(resId.toLowerCase(Locale.getDefault()));
        if (value == null) {
            value = TextAppearanceStyle.NORMAL;
        }

        return value;
    }

    public static void setTextAppearance(TextView textView, TextAppearanceStyle textStyle) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textStyle.getSize());
        // Keeps the view's current font family and changes only its style, such as bold.
        textView.setTypeface(textView.getTypeface(), textStyle.getTypeface());

        // Only styles with a color resource change the text color.
        if (textStyle.getColor() != 0) {
            textView.setTextColor(ResourcesCompat.getColor(textView.getResources(), textStyle.getColor(), null));
        }
    }
}
