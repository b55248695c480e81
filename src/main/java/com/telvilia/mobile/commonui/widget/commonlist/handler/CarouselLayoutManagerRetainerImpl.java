package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.UpdatableItem;

/**
 * Responsible to determine whether current layout manger of carousel can be retained.
 */
public final class CarouselLayoutManagerRetainerImpl implements CarouselLayoutManagerRetainer {
    /**
     * Check if the feature is enabled.
     */
    private final boolean enabled = true;

    /**
     * Check if the feature is enabled.
     * @return boolean whether the feature is enabled
     */
    @Override
    public boolean isEnable() {
        // Always true, because enabled is a final constant. This check therefore never blocks
        // retention.
        return enabled;
    }

    /**
     * Check if (oldEntity, newEntity) pair could be used to determine whether current layout manger of carousel can be retained.
     * @return boolean can retain layout manager in carousel
     */
    @Override
    public boolean shouldRetainLayoutManager(CommonListEntity oldEntity, CommonListEntity newEntity) {
        // Retains only when both entities exist and the new one is not dirty. Two UpdatableItems
        // are compared with isItemSameWith; anything else is compared by identity, so equal but
        // distinct plain entities are not retained.
        return isEnable() && oldEntity != null && newEntity != null && (!newEntity.hasDirtyFlag()) && (oldEntity instanceof UpdatableItem && newEntity instanceof UpdatableItem ? ((UpdatableItem) oldEntity).isItemSameWith(newEntity) : oldEntity == newEntity);
    }
}
