/*
 * List item that always reports the SMALL_HIT_BANNER view type. It stores channel, keyword,
 * originalKeyword, searchID and totalCount, each written by a setter and read back unchanged. The
 * logging and group getters always return null, so callers must handle null for those. An item
 * event listener can be attached and is held in a transient field.
 */
package com.telvilia.mobile.domain.search.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;

public class SmallHitBannerEntity implements ListItemEntity {
    private String channel;
    /**
     * Marked transient, so Java serialization skips the listener and a deserialized item has it
     * null until set again.
     */
    private transient ItemEventListener itemEventListener;
    private String keyword;
    private String originalKeyword;
    private String searchID;
    /**
     * A primitive int, so it reads 0 until setTotalCount runs, never null.
     */
    private int totalCount;

    public String getChannel() {
        return this.channel;
    }

    @Override
    @NonNull
    public CommonViewType getCommonViewType() {
        // Constant, whatever the stored fields hold.
        return CommonViewType.SMALL_HIT_BANNER;
    }

    @Override
    public ItemEventListener getItemEventListener() {
        return this.itemEventListener;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public String getOriginalKeyword() {
        return this.originalKeyword;
    }

    public String getSearchID() {
        return this.searchID;
    }

    public int getTotalCount() {
        return this.totalCount;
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

    public void setOriginalKeyword(String originalKeyword) {
        this.originalKeyword = originalKeyword;
    }

    public void setSearchID(String searchID) {
        this.searchID = searchID;
    }

    @Override
    public LoggingVO getLoggingVO() {
        // Always null; this entity carries no logging data.
        return null;
    }

    public void setTotalCount(int count) {
        this.totalCount = count;
    }

    @Override
    public String getGroupId() {
        // The three group getters always return null, so this item belongs to no group.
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
}
