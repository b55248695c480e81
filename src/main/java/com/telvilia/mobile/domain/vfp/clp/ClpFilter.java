/*
 * A vertical header bar above a product list that lets the user pick a sort order, toggle one
 * filter, and switch between grid and list layouts. Tapping the sort control opens a
 * ClpFilterBottomDialog, whose pick comes back through onItemSelected to applySortOption and then
 * notifyChange. notifyChange reports the sort code, and the filter code when the checkbox is
 * checked, to the OnChangeListener. Layout switches go separately to the OnClpStyleSwitchListener.
 * Each option is a Pair whose first value is the label shown and whose second is the code
 * reported.
 */
package com.telvilia.mobile.domain.vfp.clp;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.domain.vfp.R;

import java.util.List;

public class ClpFilter extends LinearLayout implements ClpFilterBottomDialog.OnItemChangeListener {
    /**
     * Type codes passed as the first argument of OnChangeListener.onChange, telling which control
     * caused the change.
     */
    public static final int CLP_SORT = 0;
    public static final int CLP_FILTER = 1;
    public static final int CLP_LAYOUT_STYLE = 2;

    public static final SubViewType DEFAULT_VIEW_TYPE = SubViewType.DOUBLE_GRID;

    private ImageView gridButton;
    private ImageView listButton;
    private View sortView;
    private View filterCheckBox;
    private TextView sortNameView;
    private View filterContainerView;
    private View optionDelimiterDownLine;

    private List<Pair<String, String>> sortOptions;
    /**
     * Currently applied sort; it starts as the first entry given to setSortOptions and is replaced
     * only inside notifyChange, after a listener has been told.
     */
    private Pair<String, String> selectedSortOption;
    /**
     * Only its second value is used, as the filter code sent while the checkbox is checked.
     */
    private Pair<String, String> selectedFilterOption;
    private CheckBox checkBox;

    private SubViewType viewType;
    private OnChangeListener changeListener;
    private OnClpStyleSwitchListener styleSwitchListener;

    public ClpFilter(Context context) {
        super(context);
        setupViews();
    }

    public ClpFilter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }

    /**
     * Inflates the header layout into this view, caches its children and wires their clicks; both
     * constructors run it, so the views exist before any setter is called.
     */
    private void setupViews() {
        setOrientation(LinearLayout.VERTICAL);
        inflate(getContext(), R.layout.clp_filter_header, this);
        checkBox = (CheckBox) findViewById(R.id.checkbox);
        sortView = findViewById(R.id.sort_view);
        filterCheckBox = findViewById(R.id.filter_checkbox);
        filterContainerView = findViewById(R.id.filter_container_view);
        sortNameView = (TextView) findViewById(R.id.navigator_sort_name);
        optionDelimiterDownLine = findViewById(R.id.option_delimiter_down_line);
        gridButton = (ImageView) findViewById(R.id.style_btn_gird);
        listButton = (ImageView) findViewById(R.id.style_btn_list);

        checkBox.setOnClickListener(view -> onCheckBoxClick(view));
        sortView.setOnClickListener(view -> onSortClick(view));
        gridButton.setOnClickListener(view -> onGridClick(view));
        listButton.setOnClickListener(view -> onListClick(view));
        // The badge toggles the same checkbox, so tapping it or the checkbox reports the same
        // CLP_FILTER change.
        findViewById(R.id.rocket_badge).setOnClickListener(view -> onRocketBadgeClick(view));

        // default select Grid
        viewType = DEFAULT_VIEW_TYPE;
        updateStyleButtons(viewType);
    }

    private void onCheckBoxClick(View view) {
        // A CheckBox toggles its own checked state before its click listener runs, so the filter
        // code sent reflects the new state; the current sort is resent unchanged.
        notifyChange(selectedSortOption, CLP_FILTER);
    }

    private void onSortClick(View view) {
        // The dialog receives the current sort so it can mark it and ignore a tap on the same
        // entry; this view listens for the result.
        ClpFilterBottomDialog dialog = new ClpFilterBottomDialog(getContext(), sortOptions, selectedSortOption);
        dialog.setOnItemChangeListener(this);
        dialog.show();
    }

    private void onGridClick(View view) {
        // Does nothing if grid is already active, so the style listener hears only real switches.
        if (viewType != SubViewType.DOUBLE_GRID) {
            viewType = SubViewType.DOUBLE_GRID;
            updateStyleButtons(viewType);
            notifyStyleSwitched();
        }
    }

    private void onListClick(View view) {
        if (viewType != SubViewType.LIST_DEFAULT) {
            viewType = SubViewType.LIST_DEFAULT;
            updateStyleButtons(viewType);
            notifyStyleSwitched();
        }
    }

    private void onRocketBadgeClick(View view) {
        // Toggled by hand because the badge is not the checkbox itself; the toggle must come
        // before notifyChange, which reads isChecked.
        checkBox.setChecked(!checkBox.isChecked());
        notifyChange(selectedSortOption, CLP_FILTER);
    }

    public void setFilterViewVisibility(int visibility) {
        if (filterContainerView != null) {
            filterContainerView.setVisibility(visibility);
            optionDelimiterDownLine.setVisibility(visibility);
        }

    }

    /**
     * A null list hides the sort control; otherwise the first entry becomes the selection and its
     * label is shown, so a non-null list must hold at least one entry.
     */
    public void setSortOptions(List<Pair<String, String>> sortOptions) {
        this.sortOptions = sortOptions;
        if (sortOptions != null) {
            sortView.setVisibility(VISIBLE);
            selectedSortOption = sortOptions.get(0);
            setSortState(selectedSortOption);
        } else {
            sortView.setVisibility(GONE);
        }
    }

    /**
     * Same pattern as setSortOptions but only the first entry is kept, so a non-null list must
     * hold at least one entry.
     */
    public void setFilterOptions(List<Pair<String, String>> filterOptions) {
        if (filterOptions != null) {
            filterCheckBox.setVisibility(VISIBLE);
            selectedFilterOption = filterOptions.get(0);
        } else {
            filterCheckBox.setVisibility(GONE);
        }
    }

    private void notifyStyleSwitched() {
        if (styleSwitchListener != null) {
            styleSwitchListener.onStyleSwitched(viewType);
        }
    }

    private void applySortOption(Pair<String, String> sortOption) {
        // 만약 기존에 선택된 옵션과 서로 다를때만 호출한다.
        if (selectedSortOption != null && !selectedSortOption.equals(sortOption)) {
            // Nothing is reported while no sort list has been set, because selectedSortOption is
            // then null.
            notifyChange(sortOption, CLP_SORT);
        }
    }

    /**
     * CLP list view 갱신.
     *
     * @param sortOption
     */
    private void notifyChange(Pair<String, String> sortOption, int type) {
        // Without a change listener nothing is reported and, for a sort change, the new option is
        // neither stored nor shown.
        if (changeListener != null) {
            // Example: sort ("Price", "p") with the box checked and filter ("Fast", "f") calls
            // onChange(type, "p", "f"); with the box unchecked it calls onChange(type, "p", null).
            String code = checkBox.isChecked() ? selectedFilterOption.second : null;
            changeListener.onChange(type, sortOption.second, code);
            // The sort is stored and its label shown only for sort changes and only after the
            // listener has been told; filter clicks resend the existing sort.
            if (type == CLP_SORT) {
                this.selectedSortOption = sortOption;
                setSortState(sortOption);
            }
        }
    }

    private void setSortState(Pair<String, String> sortInfo) {
        // A null option leaves the last label in place.
        if (sortInfo != null && sortNameView != null) {
            sortNameView.setText(sortInfo.first);
        }
    }

    private void updateStyleButtons(SubViewType viewType) {
        // Only the two handled types change the icons; any other SubViewType leaves them as they
        // were.
        switch (viewType) {
            case DOUBLE_GRID:
                gridButton.setImageResource(com.telvilia.mobile.commonui.R.drawable.view_grid_s);
                listButton.setImageResource(com.telvilia.mobile.commonui.R.drawable.view_list_d);
                break;
            case LIST_DEFAULT:
                gridButton.setImageResource(com.telvilia.mobile.commonui.R.drawable.view_grid_d);
                listButton.setImageResource(com.telvilia.mobile.commonui.R.drawable.view_list_s);
                break;
        }

    }

    /** ============================ Listener ============================ **/
    public interface OnChangeListener {
        /**
         * sortCode and filterCode are the second values of the chosen pairs; filterCode is null
         * when the checkbox is unchecked.
         */
        void onChange(int type, String sortCode, String filterCode);
    }

    /**
     * Called by the sort dialog after the user picks an option that differs from the dialog's
     * current one.
     */
    @Override
    public void onItemSelected(Pair<String, String> sortingOption) {
        applySortOption(sortingOption);
    }

    public interface OnClpStyleSwitchListener {
        /**
         * Receives the newly selected layout type; it fires only when the type differs from the
         * previous one.
         */
        void onStyleSwitched(SubViewType viewType);
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.changeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true; // suppress touch down to prevent background view click
    }

    public void setOnClpStyleSwitchListener(OnClpStyleSwitchListener listener) {
        this.styleSwitchListener = listener;
    }
}
