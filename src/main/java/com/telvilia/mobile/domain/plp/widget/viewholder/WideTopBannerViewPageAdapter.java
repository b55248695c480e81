/*
 * Feeds a looping pager of wide banners from a list of links. Pager positions are folded back onto
 * the link list with a modulo over getRealItemCount. Each page loads its link image with a bitmap
 * format chosen by device memory and fills the overlay titles from the link's manual text. Taps on
 * the image send a landing event through the sender from setViewEventSender and log the click.
 */
package com.telvilia.mobile.domain.plp.widget.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.files.DeviceInfoSharedPref;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.viewpager.InfiniteRecyclerViewPagerAdapter;
import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class WideTopBannerViewPageAdapter extends InfiniteRecyclerViewPagerAdapter<WideTopBannerViewPageAdapter.ViewHolder> {
    private List<LinkVO> links;
    private Context context;
    /**
     * Null until setViewEventSender is called; while null, image taps send no view event.
     */
    private ViewEventSender eventSender;

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView mainTitle;
        private TextView subTitle;
        private TextView descTitle;

        public ViewHolder(@NonNull View view) {
            super(view);

            imageView = view.findViewById(R.id.item_image);
            mainTitle = view.findViewById(R.id.main_title);
            subTitle = view.findViewById(R.id.sub_title);
            descTitle = view.findViewById(R.id.desc_title);
        }
    }

    public WideTopBannerViewPageAdapter(Context context, List<LinkVO> links) {
        this.context = context;
        this.links = links;
    }

    private int getLayoutResId() {
        return R.layout.item_wide_banner_pager_item;
    }

    private void bindImage(ImageView image, final LinkVO link, final int position) {
        final ImageVO imageVO = link.getImage();
        if(imageVO != null && StringUtil.isNotEmpty(imageVO.getUrl())) {
            // Low-memory devices get RGB_565, which uses 2 bytes per pixel instead of 4 and has no
            // alpha channel.
            Bitmap.Config config = DeviceInfoSharedPref.isLowMemoryDevice() ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
            // Placeholder and fade are both disabled, and the config is passed by its enum
            // ordinal.
            ImageLoader.getInstance().load(imageVO.getUrl()).withoutPlaceholder().withoutFade().bitmapConfig(config.ordinal()).into(image, LatencyManager.getInstance().createImageLoadListener(imageVO.getUrl(), image));

            // A new listener is created on every bind, capturing this link and its real index in
            // place of the previous one.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on links whose request URI fails the scheme check do nothing, with no
                    // event and no log.
                    if (SchemeUtil.isValidScheme(link.getRequestUri())) {
                        LinkEntity entity = new LinkEntity();
                        entity.setLink(link);

                        if (null != eventSender) {
                            // The position here is the folded link index, not the raw pager
                            // position.
                            eventSender.send(new ViewEvent("adzerk_tracking_link_landing_event_action", v, entity, position));
                        }

                        ViewEventLogHelper.logClick(eventSender, new View(context), link.getLoggingVO());
                    }
                }
            });
        }
    }

    private void bindTitles(ViewHolder viewHolder, LinkVO link) {
        if (null == viewHolder) {
            return;
        }

        ImageVO imageVO = link.getImage();
        // Titles are set only when the link has both an image and manual text; otherwise the text
        // views are left untouched.
        if (null == imageVO || null == link.getManual()) {
            return;
        }

        WidgetUtil.setTextOrHide(viewHolder.mainTitle, link.getManual().getMainTitle());
        WidgetUtil.setTextOrHide(viewHolder.subTitle, link.getManual().getSubTitle());
        WidgetUtil.setTextOrHide(viewHolder.descTitle, link.getManual().getDescription());
    }

    @Override
    public int getRealItemCount() {
        return CollectionUtil.size(links);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Wraps the pager position onto the links; for example, with 3 links, pager position 7
        // maps to 7 % 3 = 1.
        int linkPosition = position % getRealItemCount();
        if (!CollectionUtil.isValidIndex(this.links, linkPosition)) {
            return;
        }

        LinkVO linkVO = this.links.get(linkPosition);
        if (linkVO == null) {
            return;
        }

        // The folded index is passed on, so click events report the link's place in the list.
        bindImage(holder.imageView, linkVO, linkPosition);
        bindTitles(holder, linkVO);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(), parent, false);
        return new ViewHolder(view);
    }

    public void setLinks(List<LinkVO> links) {
        this.links = links;
        // Replacing the list refreshes every page, since the whole data set is reported as
        // changed.
        notifyDataSetChanged();
    }

    public void setViewEventSender(ViewEventSender eventSender) {
        this.eventSender = eventSender;
    }
}
