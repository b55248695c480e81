/*
 * Holds one small-hit banner row for a common list: keyword, total hit count, search id, original
 * keyword and channel, each set through plain setters after construction. It reports
 * SMALL_HIT_BANNER as its view type so the list can choose the matching view, and it builds its
 * divider from itself through CommonListEntityDividers. The group id, name, type and logging data
 * always come back null. An item event listener can be attached and read back.
 */
package com.telvilia.mobile.domain.search.searchresultexpansion;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.CommonListEntityDividers;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.DividerVO;

public class SmallHitBannerEntity implements ListItemEntity {

    private String keyword;
    private int totalCount;
    private String searchID;
    private String originalKeyword;
    private String channel;

    /**
     * Marked transient so Java serialization, and any serializer that honours the modifier, skips
     * the callback. It only has a value after setItemEventListener is called.
     */
    private transient ItemEventListener itemEventListener;

    public String getChannel() {
        return channel;
    }

    @NonNull
    @Override
    public CommonViewType getCommonViewType() {
        // This is a constant, so every instance maps to the same list view type whatever its field
        // values.
        return CommonViewType.SMALL_HIT_BANNER;
    }

    @Override
    public DividerVO getDividerVO() {
        // The divider is derived again on every call from this entity's current state and is not
        // cached.
        return CommonListEntityDividers.createDividerVO(this);
    }

    @Override
    public ItemEventListener getItemEventListener() {
        return itemEventListener;
    }

    @Override
    public String getGroupId() {
        return null;
    }

    @Override
    public String getGroupName() {
        return null;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getOriginalKeyword() {
        return originalKeyword;
    }

    @Override
    public String getGroupType() {
        return null;
    }

    public String getSearchID() {
        return searchID;
    }

    /**
     * Reads 0 when setTotalCount was never called, because the field is a primitive int.
     */
    public int getTotalCount() {
        return totalCount;
    }

    @Override
    public LoggingVO getLoggingVO() {
        // No logging data is attached to this entity type.
        return null;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    @Override
    public void setItemEventListener(@Nullable ItemEventListener itemEventListener) {
        this.itemEventListener = itemEventListener;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setOriginalKeyword(final String originalKeyword) {
        this.originalKeyword = originalKeyword;
    }

    public void setSearchID(String searchID) {
        this.searchID = searchID;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
