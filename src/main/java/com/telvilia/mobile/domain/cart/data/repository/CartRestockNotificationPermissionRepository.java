/*
 * Declares a repository for restock notification permission. It answers two boolean checks and
 * saves and returns one product item.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.foundation.arch.Repository;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartRestockNotificationPermissionRepository extends Repository {

    /**
     * Kept separate from hasPermission, so the two checks can give different answers.
     */
    boolean isUserEnableNotification();

    boolean hasPermission();

    void saveItem(@NotNull CartProductItem item);

    /**
     * Nullable, so it can return null when no item is held.
     */
    @Nullable
    CartProductItem getSavedItem();
}
