/*
 * Creates and binds the item views for the circular category row. createViewHolder inflates one
 * item layout, and bindViewHolder looks up the LinkVO at the adapter position in the group's own
 * link list, then sets its name and circular image and attaches a click. A click wraps the link in
 * a LinkEntity and sends a LANDING ViewEvent through the optional event sender. Images fall back
 * to a placeholder drawable when the link has no icon URL or when loading fails. The same object
 * is handed to the container as its scroll listener.
 */
package com.telvilia.mobile.domain.search.widget;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class CircularImageCategoryItemHandler extends RecyclerView.OnScrollListener implements ViewHolderHandler {

    private ViewEventSender eventSender;
    private LinkGroupEntity linkGroup;

    public CircularImageCategoryItemHandler(LinkGroupEntity linkGroup, @Nullable ViewEventSender eventSender) {
        this.eventSender = eventSender;
        this.linkGroup = linkGroup;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left untouched.
        if (!(holder instanceof CategoriesViewHolder)) {
            return;
        }

        // Positions index into linkGroup.getLinks(), the same list the container gave the adapter,
        // so the two must stay in step; an out-of-range index or a null entry leaves the holder as
        // it was.
        final List<LinkVO> linkVOS = linkGroup.getLinks();

        if (!CollectionUtil.isValidIndex(linkVOS, position)) {
            return;
        }

        CategoriesViewHolder categoriesViewHolder = (CategoriesViewHolder) holder;
        LinkVO linkVO = linkVOS.get(position);

        if (linkVO == null) {
            return;
        }

        categoriesViewHolder.nameText.setText(linkVO.getName());
        bindImage(categoriesViewHolder, linkVO);

        // The position is captured at bind time, and the click reports that value.
        categoriesViewHolder.root.setOnClickListener(__ -> dispatchLanding(linkVO, position, __));
    }

    private void dispatchLanding(LinkVO vo, int position, View view) {

        // Without an event sender, a click does nothing.
        if (eventSender != null) {
            LinkEntity entity = new LinkEntity();
            entity.setLink(vo);
            eventSender.send(new ViewEvent(ViewEvent.Action.LANDING, view, entity, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_view_item_circular_image_category_item, parent, false);
        return new CategoriesViewHolder(inflate);
    }

    private void bindImage(CategoriesViewHolder viewHolder, final LinkVO linkVO) {
        // A link without a resource is treated like an empty URL and gets the placeholder straight
        // away.
        String imageUrl = linkVO.getResource() == null ? "" : linkVO.getResource().getIconUrl();
        if (StringUtil.isNotEmpty(imageUrl)) {
            ImageLoader.getInstance().load(imageUrl)
                  .placeholder(R.drawable.search_shape_circular_placeholder)
                  .listener(e -> onImageLoadFailed(viewHolder, e)).into(viewHolder.imageView);
        } else {
            viewHolder.imageView.setImageDrawable(placeholderDrawable(viewHolder.root.getResources()));
        }
    }

    /**
     * Replaces the failed image with the placeholder drawable and returns true to the loader's
     * listener.
     */
    private boolean onImageLoadFailed(CategoriesViewHolder viewHolder, Exception e) {
        viewHolder.imageView.setImageDrawable(placeholderDrawable(viewHolder.root.getResources()));
        return true;
    }

    /**
     * Loaded through Resources.getDrawable(int), without a theme.
     */
    private Drawable placeholderDrawable(Resources resources) {
        return resources.getDrawable(R.drawable.search_shape_circular_placeholder);
    }

    /**
     * Caches the image, name and root views of one item so that binding does not repeat the
     * lookups.
     */
    private static class CategoriesViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView nameText;
        View root;

        CategoriesViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.rounded_image_view);
            nameText = itemView.findViewById(R.id.category_name);
            root = itemView.findViewById(R.id.root);
        }
    }
}
