/*
 * Generic callback that receives a non-null item of type T on impression.
 */
package com.telvilia.mobile.domain.travel.common.widget;

import androidx.annotation.NonNull;

public interface OnCommonImpressionListener<T> {
    void onImpression(@NonNull T t);
}
