/*
 * Shows a category dropdown button and a sort selector in one horizontal bar for product-list
 * pages. Categories open in a bottom sheet whose body is a RecyclerView wrapped in a FrameLayout.
 * Tapping a row updates the shared selectedIndex, tells the category listener, and closes the
 * sheet. Sort options come either from server filters or from the PlpType's local list and open in
 * a dialog. A picked sort is committed only when the change listener accepts it. setCategories and
 * setItemIndex both go through refreshSelection and initAdapter, which reuse, rebuild or refresh
 * the adapter depending on whether the category list object changed.
 */
package com.telvilia.mobile.domain.plp.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.category.BaseCategoryVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.widget.PlpSort;
import com.telvilia.mobile.commonui.widget.PlpType;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.foundation.util.ObjectUtils;
import com.telvilia.mobile.foundation.util.version.VersionUtils;
import com.telvilia.mobile.rds.parts.Dropdown;
import com.telvilia.mobile.rds.parts.R;
import com.telvilia.mobile.rds.parts.list.ListItem;
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class RDSDropDownSortNavigatorV2 extends LinearLayout implements CategoryDropDownSortCommon {
    /**
     * Number of rows the bottom sheet shows before the list is cut off; drives both the container
     * height and the scroll offset when the sheet opens.
     */
    private int maxVisibleItems = 7;
    /**
     * Pixel height of one row, used for all the height and scroll arithmetic below.
     */
    private int itemHeight = getContext().getResources().getDimensionPixelSize(R.dimen.rds_list_column_height_large);

    @NonNull
    private List<? extends BaseCategoryVO> categoryList = new ArrayList<>();

    @Nullable
    private List<NameValuePair> sortList;

    @Nullable
    private NameValuePair currentSort;

    @Nullable
    private DropdownArrayAdapter adapter;

    @NonNull
    private Dropdown dropdownButton;
    @Nullable
    private Dialog sortDialog;

    @Nullable
    private BaseBottomSheetDialog bottomSheet;
    @NonNull
    private RecyclerView recyclerView;
    @NonNull
    private FrameLayout listContainer;

    @NonNull
    private RelativeLayout sortLayout;
    @NonNull
    private TextView sortNameView;

    @Nullable
    private OnCategoryListener categoryListener;
    @Nullable
    private OnChangeListener changeListener;

    private boolean sortEnabled;
    /**
     * Category position last requested; it can hold an out-of-range value, and values below zero
     * make refreshSelection do nothing.
     */
    private int selectedIndex;

    /**
     * When true, tapping a row still notifies the listener and closes the sheet, but the
     * highlighted row stays on the previous selection.
     */
    private boolean itemUnchangeable;

    public RDSDropDownSortNavigatorV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RDSDropDownSortNavigatorV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflates with this view as parent, so the findViewById calls below resolve children of
        // the inflated layout.
        LinearLayout.inflate(getContext(),
                com.telvilia.mobile.domain.plp.common.R.layout.plp_inc_category_dropdown_sort_navigator_rds, this);

        dropdownButton = findViewById(com.telvilia.mobile.domain.plp.common.R.id.category_dropdown_button);
        sortLayout = findViewById(com.telvilia.mobile.domain.plp.common.R.id.navigator_sort);
        sortNameView = findViewById(com.telvilia.mobile.domain.plp.common.R.id.navigator_sort_name);

        sortLayout.setOnClickListener(this::onSortClicked);
        dropdownButton.setOnClickListener(this::onDropdownClicked);

        // The list is built in code with a LinearLayoutManager, which onDropdownClicked relies on
        // when it casts the layout manager back.
        recyclerView = new RecyclerView(getContext());
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        listContainer = new FrameLayout(getContext());
        listContainer.addView(recyclerView);

        // 초기화
        initAdapter(0);
    }

    /**
     * Sizes the list: exactly maxVisibleItems rows gives full height, more rows cut half a row so
     * a partial row shows there is more to scroll, fewer rows wrap content. Example with
     * itemHeight 56: seven items give 392; ten items give 392 - 28 = 364.
     */
    private void updateContainerHeight() {
        if (categoryList.size() == maxVisibleItems) {
            listContainer.getLayoutParams().height = itemHeight * maxVisibleItems;
        } else if (categoryList.size() > maxVisibleItems) {
            listContainer.getLayoutParams().height = itemHeight * maxVisibleItems - itemHeight / 2;
        } else {
            listContainer.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * First call creates the adapter and the bottom sheet. Later calls build a new adapter when
     * categoryList now points to a different list object, because an adapter keeps the list it was
     * built with. When the object is the same, the contents may have changed in place, so only a
     * rebind is done. Each path ends by applying the selection.
     */
    private void initAdapter(final int initialPos) {
        if (this.adapter == null) {
            this.adapter = new DropdownArrayAdapter(categoryList);
            this.recyclerView.setAdapter(this.adapter);

            this.bottomSheet = new BaseBottomSheetDialog.Builder(getContext())
                    .setShowTitle(true)
                    .setShowDimBackground(false)
                    .setCancelable(true)
                    .build();
            this.bottomSheet.setBody(listContainer);

        } else if (!this.adapter.isSameCategoryList()) {
            this.adapter = new DropdownArrayAdapter(categoryList);
            this.recyclerView.setAdapter(adapter);
        } else {
            this.adapter.notifyDataSetChanged();
        }

        setSelectedIndexSafely(initialPos);
    }

    /**
     * Non-empty server filters take priority; otherwise titles come from string resources of the
     * type's local sorts. type is read only in the else branch, and setSortOptions returns early
     * when both inputs are missing, so a null type gets this far only alongside server sorts.
     */
    private List<NameValuePair> buildSortList(final PlpType type, final List<Filter> serverSortList) {
        List<NameValuePair> sortList = new ArrayList<>();

        if (CollectionUtil.isNotEmpty(serverSortList)) {
            for (Filter filter : serverSortList) {
                sortList.add(new BasicNameValuePair(filter.getTitle(), filter.getValue()));
            }

        } else {
            final List<PlpSort> localSortList = type.getSortList();

            if (CollectionUtil.isNotEmpty(localSortList)) {
                for (PlpSort sort : localSortList) {
                    sortList.add(new BasicNameValuePair(getResources().getString(sort.getTitleResId()), sort.getValue()));
                }
            }
        }

        return sortList;
    }

    /**
     * The listener hears about the tap before the dialog opens.
     */
    private void onSortClicked(View view) {
        if (changeListener != null) {
            changeListener.onSubElementClicked(SubElement.SORT);
        }
        showSortDialog();
    }

    /**
     * Records the index even when it is out of range, but changes the button text only for a valid
     * row. An IndexOutOfBoundsException blanks the text instead. Nothing happens before the first
     * adapter exists.
     */
    private void setSelectedIndexSafely(final int index) {
        if (this.adapter == null) {
            return;
        }
        try {
            this.selectedIndex = index;
            this.adapter.setSelectedPosition(index);
            if (0 <= index && index < this.adapter.getItemCount()) {
                final String name = this.adapter.getCategoryName(index);
                this.dropdownButton.setText(name);
            }
        } catch (final IndexOutOfBoundsException e) {
            this.dropdownButton.setText("");
        }
    }

    /**
     * Opens only when the sheet is not already showing. If the selection is at or past
     * maxVisibleItems - 1 (6 by default), the selected row is placed itemHeight * 5 below the top,
     * so for selectedIndex 9 it lands in the sixth visible slot. Otherwise the list starts at the
     * top. The height is set before show so the sheet opens at its final size.
     */
    private void onDropdownClicked(View view) {
        if (bottomSheet != null && !bottomSheet.isShowing()) {
            if (recyclerView.getLayoutManager() != null) {
                final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (linearLayoutManager != null) {
                    int currentPos = this.selectedIndex;
                    if (currentPos >= maxVisibleItems - 1) {
                        linearLayoutManager.scrollToPositionWithOffset(currentPos, itemHeight * (maxVisibleItems - 2));
                    } else {
                        linearLayoutManager.scrollToPosition(0);
                    }
                }
            }
            updateContainerHeight();
            bottomSheet.show();
        }
    }

    /**
     * With no change listener, or when the listener returns false, the sort and its label stay as
     * they were.
     */
    private void applySort(final NameValuePair sort){
        // 정렬 변경 없음 아예 무시
        if (ObjectUtils.equals(currentSort, sort)) {
            return;
        }

        if (changeListener != null) {
            if (changeListener.onSortChanged(sort)) {
                currentSort = sort;
                setSortState(sort);
            }
        }
    }

    /**
     * Builds a fresh adapter on each open so the dialog reflects the current sortList and marks
     * currentSort as selected.
     */
    private void showSortDialog() {
        if (sortDialog == null || !sortDialog.isShowing()) {
            PlpSortingAdapter plpSortingAdapter = new PlpSortingAdapter(getContext(), sortList);
            plpSortingAdapter.setSelectedPair(currentSort);
            sortDialog = CommonDialog.k(getContext(), -1, null, plpSortingAdapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    // which is the tapped row and indexes sortList directly. A failure is logged
                    // to crash reporting and the debug log, and because dismiss comes after
                    // applySort the dialog then stays open.
                    if (dialog != null && CollectionUtil.isNotEmpty(sortList)) {
                        try {
                            applySort(sortList.get(which));
                            dialog.dismiss();
                        } catch (final Exception e) {
                            ModuleManager.getModule(CommonModule.CRASHLYTICS).logException(e);
                            L.d(this.getClass().getSimpleName(), e);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void setSortOptions(PlpType type, List<Filter> serverSortList) {
        // Returns early only when both sources are missing.
        if (type == null && CollectionUtil.isEmpty(serverSortList)) {
            return;
        }
        sortList = buildSortList(type, serverSortList);
        // The first option becomes the default only if nothing was chosen earlier, so a rebuild
        // keeps an existing choice.
        if (currentSort == null) {
            currentSort = sortList.get(0);
        }

        setSortState(currentSort);
    }

    @Override
    public void setSortEnabled(boolean sortEnabled) {
        this.sortEnabled = sortEnabled;
    }

    @Override
    public void setCategories(@Nullable List<? extends BaseCategoryVO> categories, final int initialPos, @Nullable final String title) {
        if (CollectionUtil.isEmpty(categories)) {
            this.setVisibility(GONE);
            this.dropdownButton.setEnabled(false);
        } else {
            this.setVisibility(VISIBLE);
            this.dropdownButton.setEnabled(true);
            this.categoryList = categories;
            this.selectedIndex = initialPos;

            if (bottomSheet != null) {
                bottomSheet.setTitle(title);
            }
            refreshSelection();
        }
    }

    @Override
    public void showDropdownBox() {
        this.setVisibility(VISIBLE);
        this.dropdownButton.setVisibility(VISIBLE);
    }

    @Override
    public void showSortBox() {
        this.setVisibility(VISIBLE);
        this.sortLayout.setVisibility(VISIBLE);
    }

    @Nullable
    public NameValuePair getCurrentNameValue() {
        return currentSort;
    }

    @Nullable
    public BaseCategoryVO getCategoryAt(int position) {
        // Returns null for any position outside the list instead of throwing.
        return CollectionUtil.isValidIndex(categoryList, position) ? categoryList.get(position): null;
    }

    /**
     * The text stays until the next setSelectedIndexSafely call with a valid index overwrites it.
     */
    public void setCustomDropdownBoxText(String text) {
        this.dropdownButton.setText(text);
    }

    /**
     * Reuses the existing list by clearing it when it has entries, otherwise creates one.
     * currentSort and the sort label are left unchanged.
     */
    public void setGroupSortList(List<FilterVO> sortList) {
        if (CollectionUtil.isEmpty(sortList)) {
            return;
        }

        if (CollectionUtil.isNotEmpty(this.sortList)) {
            this.sortList.clear();
        } else {
            this.sortList = new ArrayList<>();
        }

        for (FilterVO filterVO : sortList) {
            this.sortList.add(new BasicNameValuePair(filterVO.getName(), filterVO.getValue()));
        }
    }

    public void setItemIndex(int index) {
        this.selectedIndex = index;
        refreshSelection();
    }

    public void setItemUnchangeable(boolean itemUnchangeable) {
        this.itemUnchangeable = itemUnchangeable;
    }

    @Override
    public void setOnCategoryListener(@Nullable OnCategoryListener categoryListener) {
        this.categoryListener = categoryListener;
    }

    @Override
    public void setOnChangeListener(@Nullable OnChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * A null sort leaves the label showing its previous text.
     */
    public void setSortState(NameValuePair sort) {
        if(sort != null){
            sortNameView.setText(sort.getName());
        }
    }

    /**
     * A negative selectedIndex skips the adapter update entirely.
     */
    public void refreshSelection() {
        if (selectedIndex > -1) {
            initAdapter(selectedIndex);
        }
    }

    /**
     * Holds the list it was created with; isSameCategoryList compares that reference, not the
     * contents, with the outer categoryList.
     */
    class DropdownArrayAdapter extends RecyclerView.Adapter<DropdownArrayAdapter.ViewHolder> {
        @NonNull
        private final List<? extends BaseCategoryVO> categories;
        /**
         * Row drawn with the highlight and check icon; 0 until set.
         */
        private int selectedPosition;

        private ColorStateList selectedColor;
        private ColorStateList unselectedColor;
        private Drawable checkIcon;

        class ViewHolder extends RecyclerView.ViewHolder {
            public ListItem listItem;
            ViewHolder(final ListItem listItem) {
                super(listItem);
                this.listItem = listItem;
            }
        }
        /**
         * Colours and the tinted check icon are resolved once per adapter and shared by every row.
         */
        public DropdownArrayAdapter(@NonNull List<? extends BaseCategoryVO> categories) {
            selectedColor = ContextCompat.getColorStateList(getContext(), com.telvilia.mobile.rds.elements.R.color.rds_blue_600);
            unselectedColor = ContextCompat.getColorStateList(getContext(), com.telvilia.mobile.rds.elements.R.color.rds_bluegray_900);
            checkIcon = WidgetUtil.getTintedDrawable(getContext(), com.telvilia.mobile.rds.elements.R.drawable.rds_ic_check_outline, ContextCompat.getColor(getContext(), com.telvilia.mobile.rds.elements.R.color.rds_blue_600));

            this.categories = categories;
        }

        /**
         * The listener always receives the tapped position and its category, even when
         * itemUnchangeable keeps the old highlight.
         */
        private void onItemSelected(int position) {
            if (!itemUnchangeable) {
                setSelectedIndexSafely(position);
            } else {
                setSelectedIndexSafely(selectedIndex);
            }
            if (categoryListener != null) {
                categoryListener.onCategorySelected(position, getCategoryAt(position));
            }

            if (bottomSheet != null) {
                bottomSheet.dismiss();
            }
        }

        /**
         * Selection runs 200 ms later on the outer view; position is the value captured when the
         * row was bound.
         */
        private void onItemClicked(int position, View view) {
            RDSDropDownSortNavigatorV2.this.postDelayed(() -> {
                onItemSelected(position);
            }, 200);
        }

        /**
         * Reads the outer categoryList; an invalid index or a null entry gives an empty string.
         */
        String getCategoryName(int position) {
            if (CollectionUtil.isInvalidIndex(categoryList, position)) {
                return "";
            }

            final BaseCategoryVO category = categoryList.get(position);
            return (category != null) ? category.getCategoryName() : "";
        }

        boolean isSameCategoryList() {
            return ((Object) this.categories == RDSDropDownSortNavigatorV2.this.categoryList);
        }

        public void setSelectedPosition(int position) {
            this.selectedPosition = position;
        }

        @Override
        public void onBindViewHolder(@NonNull final DropdownArrayAdapter.ViewHolder holder, final int position) {
            final ListItem listItem = holder.listItem;

            // Both branches set all three attributes because holders are recycled and would
            // otherwise keep a previous row's styling.
            if (position == selectedPosition) {
                listItem.setTitleColor(selectedColor);
                listItem.setTitleAppearance(com.telvilia.mobile.rds.elements.R.style.TextBold);
                listItem.setEndIcon(checkIcon);
            } else {
                listItem.setTitleColor(unselectedColor);
                listItem.setTitleAppearance(com.telvilia.mobile.rds.elements.R.style.TextMedium);
                listItem.setEndIcon(null);
            }

            listItem.setTitle(getCategoryName(position));
            // A new click listener is set on every bind so it captures this row's current
            // position.
            listItem.setOnClickListener(v ->  onItemClicked(position, v));
        }

        @NonNull
        @Override
        public DropdownArrayAdapter.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
            // Rows are created in code rather than inflated; the ripple background is applied only
            // on Lollipop and later.
            final ListItem listItem = ListItem.create(getContext(), ListItem.Style.LARGE);
            listItem.setDivider(false);
            if (VersionUtils.isLollipopOrHigher()) {
                listItem.setBackground(ContextCompat.getDrawable(getContext(), com.telvilia.mobile.rds.elements.R.drawable.rds_ripple_bluegray_100));
            }
            return new DropdownArrayAdapter.ViewHolder(listItem);
        }

        @Override
        public int getItemCount() {
            // Counts the list this adapter was created with.
            return categories.size();
        }

    }
}
