/*
 * Scoped proxy through which list items pass user actions outward: deleting a product, opening its
 * option picker, undoing a deletion by id, and showing a tooltip at given x and y positions.
 */
package com.telvilia.mobile.domain.fbi.scopedmodule;

import com.telvilia.front.datamodel.common.definition.rds.parts.TooltipVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;

/**
 * FBI List Item 을 위한 proxy
 **/
public interface FbiListItemProxy extends ScopedModule.Proxy {
    void onDeleteItemClicked(@NotNull ProductVitaminEntity product);

    void onOptionPickerClicked(@NotNull ProductVitaminEntity product);

    void onUndoDeleteItem(@NotNull String id);

    void showTooltip(@NotNull TooltipVO tooltip, int x, int y);
}
