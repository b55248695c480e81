/*
 * Shows the recent search keywords as a horizontal list, with a header menu that offers
 * select-to-delete and delete-all. bindButtons and setupRecyclerView look up views from the
 * layouts inflated in initViews, so initListeners only works after it. setEventListener,
 * setRecentKeywords and setBottomMargin also need the adapter or recycler that initListeners
 * creates. Keyword clicks and deletions from the adapter pass through an inner bridge listener to
 * the outer event listener. While delete mode is on, the done button replaces the menu button, and
 * entering and leaving the mode are reported to an optional SelectToDeleteListener.
 */
package com.telvilia.mobile.domain.travel.input.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.product.TravelAutoCompleteItemVO;
import com.telvilia.mobile.design.menu.IMenuItem;
import com.telvilia.mobile.design.menu.MenuItem;
import com.telvilia.mobile.design.presentation.view.menu.MenuPopup;
import com.telvilia.mobile.domain.travel.R;

import java.util.ArrayList;
import java.util.List;

public class TravelGatewayRecentKeywordView extends TravelGatewayBaseView {
    private Button menuButton;
    private Button doneButton;
    private MenuPopup menuPopup;
    private RecyclerView contentRecycler;
    /**
     * The same list object is cleared and refilled by buildMenuItems and handed to each new popup,
     * so it always holds the two current labels.
     */
    private List menuItems = new ArrayList();
    private SelectToDeleteListener selectToDeleteListener;

    private TravelGatewayRecentKeywordRecyclerAdapter adapter;
    private TravelGatewayEventListener eventListener;

    /**
     * Holds the last list passed to setRecentKeywords and is null before that call. It is pushed
     * back to the adapter after a menu choice and when the adapter runs empty.
     */
    private List recentKeywords;

    public TravelGatewayRecentKeywordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TravelGatewayRecentKeywordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void bindButtons() {
        menuButton = (Button) findViewById(R.id.btn_menu);
        doneButton = (Button) findViewById(R.id.btn_done_with_editing);

        // If a popup is held, the tap dismisses it and clears the reference. Otherwise the tap
        // builds a popup from the current menuItems, anchored on the tapped button.
        ClickHookDispatcher.setOnClickListener(menuButton, new OnClickListener() {
            @Override public void onClick(View view) {

                if (menuPopup != null) {
                    menuPopup.dismiss();
                    menuPopup = null;
                } else {
                    MenuPopup.create(view.getContext()).withItems(menuItems)
                            .setOnItemClickListener(menuItemClickListener).show(view);
                }
            }
        });

        // Leaves delete mode. The adapter redraws without the delete state, the buttons swap back,
        // and the select-to-delete listener is told the mode has finished.
        ClickHookDispatcher.setOnClickListener(doneButton, new OnClickListener() {
            @Override public void onClick(View view) {
                adapter.setDeleteMode(false);
                // Rebinds every row so that the mode change also shows on items already on screen.
                adapter.notifyDataSetChanged();

                doneButton.setVisibility(View.GONE);
                menuButton.setVisibility(View.VISIBLE);

                if (selectToDeleteListener != null) {
                    selectToDeleteListener.onFinish();
                }
            }
        });
    }

    /**
     * Menu choices are told apart by comparing each item's label with the localized strings, so
     * the labels set in buildMenuItems must be those same strings. The select-to-delete label
     * turns on delete mode and shows the done button. The delete-all label only forwards
     * onItemAllDelete to the outer listener and removes nothing here.
     */
    private MenuPopup.OnItemClickListener menuItemClickListener = new MenuPopup.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position, IMenuItem menuItem) {
            if (getContext().getString(R.string.travel_recent_keyword_select_to_delete).equals(menuItem.getLabel())) {
                adapter.setDeleteMode(true);
                doneButton.setVisibility(View.VISIBLE);
                menuButton.setVisibility(View.GONE);

                if (selectToDeleteListener != null) {
                    selectToDeleteListener.onSelect();
                }

            } else if (getContext().getString(R.string.travel_recent_keyword_delete_all).equals(menuItem.getLabel())) {
                if (eventListener != null) {
                    eventListener.onItemAllDelete();
                }
            }

            // Runs after every choice, including an unmatched label. It re-applies the stored
            // keyword list to the adapter and rebuilds the menu.
            setAdapterList(recentKeywords);
            buildMenuItems();
        }
    };


    /**
     * Lays the keywords out horizontally in normal order. Nested scrolling is disabled, so the row
     * takes no part in a parent's nested scrolling.
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        adapter = new TravelGatewayRecentKeywordRecyclerAdapter();
        contentRecycler = (RecyclerView) findViewById(R.id.content_recycler_list);
        contentRecycler.setLayoutManager(layoutManager);
        contentRecycler.setAdapter(adapter);

        contentRecycler.setItemAnimator(new DefaultItemAnimator());
        ViewCompat.setNestedScrollingEnabled(contentRecycler, false);
    }

    /**
     * Bridges the adapter's callbacks to the outer eventListener. When no outer listener is set,
     * each forward is skipped, but the local handling in onItemDelete still runs.
     */
    private TravelGatewayEventListener keywordEventListener = new TravelGatewayEventListener() {
        @Override public void onKeywordClick(TravelAutoCompleteItemVO vo, View view, int position) {
            if (eventListener != null) {
                eventListener.onKeywordClick(vo, view, position);
            }
        }

        @Override public void onItemDelete(TravelAutoCompleteItemVO vo, int position) {
            if (eventListener != null) {
                eventListener.onItemDelete(vo, position);
            }

            // The second argument is a count, and it is given the adapter's current item count, so
            // every row from the removed position onward rebinds and picks up its new position.
            adapter.notifyItemRemoved(position);
            adapter.notifyItemRangeChanged(position, adapter.getItemCount());

            // 다 꺼졌을 때 처리
            if (adapter.getItemCount() == 0) {
                setAdapterList(recentKeywords);
                buildMenuItems();

                doneButton.setVisibility(View.GONE);
                menuButton.setVisibility(View.VISIBLE);

                if (selectToDeleteListener != null) {
                    selectToDeleteListener.onFinish();
                }
            }
        }

        @Override public void onItemAllDelete() {
            if (eventListener != null) {
                eventListener.onItemAllDelete();
            }
        }
    };

    /**
     * Always leaves exactly two entries in a fixed order: select-to-delete first, then delete-all.
     */
    private void buildMenuItems() {
        menuItems.clear();

        MenuItem selectToDelete = new MenuItem();
        selectToDelete.setLabel(getContext().getString(R.string.travel_recent_keyword_select_to_delete));
        menuItems.add(selectToDelete);

        MenuItem deleteAll = new MenuItem();
        deleteAll.setLabel(getContext().getString(R.string.travel_recent_keyword_delete_all));
        menuItems.add(deleteAll);
    }

    private void setAdapterList(List list) {
        adapter.setItems(list);
    }

    @Override public void initViews() {
        inflateLayout(R.id.page_header, R.layout.travel_view_gateway_recent_keywords_header);
        inflateLayout(R.id.page_content, R.layout.travel_view_gateway_recent_keywords_item_recycler);
    }

    @Override public void initListeners() {
        bindButtons();
        setupRecyclerView();
    }



    /**
     * Sets only the bottom margin and zeroes the other three. The cast requires the recycler's
     * layout params to be FrameLayout.LayoutParams, and nothing changes when no params are set.
     */
    public void setBottomMargin(int margin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentRecycler.getLayoutParams();
        if (params != null) {
            params.setMargins(0, 0, 0, margin);
            contentRecycler.setLayoutParams(params);
        }
    }

    /**
     * Keeps the outer listener and attaches the inner bridge to the adapter, which must already
     * exist from initListeners.
     */
    public void setEventListener(TravelGatewayEventListener eventListener) {
        this.eventListener = eventListener;
        adapter.setEventListener(keywordEventListener);
    }

    public void setSelectToDeleteListener(SelectToDeleteListener selectToDeleteListener) {
        this.selectToDeleteListener = selectToDeleteListener;
    }

    /**
     * Stores the reference, shows it in the adapter and rebuilds the menu. The same list object is
     * reused by later resets.
     */
    public void setRecentKeywords(List recentKeywords) {
        this.recentKeywords = recentKeywords;
        setAdapterList(recentKeywords);
        buildMenuItems();
    }

    /**
     * onSelect fires when delete mode is entered from the menu. onFinish fires when it ends
     * through the done button or because the last keyword was deleted.
     */
    public interface SelectToDeleteListener {
        void onSelect();

        void onFinish();
    }
}
