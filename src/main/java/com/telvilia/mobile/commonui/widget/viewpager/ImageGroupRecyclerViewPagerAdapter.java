/*
 * Binds a list of link items into image pages for an endlessly scrolling pager. Each adapter
 * position is folded back onto the real list, then the holder gets a screen-width-scaled image,
 * optional title texts and an optional rounded, margined style. An image with a non-blank URL also
 * gets a click handler for URLs that pass the scheme check. That handler lands the link through
 * the injected navigator and tracking logger when both lazies were set; otherwise it logs the
 * click and hands the URI to the application's scheme handler. Callers set the lazies and may swap
 * the list, which rebinds every page.
 */
package com.telvilia.mobile.commonui.widget.viewpager;

import android.content.Context;
import android.graphics.Outline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.data.sharedpref.DeviceInfoSharedPref;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.handler.AdzerkTrackingLinkNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoadBaseOptionKt;
import com.telvilia.mobile.image.loader.ImageLoader;

import dagger.hilt.android.EntryPointAccessors;

import java.util.List;

import kotlin.Lazy;

public class ImageGroupRecyclerViewPagerAdapter extends InfiniteRecyclerViewPagerAdapter<ImageGroupRecyclerViewPagerAdapter.ViewHolder> {
    private Context context;
    private ListItemEntity.ItemEventListener itemEventListener;
    /**
     * Entries are read as LinkVO while binding; the list is replaced through setItemList.
     */
    private List itemList;
    /**
     * Both lazies stay null until their setters run, and while either is null, clicks take the
     * scheme-handler path.
     */
    private Lazy trackingLoggerLazy;
    private Lazy navigatorLazy;

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private LinearLayout descLayout;
        private TextView mainTitleView;
        private TextView subTitleView;
        private TextView descTitleView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.item_image);
            mainTitleView = (TextView) itemView.findViewById(R.id.main_title);
            subTitleView = (TextView) itemView.findViewById(R.id.sub_title);
            descTitleView = (TextView) itemView.findViewById(R.id.desc_title);
            descLayout = (LinearLayout) itemView.findViewById(R.id.desc_layout);
        }
    }

    public ImageGroupRecyclerViewPagerAdapter(Context context, List items) {
        this.context = context;
        this.itemList = items;
    }

    @Override
    public int getRealCount() {
        return CollectionUtil.size(itemList);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int pos) {
        // Folds the pager position onto the list: with 4 items, position 9 binds item 9 % 4 = 1,
        // so the same items repeat as the pager keeps going.
        final int position = pos % getRealCount();
        if (CollectionUtil.isValidIndex(itemList, position)) {
            final LinkVO vo = (LinkVO) itemList.get(position);
            // A null entry returns before any binding, leaving the holder's views as they were.
            if (vo == null) {
                return;
            }

            ImageView imageView = holder.imageView;
            bindImage(imageView, vo, position);
            bindTexts(holder, vo);
            applyStyle(holder, vo.getStyle());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return new ViewHolder(itemView);
    }

    private void logLinkEvent(LinkVO vo, int position) {
        // The ad click log needs the logging VO, but the component click log below is called
        // unconditionally with whatever logging VO the item has.
        if (vo.getLoggingVO() != null) {
            AdzerkTrackingLogFacade.logClick(vo.getLoggingVO().getAdzerkLog());
        }
        ComponentLogFacade.logClick(vo.getLoggingVO());
    }

    private int getLayoutId() {
        return R.layout.inc_image_group;
    }

    private void bindImage(ImageView imageView, final LinkVO vo, final int position) {
        final ImageVO imageVO = vo.getImage();
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        // -1 is MATCH_PARENT, so the image spans the item width and only the height is computed.
        lp.width = -1;
        int width = 0;
        if (vo.getImage() != null) {
            width = vo.getImage().getWidth();
        }
        int height = 0;
        if (vo.getImage() != null) {
            height = vo.getImage().getHeight();
        }
        // Height comes from the image's own width and height scaled to the screen; a missing
        // ImageVO passes 0 for both.
        lp.height = WidgetUtil.scaleToScreenWidth(this.context, width, height);
        imageView.setLayoutParams(lp);
        // Clears any bitmap a recycled holder still shows before the new load starts.
        imageView.setImageBitmap(null);
        if (imageVO != null && StringUtil.isNotBlank(imageVO.getUrl())) {
            int format = ImageLoadBaseOptionKt.DecodeFormat.ARGB_8888.getValue();
            // RGB_565 takes 2 bytes per pixel instead of the 4 used by ARGB_8888, halving bitmap
            // memory on low-memory devices.
            if (DeviceInfoSharedPref.isLowMemoryDevice()) {
                format = ImageLoadBaseOptionKt.DecodeFormat.RGB_565.getValue();
            }
            // Loads with a placeholder and wraps the listener so image latency is recorded under
            // the rolling_banner key.
            ImageLoader.newRequester().load(imageVO.getUrl()).placeholder(R.drawable.list_loadingimage_hc).asBitmap().asIs().format(format).notifyWithLoadingData(true).into(imageView, LatencyManager.create().wrapListenerForImage("rolling_banner", imageVO.getUrl(), imageView));
            // The listener is set only here, so items without a usable URL get no new click
            // handler.
            ClickHookDispatcher.setOnClickListener(imageView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks on URLs that fail the scheme check do nothing.
                    if (SchemeUtil.isCoupangSchemeUrl(vo.getRequestUri())) {
                        // Fallback when the injected dependencies are absent: log through the
                        // facades, then resolve the scheme handler from the application's Hilt
                        // entry point.
                        if (navigatorLazy == null || trackingLoggerLazy == null) {
                            ImageGroupRecyclerViewPagerAdapter.this.logLinkEvent(vo, position);
                            ((CommonModuleEntryPoint) EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class)).getSchemeHandler().handleUrl(context, vo.getRequestUri());
                            return;
                        }
                        // The navigator lands entities, so the link is wrapped first.
                        LinkEntity entity = new LinkEntity();
                        entity.setLink(vo);
                        AdzerkTrackingLinkNavigator navigator = (AdzerkTrackingLinkNavigator) navigatorLazy.getValue();
                        if (navigator != null) {
                            navigator.landing(entity);
                        }
                        // A fresh View is passed instead of the clicked one, along with the item's
                        // logging VO.
                        ViewEventLogHelper.logClick((TrackingLogger) trackingLoggerLazy.getValue(), new View(context), vo.getLoggingVO());
                    }
                }
            });
        }
    }

    private void applyStyle(ViewHolder holder, StyleVO style) {
        // Items without a style keep whatever outline and margins the holder already had.
        if (style == null) {
            return;
        }
        // The radius is given in dp; it is converted once so the outline provider can reuse the
        // pixel value.
        final float radius = Dp.toFloatPixels(style.getRadius(), this.context);
        // Without clipping to the outline, the rounded rect would shape only the outline, not the
        // drawn content.
        holder.itemView.setClipToOutline(true);
        holder.itemView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                if (outline == null) {
                    return;
                }
                // Rounds the whole view bounds; a null view yields an empty rect.
                outline.setRoundRect(0, 0, view != null ? view.getWidth() : 0, view != null ? view.getHeight() : 0, radius);
            }
        });
        // Each side's spacing is converted from dp to pixels before being applied as a margin.
        WidgetUtil.setMargins(holder.itemView, Dp.toPixels(style.getLeftSpace(), this.context), Dp.toPixels(style.getTopSpace(), this.context), Dp.toPixels(style.getRightSpace(), this.context), Dp.toPixels(style.getBottomSpace(), this.context));
    }

    private void bindTexts(ViewHolder holder, LinkVO vo) {
        if (holder == null) {
            return;
        }
        if (vo.getManual() == null) {
            // 8 is View.GONE, so the text block takes no space when the item has no manual texts.
            holder.descLayout.setVisibility(8);
            return;
        }
        WidgetUtil.setTextAttributes(holder.mainTitleView, vo.getManual().getMainTitle());
        WidgetUtil.setTextAttributes(holder.subTitleView, vo.getManual().getSubTitle());
        WidgetUtil.setTextAttributes(holder.descTitleView, vo.getManual().getDescription());
    }

    public void setItemEventListener(ListItemEntity.ItemEventListener listener) {
        this.itemEventListener = listener;
    }

    public void setNavigatorLazy(Lazy navigatorLazy) {
        this.navigatorLazy = navigatorLazy;
    }

    public void setTrackingLoggerLazy(Lazy trackingLoggerLazy) {
        this.trackingLoggerLazy = trackingLoggerLazy;
    }

    public void setItemList(List itemList) {
        this.itemList = itemList;
        // Rebinds all pages because the whole list was replaced, and getRealCount reads the new
        // size at once.
        notifyDataSetChanged();
    }
}
