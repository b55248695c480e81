/*
 * Implements a scroll-driven header bar. onScroll turns a scroll offset into a 0..1 fade value,
 * and setFading spreads that value over the background layers, title image, breadcrumb row, aisle
 * entry, status-bar icon style and button tint. setNavigation fills the title link, breadcrumb row
 * and aisle entry from a navigation object and resizes the gray background to fit them. It copies
 * the item id into aisle logging at that moment, so setItemIds must run before it. Breadcrumb and
 * aisle impression logs fire once, when the fade reaches 0.3, and fire again only after
 * resetLogState. Button clicks are reported through ProductTitleEventListener, and navigation goes
 * through the shared GNB, scheme and referrer services.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.telvilia.mobile.common.dto.HeaderEntryVO;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.gnb.GnbBehavior;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.design.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.model.dto.BreadcrumbVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpNavigationType;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpNavigationVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpTitleInfoVO;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.version.VersionUtils;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ProductTitleBar extends FrameLayout implements OnImageScrollListener {
    @BindView(R2.id.background_gradient)
    View backgroundGradient;
    @BindView(R2.id.background_gray)
    View backgroundGray;
    @BindView(R2.id.background_gray_lower)
    View backgroundGrayLower;
    @BindView(R2.id.btn_cart)
    ImageButton buttonCart;
    @BindView(R2.id.gnb_layout)
    RelativeLayout buttonLayout;
    /**
     * The cart button appears both here and in buttonCart, so it is tinted together with the back,
     * home and search buttons.
     */
    @BindViews({R2.id.btn_back, R2.id.btn_home, R2.id.btn_search_common, R2.id.btn_cart})
    ImageButton[] buttons;
    @BindView(R2.id.title_image)
    ImageView titleImage;
    @BindView(R2.id.titlebar_badge_text)
    TextView textCartBadge;

    @Nullable
    @BindView(R2.id.delimiter_line)
    View delimiterLine;

    @BindView(R2.id.breadcrumb_scroll)
    View breadCrumbScroll;
    @BindView(R2.id.breadcrumb_layout)
    LinearLayout breadCrumbLayout;
    @BindView(R2.id.aisle_layout)
    LinearLayout aisleLinearLayout;
    @BindView(R2.id.aisle_text)
    TextView aisleTextView;
    @BindView(R2.id.aisle_icon)
    ImageView aisleImageView;

    /**
     * Both badge animations are loaded lazily on the first playCartBadgeAnimation call and chained
     * by animationListener.
     */
    @Nullable
    private Animation secondCartAnimation;
    @Nullable
    private Animation firstCartAnimation;

    /**
     * Set only by setOpaque. Once set, setFading routes the fade value to the breadcrumb-only path
     * instead of the full fade.
     */
    private boolean opaqueState;
    /**
     * Guards against sending the breadcrumb impression more than once. setBreadCrumbFading sets
     * it, and resetLogState clears it.
     */
    private boolean breadCrumbLogSent;
    /**
     * While true, setFading stops changing any faded view and only updates the bar's own
     * visibility.
     */
    private boolean fadingLocked;
    /**
     * Aisle logging kept from the last setNavigation. setAisleFading sends it once, and its
     * isLogSent flag marks whether it has already gone out.
     */
    private LoggingVO logging;

    /**
     * Counts how many times the first badge animation has been replayed after the second one. It
     * is reset to 0 when the chain stops.
     */
    private int animationCycleCount = 0;
    /**
     * Defaults to 0 until setItemIds is called. putItemIdIntoLogging writes this value as a string
     * into the aisle log parameters.
     */
    private long itemId;
    private String itemKey;
    private long cartCount = 0;
    /**
     * Stored inverted by setFlagVideoShown. When true, setFading hides the whole bar while the
     * fade value is below 0.05.
     */
    private boolean videoNotShown = false;

    private ProductTitleEventListener listener;
    @Nullable
    private CategoryVO category;
    @Nullable
    private String searchQuery;
    /**
     * The id and depth of the last non-null breadcrumb built by setBreadCrumb. They become the
     * parameters of the breadcrumb impression log.
     */
    @Nullable
    private int lastBreadCrumbLogId;
    @Nullable
    private int lastBreadCrumbDepth;

    @NonNull
    private final GnbBehavior gnbBehavior = ModuleManager.get(CommonUiModule.GNB_BEHAVIOR);
    @NonNull
    private final ReferrerStore referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);
    /**
     * Resolved only when a click needs it, through get(), rather than when the view is
     * constructed.
     */
    @NonNull
    private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);
    /**
     * Chains the badge animations so they play first, second, first, second. On the first end
     * event the second animation starts. When the second one ends with the count at 0, the first
     * animation restarts and the count becomes 1. The next time the second one ends, the else
     * branch resets the count to 0 and the chain stops.
     */
    @NonNull
    private final Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(@NonNull Animation animation) {
        }

        @Override
        public void onAnimationRepeat(@NonNull Animation animation) {
        }

        @Override
        public void onAnimationEnd(@NonNull Animation animation) {
            if(ProductTitleBar.this.firstCartAnimation != null && ProductTitleBar.this.firstCartAnimation.equals(animation)) {
                ProductTitleBar.this.textCartBadge.startAnimation(ProductTitleBar.this.secondCartAnimation);
            } else if(ProductTitleBar.this.secondCartAnimation != null && ProductTitleBar.this.secondCartAnimation.equals(animation) && ProductTitleBar.this.animationCycleCount < 1) {
                ProductTitleBar.this.textCartBadge.startAnimation(ProductTitleBar.this.firstCartAnimation);
                ++ProductTitleBar.this.animationCycleCount;
            } else {
                ProductTitleBar.this.animationCycleCount = 0;
            }

        }
    };

    public ProductTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public ProductTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init();
    }

    /**
     * Sets clickability from the current alpha, so a title image shown while the bar is
     * transparent does not take taps yet.
     */
    private void showTitleImage(@DrawableRes int resourceId) {
        this.titleImage.setImageResource(resourceId);
        this.titleImage.setVisibility(VISIBLE);
        this.updateTitleImageClickable();
    }

    /**
     * Shows the aisle entry with its title, an optional styled background and an optional icon.
     * The placeholder icon is shown until the image URL loads. Clicks open the entry's scheme URI
     * and then log its logging object.
     */
    private void bindAisle(@NonNull final HeaderEntryVO headerEntryVO) {
        this.aisleLinearLayout.setVisibility(VISIBLE);
        SdpTextUtil.bindText(this.aisleTextView, headerEntryVO.getTitle());
        StyleVO styleVO = headerEntryVO.getStyle();
        if(styleVO != null) {
            Drawable aisleDrawable = WidgetUtil.createStyleBackground(styleVO, this.getContext());
            if(aisleDrawable != null) {
                this.aisleLinearLayout.setBackgroundDrawable(aisleDrawable);
            }
        }

        ImageVO imageVO = headerEntryVO.getImage();
        if(imageVO != null) {
            ImageLoader.getInstance().load(imageVO.getUrl()).placeholder(R.drawable.dc_iconbtn_menu_blue).into(this.aisleImageView);
        }

        WidgetUtil.setOnClickConsumer(this.aisleLinearLayout, (event) -> {
            this.onAisleClick(headerEntryVO, event);
        });
    }

    /**
     * Writes the alpha into the top byte of an RGB color. With alpha 0.5, round(127.5) gives 128
     * (0x80), so 0xFFFFFF becomes 0x80FFFFFF. The shift binds tighter than the OR, so no
     * parentheses are needed.
     */
    private int applyAlpha(int color, float alpha) {
        return color | Math.round(alpha * 255.0F) << 24;
    }

    /**
     * Switches the light status bar flag on above a fade value of 0.2 and off at or below it. The
     * other system UI bits are kept by reading the current flags first. Nothing changes unless the
     * context is an Activity that has a window.
     */
    @RequiresApi
    private void updateStatusBarStyle(float pxPerDp) {
        if(this.getContext() instanceof Activity) {
            Activity window = (Activity)this.getContext();
            if(VersionUtils.isMarshmallowOrLater() && window.getWindow() != null) {
                Window window1 = window.getWindow();
                int systemUiVisibility = window1.getDecorView().getSystemUiVisibility();
                // 0x2000: light status bar flag
                if (pxPerDp > 0.2D) {
                    window1.getDecorView().setSystemUiVisibility(systemUiVisibility | 0x2000);
                } else {
                    window1.getDecorView().setSystemUiVisibility(systemUiVisibility & ~0x2000);
                }
            }
        }

    }

    /**
     * Uses the same 0.3 alpha cutoff as the aisle and breadcrumb views, so a nearly invisible logo
     * cannot be tapped.
     */
    private void updateTitleImageClickable() {
        this.titleImage.setClickable((double)this.titleImage.getAlpha() >= 0.3D);
    }

    /**
     * Adds the item id under the given key to the exposure schema and to every click schema, but
     * only to mandatory maps that are already non-empty. Empty or null maps are left as they are.
     */
    private void putItemIdIntoLogging(@Nullable LoggingVO logging, @NonNull String defaultParamName) {
        if(logging != null && logging.getLoggingBypass() != null) {
            EventModel exposureSchema = logging.getLoggingBypass().getExposureSchema();
            if(exposureSchema != null && CollectionUtil.isNotEmpty(exposureSchema.getMandatory())) {
                exposureSchema.getMandatory().put(defaultParamName, String.valueOf(this.itemId));
            }

            Iterator iterator = logging.getLoggingBypass().getClickSchemas().iterator();

            while(iterator.hasNext()) {
                EventModel clickLog = (EventModel)iterator.next();
                if(clickLog != null && CollectionUtil.isNotEmpty(clickLog.getMandatory())) {
                    clickLog.getMandatory().put(defaultParamName, String.valueOf(this.itemId));
                }
            }
        }

    }

    private void applyBackgroundGradient() {
        this.backgroundGradient.setBackground(SmoothGradient.create(-11184811, 5592405, 80));
    }

    /**
     * Adds the declared height to the top and bottom margins. The cast needs the view's layout
     * params to be MarginLayoutParams.
     */
    private int getViewVerticalSpace(View view) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
        return params.height + params.topMargin + params.bottomMargin;
    }

    /**
     * Narrows the badge padding as the count gets longer. For example, 5 gives 4dp, 42 gives 2dp,
     * and 150 gives 0, which matches the "99+" text.
     */
    private int getCartBadgePadding(long cartCount) {
        return cartCount > 99L ? 0 : (cartCount >= 10L ? WidgetUtil.dpToPx(2) : WidgetUtil.dpToPx(4));
    }

    /**
     * Fallback for getRealBottomPosition before layout. It adds up the vertical space of the
     * visible rows (buttons, a breadcrumb row that is not fully transparent, and the aisle). It
     * returns 0 when the bar itself is not VISIBLE.
     */
    private int getCalculatedBottomPosition() {
        int offset = 0;
        if(this.getVisibility() == View.VISIBLE) {
            if(buttonLayout.getVisibility() == View.VISIBLE) {
                offset += this.getViewVerticalSpace(buttonLayout);
            }

            if(breadCrumbScroll.getVisibility() == View.VISIBLE && breadCrumbScroll.getAlpha() > 0.0f) {
                offset += this.getViewVerticalSpace(breadCrumbScroll);
            }

            if(aisleLinearLayout.getVisibility() == View.VISIBLE) {
                offset += this.getViewVerticalSpace(aisleLinearLayout);
            }
        }

        return offset;
    }

    @SuppressLint({"NewApi"})
    @TargetApi(22)
    private void init() {
        this.inflateAndBind();
    }

    private boolean hasBreadCrumbs() {
        return this.breadCrumbLayout.getChildCount() > 0;
    }

    /**
     * Logs the parent breadcrumb's log id with its list index as the depth, then opens the clicked
     * crumb's help URL. The URL opens even when no listener is set.
     */
    private void onBreadCrumbClick(@NonNull BreadcrumbVO parentBreadCrumb, int index, @NonNull TextAttributeVO clickedBreadCrumb, @NonNull Object event) throws Exception{
        if(this.listener != null) {
            Map<String, String> params = new HashMap<>();
            params.put("categoryId", String.valueOf(parentBreadCrumb.getLogId()));
            params.put("categoryDepth", String.valueOf(index));
            this.listener.onLogEvent(LogKey.FRESH_SDP_HEADER_BREADCRUMB_CLICK, params);
        }

        this.schemeHandlerLazy.get().handleUrl(this.getContext(), clickedBreadCrumb.getHelpUrl());
    }

    private void onTitleLogoClick(@NonNull SdpTitleInfoVO titleInfo, @NonNull Object event) throws Exception{
        if(this.listener != null) {
            this.listener.onLogEvent(LogKey.FRESH_SDP_HEADER_LOGO_CLICK, null);
        }

        // The link opens only for a non-empty help URL. setTitleLink has already made sure the URL
        // is not null.
        if(!titleInfo.getHelpUrl().isEmpty()) {
            this.schemeHandlerLazy.get().handleUrl(this.getContext(), titleInfo.getHelpUrl());
        }

    }

    private void onAisleClick(HeaderEntryVO headerEntryVO, Object event) throws Exception{
        this.schemeHandlerLazy.get().handleUrl(this.getContext(), headerEntryVO.getSchemeUri());
        if(this.listener != null) {
            this.listener.onLogging(headerEntryVO.getLogging());
        }

    }

    /**
     * The theme wrapper gives the button the list item selector style. Both dimensions use -2,
     * which is WRAP_CONTENT, and 3dp padding keeps the crumbs compact. The index passed in is
     * logged as the depth when the crumb is clicked.
     */
    private TextView createBreadCrumbButton(@NonNull BreadcrumbVO parentBreadCrumb, int index) {
        TextAttributeVO clickedBreadCrumb = parentBreadCrumb.getBreadcrumb();
        ContextThemeWrapper textButton = new ContextThemeWrapper(this.getContext(), com.telvilia.mobile.commonui.R.style.list_item_selector);
        Button button = new AppCompatButton(textButton);
        button.setText(SpannedUtil.toSpannable(clickedBreadCrumb));
        WidgetUtil.setOnClickConsumer(button, (event) -> {
            this.onBreadCrumbClick(parentBreadCrumb, index, clickedBreadCrumb, event);
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        button.setLayoutParams(params);
        button.setPadding(WidgetUtil.dpToPx(3), WidgetUtil.dpToPx(3), WidgetUtil.dpToPx(3), WidgetUtil.dpToPx(3));
        return button;
    }

    private ImageView createBreadCrumbArrow() {
        ImageView imageView = new ImageView(this.getContext());
        imageView.setImageResource(R.drawable.dc_btn_arrow_right_gray);
        android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(WidgetUtil.dpToPx(12), WidgetUtil.dpToPx(12));
        params.leftMargin = WidgetUtil.dpToPx(2);
        params.rightMargin = WidgetUtil.dpToPx(2);
        imageView.setLayoutParams(params);
        return imageView;
    }

    /**
     * The value drives the text, icon and container alpha together. The background drawable takes
     * (int)(256*p)-1, clamped at 0: p=1 gives 255, p=0.5 gives 127, and p=0 gives -1, which
     * becomes 0. The impression log is sent once, the first time the value reaches 0.3.
     */
    private void setAisleFading(float pxPerDp) {
        if(this.aisleLinearLayout.getVisibility() == VISIBLE) {
            this.aisleTextView.setAlpha(pxPerDp);
            this.aisleImageView.setAlpha(pxPerDp);
            this.aisleLinearLayout.setClickable((double)pxPerDp >= 0.3D);
            this.aisleLinearLayout.setAlpha(pxPerDp);
            if(this.aisleLinearLayout.getBackground() != null) {
                int backgroundAlpha = (int)(256.0F * pxPerDp) - 1;
                this.aisleLinearLayout.getBackground().setAlpha(backgroundAlpha > 0?backgroundAlpha:0);
            }

            if((double)pxPerDp >= 0.3D && this.logging != null && !this.logging.isLogSent()) {
                ComponentLogFacade.sendLog(this.logging);
                this.logging.setLogSent(true);
            }
        }

    }

    /**
     * Rebuilds the breadcrumb row from scratch and puts an arrow between neighbouring entries.
     * Three crumbs produce button, arrow, button, arrow, button, with the depth stored as 2. Null
     * entries get no button.
     */
    private void setBreadCrumb(@Nullable List<BreadcrumbVO> breadCrumbs) {
        this.breadCrumbScroll.setVisibility(VISIBLE);
        this.breadCrumbLayout.removeAllViews();
        if(breadCrumbs != null && !breadCrumbs.isEmpty()) {
            this.lastBreadCrumbDepth = breadCrumbs.size() - 1;

            for(int index = 0; index < breadCrumbs.size(); ++index) {
                BreadcrumbVO breadCrumb = (BreadcrumbVO)breadCrumbs.get(index);
                if(breadCrumb != null) {
                    this.breadCrumbLayout.addView(this.createBreadCrumbButton(breadCrumb, index));
                    this.lastBreadCrumbLogId = breadCrumb.getLogId();
                    if(index < breadCrumbs.size() - 1) {
                        this.breadCrumbLayout.addView(this.createBreadCrumbArrow());
                    }
                }
            }

        }
    }

    private void setBreadCrumbFading(float pxPerDp) {
        if((int)pxPerDp == 0) {
            this.breadCrumbScroll.setVisibility(GONE);
        } else if(this.breadCrumbScroll.getVisibility() != VISIBLE && this.hasBreadCrumbs()) {
            this.breadCrumbScroll.setVisibility(VISIBLE);
        }

        if(this.breadCrumbScroll.getVisibility() == VISIBLE) {
            for(int i = 0; i < this.breadCrumbLayout.getChildCount(); ++i) {
                this.breadCrumbLayout.getChildAt(i).setClickable((double)pxPerDp >= 0.3D);
            }

            this.breadCrumbScroll.setAlpha(pxPerDp);
            this.breadCrumbLayout.setAlpha(pxPerDp);
            // The impression uses the last crumb's id and depth recorded by setBreadCrumb. The
            // sent flag is set even without a listener, so this log cannot fire later unless
            // resetLogState clears the flag.
            if((double)pxPerDp >= 0.3D && !this.breadCrumbLogSent) {
                if(this.listener != null) {
                    Map<String, String> params = new HashMap<>();
                    params.put("categoryId", String.valueOf(this.lastBreadCrumbLogId));
                    params.put("categoryDepth", String.valueOf(this.lastBreadCrumbDepth));
                    this.listener.onLogEvent(LogKey.FRESH_SDP_HEADER_BREADCRUMB_IMPRESSION, params);
                }

                this.breadCrumbLogSent = true;
            }
        }

    }

    /**
     * Used in the opaque state. It fades only the lower gray strip, the delimiter and the
     * breadcrumbs. When there are no breadcrumbs it does nothing.
     */
    private void setBreadCrumbFadingInOpaqueState(float pxPerDp) {
        if(this.hasBreadCrumbs()) {
            this.backgroundGrayLower.setAlpha(pxPerDp);
            this.setDelimiterLineFading(pxPerDp);
            this.setBreadCrumbFading(pxPerDp);
        }

    }

    private void setDelimiterLineFading(float pxPerDp) {
        if(this.delimiterLine != null) {
            float delimiterAlpha = (pxPerDp - 0.8F) / 0.2F;
            this.delimiterLine.setAlpha(delimiterAlpha);
            this.delimiterLine.setVisibility((int)pxPerDp == 1?VISIBLE:GONE);
        }

    }

    /**
     * Main fade path. The gradient fades out as the gray background fades in, and the gradient is
     * hidden once the value reaches 1. The button tint fades out over the first 0.4 of the range:
     * 0 gives a tint alpha of 1, 0.2 gives 0.5, and 0.4 or more gives 0.
     */
    private void setFadingInner(float pxPerDp) {
        float invertedPxPerDp = 1.0F - pxPerDp;
        if(pxPerDp < 1.0F) {
            this.backgroundGradient.setVisibility(VISIBLE);
            this.backgroundGradient.setAlpha(invertedPxPerDp);
        } else {
            this.backgroundGradient.setVisibility(GONE);
        }

        this.backgroundGray.setAlpha(pxPerDp);
        this.setDelimiterLineFading(pxPerDp);
        this.setBreadCrumbFading(pxPerDp);
        this.setAisleFading(pxPerDp);
        this.setTitleImageFading(pxPerDp);
        if(VersionUtils.isMarshmallowOrLater()) {
            this.updateStatusBarStyle(pxPerDp);
        }

        this.setButtonTintAlpha(1.0F - Math.min(pxPerDp / 0.4F, 1.0F));
    }

    private void setTitleImageFading(float pxPerDp) {
        if(this.titleImage.getVisibility() == VISIBLE) {
            this.titleImage.setAlpha(pxPerDp);
            this.updateTitleImageClickable();
        }

    }

    /**
     * Binds the logo click only when a help URL object is present. Otherwise the title image keeps
     * whatever click handler it already had.
     */
    private void setTitleLink(@Nullable SdpTitleInfoVO sdpTitleInfoVO) {
        if(sdpTitleInfoVO != null && sdpTitleInfoVO.getHelpUrl() != null) {
            WidgetUtil.setOnClickConsumer(titleImage, (event) -> {
                this.onTitleLogoClick(sdpTitleInfoVO, event);
            });
        }

    }

    /**
     * ButterKnife.bind must come after inflate, because the bound views exist only once the layout
     * is attached to this view.
     */
    private void inflateAndBind() {
        inflate(this.getContext(), com.telvilia.mobile.domain.sdp.R.layout.product_titlebar_layout_white, this);
        ButterKnife.bind(this);

        if(VersionUtils.isMarshmallowOrLater()) {
            this.setTransitionName("header:view");
        }

        this.applyBackgroundGradient();
        Activity parentActivity;
        // On Marshmallow and later, each layer is extended by the status bar height and the button
        // row is pushed below it, so the bar draws behind the status bar. Below Marshmallow, the
        // context is cast to an Activity so the status bar can be set up there.
        if(VersionUtils.isMarshmallowOrLater()) {
            this.setClipChildren(false);
            int statusBarHeight = WidgetUtil.getStatusBarHeight(this.getContext());

            LayoutParams params = (LayoutParams)this.backgroundGradient.getLayoutParams();
            params.height = WidgetUtil.dpToPx(65) + statusBarHeight;
            this.backgroundGradient.setLayoutParams(params);

            android.widget.LinearLayout.LayoutParams buttonLayoutParams = (android.widget.LinearLayout.LayoutParams)this.buttonLayout.getLayoutParams();
            buttonLayoutParams.topMargin = statusBarHeight;
            this.buttonLayout.setLayoutParams(buttonLayoutParams);

            LayoutParams params1 = (LayoutParams)this.backgroundGray.getLayoutParams();
            params1.height = WidgetUtil.dpToPx(45) + statusBarHeight;
            this.backgroundGray.setLayoutParams(params1);
        } else {
            parentActivity = (Activity)this.getContext();
            NewGnbUtils.setupStatusBar(parentActivity);
        }

    }

    /**
     * Starts the two-step pulse only when the badge is visible. The listener then plays the pair
     * twice in total before stopping.
     */
    public void playCartBadgeAnimation() {
        if(this.secondCartAnimation == null) {
            this.secondCartAnimation = AnimationUtils.loadAnimation(this.getContext(), com.telvilia.mobile.commonui.R.anim.common_view_titlebar_newcart_add02);
            this.secondCartAnimation.setAnimationListener(this.animationListener);
        }

        if(this.firstCartAnimation == null) {
            this.firstCartAnimation = AnimationUtils.loadAnimation(this.getContext(), com.telvilia.mobile.commonui.R.anim.common_view_titlebar_newcart_add01);
            this.firstCartAnimation.setAnimationListener(this.animationListener);
        }

        if(this.textCartBadge != null && this.textCartBadge.getVisibility() == VISIBLE) {
            this.textCartBadge.startAnimation(this.firstCartAnimation);
        }

    }

    /**
     * The parameter is the tint alpha applied as white over every bar button. At 0 the filter
     * color is fully transparent.
     */
    public void setButtonTintAlpha(float pxPerDp) {
        int foregroundColor = this.applyAlpha(16777215, pxPerDp);
        ImageButton[] button = this.buttons;
        int count = button.length;

        for(int i = 0; i < count; ++i) {
            ImageButton imageButton = button[i];
            imageButton.setColorFilter(foregroundColor);
        }

    }

    /**
     * The current search query is passed back in, so changing the navigation type keeps it. When
     * both breadcrumbs and an aisle are present, the 88dp aisle height replaces the 80dp
     * breadcrumb height, because it is applied second. The aisle logging only replaces the stored
     * one when it is not null.
     */
    public void setNavigation(@NonNull SdpNavigationVO sdpNavigationVO) {
        this.applyNavigationType(sdpNavigationVO.getSdpNavigationType(), this.searchQuery);
        if(SdpNavigationType.ROCKET_FRESH == sdpNavigationVO.getSdpNavigationType() || SdpNavigationType.WHOLESALE == sdpNavigationVO.getSdpNavigationType()) {
            this.setTitleLink(sdpNavigationVO.getHomeDirectLink());
            this.updateTitleImageClickable();
            if(sdpNavigationVO.getBreadcrumb() != null) {
                this.setBreadCrumb(sdpNavigationVO.getBreadcrumb());
                LayoutParams layoutParams = (LayoutParams)this.backgroundGray.getLayoutParams();
                if(VersionUtils.isMarshmallowOrLater()) {
                    int statusBarHeight = WidgetUtil.getStatusBarHeight(this.getContext());
                    layoutParams.height = WidgetUtil.dpToPx(80) + statusBarHeight;
                } else {
                    layoutParams.height = WidgetUtil.dpToPx(80);
                }

                this.backgroundGray.setLayoutParams(layoutParams);
            }
        }

        HeaderEntryVO categoryAisle = sdpNavigationVO.getCategoryAisle();
        if(categoryAisle != null) {
            LayoutParams layoutParams = (LayoutParams)this.backgroundGray.getLayoutParams();
            if(VersionUtils.isMarshmallowOrLater()) {
                int statusBarHeight = WidgetUtil.getStatusBarHeight(this.getContext());
                layoutParams.height = WidgetUtil.dpToPx(88) + statusBarHeight;
            } else {
                layoutParams.height = WidgetUtil.dpToPx(88);
            }

            this.backgroundGray.setLayoutParams(layoutParams);
            this.putItemIdIntoLogging(categoryAisle.getLogging(), "vendorItemId");
            this.bindAisle(categoryAisle);
            if(categoryAisle.getLogging() != null) {
                this.logging = categoryAisle.getLogging();
            }
        }

        this.category = sdpNavigationVO.getCategory();
    }

    /**
     * Later checks win, so the aisle bottom takes precedence over the breadcrumb row, which takes
     * precedence over the button row. A bottom of 0 means layout has not happened yet, so the
     * calculated sum is used instead.
     */
    public int getRealBottomPosition() {
        int bottom = this.buttonLayout.getBottom();
        if(this.breadCrumbScroll.getVisibility() == VISIBLE && this.breadCrumbScroll.getAlpha() > 0.0F) {
            bottom = this.breadCrumbScroll.getBottom();
        }

        if(this.aisleLinearLayout.getVisibility() == VISIBLE) {
            bottom = this.aisleLinearLayout.getBottom();
        }

        return bottom == 0?this.getCalculatedBottomPosition():bottom;
    }

    /**
     * The gray background's alpha tracks the current fade value, and setOpaque fixes it at 1.
     */
    public float getTitleBarAlpha() {
        return this.backgroundGray.getAlpha();
    }

    public void applyNavigationType(@Nullable SdpNavigationType type, @Nullable String query) {
        if(type == SdpNavigationType.ROCKET_FRESH || type == SdpNavigationType.WHOLESALE) {
            this.showTitleImage(com.telvilia.mobile.commonui.R.drawable.common_bi_fresh_hc);
        }

        this.searchQuery = query;
    }

    public boolean isOpaque() {
        return this.opaqueState;
    }

    @OnClick(R2.id.btn_back)
    @Optional
    public void onClickButtonBack() {
        if(this.listener != null) {
            Map<String, String> params = new HashMap<>();
            params.put("currentView", this.referrerStore.getCurrentUrl());
            this.listener.onLogEvent(LogKey.GNB_TOP_BACK_CLICK, params);
        }

        // The back click is logged before the back press, and the press is only forwarded when the
        // context is an Activity.
        if(this.getContext() instanceof Activity) {
            ((Activity)this.getContext()).onBackPressed();
        }

    }

    @OnClick({R2.id.btn_cart, R2.id.titlebar_badge_text})
    @Optional
    public void onClickButtonCart() {
        this.gnbBehavior.openCart(this.getContext());
        if(this.listener != null) {
            Map<String, String> params = new HashMap<>();
            params.put("currentView", this.referrerStore.getCurrentUrl());
            this.listener.onLogEvent(LogKey.GNB_TOP_CART_CLICK, params);
        }

    }

    /**
     * A category from setNavigation takes priority over the stored search query. The log
     * parameters carry null category values when there is no category.
     */
    @OnClick(R2.id.btn_search_common)
    @Optional
    public void onClickButtonSearch() {
        if(this.category != null) {
            this.gnbBehavior.openSearchWithCategory(this.getContext(), this.category);
        } else {
            this.gnbBehavior.openSearch(this.getContext(), this.searchQuery);
        }

        if(this.listener != null) {
            Map<String, String> params = new HashMap<>();
            params.put("categoryId", this.category != null?this.category.getId():null);
            params.put("categoryType", this.category != null?this.category.getType():null);
            params.put("currentView", this.referrerStore.getCurrentUrl());
            this.listener.onLogEvent(LogKey.GNB_TOP_SEARCH_CLICK, params);
        }

    }

    @OnClick(R2.id.btn_home)
    @Optional
    public void onClickHome() {
        this.gnbBehavior.openHome(this.getContext());
        if(this.listener != null) {
            Map<String, String> params = new HashMap<>();
            params.put("currentView", this.referrerStore.getCurrentUrl());
            this.listener.onLogEvent(LogKey.GNB_TOP_HOME_CLICK, params);
        }

    }

    /**
     * Only stores the count. Nothing changes on screen until updateCartBadge is called.
     */
    public void setCartCount(long cartCount) {
        this.cartCount = cartCount;
    }

    public void setFading(float pxPerDp) {
        if(!this.fadingLocked) {
            if(this.opaqueState) {
                this.setBreadCrumbFadingInOpaqueState(pxPerDp);
            } else {
                this.setFadingInner(pxPerDp);
            }
        }

        // This runs even while fading is locked, so the video flag can still hide or show the bar.
        if(this.videoNotShown && pxPerDp < 0.05F) {
            this.setVisibility(INVISIBLE);
        } else {
            this.setVisibility(VISIBLE);
        }

    }

    /**
     * The argument is negated before it is stored: passing true clears videoNotShown, and passing
     * false lets setFading hide the bar near the top.
     */
    public void setFlagVideoShown(boolean isVideoNotShown) {
        this.videoNotShown = !isVideoNotShown;
    }

    public void setListener(ProductTitleEventListener listener) {
        this.listener = listener;
    }

    /**
     * Maps the scroll offset onto the distance left after the bar's own height. With max=1000, a
     * height of 200 and scrollY=400, the fade is 400/800 = 0.5. Negative scrolls count as 0 and
     * the result is capped at 1. When diff is 0 or less, nothing changes.
     */
    @RequiresApi
    public void onScroll(int scrollY, int max) {
        int diff = max - this.getHeight();
        if(diff > 0) {
            this.setFading(Math.min((float)Math.max(0, scrollY) / (float)diff, 1.0F));
        }

    }

    /**
     * Clears both impression flags, so the aisle and breadcrumb logs can fire again the next time
     * the fade passes 0.3.
     */
    public void resetLogState() {
        if(this.logging != null && this.logging.isLogSent()) {
            this.logging.setLogSent(false);
        }

        this.breadCrumbLogSent = false;
    }

    /**
     * For example, a count of 150 shows "99+" at 8sp with no padding, 7 shows "7" at 11sp with 4dp
     * padding, and 0 hides the badge. Any exception while updating hides the badge instead of
     * propagating.
     */
    @SuppressLint({"SetTextI18n"})
    public void updateCartBadge() {
        try {
            int padding = this.getCartBadgePadding(this.cartCount);
            this.textCartBadge.setPadding(padding, 0, padding, 1);

            this.setViewsVisibility((this.cartCount > 0L) ? View.VISIBLE : View.GONE, this.textCartBadge);
            if (this.cartCount > 99L) {
                this.textCartBadge.setTextSize(8.0F);
                this.textCartBadge.setText("99+");
            } else {
                this.textCartBadge.setTextSize(11.0F);
                this.textCartBadge.setText(String.valueOf(this.cartCount));
            }
        } catch (Exception exception) {
            this.setViewsVisibility(View.GONE, this.textCartBadge);
        }

    }

    public void setItemIds(long itemId, String itemKey) {
        this.itemId = itemId;
        this.itemKey = itemKey;
    }

    /**
     * Null arrays and null entries are skipped, so callers can pass views that may not be bound.
     */
    public void setViewsVisibility(int visibility, @Nullable View... views) {
        if(views != null && views.length >= 1) {
            View[] viewArray = views;
            int length = views.length;

            for(int index = 0; index < length; ++index) {
                View view = viewArray[index];
                if(view != null) {
                    view.setVisibility(visibility);
                }
            }

        }
    }

    /**
     * Forces the fully faded-in look: the gradient is hidden, the backgrounds and title are at
     * full alpha, and the button tint is cleared. It also locks fading, so later setFading calls
     * no longer change these views.
     */
    public void setOpaque() {
        this.opaqueState = true;
        this.fadingLocked = true;
        this.backgroundGradient.setVisibility(GONE);
        this.backgroundGray.setAlpha(1.0F);
        this.titleImage.setClickable(true);
        this.titleImage.setAlpha(1.0F);
        this.setAisleFading(1.0F);
        this.setButtonTintAlpha(0.0F);
        if(VersionUtils.isMarshmallowOrLater()) {
            this.updateStatusBarStyle(1.0F);
        }

        this.setBreadCrumbFadingInOpaqueState(1.0F);
    }

    /**
     * The host receives the aisle LoggingVO objects through onLogging and the keyed click and
     * impression events through onLogEvent. The params map may be null, as it is for the logo
     * click.
     */
    public interface ProductTitleEventListener {
        void onLogging(LoggingVO logging);

        void onLogEvent(LogKey logKey, Map<String, String> params);
    }
}
