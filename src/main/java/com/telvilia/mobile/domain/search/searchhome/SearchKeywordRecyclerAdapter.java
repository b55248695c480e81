/*
 * Shows search home and autocomplete sections in a grouped RecyclerView. Each SearchHomeSection
 * added through addSection carries a view type number. onCreateViewHolder maps that number to a
 * holder factory, and onBindViewHolder passes the section and its group index to the holder's
 * bindSection. The event listener is handed to holder factories when holders are created, so a
 * listener set later reaches only holders created after it. The expanded flag is copied onto each
 * holder at every bind. Holders implementing RecycleNeedfulHolder get their recycle step when
 * RecyclerView recycles them.
 */
package com.telvilia.mobile.domain.search.searchhome;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter;
import com.telvilia.mobile.domain.search.autocomplate.AutoCompleteBrandShopLinkHolder;
import com.telvilia.mobile.domain.search.autocomplate.AutoCompleteKeywordHolder;
import com.telvilia.mobile.domain.search.autocomplate.AutoCompleteRecentKeywordHolder;
import com.telvilia.mobile.domain.search.autocomplate.AutoCompleteSectionHeaderHolder;
import com.telvilia.mobile.domain.search.common.util.EventListener;
import com.telvilia.mobile.domain.search.common.widget.SearchHomeSection;
import com.telvilia.mobile.domain.search.searchhome.viewholder.CAvenueCurationItemHolder;
import com.telvilia.mobile.domain.search.searchhome.viewholder.CAvenueKeywordItemHolder;
import com.telvilia.mobile.domain.search.searchhome.viewholder.CategoryItemViewHolder;
import com.telvilia.mobile.domain.search.searchhome.viewholder.EGiftLinkItemViewHolder;
import com.telvilia.mobile.domain.search.searchhome.viewholder.HeaderViewHolder;
import com.telvilia.mobile.domain.search.searchhome.viewholder.HotKeywordItemViewHolder;
import com.telvilia.mobile.domain.search.searchhome.viewholder.RecentKeywordItemViewHolderRds;
import com.telvilia.mobile.domain.search.searchhome.viewholder.RecentlyViewedViewHolder;
import com.telvilia.mobile.domain.search.searchhome.viewholder.RecommendedKeywordItemViewHolderRds;
import com.telvilia.mobile.domain.search.searchhome.viewholder.RecycleNeedfulHolder;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;

public class SearchKeywordRecyclerAdapter extends GroupExpandableRecyclerAdapter {
    /**
     * View type numbers returned by sections' getViewType. onCreateViewHolder and
     * hasRecentDateSection match the literal numbers, not these names, so changing a value here
     * needs the same change there.
     */
    public static final int AUTO_COMPLETE_BRAND_SHOP_HORIZONTAL_TYPE = 12;
    public static final int AUTO_COMPLETE_BRAND_SHOP_VERTICAL_TYPE = 13;
    public static final int AUTO_COMPLETE_BRAND_SHOP_WITH_BUTTON_TYPE = 11;
    public static final int AUTO_COMPLETE_CATEGORY_LINKS_TYPE = 15;
    public static final int AUTO_COMPLETE_EGIFT_LINKS_TYPE = 16;
    public static final int AUTO_COMPLETE_KEYWORD_TYPE = 8;
    public static final int AUTO_COMPLETE_RECENT_KEYWORD_TYPE = 9;
    public static final int AUTO_COMPLETE_SECTION_HEADER_TYPE = 14;
    public static final int C_AVENUE_CURATION_TYPE = 18;
    public static final int C_AVENUE_KEYWORD_TYPE = 17;
    public static final int HOT_HEADER_TYPE = 3;
    public static final int HOT_ITEM_TYPE = 4;
    public static final int RECENTLY_VIEWED_TYPE = 7;
    public static final int RECENT_DATE_ITEM_TYPE_RDS = 105;
    public static final int RECOMMENDED_ITEM_TYPE_RDS = 110;
    /**
     * Null until setEventListener is called, and passed to factories as it stands.
     */
    private EventListener eventListener;
    /**
     * setExpanded does not notify the adapter, so rows already on screen keep the old value until
     * they are bound again.
     */
    private boolean expanded = false;

    /**
     * Base for holders this adapter binds. bindSection does nothing unless a subclass overrides
     * it, and the adapter sets expanded before each bindSection call.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        protected boolean expanded = false;

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public void bindSection(GroupSection section, GroupExpandableRecyclerAdapter.GroupIndex position) {
        }
    }

    // true if any section holds auto-complete recent keywords (view type 9)
    private boolean hasRecentDateSection() {
        if (CollectionUtil.isEmpty(getSections())) {
            return false;
        }
        // Scans every section on each call. It runs only when type 15 or 16 holders are created,
        // so those holders get the value in effect at that moment.
        for (GroupSection next : getSections()) {
            if ((next instanceof SearchHomeSection) && 9 == ((SearchHomeSection) next).getViewType()) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null section is ignored. When the section list is missing or empty, a new list replaces
     * it. Each add triggers a full notifyDataSetChanged.
     */
    public void addSection(SearchHomeSection<?> section) {
        if (section != null) {
            if (CollectionUtil.isEmpty(getSections())) {
                setSections(new ArrayList<>());
            }
            getSections().add(section);
            notifyDataSetChanged();
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 3, 4, 7, 8, 9, 105 and 110 are handled by these nested checks, and 11 to 18 by the
        // switch. Any other type yields null, so every section's view type must be one listed
        // here.
        if (viewType != 3) {
            if (viewType != 4) {
                if (viewType != 7) {
                    if (viewType != 8) {
                        if (viewType != 9) {
                            if (viewType != 105) {
                                if (viewType != 110) {
                                    switch (viewType) {
                                        case 11:
                                        case 12:
                                        case 13:
                                            // The three brand shop types share one holder, which
                                            // receives the view type to tell them apart.
                                            return AutoCompleteBrandShopLinkHolder.create(parent, this.eventListener, viewType);
                                        case 14:
                                            return AutoCompleteSectionHeaderHolder.create(parent);
                                        case 15:
                                            return CategoryItemViewHolder.create(parent, this.eventListener, hasRecentDateSection());
                                        case 16:
                                            return EGiftLinkItemViewHolder.create(parent, this.eventListener, hasRecentDateSection());
                                        case 17:
                                            return CAvenueKeywordItemHolder.create(parent, this.eventListener);
                                        case 18:
                                            return CAvenueCurationItemHolder.create(parent, this.eventListener);
                                        default:
                                            return null;
                                    }
                                } else {
                                    return RecommendedKeywordItemViewHolderRds.create(parent, this.eventListener);
                                }
                            } else {
                                return RecentKeywordItemViewHolderRds.create(parent, this.eventListener);
                            }
                        } else {
                            return AutoCompleteRecentKeywordHolder.create(parent, this.eventListener);
                        }
                    } else {
                        return AutoCompleteKeywordHolder.create(parent, this.eventListener);
                    }
                } else {
                    return RecentlyViewedViewHolder.create(parent, this.eventListener);
                }
            } else {
                return HotKeywordItemViewHolder.create(parent, this.eventListener);
            }
        } else {
            return HeaderViewHolder.create(parent, this.eventListener);
        }
    }

    /**
     * Notifies only when there were sections to clear.
     */
    public void clearSections() {
        if (CollectionUtil.isNotEmpty(getSections())) {
            getSections().clear();
            notifyDataSetChanged();
        }
    }

    public void setExpanded(boolean expanded2) {
        this.expanded = expanded2;
    }

    public void setEventListener(EventListener eventListener2) {
        this.eventListener = eventListener2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders that do not extend BaseViewHolder are left unbound.
        if (holder instanceof BaseViewHolder) {
            BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
            baseViewHolder.expanded = this.expanded;
            // The base class maps the flat adapter position to a section and a group index. A null
            // section skips binding, but expanded has already been updated.
            GroupSection section = getSection(position);
            GroupExpandableRecyclerAdapter.GroupIndex groupIndex = getGroupIndex(position);
            if (section != null) {
                baseViewHolder.bindSection(section, groupIndex);
            }
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Lets holders implementing RecycleNeedfulHolder run their own recycle step; other holders
        // get nothing here.
        if (holder instanceof RecycleNeedfulHolder) {
            ((RecycleNeedfulHolder) holder).recycle();
        }
    }
}
