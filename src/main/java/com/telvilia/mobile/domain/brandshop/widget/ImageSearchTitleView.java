/*
 * Brand-shop title banner that shows a main image, a logo or a text title, plus a search guide row
 * that opens a brand search screen. initViews inflates the layout, sizes the main image from a
 * default 360x170 dp ratio and wires the search click. adjustStyle and setData later resize and
 * fill the banner from a BannerEntity. The over-scroll hooks record the laid-out image and logo
 * sizes in initOverScroll, stretch both while the user pulls past the top, and animate them back.
 * launchSearch uses the banner stored by setData, so a click needs an earlier setData call.
 */
package com.telvilia.mobile.domain.brandshop.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.data.sharedpref.legacy.NetworkSharedPref;
import com.telvilia.mobile.commonui.architecture.activity.marker.BrandShopProductListActivityMarker;
import com.telvilia.mobile.commonui.widget.AnimationUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.domain.brandshop.R;
import com.telvilia.mobile.domain.brandshop.landing.intentbuilder.BrandShopProductListRemoteIntentBuilder;
import com.telvilia.mobile.domain.brandshop.model.enums.BrandShopPageType;
import com.telvilia.mobile.domain.brandshop.schema.BrandShopHomeSearchClick;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import dagger.hilt.android.EntryPointAccessors;

public class ImageSearchTitleView extends AbstractBaseTitleBanner implements IViewHolder<BannerEntity> {
    private final ReferrerStore referrerStore;
    /**
     * Shared-element name attached to the search icon when the search screen is launched with a
     * scene transition.
     */
    public static final String VIEW_NAME_SEARCH_IMAGE_BUTTON = "title:image:button:view";

    protected ImageView mainImage;
    protected ImageView logoImage;
    protected View mainTitleLayout;
    protected TextView mainTitle;
    protected TextView searchGuideText;
    protected ViewGroup searchGuideLayout;
    protected TextView mainImageClaimText;
    protected TextView mainTitleClaimText;

    /**
     * Baseline sizes captured in initOverScroll; resizeImage and animateImageHeight scale from
     * them and treat a zero as unusable.
     */
    private int mainImageHeight;
    private int logoHeight;
    private int logoWidth;

    /**
     * Last banner passed to setData; launchSearch reads its title and search option.
     */
    private BannerEntity bannerEntity;
    /**
     * Set only when the hosting activity implements BrandShopProductListActivityMarker; otherwise
     * it stays null when passed to the search click log.
     */
    private String brandShopPageType;
    private View scrollLayout;

    public ImageSearchTitleView(Context context) {
        this(context, null);
    }

    public ImageSearchTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageSearchTitleView(Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        referrerStore = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class).getReferrerStore();
    }

    @Override
    protected void initViews() {

        View contentView = View.inflate(getContext(), R.layout.brandshop_view_item_image_search_title, null);

        final Activity activity = ActivityUtil.findActivity(getContext());
        if (activity instanceof BrandShopProductListActivityMarker) {
            brandShopPageType = ((BrandShopProductListActivityMarker) activity).getBrandShopPageType();
        }

        addView(contentView);

        mainTitle = findViewById(R.id.mainTitle);
        mainImage = findViewById(R.id.mainImage);
        logoImage = findViewById(R.id.logoImage);
        mainTitleLayout =findViewById(R.id.mainTitleLayout);
        scrollLayout = findViewById(R.id.scrollLayout);
        searchGuideText = findViewById(R.id.searchGuideText);
        searchGuideLayout = findViewById(R.id.searchGuideLayout);
        mainImageClaimText = findViewById(R.id.mainImageClaimText);
        mainTitleClaimText = findViewById(R.id.mainTitleClaimText);

        // No style exists yet, so the main image gets the default height scaled from the 360x170
        // dp item size until adjustStyle supplies a style.
        applyStyle(null);
        ClickHookDispatcher.setOnClickListener(searchGuideLayout, (v) -> onSearchClick(v));

    }

    /**
     * Default design size in dp; the unstyled branch of applyStyle scales the main image to screen
     * width using this 170:360 ratio.
     */
    protected int getItemHeight() {
        return 170;
    }

    protected int getItemWidth() {
        return 360;
    }

    protected void applyStyle(final BannerEntity item) {
        final StyleVO style = item != null ? item.getStyle() : null;

        if (style != null) {
            // The result depends on the title layout's visibility as left by the latest setData,
            // so the style height only applies while the title layout is not visible.
            int height = style.getHeight();
            if (this.mainTitleLayout.getVisibility() == View.VISIBLE) {
                // a visible title layout uses a fixed image height
                height = 96;
            }

            // Height is scaled from the style's width and height to the screen width minus the
            // style's left and right space, and those spaces then become this view's padding.
            int imageHeight = WidgetUtil.scaleToScreenWidthWithOffset(getContext(), style.getWidth(), height, getHorizontalSpace(style));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight);
            mainImage.setLayoutParams(params);
            setPadding(style);
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int bannerHeight = WidgetUtil.scaleToScreenWidth(getContext(), Dp.toPx(getContext(), getItemWidth()), Dp.toPx(getContext(), getItemHeight()));
            params.height = bannerHeight;
            mainImage.setLayoutParams(params);
        }

    }

    private int getHorizontalSpace(StyleVO style) {
        // A null style adds no horizontal space.
        if (style == null) {
            return 0;
        }

        return style.getLeftSpace() + style.getRightSpace();
    }

    @Override
    public void adjustStyle(BannerEntity data) {
        applyStyle(data);
    }

    private void setPadding(final StyleVO style) {
        // A null style leaves the current padding unchanged; the four spaces are in dp and are
        // converted to pixels.
        if (style != null) {
            int topSpace = Dp.toPx(getContext(), style.getTopSpace());
            int leftSpace = Dp.toPx(getContext(), style.getLeftSpace());
            int rightSpace = Dp.toPx(getContext(), style.getRightSpace());
            int bottomSpace = Dp.toPx(getContext(), style.getBottomSpace());
            setPadding(leftSpace, topSpace, rightSpace, bottomSpace);
        }
    }

    @Override
    public void setData(@Nullable BannerEntity data) {
        if (data == null) {
            return;
        }
        // Stored before branching so the search click can use it whichever layout is chosen.
        bannerEntity = data;

        // Three-way choice: full image first, then thumbnail logo, then text title. Claim text
        // goes to the claim view of the active area and the other claim view is hidden.
        if (data.getImage() != null && StringUtil.isNotEmpty(data.getImage().getUrl())) {
            mainImage.setVisibility(View.VISIBLE);
            mainTitleLayout.setVisibility(View.INVISIBLE);
            loadImage(data.getImage().getUrl(), mainImage);

            bindClaimText(mainImageClaimText, data.getClaimText());
            mainTitleClaimText.setVisibility(View.GONE);

        } else if (data.getImage() != null && StringUtil.isNotEmpty(data.getImage().getThumbnailUrl())) {
            logoImage.setVisibility(View.VISIBLE);
            mainImage.setVisibility(View.INVISIBLE);
            mainTitleLayout.setVisibility(View.INVISIBLE);
            loadImage(data.getImage().getThumbnailUrl(), logoImage);

            mainImageClaimText.setVisibility(View.GONE);
            mainTitleClaimText.setVisibility(View.GONE);
        } else {
            mainTitleLayout.setVisibility(View.VISIBLE);
            mainImage.setVisibility(View.INVISIBLE);
            mainTitle.setText(data.getTitle());

            // Only the text branch starts the postponed enter transition here.
            final Activity activity = ActivityUtil.findActivity(getContext());
            if (activity != null) {
                ActivityCompat.startPostponedEnterTransition(activity);
            }

            bindClaimText(mainTitleClaimText, data.getClaimText());
            mainImageClaimText.setVisibility(View.GONE);

        }

        // The search guide text is applied in every branch.
        WidgetUtil.applyTextAttribute(searchGuideText, data.getSearch());

    }

    private void bindClaimText(TextView claimText, TextAttributeVO textAttr) {
        // A null attribute hides the claim view instead of styling it.
        if (textAttr != null) {
            claimText.setVisibility(View.VISIBLE);
            WidgetUtil.applyTextAttribute(claimText, textAttr);
        } else {
            claimText.setVisibility(View.GONE);
        }
    }

    private void onSearchClick(View view) {
        launchSearch();
    }

    private void launchSearch() {
        SectionVO sectionVO = new SectionVO();
        sectionVO.setBrandName(bannerEntity.getTitle());
        // The request URI is a template read from shared preferences; its {brandName} placeholder
        // is replaced with the URL-encoded title below.
        sectionVO.setRequestUri(NetworkSharedPref.getInstance().getBrandShopSearchBox());

        final Activity activity = ActivityUtil.findActivity(getContext());
        // Without an activity no screen is started, but the click is still logged.
        if (activity != null) {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                    // The first View in the pair is the Activity's View
                    // which will be animated. The second parameter is the
                    // target Views transition name in the called Activity.
                    new Pair<View, String>(findViewById(R.id.searchIcon), VIEW_NAME_SEARCH_IMAGE_BUTTON));

            // The launch happens only when both the template and the brand name are non-empty. It
            // passes the search-result page type, the section, the banner's search option and the
            // shared-element transition bundle.
            if (StringUtil.isNotEmpty(sectionVO.getRequestUri()) && StringUtil.isNotEmpty(sectionVO.getBrandName())) {
                sectionVO.setRequestUri(sectionVO.getRequestUri()
                        .replace("{brandName}", UrlUtil.encodeUrl(sectionVO.getBrandName())));
                BrandShopProductListRemoteIntentBuilder.newBuilder()
                        .setPageType(BrandShopPageType.BRAND_SHOP_SEARCH_RESULT)
                        .setSectionInfo(sectionVO)
                        .setSearchOption(bannerEntity.getSearchOption())
                        .activityOptions(options.toBundle())
                        .start(getContext());
            }
        }

        // Logged on every click, whether or not the search screen started, with the page type
        // (possibly null) and the referrer from ReferrerStore.
        final BrandShopHomeSearchClick searchClickLog = BrandShopHomeSearchClick.newBuilder()
                .setPageType(brandShopPageType)
                .setBrandName(bannerEntity.getTitle())
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();
        FluentLogger.createEventBuilder().withEvent(searchClickLog).send();
    }

    @Override
    protected int getTitleBarHeight() {
        return getResources().getDimensionPixelSize(com.telvilia.mobile.commonui.R.dimen.titlebar_top_layout_height_flat);
    }

    @Override
    protected void scrollContentTo(int spaceY) {
        // Scrolls only the inner scroll layout, not this view.
        scrollLayout.scrollTo(0, spaceY);
    }

    @Override
    protected void resizeImage(int spaceY) {
        if (mainImage != null) {
            // Only a negative spaceY, a pull past the top, grows the image. For example,
            // mainImageHeight 400 and spaceY -60 give 460, while any spaceY of 0 or more returns
            // early and leaves the sizes alone.
            int currentHeight = mainImageHeight - spaceY;
            if (currentHeight <= mainImageHeight)
                return;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, currentHeight);
            mainImage.setLayoutParams(params);
            if (logoImage.getVisibility() == View.VISIBLE) {
                // The logo keeps its proportion to the main image and its own aspect. With
                // logoHeight 100, logoWidth 200 and the 460 above, the height becomes 100*460/400
                // = 115 and the width 200*115/100 = 230; zero baselines yield 0.
                int logoCurrentHeight = (mainImageHeight != 0) ? (int) ((float) (logoHeight * currentHeight) / mainImageHeight) : 0;
                int logoCurrentWidth = (logoHeight != 0) ? (int) ((float) (logoWidth * logoCurrentHeight) / logoHeight) : 0;
                RelativeLayout.LayoutParams logoParams = (RelativeLayout.LayoutParams) logoImage.getLayoutParams();
                logoParams.height = logoCurrentHeight;
                logoParams.width = logoCurrentWidth;
                logoImage.setLayoutParams(logoParams);
            }

        }
    }

    @Override
    protected void animateImageHeight() {
        // Restores the main image to its recorded height. A visible logo animates from its current
        // height back to the recorded one over 300 ms, and its width is recomputed from the logo's
        // aspect on each frame.
        AnimationUtil.animateViewHeight(mainImage, mainImageHeight);
        if (logoImage.getVisibility() == View.VISIBLE) {
            AnimationUtil.animateFloatValues(logoImage.getHeight(), logoHeight, 300, new FastOutSlowInInterpolator(),
                    new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float value = (float) animation.getAnimatedValue();
                            int width = (logoHeight != 0) ? (int) ((float) (logoWidth * value) / (float) logoHeight) :
                                                    0;
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) logoImage.getLayoutParams();
                            params.height = (int) value;
                            params.width = width;
                            logoImage.setLayoutParams(params);
                        }
                    });
        }

    }

    @Override
    protected void initOverScroll() {
        super.initOverScroll();
        // Baselines are read from the measured views, so they only hold real sizes after layout;
        // before layout getHeight returns 0 and resizeImage's guards give zero logo sizes.
        mainImageHeight = mainImage.getHeight();
        logoWidth = logoImage.getWidth();
        logoHeight = logoImage.getHeight();
        // Over-scroll is capped at half the main image height, e.g. 200 px for a 400 px image.
        int height = (int) (mainImage.getHeight() / 2.0f);
        setMaxOverScrollDistance(height);
    }
}
