/*
 * Fills each item of the circular category strip from the group's links: the name, an icon loaded
 * from the link resource's URL with a placeholder fallback, and a click handler. A click passes
 * the link and its position to a LinkNavigator resolved lazily on first use. Positions index the
 * links of the group given at construction, so they must match the list the adapter was given.
 * CircularImageCategoryView also passes the same instance to the RecyclerView as its scroll
 * listener.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.circularimage;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.commonui.widget.commonlist.handler.LinkNavigator;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

import kotlin.Lazy;

public class CircularImageCategoryItemHandler extends RecyclerView.OnScrollListener implements ViewHolderHandler {
    private LinkGroupEntity linkGroup;
    /**
     * Stays null until setNavigatorLazy is called; before that, clicks do nothing.
     */
    private Lazy<LinkNavigator> navigatorLazy = null;

    public CircularImageCategoryItemHandler(LinkGroupEntity linkGroup) {
        this.linkGroup = linkGroup;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left untouched.
        if (!(holder instanceof CircularImageCategoryItemHandler.CategoriesViewHolder)) {
            return;
        }

        final List<LinkVO> itemList = linkGroup.getLinks();
        // A position outside the link list binds nothing, so the holder keeps what it showed
        // before.
        if (!CollectionUtil.hasIndex(itemList, position)) {
            return;
        }

        final CircularImageCategoryItemHandler.CategoriesViewHolder viewHolder = (CircularImageCategoryItemHandler.CategoriesViewHolder) holder;

        final LinkVO item = itemList.get(position);
        if (item == null) {
            // A null entry also returns early and leaves the holder's previous name, icon and
            // click handler in place.
            return;
        }

        viewHolder.nameView.setText(item.getName());
        loadIcon(viewHolder, item);

        // The lambda captures the item and position at bind time; binding the holder again
        // replaces the listener.
        ClickHookDispatcher.setOnClickListener(viewHolder.rootView, view -> onCategoryClick(item, position, view));
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // Not attached to the parent here, because the RecyclerView adds the view itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_view_item_circular_image_category_item, parent, false);
        return new CircularImageCategoryItemHandler.CategoriesViewHolder(view);
    }

    public void setNavigatorLazy(Lazy<LinkNavigator> navigatorLazy) {
        this.navigatorLazy = navigatorLazy;
    }

    private static class CategoriesViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView nameView;
        View rootView;
        TextView linkText;
        TextView titleText;

        CategoriesViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.rounded_image_view);
            nameView = view.findViewById(R.id.category_name);
            rootView = view.findViewById(R.id.root);
            linkText = view.findViewById(R.id.link_text);
            titleText = view.findViewById(R.id.title_text);
        }
    }

    private void onCategoryClick(@NonNull final LinkVO item, int position, View view) {
        if (navigatorLazy != null) {
            // getValue resolves the navigator on the first click; a null result makes the click a
            // no-op.
            final LinkNavigator navigator = navigatorLazy.getValue();
            if (navigator != null) {
                navigator.clickCategoryLink(item, position);
            }
        }
    }

    /**
     * Used as the loader's failure callback: it sets the placeholder itself and returns true to
     * the loader.
     */
    private boolean onIconLoadFailed(@NonNull CategoriesViewHolder viewHolder, Exception error) {
        final Resources res = viewHolder.rootView.getResources();
        viewHolder.iconView.setImageDrawable(getPlaceholderDrawable(res));
        return true;
    }

    private Drawable getPlaceholderDrawable(Resources res) {
        return res.getDrawable(R.drawable.search_shape_circular_placeholder);
    }

    private void loadIcon(@NonNull CircularImageCategoryItemHandler.CategoriesViewHolder viewHolder, @NonNull LinkVO item) {
        // A missing resource gives an empty URL, which falls through to the placeholder branch
        // below.
        String iconUrl = item.getResource() == null ? "" : item.getResource().getIconUrl();

        // Only a non-blank URL starts a load; the placeholder shows while loading, and the failure
        // listener sets it again if loading fails.
        if (StringUtil.isNotBlank(iconUrl)) {
            ImageLoader.newRequester()
                    .load(iconUrl)
                    .placeholder(R.drawable.search_shape_circular_placeholder)
                    .failedListener(error -> this.onIconLoadFailed(viewHolder, error))
                    .into(viewHolder.iconView);
        } else {
            // Setting the placeholder directly stops a reused holder from showing the previous
            // item's icon.
            viewHolder.iconView.setImageDrawable(getPlaceholderDrawable(viewHolder.rootView.getResources()));
        }
    }
}
