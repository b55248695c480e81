/*
 * Translates Android view callbacks on the seller store page into presenter calls. The constructor
 * builds a scroll listener, and public listener fields cover adapter, inner-item, impression,
 * view-type, drawer, filter, editor and click events. onItemEvent routes clicks by the item's sub
 * view type and the clicked view's id. searchInput and searchBarListener are set later through
 * setters and read by the search, keyword and transition listeners, so they must be set before
 * those fire.
 */
package com.telvilia.mobile.domain.seller.store.v2.domain;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.transition.Transition;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.search.enums.SearchViewMode;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.filter.listener.ViewTypeChangeClickListener;
import com.telvilia.mobile.commonui.filter.widget.DrawerFilterListener;
import com.telvilia.mobile.commonui.filter.widget.DrawerFilterView;
import com.telvilia.mobile.commonui.widget.header.SearchBarTypeGnbListener;
import com.telvilia.mobile.commonui.widget.textview.CancelableEditTextView;
import com.telvilia.mobile.domain.seller.dto.OnSellerAdapterEventListener;
import com.telvilia.mobile.domain.seller.dto.SellerListHeaderFilterEntity;
import com.telvilia.mobile.domain.seller.widget.SellerRecyclerViewScrollEventListener;
import com.telvilia.mobile.domain.seller.widget.SellerRecyclerViewScrollListener;
import com.telvilia.mobile.domain.seller.widget.list.SellerRecyclerViewAdapter;
import com.telvilia.mobile.domain.seller.widget.list.SellerViewInnerItemListener;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.tti.ListViewSupportUtil;

public class SellerStorePageEventListener {
    /**
     * Shared by every listener below; the constructor sets it and nothing here replaces it.
     */
    private SellerStorePagePresenter presenter;
    /**
     * Also used to find the first visible item when the list view type changes.
     */
    private LinearLayoutManager layoutManager;
    private Context context;
    private CancelableEditTextView searchInput;
    private SearchBarTypeGnbListener searchBarListener;
    private SellerRecyclerViewScrollListener scrollListener;

    public SellerStorePageEventListener(final SellerStorePagePresenter presenter, final LinearLayoutManager layoutManager, final Context context, final ImageView scrollTopButton) {
        this.presenter = presenter;
        this.layoutManager = layoutManager;
        this.context = context;
        // The scroll-top button appears from position 1 onward. Each change of first visible
        // position is also forwarded to the presenter, which toggles the sticky header. Reaching
        // the end of the list calls fetchDeals(true), the paging counterpart of the
        // fetchDeals(false) page load.
        scrollListener = new SellerRecyclerViewScrollListener(layoutManager, new SellerRecyclerViewScrollEventListener() {
            @Override
            public void onFirstVisiblePositionChanged(int firstVisiblePosition) {
                scrollTopButton.setVisibility(firstVisiblePosition >= 1 ? View.VISIBLE : View.INVISIBLE);
                presenter.scrollToPosition(firstVisiblePosition);
            }

            @Override
            public void onLoadNextRequired() {
                presenter.fetchDeals(true);
            }
        });
    }

    public void setSearchInput(CancelableEditTextView searchInput) {
        this.searchInput = searchInput;
    }

    public void setSearchBarListener(SearchBarTypeGnbListener searchBarListener) {
        this.searchBarListener = searchBarListener;
    }

    /**
     * Handles only CLICK, ASYNC_ITEM_SELECTED and PAGE_SELECTED; any other event is ignored.
     * Clicks are routed first by the item's sub view type, then by the clicked view's id.
     */
    public void onItemEvent(final ListItemEntity.ItemEvent itemEvent, final View view, final ListItemEntity listItemEntity, final int position) {
        if (ListItemEntity.ItemEvent.CLICK == itemEvent) {
            if (SubViewType.SELLER_STORE_HOME_HEADER == listItemEntity.getSubViewType()
                    || SubViewType.SELLER_STORE_HOME_DEFAULT_CUSTOMIZATION_HEADER == listItemEntity.getSubViewType()) {
                // In the store header the search control opens the filter popup; either share id
                // triggers sharing, and any other view is only logged.
                if (view.getId() == com.telvilia.mobile.domain.seller.R.id.seller_store_search) {
                    presenter.showFilterPopup(view);
                } else if (view.getId() == com.telvilia.mobile.domain.seller.R.id.seller_store_share || view.getId() == com.telvilia.mobile.domain.seller.R.id.seller_store_share_btn) {
                    presenter.shareSellerLink();
                } else {
                    presenter.logItemClick(listItemEntity, view);
                }
            } else if (SubViewType.SELLER_STORE_FILTER_HEADER == listItemEntity.getSubViewType()) {
                if (view.getId() == com.telvilia.mobile.domain.seller.R.id.category_text) {
                    presenter.refreshFilterHeader();
                } else if (view.getId() == com.telvilia.mobile.domain.seller.R.id.filter_check_box && view instanceof CheckBox) {
                    presenter.resetWithFlag(((CheckBox) view).isChecked());
                } else if (view.getId() == com.telvilia.mobile.domain.seller.R.id.filter_button) {
                    presenter.selectFilterGroup(view.getTag());
                } else if (view.getId() == com.telvilia.mobile.domain.seller.R.id.sort_button_layout) {
                    presenter.selectFilterGroup(view.getTag());
                } else if (view.getId() == com.telvilia.mobile.domain.seller.R.id.list_toggle_image && listItemEntity instanceof SellerListHeaderFilterEntity) {
                    SellerListHeaderFilterEntity entity = (SellerListHeaderFilterEntity) listItemEntity;
                    presenter.updateSubView(entity.getListViewType(), getFirstVisibleEntity());
                }
            } else if (SubViewType.SELLER_FILTER_NO_DATA.equals(listItemEntity.getSubViewType())) {
                // Only the reset button in the empty-result item reloads; other clicks there do
                // nothing.
                if (view.getId() == com.telvilia.mobile.commonui.R.id.reset_filter_btn) {
                    presenter.reloadAll();
                }
            }

        } else if (ListItemEntity.ItemEvent.ASYNC_ITEM_SELECTED == itemEvent) {
            // An async item selection and an impression (see impressionListener) feed the same
            // server-driven rank log.
            presenter.logServerDrivenRank(listItemEntity, position);
        } else if (ListItemEntity.ItemEvent.PAGE_SELECTED == itemEvent) {
            presenter.logImpressionRank(listItemEntity, position);
        }
    }

    public SellerRecyclerViewScrollListener getScrollListener() {
        return scrollListener;
    }

    /**
     * Maps the first visible adapter position to its item. For a mixed product group it returns
     * the group's first product instead, so the group must be non-empty.
     */
    private ListItemEntity getFirstVisibleEntity() {
        final ListItemEntity listItemEntity = (ListItemEntity) presenter.getListItem(layoutManager.findFirstVisibleItemPosition());
        return (listItemEntity instanceof MixedProductGroupEntity)
                ? (ListItemEntity) ((MixedProductGroupEntity) listItemEntity).getProductEntities().get(0) : listItemEntity;
    }

    /**
     * Forwards adapter events to onItemEvent and drops the extra data argument.
     */
    public OnSellerAdapterEventListener adapterListener = new OnSellerAdapterEventListener() {
        @Override
        public void onAdapterEvent(final ListItemEntity.ItemEvent itemEvent, final View view, final ListItemEntity listItemEntity, final int position, final Object data) {
            onItemEvent(itemEvent, view, listItemEntity, position);
        }
    };

    /**
     * Clicks and impressions on views nested inside an item go straight to the presenter without
     * onItemEvent's routing.
     */
    public SellerViewInnerItemListener innerItemListener = new SellerViewInnerItemListener() {
        @Override
        public void onItemViewEvent(final ListItemEntity listItemEntity, final View view) {
            presenter.onItemClick(listItemEntity, view);
        }

        @Override
        public void onItemPositionEvent(final ListItemEntity listItemEntity, final int position) {
            presenter.onItemImpression(listItemEntity, position);
        }
    };

    public SellerRecyclerViewAdapter.ItemImpressionListener impressionListener = new SellerRecyclerViewAdapter.ItemImpressionListener() {
        @Override
        public void onImpression(ListItemEntity entity, int position) {
            presenter.logServerDrivenRank(entity, position);
        }
    };

    /**
     * A view-type change from the filter UI takes the same path as the list toggle in onItemEvent.
     */
    public final ViewTypeChangeClickListener viewTypeChangeListener = new ViewTypeChangeClickListener() {
        @Override
        public void onViewTypeChanged(final SubViewType listViewType) {
            presenter.updateSubView(listViewType, getFirstVisibleEntity());
        }
    };

    /**
     * Only closing the drawer has an effect: the list is reset. Slide, open and state changes are
     * ignored.
     */
    public DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener() {
        @Override
        public void onDrawerSlide(final View drawerView, final float slideOffset) {}

        @Override
        public void onDrawerOpened(final View drawerView) {}

        @Override
        public void onDrawerClosed(final View drawerView) {
            presenter.resetList();
        }

        @Override
        public void onDrawerStateChanged(final int newState) {}
    };

    /**
     * A scroll position reported by the drawer filter selects the filter group shown at that
     * position.
     */
    public final DrawerFilterListener drawerFilterListener = new DrawerFilterListener() {
        @Override
        public void onScrollPosition(final int position) {
            dispatchScrollPosition(position);
        }
    };

    /**
     * Any filter click in the drawer resets the search state; a reload request fetches only the
     * search filter.
     */
    public final DrawerFilterView.FilterEventListener filterEventListener = new DrawerFilterView.FilterEventListener() {
        @Override
        public void onFilterClicked(final FilterGroupVO group, final FilterVO sbFilterVO) {
            presenter.resetSearchState();
        }

        @Override
        public void onReloadFilter() {
            presenter.fetchOnlySearchFilter();
        }
    };


    private void dispatchScrollPosition(final int position) {
        presenter.showFilterGroup(position);

    }

    /**
     * The returned listener runs on each global layout until the RecyclerView has at least one
     * child, then removes itself so it acts once. It tracks the first draw when a latency logger
     * exists and then calls onRestoreState, which on the home presenter ends latency logging.
     */
    public ViewTreeObserver.OnGlobalLayoutListener createGlobalLayoutListener(final RecyclerView recyclerView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                if (recyclerView.getChildCount() > 0) {
                    CompatUtils.removeOnGlobalLayoutListener(recyclerView, this);

                    if (presenter.getLatencyLogger() != null) {
                        ListViewSupportUtil.trackFirstDraw(presenter.getTtiLogger(), recyclerView);
                    }
                    presenter.onRestoreState();
                }
            }
        };
    }

    /**
     * When the transition ends, the search bar's edit field gets focus and the soft keyboard is
     * shown; then the listener removes itself from the given transition so it runs once.
     * searchBarListener must be set by then.
     */
    public Transition.TransitionListener createTransitionListener(final Transition transition) {
        return new Transition.TransitionListener() {

            @Override
            public void onTransitionStart(final Transition startedTransition) {
            }

            @Override
            public void onTransitionEnd(final Transition endedTransition) {
                searchBarListener.getEditSearchInput().getEditText().requestFocus();
                SoftKeyboardManager.showSoftKeyboard(context, searchBarListener.getEditSearchInput().getEditText());
                transition.removeListener(this);
            }

            @Override
            public void onTransitionCancel(final Transition cancelledTransition) {
            }

            @Override
            public void onTransitionPause(final Transition pausedTransition) {
            }

            @Override
            public void onTransitionResume(final Transition resumedTransition) {
            }
        };
    }


    public TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent event) {
            // Search and Done IME actions, or a hardware Enter key, submit the current text; event
            // is null for plain IME actions, hence the null check.
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_ACTION_DONE ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                presenter.changeSearchKeyword(searchInput.getText());
            }
            // Returns true for every action, so even non-submitting editor actions are consumed.
            return true;
        }
    };

    public View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            presenter.changeSearchKeyword(searchInput.getText());
        }
    };

    /**
     * The delete button clears the keyword by passing null; any other view in the keyword box
     * resubmits the current text.
     */
    public View.OnClickListener keywordBoxClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            if (v.getId() == R.id.button_keyword_box_delete) {
                submitKeyword(null);
            } else {
                submitKeyword(searchInput.getText());
            }
        }
    };

    /**
     * Switches to BEFORE_SEARCH mode first, then sets the text, then focuses the field.
     */
    private void submitKeyword(final String keyword) {
        presenter.setSearchViewMode(SearchViewMode.BEFORE_SEARCH);
        setKeywordText(keyword);
        focusSearchInput();
    }

    private void setKeywordText(final String keyword) {
        if (searchInput != null) {
            searchInput.setKeyword(keyword, false);
            // Moves the cursor to the end of the newly set keyword.
            searchInput.setSelection(searchInput.getTextLength());
        }
    }

    /**
     * Does nothing when no search input is set. Otherwise it requests focus right away and shows
     * the keyboard 300 ms later through the view's message queue.
     */
    private void focusSearchInput() {
        if (searchInput != null) {
            searchInput.requestFocus();
            searchInput.postDelayed(() -> {
               showKeyboard();
            }, 300L);
        }
    }

    private void showKeyboard() {
        SoftKeyboardManager.showSoftKeyboard(context, searchInput.getEditText());
    }
}
