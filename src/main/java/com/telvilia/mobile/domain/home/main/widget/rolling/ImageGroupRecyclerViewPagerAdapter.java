/*
 * Shows a list of linked images as pages of a looping RecyclerView pager, each with an optional
 * title, subtitle and description block. RecyclerView calls onCreateViewHolder, which inflates one
 * ViewHolder per page, and then onBindViewHolder, which goes through bindItem. bindItem wraps the
 * adapter position onto the links list, sizes and loads the image, and fills the text block.
 * Clicking a loaded image checks the link's URI, notifies the optional listeners, sends click logs
 * and finally hands the URI to the scheme handler. setLinks replaces the list and rebinds every
 * page.
 */
package com.telvilia.mobile.domain.home.main.widget.rolling;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.application.preference.DeviceInfoSharedPref;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.action.CategoryProductListAdapterEventListener;
import com.telvilia.mobile.commonui.widget.viewpager.InfiniteRecyclerViewPagerAdapter;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class ImageGroupRecyclerViewPagerAdapter extends InfiniteRecyclerViewPagerAdapter {

    /**
     * Needed to compute the image's ratio height and to give the scheme handler a context to
     * navigate from.
     */
    private Context context;
    private List<LinkVO> links;
    /**
     * The handler is fetched through get() only when a valid click is handled.
     */
    private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);
    private ListItemEntity.ItemEventListener itemEventListener;
    private ViewEventSender viewEventSender;

    private int getLayoutId() {
        return R.layout.inc_image_group;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this class's ViewHolder.
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ImageGroupRecyclerViewPagerAdapter(Context context, final List<LinkVO> products) {
        this.context = context;
        this.links = products;
    }

    public void setLinks(List<LinkVO> links) {
        this.links = links;
        // Every bound page must be redrawn, because positions wrap onto the list by its size and a
        // new size moves every page.
        notifyDataSetChanged();
    }

    private void loadImage(final ImageView imageView, final LinkVO link, final int index) {
        ImageVO image = link.getImage();
        // The image view keeps its own LayoutParams object, so editing it and setting it back
        // resizes the view to full width and a computed height.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
        // A link without an image passes 0 x 0, and WidgetUtil.getRatioHeight decides the height
        // for that case.
        int width = link.getImage() != null ? link.getImage().getWidth() : 0;
        int height = link.getImage() != null ? link.getImage().getHeight() : 0;
        layoutParams.height = WidgetUtil.getRatioHeight(context, width, height);
        imageView.setLayoutParams(layoutParams);
        if (image != null && StringUtil.isNotEmpty(image.getUrl())) {
            // RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888, so the device preference
            // trades colour depth for memory.
            ImageLoader.getInstance().loadWithConfig(image.getUrl(), imageView, 0,
                    DeviceInfoSharedPref.isRgb565Enabled() ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888, LatencyManager.getInstance().getImageLoadListener(image.getUrl(), imageView));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An invalid request URI makes the click do nothing at all, with no listener
                    // call, no logs and no navigation.
                    if (!SchemeUtil.isValidScheme(link.getRequestUri())) {
                        return;
                    }
                    // The fields are read when the click happens, so listeners set through
                    // setEventListeners after binding still take effect. Only this listener
                    // subtype is told about the click.
                    if (itemEventListener instanceof CategoryProductListAdapterEventListener) {
                        itemEventListener.onEvent(ListItemEntity.ItemEvent.CLICK, v, link.getLoggingVO());
                    }
                    if (viewEventSender != null) {
                        DummyEntity dummyEntity = new DummyEntity();
                        dummyEntity.setLogging(link.getLoggingVO());
                        // A throwaway entity carries the link's logging object to the view-event
                        // sender, with -1 passed as the position.
                        viewEventSender.send(new ViewEvent("setContribution", v, dummyEntity, -1));
                    }
                    // The logs are sent before navigating, so they go out even if the scheme
                    // handler leaves the screen.
                    trackClick(link, index);
                    schemeHandlerLazy.get().handle(context, link.getRequestUri());
                }
            });
        }
    }

    private void trackClick(LinkVO link, int index) {
        // The log taken from getAdzerkLog needs a logging object, but the component click log is
        // sent even when that object is null.
        if (link.getLoggingVO() != null) {
            AdzerkTrackingLogFacade.sendLog(link.getLoggingVO().getAdzerkLog());
        }
        ComponentLogFacade.sendClickLog(link.getLoggingVO());
    }

    private void bindManualTexts(final ViewHolder holder, final LinkVO link) {
        if (holder == null) {
            return;
        }
        // Without manual text the whole description block is hidden, and none of the three text
        // views is touched.
        if (link.getManual() == null) {
            holder.descLayout.setVisibility(View.GONE);
            return;
        }
        WidgetUtil.setText(holder.titleText, link.getManual().getMainTitle());
        WidgetUtil.setText(holder.subTitleText, link.getManual().getSubTitle());
        WidgetUtil.setText(holder.descText, link.getManual().getDescription());
    }

    @Deprecated
    public void setEventListeners(ListItemEntity.ItemEventListener itemEventsListener, ViewEventSender eventSender) {
        itemEventListener = itemEventsListener;
        viewEventSender = eventSender;
    }

    @Override
    public int getRealItemCount() {
        // The real count is the number of links. The infinite base class uses it to wrap
        // positions.
        return CollectionUtil.size(links);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView titleText;
        private TextView subTitleText;
        private TextView descText;
        private LinearLayout descLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_image);
            titleText = itemView.findViewById(R.id.main_title);
            subTitleText = itemView.findViewById(R.id.sub_title);
            descText = itemView.findViewById(R.id.desc_title);
            descLayout = itemView.findViewById(R.id.desc_layout);
        }
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(ViewHolder holder, int index) {
        // Wraps the pager position onto the list. With 3 links, position 7 gives 7 % 3 = 1, so
        // links.get(1) is shown.
        int position = index % getRealItemCount();

        // The index check and the null-link check leave the holder exactly as it was last bound.
        if (!CollectionUtil.isValidIndex(links, position)) {
            return;
        }
        final LinkVO link = links.get(position);
        if (link == null) {
            return;
        }
        // The wrapped position, not the raw pager index, is what reaches the click handler.
        loadImage(holder.imageView, link, position);
        bindManualTexts(holder, link);
    }
}
