/*
 * Shows a list of CategoryVO entries as grid cards, each with an optional rounded background
 * image, an icon, a title, a badge image and a click target. Nothing is shown until setItems runs;
 * it stores a copy without hidden categories and refreshes the whole list. onBindViewHolder passes
 * each entry to GridViewHolder.bind. That method loads the images through ImageLoader, toggles
 * view visibility, and sends clicks on the content layout to the shared
 * OnCategoryGridItemClickListener along with the bound category.
 */
package com.telvilia.mobile.domain.category.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.category.CategoryHelper;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.widget.LinkResource;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.widget.layout.RoundCornerLayout;
import com.telvilia.mobile.domain.category.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.foundation.util.view.WidgetUtilKt;
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ThemeCategoryGridItemAdapter extends RecyclerView.Adapter<ThemeCategoryGridItemAdapter.GridViewHolder> {

    /**
     * Null until setItems runs; once filtering succeeds, this is the adapter's own list rather
     * than the caller's.
     */
    private List<CategoryVO> items;
    private Context context;
    private OnCategoryGridItemClickListener clickListener;

    public ThemeCategoryGridItemAdapter(Context context, OnCategoryGridItemClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = inflateItemView(parent, R.layout.item_category_bg_icon_title);
        return new GridViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        final CategoryVO item = items.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero items, so the RecyclerView can ask for the count
        // before setItems.
        return CollectionUtil.isEmpty(items) ? 0 : items.size();
    }

    private View inflateItemView(ViewGroup parent, int itemLayoutId) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the view itself; the parent is still
        // passed so the layout's own params are resolved.
        return inflater.inflate(itemLayoutId, parent, false);
    }

    /**
     * Replaces the data, drops hidden entries, then redraws every row, so there are no per-item
     * change animations.
     */
    public void setItems(List<CategoryVO> items) {
        this.items = items;
        filterHiddenItems();
        notifyDataSetChanged();
    }

    /**
     * items에서 화면에 표시 할 수 없는 아이템을 제거함
     * @see CategoryHelper#isHidden
     */
    private void filterHiddenItems() {
        try {
            // Removal works on a copy so the caller's list is never changed, and goes through the
            // iterator so the loop can delete safely. For example, [A hidden, B, C] becomes [B,
            // C].
            List<CategoryVO> visibleItems = new ArrayList<>(items);
            Iterator<CategoryVO> iter = visibleItems.iterator();
            while (iter.hasNext()) {
                if (CategoryHelper.isHidden(iter.next())) {
                    iter.remove();
                }
            }
            items = visibleItems;
        } catch (Exception e) {
            // Any failure, including a null list or an exception from isHidden, is only logged.
            // items then keeps the list exactly as passed in, because the reassignment above never
            // ran; a null list still yields a count of zero.
            L.d(getClass().getSimpleName(), e);
        }
    }

    /**
     * A non-static inner class so that binding can use the adapter's context and click listener.
     */
    public class GridViewHolder extends RecyclerView.ViewHolder {
        private ImageView backgroundImage;
        private ImageView categoryIcon;
        private TextView categoryName;
        private ImageView newIcon;
        private RoundCornerLayout contentLayout;

        public GridViewHolder(View itemView) {
            super(itemView);
            backgroundImage = itemView.findViewById(R.id.layout_bg_image);
            contentLayout = itemView.findViewById(R.id.layout_content);
            categoryIcon = itemView.findViewById(R.id.cate_icon);
            categoryName = itemView.findViewById(R.id.category_name);
            newIcon = itemView.findViewById(R.id.new_icon);

            if (contentLayout != null) {
                // Rounds the content layout's corners by 4 dp, the same radius bind uses for the
                // background image.
                contentLayout.setRoundLayoutRadius(Dp.toPx(itemView,4));
            }
            }

        public void bind(final CategoryVO category) {
            // The background URL comes from the category's themeCategoryBGImage asset; when it is
            // empty, no load is started.
            String themeBgImage = category.extractAssetVal("themeCategoryBGImage");
            if (StringUtil.isNotEmpty(themeBgImage)) {
                // The radius is in dp and is converted to pixels once the bitmap arrives.
                loadBackgroundImage(themeBgImage, backgroundImage, 4);
            }

            // Both the icon URL and the title need a resource, and a missing one is treated as an
            // empty value.
            String iconUrl = category.getResource() != null ? category.getResource().getIconUrl() : null;
            if (StringUtil.isNotEmpty(iconUrl)) {
                ImageLoader.with(context)
                        .load(iconUrl)
                        .dontTransform()
                        .into(categoryIcon);
            }

            String categoryNameText = category.getResource() != null ? category.getResource().getGroupTitle() : null;
            if (StringUtil.isNotEmpty(categoryNameText)) {
                categoryName.setText(categoryNameText);
                categoryName.setVisibility(View.VISIBLE);
            } else {
                // An empty title removes the text view from the layout instead of leaving a blank
                // line.
                categoryName.setVisibility(View.GONE);
            }

            // Hidden first so that a recycled holder does not keep an earlier row's badge; it is
            // shown again only when a badge URL is present.
            newIcon.setVisibility(View.GONE);
            if (StringUtil.isNotEmpty(category.getCategoryBadge())) {
                ImageLoader.get()
                        .load(category.getCategoryBadge())
                        .dontTransform()
                        .into(newIcon);
                newIcon.setVisibility(View.VISIBLE);
            }

            // The listener is replaced on every bind, so a click always reports the category bound
            // most recently.
            ClickHookDispatcher.setOnClickListener(contentLayout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.setOnCategoryItemClick(category);
                    }
                }
            });

            // Under the PLP font scale setting, the icon stops being centered in its parent and
            // the title is centered only horizontally.
            if (FontScaleInfoProvider.applyFontScaleForPlp(contentLayout.getContext())) {
                WidgetUtilKt.applyLayoutParams(categoryIcon, RelativeLayout.LayoutParams.class, GridViewHolder::clearCenterInParent);
                WidgetUtilKt.applyLayoutParams(categoryName, RelativeLayout.LayoutParams.class, GridViewHolder::alignCenterHorizontal);
            }
        }

        /**
         * Loads the URL as a center-cropped bitmap sized to the view. The result is wrapped in an
         * anti-aliased RoundedBitmapDrawable whose corner radius is radius dp converted to pixels,
         * so 4 gives Dp.toPx(imageView, 4).
         */
        private void loadBackgroundImage(String url, ImageView imageView, int radius) {
            ImageLoader.with(context).load(url).asBitmap()
                    .centerCrop()
                    .size(imageView)
                    .into(new ImageDownLoadBitmapListener() {
                        @Override
                        public void onDownloadCompleted(Bitmap resource) {
                            RoundedBitmapDrawable roundedBitmapDrawable;
                            roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            roundedBitmapDrawable.setAntiAlias(true);
                            int cornerRadius = Dp.toPx(imageView, radius);
                            roundedBitmapDrawable.setCornerRadius(cornerRadius);
                            imageView.setImageDrawable(roundedBitmapDrawable);
                            }
                        });
        }

        private static void clearCenterInParent(RelativeLayout.LayoutParams layoutParams) {
            layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
        }

        /**
         * Removing CENTER_IN_PARENT before adding CENTER_HORIZONTAL leaves the vertical position
         * to the view's other rules.
         */
        private static void alignCenterHorizontal(RelativeLayout.LayoutParams layoutParams) {
            layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
    }
}
