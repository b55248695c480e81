/*
 * Creates and binds image-and-name link cells for a horizontal list and tracks how far the user
 * has scrolled through it. bindViewHolder reads the LinkVO at the adapter position from the
 * group's link list and sets its name and image, with a placeholder as fallback. It also attaches
 * a click that sends a LANDING ViewEvent when an event sender is present. As a scroll listener,
 * each time scrolling stops it raises the group's scrolled-to count to the number of items up to
 * the last visible one, so that count only grows.
 */
package com.telvilia.mobile.domain.search.widget;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class ImageLinkHorizontalItemHandler extends RecyclerView.OnScrollListener
        implements com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler {

    @Nullable private LinkGroupEntity linkGroup;
    @Nullable private ViewEventSender eventSender;

    public ImageLinkHorizontalItemHandler(@Nullable LinkGroupEntity linkGroup, @Nullable ViewEventSender eventSender) {
        this.linkGroup = linkGroup;
        this.eventSender = eventSender;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ImageLinkViewHolder)) {
            return;
        }

        // Without a group there is nothing to bind, and the holder keeps its previous contents.
        if (linkGroup == null) {
            return;
        }

        List<LinkVO> linkList = linkGroup.getLinks();
        // An out-of-range position or a null entry leaves the holder as it was.
        if (!CollectionUtil.isValidIndex(linkList, position)) {
            return;
        }

        ImageLinkViewHolder targetHolder = (ImageLinkViewHolder) holder;
        LinkVO linkVo = linkList.get(position);
        if (linkVo == null) {
            return;
        }

        targetHolder.nameText.setText(linkVo.getName());
        bindImage(targetHolder, linkVo);
        // The captured position and the clicked view go into the LANDING event.
        targetHolder.root.setOnClickListener(__ -> dispatchLanding(linkVo, position, __));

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
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(com.telvilia.mobile.domain.search.R.layout.search_view_item_image_link_horizontal, parent, false);
        return new ImageLinkViewHolder(inflate);
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Only the idle state is counted, so intermediate positions during a fling are not
        // recorded.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

            if (layoutManager instanceof LinearLayoutManager) {
                // findLastVisibleItemPosition gives -1 when no item is shown; clamping to 0 then
                // yields a count of 1. For example, last visible 6 gives 7: a stored 5 becomes 7,
                // while a stored 9 stays 9.
                int lastItemPosition = Math.max(0, ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition());
                int numOfScrolledItems = lastItemPosition + 1;
                if (linkGroup.getNumScrolledToItems() < numOfScrolledItems) {
                    linkGroup.setNumScrolledToItems(numOfScrolledItems);
                }
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void bindImage(@NonNull ImageLinkViewHolder viewHolder, final LinkVO linkVO) {
        // A link without a resource is treated like an empty URL and gets the placeholder straight
        // away.
        String imageUrl = linkVO.getResource() == null ? "" : linkVO.getResource().getIconUrl();
        if (StringUtil.isNotEmpty(imageUrl)) {
            ImageLoader.getInstance().load(imageUrl)
                  .placeholder(R.drawable.shape_circular_placeholder_image)
                  .listener(e -> onImageLoadFailed(viewHolder, e))
                  .into(viewHolder.imageView);
        } else {
            viewHolder.imageView.setImageDrawable(placeholderDrawable(viewHolder.root.getResources()));
        }
    }

    /**
     * Replaces the failed image with the placeholder drawable and returns true to the loader's
     * listener.
     */
    private boolean onImageLoadFailed(@NonNull ImageLinkViewHolder viewHolder, @NonNull Exception e) {
        viewHolder.imageView.setImageDrawable(placeholderDrawable(viewHolder.root.getResources()));
        return true;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private Drawable placeholderDrawable(@NonNull Resources resources) {
        return resources.getDrawable(R.drawable.shape_circular_placeholder_image);
    }

    private static class ImageLinkViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView nameText;
        View root;

        ImageLinkViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(com.telvilia.mobile.domain.search.R.id.roundedImageView);
            nameText = itemView.findViewById(com.telvilia.mobile.domain.search.R.id.categoryName);
            root = itemView.findViewById(com.telvilia.mobile.domain.search.R.id.root);
        }
    }
}
