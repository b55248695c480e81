package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.Nullable;

/**
 * Responsible to determine whether current layout manger of carousel can be retained.
 */
public interface CarouselLayoutManagerRetainer extends ScopedModule.UIController {

    /**
     * Check if the feature is enabled.
     * @return boolean can this retainer be applied.
     */
    boolean isEnable();

    /**
     * Check if (oldEntity, newEntity) pair could be used to determine whether current layout manger of carousel can be retained.
     * @return boolean can retain layout manager in carousel
     */
    boolean shouldRetainLayoutManager(@Nullable CommonListEntity oldEntity, @Nullable CommonListEntity newEntity);
}
