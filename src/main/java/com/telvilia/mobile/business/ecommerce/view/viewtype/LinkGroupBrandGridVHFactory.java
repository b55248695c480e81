/*
 * Renders a link group as a titled grid of brand cells, three per row, and sends cell and header
 * taps either to an injected LinkEntityFetcher or to a category page. createViewHolder supplies a
 * vertical LinearLayout. Each bind sets padding, works out the row count from the link count,
 * rebuilds the grid only when that count changes, then fills the header and the cells. While the
 * grid is rebuilt, each cell's image, text and container are recorded in dataList row by row, so
 * link i is drawn into cell i. The header views come from a title layout that is inflated again on
 * every rebuild.
 */
package com.telvilia.mobile.business.ecommerce.view.viewtype;

import android.content.Context;
import android.graphics.Typeface;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.telvilia.mobile.business.ecommerce.R;
import com.telvilia.mobile.business.ecommerce.landing.DealListIntentHandler;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.module.di.ViewHolderGetModuleExtKt;
import com.telvilia.mobile.commonui.widget.PlpType;
import com.telvilia.mobile.commonui.widget.commonlist.handler.LinkEntityFetcher;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.commonui.widget.icon.BrandIconManager;
import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.rds.units.HeaderUnit;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

public class LinkGroupBrandGridVHFactory implements CommonViewHolderFactory<LinkGroupEntity> {
    /**
     * Caches the built grid between binds: gridRowCount holds the row count of the current views,
     * and dataList and the header views point into them, so they stay valid only until the next
     * rebuildGrid.
     */
    private static final class LinkGroupBrandGridViewHolder extends CommonViewHolder<LinkGroupEntity> {
        /**
         * Cells per row; the row count maths and the loop that fills each row both use it.
         */
        private final int COLUMN_COUNT = 3;

        private final LinearLayout contentLayout;
        /**
         * Starts at -1, a value calculateRowCount never returns, so the first bind always builds
         * the grid, even one with zero rows.
         */
        private int gridRowCount = -1;

        private HeaderUnit headerUnit = null;
        /**
         * Set by addTitleView and null until the first rebuild; the bind methods skip any that
         * findViewById did not find.
         */
        private TextView titleView = null;
        private TextView allButton = null;
        private TextView countView = null;

        /**
         * One entry per grid cell, appended by createBrandItem and cleared at the start of each
         * rebuild; order is row by row, left to right.
         */
        private List<ViewData> dataList = new ArrayList<>();

        private final Lazy<LinkEntityFetcher> linkEntityFetcherLazy = ViewHolderGetModuleExtKt.injectLazy(this, LinkEntityFetcher.class);

        private LinkGroupBrandGridViewHolder(@NonNull final View itemView) {
            super(itemView);
            contentLayout = (LinearLayout) itemView;
        }

        /**
         * Discards the old grid and builds the title layout followed by expectedRowCount rows of
         * COLUMN_COUNT cells. dataList must be cleared before any cell is created, because
         * createBrandItem appends to it.
         */
        private void rebuildGrid(int expectedRowCount) {
            contentLayout.removeAllViews();
            dataList.clear();
            final Context context = contentLayout.getContext();
            LinearLayout gridLayout = new LinearLayout(context);
            AbsListView.LayoutParams gridLayoutParams = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
            gridLayout.setOrientation(LinearLayout.VERTICAL);
            gridLayout.setLayoutParams(gridLayoutParams);
            addTitleView(gridLayout);
            for (int currentRow = 0; currentRow < expectedRowCount; ++currentRow) {
                LinearLayout rowLayout = createRow(context);
                rowLayout.setBackgroundResource(R.color.rds_white);
                for (int currentColumn = 0; currentColumn < COLUMN_COUNT; ++currentColumn) {
                    rowLayout.addView(createBrandItem(context));
                }
                // Only the first row gets 12dp top padding and only the last gets 12dp bottom
                // padding: with two rows, row 0 gets (12, 0) and row 1 gets (0, 12), while a
                // single row gets both.
                final int topPadding = currentRow == 0 ? Dp.viewToPixels(contentLayout, 12) : 0;
                final int bottomPadding = currentRow == expectedRowCount - 1 ? Dp.viewToPixels(contentLayout, 12) : 0;
                rowLayout.setPadding(Dp.viewToPixels(contentLayout, 9), topPadding, Dp.viewToPixels(contentLayout, 9), bottomPadding);
                gridLayout.addView(rowLayout);
            }
            contentLayout.addView(gridLayout);
        }

        /**
         * Header title, button and count are all bound from the same LinkVO; each step checks its
         * own view for null.
         */
        private void bindHeader(@NonNull LinkVO header, final Context context) {
            bindTitle(header);
            bindAllButton(header);
            bindCount(context, header);
        }

        private void bindTitle(@NonNull LinkVO header) {
            if (titleView != null) {
                titleView.setText(header.getName());
            }
        }

        private void bindAllButton(@NonNull LinkVO header) {
            if (allButton == null) {
                return;
            }
            // The button shows whenever requestUri is set, but onAllButtonClick acts only when the
            // header also has a filter group, so a shown button may do nothing when tapped.
            if (header.getRequestUri() != null) {
                allButton.setVisibility(View.VISIBLE);
                ClickHookDispatcher.setOnClickListener(allButton, v -> onAllButtonClick(header, v));
            }
            else {
                allButton.setVisibility(View.GONE);
            }
        }

        private void bindCount(final Context context, @NonNull LinkVO header) {
            if (countView == null) {
                return;
            }
            // Hidden when subName is empty; otherwise subName goes through
            // NumberUtil.formatIntOrZero and into the brand_count_format string.
            if (StringUtil.isNotEmpty(header.getSubName())) {
                countView.setText(String.format(context.getResources().getString(R.string.brand_count_format), NumberUtil.formatIntOrZero(header.getSubName())));
                countView.setVisibility(View.VISIBLE);
            }
            else {
                countView.setVisibility(View.GONE);
            }
        }

        /**
         * Binds the header, if any, then pairs links with cells by index.
         */
        private void bindItems(@NonNull final LinkGroupEntity data) {
            final Context context = contentLayout.getContext();
            final LinkVO header = data.getHeaderNoMore();
            if (header != null) {
                bindHeader(header, context);
            }
            List<LinkVO> links = data.getLinks();
            // A new BrandIconManager is made for each bind and supplies the placeholder used for
            // empty URLs and image loads alike.
            BrandIconManager brandIconManager = new BrandIconManager();
            if (links != null && dataList != null)
            {
                // Stops at the shorter list: seven links without a filter group give two rows of
                // six cells, so the seventh link is not shown.
                for (int i = 0; i < links.size() && i < dataList.size(); ++i) {
                    final LinkVO link = links.get(i);
                    ViewData linkViewData = dataList.get(i);
                    final int placeHolderResId = brandIconManager.getPlaceholderResId();
                    // A null image hides the image view, an image with an empty URL shows the
                    // placeholder, and any other image is loaded with the placeholder passed
                    // along.
                    if (link.getImage() != null) {
                        ViewData.getImageView(linkViewData).setVisibility(View.VISIBLE);
                        if (StringUtil.isNotEmpty(link.getImage().getUrl())) {
                            brandIconManager.loadImage(link.getImage().getUrl(), ViewData.getImageView(linkViewData), placeHolderResId);
                        }
                        else {
                            ViewData.getImageView(linkViewData).setImageResource(placeHolderResId);
                        }
                    }
                    else {
                        ViewData.getImageView(linkViewData).setVisibility(View.GONE);
                    }
                    ViewData.getTextView(linkViewData).setText(link.getSection().getTitle());
                    // The cell's index is stored as the container's tag.
                    ViewData.getContainerView(linkViewData).setTag(i);
                    // The listener closes over this bind's link and context, so a tap acts on the
                    // link currently drawn in the cell.
                    ClickHookDispatcher.setOnClickListener(ViewData.getContainerView(linkViewData), v -> onItemClick(link, context, v));
                }
            }
        }

        /**
         * Bottom padding comes from the category_home_height_padding dimension; the 8dp top
         * padding is added only when getBoundPosition() returns 0.
         */
        private void applyPadding() {
            final int bottomPadding = (int) contentLayout.getResources().getDimension(R.dimen.category_home_height_padding);
            final int topPadding = getBoundPosition() == 0 ? Dp.viewToPixels(contentLayout, 8) : 0;
            contentLayout.setPadding(0, topPadding, 0, bottomPadding);
        }

        /**
         * Set as the foreground, so the ripple draws over the cell's image and text.
         */
        private void applyRipple(final Context context, @NonNull LinearLayout layout) {
            layout.setForeground(ContextCompat.getDrawable(context, R.drawable.ripple_list_item_bg));
        }

        /**
         * Full-width, centred horizontal row that holds one line of cells.
         */
        private LinearLayout createRow(final Context context) {
            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowLayout.setGravity(Gravity.CENTER);
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rowLayout.setLayoutParams(params);
            return rowLayout;
        }

        /**
         * Builds one cell and registers it in dataList as a side effect, so the call order in
         * rebuildGrid decides which link each cell shows.
         */
        private View createBrandItem(final Context context) {
            LinearLayout containerView = new LinearLayout(context);
            // In dp: 7 left and right, 4 top and bottom, converted to pixels for this context.
            final int parentPadding = 7;
            final int parentPaddingTopBottom = 4;
            containerView.setPadding(
                    Dp.convertToPixels(context, parentPadding), Dp.convertToPixels(context, parentPaddingTopBottom),
                    Dp.convertToPixels(context, parentPadding), Dp.convertToPixels(context, parentPaddingTopBottom));

            // 너비는 유동적으로 변경될수 있도록 weight 설정
            final LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            containerParams.weight = 1;
            containerView.setLayoutParams(containerParams);
            containerView.setGravity(Gravity.CENTER);
            containerView.setOrientation(LinearLayout.VERTICAL);
            applyRipple(context, containerView);
            // ImageView
            final int imageSize = (int) context.getResources().getDimension(R.dimen.brand_quick_image_size);
            ImageView imageView = new ImageView(context);
            final LinearLayout.LayoutParams imageParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageSize);
            imageView.setLayoutParams(imageParams);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            containerView.addView(imageView);
            // TextView
            final int textSize = (int) context.getResources().getDimension(R.dimen.brand_quick_text_size);
            CoupangTextView textView = new CoupangTextView(context);
            final LinearLayout.LayoutParams textParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, textSize);
            textView.setLayoutParams(textParams);
            textView.setTextColor(ContextCompat.getColor(context, R.color.primary_black_text_01));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setTypeface(null, Typeface.NORMAL);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setIncludeFontPadding(false);
            containerView.addView(textView);

            ViewData viewData = new ViewData();
            ViewData.setImageView(viewData, imageView);
            ViewData.setTextView(viewData, textView);
            ViewData.setContainerView(viewData, containerView);
            dataList.add(viewData);

            return containerView;
        }

        /**
         * Inflates the title layout with no parent, adds it as the grid's first child, and keeps
         * its title, all-button and count views for bindHeader.
         */
        private void addTitleView(LinearLayout gridLayout) {
            final View titleView = LayoutInflater.from(contentLayout.getContext()).inflate(R.layout.layout_brand_grid_title, null, false);
            gridLayout.addView(titleView);
            this.titleView = titleView.findViewById(R.id.brand_grid_title);
            this.allButton = titleView.findViewById(R.id.all_text);
            this.countView = titleView.findViewById(R.id.brands_count);
        }

        /**
         * Rounds up when the header has a filter group, old or new, and rounds down otherwise;
         * seven links give 3 or 2 rows. Links must be non-null, and fewer than three links without
         * a filter group give zero rows.
         */
        private int calculateRowCount(@NonNull LinkGroupEntity data) {
            int expectedRowCount;
            if (data.getHeaderNoMore() != null && (data.getHeaderNoMore().getFilterGroup() != null || data.getHeaderNoMore().getNewFilterGroup() != null)) {
                expectedRowCount = (int)Math.ceil(data.getLinks().size() / (float) COLUMN_COUNT);
            }
            else {
                expectedRowCount = data.getLinks().size() / COLUMN_COUNT;
            }
            return expectedRowCount;
        }

        /**
         * Only a header with a filter group reacts: it is wrapped in a new LinkEntity and passed
         * with the item view to the LinkEntityFetcher, if one is available.
         */
        private void onAllButtonClick(@NonNull LinkVO header, final View v) {
            if (header.getFilterGroup() != null || header.getNewFilterGroup() != null) {
                LinkEntity linkEntity = new LinkEntity();
                linkEntity.setLink(header);

                final LinkEntityFetcher linkEntityFetcher = linkEntityFetcherLazy.getValue();
                if (linkEntityFetcher != null) {
                    linkEntityFetcher.fetch(linkEntity, itemView);
                }
            }
        }

        /**
         * A link with a filter goes through the LinkEntityFetcher the same way the header does; a
         * link without one opens its section instead.
         */
        private void onItemClick(@NonNull LinkVO link, final Context context, final View v) {
            if (link.getFilter() != null || link.getNewFilter() != null) {
                LinkEntity linkEntity = new LinkEntity();
                linkEntity.setLink(link);

                final LinkEntityFetcher linkEntityFetcher = linkEntityFetcherLazy.getValue();
                if (linkEntityFetcher != null) {
                    linkEntityFetcher.fetch(linkEntity, itemView);
                }
            }
            else {
                openSection(context, link);
            }
        }

        /**
         * Does nothing unless the link has a section with a non-empty id, which is opened through
         * DealListIntentHandler as a CATEGORY_HOME_BRAND page.
         */
        private void openSection(Context context, @NonNull LinkVO link) {
            SectionVO section = link.getSection();
            if (section != null && StringUtil.isNotEmpty(section.getId())) {
                DealListIntentHandler.openCategoryByCode(context, PlpType.CATEGORY_HOME_BRAND, section.getId(), false);
            }
        }

        /**
         * Runs padding, then the row count, then a rebuild only when that count differs from the
         * grid already built, then content binding. A grid with an unchanged row count is reused
         * instead of recreated; a null item leaves the views untouched.
         */
        @Override
        protected void bindItem(@Nullable LinkGroupEntity data) {
            if (data == null) return;
            applyPadding();
            final int expectedRowCount = calculateRowCount(data);
            if (expectedRowCount != gridRowCount) {
                rebuildGrid(expectedRowCount);
                // Recorded after the rebuild so the next bind can compare against it.
                gridRowCount = expectedRowCount;
            }
            bindItems(data);
        }

    }

    /**
     * Holds the three views of one grid cell; the holder reads and sets them through the static
     * accessors.
     */
    private static class ViewData {
        private ImageView imageView;
        private View containerView;
        private TextView textView;

        static ImageView getImageView(ViewData viewData) {
            return viewData.imageView;
        }

        static View getContainerView(ViewData viewData) {
            return viewData.containerView;
        }

        static TextView getTextView(ViewData viewData) {
            return viewData.textView;
        }

        static void setImageView(ViewData viewData, ImageView imageView) {
            viewData.imageView = imageView;
        }

        static void setContainerView(ViewData viewData, View containerView) {
            viewData.containerView = containerView;
        }

        static void setTextView(ViewData viewData, TextView textView) {
            viewData.textView = textView;
        }
    }

    /**
     * The root must be a LinearLayout, since the holder casts its item view to one and adds the
     * grid to it.
     */
    @NonNull
    @Override
    public CommonViewHolder createViewHolder(@NonNull ViewGroup parent) {
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

        return new LinkGroupBrandGridViewHolder(layout);
    }
}
