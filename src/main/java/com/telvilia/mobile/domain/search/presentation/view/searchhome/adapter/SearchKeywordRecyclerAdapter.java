/*
 * Builds the view holders and binds the rows of the search home and auto-complete list, on top of
 * a grouped, expandable base adapter. onCreateViewHolder turns each numeric row type into a holder
 * through that holder's static factory. Most factories receive the shared event listener.
 * onBindViewHolder asks the base adapter for the section and group index at a position, copies the
 * adapter's edit-mode flag into the holder, then lets the holder read its own data.
 * setEventListener has to run before any holder is created, because it sets the listener and the
 * service provider that the factories are given.
 */
package com.telvilia.mobile.domain.search.presentation.view.searchhome.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.commonui.widget.SearchHomeSection;
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter;
import com.telvilia.mobile.commonui.widget.util.EventListener;
import com.telvilia.mobile.domain.search.presentation.view.actionhandler.AutoCompleteServiceProvider;
import com.telvilia.mobile.domain.search.presentation.view.autocomplete.viewholder.AutoCompleteAttributesHolder;
import com.telvilia.mobile.domain.search.presentation.view.autocomplete.viewholder.AutoCompleteAttributesKeywordHolder;
import com.telvilia.mobile.domain.search.presentation.view.autocomplete.viewholder.AutoCompleteBrandShopLinkHolder;
import com.telvilia.mobile.domain.search.presentation.view.autocomplete.viewholder.AutoCompleteKeywordHolder;
import com.telvilia.mobile.domain.search.presentation.view.autocomplete.viewholder.AutoCompleteNoRecentKeywordsHolder;
import com.telvilia.mobile.domain.search.presentation.view.autocomplete.viewholder.AutoCompleteRecentKeywordCollapseHandleViewHolder;
import com.telvilia.mobile.domain.search.presentation.view.autocomplete.viewholder.AutoCompleteRecentKeywordHolder;
import com.telvilia.mobile.domain.search.presentation.view.autocomplete.viewholder.AutoCompleteSectionHeaderHolder;
import com.telvilia.mobile.domain.search.presentation.view.autocomplete.viewholder.AutocompleteRecentKeywordMenuHolder;
import com.telvilia.mobile.domain.search.presentation.view.autocomplete.viewholder.ModularAutoCompleteWidgetHolder;
import com.telvilia.mobile.domain.search.presentation.view.pickupwhereyouleft.PickUpWhereYouLeftWidgetHolder;
import com.telvilia.mobile.domain.search.presentation.view.searchhome.viewholder.CAvenueCurationItemHolder;
import com.telvilia.mobile.domain.search.presentation.view.searchhome.viewholder.EGiftLinkItemViewHolder;
import com.telvilia.mobile.domain.search.presentation.view.searchhome.viewholder.HeaderViewHolder;
import com.telvilia.mobile.domain.search.presentation.view.searchhome.viewholder.HotKeywordItemViewHolder;
import com.telvilia.mobile.domain.search.presentation.view.searchhome.viewholder.RecentKeywordItemViewHolderRds;
import com.telvilia.mobile.domain.search.presentation.view.searchhome.viewholder.RecentlyViewedViewHolder;
import com.telvilia.mobile.domain.search.presentation.view.searchhome.viewholder.RecommendedKeywordItemViewHolderRds;
import com.telvilia.mobile.domain.search.presentation.view.searchhome.viewholder.RecycleNeedfulHolder;
import com.telvilia.mobile.domain.search.util.IgnoreInGeneratedCoverageReport;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider;

import java.util.List;

/**
 * Row types are plain ints that sections report through SearchHomeSection.getRowType. Each value
 * must stay unique, since onCreateViewHolder switches on it and hasRecentKeywordSection compares
 * against AUTO_COMPLETE_RECENT_KEYWORD_TYPE directly.
 */
@IgnoreInGeneratedCoverageReport
public class SearchKeywordRecyclerAdapter extends GroupExpandableRecyclerAdapter {
    // View types
    public static final int HOT_HEADER_TYPE = 3;
    public static final int HOT_ITEM_TYPE = 4;
    public static final int RECENTLY_VIEWED_TYPE = 7;
    public static final int AUTO_COMPLETE_KEYWORD_TYPE = 8;
    public static final int AUTO_COMPLETE_RECENT_KEYWORD_TYPE = 9;
    /**
     * This type and the two brand shop types that follow share one holder class, which is handed
     * the view type so it can tell them apart.
     */
    public static final int AUTO_COMPLETE_BRAND_SHOP_WITH_BUTTON_TYPE = 11;
    public static final int AUTO_COMPLETE_BRAND_SHOP_HORIZONTAL_TYPE = 12;
    public static final int AUTO_COMPLETE_BRAND_SHOP_VERTICAL_TYPE = 13;
    public static final int AUTO_COMPLETE_SECTION_HEADER_TYPE = 14;
    public static final int AUTO_COMPLETE_EGIFT_LINKS_TYPE = 16;
    public static final int C_AVENUE_CURATION_TYPE = 18;
    public static final int AUTO_COMPLETE_ATTRIBUTED_KEYWORD_TYPE = 20;
    public static final int AUTO_COMPLETE_ATTRIBUTED_RECENT_KEYWORD_TYPE = 21;
    /**
     * Handled by the same holder as AUTO_COMPLETE_ATTRIBUTED_KEYWORD_TYPE, not by the attributed
     * recent keyword holder.
     */
    public static final int AUTO_COMPLETE_ATTRIBUTED_SERVER_DRIVEN_RECENT_KEYWORD_TYPE = 22;
    public static final int AUTO_COMPLETE_ATTRIBUTED_KEYWORD_TYPE_LARGE = 23;
    public static final int AUTO_COMPLETE_ATTRIBUTED_RECENT_KEYWORD_TYPE_LARGE = 25;
    public static final int AUTOCOMPLETE_RECENT_KEYWORD_MENU = 26;
    public static final int PICK_UP_WHERE_YOU_LEFT = 27;
    public static final int MODULAR_AUTO_COMPLETE = 28;
    public static final int NO_RECENT_KEYWORDS = 29;
    public static final int COLLAPSE_RECENT_KEYWORD_HANDLE = 30;
    // View types for RDS
    public static final int RECENT_DATE_ITEM_TYPE_RDS = 105;
    public static final int RECOMMENDED_ITEM_TYPE_RDS = 110;
    /**
     * Stays null until setEventListener is called, and factories receive it as it stands at
     * creation time.
     */
    private EventListener eventListener;
    /**
     * Rebuilt on every setEventListener call and passed only to the modular auto-complete holder.
     */
    private RdsExtensionServiceProvider serviceProvider;


    /**
     * Copied into each BaseViewHolder on every bind, so a change only shows on rows that are
     * rebound afterwards.
     */
    private boolean editMode = false;
    @CallSuper
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        switch (viewType) {
            case HOT_HEADER_TYPE:
                return HeaderViewHolder.create(parent, eventListener);
            case HOT_ITEM_TYPE:
                return HotKeywordItemViewHolder.create(parent, eventListener);
            case RECENTLY_VIEWED_TYPE:
                return RecentlyViewedViewHolder.create(parent, eventListener);
            case RECOMMENDED_ITEM_TYPE_RDS:
                return RecommendedKeywordItemViewHolderRds.create(parent, eventListener);
            case RECENT_DATE_ITEM_TYPE_RDS:
                return RecentKeywordItemViewHolderRds.create(parent, eventListener);
            case AUTO_COMPLETE_KEYWORD_TYPE:
                return AutoCompleteKeywordHolder.create(parent, eventListener);
            case AUTO_COMPLETE_RECENT_KEYWORD_TYPE:
                return AutoCompleteRecentKeywordHolder.create(parent, eventListener);
            case AUTO_COMPLETE_BRAND_SHOP_HORIZONTAL_TYPE:
            case AUTO_COMPLETE_BRAND_SHOP_VERTICAL_TYPE:
            case AUTO_COMPLETE_BRAND_SHOP_WITH_BUTTON_TYPE:
                return AutoCompleteBrandShopLinkHolder.create(parent, eventListener, viewType);
            case AUTO_COMPLETE_SECTION_HEADER_TYPE:
                return AutoCompleteSectionHeaderHolder.create(parent);
            case AUTO_COMPLETE_EGIFT_LINKS_TYPE:
                // hasRecentKeywordSection is evaluated once, when the holder is created. A
                // recycled holder keeps that value even after the sections change.
                return EGiftLinkItemViewHolder.create(parent, eventListener, hasRecentKeywordSection());
            case C_AVENUE_CURATION_TYPE:
                return CAvenueCurationItemHolder.create(parent, eventListener);
            case AUTO_COMPLETE_ATTRIBUTED_KEYWORD_TYPE:
            case AUTO_COMPLETE_ATTRIBUTED_SERVER_DRIVEN_RECENT_KEYWORD_TYPE:
                return AutoCompleteAttributesHolder.create(parent, eventListener);
            case AUTO_COMPLETE_ATTRIBUTED_RECENT_KEYWORD_TYPE:
                return AutoCompleteAttributesKeywordHolder.create(parent, eventListener);
            case AUTOCOMPLETE_RECENT_KEYWORD_MENU:
                return AutocompleteRecentKeywordMenuHolder.create(parent, eventListener);
            case PICK_UP_WHERE_YOU_LEFT:
                return PickUpWhereYouLeftWidgetHolder.create(parent, eventListener);
            case MODULAR_AUTO_COMPLETE:
                // Unlike the other holders, this one is built from the parent's context and the
                // service provider, not from the parent and the listener.
                return ModularAutoCompleteWidgetHolder.Companion.create(parent.getContext(), serviceProvider);
            case NO_RECENT_KEYWORDS:
                return AutoCompleteNoRecentKeywordsHolder.create(parent);
            case COLLAPSE_RECENT_KEYWORD_HANDLE:
                return AutoCompleteRecentKeywordCollapseHandleViewHolder.create(parent, eventListener);
            // Any view type not listed above produces null.
            default:
                return null;
        }
    }

    /**
     * Returns true as soon as any SearchHomeSection has the AUTO_COMPLETE_RECENT_KEYWORD_TYPE row
     * type. For example, sections of types [3, 9] give true and [3, 4] give false. An empty
     * section list gives false straight away. Entries that are not SearchHomeSection are skipped.
     */
    private boolean hasRecentKeywordSection() {
        if (CollectionUtil.isEmpty(getSections())) {
            return false;
        }

        for (GroupSection section : (List<GroupSection>) getSections()) {
            if (section instanceof SearchHomeSection && AUTO_COMPLETE_RECENT_KEYWORD_TYPE == ((SearchHomeSection) section).getRowType()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Holders that do not extend BaseViewHolder are left unbound.
        if (holder instanceof BaseViewHolder) {
            final BaseViewHolder viewHolder = (BaseViewHolder) holder;
            // This is set before bindSection, because holders such as
            // RecentKeywordItemViewHolderRds read editMode while binding (for example, to choose
            // the chip's end icon).
            viewHolder.editMode = editMode;

            final GroupSection wrapper = getSectionForPosition(position);
            final GroupIndex groupIndex = getGroupIndexForPosition(position);

            // If no section covers the position, the holder keeps whatever it showed last.
            if (wrapper != null) {
                viewHolder.bindSection(wrapper, groupIndex);
            }
        }
    }

    @CallSuper
    @Override
    public void onViewRecycled(@NonNull final RecyclerView.ViewHolder holder) {
        // Only holders that implement RecycleNeedfulHolder are told they are being recycled; all
        // others are ignored.
        if (holder instanceof RecycleNeedfulHolder) {
            ((RecycleNeedfulHolder) holder).recycle();
        }
    }

    public void clearSections() {
        // Empties the base adapter's own section list in place. The guard skips the full refresh
        // when there is nothing to clear.
        if (CollectionUtil.isNotEmpty(getSections())) {
            getSections().clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the listener and wraps it, together with the shared RdsExtensionServiceProvider
     * instance, in a new AutoCompleteServiceProvider. Holders that already exist keep the listener
     * they were built with.
     */
    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
        this.serviceProvider = new AutoCompleteServiceProvider(eventListener, RdsExtensionServiceProvider.getInstance());
    }

    /**
     * Common base for every holder built here. The adapter writes editMode before each bind. The
     * default bindSection does nothing, so subclasses override it to read their row from the
     * section.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        protected boolean editMode = false;

        public BaseViewHolder(@NonNull final View itemView) {
            super(itemView);
        }

        public void bindSection(final GroupSection wrapper, final GroupIndex groupIndex) {
        }
    }
}
