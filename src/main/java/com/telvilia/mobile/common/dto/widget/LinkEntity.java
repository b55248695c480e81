/*
 * A link list item that wraps an optional LinkVO and derives its group id, name, type and section
 * from it, returning empty strings or null when no link is set. It also carries title, type,
 * resource, style, header and footer data. A transient state map is exposed through getStateMap
 * for EntityState callers to read and write. Logging lives inside the ResourceVO rather than in a
 * field of its own: getLoggingVO reads it from there, and setLoggingVO creates the resource if
 * needed.
 */
package com.telvilia.mobile.common.dto.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.EntityState;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.StateKey;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.EntityType;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.product.ResourceVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.HashMap;
import java.util.Map;

public class LinkEntity implements ListItemEntity, VO, EntityType.EntityAction, EntityState {
    private String viewType;
    /**
     * Final and returned directly by getStateMap, so every caller works on this same map; being
     * transient, it is not part of any serialized state.
     */
    @NonNull
    private final transient Map<StateKey, Object> store = new HashMap<>();

    private String title;
    private String type;
    private ResourceVO resource;
    private StyleVO style;

    private HeaderVO linkHeader;
    private HeaderVO linkFooter;

    /**
     * The deprecated header path: getHeaderNoMore and setHeaderNoMore use this LinkVO, while
     * getHeader and setHeader use linkHeader.
     */
    private LinkVO header;

    private String requestUrl;
    @Nullable
    private LinkVO link;

    private transient ItemEventListener itemEventListener;

    public LinkEntity() {
    }

    public LinkEntity(LinkVO link, CommonViewType viewType) {
        this.link = link;
        // Stores null for a null view type, unlike setCommonViewType, which stores NONE's value
        // instead.
        this.viewType = null == viewType ? null : viewType.value();
    }

    @NonNull
    @Override
    public CommonViewType getCommonViewType() {
        // No fallback here: whatever findCommonViewType returns for the stored string, including
        // NONE, is passed on unchanged.
        return CommonViewType.findCommonViewType(viewType);
    }

    @Override
    public EntityType getEntityType() {
        return EntityType.LINK;
    }

    public HeaderVO getFooter() {
        return linkFooter;
    }

    public String getGroupId() {
        return null == link ? "" : link.getId();
    }

    public String getGroupName() {
        return null == link ? "" : link.getName();
    }

    public String getGroupType() {
        return null == link ? "" : link.getType();
    }

    public HeaderVO getHeader() {
        return linkHeader;
    }

    @Deprecated
    public LinkVO getHeaderNoMore() {
        return header;
    }

    public ItemEventListener getItemEventListener() {
        return itemEventListener;
    }

    @Nullable
    public LinkVO getLink() {
        return this.link;
    }

    public String getLinkName() {
        return null == link ? "" : link.getName();
    }

    public LoggingVO getLoggingVO() {
        return null == resource ? null : resource.getLogging();
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public ResourceVO getResource() {
        return this.resource;
    }

    public SectionVO getSection() {
        // Goes through hasSection, which checks both the link and its section, so a missing link
        // yields null rather than dereferencing null.
        return (hasSection()) ? link.getSection() : null;
    }

    @NonNull
    @Override
    public Map<StateKey, Object> getStateMap() {
        return store;
    }

    public StyleVO getStyle() {
        return style;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean hasSection() {
        return null != link && null != link.getSection();
    }

    public void setCommonViewType(@Nullable CommonViewType viewType) {
        this.viewType = (null == viewType ? CommonViewType.NONE : viewType).value();
    }

    public void setFooter(HeaderVO footer) {
        this.linkFooter = footer;
    }

    public void setHeader(HeaderVO header) {
        this.linkHeader = header;
    }

    @Deprecated
    public void setHeaderNoMore(LinkVO header) {
        this.header = header;
    }

    public void setItemEventListener(@Nullable ItemEventListener itemEventListener) {
        this.itemEventListener = itemEventListener;
    }

    public void setLink(@Nullable LinkVO link) {
        this.link = link;
    }

    public void setLoggingVO(LoggingVO loggingVO) {
        // Creates an empty ResourceVO when none exists so the logging has somewhere to live; for
        // example, a new LinkEntity gets a fresh resource on its first call, and getLoggingVO then
        // returns the value just set.
        if (null != resource) {
            resource.setLogging(loggingVO);
        } else {
            resource = new ResourceVO();
            resource.setLogging(loggingVO);
        }
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public void setResource(ResourceVO resource) {
        this.resource = resource;
    }

    public void setStyle(StyleVO style) {
        this.style = style;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
