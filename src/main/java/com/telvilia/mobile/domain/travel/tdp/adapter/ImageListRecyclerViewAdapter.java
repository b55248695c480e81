/*
 * Shows a list of images, each with an optional caption, in a RecyclerView and reports taps to one
 * listener. Each holder inflates the same row layout; on bind it loads the image at that index,
 * shows or hides the caption, and gets a fresh click handler. The handler reads the row's position
 * at tap time and checks it against the item list before calling the listener.
 */
package com.telvilia.mobile.domain.travel.tdp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tdp.adapter.unit.ImageWithDescriptionUnit;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class ImageListRecyclerViewAdapter extends RecyclerView.Adapter<ImageListRecyclerViewAdapter.ViewHolder> {

    /**
     * Receives the tapped row's image and caption views with its adapter position, already checked
     * to be a valid index into the item list.
     */
    public interface OnItemClickListener {
        void onItemClick(ImageView imageView, TextView descriptionText, int position);
    }

    private final List items;
    private OnItemClickListener itemClickListener;

    private ImageListRecyclerViewAdapter(List items) {
        this.items = ListUtil.copyToArrayListOrEmpty(items);
    }

    public static ImageListRecyclerViewAdapter create(List items) {
        return new ImageListRecyclerViewAdapter(items);
    }

    /**
     * Returns the adapter so calls can chain after create. The listener can be set or replaced
     * after rows are bound, because each click handler reads this field at tap time.
     */
    public ImageListRecyclerViewAdapter setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_travel_image_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
        ClickHookDispatcher.setOnClickListener(holder.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows can move after binding, so the position is read at tap time rather than
                // captured from bind; a position that is no longer valid fails the hasIndex check
                // and no callback fires.
                final int position = holder.getAdapterPosition();
                if (itemClickListener != null && CollectionUtil.hasIndex(items, position)) {
                    itemClickListener.onItemClick(holder.imageView, holder.descriptionText, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.size(items);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        RelativeLayout descriptionLayout;
        TextView descriptionText;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            descriptionLayout = itemView.findViewById(R.id.layout_description);
            descriptionText = itemView.findViewById(R.id.description_text);
        }

        void bind(int position) {
            // Every element must be an ImageWithDescriptionUnit or the cast throws; an index
            // outside the list gives null and leaves the row's views as they were.
            final ImageWithDescriptionUnit unit = (ImageWithDescriptionUnit) ListUtil.getOrDefault(items, position, null);
            if (unit != null) {
                ImageLoader.newRequester()
                        .load(unit.getUrl())
                        .dontAnimate()
                        .placeholder(R.drawable.ic_travel_default_image)
                        .fitCenter()
                        .into(imageView);
                // Both branches set the text and the visibility because holders are recycled; a
                // row with no description must not keep the caption of the item it showed before.
                if (StringUtil.isNotEmpty(unit.getDescription())) {
                    descriptionText.setText(unit.getDescription());
                    descriptionLayout.setVisibility(View.VISIBLE);
                } else {
                    descriptionText.setText("");
                    descriptionLayout.setVisibility(View.GONE);
                }
            }
        }
    }
}
