/*
 * Builds a dropdown overlay: a full-size view with a translucent black background that, on
 * refresh, lays out one clickable cell per list entry in a TableLayout inside a ScrollView.
 * Entries are only tested for null; each cell's text and badge come from ItemContentProvider by
 * index, or the whole cell comes from LayoutContentProvider when that is set. More than six
 * entries with scrolling enabled switch from one cell per row to two cells per row with a divider
 * between them. Setters only store state, so refresh must follow them; clicks report either a cell
 * index or an outside touch to OnDropDownClickListener.
 */
package com.telvilia.mobile.commonui.widget.dropdown;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.icon.CategoryIconManager;
import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.List;
import java.util.Map;

public class FlexibleTableDropDownView extends RelativeLayout implements View.OnClickListener {

    /**
     * onColumnClick receives the index tagged on the clicked cell; onOutsideTouch fires for clicks
     * on the overlay itself, which carries no Integer tag.
     */
    public interface OnDropDownClickListener {
        void onOutsideTouch();
        void onColumnClick(int idx);
    }

    public interface ItemContentProvider {
        @Nullable
        String getItemContent(int index);
        @Nullable
        Map<String, String> getAssets(int index);
    }

    // item 가 아닌 layout 을만들때 사용, ItemContentProvider 보다 우선함
    public interface LayoutContentProvider {
        /**
         * The returned view must be non-null, since createCustomLayoutView sets layout params and
         * a tag on it without checking.
         */
        View getLayoutContent(int index);
    }

    private OnDropDownClickListener dropDownListener;
    private ItemContentProvider itemContentProvider;
    private LayoutContentProvider layoutContentProvider;
    /**
     * Raw list whose entries are only compared with null, never read for text; the reference is
     * kept as given.
     */
    private List items;
    /**
     * Index of the highlighted cell; it defaults to 0, so the first cell is highlighted until
     * setItemIndex is called.
     */
    private int itemIndex;
    /**
     * Zero is honored because the check is >= 0; this value only affects grid cell width.
     */
    private int layoutPadding = -1; // 음수면 기본값(10dp) 사용
    /**
     * Horizontal padding of the table; a negative value falls back to 10dp, as with layoutPadding.
     */
    private int sidePadding = -1;
    /**
     * When true, forces the one-per-row list even for long lists.
     */
    private boolean scrollDisabled;

    public FlexibleTableDropDownView(Context context) {
        super(context);
        // Only styles the overlay and registers it as its own click listener; no table exists
        // until refresh.
        init();
    }

    /**
     * The divider goes in only right after a row's first cell, so a grid row reads cell, divider,
     * cell.
     */
    private void addCellView(TableRow row, View cell) {
        if (row != null && cell != null) {
            row.addView(cell);
            if (row.getChildCount() == 1) {
                row.addView(createDivider());
            }
        }
    }

    @NonNull
    private TableRow.LayoutParams createCellLayoutParams(boolean isGridView) {
        if (isGridView) {
            // Grid cells are half the screen width minus padding: on a 1080px screen with 10dp =
            // 30px, each cell is 540 - 30 = 510px wide.
            int padding = layoutPadding >= 0 ? layoutPadding : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
            int width = DeviceInfoUtil.getScreenSize(getContext())[0] / 2 - padding;
            return new TableRow.LayoutParams(width, TableRow.LayoutParams.MATCH_PARENT);
        } else {
            // List cells fill the row at a fixed 40dp height, with weight 1 so the single cell
            // spans the row.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
            TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, padding);
            layoutParams.weight = 1;
            return layoutParams;
        }
    }

    private View createBadgeView(int index) {
        final int BADGE_SIZE = 14;
        ImageView badge = new ImageView(getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                Dp.convertToPixels(getContext(), BADGE_SIZE),
                Dp.convertToPixels(getContext(), BADGE_SIZE)
        );
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        badge.setLayoutParams(layoutParams);
        badge.setVisibility(GONE);

        // An icon is loaded only when the provider's assets for this index hold the
        // categoryBadgeIcon key; with no provider the map is null.
        Map<String, String> map = itemContentProvider != null ? itemContentProvider.getAssets(index) : null;
        String key = "categoryBadgeIcon";
        if (map != null && map.containsKey(key)) {
            CategoryIconManager iconManager = new CategoryIconManager();
            iconManager.loadIcon(map.get(key), badge, R.drawable.mark_new_top2);
            badge.setVisibility(VISIBLE);
        } else {
            badge.setVisibility(VISIBLE);
        }
        badge.setScaleType(ImageView.ScaleType.FIT_XY);
        return badge;
    }

    private void buildTable() {
        // Drops the previous table so repeated refresh calls rebuild it instead of stacking
        // copies.
        removeAllViews();

        // With an empty item list the overlay is left with no children, showing only its dim
        // background.
        if (CollectionUtil.isNotEmpty(items)) {
            RelativeLayout.LayoutParams containerLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            containerLp.addRule(RelativeLayout.BELOW);

            ScrollView scrollView = new ScrollView(getContext());
            scrollView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            addView(scrollView);

            TableLayout table = new TableLayout(getContext());
            table.setLayoutParams(containerLp);
            // Example: sidePadding -1 gives 10dp on both sides, while 0 removes the side padding.
            int padding = sidePadding >= 0 ? sidePadding : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
            table.setPadding(padding, 0, padding, 0);

            if (shouldUseGrid()) {
                fillGridRows(table);
            } else {
                fillListRows(table);
            }
            scrollView.addView(table);
        }
    }

    private void fillGridRows(TableLayout table) {
        TableRow row = null;
        // Cells pair up two per row, and even indices open a new row, so seven items give rows
        // {0,1}, {2,3}, {4,5}, {6}.
        for (int i = 0; i < items.size(); i++) {
            View item = createCell(items.get(i), true, i, false);
            //만약 첫 번째 아이템이거나 짝수개의 아이템이면.. 새로운 row
            if (i == 0 || (i % 2 == 0)) {
                row = createRow();
                table.addView(row);
            }
            addCellView(row, item);
            //만약 홀수개의 아이템이면서 마지막에 온 아이템이면.. 여백을 추가해줘야함.
            if ((items.size() - 1 == i) && row != null && row.getChildCount() == 2) {
                addCellView(row, createCell(null, true, i, true));
            }
        }
    }

    /**
     * List mode gives every entry its own 40dp row, added directly, with no divider.
     */
    private void fillListRows(TableLayout table) {
        for (int i = 0; i < items.size(); i++) {
            View item = createCell(items.get(i), false, i, false);
            TableRow row = createRow();
            table.addView(row);
            row.addView(item);
        }
    }

    private TableRow createRow() {
        TableRow row = new TableRow(getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, padding);
        row.setLayoutParams(layoutParams);
        return row;
    }

    /**
     * @param content              item 은 null 일수 있음 (그리드형 경우 홀수)
     * @param isGridLastSingleItem 그리드모드에서 마지막 아이템 하나 있을경우 badge 가 안 나오도록
     */
    private View createItemView(TableRow.LayoutParams layoutParams, Object content, int index, boolean isGridLastSingleItem) {
        // The wrapper is the clickable cell and carries the index tag that onClick reads.
        RelativeLayout wrapper = new RelativeLayout(getContext());
        wrapper.setLayoutParams(layoutParams);
        wrapper.setGravity(Gravity.TOP);

        LinearLayout dec = new LinearLayout(getContext());
        dec.setOrientation(LinearLayout.HORIZONTAL);

        CoupangTextView textView = new CoupangTextView(getContext());
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setPaintFlags(textView.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);

        // content acts only as a null marker; a non-null entry yields a clickable cell whose text
        // comes from the provider.
        if (content != null) {
            // The selected index shows white text on blue; all others show black text on the
            // selector background.
            if (itemIndex == index) {
                textView.setTextColor(WidgetUtil.parseColor("#ffffff"));
                wrapper.setBackgroundColor(WidgetUtil.parseColor("#008BFF"));
            } else {
                textView.setTextColor(WidgetUtil.parseColor("#000000"));
                wrapper.setBackgroundResource(R.drawable.selector_breadcrumb_gruop_popup_item_bg);
            }

            // The label sits 20dp from the cell's left and top edges and is centered vertically.
            int textSidePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
            RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            relativeLayoutParams.setMargins(textSidePadding, textSidePadding, 0, 0);
            relativeLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            dec.setLayoutParams(relativeLayoutParams);

            wrapper.setClickable(true);
            ClickHookDispatcher.setOnClickListener(wrapper, this);
            // The Integer tag is what makes onClick report onColumnClick(index) instead of
            // onOutsideTouch.
            wrapper.setTag(index);

            // Without an item provider the label stays empty, though the cell is still clickable.
            if (itemContentProvider != null) {
                textView.setText(itemContentProvider.getItemContent(index));
            }
        } else {
            // The blank filler shows a space as text and gets no click listener or tag.
            textView.setText(" ");
            wrapper.setBackgroundResource(R.drawable.breadcrumb_white_bg);
        }

        dec.addView(textView);
        wrapper.addView(dec);

        // Every cell except the grid filler gets a badge, added after the label so it draws above
        // it.
        if (!isGridLastSingleItem) {
            View badgeView = createBadgeView(index);
            wrapper.addView(badgeView);
        }

        return wrapper;
    }

    private View createCustomLayoutView(TableRow.LayoutParams layoutParams, int index) {
        // The provided view is used as is: it gets the cell's layout params, the index tag and
        // this click listener, but no item text or badge.
        View layout = layoutContentProvider.getLayoutContent(index);
        layout.setLayoutParams(layoutParams);
        layout.setTag(index);
        ClickHookDispatcher.setOnClickListener(layout, this);
        return layout;
    }

    private void init() {
        initLayout();
        setupClickListener();
    }

    private void setupClickListener() {
        ClickHookDispatcher.setOnClickListener(this, this);
    }

    private void setupLayout() {
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Semi-transparent black dims whatever lies behind the dropdown.
        setBackgroundColor(WidgetUtil.parseColor("#99000000"));
    }

    private void initLayout() {
        setupLayout();
    }

    private boolean shouldUseGrid() {
        // The grid needs more than six entries with scrolling enabled: seven entries give the
        // grid, six give the list.
        return !CollectionUtil.isEmpty(items) && !scrollDisabled && items.size() > 6;
    }

    private View createDivider() {
        View view = new View(getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        // A 1px-wide, 40dp-tall grey line between the two cells of a grid row.
        TableRow.LayoutParams dividerLayoutParams = new TableRow.LayoutParams(1, padding);
        view.setBackgroundColor(WidgetUtil.parseColor("#dddddd"));
        view.setLayoutParams(dividerLayoutParams);
        return view;
    }

    private View createCell(Object content, boolean useGridLayout, int index, boolean isGridLastSingleItem) {
        // LayoutContentProvider takes precedence over ItemContentProvider whenever it is set,
        // including for the grid filler cell.
        TableRow.LayoutParams layoutParams = createCellLayoutParams(useGridLayout);
        if (layoutContentProvider != null) {
            return createCustomLayoutView(layoutParams, index);
        } else {
            return createItemView(layoutParams, content, index, isGridLastSingleItem);
        }
    }

    public void setScrollDisabled(boolean scrollDisabled) {
        // Takes effect only on the next refresh, which is when grid or list is chosen.
        this.scrollDisabled = scrollDisabled;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, clicks are ignored.
        if (dropDownListener != null) {
            Object tag = v.getTag();
            if (tag instanceof Integer) {
                dropDownListener.onColumnClick((int) tag);
            } else {
                dropDownListener.onOutsideTouch();
            }
        }
    }

    public void refresh() {
        // Rebuilds the whole table from the current items, providers, index and paddings; call
        // this after any setter.
        buildTable();
    }

    public void setItemContentProvider(ItemContentProvider itemContentProvider) {
        this.itemContentProvider = itemContentProvider;
    }

    public void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    public void setItemList(@NonNull List<?> items) {
        // The list reference is kept, not copied, so later changes to it show up on the next
        // refresh.
        this.items = items;
    }

    public void setLayoutContentProvider(LayoutContentProvider layoutContentProvider) {
        this.layoutContentProvider = layoutContentProvider;
    }

    public void setLayoutPadding(int layoutPadding) {
        this.layoutPadding = layoutPadding;
    }

    public void setOnDropDownListener(OnDropDownClickListener listener) {
        dropDownListener = listener;
    }

    public void setSidePadding(int sidePadding) {
        this.sidePadding = sidePadding;
    }
}
