/*
 * Pager adapter that turns a list of link items into banner pages, each showing an image and up to
 * three text lines. When a holder is created, a feature flag picks one of two holder layouts, and
 * this fixes how that holder is bound. On bind, the adapter position is reduced modulo the real
 * item count, the item is cast to LinkVO, and then it is bound either by the adapter itself (V1)
 * or by the holder's own bind (V2). Clicking the image navigates and logs only when the link's
 * request URI passes the scheme check, using a navigator and a logger taken lazily from fields
 * that the setters fill.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.data.sharedpref.DeviceInfoSharedPref;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.rds.openplatform.adapter.TextAttributeVOUtil;
import com.telvilia.mobile.commonui.rds.openplatform.image.CoupangImageOption;
import com.telvilia.mobile.commonui.rds.openplatform.image.CoupangImageOptionBuilder;
import com.telvilia.mobile.commonui.rds.openplatform.image.CoupangRemoteImage;
import com.telvilia.mobile.commonui.rds.openplatform.image.ImageExtensionKt;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.handler.AdzerkTrackingLinkNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.viewpager.InfiniteRecyclerViewPagerAdapter;
import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.domain.plp.abtest.PlpFeatureFlag;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView;
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelComponentView;

import java.util.List;

import kotlin.Lazy;

public class WideTopBannerViewPageAdapter extends InfiniteRecyclerViewPagerAdapter<WideTopBannerViewPageAdapter.ViewHolder> {

    private Context context;
    /**
     * Resolved only when the image is clicked, and its value is cast to
     * AdzerkTrackingLinkNavigator; while this is null, clicks skip navigation.
     */
    private Lazy navigatorLazy;
    /**
     * Resolved only when the image is clicked, and its value is cast to TrackingLogger; while this
     * is null, clicks are not logged.
     */
    private Lazy loggerLazy;
    /**
     * Raw list: onBindViewHolder casts each element to LinkVO, so an element of any other type
     * throws ClassCastException when it is bound.
     */
    private List items;

    public WideTopBannerViewPageAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    private int getItemLayoutId() {
        return R.layout.item_wide_banner_pager_item;
    }

    @Override
    public int getRealCount() {
        // Real item count, used as the modulo base that maps paged positions to list indexes.
        return CollectionUtil.size(items);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // 무한 페이징 위치를 실제 아이템 인덱스로 변환
        final int dataPosition = position % getRealCount();

        // Guards the list read against an index that the current list doesn't have.
        if (!CollectionUtil.hasIndex(items, dataPosition)) {
            return;
        }
        final LinkVO link = (LinkVO) items.get(dataPosition);
        // A null entry returns without binding, so the holder keeps whatever it showed before.
        if (link == null) {
            return;
        }
        // The holder type was fixed at creation by the feature flag, so the flag's current value
        // doesn't matter here.
        if (holder instanceof ViewHolderV2) {
            ViewHolderV2 viewHolderV2 = (ViewHolderV2) holder;
            viewHolderV2.bind(link);
        } else if (holder instanceof ViewHolderV1) {
            ViewHolderV1 viewHolderV1 = (ViewHolderV1) holder;
            bindBannerImage(viewHolderV1.image, link, dataPosition);
            bindTexts(viewHolderV1, link);
        }
    }

    private void bindBannerImage(ImageView imageView, final LinkVO link, int dataPosition) {
        final ImageVO image = link.getImage();
        // Without an image or a non-empty URL, nothing is loaded and no click listener is set, so
        // the image keeps any listener from an earlier bind.
        if (image == null || !StringUtil.isNotEmpty(image.getUrl())) {
            return;
        }

        // ARGB_8888 uses 4 bytes per pixel and RGB_565 uses 2, so low-memory devices decode the
        // banner at half the bitmap size.
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        if (DeviceInfoSharedPref.isLowMemoryDevice()) {
            config = Bitmap.Config.RGB_565;
        }
        // The load listener is wrapped by LatencyManager under the "wide_top_banner" tag, so the
        // banner's image load is reported for latency tracking.
        ImageLoader.newRequester().load(image.getUrl()).asBitmap()
                .asIs()
                .format(config.ordinal())
                .notifyWithLoadingData(true)
                .into(imageView, LatencyManager.create().wrapListenerForImage("wide_top_banner", image.getUrl(), imageView));

        ClickHookDispatcher.setOnClickListener(imageView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // URIs that fail the scheme check do nothing when clicked: no landing and no log.
                if (SchemeUtil.isCoupangSchemeUrl(link.getRequestUri())) {
                    LinkEntity linkEntity = new LinkEntity();
                    linkEntity.setLink(link);
                    if (navigatorLazy != null) {
                        AdzerkTrackingLinkNavigator trackingNavigator = (AdzerkTrackingLinkNavigator) navigatorLazy.getValue();
                        if (trackingNavigator != null) {
                            trackingNavigator.landing(linkEntity);
                        }
                    }

                    if (loggerLazy != null) {
                        // The click is logged with a new View built from the adapter's context,
                        // not with the clicked view v.
                        ViewEventLogHelper.logClick((TrackingLogger) loggerLazy.getValue(), new View(context), link.getLoggingVO());
                    }
                }
            }
        });
    }

    private void bindTexts(ViewHolderV1 viewHolder, LinkVO link) {
        if (viewHolder == null) {
            return;
        }
        // Texts are set only when both the image and the manual data are present; otherwise the
        // labels keep their previous values.
        if (link.getImage() == null || link.getManual() == null) {
            return;
        }
        WidgetUtil.setTextAttributesIfPresent(viewHolder.mainTitle, link.getManual().getMainTitle());
        WidgetUtil.setTextAttributesIfPresent(viewHolder.subTitle, link.getManual().getSubTitle());
        WidgetUtil.setTextAttributesIfPresent(viewHolder.descTitle, link.getManual().getDescription());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The flag is read each time a holder is created, and the answer picks both the layout and
        // the holder class.
        if (PlpFeatureFlag.isRdsPlpMigrationStep1Enabled()) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_wide_banner_pager_item_v2, parent, false);
            return new ViewHolderV2(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
        return new ViewHolderV1(view);
    }

    public void setNavigatorLazy(Lazy navigatorLazy) {
        this.navigatorLazy = navigatorLazy;
    }

    public void setLoggerLazy(Lazy loggerLazy) {
        this.loggerLazy = loggerLazy;
    }

    /**
     * The given list replaces the field by reference, and the full-refresh notify makes every
     * visible page rebind.
     */
    public void setItemList(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Non-static inner base class, so that both holder kinds fit the adapter's type parameter and
     * can reach the adapter's context and lazy fields.
     */
    abstract class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    class ViewHolderV1 extends ViewHolder {
        private ImageView image;
        private TextView mainTitle;
        private TextView subTitle;
        private TextView descTitle;

        public ViewHolderV1(View itemView) {
            super(itemView);
            // The same view ids are looked up in both layouts, but V1 expects plain ImageView and
            // TextView types there.
            image = itemView.findViewById(R.id.item_image);
            mainTitle = itemView.findViewById(R.id.main_title);
            subTitle = itemView.findViewById(R.id.sub_title);
            descTitle = itemView.findViewById(R.id.desc_title);
        }
    }

    class ViewHolderV2 extends ViewHolder {

        private ImageComponentView image;
        private LabelComponentView mainTitle;
        private LabelComponentView subTitle;
        private LabelComponentView descTitle;

        public ViewHolderV2(View itemView) {
            super(itemView);
            // Here the same ids must hold design-system component views, matching the v2 layout.
            image = itemView.findViewById(R.id.item_image);
            mainTitle = itemView.findViewById(R.id.main_title);
            subTitle = itemView.findViewById(R.id.sub_title);
            descTitle = itemView.findViewById(R.id.desc_title);
        }

        /**
         * The image and texts are bound independently, so a missing image URL still lets the texts
         * bind when the manual data exists.
         */
        void bind(LinkVO link) {
            bindImage(link);
            bindTexts(link);
        }

        /**
         * Same navigate-then-log logic as the V1 click listener; the view parameter is not used.
         */
        private void onLinkClicked(LinkVO link, View v) {
            if (SchemeUtil.isCoupangSchemeUrl(link.getRequestUri())) {
                LinkEntity linkEntity = new LinkEntity();
                linkEntity.setLink(link);
                if (navigatorLazy != null) {
                    AdzerkTrackingLinkNavigator trackingNavigator = (AdzerkTrackingLinkNavigator) navigatorLazy.getValue();
                    if (trackingNavigator != null) {
                        trackingNavigator.landing(linkEntity);
                    }
                }

                if (loggerLazy != null) {
                    ViewEventLogHelper.logClick((TrackingLogger) loggerLazy.getValue(), new View(context), link.getLoggingVO());
                }
            }
        }

        private void bindImage(LinkVO link) {
            final ImageVO imageVo = link.getImage();
            // Also returns when the layout has no image view, in which case no click listener is
            // attached either.
            if (imageVo == null || !StringUtil.isNotEmpty(imageVo.getUrl()) || image == null) {
                return;
            }
            Bitmap.Config config = DeviceInfoSharedPref.isLowMemoryDevice() ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
            CoupangImageOption imageOption = new CoupangImageOptionBuilder()
                    .setImageUrl(imageVo.getUrl())
                    .enableRoundCorners()
                    .enableCircle()
                    .setPlaceholderId(config.ordinal())
                    .build();
            ImageExtensionKt.setImage(image, new CoupangRemoteImage(imageOption, LatencyManager.create().wrapListenerForView("", imageVo.getUrl(), image)));
            // A click listener is set again on each bind, so it always uses the link from the
            // latest bind.
            ClickHookDispatcher.setOnClickListener(image, view -> onLinkClicked(link, view));
        }

        private void bindTexts(LinkVO link) {
            // Same rule as V1: both the image and the manual data are required before any label is
            // updated.
            if (link.getImage() == null || link.getManual() == null) {
                return;
            }
            TextAttributeVOUtil.updateLabel(mainTitle, link.getManual().getMainTitle());
            TextAttributeVOUtil.updateLabel(subTitle, link.getManual().getSubTitle());
            TextAttributeVOUtil.updateLabel(descTitle, link.getManual().getDescription());
        }
    }
}
