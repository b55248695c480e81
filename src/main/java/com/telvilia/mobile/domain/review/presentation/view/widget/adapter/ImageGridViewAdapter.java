/*
 * Feeds an AdapterView grid of image URL strings and loads each cell's image through ImageLoader
 * with a gray placeholder. Cell height is the screen width divided by the column count. It is
 * computed once in the constructor and shared by every inflated cell. The URLs live in a private
 * list filled from the caller's list. addImages and clearImages change that list and then call
 * notifyDataSetChanged so the grid re-reads the count.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.common.util.DisplayMetricsProvider;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageGridViewAdapter extends BaseAdapter {
    private Context context;
    private List images = new ArrayList();
    private RelativeLayout.LayoutParams itemLayoutParams;


    public ImageGridViewAdapter(Context context, List imageUrls, int numColumns) {
        this.context = context;
        this.images.addAll(imageUrls);
        // Uses integer division: a 1080px screen with 3 columns gives 360px rows. A numColumns of
        // 0 throws ArithmeticException.
        int size = DisplayMetricsProvider.INSTANCE.getScreenWidth(context) / numColumns;
        // A single LayoutParams instance is shared by every cell's ImageView.
        this.itemLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, size);
    }

    public void addImages(List imageList) {
        images.addAll(imageList);
        notifyDataSetChanged();
    }

    public void clearImages() {
        images.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position returns id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder viewHolder = null;
        View itemView = convertView;
        // A recycled view already carries its holder as its tag, which is set again below on every
        // call.
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_image_gallery, parent, false);
            viewHolder = new ImageViewHolder(itemView);
            viewHolder.imageView.setLayoutParams(itemLayoutParams);
        } else {
            viewHolder = (ImageViewHolder) itemView.getTag();
        }

        // The load is issued on every getView, including for recycled cells, so a reused ImageView
        // is pointed at the current URL. The latency listener is keyed by the same URL.
        ImageLoader.newRequester().load((String) images.get(position))
                .placeholder(com.telvilia.mobile.rds.elements.R.color.rds_gray_400)
                .into(viewHolder.imageView, LatencyManager.create().wrapListenerWithoutPage((String) images.get(position), viewHolder.imageView));
        itemView.setTag(viewHolder);

        return itemView;
    }

    private static class ImageViewHolder {
        public ImageView imageView;

        public ImageViewHolder(View itemView) {
            imageView = (ImageView) itemView.findViewById(R.id.image_item);
        }
    }
}
