/*
 * Two comparisons of this item against another list entity, which may be null, each answering with
 * a boolean.
 */
package com.telvilia.mobile.common.dto;

import org.jetbrains.annotations.Nullable;

public interface UpdatableItem {

    boolean isItemSameWith(final @Nullable CommonListEntity that);
    boolean isContentSameWith(final @Nullable CommonListEntity that);

}
