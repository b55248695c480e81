/*
 * Maps named text styles to a size in sp, a Typeface style constant and an optional color
 * resource, and applies them to a TextView. A static map, built once from every constant's resId
 * in lower case, lets getTextAppearance find a style by name regardless of case and fall back to
 * NORMAL when nothing matches. Both setTextAppearance overloads set size and style, and change the
 * text color only when the style carries a nonzero color resource.
 */
package com.telvilia.mobile.commonui.widget.textview;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.telvilia.mobile.commonui.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@Keep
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
    FALCON("Text.Falcon",12, Typeface.BOLD, R.color.loyalty_color),
    COUPON_SALE_PRICE("Text.Coupon.Sale.Price", 12, Typeface.NORMAL, R.color.price_color),
    SALE_PRICE_SMALL("Text.Sale.Price.Small", 14, Typeface.BOLD, R.color.price_color),
    SALE_PRICE_SMALL_POSTFIX("Text.Sale.Price.Small.Postfix", 12, Typeface.BOLD, R.color.price_color),
    COUPON_SALE_PRICE_SMALL("Text.Coupon.Sale.Price.Small", 11, Typeface.NORMAL, R.color.price_color),
    SALE_PRICE_BLACK("Text.Sale.Price.B", 18, Typeface.BOLD, com.telvilia.mobile.design.R.color.primary_black_text_02),
    SALE_PRICE_RED("Text.Sale.Price.Red", 18, Typeface.BOLD, R.color.price_color),
    SALE_PRICE_POSTFIX_BLACK("Text.Sale.Price.Postfix.B", 14, Typeface.BOLD, com.telvilia.mobile.design.R.color.primary_black_text_02),
      NORMAL("Text.Normal", 14, Typeface.NORMAL),
    ;


    /**
     * Keyed by lower-cased resId. It is filled in the static initializer, which runs after every
     * constant exists, so values() is complete there. Two constants with the same resId would
     * leave only the later one reachable.
     */
    private static Map<String, TextAppearanceStyle> lookupWithResId = new HashMap<>();
    static {
        // Building and lookup both lower-case with Locale.getDefault(), so keys match only while
        // the default locale is the same at class init and at lookup.
        for (TextAppearanceStyle clazz : TextAppearanceStyle.values()) {
            lookupWithResId.put(clazz.getResId().toLowerCase(Locale.getDefault()), clazz);
        }
    }

    @NonNull private String resId;
    private int size;
    private int typeface;
    @ColorRes private int color;

    /**
     * Constants built through this constructor get color 0, meaning no color resource, so applying
     * them leaves the TextView's current color unchanged.
     */
    TextAppearanceStyle(@NonNull String resId, int size, int typeface) {
        this(resId, size, typeface, 0);
    }

    TextAppearanceStyle(@NonNull String resId, int size, int typeface, @ColorRes int color) {
        this.resId = resId;
        this.size = size;
        this.typeface = typeface;
        this.color = color;
    }

    @NonNull
    public static TextAppearanceStyle getTextAppearance(@Nullable String styleId) {
        // A null id can never match, because every constant has a non-empty resId, so null yields
        // NORMAL. Example: "TEXT.TITLE" lower-cases to "text.title" and returns TITLE, while
        // "Text.Unknown" returns NORMAL.
        String key = styleId == null ? "" : styleId.toLowerCase(Locale.getDefault());
        TextAppearanceStyle textAppearance = lookupWithResId.get(key);
        return textAppearance == null ? TextAppearanceStyle.NORMAL : textAppearance;
    }

    @ColorRes
    public int getColor() {
        return color;
    }

    @NonNull
    public String getResId() {
        return resId;
    }

    public int getSize() {
        return size;
    }

    public int getTypeface() {
        return typeface;
    }

    /**
     * Prints the resId, such as "Text.Title", which is the same string getTextAppearance accepts.
     */
    @Override
    public String toString() {
        return getResId();
    }

    /**
     * Resolves the name first, so a null or unknown string applies NORMAL: 14sp, normal style,
     * color untouched.
     */
    @SuppressLint("WrongConstant")
    public static void setTextAppearance(TextView textView, @Nullable String appearanceString) {
        TextAppearanceStyle textAppearance = getTextAppearance(appearanceString);
        // Scaled pixels follow the user's font-size setting, so CAPTION's 11 can render larger on
        // screen.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textAppearance.getSize());
        // Keeps the view's current font family and changes only its style, for example making the
        // existing font bold.
        textView.setTypeface(textView.getTypeface(), textAppearance.getTypeface());
        // TITLE has color 0 and keeps the view's color, while SALE_PRICE switches it to
        // price_color. The null theme resolves the color without theme attributes.
        if (textAppearance.getColor() != 0) {
            textView.setTextColor(ResourcesCompat.getColor(textView.getResources(), textAppearance.getColor(), null));
        }
    }

    /**
     * Same steps as the string overload, but the constant is passed directly; a null style throws
     * NullPointerException at getSize.
     */
    @SuppressLint("WrongConstant")
    public static void setTextAppearance(TextView textView, TextAppearanceStyle textAppearance) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textAppearance.getSize());
        textView.setTypeface(textView.getTypeface(), textAppearance.getTypeface());
        if (textAppearance.getColor() != 0) {
            textView.setTextColor(ResourcesCompat.getColor(textView.getResources(), textAppearance.getColor(), null));
        }
    }

}
