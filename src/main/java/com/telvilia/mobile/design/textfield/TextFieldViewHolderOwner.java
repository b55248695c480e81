/*
 * Lets a view expose its TextFieldViewHolder, which must never be null.
 */
package com.telvilia.mobile.design.textfield;

import androidx.annotation.NonNull;

public interface TextFieldViewHolderOwner {

    @NonNull
    TextFieldViewHolder getViewHolder();
}
