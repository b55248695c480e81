/*
 * Applies state changes to a text field's views. Every static helper takes a TextFieldViewHolder
 * and writes directly to its views: the container, edit text, labels, underline, information text,
 * helper text or icon. The helpers keep no state of their own, so the holder's views are the only
 * shared state and the last call to touch a view wins. For example, showError and showInformation
 * both recolor the underline and reuse the same information text view. The optional hint label is
 * null-checked wherever it is used, while the other views are accessed without checks.
 */
package com.telvilia.mobile.design.textfield;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.telvilia.mobile.design.R;
import com.telvilia.mobile.design.internal.Utils;

class TextFieldUtils {

    /**
     * Only the false case changes anything: it swaps the container background to the no-border
     * drawable, while true leaves the current background untouched.
     */
    static void updateBorder(@NonNull TextFieldViewHolder viewHolder, boolean hasBorder) {
        if (hasBorder == false) {
            viewHolder.container.setBackgroundResource(R.drawable.dc_textfield_bg_no_border);
        }
    }

    /**
     * Both modes keep the plain text class and multi-line only adds the multi-line flag. Each call
     * replaces the whole input type, so any other flags set earlier are dropped.
     */
    static void setInputMode(@NonNull TextFieldViewHolder viewHolder, boolean isMultiLine) {
        if (isMultiLine) {
            viewHolder.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        } else {
            viewHolder.editText.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    /**
     * A negative value leaves that margin unchanged, so -1 skips a side while 0 sets it to zero
     * pixels; other values go through the converter. The view's layout params must be
     * MarginLayoutParams or the cast throws, and setting them again triggers a new layout.
     */
    static void applyVerticalMargins(@NonNull Utils.UnitConverter converter, @NonNull View view, int topMargin, int bottomMargin) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (topMargin >= 0) {
            layoutParams.topMargin = converter.toPixels(topMargin);
        }
        if (bottomMargin >= 0) {
            layoutParams.bottomMargin = converter.toPixels(bottomMargin);
        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * Passes -1 as the bottom margin so only the top margin changes.
     */
    static void applyTopMargin(@NonNull Utils.UnitConverter converter, @NonNull View view, int topMargin) {
        applyVerticalMargins(converter, view, topMargin, -1);
    }

    /**
     * Returns an empty string rather than null when the edit text has no Editable.
     */
    static String getTextValue(@NonNull TextFieldViewHolder viewHolder) {
        Editable editable = viewHolder.editText.getText();
        return editable == null ? "" : editable.toString();
    }

    /**
     * Shares the underline and the information text view with showError. Here the underline turns
     * blue while the message is gray, so whichever of the two runs last decides the field's look.
     */
    static void showInformation(@NonNull TextFieldViewHolder viewHolder, String information) {
        Context context = viewHolder.container.getContext();
        @ColorInt
        int infoColor = ContextCompat.getColor(context, R.color.dc_textfield_focused_blue);
        viewHolder.underline.setBackgroundColor(infoColor);

        viewHolder.informationText.setVisibility(View.VISIBLE);
        viewHolder.informationText.setTextColor(ContextCompat.getColor(context, R.color.dc_textfield_information_gray));
        viewHolder.informationText.setText(information);
    }

    /**
     * Uses the separate helper text view and never touches the underline or information text.
     */
    static void showHelperText(@NonNull TextFieldViewHolder viewHolder, String information) {
        viewHolder.helperText.setVisibility(View.VISIBLE);
        viewHolder.helperText.setText(information);
    }

    /**
     * The icon is only toggled while it is visible, so a hidden icon keeps its earlier enabled
     * state.
     */
    static void setFieldEnabled(@NonNull TextFieldViewHolder viewHolder, boolean enabled) {
        viewHolder.container.setEnabled(enabled);
        if (viewHolder.hintLabel != null) {
            viewHolder.hintLabel.setEnabled(enabled);
        }
        viewHolder.label.setEnabled(enabled);
        viewHolder.editText.setEnabled(enabled);
        if (viewHolder.icon.getVisibility() == View.VISIBLE) {
            viewHolder.icon.setEnabled(enabled);
        }
    }

    /**
     * Unlike showInformation, the same red color is used for both the underline and the message
     * text.
     */
    static void showError(@NonNull TextFieldViewHolder viewHolder, String errorMessage) {
        @ColorInt
        int errorColor = ContextCompat.getColor(viewHolder.container.getContext(), R.color.dc_textfield_error_red);
        viewHolder.underline.setBackgroundColor(errorColor);

        viewHolder.informationText.setVisibility(View.VISIBLE);
        viewHolder.informationText.setTextColor(errorColor);
        viewHolder.informationText.setText(errorMessage);
    }

    /**
     * Keeps both labels in sync, so switching between them with setHintVisible shows the same
     * text.
     */
    static void setLabelText(@NonNull TextFieldViewHolder viewHolder, String labelText) {
        if (viewHolder.hintLabel != null) {
            viewHolder.hintLabel.setText(labelText);
        }
        viewHolder.label.setText(labelText);
    }

    /**
     * The two labels swap: true hides the regular label and shows the hint label, and false does
     * the reverse. INVISIBLE rather than GONE keeps each label's space, so the layout does not
     * shift. When hintLabel is null, true only hides the regular label.
     */
    static void setHintVisible(@NonNull TextFieldViewHolder viewHolder, boolean visible) {
        viewHolder.label.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        if (viewHolder.hintLabel != null) {
            viewHolder.hintLabel.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * A null drawable leaves the icon visible but empty.
     */
    static void showIcon(@NonNull TextFieldViewHolder viewHolder, Drawable iconDrawable) {
        viewHolder.icon.setVisibility(View.VISIBLE);
        viewHolder.icon.setImageDrawable(iconDrawable);
    }

    /**
     * Hiding uses GONE, which releases the underline's space, unlike the INVISIBLE used for the
     * labels.
     */
    static void setUnderlineVisible(@NonNull TextFieldViewHolder viewHolder, boolean visible) {
        if (visible) {
            viewHolder.underline.setVisibility(View.VISIBLE);
        } else {
            viewHolder.underline.setVisibility(View.GONE);
        }
    }
}
