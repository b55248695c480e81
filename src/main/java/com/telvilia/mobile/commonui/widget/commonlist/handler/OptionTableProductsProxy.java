/*
 * Declares a scoped proxy that opens option table bottom sheets from several sources. Each variant
 * takes the sheet description plus whatever the caller has on hand: product info, optional
 * impression and click logging, and the entity the tap came from.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetActionVO;
import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetVO;
import com.telvilia.front.datamodel.common.definition.action.OptionTableBottomSheetVO;
import com.telvilia.mobile.common.dto.OptionTableProductInfoVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.legowidget.RdsProductUnitWidgetEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OptionTableProductsProxy extends ScopedModule.Proxy {
    void openOptionTableBottomSheet(@NotNull OpenBottomSheetVO bottomSheetVO, @NotNull OptionTableProductInfoVO info,
                                    @Nullable LoggingVO impressionLoggingVO, @Nullable LoggingVO clickLoggingVO,
                                    @NotNull ProductVitaminEntity entity);

    /**
     * Takes the same inputs as the first overload, except that the originating entity is a lego
     * product unit widget entity rather than a ProductVitaminEntity.
     */
    void openOptionTableBottomSheetFromLego(@NotNull OpenBottomSheetVO bottomSheetVO, @NotNull OptionTableProductInfoVO info,
                                    @Nullable LoggingVO impressionLoggingVO, @Nullable LoggingVO clickLoggingVO,
                                    @NotNull RdsProductUnitWidgetEntity entity);
    /**
     * Takes a dedicated option table sheet VO and only click logging, with no separate product
     * info or impression logging.
     */
    void openQatcOptionTableBottomSheet(@NotNull OptionTableBottomSheetVO bottomSheetVO, @Nullable LoggingVO clickLoggingVO,
                                        @NotNull ProductVitaminEntity entity);
    /**
     * In this overload both arguments are nullable and there is no logging or entity, so
     * implementations must handle a missing action or missing info.
     */
    void openOptionTableBottomSheet(@Nullable OpenBottomSheetActionVO actionOpenBottomSheetVO, @Nullable OptionTableProductInfoVO info);

}
