/*
 * Category thumbnail list item that carries request and component identifiers for itself and its
 * root, plus a category link. It meets ListItemEntity with fixed answers: the listener, logging
 * and group methods return null, so item events set on it are dropped. The view type is parsed
 * from the viewType string, and the divider comes from CommonListEntityDividers.
 */
package com.telvilia.mobile.common.dto.category;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.CommonListEntityDividers;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.DividerVO;
import com.telvilia.mobile.foundation.dto.VO;

/**
 * <pre>
 * 설명 : 카테고리 톡톡 thumnail image
 * {
 *     viewType: CategoryCollectionEntity
 *     requestUri: String
 *     componentId: String
 *     rootRequestUri: String
 *     rootComponentId: String
 *     categoryLink: CategoryTabEntityVO
 * }
 * </pre>
 */
public class CategoryCollectionEntity implements ListItemEntity, VO {
    @Nullable private String viewType;
    @Nullable private String requestUri;
    @Nullable private String componentId;
    @Nullable private String rootRequestUri;
    @Nullable private String rootComponentId;
    @Nullable private CategoryTabEntityVO categoryLink;

    /**
     * Ignores the listener, so getItemEventListener returns null even after a set.
     */
    @Override
    public void setItemEventListener(@Nullable final ItemEventListener itemEventListener) {
        // do nothing
    }

    @Override
    @Nullable
    public ItemEventListener getItemEventListener() {
        return null;
    }

    @Nullable
    public CategoryTabEntityVO getCategoryLink() {
        return categoryLink;
    }

    /**
     * A missing viewType maps straight to NONE without a lookup; any other string goes to
     * findCommonViewType, so the result depends on that lookup.
     */
    @Override
    @NonNull
    public CommonViewType getCommonViewType() {
        return viewType == null ? CommonViewType.NONE : CommonViewType.findCommonViewType(viewType);
    }

    @Override
    public LoggingVO getLoggingVO() {
        return null;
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

    /**
     * Computed on each call by passing this entity to the shared divider helper; it is not stored
     * on the entity.
     */
    @Override
    public DividerVO getDividerVO() {
        return CommonListEntityDividers.dividerOf(this);
    }

    @Nullable
    public String getComponentId() {
        return componentId;
    }

    @Nullable
    public String getRequestUri() {
        return requestUri;
    }

    @Nullable
    public String getRootComponentId() {
        return rootComponentId;
    }

    @Nullable
    public String getRootRequestUri() {
        return rootRequestUri;
    }
}
