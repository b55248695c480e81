/*
 * Scoped UI controller that switches edit mode and deletes a product at an adapter position,
 * either that item or all of them. DefaultImpls routes a call that omits isDeleteAll to the
 * interface method with false.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.Nullable;

public interface EditDealUIController extends ScopedModule.UIController {
    void actionEdit(boolean editModeState);

    void actionDelete(@Nullable ProductBaseEntity entity, int productAdapterPosition, boolean isDeleteAll);

    final class DefaultImpls {
        public static void actionDelete(EditDealUIController editDealUIController, ProductBaseEntity productBaseEntity, int productAdapterPosition, boolean isDeleteAll, int defaultsMask, Object superCallMarker) {
            // Only a null marker is accepted. Any non-null marker throws
            // UnsupportedOperationException, so callers must pass null.
            if (superCallMarker == null) {
                // Bit value 4 in the mask marks isDeleteAll as omitted, so it falls back to false.
                // For example, mask 4 with isDeleteAll true still passes false on.
                if ((defaultsMask & 4) != 0) {
                    isDeleteAll = false;
                }
                editDealUIController.actionDelete(productBaseEntity, productAdapterPosition, isDeleteAll);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: actionDelete");
        }
    }
}
