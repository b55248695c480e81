/*
 * Carries the header data for a product list: view toggles, current view type and item count, with
 * an optional title, badge, primary and secondary texts and a flag. After construction, only the
 * title, badge and view type can change.
 */
package com.telvilia.mobile.common.domainmodel.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.BadgeVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.ViewToggleVO;

import java.util.List;

public class ProductListData {
    private String title;
    @Nullable
    private String primary;
    @Nullable
    private String secondary;
    private boolean flag;
    private int count;
    private BadgeVO badge;
    private List<ViewToggleVO> viewToggles;
    private CommonViewType viewType;

    /**
     * Basic form that leaves primary and secondary null and flag false. For example, new
     * ProductListData(toggles, type, 20) gives a count of 20 with no texts.
     */
    public ProductListData(List<ViewToggleVO> viewToggles, CommonViewType viewType, int count) {
        this.viewToggles = viewToggles;
        this.viewType = viewType;
        this.count = count;
    }

    public BadgeVO getBadge() {
        return badge;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFlag() {
        return flag;
    }

    @Nullable
    public String getPrimary() {
        return primary;
    }

    @Nullable
    public String getSecondary() {
        return secondary;
    }

    public int getCount() {
        return count;
    }

    public List<ViewToggleVO> getViewToggles() {
        return viewToggles;
    }

    public CommonViewType getViewType() {
        return viewType;
    }

    public void setBadge(BadgeVO badge) {
        this.badge = badge;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewType(CommonViewType viewType) {
        this.viewType = viewType;
    }

    /**
     * Chains to the three-argument constructor, then sets the flag and both texts. The texts are
     * marked non-null here, but the fields and getters still allow null when the other constructor
     * is used.
     */
    public ProductListData(@Nullable List<ViewToggleVO> viewToggles, @Nullable CommonViewType viewType, int count, boolean flag, @NonNull String primary, @NonNull String secondary) {
        this(viewToggles, viewType, count);
        this.flag = flag;
        this.secondary = secondary;
        this.primary = primary;
    }
}
