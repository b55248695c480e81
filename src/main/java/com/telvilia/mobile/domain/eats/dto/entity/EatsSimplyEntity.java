/*
 * List row entity for the eats screen that carries several optional payloads (address, section
 * header, store, video and a free-form display map) and picks the relevant one from the view type
 * string in resource. getViewType maps that string to a StoreListItem.ViewType, getScheme uses a
 * view type to pull a link from the matching payload, and getCommonViewType maps the same string
 * through CommonViewType. Group data and item listeners are not kept: those getters return null,
 * and the listener setter does nothing.
 */
package com.telvilia.mobile.domain.eats.dto.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.domain.eats.dto.EatsAddress;
import com.telvilia.mobile.domain.eats.dto.EatsProduct;
import com.telvilia.mobile.domain.eats.dto.EatsResource;
import com.telvilia.mobile.domain.eats.dto.EatsSectionHeaderInfo;
import com.telvilia.mobile.domain.eats.dto.EatsVideo;
import com.telvilia.mobile.domain.eats.dto.StoreListItem;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.Map;

public class EatsSimplyEntity implements ListItemEntity, VO, StoreListItem {

    @Nullable
    private StyleVO style;
    @Nullable
    private LoggingVO logging;
    /**
     * Untyped key/value display data; nothing in this class reads its contents.
     */
    @Nullable
    private Map<String, Object> displayItem;
    @Nullable
    private EatsAddress eatsAddress;
    @Nullable
    private EatsSectionHeaderInfo headerInformation;
    @Nullable
    private EatsProduct eatsStore;
    @Nullable
    private String type;
    @Nullable
    private EatsResource resource;
    @Nullable
    private EatsVideo eatsVideo;

    /**
     * All three group getters return null for every instance.
     */
    @Override
    @Nullable
    public String getGroupId() {
        return null;
    }

    @Override
    @Nullable
    public String getGroupName() {
        return null;
    }

    @Override
    @Nullable
    public String getGroupType() {
        return null;
    }

    /**
     * Exposes the same field as getLogging.
     */
    @Override
    @androidx.annotation.Nullable
    public LoggingVO getLoggingVO() {
        return logging;
    }

    /**
     * The listener is discarded, and getItemEventListener returns null.
     */
    @Override
    public void setItemEventListener(@Nullable ItemEventListener listener) {

    }

    @Override
    @androidx.annotation.Nullable
    public ItemEventListener getItemEventListener() {
        return null;
    }

    @NonNull
    @Override
    public CommonViewType getCommonViewType() {
        // A null resource or null view type yields NONE without calling findCommonViewType.
        // Otherwise the raw string is passed as is, so EATS_PANORAMA is looked up by that exact
        // name.
        return (resource != null && resource.getViewType() != null) ? CommonViewType.findCommonViewType(resource.getViewType()) : CommonViewType.NONE;
    }

    @Nullable
    public StyleVO getStyle() {
        return style;
    }

    @Nullable
    public LoggingVO getLogging() {
        return logging;
    }

    @Nullable
    public Map<String, Object> getDisplayItem() {
        return displayItem;
    }

    @Nullable
    public EatsAddress getEatsAddress() {
        return eatsAddress;
    }

    @Nullable
    public EatsSectionHeaderInfo getHeaderInformation() {
        return headerInformation;
    }

    @Nullable
    public EatsProduct getEatsStore() {
        return eatsStore;
    }

    @Nullable
    public String getType() {
        return type;
    }

    @Nullable
    public EatsResource getResource() {
        return resource;
    }

    @Nullable
    public EatsVideo getEatsVideo() {
        return eatsVideo;
    }

    @NonNull
    public String getViewTypeStr(){
        // Returns an empty string instead of null, so callers can compare the result without a
        // null check.
        return (resource != null && resource.getViewType() != null) ? resource.getViewType() : "";
    }

    public void setStyle(@Nullable StyleVO style) {
        this.style = style;
    }

    public void setLogging(@Nullable LoggingVO logging) {
        this.logging = logging;
    }

    public void setDisplayItem(@Nullable Map<String, Object> displayItem) {
        this.displayItem = displayItem;
    }

    public void setEatsAddress(@Nullable EatsAddress eatsAddress) {
        this.eatsAddress = eatsAddress;
    }

    public void setHeaderInformation(@Nullable EatsSectionHeaderInfo headerInformation) {
        this.headerInformation = headerInformation;
    }

    public void setEatsStore(@Nullable EatsProduct eatsStore) {
        this.eatsStore = eatsStore;
    }

    public void setType(@Nullable String type) {
        this.type = type;
    }

    public void setResource(@Nullable EatsResource resource) {
        this.resource = resource;
    }

    public void setEatsVideo(@Nullable EatsVideo eatsVideo) {
        this.eatsVideo = eatsVideo;
    }

    /**
     * The caller supplies the type; it is not derived here. Only address headers, clickable
     * section headers and panoramas yield a scheme, each from its own payload, and a missing
     * payload or any other type gives null. For example, ADDRESS_HEADER_V2 with eatsAddress set
     * returns its request URI.
     */
    @Override
    @Nullable
    public String getScheme(@NonNull ViewType viewType) {
        if (viewType == ViewType.ADDRESS_HEADER || viewType == ViewType.ADDRESS_HEADER_V2) {
            if (eatsAddress != null) {
                return eatsAddress.getRequestUri();
            }
        }
        if (viewType == ViewType.SECTION_HEADER) {
            if (headerInformation != null) {
                return headerInformation.getUrl();
            }
        }
        if (viewType == ViewType.EATS_PANORAMA) {
            if (eatsStore != null) {
                return eatsStore.getRequestUri();
            }
        }
        return null;
    }

    @Override
    @NonNull
    public ViewType getViewType() {
        // Without a resource there is no view type string to match.
        if (resource == null) {
            return ViewType.UNKNOWN;
        }

        // Matching is exact and case-sensitive, with each constant's equals called first, so a
        // null viewType falls through to UNKNOWN. MULTI_LINK and RECOMMEND_STORE_LIST are not
        // produced here.
        String viewType = resource.getViewType();
        if ("EATS_ADDRESS_SECTION_HEADER".equals(viewType)) {
            return ViewType.ADDRESS_HEADER;
        }
        if ("EATS_ADDRESS_SECTION_HEADER_V2".equals(viewType)) {
            return ViewType.ADDRESS_HEADER_V2;
        }
        if ("EATS_CLICKABLE_SECTION_HEADER".equals(viewType)) {
            return ViewType.SECTION_HEADER;
        }
        if ("EATS_PHRASE_SECTION_HEADER".equals(viewType)) {
            return ViewType.PHRASE_HEADER;
        }
        if ("EATS_PANORAMA".equals(viewType)) {
            return ViewType.EATS_PANORAMA;
        }
        if ("EATS_LANDING_VIDEO".equals(viewType)) {
            return ViewType.EATS_VIDEO;
        }
        return ViewType.UNKNOWN;
    }
}
