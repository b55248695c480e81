/*
 * Maps a DialogButtonStyle to a TextStylist that sets a TextView's text color and, for the three
 * rectangle button styles, its background too. resolve hands back one of six shared, stateless
 * instances created once when the class loads, so repeated calls for the same style return the
 * same object. Styles without a dedicated case fall back to the caller-supplied stylist, or to a
 * no-op stylist when that argument is null.
 */
package com.telvilia.mobile.payment.internal.widget.dialog;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telvilia.mobile.payment.R;

public class TextStylistFactory {
    /**
     * A null style throws NullPointerException from the enum switch. customTextStylist is
     * consulted only in the default branch, so it is ignored for the five named styles.
     */
    static TextStylist resolve(final DialogButtonStyle style, final TextStylist customTextStylist) {
        switch (style) {
            case PRIMARY:
                return primeStylist;
            case BASIC:
                return basicStylist;
            case SECONDARY:
                return secondaryStylist;
            case TEXT_BASIC:
                return textBasicStylist;
            case TEXT_PRIMARY:
                return textPrimeStylist;
            default:
                // For example, an unlisted style with a null customTextStylist yields nullStylist,
                // whose makeUp leaves the view untouched.
                return customTextStylist == null ? nullStylist : customTextStylist;
        }
    }

    /**
     * These instances hold no fields, so sharing them across every dialog and view carries no
     * state between calls.
     */
    private static final TextStylist primeStylist = new PrimeStylist();
    private static final TextStylist basicStylist = new BasicStylist();
    private static final TextStylist secondaryStylist = new SecondaryStylist();
    private static final TextStylist textBasicStylist = new TextBasicStylist();
    private static final TextStylist textPrimeStylist = new TextPrimeStylist();
    private static final TextStylist nullStylist = new NullStylist();

    private static final class PrimeStylist implements TextStylist {
        @Override
        public void makeUp(final TextView view) {
            view.setTextColor(ContextCompat.getColorStateList(view.getContext(), R.color.rds_white));
            // The background resource is replaced outright, so any background the view had before
            // is lost.
            view.setBackgroundResource(R.drawable.dc_btn_rectangle_primary_selector);
        }
    }

    private static final class BasicStylist implements TextStylist {
        @Override
        public void makeUp(final TextView view) {
            // Text color and background come from paired selector resources, so changing the basic
            // look means editing both.
            view.setTextColor(ContextCompat.getColorStateList(view.getContext(), R.color.dc_btn_rectangle_basic_text_selector));
            view.setBackgroundResource(R.drawable.dc_btn_rectangle_basic_selector);
        }
    }

    private static final class SecondaryStylist implements TextStylist {
        @Override
        public void makeUp(TextView view) {
            view.setTextColor(ContextCompat.getColorStateList(view.getContext(), R.color.dc_btn_rectangle_secondary_text_selector));
            view.setBackgroundResource(R.drawable.dc_btn_rectangle_secondary_selector);
        }
    }

    private static final class TextBasicStylist implements TextStylist {
        @Override
        public void makeUp(TextView view) {
            // Sets only the text color and leaves the background alone, unlike the three rectangle
            // stylists. It uses a single color rather than a state list, so the color does not
            // change with the view's state.
            view.setTextColor(view.getContext().getResources().getColor(R.color.primary_black_text_02));
        }
    }

    private static final class TextPrimeStylist implements TextStylist {
        @Override
        public void makeUp(TextView view) {
            // Uses a color state list, so the text color can follow the view's state, while the
            // background stays as it is.
            view.setTextColor(view.getContext().getResources().getColorStateList(R.color.dc_btn_text_secondary_text_selector));
        }
    }

    /**
     * Serves as the do-nothing fallback, which means resolve never returns null for any non-null
     * style.
     */
    private static final class NullStylist implements TextStylist {
        @Override
        public void makeUp(TextView view) {

        }
    }
}
