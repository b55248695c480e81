/*
 * Binds one group of category links into cells with a name and a circular image, and also extends
 * RecyclerView.OnScrollListener. bindViewHolder reads the link at the position from the shared
 * LinkGroupEntity. A tap reports the link first to the inner-item click listener, then to the
 * lazily resolved LinkNavigator. onScrollStateChanged writes back into the same LinkGroupEntity
 * how many items the user has scrolled to, keeping the highest count reached.
 */
package com.telvilia.mobile.commonui.widget.list.item;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.commonlist.handler.LinkNavigator;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

import kotlin.Lazy;

public class SrpCategoriesItemHandler extends RecyclerView.OnScrollListener implements ViewHolderHandler {

    private ViewInnerItemListener.ClickListener itemClickListener;
    private LinkGroupEntity linkGroup;
    private Lazy navigatorLazy;

    public SrpCategoriesItemHandler(LinkGroupEntity linkGroupEntity, ViewInnerItemListener.ClickListener itemClickListener, Lazy navigatorLazy) {
        this.linkGroup = linkGroupEntity;
        this.itemClickListener = itemClickListener;
        this.navigatorLazy = navigatorLazy;
    }

    private Drawable loadPlaceholder(Resources resources) {
        return resources.getDrawable(R.drawable.shape_circular_placeholder_image);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A foreign holder, a position beyond the link list or a null link leaves the holder
        // unchanged.
        if (!(holder instanceof CategoriesViewHolder)) {
            return;
        }

        List<LinkVO> linkList = linkGroup.getLinks();
        if (!CollectionUtil.hasIndex(linkList, position)) {
            return;
        }

        CategoriesViewHolder vh = (CategoriesViewHolder) holder;
        final LinkVO data = linkList.get(position);
        if (data == null) {
            return;
        }

        vh.categoryName.setText(data.getName());
        bindImage(vh, data);

        // The listener and the navigator both receive the click when present. The listener is
        // called first, with the view tagged by its position.
        ClickHookDispatcher.setOnClickListener(vh.rootView, view -> {
            if (itemClickListener != null) {
                view.setTag(position);
                itemClickListener.onInnerItemClick(data, view);
            }
            if (navigatorLazy != null) {
                LinkNavigator linkNavigator = (LinkNavigator)navigatorLazy.getValue();
                if (linkNavigator != null) {
                    linkNavigator.clickCategoryLink(data, position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_srp_category, parent, false);
        return new CategoriesViewHolder(view);
    }

    /**
     * Puts the circular placeholder back into the image view and returns true to the loader.
     */
    private boolean onImageLoadFailed(CategoriesViewHolder vh, Exception e) {
        vh.categoryImage.setImageDrawable(loadPlaceholder(vh.rootView.getResources()));
        return true;
    }

    private void bindImage(CategoriesViewHolder vh, LinkVO data) {
        // A link without a resource gives an empty URL, which goes straight to the placeholder
        // without a load.
        String imgUrl = data.getResource() == null ? "" : data.getResource().getIconUrl();
        if (StringUtil.isNotEmpty(imgUrl)) {
            // On a failed load the placeholder is also set by hand.
            ImageLoader.newRequester()
                    .load(imgUrl)
                    .placeholder(R.drawable.shape_circular_placeholder_image)
                    .failedListener(e -> onImageLoadFailed(vh, e))
                    .into(vh.categoryImage);
        } else {
            vh.categoryImage.setImageDrawable(loadPlaceholder(vh.rootView.getResources()));
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Counts only once scrolling has stopped; other layout managers are ignored.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                // Converts the last visible index to a count: index 4 gives 5. A negative index,
                // as when nothing is visible, is clamped to 0 and gives 1.
                final int numItemsScrolledTo = Math.max(0, ((LinearLayoutManager)layoutManager).findLastVisibleItemPosition()) + 1;
                // The stored count only grows, so scrolling back doesn't lower it.
                if (linkGroup.getNumScrolledToItems() < numItemsScrolledTo) {
                    linkGroup.setNumScrolledToItems(numItemsScrolledTo);
                }
            }
        }
    }

    private static class CategoriesViewHolder extends RecyclerView.ViewHolder {
        ImageView categoryImage;
        TextView categoryName;
        View rootView;

        CategoriesViewHolder(View itemView) {
            super(itemView);
            categoryImage = itemView.findViewById(R.id.rounded_image_view);
            categoryName = itemView.findViewById(R.id.category_name);
            rootView = itemView.findViewById(R.id.root);
        }
    }
}
