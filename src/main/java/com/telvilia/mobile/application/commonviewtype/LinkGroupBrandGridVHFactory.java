/*
 * Lays out a brand grid: a header with a title, an all button and a brand count, followed by rows
 * of three brand cells, each with an icon and a name. The holder caches the row count it last
 * built and tears down and rebuilds its views only when a new item needs a different count;
 * otherwise it rebinds the existing cells. Cells are recorded in itemViews in row-major order as
 * they are created, and bindLinks pairs link i with cell i. A click on a filter link sends a
 * FETCHING view event; any other link opens a brand category page.
 */
package com.telvilia.mobile.application.commonviewtype;

import android.annotation.SuppressLint;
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

import com.telvilia.mobile.application.R;
import com.telvilia.mobile.application.landing.DealListIntentHandler;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.commonui.widget.PlpType;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.commonui.widget.icon.BrandIconManager;
import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.version.VersionUtils;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.rds.units.HeaderUnit;

import java.util.ArrayList;
import java.util.List;

public class LinkGroupBrandGridVHFactory implements CommonViewHolderFactory<LinkGroupEntity> {

    @NonNull
    @Override
    public CommonViewHolder<LinkGroupEntity> createViewHolder(@NonNull ViewGroup parent) {
        // This outer container stays for the holder's whole life; rebuildRows replaces only its
        // children.
        final LinearLayout container = new LinearLayout(parent.getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(layoutParams);

        return new LinkGroupBrandGridViewHolder(container);
    }

    private static final class LinkGroupBrandGridViewHolder extends CommonViewHolder<LinkGroupEntity> {

        /**
         * Holds one brand cell's root, icon and label, so binding needs no view lookups.
         */
        private static class ViewData {
            private View rootView;
            private ImageView imageView;
            private TextView textView;
        }

        @NonNull
        private final LinearLayout container;
        /**
         * -1 never matches a computed row count, so the first bind always builds the rows.
         */
        private int rowCount = -1;
        @Nullable
        private HeaderUnit headerUnit = null;
        /**
         * The three header views are set by addTitleView on each rebuild and stay null until the
         * first one. The bind methods check them for null because findViewById returns null when
         * the inflated layout lacks an id.
         */
        @Nullable
        private TextView titleView = null;
        @Nullable
        private TextView allTextView = null;
        @Nullable
        private TextView brandsCountView = null;
        /**
         * After each rebuild this holds one entry per cell in creation order, so its size is three
         * times the row count.
         */
        private List<ViewData> itemViews = new ArrayList<>();

        private LinkGroupBrandGridViewHolder(@NonNull View itemView) {
            super(itemView);
            container = (LinearLayout) itemView;
        }

        @Override
        protected void onBind(@Nullable LinkGroupEntity item) {
            if (item == null) {
                return;
            }
            // Padding is reapplied on every bind because it depends on the adapter position, which
            // changes when a holder is reused.
            applyPadding();

            int rows = countRows(item);
            // When the count is unchanged every cell is reused, and bindLinks overwrites the
            // content and click listeners of the cells it has links for.
            if (rows != rowCount) {
                rebuildRows(rows);
                rowCount = rows;
            }
            bindLinks(item);
        }

        // Three brands per row; a partial last row is only kept when the header has a filter group.
        private int countRows(LinkGroupEntity item) {
            // For 7 links with a filter group or new filter group, ceil(7/3f) gives 3 rows and 9
            // cells. Without either group, integer division gives 2 rows, so the 7th link has no
            // cell.
            return (item.getHeaderNoMore() != null &&
                    (item.getHeaderNoMore().getFilterGroup() != null || item.getHeaderNoMore().getNewFilterGroup() != null))
                    ? (int) Math.ceil(item.getLinks().size() / 3f)
                    : item.getLinks().size() / 3;
        }

        private void rebuildRows(int rows) {
            // Clearing itemViews here keeps it aligned with the fresh cells that createBrandItem
            // appends below.
            container.removeAllViews();
            itemViews.clear();
            Context ctx = container.getContext();

            // This local shadows the container field. The title and rows go into this new inner
            // layout, while this.container is the holder's outer layout, which receives the inner
            // one at the end.
            LinearLayout container = new LinearLayout(ctx);
            AbsListView.LayoutParams containerParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            container.setOrientation(LinearLayout.VERTICAL);
            container.setLayoutParams(containerParams);

            // Add Title
            addTitleView(container);
            // Add Item Rows
            for (int row = 0; row < rows; row++) {
                LinearLayout rowLayout = createRow(ctx);
                rowLayout.setBackgroundResource(R.color.primary_white_01);

                for (int col = 0; col < 3; col++) {
                    rowLayout.addView(createBrandItem(ctx));
                }

                // Only the first row gets 12dp top padding and only the last gets 12dp bottom
                // padding, so a single-row grid gets both; every row gets 9dp on each side.
                int paddingTop = (row == 0) ? Dp.toPxForView(this.container, 12) : 0;
                int paddingBottom = (row == rows - 1) ? Dp.toPxForView(this.container, 12) : 0;
                rowLayout.setPadding(Dp.toPxForView(this.container, 9), paddingTop, Dp.toPxForView(this.container, 9), paddingBottom);
                container.addView(rowLayout);
            }

            this.container.addView(container);
        }

        private void addTitleView(LinearLayout container) {
            // Inflated with no parent, so the XML root's layout params are dropped and the header
            // is added to the inner layout with default params.
            View headerView = LayoutInflater.from(this.container.getContext()).inflate(R.layout.layout_brand_grid_title, null, false);
            container.addView(headerView);
            titleView = headerView.findViewById(R.id.brand_grid_title);
            allTextView = headerView.findViewById(R.id.all_text);
            brandsCountView = headerView.findViewById(R.id.brands_count);
        }

        private LinearLayout createRow(Context ctx) {
            LinearLayout rowLayout = new LinearLayout(ctx);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowLayout.setGravity(Gravity.CENTER);
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            rowLayout.setLayoutParams(params);
            return rowLayout;
        }

        /**
         * Zero width with weight 1 splits each row into three equal cells. As a side effect this
         * appends the cell's views to itemViews, which is how bindLinks later finds them by index.
         */
        private View createBrandItem(Context context) {
            final LinearLayout bigContainer = new LinearLayout(context);
            final int padding = Dp.toPx(context, 7);
            final int height = Dp.toPx(context, 4);
            bigContainer.setPadding(padding, height, padding, height);
            final LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            containerParams.weight = 1;
            bigContainer.setLayoutParams(containerParams);
            bigContainer.setGravity(Gravity.CENTER);
            bigContainer.setOrientation(LinearLayout.VERTICAL);
            applyRipple(context, bigContainer);

            final int imageHeight = (int) context.getResources().getDimension(R.dimen.brand_quick_image_size);
            final ImageView brandImage = new ImageView(context);
            final ViewGroup.LayoutParams imageParams = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, imageHeight);
            brandImage.setLayoutParams(imageParams);
            brandImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            bigContainer.addView(brandImage);

            final int textHeight = (int) context.getResources().getDimension(R.dimen.brand_quick_text_size);
            final CoupangTextView brandText = new CoupangTextView(context);
            final LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, textHeight);
            brandText.setLayoutParams(textParams);
            brandText.setTextColor(ContextCompat.getColor(context, R.color.primary_black_text_01));
            brandText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            brandText.setTypeface(null, Typeface.NORMAL);
            brandText.setSingleLine(true);
            brandText.setEllipsize(TextUtils.TruncateAt.END);
            brandText.setGravity(Gravity.CENTER_VERTICAL);
            brandText.setIncludeFontPadding(false);
            bigContainer.addView(brandText);

            ViewData viewData = new ViewData();
            viewData.imageView = brandImage;
            viewData.textView = brandText;
            viewData.rootView = bigContainer;
            itemViews.add(viewData);
            return bigContainer;
        }

        @SuppressLint("NewApi")
        private void applyRipple(Context ctx, LinearLayout bigContainer) {
            // setForeground on a LinearLayout needs API 23, hence the version check and the lint
            // suppression; older devices get no ripple.
            if (VersionUtils.isAtLeastMarshmallow()) {
                bigContainer.setForeground(ContextCompat.getDrawable(ctx, R.drawable.ripple_list_item_bg));
            }
        }

        private void applyPadding() {
            // Only the item at position 0 gets 8dp top padding; the dimen-based bottom padding
            // applies at every position.
            int homeBottomPadding = (int) container.getResources().getDimension(R.dimen.category_home_height_padding);
            int paddingTop = (getItemPosition() == 0) ? Dp.toPxForView(container, 8) : 0;
            container.setPadding(0, paddingTop, 0, homeBottomPadding);
        }

        private void bindLinks(LinkGroupEntity item) {
            final Context context = container.getContext();
            LinkVO headerVO = item.getHeaderNoMore();
            // Without a header link, the title, all button and count views keep their previous
            // content.
            if (headerVO != null) {
                bindHeader(headerVO, context);
            }

            List<LinkVO> links = item.getLinks();
            // A new icon manager is created per bind. Its default icon is shown when a URL is
            // empty and is also passed to loadIcon along with the URL.
            BrandIconManager brandIconManager = new BrandIconManager();
            if (links == null || itemViews == null) {
                return;
            }
            // Binding stops at the shorter of the two lists. Extra links are dropped, and extra
            // cells, such as the empty slots of a partial last row, keep whatever they showed
            // before.
            for (int i = 0; i < links.size() && i < itemViews.size(); i++) {
                LinkVO linkVO = links.get(i);
                ViewData viewData = itemViews.get(i);

                int icon = brandIconManager.getDefaultIconResId();
                // A link with no image hides the icon; one with an image but an empty URL shows
                // the default icon.
                if (linkVO.getImage() != null) {
                    viewData.imageView.setVisibility(View.VISIBLE);
                    if (StringUtil.isNotEmpty(linkVO.getImage().getUrl())) {
                        brandIconManager.loadIcon(linkVO.getImage().getUrl(), viewData.imageView, icon);
                    } else {
                        viewData.imageView.setImageResource(icon);
                    }
                } else {
                    viewData.imageView.setVisibility(View.GONE);
                }

                viewData.textView.setText(linkVO.getSection().getTitle());
                // The tag records the cell's index in the link list.
                viewData.rootView.setTag(i);
                viewData.rootView.setOnClickListener(v -> handleLinkClick(linkVO, context, v));
            }
        }

        private void bindHeader(@NonNull LinkVO headerInfo, @NonNull Context ctx) {
            bindTitle(headerInfo);
            bindAllButton(headerInfo);
            bindBrandCount(ctx, headerInfo);

        }

        private void bindTitle(LinkVO headerInfo) {
            if (titleView != null) {
                titleView.setText(headerInfo.getName());
            }
        }

        private void bindAllButton(LinkVO headerInfo) {
            if (allTextView == null) {
                return;
            }

            // The all button shows whenever the header has a request URI, but a tap sends an event
            // only when the header also carries a filter group or new filter group.
            if (headerInfo.getRequestUri() != null) {
                allTextView.setVisibility(View.VISIBLE);
                allTextView.setOnClickListener(v -> handleFilterClick(headerInfo, v));
            } else {
                allTextView.setVisibility(View.GONE);
            }
        }

        private void bindBrandCount(@NonNull Context ctx, LinkVO headerInfo) {
            if (brandsCountView == null) {
                return;
            }

            // The sub name is run through NumberUtil.formatNumber and placed into the brand count
            // format string; an empty sub name hides the count.
            if (StringUtil.isNotEmpty(headerInfo.getSubName())) {
                brandsCountView.setText(String.format(ctx.getResources().getString(R.string.brand_count_format), NumberUtil.formatNumber(headerInfo.getSubName())));
                brandsCountView.setVisibility(View.VISIBLE);
            } else {
                brandsCountView.setVisibility(View.GONE);
            }
        }

        private void handleLinkClick(LinkVO linkVO, Context ctx, View view) {
            // A link with a filter or new filter is wrapped in a LinkEntity and sent, with the
            // clicked view, as a FETCHING view event; any other link opens the brand category page
            // directly.
            if (linkVO.getFilter() != null || linkVO.getNewFilter() != null) {
                LinkEntity entity = new LinkEntity();
                entity.setLink(linkVO);
                sendViewEvent(ViewEvent.Action.FETCHING, view, entity);
            } else {
                openBrandSection(ctx, linkVO);
            }
        }

        private void handleFilterClick(LinkVO linkVO, View view) {
            if (linkVO.getFilterGroup() != null || linkVO.getNewFilterGroup() != null) {
                LinkEntity entity = new LinkEntity();
                entity.setLink(linkVO);
                sendViewEvent(ViewEvent.Action.FETCHING, view, entity);
            }
        }

        private void openBrandSection(Context ctx, LinkVO linkVO) {
            @Nullable SectionVO sectionVO = linkVO.getSection();
            // Nothing happens when the link has no section or its section id is empty.
            if (sectionVO != null && StringUtil.isNotEmpty(sectionVO.getId())) {
                DealListIntentHandler.openCategoryByName(ctx, PlpType.CATEGORY_HOME_BRAND, sectionVO.getId(), false);
            }
        }
    }
}
