/*
 * Callback for a dialog button click that receives a possibly null url.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

public interface DialogButtonInteractor {
    void onClick(@Nullable String url);
}
