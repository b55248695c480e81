/*
 * Shows the recent search keywords as a horizontal list, with a header menu for select-to-delete,
 * delete-all and turning auto-save on or off. inflateStubs and bindViews set up the header and the
 * RecyclerView, setEventListener wires the adapter, and loadKeywords builds a SearchKeywordModel
 * from the search data store, flags fresh-search entries, fills the list and menu, and logs one
 * impression per page instance. Menu actions and item deletions change the model, then refreshList
 * and updateMenuItems rebuild the section and the menu from it. Edit mode is shown by the
 * adapter's expanded state and by swapping the menu and done buttons, and is reported to a
 * SelectToDeleteListener.
 */
package com.telvilia.mobile.domain.search.searchhome.page;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.design.menu.IMenuItem;
import com.telvilia.mobile.design.menu.MenuItem;
import com.telvilia.mobile.design.menu.MenuPopup;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO;
import com.telvilia.mobile.domain.search.common.module.SearchDataStore;
import com.telvilia.mobile.domain.search.common.module.SearchModule;
import com.telvilia.mobile.domain.search.common.util.SearchHomeEventListener;
import com.telvilia.mobile.domain.search.common.widget.SearchHomeSection;
import com.telvilia.mobile.domain.search.log.SearchLogger;
import com.telvilia.mobile.domain.search.schema.SrpHistoryDeleteClick;
import com.telvilia.mobile.domain.search.searchhome.SearchKeywordModel;
import com.telvilia.mobile.domain.search.searchhome.SearchKeywordRecyclerAdapter;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.ArrayList;
import java.util.List;

/**
 * 최근검색어 Page
 */
public class RecentKeywordPageV2 extends BasePageV2 {
    private TextView headerTitle;
    private Button menuButton;
    private Button doneButton;

    private TextView statusView;

    /**
     * Replaced by each loadKeywords call; the menu and delete handlers read it, so they depend on
     * loadKeywords having run first.
     */
    private SearchKeywordModel keywordModel;
    private SearchKeywordRecyclerAdapter keywordAdapter;
    private RecyclerView recyclerView;
    private MenuPopup menuPopup;
    private SelectToDeleteListener selectToDeleteListener;
    /**
     * Rebuilt in place by updateMenuItems; the same list instance is passed to each new popup, so
     * it shows the labels and enabled states from the last update.
     */
    private List<IMenuItem> menuItems = new ArrayList<>();
    private PreSelectedFilter preSelectedFilter;
    /**
     * Makes loadKeywords log the impression only on its first call for this instance.
     */
    private boolean logged = false;

    private final ReferrerStore referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);
    private final SearchDataStore searchDataStore = ModuleManager.get(SearchModule.SEARCH_DATA_STORE);


    public RecentKeywordPageV2(@NonNull Context context) {
        super(context);
    }

    /**
     * Dispatches by comparing the clicked label with localized strings, so the labels set in
     * updateMenuItems must come from the same resources. Select-to-delete enters edit mode.
     * Delete-all clears the stored keywords and notifies the outer listener through onMoreClicked.
     * The auto-save items switch saving and report "on" or "off" through onKeywordClicked. Every
     * branch then refreshes the list and the menu, which flips the auto-save label.
     */
    private MenuPopup.OnItemClickListener menuItemClickListener = new MenuPopup.OnItemClickListener() {
        @Override
        public void onItemClick(View anchorView, int position, IMenuItem item) {
            if (getContext().getString(R.string.recent_keyword_select_to_delete).equals(item.getLabel())) {
                keywordAdapter.setExpanded(true);
                doneButton.setVisibility(View.VISIBLE);
                menuButton.setVisibility(View.GONE);

                if (selectToDeleteListener != null) {
                    selectToDeleteListener.onSelectToDelete();
                }

            } else if (getContext().getString(R.string.delete_all).equals(item.getLabel())) {
                keywordModel.clearRecentKeywords();
                if (eventListener != null) {
                    eventListener.onMoreClicked();
                }
            } else if (getContext().getString(R.string.auto_save_on_text).equals(item.getLabel())) {
                keywordModel.setRecentKeywordEnabled(true);

                if (eventListener != null) {
                    eventListener.onKeywordClicked("on");
                }

            } else if (getContext().getString(R.string.auto_save_off_text).equals(item.getLabel())) {
                keywordModel.setRecentKeywordEnabled(false);
                if (eventListener != null) {
                    eventListener.onKeywordClicked("off");
                }
            }
            refreshList();
            updateMenuItems();
        }
    };


    /**
     * Listener given to the adapter: it handles keyword deletion itself and forwards only view
     * clicks to the outer eventListener; its other callbacks do nothing.
     */
    private SearchHomeEventListener homeEventListener = new SearchHomeEventListener() {
        @Override
        public void onChildItemClicked(SearchHomeSection.ChildItemWrapper item, int childPosition) {
            Object obj = item.getChild();
            if (obj instanceof RecentKeywordWithCategoryVO) {
                RecentKeywordWithCategoryVO keywordVO = (RecentKeywordWithCategoryVO) obj;
                // Removes the entry from the model using all its identifying fields, then notifies
                // the removed position and a range starting at it so the following items rebind
                // with their shifted positions.
                keywordModel.removeDuplicateRecentKeyword(keywordVO.getKeyword(),
                        keywordVO.getFilterValue(),
                        keywordVO.getCategoryTitle(),
                        keywordVO.getValueType(),
                        keywordVO.getCampaignId());
                keywordAdapter.notifyItemRemoved(childPosition);
                keywordAdapter.notifyItemRangeChanged(childPosition, keywordAdapter.getItemCount());

                SrpHistoryDeleteClick click = SrpHistoryDeleteClick.builder()
                        .version("v2")
                        .extra("currentView", referrerStore.getCurrentUrl())
                        .build();
                FluentLogger.getInstance().log(click).send();
            }

            // Checked after any child click; when no keywords remain it shows the empty state,
            // disables the delete menu items and leaves edit mode the same way the done button
            // does.
            if (keywordAdapter.getItemCount() == 0) {
                refreshList();
                updateMenuItems();
                keywordAdapter.setExpanded(false);
                doneButton.setVisibility(View.GONE);
                menuButton.setVisibility(View.VISIBLE);

                if (selectToDeleteListener != null) {
                    selectToDeleteListener.onFinish();
                }
            }
        }

        @Override
        public void onMoreClicked() {

        }

        @Override
        public void onClearClicked() {

        }

        @Override
        public void onChildItemViewClicked(SearchHomeSection.ChildItemWrapper item, @Nullable View view, int childPosition) {
            if (eventListener != null) {
                eventListener.onChildItemViewClicked(item, view, childPosition);
            }
        }

        @Override
        public void onKeywordClicked(@NonNull String query) {

        }
    };

    /**
     * Both delete items are enabled only while the model has keywords. The third item offers the
     * opposite of the current state: with saving enabled it carries the off label, which the click
     * handler maps to setRecentKeywordEnabled(false).
     */
    private void updateMenuItems() {
        menuItems.clear();

        MenuItem selectToDeleteItem = new MenuItem();
        selectToDeleteItem.setLabel(getContext().getString(R.string.recent_keyword_select_to_delete));
        selectToDeleteItem.setEnabled(CollectionUtil.isNotEmpty(keywordModel.getRecentKeywords()));
        menuItems.add(selectToDeleteItem);

        MenuItem deleteAllItem = new MenuItem();
        deleteAllItem.setLabel(getContext().getString(R.string.delete_all));
        deleteAllItem.setEnabled(CollectionUtil.isNotEmpty(keywordModel.getRecentKeywords()));
        menuItems.add(deleteAllItem);

        MenuItem autoSaveItem = new MenuItem();
        autoSaveItem.setLabel(keywordModel.isRecentKeywordEnabled() ? getContext().getString(R.string.auto_save_off_text) : getContext().getString(R.string.auto_save_on_text));
        menuItems.add(autoSaveItem);
    }

    /**
     * Sets the fresh-search flag on each non-null keyword to true only when the preselected filter
     * is a fresh search and the keyword's own category filter is valid for it; otherwise the flag
     * is set to false.
     */
    private void applyFreshSearchFlags(@NonNull final SearchKeywordModel model) {
        final List<RecentKeywordWithCategoryVO> recentKeywords = model.getRecentKeywords();
        if (CollectionUtil.isEmpty(recentKeywords)) {
            return;
        }

        for (RecentKeywordWithCategoryVO recentKeyword : recentKeywords) {
            if (recentKeyword == null) {
                continue;
            }

            recentKeyword.setEnableRocketFreshSearch(isFreshSearchEnabled() && recentKeyword.isValidFreshCategoryFilter());
        }
    }


    /**
     * Covers three states. With auto-save off, it shows the off message and leaves the adapter
     * sections as they are. With auto-save on and keywords present, it replaces the single section
     * using view type 105. With auto-save on and no keywords, it clears the sections and shows the
     * empty message.
     */
    private void refreshList() {
        if (keywordModel.isRecentKeywordEnabled()) {
            if (CollectionUtil.isNotEmpty(keywordModel.getRecentKeywords())) {
                statusView.setVisibility(GONE);
                recyclerView.setVisibility(VISIBLE);
                keywordAdapter.clearSections();
                final SearchHomeSection<RecentKeywordWithCategoryVO> recentKeywordSection = new SearchHomeSection<>(keywordModel.getRecentKeywords());
                recentKeywordSection.setViewType(105);
                keywordAdapter.addSection(recentKeywordSection);
            } else {
                keywordAdapter.clearSections();
                recyclerView.setVisibility(GONE);
                statusView.setVisibility(VISIBLE);
                statusView.setText(R.string.search_home_v2_no_recent_keyword_history);
            }

            recyclerView.requestLayout();
        } else {
            recyclerView.setVisibility(GONE);
            statusView.setVisibility(VISIBLE);
            statusView.setText(R.string.search_home_v2_auto_save_off);
        }
    }

    private void initHeaderAndMenu() {
        headerTitle = findViewById(R.id.header_title_text);
        headerTitle.setText(R.string.recent_keyword);

        menuButton = findViewById(R.id.btn_menu);
        doneButton = findViewById(R.id.btn_done_with_editing);
        // Dismisses and forgets a tracked popup if there is one; otherwise shows a new popup
        // anchored to the button with the current menuItems and the shared click listener.
        menuButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuPopup != null) {
                    menuPopup.dismiss();
                    menuPopup = null;
                } else {
                    MenuPopup.create(view.getContext())
                            .setItems(menuItems)
                            .setOnItemClickListener(menuItemClickListener)
                            .showAt(view);
                }
            }
        });

        // Leaves edit mode: collapses the adapter, rebinds all items, restores the menu button and
        // tells the SelectToDeleteListener that editing finished.
        doneButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                keywordAdapter.setExpanded(false);
                keywordAdapter.notifyDataSetChanged();
                doneButton.setVisibility(View.GONE);
                menuButton.setVisibility(View.VISIBLE);

                if (selectToDeleteListener != null) {
                    selectToDeleteListener.onFinish();
                }
            }
        });
    }

    /**
     * Builds a horizontal, non-reversed list and creates keywordAdapter, which setEventListener
     * needs later; nested scrolling is turned off so the list does not take part in nested
     * scrolling with its parents.
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                getContext(), LinearLayoutManager.HORIZONTAL, false);
        keywordAdapter = new SearchKeywordRecyclerAdapter();

        recyclerView = findViewById(R.id.content_recycler_list);

        recyclerView.setContentDescription(getResources().getString(R.string.description_recent_keyword_recycler));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(keywordAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
    }

    private void setupStatusView() {
        statusView = findViewById(R.id.status_layout);
    }

    private boolean isFreshSearchEnabled() {
        return preSelectedFilter != null && preSelectedFilter.isFreshSearch();
    }

    public void setPreSelectedFilter(@Nullable PreSelectedFilter preSelectedFilter) {
        this.preSelectedFilter = preSelectedFilter;
    }

    /**
     * Looks up views in the header and content layouts that inflateStubs inflates into the base
     * page's stubs.
     */
    @Override
    public void bindViews() {
        initHeaderAndMenu();
        //최근검색어 RecyclerView 설정
        setupRecyclerView();
        setupStatusView();
    }
    @Override
    public void inflateStubs() {
        inflateStub(R.id.page_header, R.layout.search_home_v2_recent_keywords_header);
        inflateStub(R.id.page_content, R.layout.search_home_v2_recent_item_recycler_content);
    }

    /**
     * Keeps the current typeface family and changes only the style; headerTitle is set in
     * bindViews, so this must run after it.
     */
    public void setBoldTitle(boolean boldTitle) {
        headerTitle.setTypeface(headerTitle.getTypeface(), boldTitle ? Typeface.BOLD : Typeface.NORMAL);
    }

    /**
     * The cast requires the list's layout params to be FrameLayout params; all margins except the
     * bottom one are reset to 0.
     */
    public void setBottomMargin(int marginSize) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
        if (params != null) {
            params.setMargins(0, 0, 0, marginSize);
            recyclerView.setLayoutParams(params);
        }
    }

    /**
     * Stores the outer listener and routes adapter callbacks through homeEventListener;
     * keywordAdapter must already exist, so this must run after bindViews.
     */
    public void setEventListener(SearchHomeEventListener eventListener) {
        this.eventListener = eventListener;
        keywordAdapter.setEventListener(homeEventListener);
    }

    public void setSelectToDeleteListener(SelectToDeleteListener listener) {
        selectToDeleteListener = listener;
    }

    /**
     * marginSize is applied in pixels as the top margin, while the start and bottom margins are
     * fixed at 16dp converted to px and the end margin is 0.
     */
    public void setTopMargin(int marginSize) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) headerTitle.getLayoutParams();
        if (params != null) {
            int margin = Dp.toPx(getContext(), 16);
            params.setMargins(margin, marginSize, 0, margin);
            headerTitle.setLayoutParams(params);
        }
    }

    /**
     * Reloads keywords from the data store into a new model, applies the fresh-search flags before
     * refreshList builds the section from them, and then rebuilds the menu.
     */
    public void loadKeywords() {
        keywordModel = new SearchKeywordModel(searchDataStore);
        applyFreshSearchFlags(keywordModel);
        refreshList();
        updateMenuItems();

        if (!logged) {
            logged = true;

            // Logs the preselected filter value when fresh search is on, otherwise an empty
            // string.
            SearchLogger.logRecentKeywordImpression(isFreshSearchEnabled() ? preSelectedFilter.getValue() : "");
        }
    }

    /**
     * Called when edit mode starts from the menu, and when it ends through the done button or
     * after the last keyword is deleted.
     */
    public interface SelectToDeleteListener {
        void onSelectToDelete();

        void onFinish();
    }
}
