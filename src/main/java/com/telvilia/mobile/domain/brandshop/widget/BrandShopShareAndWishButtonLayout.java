/*
 * A header strip for a brand shop that holds share, wish and search buttons, plus a one-time
 * tooltip balloon pointing at the wish heart. The constructor gets the wish and referrer stores
 * from Hilt entry points, inflates the layout and wires the click listeners. The host must then
 * call setData with a BannerEntity, which supplies the brand name and wish data and hooks the wish
 * button's tooltip callbacks to showToolTip and dismissToolTip. Tooltip visibility is read once
 * from BrandWishStore and written back to it when the tooltip is dismissed.
 */
package com.telvilia.mobile.domain.brandshop.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.BrandWishVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.data.sharedpref.legacy.NetworkSharedPref;
import com.telvilia.mobile.commonui.architecture.activity.marker.BrandShopProductListActivityMarker;
import com.telvilia.mobile.domain.brandshop.R;
import com.telvilia.mobile.domain.brandshop.landing.intentbuilder.BrandShopProductListRemoteIntentBuilder;
import com.telvilia.mobile.domain.brandshop.model.enums.BrandShopPageType;
import com.telvilia.mobile.domain.brandshop.schema.BrandShopHomeSearchClick;
import com.telvilia.mobile.domain.wish.common.WishEntryPoint;
import com.telvilia.mobile.domain.wish.common.module.BrandWishStore;
import com.telvilia.mobile.domain.wish.common.module.WishModelProvider;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;

import dagger.hilt.android.EntryPointAccessors;

public class BrandShopShareAndWishButtonLayout extends RelativeLayout {
    /**
     * Transition name paired with the search icon view when the search result screen is launched
     * with a scene transition.
     */
    public static final String VIEW_NAME_SEARCH_IMAGE_BUTTON = "title:image:button:view";

    private final WishModelProvider wishModelProvider;
    private final ReferrerStore referrerStore;
    private ScaleRippleIconButton shareButton;
    private BrandShopWishButtonView wishButton;
    private ScaleRippleIconButton searchButton;
    private ImageView wishHeartImage;
    private View toolTipLayout;
    private View toolTipScrollLayout;
    private View balloonDownArrow;

    /**
     * Stays null unless the hosting activity implements BrandShopProductListActivityMarker; it is
     * sent as the event group of the search click log.
     */
    private String brandShopPageType;
    /**
     * Taken from the banner title in setData and null before that, in which case a search click
     * logs but launches nothing.
     */
    private String brandName;

    private BannerEntity banner;

    /**
     * Cached copy of the store flag; dismissToolTip clears both together, so once dismissed the
     * tooltip cannot be shown again by this instance.
     */
    private boolean brandWishToolTipVisible;
    private BrandWishStore brandWishStore;

    public BrandShopShareAndWishButtonLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two entry point lookups must come before initViews, which reads wishModelProvider.
     */
    public BrandShopShareAndWishButtonLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        wishModelProvider = EntryPointAccessors.fromApplication(context, WishEntryPoint.class).getWishModelProvider();
        referrerStore = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class).getReferrerStore();
        initViews();
    }

    private void bindClickListeners() {
        shareButton.setIconClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareButton.selectIcon();
                    }
                });

        searchButton.setIconClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The search request URI is a template from shared preferences that gets
                        // the brand name filled in below.
                        final SectionVO sectionVO = new SectionVO();
                        sectionVO.setBrandName(brandName);
                        sectionVO.setRequestUri(NetworkSharedPref.getRequestUris().getBrandShopSearchBox());

                        final Activity activity = ActivityUtil.findActivity(getContext());
                        // Without a hosting Activity no screen is started, but the click is still
                        // logged below.
                        if (activity != null) {
                            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                                    activity,
                                    new Pair<View, String>(findViewById(R.id.brand_search_icon), VIEW_NAME_SEARCH_IMAGE_BUTTON)
                            );

                            // Both the URI template and the brand name must be non-empty,
                            // otherwise the click does nothing but log.
                            if (StringUtil.isNotEmpty(sectionVO.getRequestUri()) && StringUtil.isNotEmpty(sectionVO.getBrandName())) {
                                // Every "{brandName}" placeholder in the template is replaced with
                                // the URL-encoded brand name, so names with spaces or symbols stay
                                // valid inside the URI.
                                String requestUrl = sectionVO.getRequestUri().replace("{brandName}", UrlUtil.encodeUrl(sectionVO.getBrandName()));
                                sectionVO.setRequestUri(requestUrl);

                                ((BrandShopProductListRemoteIntentBuilder.IntentBuilder)
                                        BrandShopProductListRemoteIntentBuilder.newBuilder()
                                                .setPageType(BrandShopPageType.BRAND_SHOP_SEARCH_RESULT)
                                                .setSectionInfo(sectionVO)
                                                .activityOptions(options.toBundle()))
                                        .start(getContext());
                            }
                        }

                        // Logged on every search click, whether or not a search screen was
                        // started.
                        BrandShopHomeSearchClick searchClick =
                                BrandShopHomeSearchClick.newBuilder()
                                        .setEventGroup(brandShopPageType)
                                        .setBrandName(brandName)
                                        .putExtra("currentView", referrerStore.getTrackingReferrer())
                                        .build();
                        FluentLogger.createEventBuilder()
                                .withData(searchClick)
                                .send();
                    }
                });
    }

    private void initViews() {
        final Activity activity = ActivityUtil.findActivity(getContext());
        // The page type comes from the hosting activity only when it carries the marker interface.
        if (activity instanceof BrandShopProductListActivityMarker) {
            brandShopPageType = ((BrandShopProductListActivityMarker) activity).getBrandShopPageType();
        }

        final View view = inflate(getContext(), R.layout.brandshop_view_share_wish, this);
        // The tooltip flag is read here, once per view instance, not on each setData call.
        brandWishStore = wishModelProvider.getBrandWishStore();
        brandWishToolTipVisible = brandWishStore.getBrandWishToolTipVisible();

        shareButton = view.findViewById(R.id.button_brand_share);
        wishButton = view.findViewById(R.id.button_brand_wish);
        searchButton = view.findViewById(R.id.button_brand_search);
        wishHeartImage = view.findViewById(R.id.button_brand_wish_heart);

        toolTipScrollLayout = view.findViewById(R.id.tool_tip_scroll_layout);
        toolTipLayout = view.findViewById(R.id.tool_tip_layout);
        balloonDownArrow = view.findViewById(R.id.balloon_down_arrow);
        final View balloonText = view.findViewById(R.id.balloon_text);

        // The balloon text view is optional in the layout; without it the balloon cannot be tapped
        // to dismiss.
        if (null != balloonText) {
            ClickHookDispatcher.setOnClickListener(balloonText, v -> onBalloonClick(v));
        }
        // Must run after the findViewById calls above, since the listeners use shareButton and
        // searchButton.
        bindClickListeners();
    }

    /**
     * Does nothing once the flag is false, so repeated calls neither rewrite the store nor animate
     * again.
     */
    private void dismissToolTip() {
        if (brandWishToolTipVisible) {
            brandWishToolTipVisible = false;
            brandWishStore.setBrandWishToolTipVisible(false);
            // Uses the same 0.3 scale factor that showToolTip sets as the starting scale.
            wishButton.hideWishButton(toolTipLayout, 0.3f);
        }
    }

    private void onBalloonClick(View view){
        dismissToolTip();
    }

    private void showToolTip() {
        // All four views may be absent from the layout; if any is null the tooltip is simply not
        // shown.
        if (brandWishToolTipVisible && wishHeartImage != null
                && toolTipLayout != null && balloonDownArrow != null && toolTipScrollLayout != null) {
            int[] values = new int[2];
            wishHeartImage.getLocationInWindow(values);

            final int measureSize = View.MeasureSpec.makeMeasureSpec(
                    536870911,
                    View.MeasureSpec.AT_MOST
            );
            // Measuring here gives both views measured sizes before layout, which the pivot and
            // margin math below depends on.
            toolTipLayout.measure(measureSize, measureSize);
            balloonDownArrow.measure(measureSize, measureSize);

            // Pivot 이동시키는 로직
            int pivotX = values[0]
                    + (wishHeartImage.getWidth() / 2)
                    - ((DeviceInfoUtil.getScreenWidth(getContext())
                    - toolTipLayout.getMeasuredWidth()) / 2);

            ((MarginLayoutParams) balloonDownArrow.getLayoutParams()).leftMargin =
                    pivotX
                            - (balloonDownArrow.getMeasuredWidth() / 2);

            // pivotX is the heart's centre relative to a tooltip whose left edge is taken as
            // (screen width − tooltip width) / 2; for example, with the heart at x 900 and 60
            // wide, a 1080 screen and a 600-wide tooltip, pivotX = 900 + 30 − 240 = 690, and a
            // 40-wide arrow gets leftMargin 670, so it sits under the heart.
            toolTipLayout.setPivotX(pivotX);
            // Pivoting at the bottom edge makes the balloon grow upward from the arrow.
            toolTipLayout.setPivotY(toolTipLayout.getMeasuredHeight());
            toolTipScrollLayout.setVisibility(View.VISIBLE);

            // Starting at 0.3 scale lets showWishButton animate the balloon up from the same
            // factor.
            toolTipLayout.setScaleX(0.3f);
            toolTipLayout.setScaleY(0.3f);

            wishButton.showWishButton(toolTipLayout, 0.3f);
        }
    }

    /**
     * Only a BannerEntity is handled; any other ListItemEntity leaves the view unchanged.
     */
    public void setData(ListItemEntity listItemEntity) {
        if (listItemEntity instanceof BannerEntity) {
            banner = (BannerEntity) listItemEntity;

            // The banner is mutated so that it always carries a BrandWishVO stamped with the
            // current brand name.
            if (banner.getBrandWish() == null) {
                banner.setBrandWish(new BrandWishVO());
            }
            BrandWishVO wishVO = banner.getBrandWish();
            brandName = banner.getTitle();
            wishVO.setBrandName(brandName);
            wishButton.setData(wishVO);

            wishButton.setAddWishEventCode(getResources().getString(com.telvilia.mobile.common.R.string.click_add_wish_brand));
            wishButton.setDeleteWishEventCode(getResources().getString(com.telvilia.mobile.common.R.string.click_del_wish_brand));

            // The search button becomes visible only after banner data arrives.
            searchButton.setVisibility(View.VISIBLE);
            // The wish button decides when to show or hide the tooltip; this view only performs
            // the layout and the store update.
            wishButton.setOnToolTipListener(new BrandShopWishButtonView.OnToolTipListener() {
                @Override
                public void inVisibleToolTip() {
                    dismissToolTip();
                }

                @Override
                public void visibleToolTip() {
                    showToolTip();
                }
            });
        }
    }
}
