/*
 * Binds a banner row: attribute texts, an optional background color, an optional background image,
 * and margins and padding from the wrapper. The latency logger given through setLatencyLogger
 * feeds the image load, so it must be set before any row with an image path is bound. Each bind
 * sets color, image or fallback, margin and padding again, so a recycled holder shows only the new
 * wrapper's values.
 */
package com.telvilia.mobile.domain.travel.widget.listitem;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.data.listitem.TravelBannerListItem;
import com.telvilia.mobile.domain.travel.tlp.adapter.TravelListItemType;
import com.telvilia.mobile.domain.travel.widget.TravelMultiTextAttributeListView;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

public class TravelListItemBannerView implements TravelListItemView<TravelBannerListItem, TravelListItemBannerView.ViewHolder> {
    /**
     * Set only by setLatencyLogger and read when a background image path is present; a null value
     * there makes the bind fail.
     */
    private SimpleLatencyLogger latencyLogger;

    @Override
    public void bindViewHolder(final ViewHolder viewHolder, final TravelBannerListItem wrapper, final int position, final OnTravelAdapterEventListener adapterEventListener) {
        viewHolder.texts.setAttributeLists(wrapper.getTexts());

        // Starts from transparent, so an empty or null color string leaves the row transparent.
        int backgroundColor = Color.TRANSPARENT;
        if (StringUtil.isNotEmpty(wrapper.getBackgroundColor())) {
            // Transparent is also passed as the fallback to the parse helper, together with a
            // label for its error report.
            backgroundColor = WidgetUtil.parseColorSafely(wrapper.getBackgroundColor(), Color.TRANSPARENT, "TravelListItemBannerView color error");
        }
        // Set on every bind so a recycled row does not keep the previous banner's color.
        viewHolder.itemView.setBackgroundColor(backgroundColor);

        if (StringUtil.isNotEmpty(wrapper.getBackgroundImagePath())) {
            // Loads the image without transformation, shows the blank travel placeholder
            // meanwhile, and reports timing through the listener for this position.
            ImageLoader.newRequester()
                    .load(wrapper.getBackgroundImagePath())
                    .placeholder(R.drawable.travel_blank_img_hc)
                    .dontTransform()
                    .into(viewHolder.bannerImage, latencyLogger.getImageDownLoadListener(position));
        } else {
            // Without a path, the image view's background is set to the transparent common shape.
            viewHolder.bannerImage.setBackgroundResource(com.telvilia.mobile.commonui.R.drawable.common_shape_transparent);
        }
        // Margins apply to the whole row, while padding applies only to the text list.
        WidgetUtil.setMarginsFromVo(viewHolder.itemView, wrapper.getMargin());
        WidgetUtil.setPaddingFromVo(viewHolder.texts, wrapper.getPadding());
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent, TravelListItemType type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_list_item_type_banner_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void setLatencyLogger(SimpleLatencyLogger latencyLogger) {
        this.latencyLogger = latencyLogger;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView bannerImage;
        TravelMultiTextAttributeListView texts;

        public ViewHolder(View itemView) {
            super(itemView);
            bannerImage = (ImageView) itemView.findViewById(R.id.banner_image);
            texts = (TravelMultiTextAttributeListView) itemView.findViewById(R.id.texts);
        }
    }
}
