/*
 * Public contract of a text field: text, hint, icon, errors, bottom text, enabled state and text
 * watchers, plus view-holder access from TextFieldViewHolderOwner. InputTextField implements it
 * mostly through TextFieldUtils.
 */
package com.telvilia.mobile.design.textfield;

import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

public interface TextFieldInterface extends TextFieldViewHolderOwner {
    void addTextChangedListener(TextWatcher textWatcher);

    void clearError();

    String getText();

    void removeBottomTextArea();

    /**
     * In InputTextField, true shows the text through showInformation and false shows it as helper
     * text.
     */
    void setBottomText(@NonNull String str, boolean z);

    void setEnabled(boolean z);

    void setError(@NonNull String str);

    void setHint(@NonNull String str);

    void setIcon(@NonNull Drawable drawable);

    void setIconClickListener(View.OnClickListener onClickListener);

    void setText(@NonNull String str);
}
