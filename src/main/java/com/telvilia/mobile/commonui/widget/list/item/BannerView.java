/*
 * Renders a list banner: an image whose height comes from the entity's image size, an optional
 * header above it and an optional footer below it, all inside the inflated banner layout. setData
 * drives each bind. It loads the image, creates the header and footer views on first need, fills
 * them with content and click handlers, stores the logging data, logs an impression and wires the
 * image click to the navigator. The header and footer views are kept across binds, so a reused
 * banner hides them when a later entity lacks them rather than removing them. The navigator and
 * image requester must be set before setData to affect that bind, while the tracking logger is
 * read only when the footer is clicked; adjustStyle applies styling separately from setData.
 */
package com.telvilia.mobile.commonui.widget.list.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.logging.ILogging;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.logging.TrackingVO;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.DividerVO;
import com.telvilia.mobile.common.dto.widget.ImageScaleType;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.module.CommonFeatureControl;
import com.telvilia.mobile.common.module.FeatureControl;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.tti.GifLoadListenerKt;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.util.TTISnapshotCollector;
import com.telvilia.mobile.commonui.util.ViewInfoDataSource;
import com.telvilia.mobile.commonui.widget.NameValueSlotView;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingActionHolder;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.header.TitleAndMoreView;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.commonui.widget.schema.ListBannerMoreClick;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.commonui.widget.util.ImageOptionProxy;
import com.telvilia.mobile.commonui.widget.util.PreloadImageUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ColorUtilKt;
import com.telvilia.mobile.foundation.util.StringExtentionsKt;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoadRequester;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.image.loader.ImageOption;
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.drawable.RectShapeDrawable;
import com.telvilia.mobile.rds.parts.util.ContextExtensionKt;

import dagger.hilt.android.EntryPointAccessors;

import java.util.HashMap;
import java.util.Map;

import kotlin.Lazy;

/**
 * getLoggingVO and viewInfo both expose the LoggingVO saved by the latest setData, so before the
 * first non-null bind they work from null.
 */
public class BannerView extends LinearLayout implements IViewHolder<BannerEntity>, ILogging, ViewInfoDataSource {

    /**
     * Constructor context, used for the entry-point lookups and for dp-to-pixel conversions in
     * applyStyle.
     */
    private final Context context;

    /**
     * Created lazily by ensureHeader and ensureFooter and then reused; each stays null until an
     * entity that has a header or footer is bound.
     */
    private View headerView;
    private View footerView;
    private ImageView bannerImage;
    private LinearLayout bannerLayout;
    private LoggingVO loggingVO;
    /**
     * Optional collaborators supplied through the setters below; each stays null unless set, and
     * every use checks for null first.
     */
    private Lazy<TrackingLogger> trackingLoggerLazy = null;
    private Lazy<ListItemEntityNavigator> navigatorLazy = null;
    private Lazy<InjectedImageLoadRequesterProxy> imageRequesterLazy = null;
    private ReferrerStore referrerStore;
    private SchemeHandler schemeHandler;

    public BannerView(final Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public BannerView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // With this view as root, View.inflate attaches the layout and returns this view, so the
        // layout params set below size the banner itself as an AbsListView row.
        final View view = View.inflate(getContext(), R.layout.common_view_item_banner, this);
        bannerLayout = view.findViewById(R.id.banner_layout);
        bannerImage = view.findViewById(R.id.banner_image);
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        // Both collaborators come from the application-level Hilt entry point, looked up once per
        // view.
        referrerStore = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class).getReferrerStore();
        schemeHandler = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class).getSchemeHandler();
    }

    /**
     * Fills the footer slot created by ensureFooter, hiding it when the entity has no footer or
     * the slot is not a NameValueSlotView.
     */
    private void bindFooter(final Context context, final BannerEntity entity) {

        HeaderVO footer = entity.getFooter();
        if (footer == null || !(footerView instanceof NameValueSlotView)) {
            setViewVisible(footerView, false);
            return;
        }

        // Non-empty name attributes are shown as spanned text; otherwise the plain name gets the
        // fixed 14, #0073e9, bold style.
        if(CollectionUtil.isNotEmpty(footer.getNameAttr())) {
            ((NameValueSlotView)footerView).setMoreText(SpannedUtil.createSpannedText(getContext(), footer.getNameAttr()));
        } else {
            ((NameValueSlotView)footerView).setMoreText(footer.getName());
            ((NameValueSlotView) footerView).setMoreTextStyled(14, "#0073e9", true);

            // The arrow is turned on only when the name lacks the right-arrow string; getName must
            // be non-null on this path, or contains throws.
            if (!footer.getName().contains(context.getString(R.string.right_arrow))) {
                ((NameValueSlotView) footerView).setArrowVisible(true);
            }
        }
        setViewVisible(footerView, true);

        // Without a more link, this bind installs no listener.
        if (footer.getMoreLink() != null) {

            ((NameValueSlotView) footerView).setOnNameValueSlotViewListener(new NameValueSlotView.OnNameValueSlotViewListener() {
                @Override
                public void onNameValueSlotClick(final View v) {
                    // The URL is read when the click happens, from the footer captured by this
                    // bind.
                    String url = footer.getMoreLink().getUrl();
                    final ListBannerMoreClick.Builder moreButtonClick = ListBannerMoreClick.newBuilder()
                            .addExtra("currentView", referrerStore.getTrackingReferrer());
                    // Only a URL that SchemeUtil.isValid accepts is opened, then recorded in
                    // normalized form together with the footer's tracking content.
                    if (SchemeUtil.isValid(url)) {
                        schemeHandler.handleUrl(context, url);
                        moreButtonClick.setTargetUrl(UrlUtil.normalize(url));
                        applyTrackingContent(moreButtonClick, footer.getTracking());
                    }
                    // The click is logged as the more button only when a tracking logger was
                    // supplied.
                    if (trackingLoggerLazy != null) {
                        ViewEventLogHelper.logClick(trackingLoggerLazy.getValue(), v, null, entity,
                                TrackingActionHolder.InnerViewType.MORE_BUTTON);
                    }
                }
            });
        }
    }

    @Override
    public LoggingVO getLoggingVO() {
        return loggingVO;
    }

    /**
     * Works like bindFooter for the header: it hides the header when header content or a
     * TitleAndMoreView is missing; otherwise it shows the title, and the more button opens only
     * valid scheme URLs.
     */
    private void bindHeader(final Context context, final HeaderVO header) {
        if (header == null || !(headerView instanceof TitleAndMoreView)) {
            setViewVisible(headerView, false);
            return;
        }

        ((TitleAndMoreView) headerView).setTitleContent(header);
        headerView.setVisibility(VISIBLE);

        if (header.getMoreLink() != null) {
            ((TitleAndMoreView) headerView).setMoreButtonClickListener(new TitleAndMoreView.OnMoreButtonClickListener() {
                @Override
                public void onMoreButtonClick(View view) {
                    String url = header.getMoreLink().getUrl();
                    if (SchemeUtil.isValid(url)) {
                        schemeHandler.handleUrl(context, url);
                    }
                }
            });
        }
    }

    /**
     * Sizes the image row from the image's width and height and the horizontal space, picks an
     * image requester, then loads the URL with a placeholder and a load listener. With no entity
     * or no image, the row gets height 0, which collapses the image while the header and footer
     * stay.
     */
    private void bindImage(final Context context, final BannerEntity entity, final int spaceDp) {
        if (entity != null && entity.getImage() != null) {
            ImageVO image = entity.getImage();
            int bannerHeight = WidgetUtil.calculateHeight(context, image.getWidth(), image.getHeight(), spaceDp);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, bannerHeight);
            bannerImage.setLayoutParams(params);

            // A NONE scale type leaves the view's current scale type untouched, which may be one
            // set by an earlier bind.
            ImageScaleType type = ImageScaleType.find(image.getScaleType());
            if (type != ImageScaleType.NONE) {
                bannerImage.setScaleType(type.value());
            }

            // Prefers the injected requester and falls back to ImageLoader.getRequester when the
            // lazy, its value or its requester is null.
            ImageLoadRequester imageLoadRequester;
            if (imageRequesterLazy != null && imageRequesterLazy.getValue() != null
                    && imageRequesterLazy.getValue().getImageLoadRequester() != null) {
                imageLoadRequester = imageRequesterLazy.getValue().getImageLoadRequester();
            } else {
                imageLoadRequester = ImageLoader.getRequester(context);
            }

            // Either preloading A/B flag routes through PreloadImageUtil; both branches use the
            // same placeholder and the same choice of listener.
            if (CommonABTestMap.enhanceHomeImagePreloadingM1() || CommonABTestMap.enhanceSRPImagePreloading()) {
                PreloadImageUtil.INSTANCE.prepareImageView(bannerImage, image.getUrl());
                final ImageOptionProxy imageOptionProxy = PreloadImageUtil.INSTANCE.createImageOption(context, imageLoadRequester, image, "banner");
                imageOptionProxy.placeholder(R.drawable.plan_list_imgframe);
                // Animated images get a GIF load listener; others get a LatencyManager listener
                // keyed by view type and URL.
                if (image.shouldDoAnimate()) {
                    imageOptionProxy.into(bannerImage, GifLoadListenerKt.createGifLoadListener(entity.getViewType(), image.getUrl(), bannerImage, true));
                } else {
                    imageOptionProxy.into(bannerImage, LatencyManager.getInstance().createImageLoadListener(entity.getViewType(), image.getUrl(), bannerImage));
                }
            } else {
                final ImageOption imageOption = imageLoadRequester
                        .load(image.getUrl(), true)
                        .from("banner")
                        .placeholder(R.drawable.plan_list_imgframe)
                        .notifyWithLoadingData(true);

                // On this path, doAnimate is requested only for images marked as animated.
                if (image.shouldDoAnimate()) {
                    imageOption.doAnimate().into(bannerImage, GifLoadListenerKt.createGifLoadListener(entity.getViewType(), image.getUrl(), bannerImage, true));
                } else {
                    imageOption.into(bannerImage, LatencyManager.getInstance().createImageLoadListener(entity.getViewType(), image.getUrl(), bannerImage));
                }
            }

            // 성능 보고 report
            FeatureControl.runIfEnabled(CommonFeatureControl.ADD_EXTRA_INFO_FOR_GW_TTI.getFeatureId(),
                    () -> reportImageLatency(image, entity));
        } else {
            // Height 0 collapses the image area on a reused view that earlier showed an image.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 0);
            bannerImage.setLayoutParams(params);
        }

    }

    /**
     * Adds the doAnimate flag as extra latency info for this image; the view type falls back to
     * the common view type's enum name when the entity's view type is null or empty.
     */
    private void reportImageLatency(final ImageVO image, final BannerEntity entity) {
        final Map<String, String> additionalInfos = new HashMap<>();
        additionalInfos.put("doAnimate", String.valueOf(image.shouldDoAnimate()));
        final String viewType = !StringExtentionsKt.isNullOrEmpty(entity.getViewType()) ? entity.getViewType() : entity.getCommonViewType().name();
        LatencyManager.getInstance().addExtraInfo(viewType, image.getUrl(), bannerImage, additionalInfos);
    }

    /**
     * A null style is replaced by a default StyleVO, so the divider is still applied through
     * applyStyle.
     */
    @Override
    public void adjustStyle(final BannerEntity entity) {
        if (entity.getStyle() != null) {
            applyStyle(entity.getStyle(), entity.getDividerVO());
        } else{
            applyStyle(new StyleVO(), entity.getDividerVO());
        }
    }

    /**
     * Appends the footer slot after the image only once, and only when the entity has a footer;
     * later binds reuse it.
     */
    public void ensureFooter(final Context context, final BannerEntity entity) {
        if (entity.getFooter() != null && footerView == null) {
            NameValueSlotView cardViewSlot = new NameValueSlotView(context);
            cardViewSlot.setArrowResource(R.drawable.all_btn_arrow);
            cardViewSlot.setSlotStyle(0, R.drawable.common_bg_cardframe_nopadding);
            cardViewSlot.setCardViewHeight(35);
            addFooterView(cardViewSlot);
        }
    }

    /**
     * Creates the header once when the entity has one; addHeaderView puts it at index 0 so it sits
     * above the image.
     */
    public void ensureHeader(final Context context, final BannerEntity entity) {
        HeaderVO header = entity.getHeader();
        if (header == null) {
            return;
        }

        if (headerView == null) {
            TitleAndMoreView titleAndMoreView = new TitleAndMoreView(context);
            titleAndMoreView.setBottomBaselineVisibility(false);
            addHeaderView(titleAndMoreView);
        }
    }

    /**
     * Copies only non-empty content group and content type; a null tracking object or a null view
     * leaves the builder unchanged.
     */
    protected void applyTrackingContent(final ListBannerMoreClick.Builder moreButtonClick, final TrackingVO tracking) {
        if (tracking == null || tracking.getView() == null) {
            return;
        }

        if (StringUtil.isNotEmpty(tracking.getView().getContentGroup())) {
            moreButtonClick.setContentGroup(tracking.getView().getContentGroup());
        }

        if (StringUtil.isNotEmpty(tracking.getView().getContentType())) {
            moreButtonClick.setContentType(tracking.getView().getContentType());
        }
    }

    /**
     * Does nothing when the banner layout was not found or the style is null.
     */
    public void applyStyle(final StyleVO style, DividerVO dividerVO) {
        if (bannerLayout == null || style == null) {
            return;
        }

        WidgetUtil.applyStyleWithDivider(bannerLayout, style, dividerVO);

        if (style.getBackground() != null) {
            // The second argument passed to parseColor is #00000000, the fully transparent color.
            setBackgroundColor(ColorUtilKt.parseColor(style.getBackground(), "#00000000"));
        }

        // Padding is replaced only when either inner space is positive, and then both sides are
        // set: top 12 with bottom 0 gives dpToPx(12) on top and 0 at the bottom.
        if (style.getInnerBottomSpace() > 0 || style.getInnerTopSpace() > 0 ) {
            int topPx = ContextExtensionKt.dpToPx(context, style.getInnerTopSpace());
            int bottomPx = ContextExtensionKt.dpToPx(context, style.getInnerBottomSpace());
            setPaddingRelative(getPaddingStart(), topPx, getPaddingEnd(), bottomPx);
        }

        // Reuses the image's existing RectShapeDrawable background when there is one, otherwise
        // creates one, and sets its corner radius in pixels.
        if (style.getRadius() > 0) {
            RectShapeDrawable rectShapeDrawable;
            if (this.bannerImage.getBackground() != null && this.bannerImage.getBackground() instanceof RectShapeDrawable) {
                rectShapeDrawable = (RectShapeDrawable) this.bannerImage.getBackground();
            } else {
                rectShapeDrawable = new RectShapeDrawable();
            }
            rectShapeDrawable.setCornerRadius(ContextExtensionKt.dpToPx(context, style.getRadius()));
            this.bannerImage.setBackground(rectShapeDrawable);

            // Clipping to the background outline makes the image content follow the rounded
            // corners.
            this.bannerImage.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            this.bannerImage.setClipToOutline(true);
        } else if (this.bannerImage.getClipToOutline()) {
            this.bannerImage.setClipToOutline(false);
        }
    }

    private void addHeaderView(View header) {
        if (bannerLayout == null || header == null) {
            return;
        }
        bannerLayout.addView(header, 0);
        headerView = header;
    }

    private void addFooterView(View footer) {
        if (bannerLayout == null || footer == null) {
            return;
        }
        bannerLayout.addView(footer);
        footerView = footer;
    }

    /**
     * These setters must run before setData for the navigator and requester to affect that bind.
     */
    public void setLazyImageLoadRequesterProxy(@Nullable final Lazy<InjectedImageLoadRequesterProxy> lazyImageLoadRequester) {
        this.imageRequesterLazy = lazyImageLoadRequester;
    }

    public void setLazyListItemEntityNavigator(@Nullable final Lazy<ListItemEntityNavigator> lazyNavigator) {
        this.navigatorLazy = lazyNavigator;
    }

    public void setLazyTrackingLogger(@Nullable final Lazy<TrackingLogger> lazyTrackingLogger) {
        this.trackingLoggerLazy = lazyTrackingLogger;
    }

    /**
     * Shows the view when isVisible is true, otherwise hides it (GONE). Null views are ignored.
     */
    public void setViewVisible(View view, boolean isVisible) {
        if (isVisible && view != null) {
            view.setVisibility(View.VISIBLE);
        } else if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public Map viewInfo() {
        // Snapshot of the LoggingVO from the latest setData.
        return TTISnapshotCollector.INSTANCE.collect(getLoggingVO());
    }

    @Override
    public void setData(@Nullable final BannerEntity entity) {
        if (entity != null) {
            bindImage(getContext(), entity, calculateSpaceDp(entity.getStyle()));
            ensureHeader(getContext(), entity);
            ensureFooter(getContext(), entity);
            bindHeader(getContext(), entity.getHeader());
            bindFooter(getContext(), entity);

            // logger 처리.
            loggingVO = entity.getLoggingVO();
            ComponentLogFacade.logImpression(loggingVO);
            // The image click is wired only when a navigator was set before this call; the
            // navigator's value is read at click time, and a null value makes the click do
            // nothing.
            if(navigatorLazy != null) {
                ClickHookDispatcher.setOnClickListener(bannerImage, new OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        final ListItemEntityNavigator listItemEntityNavigator = navigatorLazy.getValue();
                        if (listItemEntityNavigator != null) {
                            listItemEntityNavigator.landing(entity, bannerImage);
                        }
                    }
                });
            }
        }
    }

    /**
     * Returns 0 for a null or full-width style; otherwise it passes leftSpace plus rightSpace to
     * Dp.toPx, so 16 and 16 gives Dp.toPx(context, 32).
     */
    private int calculateSpaceDp(final StyleVO style) {
        if (style == null) {
            return 0;
        }
        int margin = 0;
        if (style.isFull()) {
            return margin;
        } else {
            return Dp.toPx(getContext(), style.getLeftSpace()+ style.getRightSpace());
        }
    }
}
