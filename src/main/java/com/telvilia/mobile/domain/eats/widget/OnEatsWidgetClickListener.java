/*
 * Callback for taps on eats widgets; the view holders in EatsStoreAdapter call only onClick,
 * passing the tapped EatsSimplyEntity.
 */
package com.telvilia.mobile.domain.eats.widget;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.eats.dto.entity.EatsSimplyEntity;
import com.telvilia.mobile.domain.eats.dto.entity.EatsStoreWidgetEntity;

public interface OnEatsWidgetClickListener {
    void onClick(@NonNull EatsSimplyEntity item);
    void onEatsStoreClick(@NonNull EatsStoreWidgetEntity item);
}
