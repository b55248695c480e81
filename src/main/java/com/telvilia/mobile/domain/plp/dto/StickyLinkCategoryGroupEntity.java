/*
 * A LinkCategoryGroupEntity that can be marked as sticky-initialized. Its two
 * CommonListEntityStickyable methods forward to a private delegate created along with the entity,
 * so each instance keeps its own sticky state and that state lives only in the delegate.
 */
package com.telvilia.mobile.domain.plp.dto;

import com.telvilia.mobile.common.dto.widget.LinkCategoryGroupEntity;
import com.telvilia.mobile.domain.plp.common.dto.CommonListEntityStickyable;
import com.telvilia.mobile.domain.plp.common.dto.CommonListEntityStickyableDelegate;

public final class StickyLinkCategoryGroupEntity extends LinkCategoryGroupEntity implements CommonListEntityStickyable {

    private final CommonListEntityStickyableDelegate delegate = new CommonListEntityStickyableDelegate();

    @Override
    public boolean isStickyInitialized() {
        return this.delegate.isStickyInitialized();
    }

    @Override
    public void setStickyInitialized() {
        this.delegate.setStickyInitialized();
    }
}
