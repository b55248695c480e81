/*
 * Grid of category links in which each cell shows an icon over a single-line name. Cells sit in
 * horizontal rows separated by short vertical dividers, and a full-width divider follows each row.
 * bind sizes the grid from the model's style (2 rows by 4 columns by default) and rebuilds rows
 * only when those counts change; it then binds links to cells by position and applies the style.
 * createItemView appends each cell to viewDataList in row-major order, so a cell's list index is
 * the index of the link it shows. Binding null clears the grid and resets the counts.
 */
package com.telvilia.mobile.domain.plp.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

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

    /**
     * Vertical holder of the row layouts and row dividers, added as a child of this view by
     * initContainer.
     */
    public LinearLayout container;
    /**
     * -1 means no grid has been built yet, so the first non-null bind builds one.
     */
    private int rowCount = -1;
    private int columnCount = -1;
    /**
     * Cells in creation order; position i shows link i.
     */
    public List<ViewData> viewDataList = new ArrayList<>();
    private GridItemClickListener itemClickListener;
    private CategoryIconManager iconManager;

    private static class ViewData {
        private View rootView;
        private ImageView iconView;
        private TextView nameView;
        /**
         * Index into the model's links, set by bindLinks and read on click.
         */
        private int linkIndex;
    }

    public interface GridItemClickListener {
        void onLinkClick(final LinkVO entity);
    }

    public GridCategoryView(Context context) {
        super(context);
        initContainer();
    }

    public GridCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContainer();
    }

    private void applyStyle(@NonNull LinkGroupEntity model) {
        WidgetUtil.applyStyle(this, model.getStyle());
    }

    /**
     * Builds one fixed-size cell and records it in viewDataList as a side effect, so each call
     * extends the cell-to-link mapping.
     */
    private View createItemView(final Context context, final int width, final int height) {

        RelativeLayout rootLayout = new RelativeLayout(context);
        rootLayout.setLayoutParams(new LayoutParams(width, height));

        //layout.selector
        rootLayout.setBackgroundResource(R.drawable.plp_selector_grid_category_item);

        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Padding is 4dp on the sides and bottom, and none on top.
        layout.setPadding(Dp.toPx(context, 4), 0, Dp.toPx(context, 4), Dp.toPx(context, 4));
        layout.setGravity(Gravity.CENTER);
        layout.setOrientation(LinearLayout.VERTICAL);

        final int iconSize = (int) context.getResources().getDimension(com.telvilia.mobile.commonui.R.dimen.item_size_category_icon);

        ImageView iconView = new ImageView(context);
        iconView.setLayoutParams(new LayoutParams(iconSize, iconSize));
        iconView.setScaleType(ImageView.ScaleType.FIT_XY);

        CoupangTextView nameView = new CoupangTextView(context);
        nameView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        nameView.setTextColor(ContextCompat.getColor(context, com.telvilia.mobile.commonui.R.color.black_333333));
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        nameView.setSingleLine(true);
        nameView.setEllipsize(TextUtils.TruncateAt.END);

        layout.addView(iconView);
        layout.addView(nameView);
        rootLayout.addView(layout);

        ViewData viewData = new ViewData();
        viewData.iconView = iconView;
        viewData.nameView = nameView;
        viewData.rootView = rootLayout;
        viewDataList.add(viewData);

        return rootLayout;
    }

    private LinearLayout createRowLayout(final Context context) {
        LinearLayout rowLayout = new LinearLayout(context);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        rowLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        rowLayout.setBackgroundColor(Color.WHITE);
        return rowLayout;
    }

    /**
     * direction 0: full-height line, 2: short line between items, otherwise: full-width line
     */
    private View createDivider(final Context context, int direction) {

        View view = new View(context);
        view.setBackgroundColor(ContextCompat.getColor(context, com.telvilia.mobile.commonui.R.color.light_gray_eeeeee));

        if (direction == 0) {
            view.setLayoutParams(new LayoutParams(Dp.toPx(context, 1),
                    LayoutParams.MATCH_PARENT));
        } else if (direction == 2) {
            // The between-cell divider is 1dp wide and 22dp tall, pushed 10dp down from the row
            // top.
            view.setLayoutParams(new LinearLayout.LayoutParams(Dp.toPx(context, 1),
                    Dp.toPx(context, 22)));
            WidgetUtil.setMargins(view, 0, Dp.toPx(context, 10), 0, 0);
        } else {
            view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                    Dp.toPx(context, 1)));
        }
        return view;

    }

    /**
     * Screen width minus one 1dp divider per gap, split evenly and rounded up. Example: a 1080px
     * screen with 4 columns at 3px per dp gives 1080 - 9 = 1071, and 1071 / 4 = 267.75, so each
     * cell is 268px.
     */
    private int calcItemWidth(final int columnCount) {
        int dividerWidth = (columnCount - 1) * Dp.toPx(getContext(), 1);
        int remainScreenWidth = DeviceInfoUtil.getScreenSize(getContext())[0] - dividerWidth;
        double itemWidth = (double) remainScreenWidth / columnCount;
        return (int) Math.ceil((float) itemWidth);
    }


    private void initContainer() {
        container = new LinearLayout(getContext());
        container.setId(WidgetUtil.IdGen.generate());
        container.setOrientation(LinearLayout.VERTICAL);
        container.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        this.addView(container);
    }


    /**
     * Does nothing without a listener; the link is fetched from the model captured when the click
     * handler was set.
     */
    private void onItemClick(final LinkGroupEntity model, final ViewData viewData, final View view) {
        if (itemClickListener != null) {
            LinkVO linkVO = model.getLinks().get(viewData.linkIndex);
            itemClickListener.onLinkClick(linkVO);
        }
    }

    private void updateGridSize(@NonNull LinkGroupEntity model) {
        StyleVO styleVO = model.getStyle();
        int rc = 2;
        int cc = 4;
        // No style, or both counts zero, keeps the default of 2 rows by 4 columns.
        if (styleVO == null || (styleVO.getColumnCount() == 0 && styleVO.getRowCount() == 0)) {

        } else {
            // Without a row count, rows come from the entity count: 10 entities in 4 columns give
            // 10 / 4 + 1 = 3 rows.
            if (styleVO.getRowCount() <= 0) {
                rc = model.getEntityList().size() / styleVO.getColumnCount() + 1;
            } else {
                rc = styleVO.getRowCount();
            }

            // A non-positive column count falls back to 4.
            if (styleVO.getColumnCount() <= 0) {
                cc = 4;
            } else {
                cc = styleVO.getColumnCount();
            }
        }

        // Only a change in either count triggers a rebuild; otherwise the existing cells are
        // reused even if the entity count differs.
        if (rc != rowCount || cc != columnCount) {
            rowCount = rc;
            columnCount = cc;
            container.removeAllViews();
            viewDataList.clear();
            setupLayout(model.getEntityList().size());
        }
    }

    private void bindLinks(@NonNull final LinkGroupEntity model) {

        List<LinkVO> linkVOList = model.getLinks();
        // Created on the first bind and reused afterward.
        if (iconManager == null) {
            iconManager = new CategoryIconManager();
        }
        if (linkVOList != null && viewDataList != null) {
            for (int linkIndex = 0; linkIndex < linkVOList.size(); linkIndex += 1) {
                // Stops at whichever runs out first, links or cells; links beyond the cell count
                // are not shown.
                if (linkIndex >= viewDataList.size()) {
                    break;
                }

                LinkVO link = linkVOList.get(linkIndex);
                ViewData data = viewDataList.get(linkIndex);
                data.linkIndex = linkIndex;

                int defaultResId = iconManager.getDefaultIconResId();
                // Icon source order is the resource's icon URL, then the image's icon URL; an
                // empty URL in the chosen branch shows the default icon.
                if (link.getResource() != null) {
                    if (StringUtil.isNotEmpty(link.getResource().getIconUrl())) {
                        iconManager.loadIcon(link.getResource().getIconUrl(), data.iconView, defaultResId, LatencyManager.getInstance().createLatencyListener("CATEGORY", link.getResource().getIconUrl(), data.iconView));
                    } else {
                        data.iconView.setImageResource(defaultResId);
                    }
                } else if (link.getImage() != null) {
                    ImageVO image = link.getImage();
                    if (StringUtil.isNotEmpty(image.getIconUrl())) {
                        iconManager.loadIcon(image.getIconUrl(), data.iconView, defaultResId, LatencyManager.getInstance().createLatencyListener("CATEGORY", image.getIconUrl(), data.iconView));
                    } else {
                        data.iconView.setImageResource(defaultResId);
                    }
                    // Only the image branch recolors the name, using the image's background value.
                    data.nameView.setTextColor(WidgetUtil.parseColor(image.getBackground()));
                }
                data.nameView.setText(link.getName());
                // Rebinding replaces the click listener, so it carries the latest model and cell.
                data.rootView.setOnClickListener(view -> onItemClick(model, data, view));
            }
        }
    }

    /**
     * Example with itemCount 6 and 4 columns: row 0 gets cells 1 to 4, row 1 gets cells 5 and 6,
     * and cell 7 breaks the loop.
     */
    private void setupLayout(int itemCount) {
        int itemWidth = calcItemWidth(columnCount);
        int rowHeight = (int) getContext().getResources().getDimension(com.telvilia.mobile.commonui.R.dimen.item_height_category_grid);

        for (int rowIndex = 0; rowIndex < rowCount; rowIndex += 1) {
            LinearLayout rowLayout = createRowLayout(getContext());
            for (int colIndex = 0; colIndex < columnCount; colIndex += 1) {
                if ((rowIndex * columnCount + colIndex + 1) > itemCount) {
                    break;
                }

                rowLayout.addView(createItemView(getContext(), itemWidth, rowHeight));
                // A short divider follows every cell except one in the last column, so a partial
                // row ends with a divider.
                if (colIndex < columnCount - 1) {
                    rowLayout.addView(createDivider(getContext(), 2));
                }
            }
            container.addView(rowLayout);
            // Every row gets a full-width divider below it.
            container.addView(createDivider(getContext(), 1));
        }

    }


    public void bind(final LinkGroupEntity model, final GridItemClickListener listener) {
        if (model == null) {
            // Resetting the counts to -1 makes the next non-null bind rebuild the grid.
            rowCount = -1;
            columnCount = -1;
            container.removeAllViews();
            viewDataList.clear();
            return;
        }

        // Order matters: the cells must exist before bindLinks fills them, and updateGridSize may
        // recreate them.
        updateGridSize(model);
        bindLinks(model);
        applyStyle(model);

        // onItemClick reads the listener at click time, so setting it after bindLinks still takes
        // effect.
        this.itemClickListener = listener;
    }


}
