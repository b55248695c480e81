/*
 * Builds a grid of category shortcut cells inside a RelativeLayout and fills it with links.
 * setUpView picks the row and column counts and calls buildGrid, which lays rows out in
 * containerLayout and records one ViewData holder per cell in items, in row-major order. setData
 * then binds links to those holders by matching index, so setUpView has to run first or nothing is
 * bound. A cell click goes through onItemClicked, which either notifies the optional listeners
 * (GRID_CATEGORY) or routes through the injected scheme handler and dispatcher, and sends click
 * logs in every case.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewtype;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.category.CategoryHelper;
import com.telvilia.mobile.common.domainmodel.category.CategoryPool;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.AvailabilityLoggerProvider;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.dropdown.FlexibleTableDropDownView;
import com.telvilia.mobile.commonui.widget.icon.CategoryIconManager;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.schema.HomeGridCategoryClick;
import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.domain.home.common.marker.CategoryListItemViewMarker;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

@AndroidEntryPoint
public class CategoryListItemView extends Hilt_CategoryListItemView implements CategoryListItemViewMarker {
    /**
     * Written by CategoryListItemView_MembersInjector during the superclass constructor, which is
     * why it is package-private; it gets the first try at every non-grid click.
     */
    SchemeHandler schemeHandler;
    /**
     * Supplies the currentView extra for the close-button click event built in setData.
     */
    ReferrerStore referrerStore;
    /**
     * Opens the category menu or a deal list for non-grid clicks.
     */
    GlobalDispatcher globalDispatcher;

    /**
     * Vertical stack of row layouts, each followed by a horizontal divider; it gets a fresh id so
     * that closeButton can be placed below it.
     */
    public LinearLayout containerLayout;
    /**
     * Raw list of ViewData holders appended by the cell builders in creation order; index i here
     * pairs with link i in setData and with position i in onItemClicked.
     */
    public List items = new ArrayList<>();
    /**
     * Starts hidden; every setData call attaches a new click handler to it.
     */
    ImageButton closeButton;
    /**
     * Picks the cell layout, cell height, divider style and click behavior; it is assigned at the
     * end of initViews.
     */
    private CommonViewType viewType;
    private ViewInnerItemListener.ClickListener innerItemClickListener;
    private FlexibleTableDropDownView.OnDropDownClickListener dropDownClickListener;
    /**
     * Created on the first setData call and reused after that.
     */
    private CategoryIconManager iconManager;

    /**
     * Per-cell references kept so that setData can rebind without searching the view tree; overlay
     * is filled only for quick cells, and position is the link index read when the cell is
     * clicked.
     */
    private static class ViewData {
        public ImageView icon;
        public TextView label;
        public View root;
        public ImageView overlay;
        public int position;
    }

    /**
     * The superclass constructor runs injection first, then the base layout is built in LINK_GROUP
     * mode; no cells exist until setUpView.
     */
    public CategoryListItemView(final Context context) {
        super(context);
        initViews(CommonViewType.LINK_GROUP);
    }

    public CategoryListItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews(CommonViewType.LINK_GROUP);
    }

    /**
     * Chooses the cell builder by viewType; every type other than GRID_CATEGORY gets the quick
     * cell.
     */
    private View createItemView(final Context context, final int colWidth, final int viewHeight) {
        if (viewType == CommonViewType.GRID_CATEGORY) {
            return createGridItemView(context, colWidth, viewHeight);
        } else {
            return createQuickItemView(context, colWidth, viewHeight);
        }
    }

    /**
     * Quick cell: a RelativeLayout holding a hidden 14dp overlay in its top-left corner and a
     * centered column of icon and one-line label; its holder is then registered in items.
     */
    private View createQuickItemView(final Context context, final int colWidth, final int viewHeight) {
        final RelativeLayout root = new RelativeLayout(context);
        root.setLayoutParams(new LayoutParams(colWidth, viewHeight));
        root.setBackgroundResource(R.drawable.selector_category_quick_grid_bg);

        final ImageView overlay = new ImageView(context);
        // Unqualified LayoutParams here is RelativeLayout.LayoutParams inherited through the
        // superclass, and it extends MarginLayoutParams, which is why the margin cast on the next
        // line works.
        final RelativeLayout.LayoutParams overlayParams = new LayoutParams(
                Dp.convertToPixels(getContext(), 14), Dp.convertToPixels(getContext(), 14));
        overlay.setLayoutParams(overlayParams);
        ((MarginLayoutParams) overlay.getLayoutParams()).setMargins(Dp.convertToPixels(getContext(), 1), Dp.convertToPixels(getContext(), 1), 0, 0);
        overlay.setScaleType(ImageView.ScaleType.FIT_XY);
        overlay.setVisibility(View.GONE);
        root.addView(overlay);

        final LinearLayout content = new LinearLayout(context);
        content.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        content.setGravity(Gravity.CENTER);
        content.setOrientation(LinearLayout.VERTICAL);
        final int iconSize = (int) context.getResources().getDimension(com.telvilia.mobile.domain.home.R.dimen.category_quick_image_size);
        final ImageView icon = new ImageView(context);
        icon.setLayoutParams(new LayoutParams(iconSize, iconSize));
        icon.setScaleType(ImageView.ScaleType.FIT_XY);

        // ColorStateList takes the first matching state set, so the empty set, which matches every
        // state, must come last: pressed or focused gives white, anything else gives gray.
        final ColorStateList labelColorList = new ColorStateList(new int[][]{{android.R.attr.state_pressed},
                {android.R.attr.state_focused}, new int[]{}}, new int[]{WidgetUtil.parseColor("#FFFFFF"),
                WidgetUtil.parseColor("#FFFFFF"), WidgetUtil.parseColor("#777777")});

        final TextView label = new CoupangTextView(context);
        label.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        label.setTextColor(labelColorList);
        label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f);
        label.setSingleLine(true);
        label.setEllipsize(TextUtils.TruncateAt.END);

        content.addView(icon);
        content.addView(label);
        root.addView(content);

        final ViewData viewHolder = new ViewData();
        viewHolder.icon = icon;
        viewHolder.overlay = overlay;
        viewHolder.label = label;
        viewHolder.root = root;
        // Adding the holder here is what gives it its index, so cells must be created in link
        // order.
        items.add(viewHolder);

        return root;
    }

    /**
     * Grid cell: the same icon-over-label column as the quick cell, with 4dp side and bottom
     * padding, a fixed dark label color and no overlay view.
     */
    private View createGridItemView(final Context context, final int colWidth, final int viewHeight) {
        final RelativeLayout root = new RelativeLayout(context);
        root.setLayoutParams(new LayoutParams(colWidth, viewHeight));
        root.setBackgroundResource(com.telvilia.mobile.domain.home.R.drawable.selector_horizontal_rolling_item);
        final LinearLayout content = new LinearLayout(context);
        content.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        content.setPadding(Dp.convertToPixels(getContext(), 4), 0,
                Dp.convertToPixels(getContext(), 4), Dp.convertToPixels(getContext(), 4));
        content.setGravity(Gravity.CENTER);
        content.setOrientation(LinearLayout.VERTICAL);
        final int iconSize = (int) context.getResources().getDimension(R.dimen.item_size_category_icon);
        final ImageView icon = new ImageView(context);
        icon.setLayoutParams(new LayoutParams(iconSize, iconSize));
        icon.setScaleType(ImageView.ScaleType.FIT_XY);

        final TextView label = new CoupangTextView(context);
        label.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        label.setTextColor(ContextCompat.getColor(context, R.color.black_333333));
        label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f);
        label.setSingleLine(true);
        label.setEllipsize(TextUtils.TruncateAt.END);

        content.addView(icon);
        content.addView(label);
        root.addView(content);

        final ViewData viewHolder = new ViewData();
        viewHolder.icon = icon;
        viewHolder.label = label;
        viewHolder.root = root;
        items.add(viewHolder);

        return root;
    }

    /**
     * One white horizontal row; buildGrid adds that row's cells and vertical dividers to it.
     */
    private LinearLayout createRowLayout(final Context context) {
        final LinearLayout rowLayout = new LinearLayout(context);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        rowLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        rowLayout.setBackgroundColor(Color.WHITE);
        return rowLayout;
    }

    // dividerType: 0 = full-height vertical line, 2 = short vertical line, otherwise a full-width horizontal line
    private View createDivider(final Context context, int dividerType) {
        final View divider = new View(context);
        divider.setBackgroundColor(ContextCompat.getColor(context, R.color.light_gray_eeeeee));

        // buildGrid uses type 0 between quick cells, type 2 between grid cells and type 1 after
        // each row.
        if (dividerType == 0) {
            divider.setLayoutParams(new RelativeLayout.LayoutParams(Dp.convertToPixels(getContext(), 1), LayoutParams.MATCH_PARENT));
        } else if (dividerType == 2) {
            divider.setLayoutParams(new LinearLayout.LayoutParams(Dp.convertToPixels(getContext(), 1), Dp.convertToPixels(getContext(),22)));
            WidgetUtil.setMargins(divider, 0, Dp.convertToPixels(getContext(), 10), 0, 0);
        } else {
            divider.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, Dp.convertToPixels(getContext(), 1)));
        }

        return divider;
    }

    /**
     * Divides the first value from DeviceInfoUtil.getScreenSize among the columns, after taking
     * 1dp for each interior divider, and rounds up. Example: 1080px, 4 columns and 3px per dp give
     * (1080 - 9) / 4 = 267.75, so each cell is 268px and the row totals 1081px. setUpView never
     * passes a column count below 1.
     */
    private int calculateColumnWidth(final int columnCount) {
        final int totalDividerWidth = (columnCount - 1) * Dp.convertToPixels(getContext(), 1);
        return (int) Math.ceil((float) ((double) (DeviceInfoUtil.getScreenSize(getContext())[0] - totalDividerWidth) / columnCount));
    }

    /**
     * Sets this view's own params as AbsListView.LayoutParams so it can sit directly in a list.
     * The container needs its id before the close button's BELOW rule refers to it.
     */
    private void initViews(final CommonViewType viewType) {
        setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        containerLayout = new LinearLayout(getContext());
        containerLayout.setId(WidgetUtil.IdGen.generateId());
        containerLayout.setOrientation(LinearLayout.VERTICAL);
        containerLayout.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        closeButton = new ImageButton(getContext());
        // The close button is 72x28dp and pinned to the right edge below the container.
        final LayoutParams closeBtnLayoutParams = new LayoutParams(Dp.convertToPixels(getContext(), 72), Dp.convertToPixels(getContext(), 28));
        closeBtnLayoutParams.addRule(ALIGN_PARENT_RIGHT);
        closeBtnLayoutParams.addRule(BELOW, containerLayout.getId());
        closeButton.setLayoutParams(closeBtnLayoutParams);
        WidgetUtil.applyBackground(closeButton, ContextCompat.getDrawable(getContext(), R.drawable.btn_cate_close));
        closeButton.setImageResource(com.telvilia.mobile.domain.home.R.drawable.arrow_rotate_180);
        closeButton.setPadding(Dp.convertToPixels(getContext(), 5), 0, 0, 0);
        closeButton.setVisibility(View.GONE);

        addView(containerLayout);
        addView(closeButton);

        this.viewType = viewType;
    }

    private void openCategoryMenu(final Context context) {
        globalDispatcher.moveToHomeCategoryMenu(context);
    }

    /**
     * Looks up the clicked link by position in the entity's links, so entity must be a
     * LinkGroupEntity. Grid mode hands the link to the inner-item listener and the index to the
     * drop-down listener, each only if set. Otherwise the scheme handler gets the request URI
     * first. If it declines, an empty category id or a CATEGORY_LIST type opens the category menu,
     * and anything else requests the category and opens its deal list.
     */
    private void onItemClicked(final Context context, final View view, final CommonListEntity entity, final int position) {
        final LinkVO linkVO = (LinkVO) ((LinkGroupEntity) entity).getLinks().get(position);
        final String categoryId = linkVO.getCategoryId();

        if (viewType == CommonViewType.GRID_CATEGORY) {
            if (innerItemClickListener != null) {
                innerItemClickListener.onInnerItemClick(linkVO, this);
            }

            if (dropDownClickListener != null) {
                dropDownClickListener.onColumnClick(position);
            }
        } else {
            // A true result from handleUrl ends the routing; the fallbacks run only when it
            // returns false.
            if (schemeHandler.handleUrl(context, linkVO.getRequestUri())) {
                // Nothing to do; the scheme handler has handled the URL
            } else if (StringUtil.isEmpty(categoryId) || "CATEGORY_LIST".equals(linkVO.getType())) {
                openCategoryMenu(context);
            } else {
                // Navigation waits for the loaded CategoryVO, and it uses that object's id rather
                // than the link's.
                CategoryHelper.requestCategory(context, linkVO.getCategoryId(), new CategoryPool.ListCategoryCallback() {
                    @Override
                    public void onLoadedCategory(final CategoryVO categoryVO) {
                        globalDispatcher.moveToDealList(context, categoryVO.getId(), null, 0, true, categoryVO, true);
                    }
                });
            }

        }

        // Runs for every click, whichever branch handled it.
        ComponentLogFacade.sendClickLogs(linkVO.getLoggingVO());
    }

    /**
     * Builds rowCount rows and puts a cell in each column whose 1-based index is at most
     * itemListSize. For 2 rows, 4 columns and 6 items, row 0 holds four cells and three dividers.
     * Row 1 holds cells 5 and 6, each followed by a divider because columns 0 and 1 are below the
     * last column, and columns 2 and 3 stay empty. Rows past the last item are still added, empty.
     */
    private void buildGrid(int rowCount, final int colCount, final int itemListSize) {
        final int itemWidth = calculateColumnWidth(colCount);
        final int itemHeight = (int) (viewType == CommonViewType.GRID_CATEGORY ? getContext().getResources().getDimension(R.dimen.item_height_category_grid) :
                getContext().getResources().getDimension(com.telvilia.mobile.domain.home.R.dimen.category_footer_item_h));

        for (int row = 0; row < rowCount; row++) {
            final LinearLayout rowLayout = createRowLayout(getContext());

            for (int col = 0; col < colCount; col++) {
                if (row * colCount + col + 1 <= itemListSize) {
                    rowLayout.addView(createItemView(getContext(), itemWidth, itemHeight));

                    if ((col < colCount - 1)) {
                        rowLayout.addView(createDivider(getContext(), viewType == CommonViewType.GRID_CATEGORY ? 2 : 0));
                    }
                }
            }

            // Adding the row converts its RelativeLayout params to LinearLayout.LayoutParams
            // through the container's generateLayoutParams, which is what makes the cast below
            // valid, so this call must stay before it.
            containerLayout.addView(rowLayout);
            containerLayout.addView(createDivider(getContext(), 1));

            // Only LINK_GROUP gives its last row a 12dp bottom margin.
            if (viewType == CommonViewType.LINK_GROUP && row == rowCount - 1) {
                ((LinearLayout.LayoutParams) rowLayout.getLayoutParams()).setMargins(0, 0, 0, Dp.convertToPixels(getContext(), 12));
            }
        }
    }

    /**
     * Applies the entity's style spacing to this view; other entity types leave the view
     * unchanged.
     */
    public void applyStyle(final CommonListEntity entity) {
        if (entity instanceof LinkGroupEntity) {
            WidgetUtil.applyStyleSpacing(this, ((LinkGroupEntity) entity).getStyle());
        }
    }

    /**
     * Binds links to the cells built by setUpView, and entity must be a LinkGroupEntity. It
     * replaces the close button's handler, which logs a click event and reports an outside touch
     * to the drop-down listener. For each link and cell pair it loads an icon, sets the label and
     * replaces the cell's click handler.
     */
    public void setData(final CommonListEntity entity) {
        final List links = ((LinkGroupEntity) entity).getLinks();

        if (iconManager == null) {
            iconManager = new CategoryIconManager();
        }

        ClickHookDispatcher.setOnClickListener(closeButton, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The content group comes from the first link's tracking view when one exists,
                // otherwise from a string resource.
                String contentStr = CollectionUtil.isNotEmpty(links) && ((LinkVO) links.get(0)).getTracking() != null ?
                        ((LinkVO) links.get(0)).getTracking().getView().getContentGroup() :
                        getResources().getString(com.telvilia.mobile.common.R.string.grp_today_open);

                final HomeGridCategoryClick eventLog = HomeGridCategoryClick.builder()
                        .contentGroup(contentStr)
                        .label(getContext().getResources().getString(com.telvilia.mobile.common.R.string.content_floatingnavi_close))
                        .extra("currentView", referrerStore.getTrackingReferrer())
                        .build();
                FluentLogger.createEventBuilder().withLog(eventLog).send();

                if (dropDownClickListener != null) {
                    dropDownClickListener.onOutsideTouch();
                }
            }
        });

        // A null links list binds nothing.
        if (links != null && items != null) {
            // Stops at the shorter list: links past the last cell are dropped, and cells past the
            // last link keep whatever they showed before.
            for (int i = 0; i < links.size() && i < items.size(); i++) {
                final LinkVO linkVO = (LinkVO) links.get(i);
                final ViewData viewHolder = (ViewData) items.get(i);

                viewHolder.position = i;

                // The default icon serves as the placeholder while an icon loads and as the image
                // when there is no URL.
                final int defaultImageResId = iconManager.getDefaultIconResId();

                // A resource takes precedence over an image; a link with neither keeps the cell's
                // previous icon but still gets its label set.
                if (linkVO.getResource() != null) {
                    if (StringUtil.isNotEmpty(linkVO.getResource().getIconUrl())) {
                        // The loader's listener is wrapped by a latency listener tagged CATEGORY
                        // for this URL.
                        iconManager.loadIcon(linkVO.getResource().getIconUrl(), viewHolder.icon, defaultImageResId, LatencyManager.create().wrapListenerForImage("CATEGORY", linkVO.getResource().getIconUrl(), viewHolder.icon));
                    } else {
                        viewHolder.icon.setImageResource(defaultImageResId);
                    }

                    // Only the resource branch hides the overlay.
                    viewHolder.overlay.setVisibility(View.GONE);
                } else if (linkVO.getImage() != null) {
                    final ImageVO imageVO = linkVO.getImage();

                    if (StringUtil.isNotEmpty(imageVO.getIconUrl())) {
                        iconManager.loadIcon(imageVO.getIconUrl(), viewHolder.icon, defaultImageResId, LatencyManager.create().wrapListenerForImage("CATEGORY", imageVO.getIconUrl(), viewHolder.icon));
                    } else {
                        viewHolder.icon.setImageResource(defaultImageResId);
                    }

                    // Image links color the label from the image's background value, which
                    // replaces any state-based colors set earlier.
                    viewHolder.label.setTextColor(WidgetUtil.parseColor(imageVO.getBackground()));
                }

                viewHolder.label.setText(linkVO.getName());

                // Position is read at click time, so the handler follows whatever index setData
                // last stored in the holder.
                ClickHookDispatcher.setOnClickListener(viewHolder.root, new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        onItemClicked(getContext(), v, entity, viewHolder.position);
                    }
                });
            }
        }
    }

    public void setInnerItemClickListener(final ViewInnerItemListener.ClickListener innerItemClickListener) {
        this.innerItemClickListener = innerItemClickListener;
    }

    public void setOnDropDownListener(final FlexibleTableDropDownView.OnDropDownClickListener dropDownClickListener) {
        this.dropDownClickListener = dropDownClickListener;
    }

    /**
     * Starts at 2 rows by 4 columns and takes the style's counts only when at least one of them is
     * nonzero. A row count of zero or less is derived as the entity count divided by the column
     * count, plus one: 10 entities in 4 columns give 10 / 4 + 1 = 3 rows, and 8 entities also give
     * 3. A column count of zero or less falls back to 4.
     */
    public void setUpView(final CommonListEntity entity) {
        int rowCount = 2;
        int colCount = 4;

        if (entity instanceof LinkGroupEntity) {
            StyleVO styleVO = ((LinkGroupEntity) entity).getStyle();
            if (styleVO != null && (styleVO.getColumnCount() != 0 || styleVO.getRowCount() != 0)) {
                rowCount = styleVO.getRowCount() <= 0 ? (((LinkGroupEntity) entity).getEntityList().size() / styleVO.getColumnCount() + 1) : styleVO.getRowCount();
                colCount = styleVO.getColumnCount() > 0 ? styleVO.getColumnCount() : 4;
            }

            // The number of cells comes from the entity list size, while setData binds from
            // getLinks.
            buildGrid(rowCount, colCount, ((LinkGroupEntity) entity).getEntityList().size());
        } else {
            // Other entity types build no cells; the mismatch is logged as an availability event
            // that includes the entity's view type.
            AvailabilityLoggerProvider.INSTANCE.logEvent("gateway", "HomeFragment", "categoryShortcut", CspUnavailableEvent.Source.SERVER, CspUnavailableEvent.EventType.RENDER, "entityTypeNotMatched", "CommonViewType is " + entity.getCommonViewType(), "apiError", null);
        }
    }
}
