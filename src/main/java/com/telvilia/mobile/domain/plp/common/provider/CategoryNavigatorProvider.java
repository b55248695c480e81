/*
 * Supplies the category navigator with new tab views: image tabs, or text tabs drawn in a given
 * style.
 */
package com.telvilia.mobile.domain.plp.common.provider;

import com.telvilia.mobile.rds.units.ImageTab;
import com.telvilia.mobile.rds.units.TextTab;

import org.jetbrains.annotations.NotNull;

public interface CategoryNavigatorProvider {
    @NotNull
    ImageTab createImageTabView();

    @NotNull
    TextTab createTextTabView(@NotNull TextTab.Style style);
}
