/*
 * Shared setup for text fields: it holds the field, its view holder and the parsed attributes.
 * initialize applies those attributes in a fixed order and then lets a subclass bind its focus and
 * text listeners. Subclasses supply the size-specific styling and the listener wiring.
 */
package com.telvilia.mobile.design.textfield;

import android.graphics.drawable.Drawable;
import android.view.View;

abstract class BaseTextFieldInitializer {

    final TextFieldViewHolder viewHolder;
    final TextFieldInterface view;
    final TextFieldCustomAttrs attrs;

    BaseTextFieldInitializer(TextFieldInterface textField, TextFieldViewHolder viewHolder, TextFieldCustomAttrs attrs) {
        this.viewHolder = viewHolder;
        this.view = textField;
        this.attrs = attrs;
    }

    /**
     * Runs after applyFloating(attrs.multiline), so a positive areaLines turns floating mode on
     * even when multiline is false; 0 or a negative value leaves the line count untouched.
     */
    private void applyLines(int areaLines) {
        if (areaLines > 0) {
            applyFloating(true);//area를 설정하면 강제로 floating mode On
            viewHolder.editText.setLines(areaLines);
        }
    }

    /**
     * Only hides the area; nothing here shows it again.
     */
    private void applyBottomArea(boolean useHelperText) {
        if (!useHelperText) {
            view.removeBottomTextArea();
        }
    }

    private void applyState(boolean border) {
        TextFieldUtils.updateBorder(viewHolder, border);
    }

    private void applyFieldVisibility(boolean focusEffect) {
        if (!focusEffect) {
            viewHolder.lineView.setVisibility(View.GONE);
        }
    }

    private void applyIcon(Drawable icon) {
        if (icon != null) {
            view.setIcon(icon);
        }
    }

    private void applyFloating(boolean floatingMode) {
        TextFieldUtils.setInputMode(viewHolder, floatingMode);
    }

    private void applyHints(String hint, String leftHint, String rightHint) {
        if (hint != null) {
            view.setHint(hint);
        }
        if (leftHint != null) {
            view.setBottomText(leftHint, true);
        }
        if (rightHint != null) {
            view.setBottomText(rightHint, false);
        }
    }

    void initialize() {
        applyStyle(attrs.size);
        applyIcon(attrs.icon);
        applyHints(attrs.hint, attrs.bottomLeftText, attrs.bottomRightText);
        // Order matters: hints fill the bottom texts before applyBottomArea can hide them, and
        // applyLines must follow this call so its forced floating mode is not overwritten.
        applyFloating(attrs.multiline);
        applyBottomArea(attrs.belowTexts);
        applyFieldVisibility(attrs.focusEffect);
        applyLines(attrs.areaLines);
        applyState(attrs.borderline);

        bindFocus(attrs.focusEffect);
        bindTextWatcher();
    }

    protected abstract void applyStyle(int size);

    protected abstract void bindFocus(boolean enabledSync);

    protected abstract void bindTextWatcher();
}
