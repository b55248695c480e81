/*
 * Lays out category links as a grid of icon-and-label cells inside a vertical container, with thin
 * dividers between cells and below each row. setData rebuilds the cell views only when the
 * computed row or column count differs from the last build. It then binds each link to the cell of
 * the same index, applies the style spacing and stores the click listener. createItemView appends
 * each new cell's root view, icon and label to viewDataList, which bindLinks reads by index.
 * rowCount and columnCount hold the current grid shape, with -1 meaning nothing is built.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.icon.CategoryIconManager;
import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.ArrayList;
import java.util.List;

public class GridCategoryView extends RelativeLayout {
    private GridItemClickListener itemClickListener;
    /**
     * -1 forces a build on the first non-null setData, since any computed count differs from it.
     */
    private int rowCount = -1;
    private int columnCount = -1;
    /**
     * Appended by createItemView in creation order; entry i is bound to link i.
     */
    public List<ViewData> viewDataList = new ArrayList<>();
    private CategoryIconManager iconManager;
    public LinearLayout container;

    public GridCategoryView(Context context) {
        super(context);

        initView();
    }

    public GridCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    private void applyStyle(LinkGroupEntity entity) {
        StyleVO style = entity.getStyle();
        WidgetUtil.applyStyleSpacing(this, style);
    }

    private View createItemView(Context context, int width, int height) {
        RelativeLayout layout = new RelativeLayout(context);
        // Cell width is the computed column width; height comes from the grid item dimension.
        layout.setLayoutParams(new LayoutParams(width, height));
        layout.setBackgroundResource(R.drawable.plp_selector_grid_category_item);

        LinearLayout childLayout = new LinearLayout(context);
        childLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Side and bottom padding of 4 dp, none on top.
        childLayout.setPadding(Dp.convertToPixels(context, 4), 0, Dp.convertToPixels(context, 4), Dp.convertToPixels(context, 4));
        childLayout.setGravity(Gravity.CENTER);
        childLayout.setOrientation(LinearLayout.VERTICAL);

        int iconSize = (int) context.getResources().getDimension(com.telvilia.mobile.commonui.R.dimen.item_size_category_icon);

        ImageView categoryIcon = new ImageView(context);
        categoryIcon.setLayoutParams(new LayoutParams(iconSize, iconSize));
        categoryIcon.setScaleType(ImageView.ScaleType.FIT_XY);

        CoupangTextView categoryLabel = new CoupangTextView(context);
        categoryLabel.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        categoryLabel.setTextColor(ContextCompat.getColor(context, com.telvilia.mobile.commonui.R.color.black_333333));
        // Label is 11 dp text on a single line, cut with an ellipsis at the end.
        categoryLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f);
        categoryLabel.setSingleLine(true);
        categoryLabel.setEllipsize(TextUtils.TruncateAt.END);

        childLayout.addView(categoryIcon);
        childLayout.addView(categoryLabel);
        layout.addView(childLayout);

        ViewData viewDataItem = new ViewData();
        viewDataItem.setIcon(categoryIcon);
        viewDataItem.setLabel(categoryLabel);
        viewDataItem.setView(layout);

        // Registering here lets bindLinks reach the icon and label without searching the view
        // tree.
        viewDataList.add(viewDataItem);
        return layout;
    }

    private LinearLayout createRowLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.setBackgroundColor(Color.WHITE);

        return layout;
    }

    // 0: full-height vertical line, 2: short vertical line between items, otherwise: full-width horizontal line
    private View createDivider(Context context, int orientation) {
        View view = new View(context);
        view.setBackgroundColor(ContextCompat.getColor(context, com.telvilia.mobile.commonui.R.color.light_gray_eeeeee));

        // LinearLayout.HORIZONTAL is 0; setupLayout passes 1, which equals LinearLayout.VERTICAL
        // and falls to the full-width line branch.
        if (orientation == LinearLayout.HORIZONTAL) {
            view.setLayoutParams(new LayoutParams(Dp.convertToPixels(context, 1), ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (orientation == 2) {
            // The short divider uses LinearLayout params because it is added to a horizontal row:
            // 1 by 22 dp with a 10 dp top margin.
            view.setLayoutParams(new LinearLayout.LayoutParams(Dp.convertToPixels(context, 1), Dp.convertToPixels(context, 22)));
            WidgetUtil.setMargins(view, 0, Dp.convertToPixels(context, 10), 0, 0);
        } else {
            view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Dp.convertToPixels(context, 1)));
        }

        return view;
    }

    private int calculateItemWidth(int itemCountPerRow) {
        // Uses the full screen width, not this view's width, so style spacing is not subtracted.
        int[] screen = DeviceInfoUtil.getScreenSize(getContext());
        int dividerWidth = Dp.convertToPixels(getContext(), 1);
        // Example: a 1080 px screen at 3 px per dp with 4 columns leaves 1080 - 3 × 3 = 1071 px
        // for cells.
        int contentWidth = screen[0] - ((itemCountPerRow - 1) * dividerWidth);

        // 1071 / 4 = 267.75 rounds up to 268, so cells plus dividers can exceed the screen width
        // by a few pixels.
        return (int) Math.ceil((float) ((double) contentWidth / itemCountPerRow));
    }

    private void initView() {
        container = new LinearLayout(getContext());
        container.setId(WidgetUtil.IdGen.generateId());
        container.setOrientation(LinearLayout.VERTICAL);
        container.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(container);
    }

    private void onItemClicked(final LinkGroupEntity data, final ViewData viewData, View v) {
        if (itemClickListener != null) {
            // The cell's stored index picks the link from the entity that was bound to that cell,
            // read at click time.
            LinkVO link = data.getLinks().get(viewData.getIndex());
            itemClickListener.onClicked(link);
        }
    }

    private void updateLayoutIfChanged(LinkGroupEntity entity) {
        // Defaults to 2 rows of 4 when the style is missing or gives neither count.
        int rowCount = 2;
        int columnCount = 4;

        StyleVO style = entity.getStyle();
        if (style != null && (style.getColumnCount() != 0 || style.getRowCount() != 0)) {
            // Without a positive row count, rows are derived from the entity count: 10 entities in
            // 4 columns give 1 + 10 / 4 = 3 rows.
            rowCount = style.getRowCount() <= 0 ? 1 + entity.getEntityList().size() / style.getColumnCount() : style.getRowCount();
            // A non-positive column count keeps the default of 4.
            columnCount = style.getColumnCount() <= 0 ? columnCount : style.getColumnCount();
        }

        // When the shape matches, existing cells are kept and rebound; a change in entity count
        // alone does not rebuild them.
        if (rowCount != this.rowCount || columnCount != this.columnCount) {
            this.rowCount = rowCount;
            this.columnCount = columnCount;

            container.removeAllViews();
            // The number of cells comes from the entity list size, while bindLinks reads the links
            // list.
            setupLayout(entity.getEntityList().size());
        }
    }

    private void bindLinks(LinkGroupEntity entity) {
        List<LinkVO> links = entity.getLinks();

        // Created on the first bind and reused afterwards.
        if (iconManager == null) {
            iconManager = new CategoryIconManager();
        }

        if (links != null && viewDataList != null) {
            // Stops at the shorter of links and cells, so extra links get no cell and extra cells
            // keep their previous content.
            for (int i = 0; i < links.size() && i < viewDataList.size(); i++) {
                LinkVO linkVO = links.get(i);
                ViewData viewData = viewDataList.get(i);
                viewData.setIndex(i);

                final int defaultIcon = iconManager.getDefaultIconResId();

                // A link resource takes priority over the link image; its icon URL is loaded
                // through the icon manager with the default icon passed along, and an empty URL
                // shows the default icon directly.
                if (linkVO.getResource() != null) {
                    if (StringUtil.isNotEmpty(linkVO.getResource().getIconUrl())) {
                        iconManager.loadIcon(
                                linkVO.getResource().getIconUrl(),
                                viewData.getIcon(),
                                defaultIcon,
                                LatencyManager.create().wrapListenerForImage("CATEGORY", linkVO.getResource().getIconUrl(), viewData.getIcon()));
                    } else {
                        viewData.getIcon().setImageResource(defaultIcon);
                    }
                } else {
                    // A link with neither a resource nor an image leaves the cell's icon as it
                    // was.
                    ImageVO image = linkVO.getImage();
                    if (image != null) {
                        if (StringUtil.isNotEmpty(image.getIconUrl())) {
                            iconManager.loadIcon(
                                    image.getIconUrl(),
                                    viewData.getIcon(),
                                    defaultIcon,
                                    LatencyManager.create().wrapListenerForImage("CATEGORY", image.getIconUrl(), viewData.getIcon()));
                        } else {
                            viewData.getIcon().setImageResource(defaultIcon);
                        }

                        // Only the image path sets the label colour, parsed from the image's
                        // background value.
                        viewData.getLabel().setTextColor(WidgetUtil.parseColor(image.getBackground()));
                    }
                }

                viewData.getLabel().setText(linkVO.getName());

                // The listener is reattached on every bind and captures this entity and cell.
                ClickHookDispatcher.setOnClickListener(viewData.getView(),
                        v -> onItemClicked(entity, viewData, v));
            }
        }
    }

    private void setupLayout(int count) {
        int itemWidth = calculateItemWidth(columnCount);
        int itemHeight = (int) getContext().getResources().getDimension(com.telvilia.mobile.commonui.R.dimen.item_height_category_grid);

        // Cells fill left to right while cell number i × columnCount + j + 1 does not exceed
        // count, so the last row can be short: 6 items in a 2 × 4 grid give 4 cells, then 2.
        for (int i = 0; i < rowCount; i++) {
            ViewGroup rowLayout = createRowLayout(getContext());

            for (int j = 0; j < columnCount && (i * columnCount) + j + 1 <= count; j++) {
                rowLayout.addView(createItemView(getContext(), itemWidth, itemHeight));

                // A short divider follows every cell except one in the last column, including the
                // last cell of a short row.
                if (j < (columnCount - 1)) {
                    rowLayout.addView(createDivider(getContext(), 2));
                }
            }
            container.addView(rowLayout);
            // Each row, even one with no cells, is followed by a full-width 1 dp line.
            container.addView(createDivider(getContext(), 1));
        }
    }

    public void setData(LinkGroupEntity category, GridItemClickListener itemClickListener) {
        if (category == null) {
            // Resetting to -1 makes the next non-null setData rebuild the grid.
            rowCount = -1;
            columnCount = -1;

            container.removeAllViews();

            return;
        }

        // The layout must be built before binding, since bindLinks binds only to cells that exist.
        updateLayoutIfChanged(category);
        bindLinks(category);
        applyStyle(category);

        // Stored after binding; clicks read it when they happen, so the listener passed here
        // applies to every cell.
        this.itemClickListener = itemClickListener;
    }

    public interface GridItemClickListener {
        void onClicked(LinkVO link);
    }

    /**
     * Per-cell references to the root view, icon and label, plus the link index set by bindLinks.
     */
    private static class ViewData {
        private int index;
        private View view;
        private ImageView icon;
        private TextView label;

        View getView() {
            return view;
        }

        TextView getLabel() {
            return label;
        }

        ImageView getIcon() {
            return icon;
        }

        public int getIndex() {
            return index;
        }

        void setView(final View view) {
            this.view = view;
        }

        void setLabel(final TextView label) {
            this.label = label;
        }

        void setIcon(final ImageView icon) {
            this.icon = icon;
        }

        void setIndex(final int index) {
            this.index = index;
        }
    }
}
