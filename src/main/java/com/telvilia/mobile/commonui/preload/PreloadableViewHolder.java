/*
 * Contract for view holders that can be given their list entity in advance.
 */
package com.telvilia.mobile.commonui.preload;

import com.telvilia.mobile.common.dto.CommonListEntity;

import org.jetbrains.annotations.NotNull;

public interface PreloadableViewHolder<T extends CommonListEntity> {

    /**
     * data 를 미리 정의
     */
    void preloadData(@NotNull T data);
}
