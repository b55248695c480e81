/*
 * Shows one banner image with several tappable link areas, sized from the image's own dimensions,
 * with an optional countdown timer over it. A caller hands in a CommonListEntity through setData
 * or bindEntityWithTimer. Either method finds the BannerEntity, loads and sizes the image, passes
 * the link list to the inner image view and installs a click listener. A click either goes to the
 * navigator and tracking logger, when both have been set, or falls back to scheme handling or the
 * event page. parentWidth, the lazy collaborators and the item click listener are shared state
 * that the setters change between binds.
 */
package com.telvilia.mobile.commonui.widget.multiplelink;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.BannerTimerVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.event.time.Chronometer;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.BannerPromotionTimerComponentView;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.handler.MultiLinkBannerNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingActionHolder;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.schema.ListMultipleLinkBannerClick;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageDownLoadListener;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.image.loader.ImageOption;

import dagger.hilt.android.EntryPointAccessors;

import java.util.Collections;

import kotlin.Lazy;

public class MultipleLinkItemView extends ConstraintLayout {
    /**
     * Inner view that draws the image and reports which link area was tapped.
     */
    private MultipleLinkImageView linkImageView;
    private OnItemClickLinstener onItemClickListener;
    private BannerPromotionTimerComponentView timerComponent;
    private View timerGuideLine;
    /**
     * Width used to scale the banner height. It starts as the screen width in init and can be
     * replaced through setParentWidth before binding.
     */
    private int parentWidth;
    /**
     * Both lazies must be set for a click to go through the navigator path. If either is null, the
     * click takes the scheme and dispatcher fallback.
     */
    @Nullable
    private Lazy<MultiLinkBannerNavigator> lazyMultiLinkBannerNavigator = null;
    @Nullable
    private Lazy<TrackingLogger> lazyTrackingLogger = null;
    public interface OnItemClickLinstener {
        public void onClick();
    }

    public MultipleLinkItemView(Context context) {
        super(context);
        init();
    }

    public MultipleLinkItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Callers pass only BannerEntity or DummyEntity, so the cast below is reached only for
     * DummyEntity. Only the first child of a DummyEntity is checked, and null comes back when that
     * list is empty or its first child is not a banner.
     */
    @Nullable
    private BannerEntity findBannerEntity(@NonNull final CommonListEntity anEntity) {
        if (anEntity instanceof BannerEntity) {
            return (BannerEntity) anEntity;
        }

        DummyEntity dummyEntity = (DummyEntity) anEntity;
        if (CollectionUtil.isNotEmpty(dummyEntity.getEntityList()) && dummyEntity.getEntityList().get(0) instanceof BannerEntity) {
            return (BannerEntity) dummyEntity.getEntityList().get(0);
        }

        return null;
    }

    /**
     * Adds the style's left and right spacing before converting once, so a style with left 12 and
     * right 8 converts 20. A null style gives 0, which makes loadBannerImage scale against
     * parentWidth instead.
     */
    private int computeHorizontalSpace(@Nullable final StyleVO style) {
        if (style == null) {
            return 0;
        }
        return Dp.convertToPixels(getContext(), style.getLeftSpace() + style.getRightSpace());
    }

    /**
     * Wraps the latency listener so that a finished download is still reported to it, and the GIF
     * reset then runs through notifyImageLoaded. Only animated images get this wrapper.
     */
    @NonNull
    private ImageDownLoadListener createLatencyListener(@NonNull String page, @NonNull String url, @NonNull ImageView targetView) {
        ImageDownLoadListener latencyListener = LatencyManager.create().wrapListenerForImage(page, url, targetView);
        return (isDownloadSuccess, dataSource) -> notifyImageLoaded(latencyListener, targetView, isDownloadSuccess, dataSource);
    }

    /**
     * Both constructors end here. The layout is inflated with this view as its parent, so the
     * three child lookups search this view's own children.
     */
    private void init() {
        setLayoutParams(new ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        View itemView = View.inflate(getContext(), R.layout.item_multiple_link_list, this);
        linkImageView = itemView.findViewById(R.id.multiple_link_image);
        timerComponent = itemView.findViewById(R.id.timer_component);
        timerGuideLine = itemView.findViewById(R.id.timer_guide_line);
        linkImageView.setSelector(0x25000000);
        parentWidth = DeviceInfoUtil.getScreenWidth(getContext());
    }

    // Resets the loop count of an animated GIF shown in the view.
    private static void resetGifLoop(@NonNull ImageView targetView) {
        Drawable drawable = targetView.getDrawable();
        if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).setLoopCount(0);
        }
    }

    /**
     * Latency is reported first. The GIF reset is posted to the view's message queue, so it runs
     * after this callback returns rather than inside it.
     */
    private static void notifyImageLoaded(@NonNull ImageDownLoadListener latencyListener,
                                          @Nullable ImageView imageView,
                                          boolean isDownloadSuccess,
                                          @Nullable DataSource dataSource) {
        latencyListener.onDownloadCompleted(isDownloadSuccess, dataSource);
        if (imageView != null) {
            imageView.post(() -> resetGifLoop(imageView));
        }
    }

    /**
     * Installed by setData. The item click listener fires before any navigation or logging. A
     * missing link or URL does nothing. The method returns false on every path.
     */
    private boolean handleBannerLinkClick(@NonNull BannerEntity anEntity,
                                          @NonNull SchemeHandler schemeHandler,
                                          @NonNull GlobalDispatcher globalDispatcher,
                                          @Nullable BannerEntity.LinkInfo aLinkInfo) {
        if (aLinkInfo == null || aLinkInfo.getUrl() == null) {
            return false;
        }

        L.debug(MultipleLinkItemView.class.getSimpleName(), "onLinkClicked()", aLinkInfo.getUrl());
        if (onItemClickListener != null) {
            onItemClickListener.onClick();
        }

        String url = aLinkInfo.getUrl();
        // The navigator and logger receive a new MULTI_LINK entity that keeps the banner id but
        // holds only the tapped link. That way they see a single target instead of the whole link
        // list.
        if (lazyMultiLinkBannerNavigator != null && lazyTrackingLogger != null) {
            BannerEntity.LinkInfo linkInfo = aLinkInfo;
            BannerEntity bannerEntityLink = new BannerEntity();
            bannerEntityLink.setViewType(CommonViewType.MULTI_LINK.value());
            bannerEntityLink.setId(anEntity.getId());
            bannerEntityLink.setLinkList(Collections.singletonList(linkInfo));
            MultiLinkBannerNavigator multiLinkBannerNavigator = lazyMultiLinkBannerNavigator.getValue();
            if (null != multiLinkBannerNavigator) {
                multiLinkBannerNavigator.landing(bannerEntityLink);
            }
            ViewEventLogHelper.logClickWithEntity(lazyTrackingLogger.getValue(),
                                                  linkImageView,
                                                  linkInfo.getLogging(),
                                                  bannerEntityLink,
                                                  TrackingActionHolder.InnerViewType.CHILD);
        } else {
            // When the component click logs report they were not sent, a banner click event is
            // built and sent instead through trackBannerClick.
            if (!ComponentLogFacade.sendClickLogs(aLinkInfo.getLogging())) {
                trackBannerClick(anEntity, url);
            }
            // App-scheme URLs go to the scheme handler. Any other URL reaches moveToEventPage in
            // the inner else branch.
            if (SchemeUtil.isAppSchemeUrl(url)) {
                schemeHandler.handleUrl(getContext(), url);
            } else {
                if (!ComponentLogFacade.sendClickLogs(aLinkInfo.getLogging())) {
                    trackBannerClick(anEntity, url);
                }
                if (SchemeUtil.isAppSchemeUrl(url)) {
                    schemeHandler.handleUrl(getContext(), url);
                } else {
                    globalDispatcher.moveToEventPage(getContext(), url, "0");
                }
            }
        }
        return false;
    }

    /**
     * Installed by bindEntityWithTimer. It follows the same steps as handleBannerLinkClick: the
     * item click callback, then either navigator and logger or the scheme and dispatcher fallback.
     * It also returns false on every path.
     */
    private boolean handleTrackedLinkClick(@NonNull BannerEntity anEntity,
                                           @NonNull SchemeHandler schemeHandler,
                                           @NonNull GlobalDispatcher globalDispatcher,
                                           @Nullable BannerEntity.LinkInfo aLinkInfo) {
        if (aLinkInfo == null || aLinkInfo.getUrl() == null) {
            return false;
        }

        L.debug(MultipleLinkItemView.class.getSimpleName(), "onLinkClicked()", aLinkInfo.getUrl());
        if (onItemClickListener != null) {
            onItemClickListener.onClick();
        }

        String url = aLinkInfo.getUrl();
        // Uses the same single-link BannerEntity wrapping as the other handler, so the navigator
        // and click log see only the tapped link under the banner's id.
        if (lazyMultiLinkBannerNavigator != null && lazyTrackingLogger != null) {
            BannerEntity.LinkInfo linkInfo = aLinkInfo;
            BannerEntity bannerEntityLink = new BannerEntity();
            bannerEntityLink.setViewType(CommonViewType.MULTI_LINK.value());
            bannerEntityLink.setId(anEntity.getId());
            bannerEntityLink.setLinkList(Collections.singletonList(linkInfo));
            MultiLinkBannerNavigator multiLinkBannerNavigator = lazyMultiLinkBannerNavigator.getValue();
            if (null != multiLinkBannerNavigator) {
                multiLinkBannerNavigator.landing(bannerEntityLink);
            }
            ViewEventLogHelper.logClickWithEntity(lazyTrackingLogger.getValue(), linkImageView, linkInfo.getLogging(), bannerEntityLink, TrackingActionHolder.InnerViewType.CHILD);
        } else {
            if (!ComponentLogFacade.sendClickLogs(aLinkInfo.getLogging())) {
                trackBannerClick(anEntity, url);
            }
            if (SchemeUtil.isAppSchemeUrl(url)) {
                schemeHandler.handleUrl(getContext(), url);
            } else {
                if (!ComponentLogFacade.sendClickLogs(aLinkInfo.getLogging())) {
                    trackBannerClick(anEntity, url);
                }
                if (SchemeUtil.isAppSchemeUrl(url)) {
                    schemeHandler.handleUrl(getContext(), url);
                } else {
                    globalDispatcher.moveToEventPage(getContext(), url, "0");
                }
            }
        }
        return false;
    }

    /**
     * Despite its name, margin holds the computed image height. When the style has horizontal
     * spacing, the height is scaled against the screen width less that spacing. Otherwise it is
     * scaled against parentWidth using the image's width and height.
     */
    private void loadBannerImage(final int parentWidth,
                                 final ImageVO anImageVo,
                                 final int aHorizontalSpace) {

        if (anImageVo == null) {
            return;
        }

        int margin;

        if (aHorizontalSpace > 0) {
            margin = WidgetUtil.scaleToScreenWidthWithOffset(getContext(), anImageVo.getWidth(), anImageVo.getHeight(), aHorizontalSpace);
        } else {
            margin = WidgetUtil.scaleValue(parentWidth, anImageVo.getWidth(), anImageVo.getHeight());
        }

        ConstraintLayout.LayoutParams imageParam = new ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, margin);
        linkImageView.setLayoutParams(imageParam);

        // Animated images use the wrapper from createLatencyListener, which also resets the GIF
        // after loading. Static images report straight to LatencyManager under the same page tag.
        ImageOption imageOption = ImageLoader.requesterFromContext(getContext()).load(anImageVo.getUrl(), true);
        imageOption.placeholder(R.drawable.plan_list_imgframe);
        imageOption.notifyWithLoadingData(true);
        if (anImageVo.shouldDoAnimate()) {
            imageOption.doAnimate();
            imageOption.into(linkImageView, createLatencyListener("multi_link_item", anImageVo.getUrl(), linkImageView));
        } else {
            imageOption.into(linkImageView, LatencyManager.create().wrapListenerForImage("multi_link_item", anImageVo.getUrl(), linkImageView));
        }
    }

    /**
     * With both dimensions positive the image gets a fixed size, so 100 by 50 becomes Dp.toPixels
     * of 100 and of 50. Otherwise it spans the parent, with a height scaled from parentWidth.
     */
    private void loadPopupImage(final int parentWidth, final ImageVO anImageVo) {
        if (anImageVo == null) {
            return;
        }

        final int width = anImageVo.getWidth();
        final int height = anImageVo.getHeight();

        int imageParamWidth;
        int imageParamHeight;

        if (width > 0 && height > 0) {
            imageParamWidth = Dp.toPixels(width, getContext());
            imageParamHeight = Dp.toPixels(height, getContext());
        } else {
            imageParamWidth = LayoutParams.MATCH_PARENT;
            imageParamHeight = WidgetUtil.scaleValue(parentWidth, anImageVo.getWidth(), anImageVo.getHeight());
        }

        ConstraintLayout.LayoutParams imageParam = new ConstraintLayout.LayoutParams(imageParamWidth, imageParamHeight);
        linkImageView.setLayoutParams(imageParam);
        // The item is given the same size as the image, so a popup item shrinks to the image
        // instead of keeping init's match-parent width.
        setLayoutParams(imageParam);

        ImageOption imageOption = ImageLoader.requesterFromContext(getContext()).load(anImageVo.getUrl(), true);
        imageOption.placeholder(R.drawable.plan_list_imgframe);
        if (anImageVo.shouldDoAnimate()) {
            imageOption.doAnimate();
            imageOption.into(linkImageView, createLatencyListener("", anImageVo.getUrl(), linkImageView));
        } else {
            imageOption.into(linkImageView, LatencyManager.create().wrapListenerWithoutPage(anImageVo.getUrl(), linkImageView));
        }
    }

    /**
     * The target URL is encoded before it is put in the event. Only app-scheme URLs also carry the
     * category_id query parameter, which getQueryParameter returns as null when absent. Both
     * branches send one event.
     */
    private void trackBannerClick(final BannerEntity bannerEntity,
                                  final String targetUrl) {
        ListMultipleLinkBannerClick.Builder builder = ListMultipleLinkBannerClick.newBuilder();
        builder.setEventGroup(getContext().getResources().getString(com.telvilia.mobile.common.R.string.bamboo))
                .setTargetUrl(UrlUtil.encodeUrl(targetUrl))
                .setBannerId(bannerEntity.getId());

        if (SchemeUtil.isAppSchemeUrl(targetUrl)) {
            Uri targetUri = Uri.parse(targetUrl);
            builder.setCategoryId(targetUri.getQueryParameter("category_id"));
            FluentLogger.createEventBuilder().logEvent(builder.build()).send();
        } else {
            FluentLogger.createEventBuilder()
                    .logEvent(builder.build())
                    .send();
        }
    }

    /**
     * The timer is shown only when both an expiry time and a chronometer exist; otherwise it is
     * hidden. When the vertical ratio is null, the guideline keeps whatever bias it already had,
     * including one set by an earlier bind of a reused view.
     */
    private void applyTimer(final BannerTimerVO timerContract,
                            final Chronometer chronometer) {
        if (timerContract.getExpiryDateMillis() == null || chronometer == null) {
            timerComponent.setVisibility(View.GONE);
        } else {
            timerComponent.setVisibility(View.VISIBLE);
            timerComponent.bind(chronometer, timerContract.getExpiryDateMillis());
        }
        if (timerContract.getVerticalPositionRatio() != null) {
            ConstraintLayout.LayoutParams guideLineLayoutParams = (LayoutParams) timerGuideLine.getLayoutParams();
            guideLineLayoutParams.verticalBias = timerContract.getVerticalPositionRatio();
            timerGuideLine.setLayoutParams(guideLineLayoutParams);
        }
    }

    /**
     * Only BannerEntity is styled; a DummyEntity leaves padding, margins and background untouched.
     * Style spacing is skipped when a divider is present, but the background is still applied.
     */
    public void applyStyle(CommonListEntity anEntity) {
        if (anEntity instanceof BannerEntity) {
            if (((BannerEntity) anEntity).getStyle() != null) {
                if (anEntity.getDividerVO() == null) {
                    WidgetUtil.applyStyleSpacing(this, ((BannerEntity) anEntity).getStyle());
                }
                WidgetUtil.applyBackgroundColor(this, ((BannerEntity) anEntity).getStyle());
            } else {
                WidgetUtil.clearPadding(this);
                WidgetUtil.clearMargins(this);
            }
        }
    }

    /**
     * Unlike setData, this also sends exposure logs on every call and applies the timer. A null
     * timer leaves the timer view as it was.
     */
    public void bindEntityWithTimer(@Nullable final CommonListEntity anEntity,
                                    @Nullable final Chronometer aChronometer) {
        if (!(anEntity instanceof BannerEntity) && !(anEntity instanceof DummyEntity)) {
            return;
        }

        final BannerEntity bannerEntity = findBannerEntity(anEntity);
        if (bannerEntity == null) {
            return;
        }

        ComponentLogFacade.sendExposureLogs(bannerEntity.getLoggingVO());
        if (bannerEntity.getImage() != null) {
            if (bannerEntity.getPopupNudge()) {
                loadPopupImage(parentWidth, bannerEntity.getImage());
            } else {
                loadBannerImage(parentWidth, bannerEntity.getImage(), computeHorizontalSpace(bannerEntity.getStyle()));
            }
            // The link list is paired with the image's own width and height. This is so the inner
            // view can place link areas relative to those dimensions and not to the laid-out size.
            linkImageView.bindLinkList(bannerEntity.getLinkList(), bannerEntity.getImage().getWidth(), bannerEntity.getImage().getHeight());
        }
        final BannerTimerVO timerContract = bannerEntity.getTimer();
        if (timerContract != null) {
            applyTimer(timerContract, aChronometer);
        }

        // The scheme handler and dispatcher are fetched from the application entry point on every
        // bind. They are captured in the listener, which replaces any listener from an earlier
        // bind.
        final SchemeHandler schemeHandler = ((CommonModuleEntryPoint) EntryPointAccessors.fromApplication(getContext(), CommonModuleEntryPoint.class)).getSchemeHandler();
        final GlobalDispatcher globalDispatcher = ((CommonModuleEntryPoint) EntryPointAccessors.fromApplication(getContext(), CommonModuleEntryPoint.class)).getGlobalDispatcher();
        linkImageView.setOnLinkClickListener(aLinkInfo -> handleTrackedLinkClick(bannerEntity, schemeHandler, globalDispatcher, aLinkInfo));

    }

    /**
     * Same image and link binding as bindEntityWithTimer, but with no exposure logging and no
     * timer. Clicks go to handleBannerLinkClick.
     */
    public void setData(@Nullable final CommonListEntity anEntity) {
        if (!(anEntity instanceof BannerEntity) && !(anEntity instanceof DummyEntity)) {
            return;
        }

        final BannerEntity bannerEntity = findBannerEntity(anEntity);
        if (bannerEntity == null) {
            return;
        }

        if (bannerEntity.getImage() != null) {
            if (bannerEntity.getPopupNudge()) {
                loadPopupImage(parentWidth, bannerEntity.getImage());
            } else {
                loadBannerImage(parentWidth, bannerEntity.getImage(), computeHorizontalSpace(bannerEntity.getStyle()));
            }
            linkImageView.bindLinkList(bannerEntity.getLinkList(), bannerEntity.getImage().getWidth(), bannerEntity.getImage().getHeight());
        }

        final SchemeHandler schemeHandler = ((CommonModuleEntryPoint) EntryPointAccessors.fromApplication(getContext(), CommonModuleEntryPoint.class)).getSchemeHandler();
        final GlobalDispatcher globalDispatcher = ((CommonModuleEntryPoint) EntryPointAccessors.fromApplication(getContext(), CommonModuleEntryPoint.class)).getGlobalDispatcher();
        linkImageView.setOnLinkClickListener(aLinkInfo -> handleBannerLinkClick(bannerEntity, schemeHandler, globalDispatcher, aLinkInfo));

    }

    /**
     * Takes effect on the next click, because the handlers read this field when a link is tapped,
     * not when the entity is bound.
     */
    public void setLazyMultiLinkBannerNavigator(@Nullable Lazy<MultiLinkBannerNavigator> aLazyMultiLinkBannerNavigator) {
        lazyMultiLinkBannerNavigator = aLazyMultiLinkBannerNavigator;
    }

    public void setLazyTrackingLogger(@Nullable Lazy<TrackingLogger> aLazyTrackingLogger) {
        lazyTrackingLogger = aLazyTrackingLogger;
    }

    public void setOnItemClickListener(OnItemClickLinstener onItemClickLinstener) {
        onItemClickListener = onItemClickLinstener;
    }

    /**
     * Has to be called before setData or bindEntityWithTimer to affect sizing, since the width is
     * read only while the image is loading.
     */
    public void setParentWidth(int parentWidth) {
        this.parentWidth = parentWidth;
    }


}
