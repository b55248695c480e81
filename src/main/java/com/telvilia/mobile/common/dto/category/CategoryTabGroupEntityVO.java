/*
 * Wraps one category tab entity together with its logging data, a type string and a flag for
 * showing sub-categories in the category filter. Unlike the entity it wraps, it has setters, so
 * any part can be assigned or replaced after creation.
 */
package com.telvilia.mobile.common.dto.category;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class CategoryTabGroupEntityVO implements Serializable, VO {
    @Nullable
    private CategoryTabEntityVO entity;
    @Nullable
    private LoggingVO logging;
    @Nullable
    private String type;
    /**
     * Is false until setShowSubInCategoryFilter assigns it.
     */
    private boolean showSubInCategoryFilter;

    @Nullable
    public CategoryTabEntityVO getEntity() {
        return this.entity;
    }

    @Nullable
    public LoggingVO getLogging() {
        return this.logging;
    }

    @Nullable
    public String getType() {
        return this.type;
    }

    public boolean isShowSubInCategoryFilter() {
        return showSubInCategoryFilter;
    }

    public void setEntity(@Nullable CategoryTabEntityVO entity) {
        this.entity = entity;
    }

    public void setLogging(@Nullable LoggingVO logging) {
        this.logging = logging;
    }

    public void setShowSubInCategoryFilter(boolean showSubInCategoryFilter) {
        this.showSubInCategoryFilter = showSubInCategoryFilter;
    }

    public void setType(@Nullable String type) {
        this.type = type;
    }
}
