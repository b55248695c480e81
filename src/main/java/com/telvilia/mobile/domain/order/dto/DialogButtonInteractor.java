/*
 * Callback that receives the id of a clicked dialog button; the id may be null.
 */
package com.telvilia.mobile.domain.order.dto;

import androidx.annotation.Nullable;

public interface DialogButtonInteractor {
    void onButtonClick(@Nullable String id);
}
