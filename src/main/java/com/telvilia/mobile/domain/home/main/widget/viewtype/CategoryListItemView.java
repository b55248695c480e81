/*
 * Builds a grid of category shortcut cells inside a vertical content layout and binds link data to
 * them. setUpView must run before setData: it picks row and column counts from the entity's style,
 * and buildRows creates the row layouts, the dividers and one ViewData holder per cell in
 * viewDataList. setData then pairs links with holders by index, loading icons, setting labels and
 * attaching click handlers that route through onItemClick. In the grid category type, onItemClick
 * hands the link to listeners; in other types it resolves a scheme or a category. The close button
 * and the dimmed background both forward closing to the drop-down listener.
 */
package com.telvilia.mobile.domain.home.main.widget.viewtype;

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

import com.telvilia.mobile.common.domainmodel.category.CategoryHelper;
import com.telvilia.mobile.common.domainmodel.category.CategoryPool;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.dropdown.FlexibleTableDropDownView;
import com.telvilia.mobile.commonui.widget.icon.CategoryIconManager;
import com.telvilia.mobile.commonui.widget.list.action.TodayRecommendEventListenerMarker;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.schema.HomeGridCategoryClick;
import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.domain.home.common.marker.CategoryListItemViewMarker;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.ArrayList;
import java.util.List;

public class CategoryListItemView extends RelativeLayout implements CategoryListItemViewMarker {

    /**
     * Created in initView and kept hidden until setHideButton(true) shows it.
     */
    ImageButton closeButton;
    /**
     * Holds the row layouts and the horizontal dividers between them; its generated id anchors the
     * close button below it.
     */
    public LinearLayout contentLayout;

    private CategoryIconManager iconManager;

    private CommonViewType viewType;

    /**
     * Per-cell holder. position is the index into the entity's links, set in setData. badgeView is
     * assigned only for quick cells, so it stays null for grid cells.
     */
    private static class ViewData {
        public ImageView iconView;
        public ImageView badgeView;
        public TextView labelView;
        public View container;
        public int position;
    }

    /**
     * One entry per created cell, appended in row-major order by the item factories. setData
     * matches entries to links by this same index.
     */
    public List<ViewData> viewDataList = new ArrayList<>();

    private FlexibleTableDropDownView.OnDropDownClickListener dropDownListener;
    private ViewInnerItemListener.ClickListener innerItemClickListener;

    private ReferrerStore referrerStore;
    private SchemeHandler schemeHandler;
    private GlobalDispatcher globalDispatcher;
    /**
     * Both constructors build the view as a LINK_GROUP type; initView is the only place viewType
     * is assigned.
     */
    public CategoryListItemView(Context context) {
        super(context);
        initView(CommonViewType.LINK_GROUP);
    }

    public CategoryListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(CommonViewType.LINK_GROUP);
    }

    /**
     * Every cell is built through this method, so the chosen factory decides both the cell's look
     * and which ViewData fields get filled.
     */
    private View createItemView(Context context, int width, int height) {
        return viewType == CommonViewType.GRID_CATEGORY ? createGridItemView(context, width, height) : createQuickItemView(context, width, height);
    }

    /**
     * Quick cell: a hidden 14dp badge pinned top-left with a 1dp inset, and a centered column
     * holding the icon above a one-line, end-ellipsized label. The holder is registered before
     * returning.
     */
    private View createQuickItemView(Context context, int width, int height) {
        RelativeLayout itemLayout = new RelativeLayout(context);
        itemLayout.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        itemLayout.setBackgroundResource(R.drawable.selector_category_quick_grid_bg);

        ImageView badgeView = new ImageView(context);
        badgeView.setLayoutParams(new RelativeLayout.LayoutParams(Dp.toPx(getContext(), 14), Dp.toPx(getContext(), 14)));
        ((RelativeLayout.LayoutParams) badgeView.getLayoutParams()).setMargins(Dp.toPx(getContext(), 1), Dp.toPx(getContext(), 1), 0, 0);
        badgeView.setScaleType(ImageView.ScaleType.FIT_XY);
        badgeView.setVisibility(View.GONE);
        itemLayout.addView(badgeView);

        LinearLayout labelLayout = new LinearLayout(context);
        labelLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        labelLayout.setGravity(Gravity.CENTER);
        labelLayout.setOrientation(LinearLayout.VERTICAL);

        // getDimension returns pixels as a float; the cast truncates toward zero.
        int imageSize = (int) context.getResources().getDimension(com.telvilia.mobile.domain.home.R.dimen.category_quick_image_size);
        ImageView iconView = new ImageView(context);
        iconView.setLayoutParams(new RelativeLayout.LayoutParams(imageSize, imageSize));
        iconView.setScaleType(ImageView.ScaleType.FIT_XY);

        CoupangTextView labelView = new CoupangTextView(context);
        labelView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // Android uses the first state set that matches, so the empty default set must stay last
        // or it would match every state and override the pressed and focused colors.
        labelView.setTextColor(new ColorStateList(new int[][] {
                        new int[]{android.R.attr.state_pressed}, //pressed color
                        new int[]{android.R.attr.state_focused}, //focused color
                        new int[]{} //default color
                }, new int[]{
                        WidgetUtil.parseColor("#FFFFFF"), //pressed color
                        WidgetUtil.parseColor("#FFFFFF"), //focused color
                        WidgetUtil.parseColor("#777777") //default color
                }
        ));
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        labelView.setSingleLine(true);
        labelView.setEllipsize(TextUtils.TruncateAt.END);

        labelLayout.addView(iconView);
        labelLayout.addView(labelView);
        itemLayout.addView(labelLayout);

        ViewData holder = new ViewData();
        holder.iconView = iconView;
        holder.badgeView = badgeView;
        holder.labelView = labelView;
        holder.container = itemLayout;
        viewDataList.add(holder);

        return itemLayout;
    }

    /**
     * Grid cell: like the quick cell but with no badge, 4dp side and bottom padding, a different
     * background selector and a fixed label color.
     */
    private View createGridItemView(Context context, int width, int height) {
        RelativeLayout itemLayout = new RelativeLayout(context);
        itemLayout.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        itemLayout.setBackgroundResource(com.telvilia.mobile.domain.home.R.drawable.selector_horizontal_rolling_item);

        LinearLayout labelLayout = new LinearLayout(context);
        labelLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        labelLayout.setPadding(Dp.toPx(getContext(), 4), 0, Dp.toPx(getContext(), 4), Dp.toPx(getContext(), 4));
        labelLayout.setGravity(Gravity.CENTER);
        labelLayout.setOrientation(LinearLayout.VERTICAL);

        int imageSize = (int) context.getResources().getDimension(R.dimen.item_size_category_icon);
        ImageView iconView = new ImageView(context);
        iconView.setLayoutParams(new RelativeLayout.LayoutParams(imageSize, imageSize));
        iconView.setScaleType(ImageView.ScaleType.FIT_XY);

        CoupangTextView labelView = new CoupangTextView(context);
        labelView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        labelView.setTextColor(ContextCompat.getColor(context, R.color.black_333333));
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        labelView.setSingleLine(true);
        labelView.setEllipsize(TextUtils.TruncateAt.END);

        labelLayout.addView(iconView);
        labelLayout.addView(labelView);
        itemLayout.addView(labelLayout);

        ViewData holder = new ViewData();
        holder.iconView = iconView;
        holder.labelView = labelView;
        holder.container = itemLayout;
        viewDataList.add(holder);

        return itemLayout;
    }

    /**
     * A horizontal, white, full-width row; buildRows fills it with cells and vertical dividers.
     */
    private LinearLayout createRowLayout(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(new LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setBackgroundColor(Color.WHITE);
        return linearLayout;
    }

    /**
     * Case 1 shares its body with default, so any type other than 0 or 2 produces the horizontal
     * line.
     */
    private View createDividerView(Context context, int type) {
        View dividerView = new View(context);
        dividerView.setBackgroundColor(ContextCompat.getColor(context, R.color.light_gray_eeeeee));

        switch (type) {
            case 0 : //가로 (세로 라인)
                dividerView.setLayoutParams(new RelativeLayout.LayoutParams(Dp.toPx(getContext(), 1), RelativeLayout.LayoutParams.MATCH_PARENT));

                break;
            case 1: //세로 (가로 라인)
            default:
                dividerView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Dp.toPx(getContext(), 1)));
                break;
            case 2: //그리드 카테고리 (세로 라인)
                // Case 2 is a short 22dp line pushed down 10dp, so it does not span the full cell
                // height the way case 0 does.
                dividerView.setLayoutParams(new LinearLayout.LayoutParams(Dp.toPx(getContext(), 1), Dp.toPx(getContext(), 22)));
                WidgetUtil.setMargins(dividerView, 0, Dp.toPx(getContext(), 10), 0, 0);
                break;
        }

        return dividerView;
    }

    /**
     * Subtracts one 1dp divider per gap between columns from the screen width, divides by the
     * column count and rounds up. Example: index 0 of the size array is 1080px, 4 columns, 1dp =
     * 3px: 1080 - 3*3 = 1071, 1071/4 = 267.75, which becomes 268. Rounding up lets the row total
     * slightly exceed the screen (4*268 + 9 = 1081).
     */
    private int calculateItemWidth(int columnCount) {
        int[] screen = DeviceInfoUtil.getScreenSize(getContext());

        int displayWidth = screen[0] - ((columnCount - 1) * Dp.toPx(getContext(), 1)) ;
        return (int) Math.ceil((float) ((double) displayWidth / (double) columnCount));
    }

    /**
     * Fetches the shared modules, then builds the content layout and the close button and adds
     * both to this view.
     */
    private void initView(CommonViewType viewType) {
        referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);
        schemeHandler = ModuleManager.get(CommonModule.SCHEME_HANDLER);
        globalDispatcher = ModuleManager.get(CommonModule.GLOBAL_DISPATCHER);

        setLayoutParams(new AbsListView.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        contentLayout = new LinearLayout(getContext());
        // The id must exist before the close button's BELOW rule references it.
        contentLayout.setId(WidgetUtil.IdGen.generate());
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setLayoutParams(new AbsListView.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        closeButton = new ImageButton(getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Dp.toPx(getContext(), 72), Dp.toPx(getContext(), 28));
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.BELOW, contentLayout.getId());
        closeButton.setLayoutParams(params);
        WidgetUtil.setBackground(closeButton, ContextCompat.getDrawable(getContext(), R.drawable.btn_cate_close));
        closeButton.setImageResource(com.telvilia.mobile.domain.home.R.drawable.arrow_rotate_180);
        closeButton.setPadding(Dp.toPx(getContext(), 5), 0, 0, 0);
        closeButton.setVisibility(View.GONE);

        addView(contentLayout);
        addView(closeButton);

        this.viewType = viewType;
    }

    private void setHeader(final LinkVO header) {
        //해당 영역은 미사용
    }

    private void openCategoryList(Context context) {
        globalDispatcher.openCategoryList(context);
    }

    /**
     * The entity must be a LinkGroupEntity, and position indexes its links. The final log call
     * runs on every path except the early return for today-recommend listeners.
     */
    private void onItemClick(final Context context, View view, final CommonListEntity entity, final int position) {
        LinkGroupEntity linkGroupEntity = (LinkGroupEntity) entity;
        final LinkVO data = (LinkVO) linkGroupEntity.getLinks().get(position);

        String categoryId = data.getCategoryId();

        // Grid category type: both listeners are notified when present, and no navigation happens
        // here.
        if (viewType == CommonViewType.GRID_CATEGORY) {
            if (innerItemClickListener != null) {
                innerItemClickListener.onInnerItemClick(data, this);
            }

            if (dropDownListener != null) {
                dropDownListener.onItemSelected(position);
            }
        } else {
            // The click is wrapped as a LINK_CATEGORY_GROUP LinkEntity and passed to the listener.
            // Returning here skips the log at the end of this method.
            if (entity instanceof ListItemEntity && linkGroupEntity.getItemEventListener() instanceof TodayRecommendEventListenerMarker) {
                linkGroupEntity.getItemEventListener().onEvent(ListItemEntity.ItemEvent.CLICK, view, new LinkEntity(data, CommonViewType.LINK_CATEGORY_GROUP));

                return;
            }

            // The scheme handler gets first chance at the request URI. Only when it declines does
            // the code fall back to category navigation.
            if (!schemeHandler.handleScheme(context, data.getRequestUri())) {
                // A link with a category id and a type other than CATEGORY_LIST opens that
                // category. An empty id or the CATEGORY_LIST type opens the full category list
                // instead.
                if (!StringUtil.isEmpty(categoryId) && !"CATEGORY_LIST".equals(data.getType())) {
                    // The category is opened only inside the load callback, after CategoryHelper
                    // delivers the CategoryVO.
                    CategoryHelper.requestCategory(context, data.getCategoryId(), new CategoryPool.ListCategoryCallback() {
                        @Override
                        public void onCategoryLoaded(CategoryVO c) {
                            globalDispatcher.openCategory(context, c.getId(), null, 0, true, c);
                        }
                    });
                } else {
                    openCategoryList(context);
                }
            }
        }

        ComponentLogFacade.log(data.getLoggingVO());
    }

    /**
     * Creates row layouts, each holding up to column cells. The inner loop stops once the flat
     * index reaches listSize. Example: row 3, column 4, listSize 10 gives rows of 4, 4 and 2
     * cells. The 2-cell row also ends with a vertical divider, because dividers follow every
     * column index below column - 1. Rows past the last item are still added empty.
     */
    private void buildRows(int row, int column, int listSize) {
        final int itemWidth = calculateItemWidth(column);
        final int itemHeight = (int) (viewType == CommonViewType.GRID_CATEGORY ? getContext().getResources().getDimension(R.dimen.item_height_category_grid) : getContext().getResources().getDimension(com.telvilia.mobile.domain.home.R.dimen.category_footer_item_h));

        for (int rowIdx = 0; rowIdx < row; rowIdx++) {
            LinearLayout linearLayout = createRowLayout(getContext());

            for (int columnIdx = 0; columnIdx < column && (rowIdx * column) + columnIdx + 1 <= listSize; columnIdx++) {
                linearLayout.addView(createItemView(getContext(), itemWidth, itemHeight));

                if (columnIdx < column - 1) {
                    linearLayout.addView(createDividerView(getContext(), viewType == CommonViewType.GRID_CATEGORY ? 2 : 0));
                }
            }

            contentLayout.addView(linearLayout);
            // A horizontal divider follows every row, the last one included.
            contentLayout.addView(createDividerView(getContext(), 1));

            // The margin is set only after the row is added: adding the row to the LinearLayout
            // swaps its RelativeLayout params for LinearLayout params, so the cast holds only
            // then. Only the last LINK_GROUP row gets the 12dp bottom margin.
            if (viewType == CommonViewType.LINK_GROUP && rowIdx == row - 1) {
                ((LinearLayout.LayoutParams) linearLayout.getLayoutParams()).setMargins(0, 0, 0, Dp.toPx(getContext(), 12));
            }
        }
    }

    /**
     * Entities that are not LinkGroupEntity are ignored and keep the current styling.
     */
    @Override
    public void applyStyle(CommonListEntity entity) {
        if (entity instanceof LinkGroupEntity) {
            WidgetUtil.applyStyle(this, ((LinkGroupEntity)entity).getStyle());
        }
    }

    /**
     * Needs the cells from setUpView. Binds min(links, cells) pairs: extra links get no cell, and
     * extra cells keep their previous content. The close listener is attached even when links is
     * null.
     */
    @Override
    public void setData(final CommonListEntity entity) {
        LinkGroupEntity linkGroupEntity = (LinkGroupEntity) entity;
        final LinkVO header = linkGroupEntity.getHeaderNoMore();
        final List<LinkVO> links = linkGroupEntity.getLinks();

        // Created once and reused across rebinds.
        if (iconManager == null) {
            iconManager = new CategoryIconManager();
        }

        setHeader(header);

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Defaults to a string resource. It is replaced by the first link's tracking view
                // content group when that link has tracking.
                String contentGroup = getResources().getString(com.telvilia.mobile.common.R.string.grp_today_open);

                if (CollectionUtil.isNotEmpty(links)) {
                    if (links.get(0).getTracking() != null) {
                        contentGroup = links.get(0).getTracking().getView().getContentGroup();
                    }
                }

                HomeGridCategoryClick logVO = HomeGridCategoryClick.builder()
                        .contentGroup(contentGroup)
                        .content(getContext().getResources().getString(com.telvilia.mobile.common.R.string.content_floatingnavi_close))
                        .extra("currentView", referrerStore.getCurrentView())
                        .build();

                FluentLogger.getInstance().withEvent(logVO).send();

                if (dropDownListener != null) {
                    dropDownListener.onClose();
                }
            }
        });

        if (links == null || viewDataList == null) {
            return;
        }

        final int size = links.size();
        final int maxCount = viewDataList.size();

        for (int i = 0; i < size && i < maxCount; i++) {
            final LinkVO linkVO = links.get(i);
            final ViewData viewData = viewDataList.get(i);
            // The click handler reads this field when a tap happens, so the holder's index is
            // fixed here.
            viewData.position = i;

            // Used both as the placeholder while loading and as the icon when no URL is given.
            int defGridIcon = iconManager.getDefaultIconResId();

            // A resource takes priority over an image. A link with neither leaves the icon, badge
            // and label color as they were from earlier bindings.
            if (linkVO.getResource() != null) {
                if (StringUtil.isNotEmpty(linkVO.getResource().getIconUrl())) {
                    iconManager.loadIcon(linkVO.getResource().getIconUrl(), viewData.iconView, defGridIcon, LatencyManager.getInstance().createImageListener("CATEGORY", linkVO.getResource().getIconUrl(), viewData.iconView));
                } else {
                    viewData.iconView.setImageResource(defGridIcon);
                }

                viewData.badgeView.setVisibility(View.GONE);
            } else if (linkVO.getImage() != null) {
                ImageVO imageVO = linkVO.getImage();
                if (StringUtil.isNotEmpty(imageVO.getIconUrl())) {
                    iconManager.loadIcon(imageVO.getIconUrl(), viewData.iconView, defGridIcon, LatencyManager.getInstance().createImageListener("CATEGORY", imageVO.getIconUrl(), viewData.iconView));
                } else {
                    viewData.iconView.setImageResource(defGridIcon);
                }

                // The label color comes from the image's background value rather than from a text
                // color field.
                viewData.labelView.setTextColor(WidgetUtil.parseColor(imageVO.getBackground()));
            }

            viewData.labelView.setText(linkVO.getName());
            viewData.container.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(getContext(), v, entity, viewData.position);
                }
            });
        }
    }

    /**
     * The flag shows the close button, dims this view's background and makes a tap anywhere on it
     * close the drop-down. Passing false only hides the button; the background and the whole-view
     * click handler stay in place.
     */
    public void setHideButton(boolean visible) {
        if (visible) {
            closeButton.setVisibility(View.VISIBLE);

            setBackgroundColor(WidgetUtil.parseColor("#99000000"));

            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dropDownListener != null) {
                        dropDownListener.onClose();
                    }
                }
            });
        } else {
            closeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the tapped LinkVO in the grid category type only.
     */
    public void setInnerItemClickListener(ViewInnerItemListener.ClickListener itemClickListener) {
        innerItemClickListener = itemClickListener;
    }

    /**
     * Notified of item selection (grid category type) and of close requests from the button or the
     * dimmed background.
     */
    public void setOnDropDownListener(FlexibleTableDropDownView.OnDropDownClickListener listener) {
        this.dropDownListener = listener;
    }

    /**
     * Defaults to 2 rows by 4 columns. A style whose row and column counts are both 0 keeps those
     * defaults.
     */
    @Override
    public void setUpView(CommonListEntity entity) {
        if (!(entity instanceof LinkGroupEntity)) {
            return;
        }

        LinkGroupEntity linkGroupEntity = (LinkGroupEntity) entity;

        StyleVO style = linkGroupEntity.getStyle();
        int row = 2;
        int column = 4;

        if (style != null && !(style.getColumnCount() == 0 && style.getRowCount() == 0)) {
            // A non-positive row count is derived from the entry count. Example: 10 entries, 5
            // columns gives 10/5 + 1 = 3 rows.
            row = style.getRowCount() <= 0 ? (linkGroupEntity.getEntityList().size() / style.getColumnCount()) + 1 : style.getRowCount();
            column = style.getColumnCount() > 0 ? style.getColumnCount() : 4;
        }

        // Cells are sized from getEntityList while setData binds getLinks, so the two lists must
        // line up for every cell to be filled.
        buildRows(row, column, linkGroupEntity.getEntityList().size());
    }
}
