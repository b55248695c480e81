/*
 * Callback contract for list item gestures. A swipe reports the entity with its list position, and
 * a click reports the entity with the tapped view. The entity may be null; the view may not.
 */
package com.telvilia.mobile.domain.seller.scopedmodule;

import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SellerCollectionListItemProxy extends ScopedModule.Proxy {
    void actionSwipe(@Nullable ListItemEntity entity, int position);

    void actionClick(@Nullable ListItemEntity entity, @NotNull View itemView);
}
