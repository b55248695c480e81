/*
 * Builds a brand grid card: a header with a title, an optional more button and a brand count,
 * followed by rows of three equal-width brand cells, each showing an icon and a name. createView
 * reuses a tagged holder of the same subview type, but rebuilds the layout whenever the needed row
 * count changes. bindItem then fills the cells in link order and attaches click handlers. Cells
 * are stored in the holder in creation order, so cell index j is row j / 3, column j % 3 and
 * matches link index j. A tap goes to the holder's inner-item listener when the link carries a
 * filter; otherwise it opens a brand deal list.
 */
package com.telvilia.mobile.application.viewtype.item;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.R;
import com.telvilia.mobile.application.landing.DealListIntentHandler;
import com.telvilia.mobile.common.cache.CacheFileManager;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.PlpType;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.icon.BrandIconManager;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.version.VersionUtils;

import java.util.ArrayList;
import java.util.List;

public class BrandGridItemDelegate extends ListItemDelegate {

    /**
     * Holds references to one brand cell's icon, label and clickable container.
     */
    private static class ViewData {
        public ImageView image;
        public TextView  title;
        public View      container;
    }

    /**
     * Holds the header views, the flat cell list and the row count the layout was built for.
     * rowCount is what decides whether a reused view still fits a new item.
     */
    public static class ViewHolder {
        SubViewType viewType;
        TextView           titleView;
        TextView           moreView;
        TextView           countView;
        public List<ViewData> cells;
        public int                   rowCount;
        /**
         * Receives clicks on filtered links and on the header. When it is null, cell taps fall
         * back to onBrandClick and the more button does nothing.
         */
        public ViewInnerItemListener.ClickListener listener;
    }

    public BrandGridItemDelegate() {
        super(SubViewType.LINK_GROUP_BRAND_GRID);
    }

    @Override
    public View createView(Context context, String viewType, int position, ViewGroup parent, View convertView, List<ListItemEntity> dataItems, boolean isAutoScrolling) {
        ViewHolder viewHolder;
        View view;
        if(isReusable(convertView)) {
            viewHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        } else {
            viewHolder = createHolder();
            view = buildLayout(context, viewHolder, dataItems, position);
        }
        // A reused view is rebuilt if its row count differs from the new item's. For a freshly
        // built view this check never fires, because buildLayout has just stored the same count.
        if(viewHolder.rowCount != getRowCount(dataItems, position)) {
            viewHolder = createHolder();
            view = buildLayout(context, viewHolder, dataItems, position);
        }
        bindItem(context, position, viewHolder, dataItems);
        view.setTag(viewHolder);
        return view;
    }

    private boolean isReusable(View convertView) {
        return convertView != null && convertView.getTag() instanceof ViewHolder
                && ((ViewHolder)convertView.getTag()).viewType == subViewType;
    }

    private View buildLayout(Context context, ViewHolder viewHolder, List<ListItemEntity> dataItems, int position) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        int paddingBottom = (int) context.getResources().getDimension(R.dimen.category_home_height_padding);
        // Only the first list position gets 8dp of top padding; every card ends with the
        // dimension-based bottom padding.
        linearLayout.setPadding(0, (position == 0 ? WidgetUtil.dpToPx(8) : 0), 0, paddingBottom);

        viewHolder.rowCount = getRowCount(dataItems, position);

        LinearLayout itemLayout = new LinearLayout(context);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        itemLayout.setLayoutParams(params);

        View header = createTitleView(context, viewHolder);
        itemLayout.addView(header);

        // Each row gets exactly three cells. The first row adds 12dp of top padding and the last
        // row 12dp of bottom padding, so a single row gets both.
        for (int i = 0; i < viewHolder.rowCount; i++) {
            LinearLayout rowLayout = createRowLayout(context);
            rowLayout.setBackgroundResource(R.color.primary_white_01);
            for (int j = 0; j < 3; j++) {
                rowLayout.addView(createBrandCell(context, viewHolder));
            }
            int paddingTop = (i == 0 ? WidgetUtil.dpToPx(12) : 0);
            int paddingBottomRow = (i == viewHolder.rowCount - 1 ? WidgetUtil.dpToPx(12) : 0);
            rowLayout.setPadding(WidgetUtil.dpToPx(9), paddingTop, WidgetUtil.dpToPx(9), paddingBottomRow);
            itemLayout.addView(rowLayout);
        }

        linearLayout.addView(itemLayout);

        return linearLayout;
    }

    private int getRowCount(List<ListItemEntity> dataItems, int position) {
        // The item must be a LinkGroupEntity with a non-null links list, or the cast or size call
        // fails. When the header carries a filter group the count rounds up, otherwise down. With
        // 7 links that gives 3 rows and two empty cells when there is a filter group, and 2 rows
        // with no cell for the seventh link when there is none.
        LinkGroupEntity linkGroupEntity = (LinkGroupEntity) dataItems.get(position);
        return linkGroupEntity.getHeaderNoMore() != null && (linkGroupEntity.getHeaderNoMore().getFilterGroup() != null
                || linkGroupEntity.getHeaderNoMore().getNewFilterGroup() != null) ? (int) Math.ceil(linkGroupEntity.getLinks().size() / 3.0f)
                : linkGroupEntity.getLinks().size() / 3;
    }

    private View createTitleView(Context context, ViewHolder viewHolder) {
        // Inflated with no parent, so layout attributes on the header's root are ignored and
        // itemLayout gives it default params.
        View headerView = LayoutInflater.from(context).inflate(R.layout.inc_brand_grid_title, null, false);

        viewHolder.titleView = (TextView) headerView.findViewById(R.id.brand_grid_title);
        viewHolder.moreView = (TextView) headerView.findViewById(R.id.all_text);
        viewHolder.countView = (TextView) headerView.findViewById(R.id.brands_count);
        return headerView;
    }


    private void bindItem(Context context, int position, ViewHolder viewHolder, List<ListItemEntity> dataItems) {
        LinkGroupEntity linkGroup = (LinkGroupEntity) dataItems.get(position);
        LinkVO header = linkGroup.getHeaderNoMore();
        // Collects each bound link's section in cell order and is passed to onBrandClick.
        final List<SectionVO> clickList = new ArrayList<>();
        // With no header, the title, more button and count views are not touched.
        if (header != null) {
            bindTitle(header, viewHolder);
            bindMoreButton(header, viewHolder);
            bindBrandCount(context, header, viewHolder);
        }

        List<LinkVO> links = linkGroup.getLinks();
        BrandIconManager brandIconManager = new BrandIconManager();
        List<ViewData> cells = viewHolder.cells;

        // If either list is missing there is nothing to fill. The loop below stops at the shorter
        // of links and cells, so extra links or extra cells are left as they are.
        if (links == null || cells == null)
            return;

        clickList.clear();
        for (int j = 0; j < links.size() && j < cells.size(); j++) {
            final LinkVO link = links.get(j);
            clickList.add(link.getSection());

            ViewData cell = cells.get(j);
            // The default icon id is passed to loadIcon and is also used directly when the image
            // URL is empty. A link with no image object hides the icon.
            int iconResourceId = brandIconManager.getDefaultIconResId();

            if (link.getImage() != null) {
                cell.image.setVisibility(View.VISIBLE);
                if (StringUtil.isNotEmpty(link.getImage().getUrl())) {
                    brandIconManager.loadIcon(link.getImage().getUrl(), cell.image, iconResourceId);
                } else {
                    cell.image.setImageResource(iconResourceId);
                }
            } else {
                cell.image.setVisibility(View.GONE);
            }
            cell.title.setText(link.getSection().getTitle());
            // The cell's index is stored as its tag, so the click handler can read back the
            // position.
            cell.container.setTag(j);
            cell.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // link and viewHolder are captured per cell, so each handler sees its own link
                    // and the holder's current listener.
                    if ((link.getFilter() != null || link.getNewFilter() != null) && viewHolder.listener != null) {
                        viewHolder.listener.onInnerItemClick(link, view);
                    } else {
                        onBrandClick(context, link, (int) view.getTag(), clickList);
                    }
                }
            });
        }
    }

    private void bindTitle(final LinkVO header, final ViewHolder viewHolder) {
        if (viewHolder.titleView != null) {
            viewHolder.titleView.setText(header.getName());
        }
    }

    private void bindMoreButton(final LinkVO header, final ViewHolder viewHolder) {
        // The more button is shown only when the header has a request URI. Its click does
        // something only if the header carries a filter group and a listener is set.
        if (header.getRequestUri() != null) {
            viewHolder.moreView.setVisibility(View.VISIBLE);
            viewHolder.moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ((header.getFilterGroup() != null || header.getNewFilterGroup() != null) && viewHolder.listener != null) {
                        viewHolder.listener.onInnerItemClick(header, view);
                    }
                }
            });
        } else {
            viewHolder.moreView.setVisibility(View.GONE);
        }
    }

    private void bindBrandCount(Context context, LinkVO link, ViewHolder viewHolder) {
        if (StringUtil.isNotEmpty(link.getSubName())) {
            // subName is formatted by NumberUtil.formatNumber and placed into the
            // brand_count_format string; an empty subName hides the count.
            viewHolder.countView.setText(String.format(context.getResources().getString(R.string.brand_count_format), NumberUtil.formatNumber(link.getSubName())));
            viewHolder.countView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.countView.setVisibility(View.GONE);
        }
    }

    private LinearLayout createRowLayout(Context context) {
        LinearLayout rowLayout = new LinearLayout(context);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        rowLayout.setGravity(Gravity.CENTER);
        rowLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return rowLayout;
    }

    private View createBrandCell(Context context, ViewHolder viewHolder) {
        // Cell 객체
        LinearLayout cellLayout = new LinearLayout(context);
        cellLayout.setPadding(WidgetUtil.dpToPx(7), WidgetUtil.dpToPx(4), WidgetUtil.dpToPx(7), WidgetUtil.dpToPx(4));
        // Zero width with weight 1 splits each row's width evenly among its three cells.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        cellLayout.setLayoutParams(params);
        cellLayout.setGravity(Gravity.CENTER);
        cellLayout.setOrientation(LinearLayout.VERTICAL);
        applyRipple(context, cellLayout);

        // 이미지 객체
        int imageSize = (int) context.getResources().getDimension(R.dimen.brand_quick_image_size);
        ImageView brandImage = new ImageView(context);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imageSize);
        brandImage.setLayoutParams(imageParams);
        brandImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        cellLayout.addView(brandImage);

        // 텍스트 객체
        int textSize = (int) context.getResources().getDimension(R.dimen.brand_quick_text_size);
        CoupangTextView brandText = new CoupangTextView(context);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, textSize);
        brandText.setLayoutParams(textParams);
        brandText.setTextColor(ContextCompat.getColor(context, R.color.primary_black_text_01));
        brandText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        brandText.setTypeface(null, Typeface.NORMAL);
        brandText.setSingleLine(true);
        brandText.setEllipsize(TextUtils.TruncateAt.END);
        brandText.setGravity(Gravity.CENTER_VERTICAL);
        brandText.setIncludeFontPadding(false);
        cellLayout.addView(brandText);

        ViewData cell = new ViewData();
        cell.image = brandImage;
        cell.title = brandText;
        cell.container = cellLayout;
        // Appending here, in row-then-column order, is what keeps cells aligned with link indices.
        viewHolder.cells.add(cell);

        return cellLayout;
    }

    private void applyRipple(final Context context, final LinearLayout cellLayout) {
        // View.setForeground on a plain LinearLayout exists only from API 23, so older devices get
        // no ripple.
        if (VersionUtils.isAtLeastMarshmallow()) {
            cellLayout.setForeground(ContextCompat.getDrawable(context, R.drawable.ripple_list_item_bg));
        }
    }

    private void onBrandClick(final Context context, final LinkVO link, int linkPosition, final List<SectionVO> clickList) {
        SectionVO section = link.getSection();
        // Does nothing when the section or its id is missing. Otherwise it opens the category-home
        // brand deal list for the section id, with the cached user id and the adult flag off.
        if (section != null && StringUtil.isNotEmpty(section.getId())) {
            String userId = CacheFileManager.getInstance().getUserId(context);
            boolean isAdult = false;

            PlpType plpType = PlpType.CATEGORY_HOME_BRAND;
            DealListIntentHandler.startDealList(context, plpType, section.getId(), userId, isAdult);
        }
    }

    private ViewHolder createHolder() {
        ViewHolder viewHolder = new ViewHolder();
        // cells starts empty and createBrandCell fills it during buildLayout. viewType is set so
        // that isReusable can match this holder later.
        viewHolder.cells = new ArrayList<>();
        viewHolder.viewType = subViewType;
        return viewHolder;
    }
}
