/*
 * Static text helpers that server-driven layouts call to format numbers and prices and to style
 * TextViews. makeStyle turns "type:value" entries into spans over a whole string, and
 * setTextWithStyle joins such pieces into one view. The setTextAppearance family resolves a
 * TextAppearanceStyle name and then applies an explicit color or a gray override in a fixed order.
 */
package com.telvilia.mobile.commonui.medusa.binder;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.widget.TextView;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.medusa.binder.annotion.ServerDrivenApi;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class TextBinder {

    @ServerDrivenApi
    public static String stringFormatNumber(double number) {
        // Zero short-cuts to "0"; other values use default-locale grouping, for example 1234567
        // gives "1,234,567" where commas group digits.
        return number == 0 ? "0" : NumberFormat.getInstance().format(number);
    }

    /**
     * @param styleStr "type:value" 형식의 스타일 목록 (예: color:#D6010C)
     */
    @ServerDrivenApi
    public static CharSequence makeStyle(String str, String... styleStr) {
        // Null or empty text returns an empty string without reading any style.
        if (TextUtils.isEmpty(str))
            return "";
        SpannableStringBuilder sp = new SpannableStringBuilder(str);

        int len = str.length();
        for (String st : styleStr) {
            // The part before the first colon names the type and the part after is its value;
            // bold, italic, bolditalic and strikethrough need no value.
            String[] str_split = st.split(":");

            // The type name must match a TextStyleType value exactly, including case, since a miss
            // returns null, which the switch cannot take.
            TextStyleType type = TextStyleType.getTextStyle(str_split[0]);
            switch (type) {
                case COLOR:
                    // Every span covers the whole string from 0 to len, so "Sale" with
                    // "color:#D6010C" and "bold" comes out red and bold throughout.
                    sp.setSpan(new ForegroundColorSpan(Color.parseColor(str_split[1])), 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                case SIZE:
                    int textSize = WidgetUtil.spToPx(Integer.parseInt(str_split[1]));
                    sp.setSpan(new AbsoluteSizeSpan(textSize), 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                case BOLD:
                    sp.setSpan(new StyleSpan(Typeface.BOLD), 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                case ITALIC:
                    sp.setSpan(new StyleSpan(Typeface.ITALIC), 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                case BOLDITALIC:
                    sp.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                case URL:
                    sp.setSpan(new URLSpan(str_split[1]), 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                case STRIKETHROUGH:
                    sp.setSpan(new StrikethroughSpan(), 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                default:
                    break;
            }
        }

        return sp;
    }

    @ServerDrivenApi
    public static void setTextWithStyle(TextView view, SpannableStringBuilder... spannableStringBuilders) {
        // A null array leaves the view untouched; null pieces are skipped, and an empty array sets
        // empty text.
        if (spannableStringBuilders == null)
            return;

        SpannableStringBuilder sp = new SpannableStringBuilder();
        for (SpannableStringBuilder spannableStringBuilder : spannableStringBuilders) {
            if (spannableStringBuilder != null) {
                sp.append(spannableStringBuilder);
            }
        }

        view.setText(sp);
    }

    @ServerDrivenApi
    public static int getStringToInt(String str) {
        // Throws NumberFormatException for null or non-numeric input.
        return Integer.parseInt(str);
    }

    @ServerDrivenApi
    public static void setPriceText(TextView tvPrice, long priceInt) {
        DecimalFormat formatter = new DecimalFormat("#,###");
        String priceNum = formatter.format(priceInt);

        // For example 12500 becomes "12,500원" where commas group digits.
        tvPrice.setText(priceNum + "원");
    }

    @ServerDrivenApi
    public static void setOriginalPriceText(TextView tvOriginalPrice, long originalPriceInt) {
        DecimalFormat formatter = new DecimalFormat("#,###");
        String priceNum = formatter.format(originalPriceInt);
        String priceStr = priceNum + "원";

        // ORs in the strike-through flag so other paint flags stay set.
        tvOriginalPrice.setPaintFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvOriginalPrice.setText(priceStr);
    }

    @ServerDrivenApi
    public static void setDiscountedRateText(TextView tvDiscountedRate, double discountRateDouble) {
        // The cast truncates, so 12.9 shows as "12%".
        tvDiscountedRate.setText((int) discountRateDouble + "%");
    }

    @ServerDrivenApi
    public static void setTextAppearance(TextView textView, String resId) {
        // Unknown or null names resolve to NORMAL; a style without a color keeps the view's
        // current text color.
        TextAppearanceStyle textStyle = TextAppearanceStyle.getTextAppearance(resId);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textStyle.getSize());
        textView.setTypeface(textView.getTypeface(), textStyle.getTypeface());

        if (textStyle.getColor() != 0) {
            textView.setTextColor(ResourcesCompat.getColor(textView.getResources(), textStyle.getColor(), null));
        }
    }

    @ServerDrivenApi
    public static void setTextAppearanceWithColor(TextView textView, String resId, String textColor) {
        TextBinder.setTextAppearance(textView, resId);

        // A non-empty color is applied after the style, so it overrides the style's color; it must
        // be in a format Color.parseColor accepts, such as "#D6010C".
        if (StringUtil.isNotEmpty(textColor)) {
            textView.setTextColor(Color.parseColor(textColor));
        }
    }

    @ServerDrivenApi
    public static void setTextAppearanceWithOOS(TextView textView, String resId, String... colorOrOos) {
        String textColor = null;
        String oosValue = null;

        if (colorOrOos != null) {
            for (String value : colorOrOos) {
                if (!StringUtil.isNotEmpty(value)) {
                    continue;
                }

                // Values starting with '#' are taken as a color and any other non-empty value as
                // the oos value; when several of one kind are given, the last one wins.
                if (value.charAt(0) == '#') {
                    textColor = value;
                } else {
                    oosValue = value;
                }
            }
        }

        TextBinder.setTextAppearanceWithColor(textView, resId, textColor);
        // Applied last, so the gray overrides both the style's color and any given color; for
        // example ("#000000", "Y") ends up gray.
        if (StringUtil.isNotEmpty(oosValue)) { // oosValue에 값이 있는 경우 무조건 회색으로 칠한다.
            textView.setTextColor(ResourcesCompat.getColor(textView.getResources(), R.color.gray_cccccc, null));
        }
    }
}
