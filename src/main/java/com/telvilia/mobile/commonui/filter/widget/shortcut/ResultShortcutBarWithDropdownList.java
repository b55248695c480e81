/*
 * A header bar for a product result list that shows either a result badge or nothing, a single
 * view-type toggle button, and a sort dropdown built on a ListPopupWindow with the inner adapter
 * for its rows. The bar is driven through FilterContract.View. setFilterDataSet picks the sort
 * FilterGroup and stores the shortcut bar. setProductListDataSet rebuilds the toggles and chooses
 * between badge and count display based on that stored bar, so it should come after
 * setFilterDataSet. Taps on toggles, the dropdown and dropdown rows are forwarded to the
 * ViewController, which must be set first, for filter toggling, view-type changes and logging.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.domainmodel.search.FilterContract;
import com.telvilia.mobile.common.domainmodel.search.FilterUtils;
import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus;
import com.telvilia.mobile.common.dto.search.ProductListData;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar;
import com.telvilia.mobile.common.dto.widget.BadgeVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.ViewToggleVO;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ResultShortcutBarWithDropdownList extends RelativeLayout implements FilterContract.View, View.OnClickListener, PopupWindow.OnDismissListener {
    private static final DecimalFormat numberFormat = new DecimalFormat("#,###");

    private TextView totalCountText;
    private RelativeLayout toggleLayout;
    private View sortDropdownLayout;
    private RelativeLayout toggleItemLayout;
    private List<ImageView> viewToggleItems;
    private View badgeView;
    private ImageView badgeImage;
    private TextView badgeText;
    private FilterShortcutBar shortcutBar;
    private TextView sortText;
    private ListPopupWindow popupWindow;
    private SortDropdownListAdapter sortAdapter;
    private ImageView sortDropdownTriangle;
    /**
     * Cached popup width in pixels. The value 0 means the dropdown has not been measured yet; it
     * is measured on the first open and reused after that.
     */
    private int dropdownWidth = 0;
    /**
     * Gates only the impression log in setFilterDataSet. It must be set before that call to take
     * effect.
     */
    private boolean loggable;
    private FilterContract.ViewController viewController;
    /**
     * Sort group taken from the first shortcut. It is read by onClick, by updateState and by the
     * adapter's item handlers, which index into its filter list by row position.
     */
    private FilterGroup filterGroup;
    private ProductListData productListData;
    /**
     * Badge type that, when received in setBadge, hides the sort dropdown while the badge is
     * shown.
     */
    public static final String SORT_HIDDEN = "SORT_HIDDEN";


    public ResultShortcutBarWithDropdownList(@NonNull final Context context) {
        this(context, null);
    }

    public ResultShortcutBarWithDropdownList(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * inflateViews must run before initSortDropdown, because the latter looks up the sort views
     * inside the inflated layout.
     */
    public ResultShortcutBarWithDropdownList(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateViews();
        initSortDropdown();
    }

    private void inflateViews() {
        // The layout is inflated with this view as its parent, so every findViewById below
        // searches this bar's own children.
        inflate(getContext(), R.layout.common_view_filter_sort, this);
        totalCountText = findViewById(R.id.text_result_total_count);
        toggleItemLayout = findViewById(R.id.layout_toggle_item);
        toggleLayout = findViewById(R.id.layout_toggle);
        badgeView = findViewById(R.id.result_badge);
        badgeImage = findViewById(R.id.result_badge_image);
        badgeText = findViewById(R.id.result_badge_text);
    }

    /**
     * Rebuilds the toggle buttons from scratch on every call, clearing both the list and the
     * container. With no items it falls back to a list button followed by a double-grid button,
     * then shows the button for the next type after selectedType.
     */
    private void populateToggles(final List<ViewToggleVO> toggleItems, final CommonViewType selectedType) {
        viewToggleItems = new ArrayList<>();
        toggleItemLayout.removeAllViews();
        if (CollectionUtil.isNotEmpty(toggleItems)) {
            for (final ViewToggleVO each : toggleItems) {
                final CommonViewType viewType = CommonViewType.findCommonViewType(each.getType());
                // Types that are neither default nor grid get no button. If every item is skipped,
                // viewToggleItems stays empty and selectViewType returns without showing anything.
                if (CommonViewType.isDefaultType(viewType)) {
                    addToggleButton(com.telvilia.mobile.design.R.drawable.dc_iconbtn_view_list_black, viewType);
                } else if (CommonViewType.isGridType(viewType)) {
                    addToggleButton(com.telvilia.mobile.design.R.drawable.dc_iconbtn_view_module_black, viewType);
                }
            }
        } else {
            addToggleButton(com.telvilia.mobile.design.R.drawable.dc_iconbtn_view_list_black, CommonViewType.LIST_DEFAULT);
            addToggleButton(com.telvilia.mobile.design.R.drawable.dc_iconbtn_view_module_black, CommonViewType.DOUBLE_GRID);
        }

        toggleLayout.setVisibility(View.VISIBLE);
        selectViewType(selectedType);
    }

    /**
     * Each button is a 44dp square with 17dp padding on every side, leaving a 10dp centred area
     * for the icon. The view type is stored as the tag, and onClick uses that tag to recognise
     * toggle taps.
     */
    private void addToggleButton(final int iconId, final CommonViewType viewType) {
        final Drawable drawable = getResources().getDrawable(iconId);
        // Alpha runs from 0 to 255, so 178 draws the icon partly transparent.
        drawable.setAlpha(178);

        final LinearLayout.LayoutParams lParam = new LinearLayout.LayoutParams(
                Dp.convertToPixels(getContext(), 44), Dp.convertToPixels(getContext(), 44));
        final int padding = Dp.convertToPixels(getContext(), 17);
        final ImageView toggleView = new ImageView(getContext());
        toggleView.setBackgroundResource(R.drawable.common_selector_search_white);
        toggleView.setLayoutParams(lParam);
        toggleView.setImageDrawable(drawable);
        toggleView.setScaleType(ImageView.ScaleType.CENTER);
        toggleView.setTag(viewType);
        ClickHookDispatcher.setOnClickListener(toggleView, this);
        toggleView.setPadding(padding, padding, padding, padding);

        toggleItemLayout.addView(toggleView);
        viewToggleItems.add(toggleView);
    }

    /**
     * Shows the sort label as the sort_prefix string followed by the title of the first selected
     * filter in the group. The dropdown is hidden when the group is null or has no selected
     * filter.
     */
    private void updateSortText(final FilterGroup filterGroup) {
        final Filter firstSelectedFilter = FilterUtils.findFirstSelectedInGroup(filterGroup);
        if (filterGroup != null && firstSelectedFilter != null) {
            sortDropdownLayout.setVisibility(View.VISIBLE);
            String sortTitle = firstSelectedFilter.getTitle();
            sortTitle = getContext().getString(R.string.sort_prefix) + sortTitle;
            sortText.setText(sortTitle);
        } else {
            this.sortDropdownLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Finds the index of the button whose tag matches viewType, then hides every button and shows
     * the following one, wrapping around. With [LIST_DEFAULT, DOUBLE_GRID], selecting LIST_DEFAULT
     * (index 0) shows index 1, the grid icon. Selecting DOUBLE_GRID gives (1+1)%2 = 0, the list
     * icon. An unmatched type leaves curIndex at 0, so index 1 % size is shown.
     */
    private void selectViewType(final CommonViewType viewType) {
        if (CollectionUtil.isEmpty(viewToggleItems)) {
            return;
        }

        int curIndex = 0;
        final int size = viewToggleItems.size();
        for (int index = 0; index < size; index++) {
            // The comparison uses identity; it works because the tags are the CommonViewType
            // constants set in addToggleButton.
            if (viewType == viewToggleItems.get(index).getTag()) {
                curIndex = index;
                break;
            }
        }

        for (final ImageView view : viewToggleItems) {
            view.setVisibility(View.GONE);
        }

        // show the toggle that switches to the next view type
        viewToggleItems.get(++curIndex % size).setVisibility(View.VISIBLE);
    }

    /**
     * Handles two kinds of taps: the sort dropdown, recognised by its view id, and toggle buttons,
     * recognised by a CommonViewType tag. The dropdown branch relies on filterGroup having been
     * set by setFilterDataSet.
     */
    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.layout_sort_dropdown) {
            if(!popupWindow.isShowing()){
                // Collects the shown filter ids as a comma-joined string for the dropdown log.
                final StringBuilder filterIdList = new StringBuilder();
                List<Filter> sortFilters = filterGroup.getFilters();
                if (CollectionUtil.isEmpty(sortFilters)) {
                    return;
                }
                // Null filters and filters with an empty title are removed through the iterator,
                // so the list that is displayed, counted and logged holds only rows that can show
                // a title.
                for (Iterator<Filter> filterIterator = sortFilters.iterator(); filterIterator.hasNext(); ) {
                    final Filter filter = filterIterator.next();
                    if (filter == null || StringUtil.isEmpty(filter.getTitle())) {
                        filterIterator.remove();
                    } else {
                        filterIdList.append(filter.getId()).append(",");
                    }
                }
                // This is checked again because the pruning above can empty a list that was
                // non-empty at first.
                if (CollectionUtil.isEmpty(sortFilters)) {
                    return;
                }
                // Measures the anchor once and gives the popup the same width, so the dropdown
                // lines up under the sort button on later opens too.
                if (dropdownWidth == 0) {
                    this.sortDropdownLayout.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dropdownWidth = this.sortDropdownLayout.getMeasuredWidth();
                    popupWindow.setWidth(dropdownWidth);
                }

                // The arrow points up while the popup is open. onDismiss swaps it back whichever
                // way the popup closes.
                sortDropdownTriangle.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_arrow_drop_up_24));
                sortAdapter.replaceItems(sortFilters);
                popupWindow.show();
                // The list is non-empty here, so at least one "id," was appended. Dropping the
                // last character turns, for example, "3,7," into "3,7".
                filterIdList.deleteCharAt(filterIdList.length() - 1);
                viewController.logSortDropdownList(filterIdList.toString(), sortFilters.size());
            } else {
                popupWindow.dismiss();
            }
            // Runs on both opening and closing, but not when an early return above left the list
            // empty.
            viewController.logSortButtonClickForDropdown();
        } else if (v.getTag() instanceof CommonViewType) {
            final CommonViewType type = (CommonViewType) v.getTag();
            selectViewType(type);
            productListData.setViewType(type);
            viewController.notifyViewTypeChanged(type);
            viewController.logViewTypeChanged(type);
        }
    }

    /**
     * A null badge hides the whole bar. Otherwise the bar shows the badge in place of the total
     * count: an optional left icon sized from its dp values, spannable text, and sort visibility
     * decided by the SORT_HIDDEN type.
     */
    private void setBadge(final BadgeVO badge) {
        if (badge == null) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            totalCountText.setVisibility(View.GONE);
            badgeView.setVisibility(View.VISIBLE);
            if (badge.getLeftIcon() != null && badge.getLeftIcon().getUrl() != null) {
                ImageLoader.requesterFromContext(getContext()).load(badge.getLeftIcon().getUrl())
                        .size(Dp.toPixels(badge.getLeftIcon().getWidth(), getContext()), Dp.toPixels(badge.getLeftIcon().getHeight(), getContext()))
                        .into(this.badgeImage);
                this.badgeImage.setVisibility(View.VISIBLE);
            } else {
                this.badgeImage.setVisibility(View.GONE);
            }

            this.badgeText.setText(SpannedUtil.buildSpannableList(getContext(), badge.getText()));
            if(SORT_HIDDEN.equals(badge.getType())){
                this.sortDropdownLayout.setVisibility(View.GONE);
            } else {
                this.sortDropdownLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only adjusts visibility. A count of zero or less hides the whole bar; a positive count shows
     * the bar and hides the badge. No count text is written here.
     */
    private void setResultCount(final int resultCount) {
        if (resultCount <= 0) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            badgeView.setVisibility(View.GONE);
        }
    }

    /**
     * Only the first shortcut is used, and only when it is a FILTER_GROUP whose id is a key in the
     * filter group map. Any failed check returns early and keeps the previously stored group and
     * bar.
     */
    @Override
    public void setFilterDataSet(final FilterData filterData, final FilterShortcutBar shortcutBar) {
        if (shortcutBar == null) {
            return;
        }

        final List<FilterShortcut> shortcuts = shortcutBar.getShortcuts();
        if (CollectionUtil.isEmpty(shortcuts)) {
            return;
        }
        final FilterShortcut shortcut = shortcuts.get(0);
        if (shortcut.getType() != FilterShortcut.Type.FILTER_GROUP) {
            return;
        }

        final FilterGroup group = filterData.getFilterGroupMap().get(shortcut.getId());
        if (group == null) {
            return;
        }

        filterGroup = group;
        this.shortcutBar = shortcutBar;

        // The impression log is sent with an empty list as its second argument and needs the
        // controller to be set already.
        if (loggable) {
            viewController.logShortcutBarImpression(shortcutBar, new ArrayList<>());
        }
    }

    @Override
    public void setLoadingStatus(@NonNull final FilterLoadingStatus loadingStatus) {
    }

    @Override
    public void setLoggable(final boolean loggable) {
        this.loggable = loggable;
    }

    @Override
    public void setProductListDataSet(@NonNull final ProductListData productListData) {
        this.productListData = productListData;
        populateToggles(this.productListData.getProducts(), this.productListData.getViewType());

        if (shortcutBar != null) {
            if (shortcutBar.getViewType() == FilterShortcutBar.ViewType.RESULT_SHORTCUT_CHANGEABLE_BADGE) {
                setBadge(this.productListData.getBadge());
            } else if (shortcutBar.getViewType() != FilterShortcutBar.ViewType.RESULT_SHORTCUT_WITHOUT_TOTAL_COUNT) {
                setResultCount(this.productListData.getSpanCount());
            }
        }
    }

    @Override
    public void setViewController(@NonNull final FilterContract.ViewController viewController) {
        this.viewController = viewController;
    }

    /**
     * Refreshes the sort label and its visibility from whichever filter in the stored group is
     * currently selected.
     */
    @Override
    public void updateState() {
        updateSortText(filterGroup);
    }

    @Override
    public View toView() {
        return this;
    }

    /**
     * Builds the dropdown popup anchored to the sort button, with this bar as both the click
     * listener and the dismiss listener. It is called from the constructor after inflation.
     */
    public void initSortDropdown() {
        this.sortText = this.findViewById(R.id.sort_tv);
        this.sortDropdownLayout = findViewById(R.id.layout_sort_dropdown);
        ClickHookDispatcher.setOnClickListener(this.sortDropdownLayout, this);
        sortDropdownTriangle = findViewById(R.id.sort_dropdown_triangle);
        popupWindow = new ListPopupWindow(getContext());
        popupWindow.setAnchorView(this.sortDropdownLayout);
        popupWindow.setOnDismissListener(this);
        sortAdapter = new SortDropdownListAdapter(getContext(), R.layout.item_sort_filters_dropdown);
        popupWindow.setAdapter(sortAdapter);
        popupWindow.setDropDownGravity(Gravity.RIGHT);  //dropped down list 를 anchor view 의 오른쪽 기준으로 정렬
        popupWindow.setModal(true);  //POPUP 뷰 가 아닌 다른 UI 를 사용불가능하도록
    }

    /**
     * Restores the down arrow for every kind of dismissal, whether a row was tapped or the user
     * tapped outside the modal popup.
     */
    @Override
    public void onDismiss() {
        sortDropdownTriangle.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_arrow_drop_down_24));
    }

    /**
     * An inner, non-static adapter, so its handlers read the outer filterGroup, sortText,
     * popupWindow and viewController directly.
     */
    public class SortDropdownListAdapter extends AbstractArrayAdapter<Filter> {

        public SortDropdownListAdapter(Context context, int layoutResourceId) {
            super(context, layoutResourceId);
        }

        /**
         * Caches the three row views on the convertView tag, so recycled rows skip the
         * findViewById lookups.
         */
        class DropdownListItemViewHolder {
            TextView titleText;
            ImageView infoButton;
            RelativeLayout rowLayout;
        }

        /**
         * Info button visibility is set only when a row is first inflated. It is shown only for
         * position 0 when the title equals the accuracy sort string. Title, colours and listeners
         * are re-applied on every bind.
         */
        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            DropdownListItemViewHolder itemViewHolder;
            final Filter item = this.getItem(position);

            if (convertView == null) {
                convertView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.item_sort_filters_dropdown, parent, false);
                itemViewHolder = new DropdownListItemViewHolder();
                itemViewHolder.titleText = convertView.findViewById(R.id.item_filter_txt);
                itemViewHolder.infoButton = convertView.findViewById(R.id.item_info_btn);
                itemViewHolder.rowLayout = convertView.findViewById(R.id.dropdown_item);
                if (position == 0 && item.getTitle().equals(getContext().getString(R.string.result_shortcut_bar_with_dropdown_list_name_sort_accuracy))) {
                    itemViewHolder.infoButton.setVisibility(VISIBLE);
                } else {
                    itemViewHolder.infoButton.setVisibility(GONE);
                }
                convertView.setTag(itemViewHolder);
            } else {
                itemViewHolder = (DropdownListItemViewHolder) convertView.getTag();
            }

            itemViewHolder.titleText.setText(item.getTitle());
            updateItemColors(item, itemViewHolder, position);

            // Listeners are replaced on each bind so the lambdas capture the current position and
            // item rather than those of the row's earlier use.
            ClickHookDispatcher.setOnClickListener(itemViewHolder.titleText, v -> onSortItemClick(position, item, v));
            TouchHookDispatcher.setViewOnTouchListener(itemViewHolder.titleText, (v, event) -> onTitleTouch(item, itemViewHolder, v, event));
            ClickHookDispatcher.setOnClickListener(itemViewHolder.infoButton, v -> showDescriptionDialog(item, itemViewHolder, v));
            TouchHookDispatcher.setViewOnTouchListener(itemViewHolder.infoButton, (v, event) -> onInfoButtonTouch(item, itemViewHolder, v, event));
            TouchHookDispatcher.setViewOnTouchListener(itemViewHolder.rowLayout, (v, event) -> onRowTouch(item, itemViewHolder, v, event));
            ClickHookDispatcher.setOnClickListener(itemViewHolder.rowLayout, v -> onRowClick(position, item, v));
            return convertView;
        }

        /**
         * Selected rows get blue text and unselected rows blue-gray. The info icon colour is
         * swapped only for the accuracy row at position 0, the only row whose info button is
         * shown.
         */
        private void updateItemColors(Filter item, DropdownListItemViewHolder itemViewHolder, int pos) {
            if (item.isSelected()) {
                itemViewHolder.titleText.setTextColor(getResources().getColor(R.color.rds_blue_600));
                if (pos == 0 && item.getTitle().equals(getContext().getString(R.string.result_shortcut_bar_with_dropdown_list_name_sort_accuracy))) {
                    itemViewHolder.infoButton.setImageDrawable(getResources().getDrawable(R.drawable.sort_info_icon_blue));
                }
            } else {
                itemViewHolder.titleText.setTextColor(getResources().getColor(R.color.rds_bluegray_900));
                if (pos == 0 && item.getTitle().equals(getContext().getString(R.string.result_shortcut_bar_with_dropdown_list_name_sort_accuracy))) {
                    itemViewHolder.infoButton.setImageDrawable(getResources().getDrawable(R.drawable.sort_info_icon));
                }
            }
        }

        /**
         * Updates the label right away, closes the popup, then asks the controller to toggle the
         * filter's id. The filter is read from filterGroup at this position, so the adapter's rows
         * must keep the same order as filterGroup.getFilters().
         */
        private void onSortItemClick(final int position, final Filter item, final View v) {
            String sortTitle = getContext().getString(R.string.sort_prefix) + filterGroup.getFilters().get(position).getTitle();
            sortText.setText(sortTitle);
            popupWindow.dismiss();
            viewController.toggleFilter(filterGroup.getFilters().get(position).getId());
            viewController.logSortDropdownListItemClick(item);
        }

        /**
         * Gives press feedback only on unselected rows: blue on ACTION_DOWN, and any other action
         * (move, up or cancel) reverts to the normal colours. Returning false leaves the event
         * unconsumed so the click still fires.
         */
        private boolean onTitleTouch(Filter item, DropdownListItemViewHolder itemViewHolder, View v, MotionEvent event) {
            if (!item.isSelected()) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    itemViewHolder.infoButton.setImageDrawable(getResources().getDrawable(R.drawable.sort_info_icon_blue));
                    itemViewHolder.titleText.setTextColor(getResources().getColor(R.color.rds_blue_600));
                } else {
                    itemViewHolder.infoButton.setImageDrawable(getResources().getDrawable(R.drawable.sort_info_icon));
                    itemViewHolder.titleText.setTextColor(getResources().getColor(R.color.rds_bluegray_900));
                }
            }
            return false;
        }

        /**
         * Shows the filter description in a dialog with a single confirm button. On confirm, a
         * selected row gets its blue title and blue info icon applied again.
         */
        private void showDescriptionDialog(Filter item, DropdownListItemViewHolder itemViewHolder, View v){
            String confirmText = getContext().getString(R.string.confirm);
            AlertDialog.Builder builder = new AlertDialog.Builder(ResultShortcutBarWithDropdownList.this.getContext());
            builder.setMessage(item.getDescription());
            builder.setNegativeButton(confirmText, (dialogInterface, i) -> {
                dialogInterface.dismiss();
                if(item.isSelected()){
                    itemViewHolder.infoButton.setImageDrawable(getResources().getDrawable(R.drawable.sort_info_icon_blue));
                    itemViewHolder.titleText.setTextColor(getResources().getColor(R.color.rds_blue_600));
                }
            });
            TouchHookDispatcher.showDialog(builder.create());
        }

        /**
         * Same press feedback as the title, for touches on the info button. It returns false so
         * the dialog click still fires.
         */
        private boolean onInfoButtonTouch(Filter item, DropdownListItemViewHolder itemViewHolder, View v, MotionEvent event) {
            if (!item.isSelected()) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    itemViewHolder.infoButton.setImageDrawable(getResources().getDrawable(R.drawable.sort_info_icon_blue));
                    itemViewHolder.titleText.setTextColor(getResources().getColor(R.color.rds_blue_600));
                } else {
                    itemViewHolder.infoButton.setImageDrawable(getResources().getDrawable(R.drawable.sort_info_icon));
                    itemViewHolder.titleText.setTextColor(getResources().getColor(R.color.rds_bluegray_900));
                }
            }
            return false;
        }

        /**
         * Same press feedback for touches anywhere on the row outside the title and info button.
         */
        private boolean onRowTouch(Filter item, DropdownListItemViewHolder itemViewHolder, View v, MotionEvent event) {
            if (!item.isSelected()) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    itemViewHolder.infoButton.setImageDrawable(getResources().getDrawable(R.drawable.sort_info_icon_blue));
                    itemViewHolder.titleText.setTextColor(getResources().getColor(R.color.rds_blue_600));
                } else {
                    itemViewHolder.infoButton.setImageDrawable(getResources().getDrawable(R.drawable.sort_info_icon));
                    itemViewHolder.titleText.setTextColor(getResources().getColor(R.color.rds_bluegray_900));
                }
            }
            return false;
        }

        /**
         * Follows the same steps as onSortItemClick, for taps on the row container. It depends on
         * the same position alignment with filterGroup.
         */
        private void onRowClick(final int position, final Filter item, final View v) {
            String sortTitle = getContext().getString(R.string.sort_prefix) + filterGroup.getFilters().get(position).getTitle();
            sortText.setText(sortTitle);
            popupWindow.dismiss();
            viewController.toggleFilter(filterGroup.getFilters().get(position).getId());
            viewController.logSortDropdownListItemClick(item);
        }
    }
}
