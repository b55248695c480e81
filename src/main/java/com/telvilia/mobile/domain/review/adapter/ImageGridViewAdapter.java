/*
 * Grid adapter that shows a list of image URLs as cells of fixed height, loading each through
 * ImageLoader with a gray placeholder and a listener that tracks load latency. The constructor and
 * addImages append to a copy of the URLs that the adapter owns, and getView recycles rows through
 * a view holder kept in the view's tag.
 */
package com.telvilia.mobile.domain.review.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telvilia.mobile.common.files.DeviceInfoSharedPref;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageGridViewAdapter extends BaseAdapter {

    private Context context;
    /**
     * Owned copy, so later changes to the list passed to the constructor do not appear here.
     */
    private List<String> imageUrls = new ArrayList<>();
    private RelativeLayout.LayoutParams layoutParams;

    private static class ImageViewHolder {
        public ImageView imageView;

        public ImageViewHolder(View view) {
            this.imageView = (ImageView) view.findViewById(R.id.image_item);
        }
    }

    public ImageGridViewAdapter(Context context, List<String> imageUrls, int divideCount) {
        this.context = context;
        this.imageUrls.addAll(imageUrls);

        // Cell height is the device width divided by the column count, e.g. 1080 / 3 = 360 px;
        // divideCount must not be zero or this integer division throws.
        int divideDeviceWidth = DeviceInfoSharedPref.getDeviceWidth() / divideCount;

        // One LayoutParams instance is shared by every cell's ImageView.
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, divideDeviceWidth);
    }

    public void addImages(List<String> urls) {
        imageUrls.addAll(urls);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return imageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_image_gallery, parent, false);
            holder = new ImageViewHolder(convertView);
            // Layout params are applied only when the view is first inflated; a recycled view
            // already carries them.
            holder.imageView.setLayoutParams(layoutParams);
        } else {
            holder = (ImageViewHolder) convertView.getTag();
        }

        // Every bind starts a new load for the URL at the current position, replacing what the
        // recycled view showed.
        ImageLoader.getInstance()
                .load(imageUrls.get(position))
                .placeholder(com.telvilia.mobile.commonui.R.drawable.image_loading_gray_bg)
                .into(holder.imageView, LatencyManager.getInstance().createImageLoadListener(imageUrls.get(position), holder.imageView));

        // The tag is written on every call so the next recycling of this view finds its holder.
        convertView.setTag(holder);
        return convertView;
    }
}
