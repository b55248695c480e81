/*
 * Adds today-recommend state on top of a section model: refresh, tooltip and bundle-loaded flags,
 * plus a map of extra data from which getFeedRefreshBundle pulls a feed refresh bundle.
 */
package com.telvilia.mobile.domain.home.main.model;

import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO;
import com.telvilia.mobile.domain.home.main.dto.FeedRefreshBundleVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.Map;

public class TodayRecommendModel extends MainSectionModel {
    private boolean refreshed;
    private SpannedToolTipVO toolTip;
    private boolean toolTipShown = false;
    private boolean bundleLoaded = false;
    private Map<String, Object> extraData;

    /**
     * Looks up the value stored under the FEED_POSITION view type name. It returns null when the
     * map is null or empty, when the key is missing, or when the value is another type; for
     * example, a map holding a String under that key yields null.
     */
    public FeedRefreshBundleVO getFeedRefreshBundle() {
        if (CollectionUtil.isEmptyMap(extraData)) {
            return null;
        } else if (extraData.containsKey(CommonViewType.FEED_POSITION.name()) && extraData.get(CommonViewType.FEED_POSITION.name()) instanceof FeedRefreshBundleVO) {
            return (FeedRefreshBundleVO) extraData.get(CommonViewType.FEED_POSITION.name());
        }

        return null;
    }

    public SpannedToolTipVO getToolTip() {
        return toolTip;
    }

    public boolean isRefreshed() {
        return refreshed;
    }

    public boolean isBundleLoaded() {
        return bundleLoaded;
    }

    public boolean isToolTipShown() {
        return toolTipShown;
    }

    /**
     * Stores the caller's map reference, so later changes to that map show up in
     * getFeedRefreshBundle.
     */
    public void setExtraData(Map<String, Object> extraData) {
        this.extraData = extraData;
    }

    public void setRefreshed(boolean refreshed) {
        this.refreshed = refreshed;
    }

    public void setToolTip(SpannedToolTipVO toolTip) {
        this.toolTip = toolTip;
    }

    public void setToolTipShown(boolean toolTipShown) {
        this.toolTipShown = toolTipShown;
    }

    public void setBundleLoaded(boolean bundleLoaded) {
        this.bundleLoaded = bundleLoaded;
    }
}
