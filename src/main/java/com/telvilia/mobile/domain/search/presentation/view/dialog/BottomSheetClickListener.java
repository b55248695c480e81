/*
 * Two callbacks for a bottom sheet's owner. handleProductClick receives the tapped View with its
 * ProductVitaminEntity, and logDismiss receives the LoggingVO to record for a dismissal.
 */
package com.telvilia.mobile.domain.search.presentation.view.dialog;

import android.view.View;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;

import org.jetbrains.annotations.NotNull;

public interface BottomSheetClickListener {
    void handleProductClick(@NotNull View view, @NotNull ProductVitaminEntity entity);
    void logDismiss(@NotNull LoggingVO logVO);
}
