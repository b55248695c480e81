/*
 * Builds styled text for TextViews. The small factory methods each return one new ParcelableSpan,
 * textWithStyle applies any number of spans across a whole string, and setTextWithStyle joins the
 * resulting builders into one TextView. setText does the same for plain strings. Null pieces are
 * skipped instead of being printed.
 */
package com.telvilia.mobile.medusa.binder.support.concise;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.ParcelableSpan;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.medusa.binder.annotion.ServerDrivenApi;

public class TextStyleUtils {
    @ServerDrivenApi
    public static void setText(@NonNull TextView textView, @Nullable String... strings) {
        // A null array leaves the view's current text untouched. An empty array sets empty text,
        // and null elements are skipped, so ("a", null, "b") sets "ab".
        if (strings == null) {
            return;
        }
        StringBuilder builder = new StringBuilder();

        for(String text : strings) {
            if (text != null) {
                builder.append(text);
            }
        }
        textView.setText(builder.toString());
    }

    @ServerDrivenApi
    public static void setTextWithStyle(@NonNull TextView textView, @Nullable SpannableStringBuilder... strings) {
        if (strings == null) {
            return;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        for (SpannableStringBuilder stringBuilder : strings) {
            if (stringBuilder != null) {
                // append copies each piece's spans and shifts them to the piece's new offset, so
                // styles from separate textWithStyle calls stay on their own text.
                spannableStringBuilder.append(stringBuilder);
            }
        }
        textView.setText(spannableStringBuilder);
    }

    @ServerDrivenApi
    @Nullable
    public static SpannableStringBuilder textWithStyle(String text, ParcelableSpan... spans) {
        // Null or empty text gives null, which setTextWithStyle then skips.
        if (spans == null || TextUtils.isEmpty(text)) {
            return null;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int length = text.length();

        for(ParcelableSpan span : spans) {
            if (span != null) {
                // Each span covers the whole text from 0 to its length. EXCLUSIVE_EXCLUSIVE keeps
                // text inserted later at either edge from taking on the style.
                builder.setSpan(
                        span,
                        0,
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
        }

        return builder;
    }

    @ServerDrivenApi
    @NonNull
    public static ParcelableSpan color(@NonNull String colorValue) {
        // Color.parseColor throws IllegalArgumentException for an unrecognised string, so
        // "#FF0000" gives red while "notacolor" falls back to black.
        try {
            return new ForegroundColorSpan(
                    Color.parseColor(colorValue)
            );
        } catch (IllegalArgumentException exception) {
            return new ForegroundColorSpan(
                    Color.BLACK
            );
        }
    }

    @ServerDrivenApi
    @NonNull
    public static ParcelableSpan size(@NonNull Context context, int value) {
        // The value is treated as sp and converted to pixels, so the size follows the user's font
        // scale.
        return new AbsoluteSizeSpan(
                spToPixels(context, value)
        );
    }

    @ServerDrivenApi
    @NonNull
    public static ParcelableSpan bold() {
        return new StyleSpan(Typeface.BOLD);
    }

    @ServerDrivenApi
    @NonNull
    public static ParcelableSpan italic() {
        return new StyleSpan(Typeface.ITALIC);
    }

    @ServerDrivenApi
    @NonNull
    public static ParcelableSpan boldItalic() {
        return new StyleSpan(Typeface.BOLD_ITALIC);
    }

    @ServerDrivenApi
    @NonNull
    public static ParcelableSpan url(String url) {
        return new URLSpan(url);
    }

    @ServerDrivenApi
    @NonNull
    public static ParcelableSpan strike() {
        return new StrikethroughSpan();
    }

    private static int spToPixels(@NonNull Context context, int sp) {
        try {
            // The cast truncates the float result toward zero. If the conversion throws, the raw
            // sp number is used as the pixel size.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
        } catch (Exception exception) {
            return sp;
        }
    }
}
