/*
 * A concrete title banner that inflates a layout with a main image, a logo, titles, claim texts, a
 * scrollable layout and share/wish buttons, and implements the parent's hooks. Parallax moves
 * scrollLayout. Over-scroll enlarges the main image beyond the height it had when initOverScroll
 * ran, scales the logo in proportion, and later animates both back to the recorded sizes. Those
 * recorded sizes are captured in initOverScroll after layout. applyBannerStyle sizes the main
 * image from a StyleVO, or from a default 360 by 170 dp proportion when no style is given.
 */
package com.telvilia.mobile.domain.brandshop.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.commonui.widget.AnimationUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.brandshop.R;
import com.telvilia.mobile.foundation.util.view.Dp;

public class BaseTitleBanner extends AbstractBaseTitleBanner {
    /**
     * Subclass-visible views are assigned in initViews, which runs inside the superclass
     * constructor. Fields of this class therefore must not have initializers, or those
     * initializers would overwrite the assignments afterwards.
     */
    protected View bottomLine;
    protected ImageView logoImage;
    protected ImageView mainImage;
    protected TextView mainImageClaimText;
    protected View mainTitleLayout;
    protected TextView mainTitleClaimText;
    protected TextView mainTitle;
    /**
     * Main image height recorded in initOverScroll; it is the baseline for stretching and the
     * target height of the reset animation.
     */
    private int mainImageHeight;
    private int logoImageHeight;
    /**
     * The logo size recorded in initOverScroll keeps the logo's aspect ratio while it is resized.
     */
    private int logoImageWidth;
    private View scrollLayout;
    protected TextView subTitle;
    protected BrandShopShareAndWishButtonLayout shareWishButtonLayout;

    public BaseTitleBanner(Context context) {
        super(context);
    }

    public BaseTitleBanner(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public BaseTitleBanner(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * The default width and height, in dp, act only as an aspect ratio that applyBannerStyle
     * scales to the screen width when no style is present.
     */
    protected int getItemHeight() {
        return 170;
    }

    protected int getItemWidth() {
        return 360;
    }

    /**
     * The sum of the left and right spaces, in style units; a null style yields 0.
     */
    private int getHorizontalSpace(StyleVO styleVO) {
        if (styleVO == null) {
            return 0;
        }
        return styleVO.getLeftSpace() + styleVO.getRightSpace();
    }

    /**
     * Each style space is converted from dp to pixels; a null style leaves the current padding as
     * it is.
     */
    private void setPadding(StyleVO styleVO) {
        if (styleVO == null) {
            return;
        }
        int topPadding = Dp.dpToPx(getContext(), styleVO.getTopSpace());
        setPadding(Dp.dpToPx(getContext(), Integer.valueOf(styleVO.getLeftSpace())), topPadding, Dp.dpToPx(getContext(), Integer.valueOf(styleVO.getRightSpace())), Dp.dpToPx(getContext(), Integer.valueOf(styleVO.getBottomSpace())));
    }

    @Override
    protected void initViews() {
        addView(View.inflate(getContext(), R.layout.brandshop_view_item_image_icon_title, null));
        this.mainTitle = (TextView) findViewById(R.id.main_title);
        this.subTitle = (TextView) findViewById(R.id.sub_title);
        this.mainImageClaimText = (TextView) findViewById(R.id.main_image_claim_text);
        this.mainTitleClaimText = (TextView) findViewById(R.id.main_title_claim_text);
        this.mainImage = (ImageView) findViewById(R.id.main_image);
        this.logoImage = (ImageView) findViewById(R.id.logo_image);
        this.mainTitleLayout = findViewById(R.id.main_title_layout);
        this.bottomLine = findViewById(R.id.bottom_line);
        this.scrollLayout = findViewById(R.id.scroll_layout);
        this.shareWishButtonLayout = (BrandShopShareAndWishButtonLayout) findViewById(R.id.share_wish_layout);
        // Applies the default image height until a subclass passes a real banner entity.
        applyBannerStyle(null);
    }

    @Override
    protected int getTitleBarHeight() {
        // The parent subtracts this from the banner height to get the scroll range for its ratio.
        return getResources().getDimensionPixelSize(com.telvilia.mobile.commonui.R.dimen.titlebar_top_layout_height_flat);
    }

    @Override
    protected void scrollContentTo(int i) {
        // The parent passes negative values, so a negative scrollY shifts the layout's content
        // downward by that many pixels.
        this.scrollLayout.scrollTo(0, i);
    }

    @Override
    protected void resizeImage(int i) {
        int newImageHeight;
        ImageView imageView = this.mainImage;
        // Only offsets that make the image taller than its recorded height are applied, which
        // means negative offsets. For example, with a height of 400 and an offset of -60, the new
        // height is 460. A logo recorded at 80x40 then becomes 46 high and 92 wide.
        if (imageView != null && (newImageHeight = this.mainImageHeight - i) > this.mainImageHeight) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, newImageHeight);
            this.mainImage.setLayoutParams(layoutParams);
            // Zero is View.VISIBLE, so the logo is resized only while it is shown.
            if (this.logoImage.getVisibility() == 0) {
                int logoHeight = (int) ((float) (newImageHeight * this.logoImageHeight) / this.mainImageHeight);
                int logoWidth = (int) ((float) (this.logoImageWidth * logoHeight) / this.logoImageHeight);
                RelativeLayout.LayoutParams logoLayoutParams = (RelativeLayout.LayoutParams) this.logoImage.getLayoutParams();
                logoLayoutParams.height = logoHeight;
                logoLayoutParams.width = logoWidth;
                this.logoImage.setLayoutParams(logoLayoutParams);
            }
        }
    }

    @Override
    protected void animateImageHeight() {
        // The main image animates back to its recorded height. A visible logo animates from its
        // current height to the recorded one over 300 ms, and each frame derives the width from
        // the recorded aspect ratio.
        AnimationUtil.animateViewHeight(this.mainImage, this.mainImageHeight);
        if (this.logoImage.getVisibility() == 0) {
            AnimationUtil.animateFloatValues(this.logoImage.getHeight(), this.logoImageHeight, 300L, new FastOutSlowInInterpolator(), new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                    int width = (int) (BaseTitleBanner.this.logoImageWidth * floatValue / BaseTitleBanner.this.logoImageHeight);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) BaseTitleBanner.this.logoImage.getLayoutParams();
                    layoutParams.height = (int) floatValue;
                    layoutParams.width = width;
                    BaseTitleBanner.this.logoImage.setLayoutParams(layoutParams);
                }
            });
        }
    }

    @Override
    protected void initOverScroll() {
        // The superclass runs first: it registers for over-scroll and sets the maximum to half the
        // banner height. Then the measured sizes are stored, and the maximum becomes half the main
        // image height, for example 200 for a 400-pixel image.
        super.initOverScroll();
        this.mainImageHeight = this.mainImage.getHeight();
        this.logoImageWidth = this.logoImage.getWidth();
        this.logoImageHeight = this.logoImage.getHeight();
        setMaxOverScrollDistance(this.mainImage.getHeight() / 2);
    }

    /**
     * With a style, the image height input is 96 while the title layout is visible (0 is
     * View.VISIBLE), and the style height otherwise. This input, the style width and the
     * horizontal spaces go to WidgetUtil, and the padding comes from the style. Without a style,
     * the default dp proportion is scaled to the screen width.
     */
    protected void applyBannerStyle(BannerEntity bannerEntity) {
        int imageHeight;
        StyleVO style = bannerEntity != null ? bannerEntity.getStyle() : null;
        if (style != null) {
            int height = style.getHeight();
            if (this.mainTitleLayout.getVisibility() == 0) {
                imageHeight = 96;
            } else {
                imageHeight = height;
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, WidgetUtil.scaleToScreenWidthWithOffset(getContext(), style.getWidth(), imageHeight, getHorizontalSpace(style)));
            this.mainImage.setLayoutParams(layoutParams);
            setPadding(style);
            return;
        }
        RelativeLayout.LayoutParams defaultLayoutParams = new RelativeLayout.LayoutParams(-1, -2);
        defaultLayoutParams.height = WidgetUtil.scaleToScreenWidth(getContext(), Dp.dpToPx(getContext(), getItemWidth()), Dp.dpToPx(getContext(), getItemHeight()));
        this.mainImage.setLayoutParams(defaultLayoutParams);
    }

    /**
     * A non-null attribute shows the view and applies the attribute's text styling; null hides it
     * with View.GONE (8), so it takes no space.
     */
    protected void bindTextAttribute(TextView textView, TextAttributeVO textAttributeVO) {
        if (textAttributeVO != null) {
            textView.setVisibility(0);
            WidgetUtil.setTextAttributes(textView, textAttributeVO);
            return;
        }
        textView.setVisibility(8);
    }
}
