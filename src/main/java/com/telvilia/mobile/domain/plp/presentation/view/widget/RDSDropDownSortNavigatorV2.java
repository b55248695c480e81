/*
 * Renders a dropdown button whose label is the selected category name. Tapping the button opens a
 * bottom sheet holding a RecyclerView list of the same categories. setData stores the list and
 * index, then notifyDataSetChanged routes through refreshList, which builds the adapter and dialog
 * on first use and reuses or replaces the adapter afterwards, while setSelectedIndexSafely keeps
 * the stored index, the highlighted row and the button label in step. Tapping a row waits 200 ms,
 * updates the selection, reports the tapped item to the category listener and closes the sheet.
 * Separately, sort entries from filters or a PlpType are turned into name/value pairs, and the
 * first pair is kept as the default selection.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.dto.category.BaseCategoryVO;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.commonui.widget.PlpSort;
import com.telvilia.mobile.commonui.widget.PlpType;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.plp.common.widget.CategoryDropDownSortCommon;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.rds.parts.Dropdown;
import com.telvilia.mobile.rds.parts.R;
import com.telvilia.mobile.rds.parts.list.ListItem;
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RDSDropDownSortNavigatorV2 extends LinearLayout implements CategoryDropDownSortCommon {

    /**
     * Default number of rows the sheet shows before its list has to scroll.
     */
    private static final int MAX_VISIBLE_ITEMS = 7;

    private Dropdown dropdownButton;
    private FrameLayout listContainer;
    private RecyclerView recyclerView;
    private DropdownArrayAdapter adapter;

    /**
     * getItemName and getItem read the elements as BaseCategoryVO, so any other element type fails
     * with a ClassCastException. setData replaces this reference, and the adapter compares
     * references to notice the change.
     */
    private List items = new ArrayList<>();
    /**
     * Selected position in items; a negative value makes notifyDataSetChanged skip the refresh.
     */
    private int selectedIndex;
    private OnCategoryListener categoryListener;
    private BaseBottomSheetDialog bottomSheetDialog;
    private int maxVisibleItems = MAX_VISIBLE_ITEMS;
    /**
     * Pixel height of one large list row, used both to size the sheet and to offset the scroll
     * when it opens.
     */
    private int itemHeight;
    private NameValuePair selectedPair;
    private List filterList;
    private boolean keepSelection;
    private OnChangeListener changeListener;
    private boolean singleColumn;

    public RDSDropDownSortNavigatorV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RDSDropDownSortNavigatorV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        itemHeight = getContext().getResources().getDimensionPixelSize(R.dimen.rds_list_column_height_large);

        // Inflation into this view must come before findViewById, and the button must exist before
        // refreshList runs because setSelectedIndexSafely writes its label.
        inflate(getContext(), com.telvilia.mobile.domain.plp.R.layout.plp_inc_category_dropdown_sort_navigator_rds, this);
        dropdownButton = findViewById(com.telvilia.mobile.domain.plp.R.id.category_dropdown_button);
        ClickHookDispatcher.setOnClickListener(dropdownButton, this::onDropdownClicked);

        // The list and its container are built in code and stay outside this view's hierarchy;
        // refreshList hands the container to the bottom sheet as its content.
        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        listContainer = new FrameLayout(getContext());
        listContainer.addView(recyclerView);

        // Builds the adapter and dialog right away with the empty items list, so bottomSheetDialog
        // is non-null from here on.
        refreshList(0);
    }

    private void updateListHeight() {
        // Caps the sheet at maxVisibleItems rows, and with more items the last visible row is cut
        // in half. With itemHeight 100 px: 7 items give 700 px, 10 items give 700 - 50 = 650 px,
        // and 4 items wrap their content.
        if (items.size() == maxVisibleItems) {
            listContainer.getLayoutParams().height = itemHeight * maxVisibleItems;
        } else if (items.size() > maxVisibleItems) {
            listContainer.getLayoutParams().height = itemHeight * maxVisibleItems - (int) (itemHeight / 2);
        } else {
            listContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    private void refreshList(int currentSelectedIndex) {
        // First call only: creates the adapter and the dialog once and sets the container as the
        // dialog's content.
        if (adapter == null) {
            adapter = new DropdownArrayAdapter(items);
            recyclerView.setAdapter(adapter);
            bottomSheetDialog = new BaseBottomSheetDialog
                    .Builder(getContext())
                    .setShowCloseIcon(true)
                    .setShowBar(false)
                    .setFixed(true)
                    .build();
            bottomSheetDialog.setCustomContentView(listContainer);
        } else {
            // The adapter keeps the list reference it was built with. If setData has swapped in a
            // new list, a fresh adapter is needed; otherwise a plain refresh of the same list is
            // enough.
            if (adapter.isDataCurrent()) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new DropdownArrayAdapter(items);
                recyclerView.setAdapter(adapter);
            }
        }
        // Runs after the adapter is in place so the highlighted row and the button label use the
        // current adapter.
        setSelectedIndexSafely(currentSelectedIndex);
    }

    class DropdownArrayAdapter extends RecyclerView.Adapter<DropdownArrayAdapter.ViewHolder> {

        /**
         * The list this adapter was built with; getItemCount uses it, while getItemName reads the
         * outer items field.
         */
        private final List data;
        /**
         * Position drawn with the highlight style; set through setSelectedPosition and only shown
         * on the next bind.
         */
        private int selectedPosition;
        private ColorStateList selectedTextColor;
        private ColorStateList defaultTextColor;
        private Drawable checkIcon;

        public DropdownArrayAdapter(List data) {
            selectedTextColor = ContextCompat.getColorStateList(getContext(), com.telvilia.mobile.rds.elements.R.color.rds_blue_600);
            defaultTextColor = ContextCompat.getColorStateList(getContext(), com.telvilia.mobile.rds.elements.R.color.rds_bluegray_900);
            checkIcon = WidgetUtil.getTintedDrawable(getContext(), com.telvilia.mobile.rds.elements.R.drawable.rds_ic_check_outline, ContextCompat.getColor(getContext(), com.telvilia.mobile.rds.elements.R.color.rds_blue_600));
            this.data = data;
        }

        private void onItemSelected(int i) {
            // With keepSelection set, the highlight and label stay on the previous index, but the
            // listener still receives the tapped position and item.
            if (!keepSelection) {
                setSelectedIndexSafely(i);
            } else {
                setSelectedIndexSafely(selectedIndex);
            }
            if (categoryListener != null) {
                // getItem returns null for a position outside items, so the listener can receive a
                // null item.
                categoryListener.onCategoryChanged(i, getItem(i));
            }
            if (bottomSheetDialog != null) {
                bottomSheetDialog.dismiss();
            }
        }

        private void onItemClicked(int i, View v) {
            // Posted on this view's handler, so the selection runs on the main thread 200 ms after
            // the tap.
            postDelayed(() -> onItemSelected(i), 200);
        }

        String getItemName(int position) {
            // Returns an empty name both for an out-of-range position and for a null element.
            if (CollectionUtil.isIndexOutOfRange(items, position)) {
                return "";
            }
            BaseCategoryVO baseCategoryVO = (BaseCategoryVO) items.get(position);
            return baseCategoryVO != null ? baseCategoryVO.getCategoryName() : "";
        }

        boolean isDataCurrent() {
            return data == items;
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ListItem listItem = holder.listItem;
            // Both branches set every style property because recycled holders keep whatever the
            // previous bind applied.
            if (position == selectedPosition) {
                listItem.setTitleColor(selectedTextColor);
                listItem.setTitleAppearance(com.telvilia.mobile.rds.elements.R.style.TextBold);
                listItem.setEndIcon(checkIcon);
            } else {
                listItem.setTitleColor(defaultTextColor);
                listItem.setTitleAppearance(com.telvilia.mobile.rds.elements.R.style.TextMedium);
                listItem.setEndIcon(null);
            }
            listItem.setTitle(getItemName(position));

            // The listener captures the position at bind time and is replaced on each rebind.
            ClickHookDispatcher.setOnClickListener(listItem, (v) -> {
                onItemClicked(position, v);
            });
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            ListItem listItem = ListItem.createWithStyle(getContext(), ListItem.Style.LARGE);
            listItem.setDivider(false);
            listItem.setBackground(ContextCompat.getDrawable(getContext(), com.telvilia.mobile.rds.elements.R.drawable.rds_ripple_bluegray_100));
            return new ViewHolder(listItem);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            public ListItem listItem;

            ViewHolder(ListItem listItem) {
                super(listItem);
                this.listItem = listItem;
            }
        }
    }

    private void onDropdownClicked(View view) {
        // Nothing to do before the dialog exists or while it is already open.
        if (bottomSheetDialog == null || bottomSheetDialog.isShowing()) {
            return;
        }

        LinearLayoutManager layoutManager;
        if (recyclerView.getLayoutManager() != null) {
            layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager != null) {
                // Once the selection reaches the second-to-last visible slot or beyond, the list
                // is scrolled so that row sits maxVisibleItems - 2 rows below the top. With
                // itemHeight 100 px and the default of 7, selectedIndex 9 is placed 500 px down,
                // in the sixth slot, while selectedIndex 3 just shows the list from the start.
                if (this.selectedIndex >= maxVisibleItems - 1) {
                    layoutManager.scrollToPositionWithOffset(this.selectedIndex, itemHeight * (maxVisibleItems - 2));
                } else {
                    layoutManager.scrollToPosition(0);
                }
            }
        }

        // Height is recomputed on every open because items may have changed since the last one.
        updateListHeight();
        TouchHookDispatcher.showDialog(bottomSheetDialog);
    }

    @Override
    public void setData(List items, int selectedIndex, String title) {
        // An empty or null list hides the view and disables the button, but leaves the previously
        // stored items and index unchanged.
        if (CollectionUtil.isEmpty(items)) {
            setVisibility(GONE);
            dropdownButton.setEnabled(false);
            return;
        }
        setVisibility(VISIBLE);
        dropdownButton.setEnabled(true);
        this.items = items;
        this.selectedIndex = selectedIndex;
        if (bottomSheetDialog != null) {
            bottomSheetDialog.setTitle(title);
        }
        // Refreshes only when the given selectedIndex is zero or more.
        notifyDataSetChanged();
    }

    /**
     * Updates the selected item index and, when the index is in range, the label on the button.
     */
    private void setSelectedIndexSafely(int index) {
        if (adapter == null) return;
        try {
            selectedIndex = index;
            adapter.setSelectedPosition(index);
            // An out-of-range index is still stored on this view and the adapter, but the button
            // keeps its previous label.
            if ((index >= 0) && (index < adapter.getItemCount())) {
                String itemName = adapter.getItemName(index);
                dropdownButton.setText(itemName);
            }
        } catch (IndexOutOfBoundsException exception) {
            // A failure while reading the name leaves the button blank instead of propagating.
            dropdownButton.setText("");
        }
    }

    @Override
    public void setOnCategoryListener(@Nullable OnCategoryListener listener) {
        categoryListener = listener;
    }

    @Override
    public void setOnChangeListener(@Nullable OnChangeListener listener) {
        changeListener = listener;
    }

    @Override
    public void isSingleColumn(boolean isSingleColumn) {
        singleColumn = isSingleColumn;
    }

    @Override
    public void dismissPopup() {
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
    }

    private List buildNameValuePairs(PlpType plpType, List filters) {
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        // Filters take priority. PlpType sorts are used only when filters is null or empty, and
        // their names are resolved from string resources.
        if (CollectionUtil.isNotEmpty(filters)) {
            Iterator iterator = filters.iterator();

            while (iterator.hasNext()) {
                Filter filter = (Filter) iterator.next();
                nameValuePairs.add(new BasicNameValuePair(filter.getTitle(), filter.getValue()));
            }
        } else {
            List<PlpSort> plpSorts = plpType.getPlpSort();
            if (CollectionUtil.isNotEmpty(plpSorts)) {
                for (PlpSort plpSort : plpSorts) {
                    nameValuePairs.add(new BasicNameValuePair(getResources().getString(plpSort.getNameRes()), plpSort.getCode()));
                }
            }
        }
        return nameValuePairs;
    }

    @Override
    public void setPlpTypeWithNewFilter(PlpType plpType, List filters) {
        // This guard means plpType is non-null whenever buildNameValuePairs falls back to its
        // sorts.
        if (plpType == null && CollectionUtil.isEmpty(filters)) {
            return;
        }

        filterList = buildNameValuePairs(plpType, filters);
        // The default is taken from the first pair only on the first call; later calls rebuild
        // filterList but keep the earlier selectedPair.
        if (selectedPair == null) {
            selectedPair = (NameValuePair) filterList.get(0/*Default Index*/);
        }
    }

    @Override
    public BaseCategoryVO getItem(int position) {
        return CollectionUtil.hasIndex(items, position) ? (BaseCategoryVO) items.get(position) : null;
    }

    @Override
    public void notifyDataSetChanged() {
        // A negative index skips the refresh entirely, so a new items list does not reach the
        // adapter until a non-negative index is set.
        if (selectedIndex > -1) {
            refreshList(selectedIndex);
        }
    }

    @Override
    public void setCategoryNavigatorVisible() {
        // Shows the view and button without re-enabling the button, which setData may have
        // disabled.
        setVisibility(VISIBLE);
        dropdownButton.setVisibility(VISIBLE);
    }
}
