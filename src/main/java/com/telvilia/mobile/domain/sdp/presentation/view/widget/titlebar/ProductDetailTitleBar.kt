/*
 * Builds and drives the top title bar of a product detail page, a vertical LinearLayout that
 * inflates its own binding and lays itself out under the status bar. setData binds one
 * NavigationItemDTO through a fixed series of bind steps, then picks a look from its header type;
 * setGradientFraction is then fed scroll or animation progress and routes it through the
 * TitleBarState chosen from headerType and opaqueState. The opaque flag, theme color, animation
 * flags and gradient fraction are shared between the bind, fraction and opaque paths. Changes to
 * the opaque flag and the measured height are published on a LiveDataBus keyed by page instance,
 * and click handlers in the companion send navigation and logging events.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.titlebar

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeActionVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.recentlyviewed.RecentlyViewedClickParam
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.commonui.gnb.GnbBehavior
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.schema.GnbTopBackClick
import com.telvilia.mobile.commonui.gnb.schema.GnbTopBackHomeClick
import com.telvilia.mobile.commonui.gnb.schema.GnbTopBrandClick
import com.telvilia.mobile.commonui.gnb.schema.GnbTopCartClick
import com.telvilia.mobile.commonui.gnb.schema.GnbTopSearchClick
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.SDUIFlexBoxExtensionKt
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewTitlebarBinding
import com.telvilia.mobile.domain.sdp.dto.CartImageButtonInfo
import com.telvilia.mobile.domain.sdp.dto.HeaderType
import com.telvilia.mobile.domain.sdp.dto.ImageButtonInfo
import com.telvilia.mobile.domain.sdp.dto.NavigationItemDTO
import com.telvilia.mobile.domain.sdp.dto.NavigationSearchBar
import com.telvilia.mobile.domain.sdp.dto.TextButtonInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.NavigateTitleBarEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.animation.SocialProofAnimationsKt
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SpaceUtilKt
import com.telvilia.mobile.domain.sdp.presentation.view.widget.units.IconTextView
import com.telvilia.mobile.domain.sdp.presentation.viewstate.NavigateTitleBarState
import com.telvilia.mobile.domain.sdp.util.AtfScrollerLayoutManager
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.sdp.util.RecentlyViewedProductForGnbRecorder
import com.telvilia.mobile.domain.sdp.util.SdpRdsConfigImpl
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.util.ColorUtilKt
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.UnitConverterKt
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider
import com.telvilia.mobile.implicitlogging.ImplicitLogViewBinding
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.implicitlogging.ImplicitManager
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.TextViewUtil
import com.telvilia.mobile.rds.extension.dynamiclayout.DynamicFlexBoxExtensionKt
import com.telvilia.mobile.rds.extension.util.TextHelperKt
import com.telvilia.mobile.rds.parts.util.ContextExtensionKt
import com.telvilia.mobile.rds.parts.util.DrawableExtensionKt
import com.telvilia.mobile.rds.parts.util.ViewExtensionKt
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.reflect.KCallable

/**
 * contextHash, contextInfo and lifecycleOwner, used by the bus posts and registerEvent, are not
 * declared in this class and come from a supertype.
 */
@AndroidEntryPoint
class ProductDetailTitleBar(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs), ContextEventHelper, ImplicitLogViewBinding {

    /**
     * Used only by the search bar click path, and only when the search bar has no action but does
     * have a previous keyword.
     */
    @Inject
    lateinit var globalDispatcher: GlobalDispatcher

    /**
     * Read during construction by isRluxTheme in the init block, so it must already be populated
     * when init runs.
     */
    @Inject
    lateinit var applicationThemeProvider: ApplicationThemeProvider

    /**
     * The view created for the key "socialProofIcon" while the social proof flex box is bound; it
     * is handed to the show animator and stays null until such an item is created.
     */
    private var socialProofIcon: View? = null
    /**
     * Only one show and one hide animator are kept; each new show or hide cancels both before
     * building a fresh set.
     */
    private var showSocialProofAnimator: AnimatorSet? = null
    private var hideSocialProofAnimator: AnimatorSet? = null

    /**
     * Loaded lazily on the first startCartBadgeAnimation call and then reused; both share
     * cartBadgeAnimationListener, which chains one into the other.
     */
    private var cartBadgeFirstAnimation: Animation? = null
    private var cartBadgeSecondAnimation: Animation? = null
    /**
     * Counts how many extra first-then-second cycles have been played in the current run; reset to
     * 0 when the chain stops.
     */
    private var cartBadgeRepeatCount = 0

    /**
     * When true, scroll fractions no longer change the header image alpha; set by a brand name
     * button and by the fresh lucid header, cleared when no brand name button is bound.
     */
    private var isImageAlphaFixed = false
    /**
     * True only when the bound search bar carries flex box data; updateSearchBarVisibility does
     * nothing while it is false.
     */
    private var hasSearchBarFlexBox = false
    /**
     * True from the start of the fresh header setup until its image fade animation ends; while
     * set, applyScrollFraction leaves the background alpha to the animation.
     */
    private var isImageFadeAnimating = false
    /**
     * Makes the fresh lucid header run its one-time setup and delayed fade only on the first
     * applyHeaderType call; later calls take the short path.
     */
    private var isFreshHeaderInitialized = false
    /**
     * Kept so onDetachedFromWindow can remove the delayed fade start if the view leaves the window
     * before 700 ms pass.
     */
    private var imageFadeRunnable: Runnable? = null
    private var backgroundAnimator: Animator? = null
    /**
     * The last fraction passed to setGradientFraction, replayed by refreshGradientFraction when
     * the header type or state changes.
     */
    private var gradientFraction = 0f

    /**
     * Set true while the scroll view top margin animation runs; the setter also hides the
     * breadcrumbs on start and shows them again on end.
     */
    private var isGradientAnimationStarted = false
        set(value) {
            // The field is written before the callbacks so hideBreadCrumbs, which calls
            // setGradientFraction, already sees the new value; in the theme color state that makes
            // applyThemeColorAlpha(0) return early.
            field = value
            if (value) {
                hideBreadCrumbs(this)
            } else {
                showBreadCrumbs(this)
            }
        }

    /**
     * Parsed ARGB color of the current theme or store background; null means the white default is
     * used by applyAlphaFraction.
     */
    private var themeColor: Int? = null
    /**
     * Stored by applyHeaderType unless the opaque override returns first; null selects the plain
     * gradient or opaque state depending on opaqueState.
     */
    private var headerType: HeaderType? = null
    /**
     * Supplied by setData; its scroll position tells whether the page is scrolled and its top
     * margin is moved or animated by the header type setups.
     */
    private var scrollerLayoutManager: AtfScrollerLayoutManager? = null
    /**
     * Kept for applyScrollFraction, which reads skipBackgroundTint on every fraction update.
     */
    private var navigationItem: NavigationItemDTO? = null

    // true while the title bar is drawn opaque instead of as a gradient
    private val opaqueState = MutableLiveData(false)

    /**
     * Resolved lazily from the application entry point the first time a click or the recently
     * viewed entry needs it.
     */
    private val gnbBehavior: GnbBehavior by lazy { createGnbBehaviorFromContext(context) }

    /**
     * Looked up lazily on first use; every click event puts its trackingReferrer under
     * "currentView".
     */
    private val referrerStore: ReferrerStore by lazy { createReferrerStoreInstance() }

    /**
     * Inflated with this view as the parent during construction, so all child views exist before
     * the init block runs.
     */
    private val binding: ProductDetailViewTitlebarBinding = ProductDetailViewTitlebarBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    private val rdsConfig by lazy { createRdsConfigInstance() }

    /**
     * The four icon buttons that share tinting and lucid backgrounds: back, search, home and cart,
     * in that order; assigned in init.
     */
    private var buttonIcons: List<ImageView>

    /**
     * Stays null when the context does not resolve to an activity that is a ViewModelStoreOwner;
     * every use goes through a safe call.
     */
    private var sharedViewModel: ProductDetailSharedViewModel? = null

    /**
     * Initialization order matters: the icons and their resource tags are set before buttonIcons
     * is built, and registerEvent runs last so opaqueState and the binding already exist.
     */
    init {
        if (!isRluxTheme()) {
            setDefaultIcons()
        }
        // The top padding equals the status bar height, so the buttons sit below the status bar
        // while the background can extend under it.
        setPadding(0, ContextExtensionKt.getStatusBarHeight(context), 0, 0)
        isClickable = true
        isFocusable = true
        orientation = VERTICAL
        buttonIcons = listOf(binding.back, binding.search, binding.home, binding.cart)
        setBackgroundResource(R.drawable.product_title_bar_gradient_bg)
        // The activity's ViewModelStoreOwner is used, so this view shares the same
        // ProductDetailSharedViewModel instance as the rest of the activity.
        if (ActivityUtil.findActivity(context) is ViewModelStoreOwner) {
            val owner = ActivityUtil.findActivity(context) as ViewModelStoreOwner
            sharedViewModel = ViewModelProvider(owner)[ProductDetailSharedViewModel::class.java]
        }
        registerEvent()
    }

    /**
     * Guards setSocialProofOnTop against restarting a show that is running or done, or a hide that
     * is running or done.
     */
    private var socialProofOnTopState = SocialProofOnTopState.HIDDEN

    // Plays the first and second cart badge animations back to back, REPEAT_COUNT extra times
    private val cartBadgeAnimationListener = object : Animation.AnimationListener {
        // With REPEAT_COUNT 1 the chain is: first ends, second starts; second ends with count 0,
        // first starts and count becomes 1; first ends, second starts; second ends with count 1,
        // so the count resets and the chain stops after two cycles.
        override fun onAnimationEnd(animation: Animation) {
            if (cartBadgeFirstAnimation != null && cartBadgeFirstAnimation == animation) {
                binding.textCartBadge.startAnimation(cartBadgeSecondAnimation)
            } else if (cartBadgeSecondAnimation != null && cartBadgeSecondAnimation == animation &&
                cartBadgeRepeatCount < REPEAT_COUNT
            ) {
                binding.textCartBadge.startAnimation(cartBadgeFirstAnimation)
                cartBadgeRepeatCount += 1
            } else {
                cartBadgeRepeatCount = 0
            }
        }

        override fun onAnimationRepeat(animation: Animation) {}

        override fun onAnimationStart(animation: Animation) {}
    }

    private val rdsConfigHolder: SdpRdsConfigImpl
        get() = rdsConfig

    private val scrollLayoutPosition: Int
        get() = scrollerLayoutManager?.scrollPosition ?: 0

    /**
     * Recomputed on each read. For example headerType null with opaqueState false gives Gradient,
     * and any of the three opaque header types gives Opaque, whose applyFraction does nothing.
     */
    private val titleBarState: TitleBarState
        get() = when (headerType) {
            null -> if (opaqueState.value == false) TitleBarState.Gradient else TitleBarState.Opaque
            HeaderType.TITLE_BAR_WITH_THEME_COLOR -> TitleBarState.GradientWithThemeColor(themeColor?.toString())
            HeaderType.OPAQUE_TITLE_BAR_GREEN,
            HeaderType.OPAQUE_TITLE_BAR_WITH_COLOR,
            HeaderType.OPAQUE_TITLE_BAR -> TitleBarState.Opaque
            HeaderType.LUCID_TITLE_BAR -> TitleBarState.Lucid
            HeaderType.LUCID_TITLE_BAR_V2 -> TitleBarState.LucidV2
            HeaderType.LUCID_TITLE_BAR_V2_FRESH -> TitleBarState.LucidV2
            HeaderType.LUCID_TITLE_BAR_WITH_HEADER_MARGIN -> TitleBarState.LucidWithHeaderMargin
        }

    /**
     * Combines the ids of the tapped previously viewed product with the ids of the current page's
     * gnbHitDto, so the behavior knows both where it comes from and where to go.
     */
    private fun onRecentlyViewedClick(
        productRecord: RecentlyViewedProductForGnbRecorder.ProductRecord,
        navigationItemDTO: NavigationItemDTO,
        view: View
    ) {
        val param = RecentlyViewedClickParam(
            productId = productRecord.productId,
            itemId = productRecord.itemId,
            vendorItemId = productRecord.vendorItemId,
            currentProductId = navigationItemDTO.gnbHitDto.productId,
            currentItemId = navigationItemDTO.gnbHitDto.itemId,
            currentVendorItemId = navigationItemDTO.gnbHitDto.vendorItemId,
            currentSdpVisitKey = navigationItemDTO.gnbHitDto.sdpVisitKey
        )
        gnbBehavior.onRecentlyViewedEntryClick(context, param)
        ImplicitLoggingUtil.logImplicitClick(view, elementName = "recentlyViewedItem")
    }

    /**
     * A null bgColor falls back to "#FFFFFF" for the stored themeColor and also resets the cart
     * badge to its default white-on-shape style.
     */
    private fun applyThemeColorBackground(bgColor: String?, isScrolled: Boolean) {
        val color = WidgetUtil.parseColor(bgColor ?: "#FFFFFF")
        themeColor = color
        if (isScrolled) {
            val tint = withAlpha(color, 1.0f)
            DrawableExtensionKt.applyColorFilter(background, tint, PorterDuff.Mode.DST_OVER)
        }
        setBackgroundResource(R.drawable.product_title_bar_gradient_bg)
        if (bgColor == null) {
            resetCartBadgeStyle()
        }
    }

    /**
     * With no left link button the text view is hidden and no listener or exposure log is set;
     * otherwise the exposure log is sent each time this runs.
     */
    private fun bindLeftLink(dto: NavigationItemDTO) {
        if (dto.leftLinkBtn == null) {
            ViewExtensionKt.setGone(binding.leftLinkTextView)
        } else {
            val textView = binding.leftLinkTextView
            ViewExtensionKt.setVisible(textView)
            TextHelperKt.setRichText(textView, dto.leftLinkBtn.textExpression)
            ClickHookDispatcher.setOnClickListener(textView) { view -> onLeftLinkClick(dto, textView, this, view) }
            ComponentLogFacade.sendExposureLogsForObject(dto.leftLinkBtn.logging)
        }
    }

    /**
     * Only visible buttons whose tag holds an Int drawable id are changed; the tag is set by
     * setDefaultIcons, so buttons that never got those tags keep their current image.
     */
    private fun applyLucidButtonBackground() {
        val highlightBackground = ContextCompat.getDrawable(context, R.drawable.product_title_bar_sdp_button_lucid_bg)
        for (view in buttonIcons) {
            // The icon is reloaded from the tag rather than taken from the view, so the layered
            // drawable always starts from the plain icon even if a layer was applied before.
            val iconRes = view.tag as? Int
            if (view.visibility == View.VISIBLE && iconRes != null) {
                val drawables = arrayOf<Drawable?>(highlightBackground, ContextCompat.getDrawable(context, iconRes))
                val layerDrawable = LayerDrawable(drawables)
                val inset10 = UnitConverterKt.dpToPx(10, context)
                val inset9 = UnitConverterKt.dpToPx(9, context)
                val inset8 = UnitConverterKt.dpToPx(8, context)
                val inset7 = UnitConverterKt.dpToPx(7, context)
                // Layer 1 is the icon, inset inside the highlight background at layer 0; the
                // insets differ per button, for example the cart uses 7, 10, 9 and 8 dp for left,
                // top, right and bottom.
                when (view) {
                    binding.back -> layerDrawable.setLayerInset(1, inset7, inset7, inset7, inset7)
                    binding.search -> layerDrawable.setLayerInset(1, inset8, inset8, inset9, inset9)
                    binding.cart -> layerDrawable.setLayerInset(1, inset7, inset10, inset9, inset8)
                    else -> layerDrawable.setLayerInset(1, inset7, inset7, inset7, inset7)
                }
                view.setImageDrawable(layerDrawable)
                view.setPadding(
                    UnitConverterKt.dpToPx(LUCID_BAR_BUTTON_HIGH_LIGHT_BG_PADDING, context),
                    UnitConverterKt.dpToPx(LUCID_BAR_BUTTON_HIGH_LIGHT_BG_PADDING, context),
                    UnitConverterKt.dpToPx(LUCID_BAR_BUTTON_HIGH_LIGHT_BG_PADDING, context),
                    UnitConverterKt.dpToPx(LUCID_BAR_BUTTON_HIGH_LIGHT_BG_PADDING, context)
                )
            }
        }
    }

    /**
     * A style height of 0 keeps the current top content height, while a missing style sets it to
     * 44 dp; margins apply only when the style has one.
     */
    private fun bindStyle(dto: NavigationItemDTO, record: RecentlyViewedProductForGnbRecorder.ProductRecord?) {
        val style = dto.style
        if (style != null) {
            if (style.height != 0) {
                WidgetUtil.setHeight(binding.topContent, UnitConverterKt.dpToPx(style.height, context))
            }
            if (style.margin != null) {
                SpaceUtilKt.setMargin(binding.topContent, style.margin)
            }
        } else {
            WidgetUtil.setHeight(binding.topContent, UnitConverterKt.dpToPx(44, context))
        }
        dto.setupRecentlyViewedEntryLayout(record)
    }

    /**
     * The whole brand info container is hidden only when brand name, brand header logo and premium
     * logo are all null; otherwise each part is shown or hidden on its own.
     */
    private fun bindBrandInfo(dto: NavigationItemDTO) {
        if (dto.brandName == null && dto.brandHeaderLogo == null && dto.headerPremiumLogo == null) {
            binding.brandInfoContainer.visibility = View.GONE
        } else {
            binding.brandInfoContainer.visibility = View.VISIBLE
            val brandName = dto.brandName
            if (brandName != null) {
                TextViewUtil.setRdsText(binding.brandHeaderName, brandName)
                binding.brandHeaderName.visibility = View.VISIBLE
                // With a large font scale the 11 size is given in sp, so it follows the user's
                // font scale; otherwise it is given in dp and stays fixed.
                if (FontScaleInfoProvider.isLargeFontScale(context)) {
                    binding.brandHeaderName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f)
                } else {
                    binding.brandHeaderName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0f)
                }
            } else {
                binding.brandHeaderName.visibility = View.GONE
            }
            val headerPremiumLogo = dto.headerPremiumLogo
            if (headerPremiumLogo != null) {
                TextViewUtil.setRdsText(binding.premiumLogo, headerPremiumLogo)
                binding.premiumLogo.visibility = View.VISIBLE
                // The divider before the premium logo appears only when something precedes it, a
                // brand name or a brand header logo.
                if (dto.brandName == null && dto.brandHeaderLogo == null) {
                    binding.brandDividerPremium.visibility = View.GONE
                } else {
                    binding.brandDividerPremium.visibility = View.VISIBLE
                }
                if (FontScaleInfoProvider.isLargeFontScale(context)) {
                    binding.premiumLogo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f)
                } else {
                    binding.premiumLogo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0f)
                }
            } else {
                binding.premiumLogo.visibility = View.GONE
                binding.brandDividerPremium.visibility = View.GONE
            }
            val brandHeaderLogo = dto.brandHeaderLogo
            if (brandHeaderLogo != null) {
                binding.brandHeaderLogo.visibility = View.VISIBLE
                binding.brandHeaderLogoWrapper.visibility = View.VISIBLE
                // The bitmap is not set directly; onBrandHeaderLogoLoaded posts a step that sizes
                // the view from the wrapper and the bitmap before setting it.
                ImageLoader.create().load(brandHeaderLogo.url).into(ImageDownLoadBitmapListener { bitmap ->
                    onBrandHeaderLogoLoaded(this, brandHeaderLogo, bitmap)
                })
                val action = brandHeaderLogo.action
                // Only that specific scheme action type yields a scheme; any other or null action
                // gives an empty scheme string in the ActionInfo.
                val scheme = (action as? CoupangSchemeActionVO)?.data?.scheme ?: ""
                val actionInfo = ActionInfo(EventInfo(scheme), null)
                val logging = brandHeaderLogo.logging
                ClickHookDispatcher.setOnClickListener(binding.brandHeaderLogo) { view ->
                    onBrandHeaderClick(this, actionInfo, logging, view)
                }
            } else {
                binding.brandHeaderLogo.visibility = View.GONE
                binding.brandHeaderLogoWrapper.visibility = View.GONE
            }
        }
    }

    /**
     * The opaque flag is cleared first so titleBarState maps a null header type to Gradient; when
     * not scrolled the top margin is animated to 0 instead of set.
     */
    private fun applyGradientWithThemeColor(isScrolled: Boolean, bgColor: String?) {
        opaqueState.value = false
        applyThemeColorBackground(bgColor, isScrolled)
        if (isScrolled) {
            scrollerLayoutManager?.scrollViewTopMargin = 0
        } else {
            setGradientTitleBarWithAnimation(0)
        }
    }

    /**
     * The background is reloaded, its filter cleared and its alpha set to 0, so the bar starts
     * fully transparent over content that begins at top margin 0.
     */
    private fun applyLucidTitleBar() {
        opaqueState.value = false
        themeColor = null
        setBackgroundResource(R.drawable.product_title_bar_gradient_bg)
        background.clearColorFilter()
        background.alpha = 0
        resetCartBadgeStyle()
        setIconTintFraction(0.0f)
        applyLucidButtonBackground()
        adjustButtonMargins()
        scrollerLayoutManager?.scrollViewTopMargin = 0
    }

    /**
     * Flex box data of either kind replaces the search icon with the search bar; a bar without
     * flex box data is still shown but leaves hasSearchBarFlexBox unchanged.
     */
    private fun bindSearchBar(dto: NavigationItemDTO) {
        val searchBar = dto.searchBar
        if (searchBar != null) {
            if (searchBar.flexBoxData != null || searchBar.sduiFlexBoxData != null) {
                hasSearchBarFlexBox = true
                ViewExtensionKt.setGone(binding.search)
            }
            binding.searchBar.visibility = View.VISIBLE
            val sduiFlexBoxData = searchBar.sduiFlexBoxData
            // When both kinds of flex box data are present the server-driven one is bound and the
            // plain flex box data is ignored.
            if (sduiFlexBoxData != null) {
                SDUIFlexBoxExtensionKt.bindSduiFlexBox(
                    binding.searchBar,
                    sduiFlexBoxData,
                    DependenciesProviderImpl.create(context)
                )
            } else {
                DynamicFlexBoxExtensionKt.bindFlexBox(binding.searchBar, searchBar.flexBoxData)
            }
            ClickHookDispatcher.setOnClickListener(binding.searchBar) { view -> onSearchBarClick(searchBar, this, dto, view) }
            ComponentLogFacade.sendExposureLogs(searchBar.logging)
        } else {
            hasSearchBarFlexBox = false
            binding.searchBar.visibility = View.GONE
        }
    }

    /**
     * The status bar is set to white and the scroll content starts at the status bar height, so
     * content does not sit under the status bar.
     */
    private fun applyLucidV2TitleBar() {
        opaqueState.value = false
        applyLucidButtonBackground()
        adjustButtonMargins()
        NewGnbUtils.setStatusBarColor(ActivityUtil.findActivity(context), R.color.rds_white)
        scrollerLayoutManager?.scrollViewTopMargin = ContextExtensionKt.getStatusBarHeight(context)
    }

    /**
     * isImageAlphaFixed is set first so scroll updates never change the header image; the image is
     * instead faded out once by startImageFadeAnimation.
     */
    private fun applyLucidV2FreshTitleBar() {
        isImageAlphaFixed = true
        if (!isFreshHeaderInitialized) {
            applyLucidV2TitleBar()
            isFreshHeaderInitialized = true
            ViewExtensionKt.setGone(binding.breadCrumbScrollView)
            applyAlphaFraction(0.0f)
            setImageAlpha(1.0f)
            isImageFadeAnimating = true
            val runnable = Runnable { startImageFadeAnimation() }
            imageFadeRunnable = runnable
            // The fade starts 700 ms after setup; the runnable is kept so onDetachedFromWindow can
            // cancel it.
            postDelayed(runnable, 700L)
        } else {
            setImageAlpha(0.0f)
            applyLucidButtonBackground()
        }
    }

    /**
     * Runs only for store items and only when no home direct link exists; a non-empty logo URL
     * shows the logo image, otherwise the store name text button is bound.
     */
    private fun bindStore(dto: NavigationItemDTO) {
        if (dto.isStore == true) {
            val url = dto.storeLogoButton?.image?.url
            if (!url.isNullOrEmpty()) {
                ViewExtensionKt.setVisible(binding.imageBrandIconV2)
                val requester = ImageLoader.create()
                val logoUrl = dto.storeLogoButton?.image?.url
                requester.load(logoUrl).into(ImageDownLoadBitmapListener { bitmap -> onStoreLogoLoaded(this, bitmap) })
                ClickHookDispatcher.setOnClickListener(binding.imageBrandIconV2) { view -> onStoreLogoClick(this, dto, view) }
            } else {
                ViewExtensionKt.setGone(binding.imageBrandIconV2)
                ProductDetailUtil.bindTextButton(binding.tvName, dto.storeNameButton, true, "STORE") { info ->
                    onStoreNameClicked(this, dto, info)
                }
            }
            // A non-empty store bgColor makes the bar opaque in that color through
            // applyThemeColor.
            if (!dto.bgColor.isNullOrEmpty()) {
                applyThemeColor(WidgetUtil.parseColor(dto.bgColor))
            }
        }
    }

    /**
     * The top margin is set in a posted step because it reads this view's bottom, which is only
     * correct once the current layout pass has placed the bar.
     */
    private fun applyLucidWithHeaderMargin() {
        opaqueState.value = false
        applyLucidButtonBackground()
        adjustButtonMargins()
        NewGnbUtils.setStatusBarColor(ActivityUtil.findActivity(context), R.color.rds_white)
        post { postScrollTopMarginUpdate(this) }
    }

    /**
     * Hiding the cart also hides its badge, and setCartCount then returns early because the cart
     * is GONE.
     */
    private fun bindButtonVisibility(dto: NavigationItemDTO) {
        if (dto.hideHomeBtn) {
            ViewExtensionKt.setGone(binding.home)
        } else {
            ViewExtensionKt.setVisible(binding.home)
        }
        if (dto.hideSearchBtn) {
            ViewExtensionKt.setGone(binding.search)
        } else {
            ViewExtensionKt.setVisible(binding.search)
        }
        if (dto.hideCartBtn) {
            ViewExtensionKt.setGone(binding.cart)
            ViewExtensionKt.setGone(binding.textCartBadge)
        } else {
            ViewExtensionKt.setVisible(binding.cart)
            ViewExtensionKt.setVisible(binding.textCartBadge)
        }
    }

    private fun cancelBackgroundAnimator() {
        backgroundAnimator?.cancel()
        backgroundAnimator = null
    }

    /**
     * The badge text gets the given color while its shape is tinted white, giving colored text on
     * a white badge.
     */
    private fun setCartBadgeTextColor(textColor: Int) {
        binding.textCartBadge.setTextColor(textColor)
        val drawable = ContextExtensionKt.getDrawableCompat(context, R.drawable.common_shape_badge_shape_blue)
        // mutate gives this badge its own drawable state, so the tint does not spread to other
        // views using the same shape resource.
        val mutated = drawable?.mutate()
        if (mutated != null) {
            mutated.setTint(ContextCompat.getColor(context, R.color.rds_white))
            binding.textCartBadge.background = mutated
        }
    }

    /**
     * Used by the theme color state to swap the badge between colored text on white and white text
     * on the theme color.
     */
    private fun setCartBadgeColors(textColor: Int, backgroundColor: Int) {
        binding.textCartBadge.setTextColor(textColor)
        val drawable = ContextExtensionKt.getDrawableCompat(context, R.drawable.common_shape_badge_shape_blue)
        val mutated = drawable?.mutate()
        if (mutated != null) {
            mutated.setTint(backgroundColor)
            binding.textCartBadge.background = mutated
        }
    }

    /**
     * On start the state becomes SHOWING and the flex box is made visible; on end it becomes
     * SHOWN.
     */
    private fun showSocialProof() {
        // Cancelling runs the old animators' end callbacks first, so a cancelled hide writes
        // HIDDEN before the new show's start callback writes SHOWING.
        showSocialProofAnimator?.cancel()
        hideSocialProofAnimator?.cancel()
        val animatorSet = SocialProofAnimationsKt.createShowAnimator(binding.socialProofFlexboxContainer, socialProofIcon)
        animatorSet.doOnStart {
            socialProofOnTopState = SocialProofOnTopState.SHOWING
            ViewExtensionKt.setVisible(binding.socialProofFlexbox)
        }
        animatorSet.doOnEnd {
            socialProofOnTopState = SocialProofOnTopState.SHOWN
        }
        showSocialProofAnimator = animatorSet
        showSocialProofAnimator?.start()
    }

    /**
     * Fades the background in by fraction while a tint of themeColor, or white when null, fades
     * out behind it through DST_OVER. For fraction 0.5 the background alpha is 127 and the tint
     * alpha 128.
     */
    private fun applyAlphaFraction(fraction: Float) {
        val color = themeColor ?: TINT_COLOR_START
        background.alpha = (255 * fraction).toInt()
        val inverse = 1 - fraction
        // Below 0.25 the remaining tint is dropped to 0. For fraction 0.8 the inverse is about
        // 0.2, so the tint alpha is 0 while the background alpha is 204.
        val tint = withAlpha(color, if (inverse < 0.25f) 0.0f else inverse)
        DrawableExtensionKt.applyColorFilter(background, tint, PorterDuff.Mode.DST_OVER)
    }

    /**
     * Draws the bitmap over a rectangle of the given color, so transparent pixels show that color;
     * the result is a new ARGB_8888 bitmap of the same size.
     */
    private fun createBitmapWithBackground(bitmap: Bitmap, color: Int): Bitmap {
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint()
        paint.color = color
        canvas.drawRect(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat(), paint)
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null)
        return result
    }

    /**
     * Same fade as applyAlphaFraction but the tint is always black, ignoring themeColor; fraction
     * 0 gives background alpha 0 and an opaque black tint.
     */
    private fun applyStoreAlphaFraction(fraction: Float) {
        background.alpha = (255 * fraction).toInt()
        val inverse = 1 - fraction
        val tint = withAlpha(TINT_COLOR_START_STORE, if (inverse < 0.25f) 0.0f else inverse)
        DrawableExtensionKt.applyColorFilter(background, tint, PorterDuff.Mode.DST_OVER)
    }

    /**
     * Wider counts get less padding: 5 gives 4 dp, 10 through 99 give 2 dp, and anything above 99
     * gives 0.
     */
    private fun getCartBadgePadding(count: Long): Int {
        return if (count > ADJUST_CART_ICON_WIDTH_THRESHOLD_COUNT_MAX) {
            0
        } else if (count >= ADJUST_CART_ICON_WIDTH_THRESHOLD_COUNT) {
            UnitConverterKt.dpToPx(2, context)
        } else {
            UnitConverterKt.dpToPx(4, context)
        }
    }

    /**
     * Blends the brand name from black at 0 to white at 1, and the description from gray 700 to
     * white; nothing changes while the brand name is not visible.
     */
    private fun updateBrandTextColor(fraction: Float) {
        if (binding.brandName.visibility != View.VISIBLE) {
            return
        }
        val white = ContextCompat.getColor(context, R.color.rds_white)
        val brandNameColor = ColorUtils.blendARGB(ContextCompat.getColor(context, R.color.rds_black), white, fraction)
        // The text is rewrapped in a SpannableString with one span over its whole length, so the
        // new color overrides span colors from the rich text.
        val brandNameText = SpannableString(binding.brandName.text)
        brandNameText.setSpan(ForegroundColorSpan(brandNameColor), 0, brandNameText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.brandName.text = brandNameText
        if (binding.brandDescription.visibility == View.VISIBLE) {
            val descriptionColor = ColorUtils.blendARGB(ContextCompat.getColor(context, R.color.rds_gray_700), white, fraction)
            val descriptionText = SpannableString(binding.brandDescription.text)
            descriptionText.setSpan(ForegroundColorSpan(descriptionColor), 0, descriptionText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.brandDescription.text = descriptionText
        }
    }

    /**
     * Sets the alpha on every breadcrumb child, arrows included, and on both containers; children
     * are clickable only from fraction 0.3 upward.
     */
    private fun setBreadCrumbFraction(fraction: Float) {
        for (view in binding.breadCrumbContainer.children) {
            view.isClickable = fraction >= 0.3
            view.alpha = fraction
        }
        binding.breadCrumbScrollView.alpha = fraction
        binding.breadCrumbContainer.alpha = fraction
    }

    private fun sendAbTestExposureLog(dto: NavigationItemDTO) {
        val abTestExposureLogging = dto.abTestExposureLogging
        if (abTestExposureLogging != null) {
            ComponentLogFacade.sendExposureLogs(abTestExposureLogging)
        }
    }

    /**
     * Tints every icon button with white at the given alpha; 0 leaves the icons with a fully
     * transparent tint and 1 makes them fully white.
     */
    private fun setIconTintFraction(fraction: Float) {
        val tint = withAlpha(TINT_COLOR_START, fraction)
        for (view in buttonIcons) {
            view.setColorFilter(tint)
        }
    }

    /**
     * Runs after applyHeaderType in setData, so when forced it overrides the header type look with
     * an opaque, untinted bar.
     */
    private fun applyForceRemoveGradient(dto: NavigationItemDTO) {
        if (dto.forceRemoveTitleGradient) {
            opaqueState.value = true
            setBackgroundResource(R.color.white_00_ffffff)
            setIconTintFraction(0.0f)
        }
    }

    // Replaces the alpha channel of the color with the given fraction
    private fun withAlpha(color: Int, fraction: Float): Int {
        // The color's alpha byte is discarded and replaced. For 0xFFFFFF with fraction 0.5, 255 ×
        // 0.5 = 127.5 rounds to 128, giving 0x80FFFFFF.
        return (color and 0xFFFFFF) or ((255 * fraction).roundToInt() shl 24)
    }

    /**
     * Resets the four icon buttons to a 40 by 48 size and 8 and 12 padding, both through
     * Dp.convertToPixels, and gives the right-hand buttons and the recently viewed entry the same
     * margin.
     */
    private fun applyButtonLayout() {
        for (view in listOf(binding.back, binding.search, binding.home, binding.cart)) {
            val layoutParams = view.layoutParams
            if (layoutParams != null) {
                layoutParams.width = Dp.convertToPixels(this, 40)
                layoutParams.height = Dp.convertToPixels(this, 48)
                view.layoutParams = layoutParams
            }
            view.setPadding(
                Dp.convertToPixels(this, 8),
                Dp.convertToPixels(this, 12),
                Dp.convertToPixels(this, 8),
                Dp.convertToPixels(this, 12)
            )
        }
        for (view in listOf(binding.search, binding.home, binding.cart, binding.recentlyViewedEntry)) {
            SpaceUtilKt.setMargin(view, MarginVO(0, 0, 8, 0))
        }
    }

    /**
     * The top exposure log is sent for any gnbHitDto; only options "B", "C" and "D" then change
     * the layout.
     */
    private fun bindGnbHit(dto: NavigationItemDTO, record: RecentlyViewedProductForGnbRecorder.ProductRecord?) {
        if (dto.gnbHitDto == null) {
            return
        }
        ComponentLogFacade.sendExposureLogs(dto.gnbHitDto.topGnpLogging)
        val featureOption = dto.gnbHitDto.featureOption
        // Any other option, including null, leaves home and the recently viewed entry as they are.
        if (featureOption != "B" && featureOption != "C" && featureOption != "D") {
            return
        }
        ViewExtensionKt.setGone(binding.home)
        if (featureOption == "B") {
            return
        }
        // For "C" and "D" the recently viewed entry shows the previous product's image, or is
        // hidden when no previous record exists.
        if (record == null) {
            ViewExtensionKt.setGone(binding.recentlyViewedEntry)
            return
        }
        ViewExtensionKt.setVisible(binding.recentlyViewedEntry)
        ImageLoader.with(context).load(record.imageUrl)
            .size(Dp.convertToPixels(this, 30), Dp.convertToPixels(this, 30))
            .into(binding.recentlyViewedEntry)
    }

    /**
     * Replays the stored fraction so a header type change takes effect at the current scroll
     * position without waiting for the next scroll.
     */
    private fun refreshGradientFraction() {
        setGradientFraction(gradientFraction)
    }

    /**
     * Only GONE counts as hidden. When cart, home and recently viewed entry are all GONE, the
     * search button gets an 8 dp right margin instead of 16 and the search bar a 16 dp end margin.
     */
    private fun adjustButtonMargins() {
        val allHidden = listOf(binding.cart, binding.home, binding.recentlyViewedEntry).all {
            it.visibility == View.GONE
        }
        val back: View = binding.back
        (back.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.leftMargin = UnitConverterKt.dpToPx(8, context)
            back.layoutParams = params
        }
        val search: View = binding.search
        (search.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.rightMargin = UnitConverterKt.dpToPx(if (!allHidden) 16 else 8, context)
            search.layoutParams = params
        }
        val cart: View = binding.cart
        (cart.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.rightMargin = UnitConverterKt.dpToPx(8, context)
            cart.layoutParams = params
        }
        if (allHidden) {
            val searchBar: View = binding.searchBar
            (searchBar.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.marginEnd = UnitConverterKt.dpToPx(16, context)
                searchBar.layoutParams = params
            }
        }
    }

    /**
     * Icons reach full white tint at 70% progress: fraction 0.35 gives 0.5, and 0.7 or more gives
     * 1. Breadcrumbs and the unfixed header image fade out as the background fades in.
     */
    private fun applyGradientFractionUpdate(fraction: Float) {
        setIconTintFraction((fraction / 0.7f).coerceAtMost(1.0f))
        applyAlphaFraction(fraction)
        if (!isImageAlphaFixed) {
            setImageAlpha(1 - fraction)
        }
        setBreadCrumbFraction(1 - fraction)
        updateBrandTextColor(fraction)
    }

    /**
     * Width 0 makes the search bar fill the space between its start and end constraints; it runs
     * after bindGnbHit in setData because it reads the home button's final visibility.
     */
    private fun adjustSearchBarConstraints() {
        val params = binding.searchBar.layoutParams as ConstraintLayout.LayoutParams
        params.width = 0
        params.startToEnd = binding.back.id
        params.marginEnd = ContextExtensionKt.dpToPx(context, 8)
        // When home is GONE the search bar ends at the recently viewed entry; when home is
        // INVISIBLE neither branch runs and the end constraint stays as it was.
        when (binding.home.visibility) {
            View.VISIBLE -> params.endToStart = binding.home.id
            View.GONE -> params.endToStart = binding.recentlyViewedEntry.id
        }
    }

    /**
     * Mirrors showSocialProof: state becomes HIDING on start and HIDDEN on end, and the flex box
     * is set GONE only when the hide ends or is cancelled.
     */
    private fun hideSocialProof() {
        showSocialProofAnimator?.cancel()
        hideSocialProofAnimator?.cancel()
        val animatorSet = SocialProofAnimationsKt.createHideAnimator(binding.socialProofFlexboxContainer)
        animatorSet.doOnStart {
            socialProofOnTopState = SocialProofOnTopState.HIDING
        }
        animatorSet.doOnEnd {
            socialProofOnTopState = SocialProofOnTopState.HIDDEN
            ViewExtensionKt.setGone(binding.socialProofFlexbox)
        }
        hideSocialProofAnimator = animatorSet
        hideSocialProofAnimator?.start()
    }

    private fun setImageAlpha(alpha: Float) {
        binding.image.alpha = alpha
    }

    /**
     * Animates from 0 to 1 over 300 ms; each frame fades the background in and the header image
     * out through onImageAnimationUpdate.
     */
    private fun startImageFadeAnimation() {
        val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
        animator.duration = 300L
        animator.addUpdateListener { valueAnimator -> onImageAnimationUpdate(this, valueAnimator) }
        // After the fade the image is removed from layout and the breadcrumb scroll view returns
        // only if breadcrumbs were bound.
        animator.doOnEnd {
            isImageFadeAnimating = false
            ViewExtensionKt.setGone(binding.image)
            if (binding.breadCrumbContainer.childCount > 0) {
                ViewExtensionKt.setVisible(binding.breadCrumbScrollView)
            }
        }
        animator.start()
    }

    /**
     * Any non-zero scroll position counts as scrolled; a missing layout manager counts as not
     * scrolled.
     */
    private fun isScrolled(): Boolean {
        return (scrollerLayoutManager?.scrollPosition ?: 0) != 0
    }

    /**
     * Drives the three lucid states. collapseSearchBar is true for LucidV2 and
     * LucidWithHeaderMargin, which swap the search bar in and out instead of fading it.
     */
    private fun applyScrollFraction(fraction: Float, collapseSearchBar: Boolean = false) {
        val item = navigationItem
        if (item != null && item.skipBackgroundTint) {
            // With skipBackgroundTint the bar keeps its top look for every fraction from 0 up to
            // just below 1, then jumps; for example 0.9 still shows the flex box and background
            // alpha 0, while 1.0 hides the flex box and makes the background opaque.
            if (fraction >= 0.0f && fraction < 1.0f) {
                setIconTintFraction(0.0f)
                applyAlphaFraction(0.0f)
                if (!isImageAlphaFixed) {
                    setImageAlpha(1.0f)
                }
                setBreadCrumbFraction(1.0f)
                updateBrandTextColor(1.0f)
                ViewExtensionKt.setVisible(binding.flexBoxContainer)
                updateSearchBarAlpha(0.0f)
            } else {
                setIconTintFraction(0.0f)
                applyAlphaFraction(fraction)
                if (!isImageAlphaFixed) {
                    setImageAlpha(1 - fraction)
                }
                setBreadCrumbFraction(1 - fraction)
                updateBrandTextColor(0.0f)
                ViewExtensionKt.setGone(binding.flexBoxContainer)
                updateSearchBarAlpha(fraction)
            }
            return
        }
        // The icons stay untinted in every lucid state; only background, image, breadcrumbs, brand
        // text and search bar follow the fraction.
        setIconTintFraction(0.0f)
        // During the fresh header's fade the animation owns the background alpha, so scroll
        // updates would otherwise make it jump.
        if (!isImageFadeAnimating) {
            applyAlphaFraction(fraction)
        }
        if (!isImageAlphaFixed) {
            setImageAlpha(1 - fraction)
        }
        setBreadCrumbFraction(1 - fraction)
        updateBrandTextColor(fraction)
        // Collapsing states show or hide the search bar at fraction 0, while the Lucid state fades
        // it by 1 minus fraction.
        if (collapseSearchBar) {
            updateSearchBarVisibility(fraction)
        } else {
            updateSearchBarAlpha(fraction)
        }
    }

    /**
     * opaqueState starts as false and is only ever set to true or false, so this is true exactly
     * while the bar is not opaque.
     */
    private fun isGradient(): Boolean {
        return opaqueState.value == false
    }

    /**
     * The RLUX icons are set without updating the tags, so applyLucidButtonBackground still uses
     * whatever icon ids the tags held before.
     */
    private fun setRluxIcons(isRlux: Boolean) {
        if (isRlux) {
            binding.search.setImageResource(R.drawable.common_selector_iconbtn_search_rlux_v2)
            binding.home.setImageResource(R.drawable.common_selector_iconbtn_home_rlux_v2)
            binding.cart.setImageResource(R.drawable.common_selector_iconbtn_cart_rlux_v2)
            binding.back.setImageResource(R.drawable.common_selector_iconbtn_back_rlux_v2)
        } else {
            setDefaultIcons()
        }
    }

    private fun isRluxTheme(): Boolean {
        return applicationThemeProvider.theme == Theme.RLUX
    }

    /**
     * Only keys already present in the schema are overwritten, and only with non-null ids from the
     * shared view model; missing keys are never added.
     */
    private fun fillMandatoryLogParams(model: EventModel) {
        if (model.mandatory.containsKey("productId")) {
            if (sharedViewModel?.dataStore?.property?.itemDetail?.productId != null) {
                model.mandatory.put("productId", sharedViewModel?.dataStore?.property?.itemDetail?.productId)
            }
        }
        if (model.mandatory.containsKey("itemId")) {
            if (sharedViewModel?.dataStore?.property?.itemDetail?.itemId != null) {
                model.mandatory.put("itemId", sharedViewModel?.dataStore?.property?.itemDetail?.itemId)
            }
        }
        if (model.mandatory.containsKey("vendorItemId")) {
            if (sharedViewModel?.dataStore?.property?.itemDetail?.vendorItemId != null) {
                model.mandatory.put("vendorItemId", sharedViewModel?.dataStore?.property?.itemDetail?.vendorItemId)
            }
        }
    }

    /**
     * Each icon's drawable id is also stored in its tag, which applyLucidButtonBackground reads to
     * rebuild the icon inside a layered drawable.
     */
    private fun setDefaultIcons() {
        binding.search.setImageResource(R.drawable.search_new)
        binding.search.tag = R.drawable.search_new
        binding.home.setImageResource(R.drawable.home_new)
        binding.home.tag = R.drawable.home_new
        binding.cart.setImageResource(R.drawable.cart_new)
        binding.cart.tag = R.drawable.cart_new
        binding.back.setImageResource(R.drawable.back_new)
        binding.back.tag = R.drawable.back_new
    }

    /**
     * The adaptive size lets the icon wrap its content; otherwise it is fixed through
     * Dp.convertToPixels of 30. Nothing changes when the view has no layout params yet.
     */
    private fun setBrandIconSize(isAdaptiveSize: Boolean) {
        val brandIcon: View = binding.roundBrandIcon
        val params = brandIcon.layoutParams
        if (isAdaptiveSize) {
            if (params != null) {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                brandIcon.layoutParams = params
            }
        } else {
            if (params != null) {
                params.width = Dp.convertToPixels(this, 30)
                params.height = Dp.convertToPixels(this, 30)
                brandIcon.layoutParams = params
            }
        }
    }

    /**
     * Binds brand icon, brand name and brand description independently; each is hidden when its
     * data is missing.
     */
    private fun bindBrand(dto: NavigationItemDTO) {
        val brandIcon = dto.brandIcon
        if (brandIcon != null) {
            ViewExtensionKt.setVisible(binding.roundBrandIcon)
            setBrandIconSize(dto.isBrandIconAdaptiveSize)
            ImageLoader.with(context).load(brandIcon.url)
                .size(Dp.convertToPixels(this, brandIcon.width), Dp.convertToPixels(this, brandIcon.height))
                .into(object : ImageDownLoadBitmapListener {
                    override fun onDownloadCompleted(bitmap: Bitmap?) {
                        if (bitmap == null) {
                            return
                        }
                        binding.roundBrandIcon.setImageBitmap(createBitmapWithBackground(bitmap, Color.WHITE))
                    }
                })
            val action = brandIcon.action
            // An icon without an action is hidden even though its image request has already been
            // started.
            if (action != null) {
                ClickHookDispatcher.setOnClickListener(binding.roundBrandIcon) { view -> onBrandIconClick(this, action, view) }
            } else {
                ViewExtensionKt.setGone(binding.roundBrandIcon)
            }
        } else {
            ViewExtensionKt.setGone(binding.roundBrandIcon)
        }
        val brandNameButton = dto.brandNameButton
        if (brandNameButton != null) {
            // A brand name fixes the header image alpha so scrolling does not fade it; screens 320
            // dp wide or narrower drop the image and divider to make room.
            isImageAlphaFixed = true
            ViewExtensionKt.setVisible(binding.brandName)
            TextHelperKt.setRichText(binding.brandName, brandNameButton.content)
            ClickHookDispatcher.setOnClickListener(binding.brandName) { view -> onBrandNameClick(this, brandNameButton, view) }
            if (dto.showBrandNameVerticalDivider) {
                ViewExtensionKt.setVisible(binding.brandDivider)
            } else {
                ViewExtensionKt.setGone(binding.brandDivider)
            }
            if (DeviceInfoUtil.getScreenWidthDp(context) <= 320) {
                ViewExtensionKt.setGone(binding.image)
                ViewExtensionKt.setGone(binding.brandDivider)
            }
        } else {
            isImageAlphaFixed = false
            ViewExtensionKt.setGone(binding.brandDivider)
            ViewExtensionKt.setGone(binding.brandName)
        }
        val brandDescription = dto.brandDescription
        if (brandDescription != null) {
            TextHelperKt.setRichText(binding.brandDescription, brandDescription)
            // The description stays visible only when its first rich text item carries an action;
            // the early return skips the setGone at the end of the method.
            val action = (brandDescription[0] as? RdsTextRichTextItemVO)?.data?.action
            if (action != null) {
                ClickHookDispatcher.setOnClickListener(binding.brandDescription) { view ->
                    onBrandDescriptionClick(this, action, view)
                }
                return
            }
        }
        ViewExtensionKt.setGone(binding.brandDescription)
    }

    /**
     * Only items created under the key "titleBarFlexBox" get the exposure hook; other keys and
     * null views are ignored.
     */
    private fun onFlexBoxItemCreated(key: String?, item: DynamicViewItemVO?, view: View?) {
        if (view != null && key != null && !key.isBlank() && key == "titleBarFlexBox") {
            // Sends the exposure log once the item is fully visible
            ViewExtensionKt.doOnExpose(view, 1.0f) {
                ComponentLogFacade.sendExposureLogsForObject(item?.logging)
            }
        }
    }

    /**
     * A hidden search bar keeps its alpha; a visible one goes from fully opaque at 0 to
     * transparent at 1, for example 0.75 at fraction 0.25.
     */
    private fun updateSearchBarAlpha(fraction: Float) {
        if (binding.searchBar.visibility == View.VISIBLE) {
            binding.searchBar.alpha = 1 - fraction
        }
    }

    /**
     * Publishes the bar's measured height and opaque flag; it is called by the opaqueState
     * observer and once after the first layout.
     */
    private fun postNavigationBarStateChange(isOpaque: Boolean) {
        val callable: KCallable<*> = NavigateTitleBarEvent::onNavigateTitleBarStateChanged
        val state = NavigateTitleBarState(measuredHeight, isOpaque)
        // The bus key is built from the event class, the member name and the page instance
        if (Looper.getMainLooper() == Looper.myLooper()) {
            val liveData: LiveDataBus.BusMutableLiveData<NavigateTitleBarState>? = if (contextHash == 0) {
                L.error("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(contextHash)
                // The key has the form "<event class
                // name>/onNavigateTitleBarStateChanged/<instance index>", with "/<contextInfo>"
                // appended when the event class is annotated with fragment scope; a contextHash of
                // 0 gives no key and nothing is posted.
                var key = NavigateTitleBarEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceIndex
                val annotation = NavigateTitleBarEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + contextInfo
                }
                L.debug(
                    "EventHelper",
                    javaClass.simpleName + " post " + NavigateTitleBarEvent::class.java.simpleName + "::" +
                        callable.name + " [" + key + "]"
                )
                LiveDataBus.get().with(key) as? LiveDataBus.BusMutableLiveData<NavigateTitleBarState>
            }
            // On the main thread the value is set synchronously, so observers see it before this
            // call returns.
            liveData?.setValue(state)
        } else {
            val liveData: LiveDataBus.BusMutableLiveData<NavigateTitleBarState>? = if (contextHash == 0) {
                L.error("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(contextHash)
                var key = NavigateTitleBarEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceIndex
                val annotation = NavigateTitleBarEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + contextInfo
                }
                L.debug(
                    "EventHelper",
                    javaClass.simpleName + " post " + NavigateTitleBarEvent::class.java.simpleName + "::" +
                        callable.name + " [" + key + "]"
                )
                LiveDataBus.get().with(key) as? LiveDataBus.BusMutableLiveData<NavigateTitleBarState>
            }
            // Off the main thread the value is posted to the main thread instead and an exception
            // is handed to the error collector.
            liveData?.postValue(state)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    /**
     * Only acts for a flex box search bar. The spacing value is 6 dp when breadcrumbs exist, else
     * the top content's top margin; it is mirrored into the bottom margin while the bar is shown.
     */
    private fun updateSearchBarVisibility(fraction: Float) {
        if (!hasSearchBarFlexBox) {
            return
        }
        val topContent: View = binding.topContent
        val topMargin = if (binding.breadCrumbContainer.childCount > 0) {
            UnitConverterKt.dpToPx(6, context)
        } else {
            (topContent.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        }
        if (fraction <= 0.0f) {
            ViewExtensionKt.setVisible(binding.searchBar)
            if (topMargin > 0) {
                (topContent.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    params.bottomMargin = topMargin
                    topContent.layoutParams = params
                }
            }
        } else {
            // Once scrolled the search bar is removed from layout and the bottom margin drops to
            // 0, except in the fresh header, which keeps it.
            ViewExtensionKt.setGone(binding.searchBar)
            if (topMargin > 0) {
                (topContent.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    params.bottomMargin = if (headerType == HeaderType.LUCID_TITLE_BAR_V2_FRESH) topMargin else 0
                    topContent.layoutParams = params
                }
            }
        }
    }

    /**
     * Treats any non-zero fraction as fully scrolled: icons are always white and the image fully
     * visible, and only fraction 0 versus anything else changes the rest.
     */
    private fun applyThemeColorAlpha(fraction: Float) {
        setImageAlpha(1.0f)
        setIconTintFraction(1.0f)
        // At the top, badge text takes the theme color on a white badge and the background is the
        // theme tint at alpha 0; this is skipped while the margin animation runs.
        if (fraction == 0.0f) {
            if (isGradientAnimationStarted) {
                return
            }
            val color = themeColor
            if (color != null) {
                setCartBadgeColors(color, ContextCompat.getColor(context, R.color.rds_white))
            }
            applyAlphaFraction(0.0f)
            setBreadCrumbFraction(1.0f)
        } else {
            // When scrolled, the badge inverts to white text on the theme color, and the
            // background resource is reloaded before being made fully opaque.
            val color = themeColor
            if (color != null) {
                setCartBadgeColors(ContextCompat.getColor(context, R.color.rds_white), color)
            }
            setBackgroundResource(R.drawable.product_title_bar_gradient_bg)
            applyAlphaFraction(1.0f)
            setBreadCrumbFraction(0.0f)
        }
    }

    /**
     * showOpaqueTitleBar true wins over any header type and returns before headerType is stored or
     * the gradient is refreshed.
     */
    private fun applyHeaderType(
        headerType: HeaderType?,
        bgColor: String?,
        backgroundTintColor: String?,
        cartIconTintColor: String?,
        showOpaqueTitleBar: Boolean?
    ) {
        if (showOpaqueTitleBar == true) {
            themeColor = null
            setBackgroundResource(R.color.white_00_ffffff)
            showOpaqueTitleBar()
            return
        }
        this.headerType = headerType
        when (headerType) {
            // For the gradient states nothing is applied while the bar is opaque or the margin
            // animation runs, and the early return also skips refreshGradientFraction.
            null, HeaderType.TITLE_BAR_WITH_THEME_COLOR -> {
                if (isGradient() && !isGradientAnimationStarted) {
                    applyGradientWithThemeColor(isScrolled(), bgColor)
                } else {
                    return
                }
            }
            HeaderType.OPAQUE_TITLE_BAR_GREEN -> setOpaqueTitleBarWithColor("#006A5A")
            HeaderType.OPAQUE_TITLE_BAR_WITH_COLOR -> setOpaqueTitleBarWithColor(backgroundTintColor, cartIconTintColor)
            HeaderType.OPAQUE_TITLE_BAR -> showOpaqueTitleBar()
            HeaderType.LUCID_TITLE_BAR -> applyLucidTitleBar()
            HeaderType.LUCID_TITLE_BAR_V2 -> applyLucidV2TitleBar()
            HeaderType.LUCID_TITLE_BAR_V2_FRESH -> applyLucidV2FreshTitleBar()
            HeaderType.LUCID_TITLE_BAR_WITH_HEADER_MARGIN -> applyLucidWithHeaderMargin()
        }
        // Reapplies the stored fraction under the newly chosen state, so the look matches the
        // current scroll position.
        refreshGradientFraction()
    }

    /**
     * A null list only hides the scroll view; an empty list hides both containers and adds no
     * children.
     */
    private fun bindBreadCrumbs(dto: NavigationItemDTO) {
        val breadcrumbs = dto.breadcrumbs
        if (breadcrumbs != null) {
            // Existing children are removed first so binding again does not duplicate breadcrumbs.
            binding.breadCrumbContainer.removeAllViews()
            binding.breadCrumbContainer.visibility = if (breadcrumbs.isNotEmpty()) View.VISIBLE else View.GONE
            binding.breadCrumbScrollView.visibility = if (breadcrumbs.isNotEmpty()) View.VISIBLE else View.GONE
            // An arrow is added before every item except the first, so 3 breadcrumbs give 5
            // children: item, arrow, item, arrow, item.
            breadcrumbs.forEachIndexed { index, info ->
                if (index > 0 && index < dto.breadcrumbs.size) {
                    val arrowView = ImageView(context)
                    arrowView.setImageDrawable(
                        ContextExtensionKt.getSizedDrawable(
                            arrowView.context,
                            R.drawable.dc_btn_arrow_right_gray,
                            UnitConverterKt.dpToPx(12, arrowView.context),
                            UnitConverterKt.dpToPx(12, arrowView.context)
                        )
                    )
                    val padding = UnitConverterKt.dpToPx(4, arrowView.context)
                    arrowView.setPadding(padding, 0, padding, 0)
                    binding.breadCrumbContainer.addView(arrowView)
                }
                val itemView = IconTextView(context)
                itemView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                itemView.bind(info, "breadcrumbs", index.toString())
                binding.breadCrumbContainer.addView(itemView)
            }
            ComponentLogFacade.sendExposureLogs(dto.breadcrumbsLogging)
        } else {
            binding.breadCrumbScrollView.visibility = View.GONE
        }
    }

    /**
     * The observer needs a lifecycle owner, so without one only the single post after the first
     * layout happens.
     */
    private fun registerEvent() {
        val owner = lifecycleOwner
        if (owner != null) {
            opaqueState.observe(owner, ::postNavigationBarStateChange)
        }
        // The listener removes itself on its first call, so the state is posted once, after the
        // first layout gives a real measured height.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                postNavigationBarStateChange(opaqueState.value == true)
            }
        })
    }

    /**
     * Buttons without info keep their current image and listener; the icons and button sizes are
     * then reset for every call.
     */
    private fun bindButtons(dto: NavigationItemDTO) {
        val searchButton = dto.searchButton
        if (searchButton != null) {
            bindImageButton(binding.search, searchButton) { logging -> onSearchLogged(dto, this, logging) }
        }
        val homeButton = dto.homeButton
        if (homeButton != null) {
            bindImageButton(binding.home, homeButton) { logging -> onHomeLogged(this, dto, logging) }
        }
        val cartButton = dto.cartButton
        if (cartButton != null) {
            bindCartButton(binding.cart, cartButton) { logging -> onCartLogged(this, dto, logging) }
        }
        setRluxIcons(dto.isRlux)
        applyButtonLayout()
    }

    /**
     * Exposure is logged when the view is bound, and on click the action is routed before its
     * logging is passed to onClick; no action means no click listener is set.
     */
    private fun bindImageButton(view: ImageView, info: ImageButtonInfo, onClick: (LoggingVO?) -> Unit) {
        ProductDetailUtil.setImage(view, info.image, null)
        ComponentLogFacade.sendExposureLogs(info.action?.logging)
        val action = info.action
        if (action != null) {
            WidgetUtil.setOnSingleClickListener(view) {
                EventRouter.routeAction(view.context, action)
                onClick(action.logging)
            }
        }
    }

    /**
     * Returns early when the margin already equals the target, so no animation runs and the flag
     * stays unchanged.
     */
    private fun setGradientTitleBarWithAnimation(topMargin: Int) {
        val manager = scrollerLayoutManager
        if (manager != null && manager.scrollViewTopMargin == topMargin) {
            return
        }
        // Setting the flag hides the breadcrumbs and resets the look to fraction 0 before the
        // animation starts; onGradientAnimationEnd clears it.
        isGradientAnimationStarted = true
        scrollerLayoutManager?.animateScrollViewTopMargin(
            topMargin,
            { fraction: Float -> onGradientProgress(this, fraction) },
            onEnd = { onGradientAnimationEnd(this) }
        )
    }

    /**
     * Both the cart icon and the badge route to the same action; badge colors change only for the
     * colors the info supplies.
     */
    private fun bindCartButton(view: ImageView, info: CartImageButtonInfo, onClick: (LoggingVO?) -> Unit) {
        val image = info.image
        if (image != null) {
            ProductDetailUtil.setImage(view, image, null)
        }
        ComponentLogFacade.sendExposureLogs(info.action?.logging)
        val action = info.action
        if (action != null) {
            ClickHookDispatcher.setOnClickListener(view) {
                EventRouter.routeAction(view.context, action)
                onClick(action.logging)
            }
            ClickHookDispatcher.setOnClickListener(binding.textCartBadge) {
                EventRouter.routeAction(view.context, action)
                onClick(action.logging)
            }
        }
        val cartBadgeTextColor = info.cartBadgeTextColor
        if (cartBadgeTextColor != null) {
            binding.textCartBadge.setTextColor(ColorUtilKt.parseColor(cartBadgeTextColor))
        }
        val cartBadgeBackgroundColor = info.cartBadgeBackgroundColor
        if (cartBadgeBackgroundColor != null) {
            val drawable = ContextExtensionKt.getDrawableCompat(context, R.drawable.common_shape_badge_shape_blue)
            val mutated = drawable?.mutate()
            if (mutated != null) {
                mutated.setTint(ColorUtilKt.parseColor(cartBadgeBackgroundColor))
                binding.textCartBadge.background = mutated
            }
        }
    }

    /**
     * Width 0 makes the flex box container fill the space between the back and search buttons,
     * with a 14 dp end margin.
     */
    private fun bindFlexBoxContainer(dto: NavigationItemDTO) {
        DynamicFlexBoxExtensionKt.bindFlexBox(
            binding.flexBoxContainer,
            dto.flexBoxContent,
            onItemCreated = ::onFlexBoxItemCreated,
            wrapContent = true,
            applyPadding = false
        )
        val container: View = binding.flexBoxContainer
        (container.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
            params.width = 0
            params.startToEnd = binding.back.id
            params.marginEnd = ContextExtensionKt.dpToPx(context, 14)
            params.endToStart = binding.search.id
            container.layoutParams = params
        }
    }

    /**
     * After binding, the image's existing layout params get a match-parent height.
     */
    private fun bindHomeDirectLink(dto: NavigationItemDTO) {
        ProductDetailUtil.bindImage(
            binding.image,
            dto.homeDirectLink,
            R.drawable.common_bi_fresh_hc,
            null,
            true,
            "homeDirectLink"
        )
        binding.image.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * The recently viewed listener is set only for options "C" and "D" with a previous record,
     * matching when bindGnbHit shows that entry.
     */
    private fun bindClickListeners(dto: NavigationItemDTO, record: RecentlyViewedProductForGnbRecorder.ProductRecord?) {
        ClickHookDispatcher.setOnClickListener(binding.back) { view -> onBackClick(this, dto, view) }
        ClickHookDispatcher.setOnClickListener(binding.search) { view -> onSearchClick(dto, this, view) }
        if (dto.gnbHitDto != null && record != null &&
            (dto.gnbHitDto.featureOption == "C" || dto.gnbHitDto.featureOption == "D")
        ) {
            ClickHookDispatcher.setOnClickListener(binding.recentlyViewedEntry) { view ->
                onRecentlyViewedClick(record, dto, view)
            }
        }
        ClickHookDispatcher.setOnClickListener(binding.home) { view -> onHomeClick(this, dto, view) }
        ClickHookDispatcher.setOnClickListener(binding.cart) { view -> onCartClick(this, dto, view) }
        ClickHookDispatcher.setOnClickListener(binding.textCartBadge) { view -> onBadgeClick(this, dto, view) }
    }

    /**
     * Makes the bar opaque in the given color: white icons, background alpha 0 with the color as a
     * full DST_OVER tint, breadcrumbs and image fully visible.
     */
    private fun applyThemeColor(color: Int?) {
        if (color == null) {
            return
        }
        opaqueState.value = true
        themeColor = color
        setIconTintFraction(1.0f)
        // The black store tint applied here is replaced a few lines later by the full-alpha tint
        // of the given color.
        applyStoreAlphaFraction(0.0f)
        background.alpha = 0
        val tint = withAlpha(color, 1.0f)
        DrawableExtensionKt.applyColorFilter(background, tint, PorterDuff.Mode.DST_OVER)
        setBreadCrumbFraction(1.0f)
        setImageAlpha(1.0f)
        updateStatusBarIconColor(color)
    }

    /**
     * Restores the default badge: white text on the unmodified shape resource, dropping any tinted
     * copy set earlier.
     */
    private fun resetCartBadgeStyle() {
        binding.textCartBadge.setTextColor(ContextExtensionKt.getColorCompat(context, R.color.rds_white))
        binding.textCartBadge.setBackgroundResource(R.drawable.common_shape_badge_shape_blue)
    }

    /**
     * A missing brand id is sent as 0; used when the store name button has no logging and when the
     * store logo's action has an event.
     */
    private fun logBrandClick(dto: NavigationItemDTO) {
        val click = GnbTopBrandClick.Builder(dto.brandId ?: 0L)
            .setProductId(dto.productId)
            .setItemId(dto.itemId)
            .setVendorItemId(dto.vendorItemId)
            .setIsRlux(dto.isRlux)
            .setParentView(PARENT_VIEW)
            .setIsFarfetch(dto.isFarfetch)
            .setSdpVisitKey(sharedViewModel?.dataStore?.property?.pageSession?.sdpVisitKey)
            .setCategoryType(dto.category?.type)
            .setQuery(sharedViewModel?.dataStore?.landingParam?.keyword)
            .setSearchId(sharedViewModel?.dataStore?.landingParam?.searchId)
            .putExtra("currentView", referrerStore.trackingReferrer)
            .build()
        FluentLogger.createEventBuilder().with(click).send()
    }

    /**
     * Each call rebinds everything from the DTO; a null item only hides the bar, but the height is
     * still stored and published afterwards.
     */
    fun setData(
        navigationItem: NavigationItemDTO?,
        layoutManager: AtfScrollerLayoutManager?,
        recorder: RecentlyViewedProductForGnbRecorder?
    ) {
        // Both fields are set before any binding, since the header type setup reads the scroll
        // position and applyScrollFraction reads navigationItem.
        scrollerLayoutManager = layoutManager
        this.navigationItem = navigationItem
        if (navigationItem != null) {
            bindImplicit(navigationItem)
            ImplicitManager.getInstance().sendImpression(context, navigationItem)
            // The recorder stores the current product and returns the one recorded before it,
            // which feeds the recently viewed entry; without a recorder it is null.
            val record = recorder?.saveNewRecordAndGetOldRecord(navigationItem.gnbHitDto)
            bindHomeDirectLink(navigationItem)
            bindClickListeners(navigationItem, record)
            bindBreadCrumbs(navigationItem)
            // A store is bound only when there is no home direct link; with one, the store logo
            // and store background color are skipped.
            if (navigationItem.homeDirectLink == null) {
                bindStore(navigationItem)
            }
            bindButtons(navigationItem)
            bindBrand(navigationItem)
            bindBrandInfo(navigationItem)
            bindSearchBar(navigationItem)
            bindFlexBoxContainer(navigationItem)
            bindButtonVisibility(navigationItem)
            bindGnbHit(navigationItem, record)
            bindLeftLink(navigationItem)
            // Runs after bindGnbHit because it reads the final visibility of the home button.
            adjustSearchBarConstraints()
            bindStyle(navigationItem, record)
            // Runs after all bind steps because the lucid setups measure margins from the
            // visibility of cart, home and the recently viewed entry.
            applyHeaderType(
                navigationItem.headerType,
                navigationItem.bgColor,
                navigationItem.backgroundTintColor,
                navigationItem.cartIconTintColor,
                navigationItem.showOpaqueTitleBar
            )
            visibility = View.VISIBLE
            sendAbTestExposureLog(navigationItem)
            // Runs after applyHeaderType so a forced removal overrides whatever look the header
            // type chose.
            applyForceRemoveGradient(navigationItem)
        } else {
            visibility = View.GONE
        }
        // The stored height comes from the top content's last measure pass; the posted publish
        // reads this view's measured height later, or 0 when the bar is GONE.
        sharedViewModel?.setTitleBarHeight(UnitConverterKt.pxToDp(binding.topContent.measuredHeight, context))
        post { publishMeasuredHeight(this) }
    }

    /**
     * skipWhileGradientAnimating lets scroll callers yield to the margin animation, whose own
     * progress callback passes false.
     */
    fun setGradientFraction(fraction: Float, skipWhileGradientAnimating: Boolean = false) {
        if (skipWhileGradientAnimating && isGradientAnimationStarted) {
            return
        }
        L.info("PPBanner", "setGradientFraction:$fraction")
        gradientFraction = fraction
        titleBarState.applyFraction(this, fraction)
    }

    /**
     * A null keepBackground counts as false. Only turning opaque can replace the background;
     * turning non-opaque only updates the flag, which the observer publishes.
     */
    fun setTitleBarOpaque(isOpaque: Boolean, keepBackground: Boolean? = false) {
        if (isOpaque && keepBackground != true) {
            setBackgroundResource(R.color.white_00_ffffff)
            setIconTintFraction(0.0f)
        }
        opaqueState.value = isOpaque
    }

    /**
     * With a color the background gets that color and icons turn white; without one the bar uses
     * the white tint with untinted icons. The content top margin then follows the bar's bottom.
     */
    fun setOpaqueTitleBarWithColor(bgColor: String? = null, cartIconTintColor: String? = null) {
        cancelBackgroundAnimator()
        opaqueState.value = true
        themeColor = if (bgColor != null) WidgetUtil.parseColor(bgColor) else null
        val badgeTextColor = if (cartIconTintColor != null) WidgetUtil.parseColor(cartIconTintColor) else null
        val color = themeColor
        if (color != null) {
            val tint = withAlpha(color, 1.0f)
            background.alpha = 0
            DrawableExtensionKt.applyColorFilter(background, tint, PorterDuff.Mode.DST_OVER)
            setIconTintFraction(1.0f)
            setCartBadgeTextColor(badgeTextColor ?: color)
            updateStatusBarIconColor(color)
            setImageAlpha(1.0f)
        } else {
            setIconTintFraction(0.0f)
            applyAlphaFraction(0.0f)
            setImageAlpha(1.0f)
        }
        // Posted so the bar's bottom is read after the layout that follows these changes.
        post { postScrollTopMarginUpdate(this) }
    }

    /**
     * Unlike applyThemeColor this leaves the background's color filter and the status bar
     * untouched.
     */
    fun applyOpaqueStyle() {
        opaqueState.value = true
        setIconTintFraction(1.0f)
        applyStoreAlphaFraction(0.0f)
        setBreadCrumbFraction(1.0f)
        setImageAlpha(1.0f)
    }

    /**
     * A stored theme color reuses applyThemeColor; otherwise applyAlphaFraction(0) with no theme
     * color gives a transparent background with an opaque white tint behind it.
     */
    fun showOpaqueTitleBar() {
        cancelBackgroundAnimator()
        opaqueState.value = true
        val color = themeColor
        if (color != null) {
            applyThemeColor(color)
        } else {
            setIconTintFraction(0.0f)
            applyAlphaFraction(0.0f)
            setImageAlpha(1.0f)
            setBreadCrumbFraction(1.0f)
        }
        post { postScrollTopMarginUpdate(this) }
    }

    /**
     * Dark colors, luminance below 0.5, clear the light status bar flag so status bar icons turn
     * light; lighter colors set it so icons turn dark. Nothing happens without an activity or
     * window.
     */
    fun updateStatusBarIconColor(color: Int) {
        val activity = ContextExtensionKt.findActivity(context)
        if (activity != null) {
            val window = activity.window
            if (window != null) {
                if (ColorUtils.calculateLuminance(color) < 0.5) {
                    setLightStatusBar(window, false)
                } else {
                    setLightStatusBar(window, true)
                }
            }
        }
    }

    /**
     * The animations are created once and reused; the chain starts only when the badge is visible,
     * so a hidden badge just keeps the loaded animations.
     */
    fun startCartBadgeAnimation() {
        if (cartBadgeSecondAnimation == null) {
            val animation = AnimationUtils.loadAnimation(
                context,
                com.telvilia.mobile.commonui.R.anim.common_view_titlebar_newcart_add02
            )
            cartBadgeSecondAnimation = animation
            animation?.setAnimationListener(cartBadgeAnimationListener)
        }
        if (cartBadgeFirstAnimation == null) {
            val animation = AnimationUtils.loadAnimation(
                context,
                com.telvilia.mobile.commonui.R.anim.common_view_titlebar_newcart_add01
            )
            cartBadgeFirstAnimation = animation
            animation?.setAnimationListener(cartBadgeAnimationListener)
        }
        if (binding.textCartBadge.visibility == View.VISIBLE) {
            binding.textCartBadge.startAnimation(cartBadgeFirstAnimation)
        }
    }

    /**
     * Returns true only for options "B", "C" and "D", after sizing and padding the entry through
     * Dp.convertToPixels; bindStyle ignores the result.
     */
    fun NavigationItemDTO.setupRecentlyViewedEntryLayout(
        record: RecentlyViewedProductForGnbRecorder.ProductRecord?
    ): Boolean {
        if (gnbHitDto == null) {
            return false
        }
        val featureOption = gnbHitDto.featureOption
        if (featureOption != "B" && featureOption != "C" && featureOption != "D") {
            return false
        }
        val titleBar = this@ProductDetailTitleBar
        val entry: View = binding.recentlyViewedEntry
        val layoutParams = entry.layoutParams
        if (layoutParams != null) {
            layoutParams.width = Dp.convertToPixels(titleBar, 40)
            layoutParams.height = Dp.convertToPixels(titleBar, 48)
            entry.layoutParams = layoutParams
        }
        binding.recentlyViewedEntry.setPadding(
            Dp.convertToPixels(titleBar, 5),
            Dp.convertToPixels(titleBar, 9),
            Dp.convertToPixels(titleBar, 5),
            Dp.convertToPixels(titleBar, 9)
        )
        binding.recentlyViewedEntry.scaleType = ImageView.ScaleType.CENTER
        applyButtonLayout()
        return true
    }

    /**
     * Stores the provider under the implicit logging tag, where implicit click logging on this
     * view can find it.
     */
    override fun bindImplicit(provider: ImplicitLogDataProvider) {
        setTag(R.id.implicit_logging_tag, provider)
    }

    /**
     * Only clears the flag; the observer publishes the change but the background and icons are not
     * touched.
     */
    fun resetOpaqueState() {
        opaqueState.value = false
    }

    /**
     * Count 0 or less hides the badge. Above 99 the text is "99+" at size 8 with no padding; 12
     * shows "12" at size 11 with 2 dp padding. Any exception hides the badge and is reported.
     */
    fun setCartCount(count: Long) {
        val cart: View = binding.cart
        if (cart.visibility == View.GONE) {
            return
        }
        try {
            val padding = getCartBadgePadding(count)
            binding.textCartBadge.setPadding(padding, 0, padding, 1)
            binding.textCartBadge.visibility = if (count <= 0L) View.GONE else View.VISIBLE
            if (count > ADJUST_CART_ICON_WIDTH_THRESHOLD_COUNT_MAX) {
                binding.textCartBadge.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8.0f)
                binding.textCartBadge.text = MESSAGE_COUNT_MAX_TIPS
            } else {
                binding.textCartBadge.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0f)
                binding.textCartBadge.text = count.toString()
            }
        } catch (e: Exception) {
            binding.textCartBadge.visibility = View.GONE
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(e)
        }
    }

    /**
     * Removes the pending fade start so it cannot run on a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val runnable = imageFadeRunnable
        if (runnable != null) {
            removeCallbacks(runnable)
        }
        imageFadeRunnable = null
    }

    /**
     * The flex box is rebound on every call, even when the visibility state does not change.
     */
    fun setSocialProofOnTop(vo: FlexBoxVO?) {
        // With clipping off for children and padding, the social proof content may draw outside
        // this view's bounds.
        setClipChildren(false)
        setClipToPadding(false)
        DynamicFlexBoxExtensionKt.bindFlexBox(
            binding.socialProofFlexbox,
            vo,
            false,
            onItemCreated = { key: String?, item: DynamicViewItemVO?, view: View? ->
                onSocialProofItemCreated(this, key, item, view)
            }
        )
        // A non-null model starts a show unless one is running or done; null starts a hide unless
        // one is running or done.
        if (vo != null) {
            val state = socialProofOnTopState
            if (state == SocialProofOnTopState.SHOWING || state == SocialProofOnTopState.SHOWN) {
                return
            }
            showSocialProof()
        } else {
            val state = socialProofOnTopState
            if (state != SocialProofOnTopState.HIDING && state != SocialProofOnTopState.HIDDEN) {
                hideSocialProof()
            }
        }
    }

    /**
     * RLUX paints a solid blue-gray background with white icons and blue-gray badge text on a
     * white badge; any other theme only hides the home button.
     */
    fun updateUiWithTheme(theme: Theme?) {
        if (theme == Theme.RLUX) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.rds_bluegray_1000))
            themeColor = ContextCompat.getColor(context, R.color.rds_bluegray_1000)
            setIconTintFraction(1.0f)
            setRluxIcons(true)
            binding.textCartBadge.setTextColor(ContextCompat.getColor(context, R.color.rds_bluegray_1000))
            val drawable = ContextExtensionKt.getDrawableCompat(context, R.drawable.common_shape_badge_shape_blue)
            val mutated = drawable?.mutate()
            if (mutated != null) {
                mutated.setTint(ContextCompat.getColor(context, R.color.rds_white))
                binding.textCartBadge.background = mutated
            }
        } else {
            ViewExtensionKt.setGone(binding.home)
        }
    }

    /**
     * Tracks the social proof animation: SHOWING and HIDING while an animator runs, SHOWN and
     * HIDDEN after it ends or is cancelled.
     */
    enum class SocialProofOnTopState {
        SHOWING,
        SHOWN,
        HIDING,
        HIDDEN
    }

    /**
     * Each state routes a fraction to one handler on the title bar: gradient update, theme color
     * alpha, one of the scroll fraction variants, or nothing for Opaque.
     */
    sealed class TitleBarState {

        fun applyFraction(titleBar: ProductDetailTitleBar, fraction: Float) {
            when (this) {
                is GradientWithThemeColor -> titleBar.applyThemeColorAlpha(fraction)
                is Lucid -> titleBar.applyScrollFraction(fraction)
                is LucidV2 -> titleBar.applyScrollFraction(fraction, true)
                is LucidWithHeaderMargin -> titleBar.applyScrollFraction(fraction, true)
                is Gradient -> titleBar.applyGradientFractionUpdate(fraction)
                is Opaque -> Unit
            }
        }

        data object Gradient : TitleBarState()

        class GradientWithThemeColor(private val themeColor: String?) : TitleBarState()

        data object Lucid : TitleBarState()

        data object LucidV2 : TitleBarState()

        data object LucidWithHeaderMargin : TitleBarState()

        data object Opaque : TitleBarState()
    }

    /**
     * The cart count thresholds feed getCartBadgePadding and setCartCount; REPEAT_COUNT bounds the
     * badge animation chain.
     */
    companion object {
        const val ADJUST_CART_ICON_WIDTH_THRESHOLD_COUNT = 10
        const val ADJUST_CART_ICON_WIDTH_THRESHOLD_COUNT_MAX = 99
        const val DOMAIN = "gnb"
        const val LUCID_BAR_BUTTON_HIGH_LIGHT_BG_PADDING = 1
        const val MESSAGE_COUNT_MAX_TIPS = "99+"
        const val PARENT_VIEW = "/sdp"
        const val REPEAT_COUNT = 1
        const val SHOW_HIDE_BREADCRUMBS_SCROLL_THRESHOLD = 5
        const val TAG = "ProductDetailTitleBar"
        /**
         * Both tint starts are bare RGB with no alpha byte; withAlpha supplies the alpha each time
         * they are used.
         */
        const val TINT_COLOR_START = 0xFFFFFF
        const val TINT_COLOR_START_STORE = 0x000000

        /**
         * Lets the behavior handle the home click first, then sends the home click event with a
         * brand id of 0 when none is set.
         */
        @JvmStatic
        private fun onHomeClick(bar: ProductDetailTitleBar, navigationItemDTO: NavigationItemDTO, view: View) {
            bar.gnbBehavior.onHomeClick(bar.context)
            val builder = GnbTopBackHomeClick.Builder(
                GnbTopBackHomeClick.Domain.GNB,
                bar.context.getString(com.telvilia.mobile.common.R.string.gnb_top_back_click_page_name)
            )
                .setParentView(PARENT_VIEW)
                .setProductId(navigationItemDTO.productId)
                .setItemId(navigationItemDTO.itemId)
                .setVendorItemId(navigationItemDTO.vendorItemId)
                .setSdpVisitKey(bar.sharedViewModel?.dataStore?.property?.pageSession?.sdpVisitKey)
                .setCategoryType(navigationItemDTO.category?.type)
                .setIsRlux(navigationItemDTO.isRlux)
                .setIsFarfetch(navigationItemDTO.isFarfetch)
                .setQuery(bar.sharedViewModel?.dataStore?.landingParam?.keyword)
                .setSearchId(bar.sharedViewModel?.dataStore?.landingParam?.searchId)
                .setBrandId(navigationItemDTO.brandId ?: 0L)
                .putExtra("currentView", bar.referrerStore.trackingReferrer)
            FluentLogger.createEventBuilder().with(builder.build()).send()
            ImplicitLoggingUtil.logImplicitClick(view, elementName = "HOME")
        }

        /**
         * Sends the same cart click event as the badge; the page name comes from the shared back
         * click string resource.
         */
        @JvmStatic
        private fun onCartClick(bar: ProductDetailTitleBar, navigationItemDTO: NavigationItemDTO, view: View) {
            bar.gnbBehavior.onCartClickFromTopGnb(bar.context)
            val builder = GnbTopCartClick.Builder(
                GnbTopCartClick.Domain.GNB,
                bar.context.getString(com.telvilia.mobile.common.R.string.gnb_top_back_click_page_name)
            )
                .setParentView(PARENT_VIEW)
                .setProductId(navigationItemDTO.productId)
                .setItemId(navigationItemDTO.itemId)
                .setVendorItemId(navigationItemDTO.vendorItemId)
                .setIsRlux(navigationItemDTO.isRlux)
                .setIsFarfetch(navigationItemDTO.isFarfetch)
                .setSdpVisitKey(bar.sharedViewModel?.dataStore?.property?.pageSession?.sdpVisitKey)
                .setCategoryType(navigationItemDTO.category?.type)
                .setQuery(bar.sharedViewModel?.dataStore?.landingParam?.keyword)
                .setSearchId(bar.sharedViewModel?.dataStore?.landingParam?.searchId)
                .setBrandId(navigationItemDTO.brandId ?: 0L)
                .putExtra("currentView", bar.referrerStore.trackingReferrer)
            FluentLogger.createEventBuilder().with(builder.build()).send()
            ImplicitLoggingUtil.logImplicitClick(view, elementName = "CART")
        }

        /**
         * Identical to onCartClick, including the implicit element name "CART".
         */
        @JvmStatic
        private fun onBadgeClick(bar: ProductDetailTitleBar, navigationItemDTO: NavigationItemDTO, view: View) {
            bar.gnbBehavior.onCartClickFromTopGnb(bar.context)
            val builder = GnbTopCartClick.Builder(
                GnbTopCartClick.Domain.GNB,
                bar.context.getString(com.telvilia.mobile.common.R.string.gnb_top_back_click_page_name)
            )
                .setParentView(PARENT_VIEW)
                .setProductId(navigationItemDTO.productId)
                .setItemId(navigationItemDTO.itemId)
                .setVendorItemId(navigationItemDTO.vendorItemId)
                .setIsRlux(navigationItemDTO.isRlux)
                .setIsFarfetch(navigationItemDTO.isFarfetch)
                .setSdpVisitKey(bar.sharedViewModel?.dataStore?.property?.pageSession?.sdpVisitKey)
                .setCategoryType(navigationItemDTO.category?.type)
                .setQuery(bar.sharedViewModel?.dataStore?.landingParam?.keyword)
                .setSearchId(bar.sharedViewModel?.dataStore?.landingParam?.searchId)
                .setBrandId(navigationItemDTO.brandId ?: 0L)
                .putExtra("currentView", bar.referrerStore.trackingReferrer)
            FluentLogger.createEventBuilder().with(builder.build()).send()
            ImplicitLoggingUtil.logImplicitClick(view, elementName = "CART")
        }

        /**
         * Passes false so the fraction is applied even though the margin animation that calls this
         * keeps isGradientAnimationStarted true.
         */
        @JvmStatic
        private fun onGradientProgress(bar: ProductDetailTitleBar, progress: Float) {
            bar.setGradientFraction(progress, false)
        }

        /**
         * Clearing the flag runs its setter, which shows the breadcrumbs again if any were bound.
         */
        @JvmStatic
        private fun onGradientAnimationEnd(bar: ProductDetailTitleBar) {
            bar.isGradientAnimationStarted = false
        }

        /**
         * Nothing happens without an action, not even logging; with logging, every click schema
         * gets the current product ids before the logs are sent.
         */
        @JvmStatic
        private fun onLeftLinkClick(
            navigationItemDTO: NavigationItemDTO,
            textView: TextView,
            bar: ProductDetailTitleBar,
            v: View?
        ) {
            val action = navigationItemDTO.leftLinkBtn.action
            if (action != null) {
                CommonActionHandler.dispatchAction(textView.context, action)
                val logging = navigationItemDTO.leftLinkBtn.logging
                if (logging != null) {
                    val loggingVO = ComponentLogFacade.asLoggingVO(logging)
                    val clickSchemas = loggingVO?.clickSchemas
                    if (clickSchemas != null) {
                        for (model in clickSchemas) {
                            bar.fillMandatoryLogParams(model)
                        }
                    }
                    ComponentLogFacade.sendClickLogs(loggingVO)
                }
            }
        }

        /**
         * Only the view for the key "socialProofIcon" is kept; other keys leave the stored icon
         * unchanged.
         */
        @JvmStatic
        private fun onSocialProofItemCreated(
            bar: ProductDetailTitleBar,
            key: String?,
            item: DynamicViewItemVO?,
            view: View?
        ) {
            if (key == "socialProofIcon" && view != null) {
                bar.socialProofIcon = view
            }
        }

        /**
         * Posts to the logo view, so the sizing runs on the UI thread and reads the wrapper's
         * laid-out size.
         */
        @JvmStatic
        private fun onBrandHeaderLogoLoaded(bar: ProductDetailTitleBar, image: ImageVO, bitmap: Bitmap?) {
            bar.binding.brandHeaderLogo.post { applyBrandHeaderLogoSize(bitmap, bar, image) }
        }

        /**
         * Shrinks the bitmap to fit the wrapper while keeping its aspect ratio, or uses a fixed
         * height when it already fits; null or empty bitmaps are ignored.
         */
        private fun applyBrandHeaderLogoSize(image: Bitmap?, bar: ProductDetailTitleBar, imageInfo: ImageVO) {
            if (image == null) {
                return
            }

            var width = bar.binding.brandHeaderLogoWrapper.width
            var height = bar.binding.brandHeaderLogoWrapper.height
            val imageSize = Pair(
                image.width,
                image.height
            )

            if (imageSize.first <= 0 || imageSize.second <= 0) return

            val imageWidth = imageSize.first
            val imageHeight = imageSize.second

            // Wrapper 100 by 20 and image 200 by 40 give both ratios 0.5, so the width becomes 200
            // × 0.5 = 100 and the height stays 20.
            if (width < imageWidth) {
                val widthRatio = width / imageWidth.toFloat()
                val heightRatio = height / imageHeight.toFloat()
                if (widthRatio < heightRatio) {
                    height = (imageHeight * widthRatio).roundToInt()
                } else {
                    width = (imageWidth * heightRatio).roundToInt()
                }
            } else if (height < imageHeight) {
                // Only the height overflows here: wrapper 100 by 20 and image 80 by 40 give width
                // 80 × 20 / 40 = 40 at height 20.
                width = (imageWidth * (height.toFloat() / imageHeight)).roundToInt()
            } else {
                // An image that fits keeps its own width while the height comes from
                // Dp.convertToPixels of 20.
                height = Dp.convertToPixels(bar.context, 20)
                width = imageWidth
            }

            val params = bar.binding.brandHeaderLogo.layoutParams
            params.width = width
            params.height = height
            bar.binding.brandHeaderLogo.layoutParams = params
            bar.binding.brandHeaderLogo.setImageBitmap(image)
            ComponentLogFacade.sendExposureLogsForObject(imageInfo.logging)
        }

        /**
         * Routes the prebuilt scheme action and sends the logo's click logs, whatever the action
         * contained.
         */
        @JvmStatic
        private fun onBrandHeaderClick(bar: ProductDetailTitleBar, action: ActionInfo?, logging: Any?, v: View?) {
            EventRouter.routeAction(bar.binding.brandHeaderLogo.context, action)
            ComponentLogFacade.sendClickLogsForObject(logging)
        }

        /**
         * The action wins, then a previous keyword opens search with it, then the category, and
         * last the bare category id.
         */
        @JvmStatic
        private fun onSearchBarClick(
            searchBar: NavigationSearchBar,
            bar: ProductDetailTitleBar,
            navigationItemDTO: NavigationItemDTO,
            v: View?
        ) {
            if (searchBar.action != null) {
                EventRouter.routeAction(bar.context, searchBar.action)
            } else if (navigationItemDTO.searchBar.previousKeyword != null) {
                bar.globalDispatcher.moveToSearchHome2(
                    bar.context,
                    navigationItemDTO.category,
                    navigationItemDTO.searchBar.previousKeyword
                )
            } else if (navigationItemDTO.category != null) {
                bar.gnbBehavior.onSearchClick(bar.context, navigationItemDTO.category, "")
            } else {
                bar.gnbBehavior.onSearchClickWithCategoryId(bar.context, navigationItemDTO.categoryId)
            }
            // The event prefers the search bar's own product, item and vendor item ids over the
            // item's, and takes visit key, search id and query only from the search bar.
            val builder: GnbTopSearchClick.Builder = GnbTopSearchClick.Builder(
                GnbTopSearchClick.Domain.SDP,
                "sdp",
                false,
                navigationItemDTO.brandId ?: 0L
            ).setParentView(PARENT_VIEW).putExtra(
                "currentView",
                bar.referrerStore.trackingReferrer
            )
            if (navigationItemDTO.category != null) {
                builder.setCategoryId(navigationItemDTO.category.id).setCategoryType(
                    navigationItemDTO.category.type
                )
            } else if (navigationItemDTO.categoryId != null) {
                builder.setCategoryId(navigationItemDTO.categoryId)
            }
            if (searchBar.itemId != null) {
                builder.setItemId(searchBar.itemId)
            } else {
                builder.setItemId(navigationItemDTO.itemId)
            }
            if (searchBar.productId != null) {
                builder.setProductId(searchBar.productId)
            } else {
                builder.setProductId(navigationItemDTO.productId)
            }
            if (searchBar.vendorItemId != null) {
                builder.setVendorItemId(searchBar.vendorItemId)
            } else {
                builder.setVendorItemId(navigationItemDTO.vendorItemId)
            }
            builder.setSdpVisitKey(searchBar.sdpVisitKey)
            builder.setSearchId(searchBar.searchId)
            builder.setQuery(searchBar.previousKeyword)
            FluentLogger.createEventBuilder().with(builder.build()).send()
        }

        /**
         * When the info carries logging nothing is sent here; without it the brand click event is
         * sent instead.
         */
        @JvmStatic
        private fun onStoreNameClicked(bar: ProductDetailTitleBar, navigationItemDTO: NavigationItemDTO, info: ActionInfo?) {
            if (info?.logging == null) {
                bar.logBrandClick(navigationItemDTO)
            }
        }

        /**
         * Posted so the matrix is built from the logo view's laid-out width and height.
         */
        @JvmStatic
        private fun onStoreLogoLoaded(bar: ProductDetailTitleBar, bitmap: Bitmap?) {
            bar.binding.imageBrandIconV2.post { applyStoreLogoMatrix(bitmap, bar) }
        }

        /**
         * Resetting the fraction to 0 gives the top-of-page look while the margin animation runs.
         */
        private fun hideBreadCrumbs(bar: ProductDetailTitleBar) {
            ViewExtensionKt.setGone(bar.binding.breadCrumbContainer)
            ViewExtensionKt.setGone(bar.binding.breadCrumbScrollView)
            bar.setGradientFraction(0.0f)
        }

        /**
         * Breadcrumbs come back only if bindBreadCrumbs added children; an empty container stays
         * hidden.
         */
        private fun showBreadCrumbs(bar: ProductDetailTitleBar) {
            if (bar.binding.breadCrumbContainer.childCount > 0) {
                ViewExtensionKt.setVisible(bar.binding.breadCrumbContainer)
                ViewExtensionKt.setVisible(bar.binding.breadCrumbScrollView)
            }
        }

        /**
         * The scroll content starts at this bar's bottom edge, directly below the opaque bar.
         */
        private fun postScrollTopMarginUpdate(bar: ProductDetailTitleBar) {
            bar.scrollerLayoutManager?.scrollViewTopMargin = bar.bottom
        }

        /**
         * Scales uniformly to fit both dimensions, centers vertically and leaves the image at the
         * left edge. Container 120 by 40 and image 300 by 60 give scale 0.4, height 24 and a top
         * offset of 8.
         */
        @JvmStatic
        private fun applyStoreLogoMatrix(bitmap: Bitmap?, bar: ProductDetailTitleBar) {
            if (bitmap == null) return

            val containerWidth = bar.binding.imageBrandIconV2.width
            val containerHeight = bar.binding.imageBrandIconV2.height
            val imageSize = Pair(bitmap.width, bitmap.height)

            if (imageSize.first <= 0 || imageSize.second <= 0) return

            val imageWidth = imageSize.first
            val imageHeight = imageSize.second
            val scale = min(
                containerHeight.toFloat() / imageHeight,
                containerWidth.toFloat() / imageWidth
            )
            val matrix = Matrix()
            matrix.setScale(scale, scale)
            matrix.postTranslate(0f, (containerHeight - (imageHeight * scale)) / 2)
            bar.binding.imageBrandIconV2.apply {
                imageMatrix = matrix
                setImageBitmap(bitmap)
            }
        }

        /**
         * The action is always routed, even when null; the brand click event is sent only when the
         * action has an event.
         */
        @JvmStatic
        private fun onStoreLogoClick(bar: ProductDetailTitleBar, navigationItemDTO: NavigationItemDTO, v: View) {
            EventRouter.routeAction(
                bar.binding.imageBrandIconV2.context,
                navigationItemDTO.storeLogoButton?.action
            )
            if (navigationItemDTO.storeLogoButton?.action?.event != null) {
                bar.logBrandClick(navigationItemDTO)
            }
            ImplicitLoggingUtil.logImplicitClick(v, elementName = "STORE")
        }

        /**
         * A supplied logging object is sent as is; otherwise a home click event is built from the
         * item and the shared view model.
         */
        @JvmStatic
        private fun onHomeLogged(bar: ProductDetailTitleBar, navigationItemDTO: NavigationItemDTO, logging: LoggingVO?) {
            if (logging != null) {
                ComponentLogFacade.sendClickLogs(logging)
            } else {
                val builder = GnbTopBackHomeClick.Builder(
                    GnbTopBackHomeClick.Domain.GNB,
                    bar.context.getString(com.telvilia.mobile.common.R.string.gnb_top_back_click_page_name)
                )
                    .setParentView(PARENT_VIEW)
                    .setProductId(navigationItemDTO.productId)
                    .setItemId(navigationItemDTO.itemId)
                    .setVendorItemId(navigationItemDTO.vendorItemId)
                    .setIsRlux(navigationItemDTO.isRlux)
                    .setIsFarfetch(navigationItemDTO.isFarfetch)
                    .setSdpVisitKey(bar.sharedViewModel?.dataStore?.property?.pageSession?.sdpVisitKey)
                    .setCategoryType(navigationItemDTO.category?.type)
                    .setQuery(bar.sharedViewModel?.dataStore?.landingParam?.keyword)
                    .setSearchId(bar.sharedViewModel?.dataStore?.landingParam?.searchId)
                    .setBrandId(navigationItemDTO.brandId ?: 0L)
                    .putExtra("currentView", bar.referrerStore.trackingReferrer)
                FluentLogger.createEventBuilder().with(builder.build()).send()
            }
        }

        /**
         * Same pattern as onHomeLogged, but builds the cart click event when no logging is
         * supplied.
         */
        @JvmStatic
        private fun onCartLogged(bar: ProductDetailTitleBar, navigationItemDTO: NavigationItemDTO, logging: LoggingVO?) {
            if (logging != null) {
                ComponentLogFacade.sendClickLogs(logging)
            } else {
                val builder = GnbTopCartClick.Builder(
                    GnbTopCartClick.Domain.GNB,
                    bar.context.getString(com.telvilia.mobile.common.R.string.gnb_top_back_click_page_name)
                )
                    .setParentView(PARENT_VIEW)
                    .setProductId(navigationItemDTO.productId)
                    .setItemId(navigationItemDTO.itemId)
                    .setVendorItemId(navigationItemDTO.vendorItemId)
                    .setIsRlux(navigationItemDTO.isRlux)
                    .setIsFarfetch(navigationItemDTO.isFarfetch)
                    .setSdpVisitKey(bar.sharedViewModel?.dataStore?.property?.pageSession?.sdpVisitKey)
                    .setCategoryType(navigationItemDTO.category?.type)
                    .setQuery(bar.sharedViewModel?.dataStore?.landingParam?.keyword)
                    .setSearchId(bar.sharedViewModel?.dataStore?.landingParam?.searchId)
                    .setBrandId(navigationItemDTO.brandId ?: 0L)
                    .putExtra("currentView", bar.referrerStore.trackingReferrer)
                FluentLogger.createEventBuilder().with(builder.build()).send()
            }
        }

        /**
         * Without logging this builds the same search event as onSearchClick, with search bar ids
         * winning over the item's.
         */
        @JvmStatic
        private fun onSearchLogged(
            navigationItemDTO: NavigationItemDTO,
            bar: ProductDetailTitleBar,
            logging: LoggingVO?
        ) {
            if (logging != null) {
                ComponentLogFacade.sendClickLogs(logging)
            } else {
                val builder = GnbTopSearchClick.Builder(
                    GnbTopSearchClick.Domain.GNB,
                    "list",
                    false,
                    navigationItemDTO.brandId ?: 0L
                ).setParentView(PARENT_VIEW)
                    .putExtra("currentView", bar.referrerStore.trackingReferrer)
                if (navigationItemDTO.category != null) {
                    builder.setCategoryId(navigationItemDTO.category.id)
                        .setCategoryType(navigationItemDTO.category.type)
                }
                builder.setItemId(navigationItemDTO.searchBar?.itemId ?: navigationItemDTO.itemId)
                builder.setProductId(navigationItemDTO.searchBar?.productId ?: navigationItemDTO.productId)
                builder.setVendorItemId(navigationItemDTO.searchBar?.vendorItemId ?: navigationItemDTO.vendorItemId)
                builder.setSdpVisitKey(
                    navigationItemDTO.searchBar?.sdpVisitKey
                        ?: bar.sharedViewModel?.dataStore?.property?.pageSession?.sdpVisitKey
                )
                builder.setCategoryType(navigationItemDTO.category?.type)
                builder.setQuery(bar.sharedViewModel?.dataStore?.landingParam?.keyword)
                builder.setSearchId(bar.sharedViewModel?.dataStore?.landingParam?.searchId)
                builder.setIsRlux(navigationItemDTO.isRlux)
                builder.setIsFarfetch(navigationItemDTO.isFarfetch)
                FluentLogger.createEventBuilder().with(builder.build()).send()
            }
        }

        /**
         * The brand icon, name and description clicks all log the same implicit element name
         * "brandTitleLink".
         */
        @JvmStatic
        private fun onBrandIconClick(bar: ProductDetailTitleBar, action: ActionVO, v: View) {
            CommonActionHandler.dispatchAction(bar.context, action)
            ImplicitLoggingUtil.logImplicitClick(v, elementName = "brandTitleLink")
        }

        @JvmStatic
        private fun onBrandNameClick(bar: ProductDetailTitleBar, textButton: TextButtonInfo, v: View) {
            EventRouter.routeAction(bar.context, textButton.action)
            ImplicitLoggingUtil.logImplicitClick(v, elementName = "brandTitleLink")
        }

        @JvmStatic
        private fun onBrandDescriptionClick(bar: ProductDetailTitleBar, action: ActionVO, v: View) {
            CommonActionHandler.dispatchAction(bar.context, action)
            ImplicitLoggingUtil.logImplicitClick(v, elementName = "brandTitleLink")
        }

        /**
         * The back press runs before the event is built, and the event still reads from the bar
         * and the shared view model afterwards.
         */
        @JvmStatic
        private fun onBackClick(
            bar: ProductDetailTitleBar,
            navigationItemDTO: NavigationItemDTO,
            v: View
        ) {
            if (ActivityUtil.findActivity(bar.context) != null) {
                ActivityUtil.findActivity(bar.context)?.onBackPressed()
            }
            val click = GnbTopBackClick.Builder(
                GnbTopBackClick.Domain.GNB,
                bar.context.getString(com.telvilia.mobile.common.R.string.gnb_top_back_click_page_name),
                GnbTopBackClick.EventName.CLICK_TOP_GNB_BACK,
                navigationItemDTO.brandId ?: 0L
            ).setParentView(PARENT_VIEW)
                .setProductId(navigationItemDTO.productId)
                .setVendorItemId(navigationItemDTO.vendorItemId)
                .setItemId(navigationItemDTO.itemId)
                .setIsFarfetch(navigationItemDTO.isFarfetch)
                .setIsRlux(navigationItemDTO.isRlux)
                .setSdpVisitKey(bar.sharedViewModel?.dataStore?.property?.pageSession?.sdpVisitKey)
                .setCategoryType(navigationItemDTO.category?.type)
                .setQuery(bar.sharedViewModel?.dataStore?.landingParam?.keyword)
                .setSearchId(bar.sharedViewModel?.dataStore?.landingParam?.searchId)
                .putExtra("currentView", bar.referrerStore.trackingReferrer)
                .build()
            FluentLogger.createEventBuilder().with(click).send()
            ImplicitLoggingUtil.logImplicitClick(v, elementName = "BACK")
        }

        /**
         * A store item with a search action only routes that action and returns without any event
         * or implicit click log.
         */
        @JvmStatic
        private fun onSearchClick(
            navigationItemDTO: NavigationItemDTO,
            bar: ProductDetailTitleBar,
            view: View
        ) {
            if (navigationItemDTO.isStore == true && navigationItemDTO.searchAction != null) {
                EventRouter.routeAction(bar.context, navigationItemDTO.searchAction)
                return
            }

            if (navigationItemDTO.category != null) {
                bar.gnbBehavior.onSearchClick(bar.context, navigationItemDTO.category, "")
            } else {
                bar.gnbBehavior.onSearchClickWithCategoryId(bar.context, navigationItemDTO.categoryId)
            }

            val builder: GnbTopSearchClick.Builder = GnbTopSearchClick.Builder(
                GnbTopSearchClick.Domain.GNB,
                "list",
                false,
                navigationItemDTO.brandId ?: 0L
            ).setParentView(PARENT_VIEW).putExtra("currentView", bar.referrerStore.trackingReferrer)

            if (navigationItemDTO.category != null) {
                builder.setCategoryId(navigationItemDTO.category.id).setCategoryType(navigationItemDTO.category.type)
            }
            builder.setItemId(navigationItemDTO.searchBar?.itemId ?: navigationItemDTO.itemId)
            builder.setProductId(navigationItemDTO.searchBar?.productId ?: navigationItemDTO.productId)
            builder.setVendorItemId(navigationItemDTO.searchBar?.vendorItemId ?: navigationItemDTO.vendorItemId)
            builder.setSdpVisitKey(
                navigationItemDTO.searchBar?.sdpVisitKey ?: bar.sharedViewModel?.dataStore?.property?.pageSession?.sdpVisitKey
            )
            builder.setCategoryType(navigationItemDTO.category?.type)
            builder.setQuery(bar.sharedViewModel?.dataStore?.landingParam?.keyword)
            builder.setSearchId(bar.sharedViewModel?.dataStore?.landingParam?.searchId)
            builder.setIsRlux(navigationItemDTO.isRlux)
            builder.setIsFarfetch(navigationItemDTO.isFarfetch)

            FluentLogger.createEventBuilder().with(builder.build()).send()
            ImplicitLoggingUtil.logImplicitClick(view, elementName = "SEARCH")
        }

        /**
         * Publishes 0 for a GONE bar, otherwise the measured height, on a key built the same way
         * as in postNavigationBarStateChange.
         */
        @JvmStatic
        private fun publishMeasuredHeight(bar: ProductDetailTitleBar) {
            val callable: KCallable<*> = ActivityEvent::onTitleBarHeightChanged
            val height = if (bar.visibility == View.GONE) 0 else bar.measuredHeight
            // The bus key is built from the event class, the member name and the page instance
            if (Looper.getMainLooper() == Looper.myLooper()) {
                val liveData: LiveDataBus.BusMutableLiveData<Int>? = if (bar.contextHash == 0) {
                    L.error("EventHelper", "Invalid context hash")
                    null
                } else {
                    val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(bar.contextHash)
                    var key = ActivityEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceIndex
                    val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                    if (annotation?.scope == "SCOPE_FRAGMENT") {
                        key = key + "/" + bar.contextInfo
                    }
                    L.debug(
                        "EventHelper",
                        bar.javaClass.simpleName + " post " + ActivityEvent::class.java.simpleName + "::" +
                            callable.name + " [" + key + "]"
                    )
                    LiveDataBus.get().with(key) as? LiveDataBus.BusMutableLiveData<Int>
                }
                liveData?.setValue(height)
            } else {
                val liveData: LiveDataBus.BusMutableLiveData<Int>? = if (bar.contextHash == 0) {
                    L.error("EventHelper", "Invalid context hash")
                    null
                } else {
                    val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(bar.contextHash)
                    var key = ActivityEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceIndex
                    val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                    if (annotation?.scope == "SCOPE_FRAGMENT") {
                        key = key + "/" + bar.contextInfo
                    }
                    L.debug(
                        "EventHelper",
                        bar.javaClass.simpleName + " post " + ActivityEvent::class.java.simpleName + "::" +
                            callable.name + " [" + key + "]"
                    )
                    LiveDataBus.get().with(key) as? LiveDataBus.BusMutableLiveData<Int>
                }
                liveData?.postValue(height)
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
            }
        }

        /**
         * Other flag bits are kept and LAYOUT_STABLE is always added; only the light status bar
         * bit is set or cleared.
         */
        @JvmStatic
        private fun setLightStatusBar(window: Window, isLight: Boolean) {
            val decorView = window.decorView
            val systemUiVisibility = decorView.systemUiVisibility
            decorView.systemUiVisibility = if (isLight) {
                systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            } else {
                (systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE) and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }

        /**
         * Resolved through the Hilt entry point from the application context, so it does not
         * depend on this view's own injection.
         */
        @JvmStatic
        private fun createGnbBehaviorFromContext(context: Context): GnbBehavior {
            return EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java).gnbBehavior
        }

        @JvmStatic
        private fun createRdsConfigInstance(): SdpRdsConfigImpl {
            return SdpRdsConfigImpl()
        }

        /**
         * Fetched from the module manager and cast, so a different object registered under that
         * key fails with a cast exception.
         */
        @JvmStatic
        private fun createReferrerStoreInstance(): ReferrerStore {
            return ModuleManager.get(CommonModule.REFERRER_STORE) as ReferrerStore
        }

        /**
         * Background fades in while the image fades out; at 0.5 the background alpha is 127 and
         * the image alpha 0.5.
         */
        @JvmStatic
        private fun onImageAnimationUpdate(bar: ProductDetailTitleBar, animator: ValueAnimator) {
            val fraction = (animator.animatedValue as Float)
            bar.applyAlphaFraction(fraction)
            bar.setImageAlpha(1.0f - fraction)
        }
    }
}
