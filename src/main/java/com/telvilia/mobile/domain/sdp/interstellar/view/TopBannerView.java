/*
 * Renders a sponsored top banner in one of several layouts chosen by a view-type string, then
 * fills it from an SdpProductBannerVO held by the presenter's model. inflateLayout has to run
 * before the binding calls, because it binds the optional child views that they check for null;
 * without it those views stay null and most binding does nothing. setTopBannerData takes one of
 * three paths: a DCO item inflated to replace all children, a BPA layout with main-creative text
 * plus a row of thumbnails laid out after measuring, or a plain banner driven by display item
 * data. Banner, thumbnail, ad-mark and DCO-action clicks all go to the presenter for landing and
 * logging.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.ads.dco.DcoLayoutInflater;
import com.telvilia.mobile.ads.dco.injector.DcoImageBinder;
import com.telvilia.mobile.ads.dco.model.Action;
import com.telvilia.mobile.ads.dco.model.DcoItem;
import com.telvilia.mobile.ads.dco.model.DcoViewType;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.product.attribute.SponsoredPropertiesVO;
import com.telvilia.mobile.common.dto.widget.BadgeVO;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.rds.TagUtil;
import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.advertising.adfeedback.widget.AdMarkView;
import com.telvilia.mobile.domain.advertising.dco.RatingStarViewProvider;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.model.dto.CreativeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpProductBannerVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SponsoredVO;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.interstellar.presenter.TopBannerPresenter;
import com.telvilia.mobile.foundation.mvp.MvpFrameLayout;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.Tag;

import java.util.ArrayList;
import java.util.List;

public final class TopBannerView extends MvpFrameLayout<TopBannerViewInterface, TopBannerPresenter> implements
        TopBannerViewInterface {
    /**
     * Every bound view is nullable because each layout picked in inflateLayout contains only some
     * of these ids, so code either checks for null or hands the view to a helper.
     */
    @BindView(R2.id.ad_img)
    @Nullable
    ImageView image;
    @BindView(R2.id.ad_title)
    @Nullable
    TextView title;
    @BindView(R2.id.ad_sub_title)
    @Nullable
    TextView subTitle;
    @BindView(R2.id.ad_discount_rate)
    @Nullable
    Tag discountRate;
    @BindView(R2.id.ad_badge)
    @Nullable
    TextView badge;
    @BindView(R2.id.more)
    @Nullable
    TextView more;
    @BindView(R2.id.more_btn)
    @Nullable
    ContainerButton moreRds;
    @BindView(R2.id.ad_mark)
    @Nullable
    AdMarkView adMarkView;
    @BindView(R2.id.sub_creative_layout)
    @Nullable
    ViewGroup subCreativeLayout;

    /**
     * When the DCO item has an impression log, the image loads with a listener from LatencyManager
     * built from that log, the URL and the view; otherwise it is a plain load.
     */
    private final DcoImageBinder imageBinder = (imageView, url, impressionLog) -> {
        if (impressionLog != null) {
            ImageLoader.with(imageView.getContext()).load(url).intoWithListener(imageView, LatencyManager.getInstance().createLatencyListener(impressionLog, url, imageView));
        } else {
            ImageLoader.with(imageView.getContext()).load(url).into(imageView);
        }
    };
    /**
     * DCO images go through imageBinder, and every DCO action is routed to onDcoAction with its
     * view and item.
     */
    private final DcoLayoutInflater dcoLayoutInflater = new DcoLayoutInflater(imageBinder, (view, dcoItem, action) -> onDcoAction(view, dcoItem, action));

    public TopBannerView(@NonNull Context context) {
        super(context);
        // Registered in the constructor so star-rating items are available before any DCO item is
        // inflated.
        dcoLayoutInflater.registerProvider(DcoViewType.STAR_RATING, new RatingStarViewProvider());
    }

    @Override
    @NonNull
    public TopBannerPresenter createPresenter() {
        // The presenter is keyed by the hash code of the hosting context.
        return new TopBannerPresenter(getContext().hashCode());
    }

    private void setSubCreatives(@Nullable final List<CreativeVO> subCreatives) {
        // A null list, or a layout without a sub-creative container, simply shows no thumbnails.
        if (subCreatives == null || subCreativeLayout == null) {
            return;
        }

        // Posting defers the work until the container has been laid out, so its width and height
        // are measured; layoutSubCreatives gives up if the height is still 0.
        subCreativeLayout.post(() -> layoutSubCreatives(subCreatives));
    }

    // Shows as many square thumbnails as fit into the layout, spreading the remaining width between them
    private void layoutSubCreatives(List<CreativeVO> subCreatives) {
        // Cleared first so that binding again replaces the thumbnails instead of adding more.
        subCreativeLayout.removeAllViews();

        final float borderWidth = Dp.toPx(1, getContext());
        final float radius = Dp.toPx(6, getContext());
        final int margin = Dp.toPx(8, getContext());
        final int layoutHeight = subCreativeLayout.getHeight();
        if (layoutHeight == 0) {
            return;
        }

        final int layoutWidth = subCreativeLayout.getWidth();
        // Each thumbnail is a square as tall as the layout. Example with width 1000, height 200
        // and a margin of 8 px: 1000/200 = 5, but 5*200 + 4*8 = 1032 > 1000, so the count drops to
        // 4, then it is capped by the list size.
        int availableCount = layoutWidth / layoutHeight;
        availableCount = (availableCount * layoutHeight) + ((availableCount - 1) * margin) > layoutWidth ? availableCount - 1 : availableCount;
        availableCount = Math.min(availableCount, subCreatives.size());
        // Fewer than two thumbnails shows nothing; this also keeps the divisor availableCount - 1
        // above zero.
        if (availableCount <= 1) {
            return;
        }
        // Continuing the example, 1000 - 4*200 = 200 px is left over, and 200/3 = 66 px goes after
        // each thumbnail except the last, so the row fills 998 px.
        final int useWidth = layoutWidth - (availableCount * layoutHeight);
        final int rightMargin = useWidth / (availableCount - 1);

        for (int i = 0; i < availableCount; i++) {
            final CreativeVO creativeVO = subCreatives.get(i);
            // The creative's own image URL is preferred; otherwise the display item's image is
            // used.
            final String subCreativeImageUrl = creativeVO.getImage() != null ? creativeVO.getImage().getUrl() : new DisplayItemData(creativeVO.getDisplayItem()).getImageUrl();
            final LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(subCreativeLayout.getHeight(), LinearLayout.LayoutParams.MATCH_PARENT);
            // Gaps sit only between thumbnails, so the last one ends flush with the right edge.
            imageViewParams.rightMargin = i < (availableCount - 1) ? rightMargin : 0;
            final RoundedImageView roundedImage = new RoundedImageView(getContext());
            roundedImage.setLayoutParams(imageViewParams);
            roundedImage.setBackgroundResource(R.drawable.sdp_bg_creative);
            roundedImage.setCornerRadius(radius);
            roundedImage.setBorderColor(0xFFEEEEEE);
            roundedImage.setBorderWidth(borderWidth);
            ImageLoader.with(getContext()).load(subCreativeImageUrl).centerCrop().fadeIn().into(roundedImage);
            // Each thumbnail opens and logs its own creative, not the banner.
            roundedImage.setOnClickListener(view -> onSubCreativeClick(creativeVO, view));
            subCreativeLayout.addView(roundedImage);
        }
    }

    private void onBannerClick(View view) {
        // The landing opens first, then the click is logged.
        getPresenter().openBannerLanding();
        getPresenter().logBannerClick();
    }

    private void onAdMarkClick(SdpProductBannerVO sdpProductBannerVO, View view) {
        getPresenter().onAdmarkClick(sdpProductBannerVO);
    }

    private void onSubCreativeClick(CreativeVO subCreativeVO, View view) {
        getPresenter().openCreativeLanding(subCreativeVO);
        getPresenter().logCreativeClick(subCreativeVO);
    }

    private void onDcoAction(View view, DcoItem dcoItem, Action action) {
        final String actionUrl = action.getData();

        // Only action data that passes SchemeUtil.isValidScheme is handed to the scheme handler
        // and logged as a banner click; any other action is ignored.
        if (SchemeUtil.isValidScheme(actionUrl)) {
            ModuleManager.get(CommonModule.SCHEME_HANDLER).handleScheme(view.getContext(), actionUrl);
            getPresenter().logBannerClick();
        }
    }

    @Override
    public void bindMainImage() {
        // The banner comes from the presenter model, not from an argument, so the model must
        // already hold it.
        final SdpProductBannerVO banner = getPresenter().getModel().getProductBanner();
        if (banner == null || image == null) {
            return;
        }

        if (StringUtil.isEmpty(banner.getMainImageUrl())) {
            // Hidden when there is no URL, so the layout collapses instead of showing an empty
            // frame.
            image.setVisibility(GONE);
        } else {
            image.setVisibility(VISIBLE);
            ImageLoader.with(getContext()).load(banner.getMainImageUrl()).placeholder(com.telvilia.mobile.design.R.drawable.dc_display_placeholderimage_120).centerCrop().fadeIn().into(image);
        }
    }

    @Override
    public void animateHeight(@NonNull final AnimatorListenerAdapter listener) {
        // Grows the view from 0 to the presenter's banner height, converted from dp to px, over
        // 250 ms; the caller's listener receives the animator's lifecycle callbacks.
        final ValueAnimator animator = ValueAnimator.ofInt(0, Dp.toPx(getFullBannerHeight(), getContext()));
        animator.addUpdateListener(this::setAnimatedHeight);
        animator.addListener(listener);
        animator.setDuration(250);
        animator.start();
    }

    private void setAnimatedHeight(final ValueAnimator valueAnimator) {
        final int animatedValue = (int) valueAnimator.getAnimatedValue();
        // Each frame writes into the current layout params, which inflateLayout has already set;
        // without them this would dereference null.
        final ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = animatedValue;
        setLayoutParams(layoutParams);
    }

    private float getFullBannerHeight() {
        return getPresenter().getBannerHeight();
    }

    public void setDcoTopBannerData(@NonNull DcoItem dcoItem) {
        if (dcoItem == null) {
            return;
        }

        // Replaces every child, including any layout added by inflateLayout, with the inflated DCO
        // view.
        final View topBannerView = dcoLayoutInflater.inflate(getContext(), dcoItem, null, null);
        removeAllViews();
        addView(topBannerView);
    }

    @Override
    public void setTopBannerData(@NonNull final SdpProductBannerVO sdpProductBannerVO) {
        // A DCO banner takes this path only when it actually carries a DCO item; otherwise it
        // falls through to the BPA or plain paths.
        if (sdpProductBannerVO.isDcoBanner() && sdpProductBannerVO.getDcoItem() != null) {
            setDcoTopBannerData(sdpProductBannerVO.getDcoItem());
        } else if (isBpaBanner()) {
            CreativeVO mainCreative = sdpProductBannerVO.getMainCreative();
            if (mainCreative != null) {
                SdpTextUtil.setTextAttr(title, mainCreative.getTitleAttr());
                SdpTextUtil.setTextAttr(subTitle, mainCreative.getSubTitleAttr());
                SdpTextUtil.setTextAttr(more, mainCreative.getButtonTextAttr());
                if (moreRds != null) {
                    moreRds.setText(SpannedUtil.toText(mainCreative.getButtonTextAttr()));
                }
            }
            // Copied so that inserting the main creative does not change the VO's own list.
            ArrayList<CreativeVO> subCreatives = new ArrayList<>(sdpProductBannerVO.getSubCreatives());
            // The image-only layout shows the main creative as the first thumbnail
            if ("TOP_BPA_IMAGE_ONLY".equals(sdpProductBannerVO.getViewType())) {
                if (sdpProductBannerVO.getMainCreative() != null) {
                    subCreatives.add(0, sdpProductBannerVO.getMainCreative());
                }
            }
            setSubCreatives(subCreatives);
        } else {
            // Plain banner: title, subtitle and discount badge come from the banner and its
            // display item.
            final DisplayItemData displayItemData = new DisplayItemData(sdpProductBannerVO.getDisplayItem());
            SdpTextUtil.setTextAttr(title, sdpProductBannerVO.getTitleAttr());
            bindSubTitle(sdpProductBannerVO, displayItemData);
            setDiscountRateBadge(displayItemData);
        }
        // The ad mark and the banner click listener are set on every path, DCO included.
        setAdMark(sdpProductBannerVO);
        setOnClickListener(this::onBannerClick);
    }

    @Override
    public void inflateLayout(@NonNull final String bannerViewType) {
        View view;
        // Each known BPA view type has its own layout; any other string, including "TOP_BANNER",
        // gets the default banner layout.
        switch (bannerViewType) {
            case "TOP_BPA_MAIN_SUB":
                view = inflate(getContext(), R.layout.sdp_view_top_banner_bpa_main_sub, this);
                break;

            case "TOP_BPA_MAIN_ONLY":
                view = inflate(getContext(), R.layout.sdp_view_top_banner_bpa_main, this);
                break;

            case "TOP_BPA_IMAGE_ONLY":
                view = inflate(getContext(), R.layout.sdp_view_top_banner_bpa_simple, this);
                break;

            case "TOP_BPA_MAIN_SUB_DESCRIPTION":
                view = inflate(getContext(), R.layout.sdp_view_top_banner_bpa_main_sub_desc, this);
                break;

            case "TOP_BPA_MAIN_AD_BELOW":
                view = inflate(getContext(), R.layout.sdp_view_top_banner_bpa_admark_in_desc, this);
                break;

            case "TOP_BPA_MAIN_AD_RIGHT":
                view = inflate(getContext(), R.layout.sdp_view_top_banner_bpa_new_cta, this);
                break;

            default:
                view = inflate(getContext(), R.layout.sdp_view_top_banner, this);
        }

        // Binds the fields to the inflated views; ids that are missing from the chosen layout
        // leave their fields null.
        ButterKnife.bind(this, view);
        // Full width, height wrapping content; animateHeight later overrides this height.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    private void setAdMark(@NonNull SdpProductBannerVO bannerVO) {
        // Sponsored properties select the icon-and-title ad mark; without them the text badge is
        // used.
        if (bannerVO.getSponsoredPropertiesVO() != null) {
            setNewAdMarkView(bannerVO);
        } else {
            setDefaultAdMarkView(bannerVO);
        }
    }

    /**
     * The ad mark and the text badge are mutually exclusive: whichever one is shown, the other is
     * hidden.
     */
    private void setNewAdMarkView(@NonNull final SdpProductBannerVO sdpProductBannerVO) {
        final SponsoredPropertiesVO sponsoredProperties = sdpProductBannerVO.getSponsoredPropertiesVO();

        if (sponsoredProperties == null) {
            if (badge != null) {
                badge.setVisibility(VISIBLE);
            }

            if (adMarkView != null) {
                adMarkView.setVisibility(GONE);
            }
            return;
        }

        if (adMarkView != null) {
            adMarkView.setAdTitle(sponsoredProperties.getTitleText());
            adMarkView.setAdIcon(sponsoredProperties.getIcon());
            // A tap on the ad mark passes the whole banner to the presenter.
            adMarkView.setOnClickListener(view -> this.onAdMarkClick(sdpProductBannerVO, view));
            adMarkView.setVisibility(VISIBLE);
        }

        if (badge != null) {
            badge.setVisibility(GONE);
        }
    }

    private void setDefaultAdMarkView(@NonNull final SdpProductBannerVO sdpProductBannerVO) {
        final SponsoredVO sponsoredVO;
        // BPA banners take their sponsored label from the main creative, plain banners from the
        // banner itself.
        if (isBpaBanner()) {
            CreativeVO mainCreative = sdpProductBannerVO.getMainCreative();
            sponsoredVO = mainCreative != null ?  mainCreative.getSponsored() : null;
        } else {
            sponsoredVO = sdpProductBannerVO.getSponsored();
        }

        if (badge != null) {
            // With no sponsored data, the badge keeps whatever text the layout already has but is
            // still made visible.
            if (sponsoredVO != null) {
                badge.setText(SpannedUtil.toSpanned(sponsoredVO.getNameAttr()));
            }
            badge.setVisibility(VISIBLE);
        }

        if (adMarkView != null) {
            adMarkView.setVisibility(GONE);
        }
    }

    /**
     * Any view type other than "TOP_BANNER" counts as BPA; a missing banner counts as not BPA.
     */
    private Boolean isBpaBanner() {
        SdpProductBannerVO sdpProductBannerVO = getPresenter().getModel().getProductBanner();
        if (sdpProductBannerVO == null) {
            return Boolean.FALSE;
        }

        return !"TOP_BANNER".equals(sdpProductBannerVO.getViewType());
    }

    private void bindSubTitle(@NonNull final SdpProductBannerVO sdpProductBannerVO, @NonNull DisplayItemData displayItemData) {
        // The discountBottomBadge flag switches the subtitle to the display item's subtitle text;
        // the same flag controls the discount badge in setDiscountRateBadge.
        if (displayItemData.getBoolean("discountBottomBadge", false)) {
            if (subTitle != null) {
                subTitle.setText((displayItemData.getSubTitleText()));
            }
        } else {
            SdpTextUtil.setTextAttr(subTitle, sdpProductBannerVO.getSubTitleAttr());
        }
    }

    private void setDiscountRateBadge(@NonNull final DisplayItemData displayItemData) {
        final boolean discountAvailable = displayItemData.getBoolean("discountBottomBadge", false);
        final BadgeVO badgeVO = displayItemData.getDiscountRateBadge();

        // The badge is bound only when the flag is set, the layout has the tag view and the
        // display item provides badge data.
        if (discountAvailable && discountRate != null && badgeVO != null) {
            TagUtil.bindBadge(discountRate, badgeVO);
        }
    }

    @NonNull
    public List<String> getSubCreativeViewImpressionLog() {
        return getPresenter().getSubCreativeImpressionUrls();
    }

    @Nullable
    public String getViewType() {
        return getPresenter().getBannerViewType();
    }

    @Nullable
    public ViewGroup getSubCreativeViewgroup() {
        return subCreativeLayout;
    }

    @Nullable
    public String getViewImpressionLog() {
        return getPresenter().getAdImpressionUrl();
    }
}
