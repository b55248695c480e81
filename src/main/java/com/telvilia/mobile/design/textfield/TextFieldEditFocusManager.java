/*
 * Contract for adding and removing extra focus listeners on a field's inner EditText.
 */
package com.telvilia.mobile.design.textfield;

import android.view.View;

interface TextFieldEditFocusManager {
    void addEditTextOnFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener);

    void removeEditTextOnFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener);
}
