/*
 * List item entity that wraps one store summary plus logging data. Only the store and logging
 * accessors carry data. The list-item and entity-action methods return null or NONE, and the
 * listener setter ignores its argument.
 */
package com.telvilia.mobile.domain.eats.dto.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.EntityType;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class EatsStoreWidgetEntity implements ListItemEntity, EntityType.EntityAction, Serializable, VO {
    /**
     * Package-private, unlike store, so classes in this package can set it directly.
     */
    @Nullable
    LoggingVO logging;

    /**
     * May be null; the getter passes it through without a default, so callers must check it before
     * reading store fields.
     */
    @Nullable
    private EatsStoreBriefDTO store;

    @Nullable
    public LoggingVO getLogging() {
        return logging;
    }

    @Nullable
    public EatsStoreBriefDTO getStore() {
        return store;
    }

    public void setLogging(@Nullable LoggingVO logging) {
        this.logging = logging;
    }

    public void setStore(@Nullable EatsStoreBriefDTO store) {
        this.store = store;
    }

    @Override
    public String getGroupId() {
        return null;
    }

    @Override
    public String getGroupName() {
        return null;
    }

    @Override
    public String getGroupType() {
        return null;
    }

    @Override
    public LoggingVO getLoggingVO() {
        return null;
    }

    @Override
    public void setItemEventListener(@Nullable ItemEventListener listener) {

    }

    @Override
    public ItemEventListener getItemEventListener() {
        return null;
    }

    @Override
    public EntityType getEntityType() {
        return null;
    }

    @NonNull
    @Override
    public CommonViewType getCommonViewType() {
        // Always NONE, whatever the store holds.
        return CommonViewType.NONE;
    }
}
