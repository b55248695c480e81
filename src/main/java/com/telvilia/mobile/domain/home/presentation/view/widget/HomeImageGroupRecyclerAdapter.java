/*
 * Binds a group of linked banner images into an infinitely paging RecyclerView. setGroupData
 * pushes a LinkGroupEntity's items, style, resource and view type into shared fields and triggers
 * a full rebind. onBindViewHolder then maps the pager's position onto the real list and, for each
 * item, sizes and loads the image, fills or hides the overlay text, and attaches a click handler.
 * The navigator, tracking logger and image requester Lazies are optional; when one is null, the
 * code falls back to the scheme handler, skips logging or builds an image requester from the
 * view's context.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.data.sharedpref.DeviceInfoSharedPref;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ResourceVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.FloatingTitleVO;
import com.telvilia.mobile.common.dto.widget.ImageScaleType;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.module.CommonFeatureControl;
import com.telvilia.mobile.common.module.FeatureControl;
import com.telvilia.mobile.common.tti.GifLoadListenerKt;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.viewpager.InfiniteRecyclerViewPagerAdapter;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.foundation.util.view.WidgetUtilKt;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.image.loader.ImageOption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

public class HomeImageGroupRecyclerAdapter extends InfiniteRecyclerViewPagerAdapter<HomeImageGroupRecyclerAdapter.ViewHolder> {
    /**
     * Raw list whose elements are cast to LinkVO in onBindViewHolder; updateData replaces the
     * reference wholesale rather than editing it in place.
     */
    private List entities = new ArrayList<>();
    private int layoutResId;
    private StyleVO style;
    private ResourceVO resource;
    private CommonViewType commonViewType;
    private ListItemEntity.ItemEventListener itemEventListener;
    /**
     * When set, clicks on scheme URLs go to this navigator instead of the scheme handler, and this
     * adapter then logs no click.
     */
    private Lazy navigatorLazy = null;
    /**
     * Only consulted on the scheme-handler path of a click; null skips click logging.
     */
    private Lazy trackingLoggerLazy = null;
    private final SchemeHandler schemeHandler;
    private final CrashlyticsWrapper crashlyticsWrapper;
    /**
     * Optional source of an injected image requester; if it, its value or its requester is null,
     * images load through a requester built from the view's context.
     */
    private Lazy imageLoadRequesterLazy;

    public HomeImageGroupRecyclerAdapter(final int layoutResId, final SchemeHandler schemeHandler, final CrashlyticsWrapper crashlyticsWrapper, final Lazy imageLoadRequesterLazy) {
        this.schemeHandler = schemeHandler;
        this.crashlyticsWrapper = crashlyticsWrapper;
        this.imageLoadRequesterLazy = imageLoadRequesterLazy;
        this.layoutResId = layoutResId;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView mainTitle;
        private TextView subTitle;
        private LinearLayout descLayout;
        private TextView descTitle;
        private View dimmedView;

        /**
         * dimmedView can be null when the inflated layout lacks that view, which bindManualText
         * guards against.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(com.telvilia.mobile.domain.home.R.id.item_image);
            mainTitle = itemView.findViewById(com.telvilia.mobile.domain.home.R.id.main_title);
            subTitle = itemView.findViewById(com.telvilia.mobile.domain.home.R.id.sub_title);
            descLayout = itemView.findViewById(com.telvilia.mobile.domain.home.R.id.desc_layout);
            descTitle = itemView.findViewById(com.telvilia.mobile.domain.home.R.id.desc_title);
            dimmedView = itemView.findViewById(com.telvilia.mobile.domain.home.R.id.dimmed_view);
        }
    }

    /**
     * Colours the overlay only when the group resource carries a floating title; a title without a
     * background is reported and falls back to a fixed colour before the alpha adjustment is
     * applied.
     */
    private void applyFloatingBackground(final View descLayout) {
        if (resource == null) {
            return;
        }

        final FloatingTitleVO floatingTitle = resource.getFloatingTitle();

        if (floatingTitle == null) {
            return;
        }

        String floatingBackground = floatingTitle.getBackground();

        if (floatingBackground == null) {
            reportException();
            floatingBackground = "#00AAB4";
        }

        // Adjusts the alpha channel of the floating title color
        final int bg = WidgetUtil.parseColor(floatingBackground) ^ 0xd000000;

        descLayout.setBackgroundColor(bg);
    }

    /**
     * Records a non-fatal exception through the wrapper so a missing floating background reaches
     * crash reporting without interrupting binding.
     */
    private void reportException() {
        crashlyticsWrapper.logException(new Exception(""));
    }

    private void bindClickListener(final View view, final LinkVO linkVo, final int position) {
        ClickHookDispatcher.setOnClickListener(view, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // URLs that fail this scheme check make the listener take no action.
                if (SchemeUtil.isCoupangSchemeUrl(linkVo.getRequestUri())) {
                    // A non-null navigator Lazy takes precedence; if it yields null, the click is
                    // dropped rather than falling through to the scheme handler.
                    if (navigatorLazy != null) {
                        ListItemEntityNavigator navigator = (ListItemEntityNavigator) navigatorLazy.getValue();
                        if (navigator != null) {
                            navigator.landing(new LinkEntity(linkVo, commonViewType), view);
                        }
                    } else {
                        // Fallback path: the URL is opened from the clicked view's context, then
                        // the click is logged with the item's logging data if a logger is
                        // available.
                        schemeHandler.handleUrl(v.getContext(), linkVo.getRequestUri());
                        if (trackingLoggerLazy != null) {
                            ViewEventLogHelper.logClick((TrackingLogger) trackingLoggerLazy.getValue(), view, linkVo.getLoggingVO());
                        }
                    }
                }
            }
        });
    }

    private void bindImage(final ViewHolder viewHolder, final LinkVO linkVo, final int position) {
        final ImageVO image = linkVo.getImage();

        final ViewGroup.LayoutParams params = viewHolder.image.getLayoutParams();
        // The image always spans the full screen width; only the height is derived.
        params.width = DeviceInfoUtil.getScreenWidth(viewHolder.itemView.getContext());

        // A missing ImageVO yields 0x0 source dimensions, which are still passed to the scaling
        // helpers.
        final int originWidth = (linkVo.getImage() != null ? linkVo.getImage().getWidth() : 0);
        final int originHeight = (linkVo.getImage() != null ? linkVo.getImage().getHeight() : 0);

        // The height follows the source aspect ratio; with a style, its left and right spacing,
        // converted from dp to pixels, is passed as the horizontal margin for the scaling.
        if (style != null) {
            params.height = WidgetUtil.scaleToScreenWidthWithMargin(viewHolder.itemView.getContext(), originWidth, originHeight, Dp.viewToPixels(viewHolder.itemView, style.getLeftSpace() + style.getRightSpace()));
        } else {
            params.height = WidgetUtil.scaleToScreenWidth(viewHolder.itemView.getContext(), originWidth, originHeight);
        }

        viewHolder.image.setLayoutParams(params);

        final ImageScaleType scaleType = (image != null ? ImageScaleType.find(image.getScaleType()) : null);

        // A missing, unknown or NONE scale type falls back to FIT_XY, stretching the image to the
        // computed box.
        viewHolder.image.setScaleType((scaleType == null || scaleType == ImageScaleType.NONE ? ImageView.ScaleType.FIT_XY : scaleType.value()));

        final int imageDefaultResId = R.drawable.todayhot_loading_horizontal;
        // Reset to the loading drawable first so a recycled holder never keeps the previous item's
        // image, including when this item has no URL.
        viewHolder.image.setImageResource(imageDefaultResId);

        if (image != null && StringUtil.isNotEmpty(image.getUrl())) {
            // The injected requester is used only when the Lazy, its value and that value's
            // requester are all non-null; otherwise a requester from the image view's context is
            // used.
            final ImageOption option = (imageLoadRequesterLazy != null && (imageLoadRequesterLazy.getValue() != null) && (((InjectedImageLoadRequesterProxy) imageLoadRequesterLazy.getValue()).getImageLoadRequester() != null)
                    ? ((InjectedImageLoadRequesterProxy) imageLoadRequesterLazy.getValue()).getImageLoadRequester()
                    : ImageLoader.requesterFromContext(viewHolder.image.getContext()))
                    .load(image.getUrl()).from("banner-list")
                    .placeholder(imageDefaultResId)
                    .notifyWithLoadingData(true);
            // Animated images take the GIF path with a reset wrapper; others decode as bitmaps,
            // using RGB_565 (2 bytes per pixel) on low-memory devices instead of ARGB_8888 (4
            // bytes).
            if (image.shouldDoAnimate()) {
                option.doAnimate().into(viewHolder.image, GifLoadListenerKt.wrapWithGifReset("C1_IMAGE", image.getUrl(), viewHolder.image, true));
            } else {
                option.asBitmap()
                        .asIs()
                        .format(DeviceInfoSharedPref.isLowMemoryDevice() ? Bitmap.Config.RGB_565.ordinal() : Bitmap.Config.ARGB_8888.ordinal())
                        .into(
                                viewHolder.image,
                                LatencyManager.create().wrapListenerForImage("C1_IMAGE", image.getUrl(), viewHolder.image)
                        );
            }
            // Behind a feature flag, adds whether the image animates to the latency profile for
            // this URL and view.
            FeatureControl.createFeature(CommonFeatureControl.ADD_EXTRA_INFO_FOR_GW_TTI.getFeatureId(), () -> reportGifLatency(image, viewHolder));
        }

        // Runs for every item, even without an image URL, so overlay state from a recycled holder
        // is always replaced.
        bindManualText(viewHolder, linkVo);
    }

    private static void reportGifLatency(final ImageVO image, final ViewHolder viewHolder) {
        final Map<String, String> extras = new HashMap<>();
        extras.put("doAnimate", String.valueOf(image.shouldDoAnimate()));
        LatencyManager.create().addProfileParams("C1_IMAGE", image.getUrl(), viewHolder.image, extras);
    }

    /**
     * Swaps in the new data and style, then calls notifyDataSetChanged so every visible holder
     * rebinds; nothing is diffed.
     */
    private void updateData(final List items, final StyleVO style, final ResourceVO resource, final CommonViewType commonViewType) {
        entities = items;
        this.style = style;
        this.resource = resource;
        this.commonViewType = commonViewType;

        notifyDataSetChanged();
    }

    private void bindManualText(final ViewHolder viewHolder, final LinkVO linkVO) {
        // Without manual text the overlay and dim layer are hidden, which also clears them on a
        // recycled holder.
        if (linkVO.getManual() == null) {
            viewHolder.descLayout.setVisibility(View.GONE);
            if (viewHolder.dimmedView != null) {
                viewHolder.dimmedView.setVisibility(View.GONE);
            }
        } else {
            WidgetUtil.setTextAttributes(viewHolder.mainTitle, linkVO.getManual().getMainTitle());
            WidgetUtil.setTextAttributes(viewHolder.subTitle, linkVO.getManual().getSubTitle());
            WidgetUtil.setTextAttributes(viewHolder.descTitle, linkVO.getManual().getDescription());

            // The background comes from the group resource, not the item, so every item in a group
            // shares the overlay colour.
            applyFloatingBackground(viewHolder.descLayout);
            // When the home font scale applies, the overlay gets a 52dp minimum height and
            // wrap-content height so it can grow with larger text.
            if (viewHolder.descLayout != null && FontScaleInfoProvider.applyFontScaleForHome(viewHolder.descLayout.getContext())) {
                viewHolder.descLayout.setMinimumHeight(Dp.toPixels(52, viewHolder.descLayout.getContext()));
                WidgetUtilKt.applyLayoutParams(viewHolder.descLayout, LinearLayout.LayoutParams.class, HomeImageGroupRecyclerAdapter::wrapContentHeight);
            }
        }
    }

    /**
     * Callback passed to applyLayoutParams, with LinearLayout.LayoutParams given as the expected
     * params type.
     */
    private static void wrapContentHeight(final LinearLayout.LayoutParams layoutParams) {
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getRealCount() {
        // Counts the actual entities, as opposed to the positions the pager reports, and serves as
        // the modulus in onBindViewHolder.
        return CollectionUtil.size(entities);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // Maps the pager's virtual position onto the real list; for example, position 7 with 3
        // entities binds entity 1.
        position = position % getRealCount();

        // Skips binding for an index outside the current list, leaving the holder as it was last
        // bound.
        if (CollectionUtil.hasIndex(entities, position) == false) {
            return;
        }

        final LinkVO linkVo = (LinkVO) entities.get(position);

        bindImage(viewHolder, linkVo, position);
        bindClickListener(viewHolder.itemView, linkVo, position);
        // Style spacing is applied on every bind because holders are reused across items.
        WidgetUtil.applyStyleSpacingOrMargin(viewHolder.itemView, style, true);
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the item view itself.
        final View view = layoutInflater.inflate(layoutResId, parent, false);

        return new ViewHolder(view);
    }

    public void setItemEventListener(ListItemEntity.ItemEventListener itemEventListener) {
        this.itemEventListener = itemEventListener;
    }

    /**
     * Entry point for new content; replaces all four shared fields together and rebinds.
     */
    public void setGroupData(final LinkGroupEntity groupEntity) {
        updateData(groupEntity.getEntityList(), groupEntity.getGroupStyle(), groupEntity.getResourceVO(), groupEntity.getCommonViewType());
    }

    public void setNavigatorLazy(Lazy navigatorLazy) {
        this.navigatorLazy = navigatorLazy;
    }

    public void setTrackingLoggerLazy(Lazy trackingLoggerLazy) {
        this.trackingLoggerLazy = trackingLoggerLazy;
    }
}
