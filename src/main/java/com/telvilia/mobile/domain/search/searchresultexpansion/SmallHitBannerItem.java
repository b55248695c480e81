/*
 * Holds the data of the banner entity placed first in an expanded result list: the expansion
 * keyword, matched total count, channel, original keyword and search id. It identifies itself as
 * SubViewType.SMALL_HIT_BANNER, with its common view type derived from that. It answers null for
 * the group fields and for the logging VO. The presenter fills it through the setters and reads
 * the getters to build the impression log.
 */
package com.telvilia.mobile.domain.search.searchresultexpansion;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.SubViewType;

public class SmallHitBannerItem implements ListItemEntity{

    private String keyword;
    private int totalCount;
    /**
     * transient keeps the listener out of Java serialization of the item.
     */
    private transient ListItemEntity.ItemEventListener itemEventListener;
    private String channel;
    private String originalKeyword;
    private String searchID;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public String getGroupId() {
        return null;
    }

    @Override
    public String getGroupType() {
        return null;
    }

    @Override
    public String getGroupName() {
        return null;
    }

    @Override
    public SubViewType getSubViewType() {
        return SubViewType.SMALL_HIT_BANNER;
    }

    @Override
    public CommonViewType getCommonViewType() {
        // Derived from getSubViewType, so both type answers always agree.
        return CommonViewType.asCommonViewType(this.getSubViewType());
    }

    @Override
    public LoggingVO getLoggingVO() {
        // There is no logging VO; the impression for this item is built from its getters by the
        // presenter.
        return null;
    }

    @Override
    public void setItemEventListener(ItemEventListener itemEventListener) {
        this.itemEventListener = itemEventListener;
    }

    @Override
    public ItemEventListener getItemEventListener() {
        return itemEventListener;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getOriginalKeyword() {
        return originalKeyword;
    }

    public String getSearchID() {
        return searchID;
    }

    public void setSearchID(String searchID) {
        this.searchID = searchID;
    }

    public void setOriginalKeyword(String originalKeyword) {
        this.originalKeyword = originalKeyword;
    }
}
