/*
 * Shows a brand shop title banner in one of two forms. setData fills the list-row form: the image
 * is hidden but keeps its space, the wish and brand shop buttons show, and they fade as the
 * inherited scroll ratio grows. setNonListItemData fills the standalone form: it loads and shows
 * the image with its overlay, hides the buttons and names scrollLayout for a shared-element enter
 * transition. Base-class over-scroll hooks stretch the image and overlay above the height recorded
 * in initOverScroll and animate them back. A tap on the brand shop button logs an event and opens
 * the brand shop product list.
 */
package com.telvilia.mobile.domain.brandshop.widget;

import android.app.Activity;
import android.content.Context;
import android.transition.Transition;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.BrandWishVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.architecture.activity.marker.BrandShopProductListActivityMarker;
import com.telvilia.mobile.commonui.widget.AnimationUtil;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.domain.brandshop.R;
import com.telvilia.mobile.domain.brandshop.landing.intentbuilder.BrandShopProductListRemoteIntentBuilder;
import com.telvilia.mobile.domain.brandshop.model.enums.BrandShopPageType;
import com.telvilia.mobile.domain.brandshop.schema.BrandShopSubCategoryHomeClick;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;

import dagger.hilt.android.EntryPointAccessors;

public class BrandShopTitleBannerView extends AbstractBaseTitleBanner implements IViewHolder<BannerEntity> {
    /**
     * Transition name given to scrollLayout in setNonListItemData; a shared-element transition
     * pairs views by this name.
     */
    public static final String VIEW_NAME_TITLE_BANNER_IMAGE = "title:banner:image:name";
    private final ReferrerStore referrerStore;
    private ImageView mainImage;
    private View overlay;
    private View scrollLayout;
    private View buttonLayout;
    private BrandShopWishButtonView wishButton;
    private View brandShopButtonLayout;
    /**
     * Rest height of the image, captured in initOverScroll; resizeImage and animateImageHeight
     * measure against it.
     */
    private int imageHeight;
    /**
     * Set by setData; decides whether detachScrollListeners also removes scrollChangedListener.
     */
    private boolean dataBound;
    private String pageType;
    private BannerEntity banner;

    public BrandShopTitleBannerView(Context context) {
        this(context, null);
    }

    public BrandShopTitleBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrandShopTitleBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CommonModuleEntryPoint commonModuleEntryPoint = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class);
        referrerStore = commonModuleEntryPoint.getReferrerStore();
    }

    @Override
    public void setData(@Nullable BannerEntity bannerEntity) {
        // A null banner leaves the previous state in place.
        if (bannerEntity == null) {
            return;
        }
        this.banner = bannerEntity;
        BrandWishVO brandWishVO = new BrandWishVO();
        brandWishVO.setBrandName(bannerEntity.getTitle());
        wishButton.setData(brandWishVO);
        // INVISIBLE hides the image but keeps its space in the layout.
        mainImage.setVisibility(View.INVISIBLE);
        overlay.setVisibility(View.GONE);
        buttonLayout.setVisibility(View.VISIBLE);
        // The existing LayoutParams object is changed in place to the banner height minus the flat
        // title bar height.
        ViewGroup.LayoutParams params = mainImage.getLayoutParams();
        params.height = getResources().getDimensionPixelSize(R.dimen.brand_shop_title_banner_height)
                - getResources().getDimensionPixelSize(com.telvilia.mobile.commonui.R.dimen.titlebar_top_layout_height_flat);
        dataBound = true;
    }

    @Override
    protected void initViews() {
        View root = inflate(getContext(), R.layout.brandshop_view_item_subcategory_title_banner, this);
        mainImage = root.findViewById(R.id.main_image);
        overlay = root.findViewById(R.id.overlay);
        scrollLayout = root.findViewById(R.id.scroll_layout);
        buttonLayout = root.findViewById(R.id.button_layout);
        wishButton = root.findViewById(R.id.button_brand_wish);
        brandShopButtonLayout = root.findViewById(R.id.brand_shop_button_layout);
        if (brandShopButtonLayout != null) {
            ClickHookDispatcher.setOnClickListener(brandShopButtonLayout, this::onBrandShopClick);
        }
        Activity activity = ActivityUtil.findActivity(getContext());
        if (activity instanceof BrandShopProductListActivityMarker) {
            BrandShopProductListActivityMarker listActivity = (BrandShopProductListActivityMarker) activity;
            pageType = listActivity.getBrandShopPageType();
        }
    }

    @Override
    protected int getTitleBarHeight() {
        return 0;
    }

    @Override
    protected void onScrollRatioChanged(float scrollRatio) {
        if (buttonLayout.getVisibility() == View.VISIBLE) {
            // The buttons fade 1.5 times as fast as the scroll ratio grows, clamped to [0, 1].
            // Example: ratio 0.4 gives alpha 0.4; from ratio 2/3 on, alpha is 0. This only applies
            // while the buttons show, which is the setData form.
            float alpha = Math.max(0.0f, Math.min(1.0f, 1.0f - scrollRatio * 1.5f));
            buttonLayout.setAlpha(alpha);
        }
    }

    @Override
    protected void scrollContentTo(int scroll) {

    }

    @Override
    protected void resizeImage(int scroll) {
        if (mainImage != null) {
            // Only grows the image: a negative scroll (an over-scroll pull) gives a height above
            // rest. Example: rest 600 and scroll -80 give 680; a positive scroll changes nothing.
            // Image and overlay share one new full-width params object.
            int height = imageHeight - scroll;
            if (height > imageHeight) {
                final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
                mainImage.setLayoutParams(layoutParams);
                overlay.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    protected void animateImageHeight() {
        // Both views animate back to the rest height recorded in initOverScroll.
        AnimationUtil.animateViewHeight(mainImage, imageHeight);
        AnimationUtil.animateViewHeight(overlay, imageHeight);
    }

    @Override
    protected void detachScrollListeners() {
        super.detachScrollListeners();
        // Outside the setData form, scrollChangedListener is also removed here, on top of whatever
        // the base class detaches.
        if (!dataBound) {
            getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        }
    }

    @Override
    protected void initOverScroll() {
        super.initOverScroll();
        // Reads the current measured height, so it is 0 if the image hasn't been laid out yet.
        // Over-scroll is capped at half of it.
        imageHeight = mainImage.getHeight();
        setMaxOverScrollDistance(mainImage.getHeight() / 2);
    }

    @Override
    public void adjustStyle(BannerEntity data) {

    }

    public void setNonListItemData(BannerEntity bannerEntity) {
        this.banner = bannerEntity;
        // scrollLayout, not the image, carries the shared-element name.
        ViewCompat.setTransitionName(scrollLayout, VIEW_NAME_TITLE_BANNER_IMAGE);
        loadImage(bannerEntity.getImage().getUrl(), mainImage);
        mainImage.setVisibility(View.VISIBLE);
        overlay.setVisibility(View.VISIBLE);
        buttonLayout.setVisibility(View.GONE);
        wishButton.setVisibility(GONE);
        registerTransitionListener();
    }

    private void registerTransitionListener() {
        Activity activity = ActivityUtil.findActivity(getContext());
        if (activity == null) return;
        // Nothing is registered when no activity is found or the window has no shared-element
        // enter transition.
        final Transition transition = activity.getWindow().getSharedElementEnterTransition();
        if (transition != null) {
            transition.addListener(new Transition.TransitionListener() {
                @Override
                public void onTransitionStart(Transition transition) {

                }

                @Override
                public void onTransitionEnd(Transition endedTransition) {
                    // invalidate mainImage
                    mainImage.postInvalidate();
                    // The listener removes itself, so the redraw happens only at the end of the
                    // first enter transition.
                    transition.removeListener(this);
                }

                @Override
                public void onTransitionCancel(Transition transition) {

                }

                @Override
                public void onTransitionPause(Transition transition) {

                }

                @Override
                public void onTransitionResume(Transition transition) {

                }
            });
        }
    }

    /**
     * banner must already be set by setData or setNonListItemData, because its title and category
     * id are read here.
     */
    private void trackHomeClick() {
        final BrandShopSubCategoryHomeClick brandShopSubCategoryHomeClick = BrandShopSubCategoryHomeClick.builder()
                .setEventGroup(pageType)
                .setBrandName(banner.getTitle())
                .setCategoryId(banner.getCategoryId())
                .addExtra("currentView", referrerStore.getTrackingReferrer())
                .build();
        FluentLogger.createEventBuilder()
                .withEvent(brandShopSubCategoryHomeClick)
                .log();
    }

    private void onBrandShopClick(View v) {
        trackHomeClick();
        // Opens the brand shop page for the banner's title, always with the BRAND_SHOP page type,
        // whatever pageType holds.
        BrandShopProductListRemoteIntentBuilder.newBuilder()
                .setPageType(BrandShopPageType.BRAND_SHOP)
                .setBrandName(banner.getTitle())
                .start(getContext());
    }
}
