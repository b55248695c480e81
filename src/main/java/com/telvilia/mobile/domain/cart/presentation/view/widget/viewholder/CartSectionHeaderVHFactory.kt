/*
 * Builds and binds the header block shown above each cart section in a RecyclerView. The factory
 * inflates a container layout and wraps it in VH. VH.bindEntity picks a SectionHeaderV2 through
 * the repository and hands its contents to setContents. setContents clears the container, turns
 * each HeaderContent into a row view through the type dispatch in createRowView, applies margins
 * and may append a trailing divider. Progress rows are cached by index so bars animate from their
 * last value, and a sticky divider row lets onScrolled animate the container height between two
 * values measured after layout. Clicks open links through SchemeHandler and are reported to
 * actionListener and buttonInteractor, which callers set from outside.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.animation.CycleInterpolator
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.front.datamodel.common.definition.rds.units.DefaultFillTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.cart.QuickAccessToSectionActionVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.CommonFeatureFlag
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.common.module.orFallback
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.common.util.parseColor
import com.telvilia.mobile.common.util.toColorOrDefault
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.applyBackgroundVO
import com.telvilia.mobile.commonui.widget.commonlist.template.view.MetadataFillTabItemView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.ProgressAnimatorListener
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.CartCenterRichTextRowView
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.CartCloseableFlexBoxRowView
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.CartContainerButtonView
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.CartFlexBoxRowView
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.CartProgressRichTextRowView
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.CartWowSignUpNudgeRowView
import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSourceImpl
import com.telvilia.mobile.domain.cart.data.repository.CartListAdapterRepository
import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository
import com.telvilia.mobile.domain.cart.di.module.CartModuleEntryPoint
import com.telvilia.mobile.domain.cart.dto.CartBannerVO
import com.telvilia.mobile.domain.cart.dto.CartButtonRow
import com.telvilia.mobile.domain.cart.dto.CartBuyLaterManageAllRow
import com.telvilia.mobile.domain.cart.dto.CartCenterRichTextRow
import com.telvilia.mobile.domain.cart.dto.CartClickItem
import com.telvilia.mobile.domain.cart.dto.CartCloseableFlexBoxRow
import com.telvilia.mobile.domain.cart.dto.CartContainerButtonRow
import com.telvilia.mobile.domain.cart.dto.CartControlBar
import com.telvilia.mobile.domain.cart.dto.CartDeliveryBenefitRow
import com.telvilia.mobile.domain.cart.dto.CartDividerRow
import com.telvilia.mobile.domain.cart.dto.CartDividerWithCenterTextRow
import com.telvilia.mobile.domain.cart.dto.CartFillTabVO
import com.telvilia.mobile.domain.cart.dto.CartFirstPurchaseCouponVO
import com.telvilia.mobile.domain.cart.dto.CartFixedButtonRow
import com.telvilia.mobile.domain.cart.dto.CartFlexBoxRow
import com.telvilia.mobile.domain.cart.dto.CartNoMinimumSpendCountDown
import com.telvilia.mobile.domain.cart.dto.CartPacSavingDiscountMessageBoxRow
import com.telvilia.mobile.domain.cart.dto.CartProgressBarItem
import com.telvilia.mobile.domain.cart.dto.CartProgressRow
import com.telvilia.mobile.domain.cart.dto.CartProgressRowWithoutIcon
import com.telvilia.mobile.domain.cart.dto.CartProgressWithRichTextRow
import com.telvilia.mobile.domain.cart.dto.CartRocketMarket
import com.telvilia.mobile.domain.cart.dto.CartRocketMarketData
import com.telvilia.mobile.domain.cart.dto.CartSection
import com.telvilia.mobile.domain.cart.dto.CartStickyDividerRow
import com.telvilia.mobile.domain.cart.dto.CartTextButtonRow
import com.telvilia.mobile.domain.cart.dto.CartTextWithTimeVO
import com.telvilia.mobile.domain.cart.dto.CartTitleInfo
import com.telvilia.mobile.domain.cart.dto.CartWowSignUpNudgeRow
import com.telvilia.mobile.domain.cart.dto.FreshPreviewVO
import com.telvilia.mobile.domain.cart.dto.HeaderContent
import com.telvilia.mobile.domain.cart.dto.SectionHeaderV2
import com.telvilia.mobile.domain.cart.presentation.model.CarouselManager
import com.telvilia.mobile.domain.cart.presentation.model.CartFbiWidgetManager
import com.telvilia.mobile.domain.cart.presentation.model.CartIntendedToBuyManager
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener
import com.telvilia.mobile.domain.cart.presentation.view.util.CartButtonInteractor
import com.telvilia.mobile.domain.cart.presentation.view.util.CartRdsConfig
import com.telvilia.mobile.domain.cart.presentation.view.util.CartSectionHeaderVHInfo
import com.telvilia.mobile.domain.cart.presentation.view.util.CartSectionScrollListener
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartDividerWithCenterTextView
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartFirstPurchaseCouponView
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartNoMinimumSpendCountDownView
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartTextWithTimeView
import com.telvilia.mobile.domain.cart.presentation.view.widget.ThemeableCartVH
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder
import com.telvilia.mobile.domain.cart.presentation.view.widget.rocketmarket.CartRocketMarketNudgeView
import com.telvilia.mobile.domain.cart.util.CartLoggerHelper
import com.telvilia.mobile.domain.cart.util.addCartIdFromAny
import com.telvilia.mobile.domain.cart.util.addCartIdFromSharedPref
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Action
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.MessageBoxAction
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.MessageBoxComponentView
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.OnFillTabSelectedListener
import com.telvilia.mobile.rds.extension.bindFillTabDefaults
import com.telvilia.mobile.rds.extension.bindRdsText
import com.telvilia.mobile.rds.extension.bindTextButton
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.openplatform.adapter.toMessageBoxState
import com.telvilia.mobile.rds.parts.TextButton
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setInvisible
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.FillTab
import com.google.android.material.tabs.TabLayout

import dagger.hilt.android.EntryPointAccessors

import kotlin.math.abs

/**
 * Factory used by the common list to create cart section header holders; it holds no state, and
 * every holder gets its own VH instance.
 */
class CartSectionHeaderVHFactory : CommonViewHolderFactory<CartSection> {
    /**
     * Inflates the outer header container with attachToRoot false, because the RecyclerView
     * attaches item views itself; attaching here would raise an IllegalStateException when the
     * adapter adds the view.
     */
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CartSection> {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.cart_header_container,
                parent,
                false
            )
        // The parent is kept by VH so that every header row can later be inflated against it and
        // receive layout params generated by that parent's type.
        return VH(view, parent)
    }

    /**
     * Tag values for header child views; only createDividerView sets DIVIDER, and
     * removeDividerView searches for it.
     */
    private enum class HeaderTag {
        DIVIDER
    }

    /**
     * Holder that rebuilds its header rows on every bind, keeps caches of progress rows so their
     * animations continue across rebinds, and reacts to scroll callbacks by resizing the container
     * around a sticky divider.
     */
    class VH(itemView: View, private val parentView: ViewGroup) :
        CartSectionViewHolder<CartSection>(itemView),
        CartSectionScrollListener, CartSectionHeaderVHInfo,
        ThemeableCartVH<CartSection> {
        /**
         * Notified after the link of a button row click has been handled; it is set only through
         * setButtonInteractor and may stay null.
         */
        private var buttonInteractor: CartButtonInteractor? = null
        /**
         * Receives close, see-more, select-all, delete, reload, expired-coupon and fill-tab
         * events; while it is null those user actions are dropped without effect.
         */
        private var actionListener: CartActionListener? = null
        /**
         * Cache of progress row views indexed by the count of CartProgressRow items seen so far;
         * CartProgressRow and CartProgressRowWithoutIcon rows share it. Reusing a view keeps its
         * ProgressBar, so the next animation starts from the previous value.
         */
        private var progressViews: ArrayList<View>? = null
        /**
         * Separate cache of CartProgressRichTextRowView instances, indexed in the same way as
         * progressViews.
         */
        private var richTextRowViews: ArrayList<View>? = null
        /**
         * The view of the most recent CartStickyDividerRow added by setContents;
         * animateStickyHeight changes its alpha when a height animation finishes.
         */
        private var stickyDividerView: View? = null
        /**
         * Pixel height of the header content below the sticky divider, measured once by
         * measureStickyHeight; it is added to stickyCollapsedHeight to get the expanded height.
         */
        private var stickyHeightDelta: Int = 0
        /**
         * Index of the sticky divider inside headerContainer. resetStickyState sets it to -1,
         * which turns off onScrolled and the sticky logic at the end of setContents.
         */
        private var stickyDividerIndex: Int = 0
        /**
         * Container height in pixels up to the sticky divider's bottom edge plus its bottom
         * margin; 0 means it has not been measured yet.
         */
        private var stickyCollapsedHeight: Int = 0
        /**
         * Alpha applied to the sticky divider. Its starting value is 0, and it is set to 1 only
         * after an animation toward the collapsed height finishes. setContents does not reset it,
         * so a rebind restores the divider's last visibility.
         */
        private var stickyAlpha: Float = 0f
        /**
         * The height animation currently running, if any; it is ended before a new one starts so
         * that two animators never write the container height at the same time.
         */
        private var heightAnimator: ValueAnimator? = null
        /**
         * Gets onAnimationEnd from every progress bar animation; each setContents call replaces
         * it, and bindEntity always passes null.
         */
        private var progressListener: ProgressAnimatorListener? = null
        /**
         * Controls whether handleItemClick sends click logs; bindEntity turns it on for every
         * bound section.
         */
        private var loggingEnabled: Boolean = false
        /**
         * Group id of the section bound last; getSectionGroupId returns it, and the coupon expiry
         * callbacks read it when they fire.
         */
        private var sectionGroupId: String? = null
        /**
         * Vertical LinearLayout that receives every row view; setContents resets its height to
         * WRAP_CONTENT and animateStickyHeight overwrites it with fixed pixel heights.
         */
        private val headerContainer: LinearLayout =
            itemView.findViewById(R.id.cart_header_container_wrapper)
        /**
         * Resolved once per holder from the application-level Hilt entry point and used by
         * handleItemClick to open a clicked row's link.
         */
        private val schemeHandler: SchemeHandler =
            EntryPointAccessors.fromApplication(itemView.context, CommonModuleEntryPoint::class.java).schemeHandler
        /**
         * Fill tab height in pixels reused by later fill tabs of this holder; -1 means no
         * measurement has succeeded yet.
         */
        private var fillTabHeight = -1
        /**
         * These injected dependencies are lazy, so each one is resolved on its first .value access
         * rather than when the holder is built.
         */
        private val trackingLogger: Lazy<TrackingLogger> = inject()
        /**
         * The presenter may be null. The closeable flex box row is still shown in that case, while
         * the message box row is hidden.
         */
        private val exposurePresenter: Lazy<ExposurePresenter?> = inject()
        private val cartRdsConfig: Lazy<CartRdsConfig> = inject()
        /**
         * Read once when the holder is constructed; createControlBarView uses it to switch the
         * delete action to a narrower layout that is aligned to the end.
         */
        private val fontScaled = FontScaleInfoProvider.isLargeFontScale(itemView.context)
        private val cartLoggerHelper: CartLoggerHelper
        /**
         * Starts as the repository built in init and is replaced by onAttachRepository; fill tab
         * selection, select-all state and section header lookups all go through it.
         */
        private var cartPageModel: ICartListAdapterRepository

        /**
         * Builds a working default repository from application entry points, so that bindEntity
         * can run even before onAttachRepository supplies a shared one. cartLoggerHelper is a val
         * with no initializer, so Kotlin requires this block to assign it.
         */
        init {
            val deviceUser =
                EntryPointAccessors.fromApplication(itemView.context, CommonModuleEntryPoint::class.java).deviceUser
            val cartSharedPrefInterface =
                EntryPointAccessors.fromApplication(itemView.context, CartModuleEntryPoint::class.java).cartSharedPrefInterface
            cartLoggerHelper =
                EntryPointAccessors.fromApplication(itemView.context, CartModuleEntryPoint::class.java).cartLoggerHelper

            // The same local data source instance is given to the repository and to two of its
            // managers, so all of them read and write one store.
            val localDS = CartPaginationLocalDataSourceImpl(deviceUser, cartSharedPrefInterface)

            cartPageModel = CartListAdapterRepository(
                localDS,
                CarouselManager(),
                CartFbiWidgetManager(localDS, CartSection.SectionType.CART_FBI_WIDGET),
                CartIntendedToBuyManager(localDS)
            )
        }

        companion object

        /**
         * Turns off child clipping on the parent and the grandparent of the view, so that an icon
         * scaled to 1.2 can draw outside its own bounds and its container's.
         */
        private fun disableParentClipping(view: View) {
            val parent = view.parent
            disableChildClipping(parent)
            // A detached view has a null parent; the grandparent lookup is skipped, and
            // disableChildClipping already ignores null and any parent that is not a ViewGroup.
            if (parent != null) {
                disableChildClipping(parent.parent)
            }
        }

        /**
         * Maps one content model to its row view by runtime type, using the first matching branch.
         * It returns null for unknown types and whenever a creator declines to build a view, and
         * setContents then adds nothing for that row. isTopContent matters only for button rows,
         * progressIndex only for the three progress kinds, and cardType only for the buy-later and
         * closeable flex box rows.
         */
        private fun createRowView(
            content: HeaderContent,
            isTopContent: Boolean,
            progressIndex: Int,
            cardType: String?,
        ): View? {
            // Several creators read this.theme at bind time, so the same content can produce a
            // different layout under Theme.RLUX.
            return when (content) {
                is CartButtonRow -> createButtonView(content).also {
                    if (isTopContent) {
                        content.setTopPadding(16)
                        content.setLeftPadding(16)
                        content.setRightPadding(16)
                    }
                }

                is CartFixedButtonRow -> createFixedButtonView(content).also {
                    if (isTopContent) {
                        content.setTopPadding(16)
                        content.setLeftPadding(16)
                        content.setRightPadding(16)
                    }
                }

                is CartProgressRow -> createProgressItemView(content, progressIndex)
                is CartTextButtonRow -> createTextButtonView(content, this.theme)
                is CartDividerRow -> createDividerView(content)
                is CartStickyDividerRow -> createStickyDividerView(content)
                is CartBuyLaterManageAllRow -> createBuyLaterView(content, cardType)
                is CartProgressRowWithoutIcon -> createProgressWithoutIconView(
                    content,
                    progressIndex,
                )

                is CartCenterRichTextRow -> createCenterRichTextView(content)
                is CartProgressWithRichTextRow -> createProgressRichTextView(
                    content,
                    progressIndex,
                )

                is CartWowSignUpNudgeRow -> createWowSignUpNudgeView(content)
                is CartFlexBoxRow -> createFlexBoxRowView(content)
                is CartContainerButtonRow -> createContainerButtonView(content)
                is CartDeliveryBenefitRow -> createDeliveryBenefitView(content)
                is CartTextWithTimeVO -> createTextWithTimeView(content)
                is CartFirstPurchaseCouponVO -> createFirstPurchaseCouponView(content)
                is CartPacSavingDiscountMessageBoxRow -> createMessageBoxView(content)
                is CartDividerWithCenterTextRow -> createDividerWithCenterTextView(content)
                is CartCloseableFlexBoxRow -> createCloseableFlexBoxView(
                    content,
                    cardType,
                )

                is CartControlBar -> createControlBarView(content)
                is CartFillTabVO -> createFillTabView(content)
                is CartBannerVO -> createBannerView(content)
                is CartNoMinimumSpendCountDown -> createCountDownView(content)
                is CartRocketMarket -> createRocketMarketView(content)
                else -> null
            }
        }

        /**
         * Inflates the banner layout and loads its image; the banner row has no click handling.
         */
        private fun createBannerView(banner: CartBannerVO): View {
            val bannerView = inflateView(
                R.layout.cart_header_banner,
                parentView
            )
            CartUtil.loadImage(
                bannerView.findViewById<ImageView>(R.id.cart_header_banner_image),
                banner.image
            )
            return bannerView
        }

        /**
         * Sets the tab strip height to the unconstrained height of the first tab plus 8 units
         * above and below, and applies the same 8 as vertical padding. Example: if the first tab
         * measures 30 px and Dp.viewToPixels gives 24 for 8, the height becomes 30 + 48 = 78 and
         * that value is cached in fillTabHeight.
         */
        private fun setFillTabHeight(cartFillTab: FillTab) {
            val testTab = cartFillTab.getTabAt(0)
            val testView = testTab?.customView
            // Without a custom view on the first tab the fixed fallback of 54 is used and nothing
            // is cached, so the next fill tab measures again.
            if (testView == null) {
                cartFillTab.layoutHeight = Dp.viewToPixels(cartFillTab, 54)
                return
            }

            // MeasureSpec value 0 means UNSPECIFIED with size 0 in both directions, so
            // measuredHeight is the tab view's natural height.
            testView.measure(0, 0)
            val testViewMinHeight = testView.measuredHeight
            val additionalVerticalMargin = Dp.viewToPixels(cartFillTab, 8)

            // Padding plus layoutHeight keeps the tab content vertically centred, with the added
            // space split evenly.
            cartFillTab.layoutHeight = testViewMinHeight + (additionalVerticalMargin * 2)
            fillTabHeight = cartFillTab.layoutHeight
            cartFillTab.setPadding(0, additionalVerticalMargin, 0, additionalVerticalMargin)
        }

        /**
         * Applies the stored selection index to the tabs. An index at or past the tab count is
         * clamped to the last tab and written back, so the repository and the view agree. Example:
         * with 3 tabs and a stored 5, tab 2 is selected and 2 is stored. A negative index leaves
         * the selection unchanged.
         */
        private fun updateFillTabSelection(cartFillTab: FillTab, selectedTabIndex: Int) {
            val tabCount = cartFillTab.getTabCount()
            // This check runs before the negative check, so only indices inside 0 until tabCount
            // reach the plain selection call below.
            if (selectedTabIndex >= tabCount) {
                val lastIndex = tabCount - 1
                cartFillTab.setSelectedTabPosition(lastIndex)
                cartPageModel.setFillTabSelectedIndex(lastIndex)
                return
            }

            // Any value from 0 to tabCount - 1 is selected without writing it back, because the
            // repository already holds it.
            if (selectedTabIndex >= 0) {
                cartFillTab.setSelectedTabPosition(selectedTabIndex)
            }
        }

        /**
         * Sets margins on each tab item, found as children of the tab layout's first child when
         * that child is a LinearLayout; otherwise it changes nothing. The first tab gets a 16
         * start margin and betweenPixel at the end, the last tab gets a 16 end margin, and the
         * middle tabs get betweenPixel at the end. Example with 3 tabs and betweenPixel 8: [16 |
         * 8], [0 | 8], [0 | 16].
         */
        private fun applyFillTabSpacing(cartFillTab: FillTab, betweenPixel: Int) {
            val firstChild = cartFillTab.getChildAt(0)
            // The safe cast returns early when the tab strip has another structure, so spacing is
            // skipped without an error.
            val tabItemsContainer = (firstChild as? LinearLayout) ?: return

            for (i in 0 until tabItemsContainer.childCount) {
                val tabItemView = tabItemsContainer.getChildAt(i)
                val layoutParams = tabItemView.layoutParams
                val marginLayoutParams = (layoutParams as? LinearLayout.LayoutParams) ?: continue
                val horizontalPadding = 16.dpToPixels(cartFillTab.getContext())
                // With one tab the i == 0 branch matches first, so a single tab gets the 16 start
                // margin and betweenPixel, not the 16 end margin.
                when {
                    i == 0 -> marginLayoutParams.setMargins(
                        horizontalPadding,
                        0,
                        betweenPixel,
                        0
                    )

                    i == tabItemsContainer.childCount - 1 -> marginLayoutParams.setMargins(
                        0,
                        0,
                        horizontalPadding,
                        0
                    )

                    else -> marginLayoutParams.setMargins(
                        0,
                        0,
                        betweenPixel,
                        0
                    )
                }

                tabItemView.layoutParams = marginLayoutParams
            }
        }

        /**
         * Builds a FillTab inside an AppCompat theme wrapper and binds it. The steps run in order:
         * log ids are added to the tab data before binding, tab views are created by
         * bindFillTabDefaults, then background, spacing and selection are applied to those views,
         * and the height is set last because it measures the first tab's custom view.
         */
        private fun createFillTabView(fillTab: CartFillTabVO): View {
            val cartFillTab = FillTab(
                ContextThemeWrapper(itemContext, com.telvilia.mobile.commonui.R.style.Theme_AppCompat)
            )
            var tabDataList = fillTab.fillTab?.data as FillTabVO?
            setFillTabItems(tabDataList)
            tabDataList = fillTab.fillTab?.data as FillTabVO?
            val tabSelectedListener = createTabSelectedListener(fillTab)

            // forceClickable is passed as true, and the item factory may be null when the VO has
            // no metadata.
            cartFillTab.bindFillTabDefaults(
                fillTabVO = tabDataList,
                onTabSelectedListener = tabSelectedListener,
                fillTabItemViewFactory = createFillTabItemFactory(
                    tabDataList,
                    fillTab.fillTab?.metadata,
                    fillTab.tabPadding
                ),
                forceClickable = true
            )

            // A background is applied only when the fill tab's style provides one; otherwise the
            // FillTab keeps its own.
            val background = fillTab.fillTab?.style?.background
            if (background != null) {
                cartFillTab.applyBackgroundVO(background)
            }

            // betweenSpace is converted with dpToPixels before it reaches applyFillTabSpacing,
            // which works in pixels.
            applyFillTabSpacing(cartFillTab, fillTab.betweenSpace.dpToPixels(cartFillTab.context))
            updateFillTabSelection(cartFillTab, cartPageModel.getFillTabSelectedIndex())

            // The first fill tab of this holder is measured; later ones reuse fillTabHeight, so
            // all fill tabs bound in this holder after a successful measurement have the same
            // height.
            if (fillTabHeight == -1) {
                setFillTabHeight(cartFillTab)
            } else {
                cartFillTab.layoutHeight = fillTabHeight
            }
            return cartFillTab
        }

        /**
         * Adds the cart id to the logging model of the whole tab bar and to the logging of each
         * DefaultFillTabItemVO before binding. A null VO leaves everything unchanged, and other
         * item kinds are skipped.
         */
        private fun setFillTabItems(fillTabVO: FillTabVO?) {
            if (fillTabVO == null) {
                return
            }
            // addCartIdFromAny changes the logging objects in place, so the added id also appears
            // in logs sent later from the same VO.
            fillTabVO.logging?.addCartIdFromAny()
            fillTabVO.tabItems?.forEach { tabItem ->
                if (tabItem is DefaultFillTabItemVO) {
                    tabItem.data?.logging?.addCartIdFromAny()
                }
            }
        }

        /**
         * Returns a tab view factory only when the fill tab carries metadata; without metadata it
         * returns null and bindFillTabDefaults receives no factory.
         */
        private fun createFillTabItemFactory(
            tabItemVO: FillTabVO?,
            metadata: Map<String, Any?>?,
            tabPadding: MarginVO?,
        ): ((FillTabItemVO<*>) -> FillTab.FillTabItemView?)? {
            // A null metadata map produces a null factory.
            if (metadata == null) return null

            // The lambda builds a MetadataFillTabItemView bound to the item data, shared metadata,
            // the whole tab VO and the tab padding for DefaultFillTabItemVO items, and returns
            // null for any other item kind.
            return { vo ->
                when (vo) {
                    is DefaultFillTabItemVO -> MetadataFillTabItemView(itemContext).apply {
                        bind(
                            vo.data,
                            metadata,
                            tabItemVO,
                            tabPadding
                        )
                    }

                    else -> null
                }
            }
        }

        /**
         * Handles a row click in a fixed order: open the link through schemeHandler, notify the
         * interactor, then send the click log if logging is on and the item carries a log model. A
         * null clickItem makes the click do nothing.
         */
        private fun handleItemClick(
            view: View,
            clickItem: CartClickItem?,
            buttonInteractor: CartButtonInteractor? = null,
        ) {
            // Title clicks call this without an interactor, so only button rows reach
            // buttonInteractor.onClick.
            val sourceClickItem = clickItem ?: return

            // Uses the clicked view's context, so the link opens in the context of the screen the
            // view belongs to.
            schemeHandler.handleUrl(view.context, sourceClickItem.link)
            buttonInteractor?.onClick()

            // loggingEnabled is read when the click happens, not when the listener is set, so the
            // value at click time decides whether the click is logged.
            if (loggingEnabled) {
                val logging = sourceClickItem.logging
                if (logging != null) {
                    logClickEvent(logging, view)
                }
            }
        }

        /**
         * Sends the event model through the injected tracking logger together with the clicked
         * view; the first call resolves the lazy logger.
         */
        private fun logClickEvent(logging: EventModel, view: View) {
            ViewEventLogHelper.logEventModel(
                trackingLogger.value,
                view,
                logging
            )
        }

        /**
         * Public creator that returns a flex box row view when either content field is present,
         * and null when both are null so no empty row is added.
         */
        fun createFlexBoxRowView(flexBoxRow: CartFlexBoxRow): View? {
            return if (flexBoxRow.content != null || flexBoxRow.flexBoxContent != null) {
                val rowView = CartFlexBoxRowView(parentView.context)
                rowView.setData(flexBoxRow)
                rowView
            } else {
                null
            }
        }

        /**
         * Shows a closeable flex box only when flexBoxContent exists and the exposure presenter
         * does not refuse the impression. A null presenter makes the safe call yield null, which
         * is not false, so the row is shown.
         */
        private fun createCloseableFlexBoxView(
            closeableFlexBoxRow: CartCloseableFlexBoxRow,
            cardType: String?
        ): View? {
            // recordImpression is called each time this row is built, which includes every rebind
            // of the section.
            if (closeableFlexBoxRow.flexBoxContent != null &&
                exposurePresenter.value?.recordImpression(closeableFlexBoxRow.exposureStrategy) != false
            ) {
                val view = CartCloseableFlexBoxRowView(parentView.context)

                // The close callback passed to bind reaches actionListener only for cardType
                // HIGHLIGHT_TOTAL_DISCOUNT; for any other card type closing calls nothing here.
                view.bind(closeableFlexBoxRow) {
                    if (cardType == "HIGHLIGHT_TOTAL_DISCOUNT") {
                        actionListener?.onCloseHighlightTotalDiscount()
                    }
                }

                return view
            } else {
                return null
            }
        }

        /**
         * Inflates against the given parent without attaching. The view therefore gets layout
         * params generated by that parent, which is why several creators below test for
         * RecyclerView.LayoutParams.
         */
        private fun inflateView(layoutRes: Int, parent: ViewGroup): View {
            return LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        }

        /**
         * Checks only the form of the color string: non-empty, starts with '#', and has at least 7
         * characters. The characters are not checked as hex digits. Example: "#abc" fails because
         * it is too short, while "#12345678" and "#zzzzzz" pass and are left to toColorOrDefault.
         */
        private fun isValidHexColor(color: String?): Boolean {
            return !(color.isNullOrEmpty() || color.startsWith("#").not() || color.length < 7)
        }

        /**
         * Binds the title's postfix icon, or hides the view when the row has no title info at all.
         */
        private fun setTitleIcon(view: ImageView, titleInfo: CartTitleInfo?) {
            if (titleInfo != null) {
                bindIcon(view, titleInfo.textPostfixIcon)
            } else {
                view.setGone()
            }
        }

        /**
         * Binds the title's prefix icon under the same rule as setTitleIcon.
         */
        private fun setPrefixIcon(view: ImageView, titleInfo: CartTitleInfo?) {
            if (titleInfo != null) {
                bindIcon(view, titleInfo.textPrefixIcon)
            } else {
                view.setGone()
            }
        }

        /**
         * Shows the icon only when its URL is non-empty; a null image, a null URL or an empty URL
         * all make the view GONE.
         */
        private fun bindIcon(view: ImageView, image: ImageVO?) {
            val sourceImage = image
            if (!sourceImage?.url.isNullOrEmpty()) {
                CartUtil.loadImage(
                    view,
                    image
                )
                view.setVisible()
            } else {
                view.setGone()
            }
        }

        /**
         * Progress values are fractions, so any value of 1.0 or more counts as complete, including
         * values above 1.
         */
        private fun isFullProgress(value: Float): Boolean {
            return value >= 1.0f
        }

        /**
         * Animates the bar from its current progress to value × 100 over 300 ms, then swaps the
         * icons. Example: value 0.45 gives a target of 45 out of 100, and the start icon stays
         * shown. For value 1.0 the target is 100, and the icon swap and pop are posted 300 ms
         * later, when the bar animation ends.
         */
        private fun animateProgressBar(
            progressView: ProgressBar,
            value: Float,
            startIcon: ImageView?,
            completeIcon: ImageView?,
        ) {
            // Starting from the current progress lets a cached view animate from its previous
            // value; a newly inflated bar starts from its default progress.
            val progressValues = intArrayOf(progressView.progress, (100 * value).toInt())
            // Max is set to 100 on every bind so the target value × 100 is always measured on the
            // same scale; ProgressBar clamps values above max.
            progressView.max = 100
            val mProgressAnimator = ObjectAnimator.ofInt(
                progressView, "progress", *progressValues
            )
            mProgressAnimator.interpolator = FastOutSlowInInterpolator()
            mProgressAnimator.duration = 300
            // Only the end callback is forwarded. Animator.end() also fires onAnimationEnd, so
            // ending a running animator on rebind notifies progressListener too.
            mProgressAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit

                override fun onAnimationEnd(animation: Animator) {
                    progressListener?.onAnimationEnd()
                }

                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationRepeat(animation: Animator) = Unit

            })
            // The animator is stored as the bar's plain tag so the next bind*Bar call can find it
            // and end it.
            mProgressAnimator.start()
            // The tag is set after start(), but start() runs no frames synchronously, so a later
            // bind still finds the animator through the tag.
            progressView.tag = mProgressAnimator

            // The delayed call runs on the view's handler 300 ms later, after the bar's own 300 ms
            // animation, even if the holder has been rebound in the meantime.
            if (isFullProgress(value)) {
                progressView.postDelayed({
                    animateSelectedView(
                        value, startIcon, completeIcon, true
                    )
                }, 300)
            } else {
                animateSelectedView(value, startIcon, completeIcon, false)
            }
        }

        /**
         * Chooses which icon to hide and which to show from the value: complete shows
         * completeIcon, otherwise startIcon. isFull controls only whether the shown icon also
         * pops.
         */
        private fun animateSelectedView(
            value: Float,
            startIcon: ImageView?,
            completeIcon: ImageView?,
            isFull: Boolean,
        ) {
            // The non-delayed path always passes isFull false, so an incomplete bar swaps icons
            // without any scale effect.
            if (isFullProgress(value)) {
                animateViewPair(startIcon, completeIcon, isFull)
            } else {
                animateViewPair(completeIcon, startIcon, false)
            }
        }

        /**
         * Hides one icon and shows the other, then optionally plays a scale pop on the shown icon.
         * When either icon is null, as for rows without icons, nothing happens.
         */
        private fun animateViewPair(
            hideView: View?,
            showView: View?,
            isFull: Boolean,
        ) {
            // Progress rows without icons call through here with nulls, so this early return is
            // what makes icon handling optional.
            if (hideView == null || showView == null) {
                return
            }
            hideView.setInvisible()
            showView.setVisible()

            // The pop animator is stored under a keyed tag using the view's id, so it does not
            // overwrite the plain tag that holds the progress animator. A running pop is ended
            // first.
            val tagAnimator = showView.getTag(showView.id)
            if ((tagAnimator is ObjectAnimator) && tagAnimator.isRunning()) {
                tagAnimator.end()
            }

            // Without isFull the method stops after the visibility swap and does not start a new
            // pop.
            if (!isFull) {
                return
            }

            // Clipping is disabled before scaling so that the enlarged icon is not cut at its
            // parents' edges.
            disableParentClipping(showView)

            // Each property holder gets a single value, so the animator starts from the view's
            // current scale.
            val showViewInnerAnimator = ObjectAnimator.ofPropertyValuesHolder(
                showView,
                PropertyValuesHolder.ofFloat("scaleX", 1.2f),
                PropertyValuesHolder.ofFloat("scaleY", 1.2f)
            )
            showViewInnerAnimator.setDuration(150)
            // CycleInterpolator with 0.5 cycles follows half a sine wave, rising from 0 to 1 and
            // back to 0. The scale therefore goes 1 → 1.2 → 1 within 150 ms and ends at its
            // original size.
            showViewInnerAnimator.interpolator = CycleInterpolator(0.5f)
            showViewInnerAnimator.start()

            // setTag with a key must use an id resource; showView.id comes from the layout, so the
            // key is valid while the view has an id.
            showView.setTag(showView.id, showViewInnerAnimator)
        }

        /**
         * Returns the cached progress view at position or inflates a new one, then binds it.
         * position is the number of CartProgressRow items before this row. On the first bind,
         * positions 0 and 1 fill the cache as [v0, v1]; later binds with the same row order reuse
         * those views.
         */
        private fun createProgressItemView(
            progressItem: CartProgressRow,
            position: Int,
        ): View? {
            if (progressViews == null) {
                progressViews = ArrayList()
            }

            // progressViews was created just above, so views is only null if another path cleared
            // it; the null branch then forces a new inflation.
            val views = progressViews
            var view: View? = if (views == null) {
                null
            } else {
                views.getOrNull(position)
            }

            // The theme is read only when a view is inflated, so a cached view keeps the layout
            // chosen when it was first created.
            if (view == null) {
                val childResId =
                    if (this.theme == Theme.RLUX) R.layout.rlux_cart_heard_progress_item else R.layout.cart_heard_progress_item
                view = inflateView(childResId, parentView)
                // add appends to the end, so the new view lands at index position only when the
                // cache already holds exactly position views.
                progressViews?.add(view)
            }
            return bindProgressItem(progressItem, view)
        }

        /**
         * Binds icon, bottom text and bar of one progress row. The start icon is shown when the
         * icon has a URL, and the complete icon is loaded but left for animateViewPair to reveal.
         */
        private fun bindProgressItem(progressItem: CartProgressRow, view: View): View {

            val progressView = view.findViewById<ProgressBar>(R.id.cart_header_progress)
            val startIcon = view.findViewById<ImageView>(R.id.cart_icon)
            val completeIcon = view.findViewById<ImageView>(R.id.cart_icon_complete)
            val iconBottomText = view.findViewById<TextView>(R.id.cart_header_subtitle)
            val iconContainer = view.findViewById<RelativeLayout>(R.id.cart_header_icon_container)

            // With a null icon neither icon is touched here; the container line below hides them
            // together.
            if (progressItem.icon != null) {
                if (!progressItem.icon.url.isNullOrEmpty()) {
                    // Both icons are loaded from the same image, with different boolean flags
                    // passed to CartUtil.loadIcon.
                    CartUtil.loadIcon(startIcon, progressItem.icon, true)
                    CartUtil.loadIcon(completeIcon, progressItem.icon, false)
                    startIcon.setVisible()
                } else {
                    startIcon.setGone()
                }
            }

            if (!progressItem.iconBottomText.isNullOrEmpty()) {
                CartUtil.setText(iconBottomText, progressItem.iconBottomText)
                iconBottomText.setVisible()
            } else {
                iconBottomText.setGone()
            }

            // These two lines decide the final visibility from null checks alone, after the
            // branches above have run.
            iconBottomText.visibility = if (progressItem.iconBottomText == null) View.GONE else View.VISIBLE
            iconContainer.visibility = if (progressItem.icon == null) View.GONE else View.VISIBLE

            // A row without a progress item keeps its icons and text but hides the bar.
            if (progressItem.progress != null) {
                bindProgressBar(progressView, progressItem, startIcon, completeIcon)
            } else {
                progressView.setGone()
            }

            return view
        }

        private fun createProgressWithoutIconView(
            progressItem: CartProgressRowWithoutIcon,
            position: Int,
        ): View? {
            if (progressViews == null) {
                progressViews = ArrayList()
            }

            val views = progressViews
            var view: View? = if (views == null) {
                null
            } else {
                views.getOrNull(position)
            }

            if (view == null) {
                val childResId = R.layout.cart_heard_progress_without_icon_item
                view = inflateView(childResId, parentView)
                progressViews?.add(view)
            }
            return bindProgressWithoutIconItem(progressItem, view)
        }

        /**
         * Default gradient start color. The literal has its top bit set, so Kotlin reads it as a
         * Long and toInt is needed to get an ARGB Int.
         */
        private fun defaultProgressStartColor() = 0xFF5ECCE5.toInt()

        private fun defaultProgressEndColor() = 0xFF1E9BEA.toInt()

        private fun defaultProgressBgColor() = 0x4CBFEBF5

        /**
         * Builds the bar's progress drawable from the row's colors and then starts its animation.
         * The LayerDrawable has a rounded background layer with id background and a gradient
         * inside a ScaleDrawable with id progress. ProgressBar sets the level of the layer with id
         * progress, and ScaleDrawable with scaleWidth 1.0 and Gravity.LEFT shows a width
         * proportional to that level, growing from the left. A scaleHeight of -1 leaves the height
         * unscaled.
         */
        private fun bindProgressBar(
            progressView: ProgressBar,
            progressItem: CartProgressRow,
            startIcon: ImageView?,
            completeIcon: ImageView?,
        ) {
            // The fallback to an empty CartProgressBarItem only matters for colors; the caller
            // already checked that progress is non-null.
            val barItem = progressItem.progress ?: CartProgressBarItem()
            val startColorInt =
                parseColor(barItem.startColor) { defaultProgressStartColor() }
            val endColorInt =
                parseColor(barItem.endColor) { defaultProgressEndColor() }
            val bgColorInt = parseColor(barItem.bgColor) { defaultProgressBgColor() }
            // The background shape uses radius 8 while the gradient uses radius 4, both passed
            // through the Dp helpers of this holder.
            val roundPixels = Dp.holderToPixels(this, 8).toFloat()
            val roundedRectShape =
                RoundRectShape(roundPixels.asRoundRectRadii(), null, null)

            // The gradient runs from startColor on the left to endColor on the right across the
            // full width; the ScaleDrawable crops it instead of compressing it.
            val progressDrawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(startColorInt, endColorInt)
            ).apply {
                gradientType = GradientDrawable.LINEAR_GRADIENT
                cornerRadius = Dp.holderToFloatPixels(this@VH, 4)
            }.let {
                // Wrapping in ScaleDrawable makes the gradient crop to the progress level;
                // assigning the raw gradient would fill the whole bar regardless of progress.
                ScaleDrawable(it, Gravity.LEFT, 1.0f, -1.0f)
            }

            val backgroundDrawable = ShapeDrawable(roundedRectShape).apply {
                paint.style = Paint.Style.FILL
                paint.color = bgColorInt
            }

            // The layer order matters: the background is drawn first, with the progress layer over
            // it.
            val progressBarDrawable = LayerDrawable(
                arrayOf<Drawable>(backgroundDrawable, progressDrawable)
            ).apply {
                setId(0, android.R.id.background)
                setId(1, android.R.id.progress)
            }

            // A new drawable is set on every bind, so row colors can change between binds.
            progressView.progressDrawable = progressBarDrawable

            // A negative value hides the bar and skips animation and exposure logging.
            if (progressItem.progress.value < 0.0f) {
                progressView.setGone()
                return
            }

            progressView.setVisible()

            // Ending a running animator makes it jump to its target and fire its end callback, so
            // two animators never write the same progress property.
            val tag = progressView.tag
            val mProgressAnimator = (tag as? ObjectAnimator)
            if (mProgressAnimator != null && mProgressAnimator.isRunning()) {
                mProgressAnimator.end()
            }

            // progress is non-null here, so the let block always runs.
            progressItem.progress?.let {
                animateProgressBar(progressView, it.value, startIcon, completeIcon)
            }

            // An exposure log is sent on every bind of a visible bar, not once per item.
            ComponentLogFacade.sendExposureLogs(progressItem.progress?.logging)
        }

        /**
         * Default border color when the row's borderColor is missing or fails to parse; toInt is
         * needed for the same reason as the progress colors.
         */
        private fun defaultBorderColor() = 0xFF346AFF.toInt()

        private fun colorWhite() = 0xFFFFFFFF.toInt()

        /**
         * Default pressed overlay. The literal fits in an Int, so no toInt is needed.
         */
        private fun defaultPressedColor() = 0x19000000

        /**
         * Builds a pressed and normal background for a button container from the row's color
         * strings, with fallbacks for each. A radius of 0 or less becomes 1.
         */
        private fun applyButtonStyle(
            containerLayout: LinearLayout,
            borderColor: String?,
            backgroundColor: String?,
            pressedColor: String?,
            radius: Int
        ) {
            val borderColorInt = parseColor(borderColor) { defaultBorderColor() }
            val backgroundColorInt = parseColor(backgroundColor) { colorWhite() }
            val pressedColorInt = parseColor(pressedColor) { defaultPressedColor() }
            // A non-positive radius is raised to 1 rather than 0, so the corners always get a
            // small rounding.
            val radiusFloat = if (radius > 0) {
                radius.toFloat()
            } else {
                1.0f
            }

            // The choice depends on the raw string being null, not on the parse result. An
            // unparseable border string still takes the layered path, drawn with the default
            // border color.
            val drawable = if (borderColor == null) {
                createStateDrawableSimple(
                    backgroundColorInt,
                    backgroundColorInt,
                    pressedColorInt,
                    radiusFloat
                )
            } else {
                createStateDrawableWithLayers(
                    borderColorInt,
                    backgroundColorInt,
                    pressedColorInt,
                    radiusFloat
                )
            }

            containerLayout.setBackgroundDrawable(drawable)
        }

        /**
         * The pressed state gets a three-layer drawable, with a border ring, a background and a
         * pressed overlay on top. Every other state gets the plain two-layer drawable.
         */
        private fun createStateDrawableWithLayers(
            borderColorInt: Int,
            backgroundColorInt: Int,
            pressedColorInt: Int,
            radiusFloat: Float
        ) = StateListDrawable().apply {
            // StateListDrawable uses the first state set that matches, so the pressed entry must
            // come before the empty set.
            addState(
                intArrayOf(
                    android.R.attr.state_pressed
                ),
                createThreeLayerDrawable(
                    borderColorInt,
                    backgroundColorInt,
                    pressedColorInt,
                    radiusFloat,
                )
            )
            // An empty state set matches every state, so it acts as the default and has to be
            // added last.
            addState(
                intArrayOf(),
                createTwoLayerDrawable(
                    borderColorInt,
                    backgroundColorInt,
                    radiusFloat,
                )
            )
        }

        /**
         * Draws a full-size rounded rect in the border color, with a rounded rect in the
         * background color on top of it, inset by one unit on each side. The visible result is a
         * ring one unit wide in the border color around the background fill.
         */
        private fun createTwoLayerDrawable(
            borderColorInt: Int,
            backgroundColorInt: Int,
            radius: Float,
        ) = ShapeDrawable(
            RoundRectShape(
                Dp.holderToFloatPixels(this@VH, radius).asRoundRectRadii(),
                null, null,
            )
        ).apply {
            paint.style = Paint.Style.FILL
            paint.color = borderColorInt
        }.let {
            ShapeDrawable(
                RoundRectShape(
                    Dp.holderToFloatPixels(this@VH, radius).asRoundRectRadii(),
                    null, null,
                )
            ).apply {
                paint.style = Paint.Style.FILL
                paint.color = backgroundColorInt
            }.let { backgroundDrawable ->
                LayerDrawable(
                    arrayOf<Drawable>(
                        it,
                        backgroundDrawable
                    )
                ).apply {
                    // Layer 1 is the background fill; insetting it exposes the border color of
                    // layer 0 around its edge.
                    setLayerInset(1,
                        Dp.holderToPixels(this@VH, 1),
                        Dp.holderToPixels(this@VH, 1),
                        Dp.holderToPixels(this@VH, 1),
                        Dp.holderToPixels(this@VH, 1),
                    )
                }
            }
        }

        /**
         * Used when no border color is given. initialColorInt is the background color and fills
         * the outer layer, so no separate border is visible. When pressed, the inner fill is the
         * pressed color drawn over that same background.
         */
        private fun createStateDrawableSimple(
            initialColorInt: Int,
            backgroundColorInt: Int,
            pressedColorInt: Int,
            radiusFloat: Float,
        ) = StateListDrawable().apply {
            // Example with a white background and the default pressed color: the pressed state
            // shows the translucent overlay over white inside the inset, with a plain white
            // one-unit edge around it.
            addState(intArrayOf(android.R.attr.state_pressed), createTwoLayerDrawable(
                initialColorInt,
                pressedColorInt,
                radiusFloat,
            ))
            addState(intArrayOf(), createTwoLayerDrawable(
                initialColorInt,
                backgroundColorInt,
                radiusFloat,
            ))
        }

        /**
         * Stacks a border rect, a background fill inset by one unit, and a pressed overlay with
         * the same inset. A translucent pressed color tints the background while the border ring
         * stays visible.
         */
        private fun createThreeLayerDrawable(
            borderColorInt: Int,
            backgroundColorInt: Int,
            pressedColorInt: Int,
            radiusFloat: Float,
        ) = ShapeDrawable(
            RoundRectShape(
                Dp.holderToFloatPixels(this@VH, radiusFloat).asRoundRectRadii(),
                null, null
            )
        ).apply {
            paint.style = Paint.Style.FILL
            paint.color = borderColorInt
        }.let {
            ShapeDrawable(
                RoundRectShape(
                    Dp.holderToFloatPixels(this@VH, radiusFloat).asRoundRectRadii(),
                    null, null
                )
            ).apply {
                paint.style = Paint.Style.FILL
                paint.color = backgroundColorInt
            }.let { backgroundDrawable ->
                ShapeDrawable(
                    RoundRectShape(
                        Dp.holderToFloatPixels(this@VH, radiusFloat).asRoundRectRadii(),
                        null, null
                    )
                ).apply {
                    paint.style = Paint.Style.FILL
                    paint.color = pressedColorInt
                }.let { pressedDrawable ->
                    LayerDrawable(
                        arrayOf<Drawable>(
                            it,
                            backgroundDrawable,
                            pressedDrawable
                        )
                    ).apply {
                        // Both inner layers use the same one-unit inset, so the pressed tint
                        // covers exactly the background area and never the border ring.
                        setLayerInset(1,
                            Dp.holderToPixels(this@VH, 1),
                            Dp.holderToPixels(this@VH, 1),
                            Dp.holderToPixels(this@VH, 1),
                            Dp.holderToPixels(this@VH, 1),
                        )
                        setLayerInset(2,
                            Dp.holderToPixels(this@VH, 1),
                            Dp.holderToPixels(this@VH, 1),
                            Dp.holderToPixels(this@VH, 1),
                            Dp.holderToPixels(this@VH, 1),
                        )
                    }
                }
            }
        }

        /**
         * Sets the button container height, keeping its LinearLayout params when it has them.
         * Other params are replaced by new MATCH_PARENT params, which drops any margins they
         * carried.
         */
        private fun setLinearLayoutHeight(containerLayout: LinearLayout, height: Int) {
            val params = containerLayout.getLayoutParams() as? LinearLayout.LayoutParams ?: LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0
            )

            params.height = Dp.holderToPixels(this, height)

            containerLayout.setLayoutParams(params)
        }

        /**
         * The same as setLinearLayoutHeight for a container whose params are
         * RecyclerView.LayoutParams; the fixed button layout uses this one.
         */
        private fun setRecyclerLayoutHeight(containerLayout: LinearLayout, height: Int) {
            val params = containerLayout.getLayoutParams() as? RecyclerView.LayoutParams ?: RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0
            )

            params.height = Dp.holderToPixels(this, height)

            containerLayout.setLayoutParams(params)
        }

        /**
         * Sets the fixed button's label and click handler, or hides the label and container when
         * the text is empty.
         */
        private fun bindFixedButtonText(
            titleView: TextView,
            buttonContainer: LinearLayout,
            buttonRow: CartFixedButtonRow,
        ) {
            // The early return for empty text also means no click listener is set, so a hidden
            // fixed button cannot receive clicks.
            if (buttonRow.text.isNullOrEmpty()) {
                titleView.setGone()
                buttonContainer.setGone()
                return
            }

            CartUtil.setTextAttributes(titleView, buttonRow.text, false, false, false)
            ClickHookDispatcher.setOnClickListener(buttonContainer) {
                this@VH.handleItemClick(
                    it,
                    buttonRow.clickableInfo,
                    buttonInteractor,
                )
            }

            titleView.setVisible()
            buttonContainer.setVisible()
        }

        /**
         * Like bindFixedButtonText, but it also shows or hides the outer container of the regular
         * button layout.
         */
        private fun bindButtonText(
            titleView: TextView,
            buttonContainer: LinearLayout,
            allButtonContainer: LinearLayout,
            buttonRow: CartButtonRow,
        ) {
            if (buttonRow.text.isNullOrEmpty()) {
                titleView.setGone()
                buttonContainer.setGone()
                allButtonContainer.setGone()
                return
            }

            CartUtil.setTextAttributes(titleView, buttonRow.text, false, false, false)
            ClickHookDispatcher.setOnClickListener(buttonContainer) {
                this@VH.handleItemClick(
                    it,
                    buttonRow.clickableInfo,
                    buttonInteractor,
                )
            }

            titleView.setVisible()
            allButtonContainer.setVisible()
            buttonContainer.setVisible()
        }

        /**
         * Binds one title line: alignment, text, an optional link click and a paired dummy view.
         * The dummy view copies the title's pixel text size and is made INVISIBLE, so it keeps its
         * layout space; when the title has no text both views are GONE.
         */
        private fun bindTitleInfo(
            titleView: TextView,
            subTitleView: TextView?,
            titleInfo: CartTitleInfo?,
        ) {
            if (!titleInfo?.text.isNullOrEmpty()) {
                // Alignment is matched on exact lowercase strings. Any other value, including
                // null, aligns left.
                when (titleInfo?.alignment) {
                    "center" -> {
                        titleView.gravity = Gravity.CENTER
                        val layoutParams = titleView.layoutParams
                        // Centering widens the title to MATCH_PARENT only when it has margin
                        // params; otherwise only the gravity changes.
                        if (layoutParams is ViewGroup.MarginLayoutParams) {
                            titleView.layoutParams.width =
                                ViewGroup.LayoutParams.MATCH_PARENT
                            titleView.layoutParams = layoutParams
                        }
                    }

                    "right" -> {
                        titleView.gravity = Gravity.RIGHT
                    }

                    else -> {
                        titleView.gravity = Gravity.LEFT
                    }
                }

                CartUtil.setTextAttributes(titleView, titleInfo?.text, false, false, false)
                // The size is copied in pixels with COMPLEX_UNIT_PX, so it matches even if the
                // title's text size was set in another unit.
                subTitleView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleView.textSize)
                titleView.setVisible()
                subTitleView?.setInvisible()
                titleView.isClickable = true
                // The title is marked clickable even without a link, but a click listener is
                // installed only when the link is non-empty.
                if (!titleInfo?.clickableInfo?.link.isNullOrEmpty()) {
                    ClickHookDispatcher.setOnClickListener(titleView) {
                        handleItemClick(it, titleInfo?.clickableInfo)
                    }
                }
            }else{
                // A missing title also clears isClickable, so a reused layout does not keep a
                // clickable empty title.
                subTitleView?.setGone()
                titleView.setGone()
                titleView.isClickable = false
            }
        }

        /**
         * Sends the header's exposure log after adding the cart id from shared preferences.
         * headerData must be non-null; bindEntity calls this only inside its own null check.
         */
        private fun logSectionHeader(headerData:SectionHeaderV2?){
            ComponentLogFacade.sendExposureLogs(addCartIdFromSharedPref(headerData!!.loggingVO))
        }


        /**
         * Picks the text-with-icon layout. Theme.RLUX chooses one of two layouts based on an A/B
         * test, and any other theme, including null, uses the default layout.
         */
        private fun getTextWithIconLayout(theme: Theme?): Int {
            val isRlux = theme == Theme.RLUX
            return if (isRlux) {
                val isRluxTextRightAlign = CommonABTest.isTextIconAlignmentRluxFixed()
                if (isRluxTextRightAlign) {
                    R.layout.rlux_cart_flexbox_header_text_with_icon
                } else {
                    R.layout.rlux_cart_header_text_with_icon
                }
            } else {
                R.layout.cart_header_text_with_icon
            }
        }

        /**
         * Builds a title and subtitle row with optional icons on either side. It returns null when
         * both title and subtitle info are missing, and each line hides itself when its own text
         * is empty.
         */
        private fun createTextButtonView(textButtonRow: CartTextButtonRow, theme: Theme?): View? {
            if (textButtonRow.titleInfo == null && textButtonRow.subTitleInfo == null) {
                return null
            }

            val targetView = inflateView(
                getTextWithIconLayout(theme),
                parentView
            )

            val preImageView =
                targetView.findViewById<ImageView>(R.id.cart_header_title_preimage)
            val postImageView =
                targetView.findViewById<ImageView>(R.id.cart_header_title_postimage)
            val titleTV = targetView.findViewById<TextView>(R.id.cart_header_title)
            val subTitlePostImageView =
                targetView.findViewById<ImageView>(R.id.cart_header_subtitle_prostimage)
            val subTitlePreImageView =
                targetView.findViewById<ImageView>(R.id.cart_header_subtitle_pretimage)
            val subTitleTV = targetView.findViewById<TextView>(R.id.cart_header_subtitle)
            val dummyHolder = targetView.findViewById<TextView>(R.id.dummy_view)
            val subDummyHolder = targetView.findViewById<TextView>(R.id.sub_dummy_view)

            // The title is bound before its icons so that the title's visibility is settled first.
            bindTitleInfo(titleTV, dummyHolder, textButtonRow.titleInfo)
            setPrefixIcon(preImageView, textButtonRow.titleInfo)
            val preImageMarginLayoutParams =
                preImageView.layoutParams as? ViewGroup.MarginLayoutParams

            // The gap between the prefix icon and the title falls back to 2 when imageGap is 0 or
            // negative. Example: imageGap 0 gives 2, imageGap 6 gives 6.
            preImageMarginLayoutParams?.let {
                it.rightMargin = Dp.convertToPixels(
                    targetView.context,
                    if (textButtonRow.imageGap <= 0) 2 else textButtonRow.imageGap
                )
                preImageView.layoutParams = it
            }

            setTitleIcon(postImageView, textButtonRow.titleInfo)
            titleTV.isClickable = true
            bindTitleInfo(subTitleTV, subDummyHolder, textButtonRow.subTitleInfo)
            setPrefixIcon(subTitlePostImageView, textButtonRow.subTitleInfo)
            setTitleIcon(subTitlePreImageView, textButtonRow.subTitleInfo)

            return targetView
        }

        /**
         * Inflates the regular button layout and binds text, style, height and arrow icon. The
         * view is returned even if some expected children are missing; in that case those children
         * are simply left unbound.
         */
        private fun createButtonView(buttonRow: CartButtonRow): View {
            val targetView = inflateView(
                R.layout.cart_head_button,
                parentView
            )

            val titleView = targetView.findViewById<TextView>(R.id.cart_header_button_title)
            val iconView = targetView.findViewById<ImageView>(R.id.cart_btn_arrow)
            val buttonContainer: LinearLayout? =
                targetView.findViewById(R.id.cart_headerbutton_container)
            val allButtonContainer: LinearLayout? = targetView.findViewById(R.id.cart_headerbutton_container_all)

            // Style and height are applied only when all three containers exist, because
            // bindButtonText needs them together.
            if (titleView != null && buttonContainer != null && allButtonContainer != null) {
                bindButtonText(titleView, buttonContainer, allButtonContainer, buttonRow)
                applyButtonStyle(
                    buttonContainer,
                    buttonRow.borderColor,
                    buttonRow.backgroundColor,
                    buttonRow.pressedBackgroundColor,
                    buttonRow.cornerRadius,
                )
                // A height of 0 or less keeps the height from the layout XML.
                if (buttonRow.height > 0) {
                    setLinearLayoutHeight(buttonContainer, buttonRow.height)
                }
            }
            if (iconView != null && buttonRow.icon != null) {
                bindIcon(iconView, buttonRow.icon)
            }
            return targetView
        }

        /**
         * Same flow as createButtonView for the fixed button layout, which has no outer container
         * and sets its height through RecyclerView params.
         */
        private fun createFixedButtonView(buttonRow: CartFixedButtonRow): View {
            val targetView = inflateView(
                R.layout.cart_head_fixed_button,
                parentView
            )

            val titleView = targetView.findViewById<TextView>(R.id.cart_header_button_title)
            val iconView = targetView.findViewById<ImageView>(R.id.cart_btn_arrow)
            val buttonContainer: LinearLayout? =
                targetView.findViewById(R.id.cart_headerbutton_container)

            // The fixed layout has no outer container, so only the title and the inner container
            // are required.
            if (titleView != null && buttonContainer != null) {
                bindFixedButtonText(titleView, buttonContainer, buttonRow)
                applyButtonStyle(
                    buttonContainer,
                    buttonRow.borderColor,
                    buttonRow.backgroundColor,
                    buttonRow.pressedBackgroundColor,
                    buttonRow.cornerRadius,
                )
                if (buttonRow.height > 0) {
                    setRecyclerLayoutHeight(buttonContainer, buttonRow.height)
                }
            }
            if (iconView != null && buttonRow.icon != null) {
                bindIcon(iconView, buttonRow.icon)
            }
            return targetView
        }

        /**
         * clipChildren exists only on ViewGroup; any other ViewParent, and null, are ignored.
         */
        private fun disableChildClipping(parent: ViewParent?) {
            if (parent is ViewGroup) {
                parent.clipChildren = false
            }
        }

        /**
         * Inflates a divider, sets its height when the row gives a positive one, colors it, and
         * tags it DIVIDER so that removeDividerView can find it.
         */
        private fun createDividerView(dividerItem: CartDividerRow): View {
            val targetView = inflateView(
                R.layout.cart_head_divider,
                parentView
            )
            // Existing RecyclerView params are reused and only their height changes; any other
            // params are replaced by new MATCH_PARENT params.
            if (dividerItem.height > 0) {
                targetView.layoutParams = (targetView.layoutParams as? RecyclerView.LayoutParams ?: RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)).apply {
                    height = Dp.holderToPixels(this@VH, dividerItem.height)
                }
            }
            // A string that fails isValidHexColor is replaced by a fixed fallback before
            // conversion, so toColorOrDefault only has to handle strings that pass the format
            // check.
            val colorInt = (
                if (isValidHexColor(dividerItem.backgroundColor)) {
                    dividerItem.backgroundColor
                } else {
                    "#dddddd"
                }
            ).toColorOrDefault()

            targetView.setBackgroundColor(colorInt)
            // Every divider built here carries this tag, including dividers from content rows as
            // well as the trailing one added by setContents.
            targetView.tag = HeaderTag.DIVIDER
            return targetView
        }

        fun setButtonInteractor(buttonInteractor: CartButtonInteractor?) {
            this.buttonInteractor = buttonInteractor
        }

        fun setLoggingEnabled(loggingEnabled: Boolean) {
            this.loggingEnabled = loggingEnabled
        }

        /**
         * Builds the sticky divider the same way as a normal divider, but without the DIVIDER tag,
         * so removeDividerView never removes it.
         */
        private fun createStickyDividerView(dividerItem: CartStickyDividerRow): View {
            val targetView = inflateView(
                R.layout.cart_head_divider,
                parentView
            )
            if (dividerItem.height > 0) {
                val params =
                    if (targetView.layoutParams is RecyclerView.LayoutParams) {
                        (targetView.layoutParams as RecyclerView.LayoutParams).apply {
                            height = Dp.holderToPixels(this@VH, dividerItem.height)
                        }
                    } else {
                        RecyclerView.LayoutParams(
                            RecyclerView.LayoutParams.MATCH_PARENT,
                            Dp.holderToPixels(this, dividerItem.height)
                        )
                    }
                targetView.layoutParams = params
            }
            // The same color fallback as createDividerView.
            targetView.setBackgroundColor(
                (if (isValidHexColor(dividerItem.backgroundColor)) dividerItem.backgroundColor else "#dddddd")
                    .toColorOrDefault()
            )
            return targetView
        }

        /**
         * Same drawable and animation flow as bindProgressBar, without icons. animateProgressBar
         * therefore receives null icons and skips the icon swap.
         */
        private fun bindProgressWithoutIconBar(
            progressView: ProgressBar,
            progressItem: CartProgressRowWithoutIcon,
        ) {
            val startColorInt =
                parseColor(progressItem.progress?.startColor) { defaultProgressStartColor() }
            val endColorInt =
                parseColor(progressItem.progress?.endColor) { defaultProgressEndColor() }
            val bgColorInt =
                parseColor(progressItem.progress?.bgColor) { defaultProgressBgColor() }
            val roundPixels = Dp.holderToPixels(this, 8).toFloat()
            val roundedRectShape =
                RoundRectShape(roundPixels.asRoundRectRadii(), null, null)
            val progressDrawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(startColorInt, endColorInt)
            ).apply {
                gradientType = GradientDrawable.LINEAR_GRADIENT
                cornerRadius = Dp.holderToFloatPixels(this@VH, 4)
            }.let {
                ScaleDrawable(it, Gravity.LEFT, 1.0f, -1.0f)
            }

            val backgroundDrawable = ShapeDrawable(roundedRectShape).apply {
                paint.style = Paint.Style.FILL
                paint.color = bgColorInt
            }

            val stateDrawable = LayerDrawable(
                arrayOf<Drawable>(backgroundDrawable, progressDrawable)
            ).apply {
                setId(0, android.R.id.background)
                setId(1, android.R.id.progress)
            }

            progressView.progressDrawable = stateDrawable

            // A null progress value counts as 0 for this check, so only an explicit negative value
            // hides the bar.
            if ((progressItem.progress?.value ?: 0.0f) < 0.0f) {
                progressView.setGone()
                return
            }

            progressView.setVisible()

            val tag = progressView.tag
            val progressAnimator = (tag as? ObjectAnimator)
            if (progressAnimator != null && progressAnimator.isRunning()) {
                progressAnimator.end()
            }

            progressItem.progress?.let {
                animateProgressBar(progressView, it.value, null, null)
            }
            ComponentLogFacade.sendExposureLogs(progressItem.progress?.logging)
        }

        /**
         * Binds the bar of a row without icons, or hides the bar when the row has no progress
         * item.
         */
        private fun bindProgressWithoutIconItem(
            progressItem: CartProgressRowWithoutIcon,
            view: View,
        ): View {
            val progressView =
                view.findViewById<ProgressBar>(R.id.cart_header_progress)

            if (progressItem.progress != null) {
                bindProgressWithoutIconBar(progressView, progressItem)
            } else {
                progressView.setGone()
            }
            return view
        }

        /**
         * Defaults for the rich-text progress bar; they hold the same values as the
         * defaultProgress colors above.
         */
        private fun richProgressStartColor() = 0xFF5ECCE5.toInt()

        private fun richProgressEndColor() = 0xFF1E9BEA.toInt()

        private fun richProgressBgColor() = 0x4CBFEBF5

        /**
         * Looks up the bar by R.id.progress inside the rich text row view and binds it, or hides
         * it when the row has no progress item.
         */
        private fun bindRichProgressItem(
            progressItem: CartProgressWithRichTextRow,
            view: View,
        ): View {
            val progressView =
                view.findViewById<ProgressBar>(R.id.progress)

            if (progressItem.progress != null) {
                bindProgressWithRichTextBar(progressView, progressItem)
            } else {
                progressView.setGone()
            }
            return view
        }

        /**
         * Same drawable and animation flow as the other bar binders, using the rich-text default
         * colors.
         */
        private fun bindProgressWithRichTextBar(
            progressView: ProgressBar,
            progressItem: CartProgressWithRichTextRow,
        ) {
            val startColorInt =
                parseColor(progressItem.progress?.startColor) { richProgressStartColor() }
            val endColorInt =
                parseColor(progressItem.progress?.endColor) { richProgressEndColor() }
            val bgColorInt =
                parseColor(progressItem.progress?.bgColor) { richProgressBgColor() }
            val roundPixels = Dp.holderToPixels(this, 8).toFloat()
            val roundedRectShape =
                RoundRectShape(roundPixels.asRoundRectRadii(), null, null)
            val progressDrawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(startColorInt, endColorInt)
            ).apply {
                gradientType = GradientDrawable.LINEAR_GRADIENT
                cornerRadius = Dp.holderToFloatPixels(this@VH, 4)
            }.let {
                ScaleDrawable(it, Gravity.LEFT, 1.0f, -1.0f)
            }

            val backgroundDrawable = ShapeDrawable(roundedRectShape).apply {
                paint.style = Paint.Style.FILL
                paint.color = bgColorInt
            }

            val progressBarDrawable = LayerDrawable(
                arrayOf<Drawable>(backgroundDrawable, progressDrawable)
            ).apply {
                setId(0, android.R.id.background)
                setId(1, android.R.id.progress)
            }

            progressView.progressDrawable = progressBarDrawable

            // Both conditions are needed for the hide path; a null progress continues to
            // setVisible, and the let block below then does nothing.
            if (progressItem.progress != null && progressItem.progress.value < 0.0f) {
                progressView.setGone()
                return
            }

            progressView.setVisible()

            val tag = progressView.tag
            val progressAnimator = (tag as? ObjectAnimator)
            if (progressAnimator != null && progressAnimator.isRunning()) {
                progressAnimator.end()
            }

            progressItem.progress?.let {
                animateProgressBar(progressView, it.value, null, null)
            }

            ComponentLogFacade.sendExposureLogs(progressItem.progress?.logging)
        }

        /**
         * Reuses a cached CartProgressRichTextRowView at position or creates one. It feeds the row
         * data to the view first and then binds the progress bar inside it.
         */
        private fun createProgressRichTextView(
            progressItem: CartProgressWithRichTextRow,
            position: Int,
        ): View? {
            if (richTextRowViews == null) {
                richTextRowViews = ArrayList()
            }

            val views = richTextRowViews
            // getOrNull returns null for an index past the cache, and the safe cast returns null
            // for a cached view of another type; both lead to a new view.
            val cachedView = views?.getOrNull(position)
            var progressView = cachedView as? CartProgressRichTextRowView

            if (progressView == null) {
                progressView = CartProgressRichTextRowView(parentView.context)
                richTextRowViews?.add(progressView)
            }
            progressView.setData(progressItem)
            return bindRichProgressItem(progressItem, progressView)
        }

        /**
         * Rebuilds the header rows. It clears the container, builds and adds a view for each
         * non-null content, applies margins, may append a trailing divider, and restarts sticky
         * handling. A null or empty list returns at once and leaves the previous rows on screen.
         */
        fun setContents(
            contents: List<HeaderContent?>?,
            isTopSection: Boolean,
            cardType: String?,
            isTopOfPage: Boolean,
            progressAnimationListener: ProgressAnimatorListener?,
            freshPreviewVO: FreshPreviewVO?,
            curTheme: Theme? = null,
            itemMargin: MarginVO? = null,
            dividerMargin: MarginVO? = null,
            isSkipLastDivider: Boolean = false,
        ) {
            // All work sits inside the non-empty check, so the sticky state and container are
            // touched only when there is new content.
            val sourceContents = contents
            if (!sourceContents.isNullOrEmpty()) {
                // The sticky reference is cleared before the views are removed, so a divider from
                // the previous bind cannot be animated. stickyAlpha and the measured heights are
                // kept.
                resetStickyState()
                headerContainer.removeAllViews()
                // Restores WRAP_CONTENT because animateStickyHeight may have left a fixed pixel
                // height from the previous bind.
                val containerLayoutParams = headerContainer.layoutParams
                if (containerLayoutParams != null) {
                    containerLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    headerContainer.layoutParams = containerLayoutParams
                }

                // Replaced even with null, so a listener from an earlier bind no longer receives
                // animation ends.
                progressListener = progressAnimationListener
                // A trailing divider is appended only when the last content is not already a
                // CartDividerRow, the theme is not Theme.RLUX, and the caller does not skip it. A
                // null last entry also counts as not a divider.
                val isDividedEndContent =
                    sourceContents[sourceContents.size - 1] !is CartDividerRow && curTheme != Theme.RLUX && !isSkipLastDivider
                // Only top sections that also receive the trailing divider give their button rows
                // the 16 top, left and right padding.
                val isTopContent =
                    isTopSection && isDividedEndContent
                // Counts only CartProgressRow items, so every progress kind receives the number of
                // plain progress rows before it as its cache index.
                var progressCount = 0
                var lastIsMarginCloseable = false

                // Only the first CartRocketMarket decides the divider rule below.
                val curRocketMarket = sourceContents.filterIsInstance<CartRocketMarket>().firstOrNull()

                // When set, every CartDividerRow in the list keeps its inflated margins instead of
                // going through applyRowMargins, not only the last one.
                val shouldSkipFinalDividerForTopPadding =
                    curRocketMarket != null && curRocketMarket.noLastDividerTopPadding &&
                            sourceContents.lastOrNull() is CartDividerRow

                // Contents are handled in list order, which is also the order of the views in the
                // container.
                sourceContents.forEachIndexed { index, item ->

                    item ?: return@forEachIndexed

                    // The feature switch is read again for each item, so its value can differ from
                    // row to row.
                    val isIgnoreFinalDividerByEmptyCloseableFlexBox: Boolean =
                        FeatureControl.valueByFeature("ECFS-82320", { true }, { false })

                    // Drops a final CartDividerRow when the feature is on and a closeable flex box
                    // row earlier in the list produced no view. Once set, lastIsMarginCloseable
                    // stays true for the rest of the loop.
                    val isSkipFinalDivideByEmptyCloseableFlexBox = isIgnoreFinalDividerByEmptyCloseableFlexBox
                            && index == sourceContents.size - 1
                            && item is CartDividerRow
                            && lastIsMarginCloseable
                    if (isSkipFinalDivideByEmptyCloseableFlexBox) return@forEachIndexed

                    // The white background is set once for each non-null item; the repeated calls
                    // leave the same color in place.
                    headerContainer.setBackgroundColor(Color.WHITE)

                    val rowView =
                        createRowView(item, isTopContent, progressCount, cardType)
                    // Cached progress views may still have another parent, and addView throws
                    // IllegalStateException for a child that has a parent, so such a view is
                    // detached first.
                    rowView?.parent?.let { parent ->
                        (parent as? ViewGroup)?.removeView(rowView)
                    }
                    if (rowView != null) {
                        headerContainer.addView(rowView)
                    }
                    // Incremented after the row is built, so the first CartProgressRow uses index
                    // 0.
                    if (item is CartProgressRow) {
                        progressCount++
                    }
                    // Records where the sticky divider sits and restores its last alpha, so a
                    // rebind keeps whether the divider was shown.
                    if (item is CartStickyDividerRow) {
                        stickyDividerIndex = headerContainer.indexOfChild(rowView)
                        stickyDividerView = rowView
                        rowView?.alpha = stickyAlpha
                    }

                    // These row types handle their own spacing and skip applyRowMargins. Dividers
                    // also skip it when the rocket market rule applies.
                    if (item !is CartBuyLaterManageAllRow &&
                        item !is CartPacSavingDiscountMessageBoxRow &&
                        item !is CartNoMinimumSpendCountDown &&
                        item !is CartRocketMarket &&
                        (item !is CartDividerRow || !shouldSkipFinalDividerForTopPadding)
                    ) {
                        applyRowMargins(
                            item,
                            rowView,
                            itemMargin
                        )
                    }

                    // Marks that a closeable flex box row produced no view, which lets a final
                    // divider be skipped as described above.
                    if (isIgnoreFinalDividerByEmptyCloseableFlexBox &&
                        item is CartCloseableFlexBoxRow &&
                        rowView == null
                    ) {
                        lastIsMarginCloseable = true
                    }
                }

                // Adds the cart id to the fresh preview's logging and to each non-null fresh item.
                // This changes only logging models and adds no view.
                freshPreviewVO?.let {
                    val freshItems = it.freshItems
                    if (freshItems == null || freshItems.isEmpty()) {
                        return@let
                    }
                    cartLoggerHelper.addCartId(freshPreviewVO.logging)
                    freshItems.forEach { freshItem ->
                        if (freshItem != null) {
                            cartLoggerHelper.addCartId(freshItem.logging)
                        }
                    }
                }

                // Appends a one-unit divider with top padding 16 for top sections and 9 otherwise,
                // laid out with dividerMargin. Example: a non-top section with a null
                // dividerMargin has paddings of 9/0/0/0, so isDefaultPadding is false and the
                // margins become 0, 9, 0 and 0 through Dp.holderToPixels.
                if (isDividedEndContent && !isTopOfPage) {
                    val divider = CartDividerRow().apply {
                        setTopPadding(
                            if (isTopSection) {
                                16
                            } else {
                                9
                            }
                        )
                        height = 1
                    }
                    val dividerView = createDividerView(divider)
                    headerContainer.addView(dividerView)
                    applyRowMargins(
                        divider,
                        dividerView,
                        dividerMargin
                    )
                    dividerView.setVisible()
                }
                // Sticky handling runs only when this bind added a sticky divider. With alpha 0
                // the heights are measured after layout; with alpha 1 the container animates to
                // the collapsed height.
                if (stickyDividerIndex >= 0) {
                    if (stickyAlpha == 0f) {
                        // Posting lets the measurement run after the new rows have been laid out,
                        // when the divider's bottom and the container's measured height are known.
                        headerContainer.post(this::measureStickyHeight)
                    } else {
                        // A dy of -1 picks the collapsed height, and the end of the animation sets
                        // the divider alpha to 1 again.
                        animateStickyHeight(-1)
                    }
                }
            }
        }

        /**
         * Margins are applied only for these four param types, all of which extend
         * MarginLayoutParams; any other params are left unchanged.
         */
        private fun isSupportedLayoutParams(layoutParams: ViewGroup.LayoutParams?): Boolean = when (layoutParams) {
            is RecyclerView.LayoutParams,
            is RelativeLayout.LayoutParams,
            is LinearLayout.LayoutParams,
            is FrameLayout.LayoutParams -> true
            else -> false
        }

        /**
         * Treats a missing margin side as 0.
         */
        private fun Int?.orZero(): Int {
            return this ?: 0
        }

        /**
         * Applies margins from itemMargin, from the row's own paddings, or from the defaults. A
         * null view is skipped. The defaults of 16, 6, 16 and 0 apply only when there is no
         * itemMargin, all four paddings are 0, and the theme is not Theme.RLUX.
         */
        private fun applyRowMargins(
            row: HeaderContent,
            rowView: View?,
            itemMargin: MarginVO?,
        ) {
            if (rowView == null) {
                return
            }

            // Example: a row with all paddings 0, a null itemMargin and a non-RLUX theme gets
            // margins of 16, 6, 16 and 0. A single padding of 1 switches to the row's own values,
            // giving 0s and that 1.
            val isDefaultPadding = itemMargin == null &&
                    row.paddingTop == 0 &&
                    row.paddingBottom == 0 &&
                    row.paddingLeft == 0 &&
                    row.paddingRight == 0 &&
                    theme != Theme.RLUX

            // The type check runs before applyMargins, so unsupported param types keep whatever
            // margins they already had.
            if (isSupportedLayoutParams(rowView.layoutParams)) {
                applyMargins(row, rowView, itemMargin, isDefaultPadding)
            }
        }

        /**
         * RoundRectShape takes 8 radii, an x and a y value for each of the 4 corners, so this
         * gives every corner the same circular radius.
         */
        private fun Float.asRoundRectRadii(): FloatArray = FloatArray(8) {
            this
        }

        /**
         * Only Nudge data produces a view; any other rocket market data yields null, and the row
         * is left out.
         */
        private fun createRocketMarketView(rocketMarket: CartRocketMarket): View? {
            return when (val data = rocketMarket.data) {
                is CartRocketMarketData.Nudge -> {
                    createRocketMarketNudgeView(data)
                }

                else -> null
            }
        }

        /**
         * Builds the nudge view only when it has either regular content or server-driven content.
         */
        private fun createRocketMarketNudgeView(data: CartRocketMarketData.Nudge?): View? {
            if (data != null && (data.content != null || data.sduiContent != null)) {
                val rocketMarketNudgeView = CartRocketMarketNudgeView(parentView.context)
                rocketMarketNudgeView.bind(data, cartRdsConfig)
                return rocketMarketNudgeView
            }
            return null
        }


        /**
         * Binds a section. It records the group id, turns on click logging, and chooses the
         * header: the one from the total summary wins over the section's own, and the result is
         * then decorated. A null header leaves the previous rows in place.
         */
        override fun bindEntity(item: CartSection, position: Int, sectionIndex: Int) {
            this.sectionGroupId = item.groupId
            var sectionHeaderV2 = item.sectionHeaderV2
            this.loggingEnabled = true

            // A header from the total summary replaces the one on the section.
            val initSectionHeaderV2 = cartPageModel.getSectionHeaderFromTotalSummary(item.groupId)
            if (initSectionHeaderV2 != null) {
                sectionHeaderV2 = initSectionHeaderV2
            }

            // Decoration runs on the chosen header, so summary headers are decorated as well.
            sectionHeaderV2 = cartPageModel.decorateSectionHeader(sectionHeaderV2, item.groupId)

            val freshProductSection = cartPageModel.getFreshPreviewSummaryAreaFromTotalSummary()
            if (sectionHeaderV2 != null) {
                // The fresh group renders the fresh preview summary's header contents together
                // with its fresh preview. Margins and the skip flag still come from the section
                // header.
                if (item.groupId != null && item.groupId == "ROCKET_FRESH_V2") {
                    val freshSectionHeaderV2 = freshProductSection?.sectionHeaderV2
                    if (freshSectionHeaderV2 != null) {
                        setContents(
                            freshSectionHeaderV2.contents,
                            false, item.groupId, false, null,
                            freshProductSection?.freshPreview,
                            itemMargin = sectionHeaderV2.itemMargin,
                            dividerMargin = sectionHeaderV2.dividerMargin,
                            isSkipLastDivider = sectionHeaderV2.isSkipLastDivider
                        )
                    } else {
                        // Without a fresh summary header the container is emptied instead of
                        // keeping rows from an earlier bind.
                        resetStickyState()
                        headerContainer.removeAllViews()
                    }
                } else {
                    // The generic branch passes the theme and uses itemMargin for both the row
                    // margins and the trailing divider's margins.
                    setContents(
                        sectionHeaderV2.contents,
                        false,
                        item.groupId,
                        false,
                        null, null,
                        curTheme = this.theme,
                        itemMargin = sectionHeaderV2.itemMargin,
                        dividerMargin = sectionHeaderV2.itemMargin,
                        isSkipLastDivider = sectionHeaderV2.isSkipLastDivider
                    )
                }

                // The header exposure log is sent only while the feature switch is on, once per
                // bind.
                FeatureControl.runFeature("ECFS-90540") {
                    logSectionHeader(headerData = sectionHeaderV2)
                }

                // When RDS page widget impressions are enabled, the bound item view is reported
                // with the header and section index.
                if (CommonFeatureFlag.isRdsPageWidgetImpressionEnabled()) {
                    notifyBound(itemView, sectionHeaderV2, sectionIndex)
                }
            }
        }


        /**
         * Replaces the repository built in init with the one given and sets the action listener;
         * later binds and tab selections use the new repository.
         */
        override fun onAttachRepository(
            cartPageModel: ICartListAdapterRepository,
            actionListener: CartActionListener?,
            ignoreVideoCheck: Boolean
        ) {
            this.cartPageModel = cartPageModel
            this.actionListener = actionListener
        }

        fun setActionListener(actionListener: CartActionListener?) {
            this.actionListener = actionListener
        }

        override fun getViewContext(): Context = itemView.context

        override fun getSectionGroupId(): String? = sectionGroupId

        override fun applyThemeAfterBindSection(
            theme: Theme,
            item: CartSection,
            position: Int,
            sectionIndex: Int
        ) {
        }

        /**
         * This holder exposes no section pair and always returns null.
         */
        override fun resolveSectionPair(
            item: CartSection,
            position: Int
        ): Pair<*, *>? {
            return null
        }

        /**
         * Forwards a scroll step only when a sticky divider exists, the container has children and
         * dy is not 0; abs(dy) > 0 is the same as dy != 0.
         */
        override fun onScrolled(dy: Int) {
            if (stickyDividerIndex >= 0 && headerContainer.childCount > 0 && abs(dy.toDouble()) > 0.0) {
                animateStickyHeight(dy)
            }
        }

        /**
         * Animates the container height toward the expanded height when scrolling down (dy > 0)
         * and toward the collapsed height otherwise. Example: with collapsed 120 and delta 180, dy
         * 5 targets 300 and the divider ends at alpha 0; dy -5 targets 120 and the divider ends at
         * alpha 1.
         */
        private fun animateStickyHeight(dy: Int) {
            val headerContainerHeight = headerContainer.measuredHeight
            // If the container already measures the target height, no animator is started.
            val dividerHeight = if (dy > 0) stickyCollapsedHeight + stickyHeightDelta else stickyCollapsedHeight
            if (headerContainerHeight == dividerHeight) {
                return
            }

            // end() sets the previous animator to its final value, and its update listener runs
            // with fraction 1, applying its own divider alpha before the new animation starts.
            heightAnimator?.end()

            val targetHeight = if (dy > 0) {
                stickyCollapsedHeight + stickyHeightDelta
            } else {
                stickyCollapsedHeight
            }

            // The animation starts at the measured height, not at the layout param value, so it
            // begins from what is currently drawn.
            val animator = ValueAnimator.ofInt(
                headerContainer.measuredHeight,
                targetHeight
            )
            heightAnimator = animator
            animator.apply {
                // Each frame writes the value into the container's layout params and reassigns
                // them, which requests a new layout at that height.
                addUpdateListener { valueAnimator ->
                    val value = valueAnimator.animatedValue as Int
                    val containerLayoutParams = headerContainer.layoutParams
                    if (containerLayoutParams != null) {
                        containerLayoutParams.height = value
                        headerContainer.layoutParams = containerLayoutParams
                    }

                    val dividerView = stickyDividerView
                    // The alpha is set only on the final frame, and dy is captured from the call
                    // that started this animator.
                    if (valueAnimator.animatedFraction == 1f && dividerView != null) {
                        stickyAlpha = if (dy < 0) 1f else 0f
                        dividerView.alpha = stickyAlpha
                    }
                }
                duration = 300
                start()
            }
        }

        /**
         * Measures the collapsed and expanded heights once per holder, after layout. The collapsed
         * height is the divider's bottom plus its bottom margin, and the delta is the rest of the
         * container. Example: container 300, divider bottom 110, margin 10 gives collapsed 120 and
         * delta 180, which together make 300.
         */
        private fun measureStickyHeight() {
            val dividerView = stickyDividerView ?: return
            val dividerLayoutParams = dividerView.layoutParams as? ViewGroup.MarginLayoutParams
                ?: return

            // The early returns keep the first measurement; later binds with different content
            // reuse those heights.
            if (stickyHeightDelta != 0) {
                return
            }

            if (stickyCollapsedHeight != 0) {
                return
            }

            // The delta is computed before stickyCollapsedHeight is assigned, and both values come
            // from the same layout pass.
            stickyHeightDelta =
                headerContainer.measuredHeight - dividerView.bottom - dividerLayoutParams.bottomMargin
            stickyCollapsedHeight =
                dividerView.bottom + dividerLayoutParams.bottomMargin
        }

        /**
         * Builds the buy-later header for the current theme, with title, subtitle and a see-more
         * link, and sends its impression log once per row object. It returns null when the row has
         * no title info.
         */
        private fun createBuyLaterView(buyLaterManageAll: CartBuyLaterManageAllRow, cardType: String?): View? {
            val targetView = if (this.theme == Theme.RLUX) {
                inflateView(
                    R.layout.rlux_cart_head_buy_later,
                    parentView
                )
            } else {
                inflateView(
                    R.layout.cart_head_buy_later,
                    parentView
                )
            }

            // Returning null here means setContents adds nothing for this row.
            if (buyLaterManageAll.titleInfo == null) {
                return null
            }

            val titleTextView = targetView.findViewById<TextView>(R.id.title)
            val subTitleTextView = targetView.findViewById<TextView>(R.id.sub_title)
            val seeMoreView = targetView.findViewById<TextButton>(R.id.help_link)

            CartUtil.setText(titleTextView, buyLaterManageAll.titleInfo.text)
            CartUtil.setText(subTitleTextView, buyLaterManageAll.subTitleInfo.text)

            CartUtil.setButtonText(seeMoreView, buyLaterManageAll.helpLinkText)
            val helpLinkAction = buyLaterManageAll.actionButton
            if (helpLinkAction != null) {
                seeMoreView.bindTextButton(helpLinkAction)
            }

            // An empty link makes the see-more button not clickable, and no listener is installed.
            if (buyLaterManageAll.helpLink.link.isNullOrEmpty()) {
                seeMoreView.isClickable = false
            } else {
                // Both branches of this feature switch end with the button clickable, so clicks
                // can reach the listener below.
                FeatureControl.runFeature("MPA-7938/CartSectionHeaderVHFactoryKt-bindBuyLaterHeader-redundant-setClickable") {
                }.orFallback {
                    seeMoreView.isClickable = true
                }
                // Either feature branch opens the link through actionListener and then sends the
                // link's click log. The fallback branch logs only when a listener exists.
                ClickHookDispatcher.setOnClickListener(seeMoreView) {
                    FeatureControl.runFeature("MPA-7938/CartSectionHeaderVHFactoryKt-bindBuyLaterHeader-simplify-if") {
                        actionListener?.onOpenSeeMore(buyLaterManageAll.helpLink.link, cardType)
                        val logging = buyLaterManageAll.helpLink.logging
                        if (logging != null) {
                            FluentLogger.createEventBuilder().withModel(logging).send()
                        }
                    }.orFallback {
                        val listener = actionListener
                        if (listener != null) {
                            listener.onOpenSeeMore(buyLaterManageAll.helpLink.link, cardType)
                            val logging = buyLaterManageAll.helpLink.logging
                            if (logging != null) {
                                FluentLogger.createEventBuilder().withModel(logging).send()
                            }
                        }
                    }
                }
            }

            // The logged flag lives on the row object, so rebinding the same object does not send
            // the impression log again.
            if (!buyLaterManageAll.logged) {
                FluentLogger.createEventBuilder().withModel(buyLaterManageAll.logging).send()
                buyLaterManageAll.logged = true
            }

            // Under Theme.RLUX the row's paddings are applied as view padding, because setContents
            // skips applyRowMargins for this row type.
            if (this.theme == Theme.RLUX) {
                val marginVO = MarginVO()
                marginVO.left = buyLaterManageAll.paddingLeft
                marginVO.top = buyLaterManageAll.paddingTop
                marginVO.right = buyLaterManageAll.paddingRight
                marginVO.bottom = buyLaterManageAll.paddingBottom
                WidgetUtil.setPaddingFromVo(targetView, marginVO)
            }

            return targetView
        }

        /**
         * Writes margins into the view's margin params. A non-null itemMargin sets all four sides,
         * with null sides as 0. Otherwise the row's paddings are used, or 16, 6, 16 and 0 when
         * isDefaultPadding is set. Example: an itemMargin of left 8, top null, right 8 and bottom
         * 4 gives 8, 0, 8 and 4 through Dp.holderToPixels.
         */
        private fun applyMargins(
            item: HeaderContent,
            matchedView: View,
            itemMargin: MarginVO?,
            isDefaultPadding: Boolean,
        ) {
            val targetMarginLayoutParams = matchedView.layoutParams as? ViewGroup.MarginLayoutParams ?: return

            // itemMargin overrides the row's own paddings completely, including paddings set for
            // top content in createRowView.
            itemMargin?.let {
                targetMarginLayoutParams.leftMargin = Dp.holderToPixels(this, it.left.orZero())
                targetMarginLayoutParams.topMargin = Dp.holderToPixels(this, it.top.orZero())
                targetMarginLayoutParams.rightMargin = Dp.holderToPixels(this, it.right.orZero())
                targetMarginLayoutParams.bottomMargin = Dp.holderToPixels(this, it.bottom.orZero())
            } ?: run {
                targetMarginLayoutParams.leftMargin = Dp.holderToPixels(
                    this,
                    if (isDefaultPadding) 16 else item.paddingLeft
                )
                targetMarginLayoutParams.topMargin = Dp.holderToPixels(
                    this,
                    if (isDefaultPadding) 6 else item.paddingTop
                )
                targetMarginLayoutParams.rightMargin = Dp.holderToPixels(
                    this,
                    if (isDefaultPadding) 16 else item.paddingRight
                )
                targetMarginLayoutParams.bottomMargin = Dp.holderToPixels(
                    this,
                    if (isDefaultPadding) 0 else item.paddingBottom
                )
            }

            matchedView.layoutParams = targetMarginLayoutParams
        }

        /**
         * Removes only the first child tagged DIVIDER, which may be a divider row from the content
         * rather than the trailing one. When there is none it does nothing.
         */
        fun removeDividerView() {
            val targetChild = headerContainer.children.find {
                it.tag == HeaderTag.DIVIDER
            } ?: return

            headerContainer.removeView(targetChild)
        }

        /**
         * Marks that no sticky divider is present, which disables onScrolled. The alpha and the
         * measured heights are kept on purpose.
         */
        private fun resetStickyState() {
            stickyDividerIndex = -1
            stickyDividerView = null
        }

        /**
         * Delegates all layout and binding to CartDividerWithCenterTextView.
         */
        private fun createDividerWithCenterTextView(cartDividerWithCenterTextRow: CartDividerWithCenterTextRow): View {
            val dividerWithCenterText = CartDividerWithCenterTextView(parentView.context)
            dividerWithCenterText.setData(cartDividerWithCenterTextRow)
            return dividerWithCenterText
        }

        private fun createCenterRichTextView(cartCenterRichTextRow: CartCenterRichTextRow): View {
            val centerRichTextView = CartCenterRichTextRowView(parentView.context)
            centerRichTextView.setData(cartCenterRichTextRow)
            return centerRichTextView
        }

        /**
         * Returns null when the row has no top nudge info. The row view also receives parentView
         * when it is bound.
         */
        private fun createWowSignUpNudgeView(wowSignUpNudgeRow: CartWowSignUpNudgeRow): View? {
            return if (wowSignUpNudgeRow.topWowNudgeInfo != null) {
                val wowSignUpNudgeRowView = CartWowSignUpNudgeRowView(parentView.context)
                wowSignUpNudgeRowView.bind(wowSignUpNudgeRow, parentView)
                wowSignUpNudgeRowView
            } else {
                null
            }
        }

        /**
         * Returns null without a button. Otherwise it adds the cart id to the button's logging
         * before binding, so its logs carry the id.
         */
        fun createContainerButtonView(containerButtonRow: CartContainerButtonRow): View? {
            val button = containerButtonRow.button ?: return null
            cartLoggerHelper.addCartId(button.logging)
            val containerButtonView = CartContainerButtonView(parentView.context)
            containerButtonView.bind(containerButtonRow, actionListener)
            return containerButtonView
        }

        /**
         * Renders only the left rich text in a TextView centred vertically. An empty string is
         * treated like null, and the row is then left out.
         */
        private fun createDeliveryBenefitView(cartDeliveryBenefitRow: CartDeliveryBenefitRow): View? {
            var leftText = cartDeliveryBenefitRow.leftRichText
            if (leftText.isNullOrEmpty()) {
                leftText = null
            }

            if (leftText != null) {
                val textView = TextView(parentView.context).apply {
                    gravity = Gravity.CENTER_VERTICAL
                }

                textView.renderRichText(leftText)

                return textView
            }

            return null
        }

        /**
         * Builds the no-minimum-spend countdown when it has a text expression. It uses
         * LinearLayout params because the view goes into headerContainer, with 16 start and end, 2
         * top and 4 bottom passed through Dp.toPixels.
         */
        private fun createCountDownView(countDown: CartNoMinimumSpendCountDown): View? {
            return if (countDown.textExpression != null) {
                val countDownView = CartNoMinimumSpendCountDownView(itemContext)

                val paddingHorizontalRes = 16
                val paddingTopRes = 2
                val paddingBottomRes = 4
                val paddingHorizontal = Dp.toPixels(paddingHorizontalRes, countDownView.context)
                val paddingTop = Dp.toPixels(paddingTopRes, countDownView.context)
                val paddingBottom = Dp.toPixels(paddingBottomRes, countDownView.context)

                // These params are set here because setContents skips applyRowMargins for this row
                // type.
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.marginStart = paddingHorizontal
                layoutParams.marginEnd = paddingHorizontal
                layoutParams.topMargin = paddingTop
                layoutParams.bottomMargin = paddingBottom
                countDownView.layoutParams = layoutParams

                // The callback given to bind asks actionListener to reload the cart page; with no
                // listener it does nothing.
                countDownView.bind(countDown) {
                    actionListener?.reloadCartPage()
                }

                countDownView
            } else {
                null
            }
        }

        /**
         * Builds a text-with-time row whose expiry callback reports the current section group id.
         * sectionGroupId is read when the callback fires, so it reflects the latest bind.
         */
        private fun createTextWithTimeView(cartTextWithTimeVO: CartTextWithTimeVO): View {
            val cartTextWithTime = CartTextWithTimeView(parentView.context)

            // A null group id or a null listener makes the expiry callback do nothing.
            cartTextWithTime.setExpiredAction {
                sectionGroupId?.let { sectionGroupId ->
                    actionListener?.onExpiredCouponWithSection(sectionGroupId)
                }
            }

            cartTextWithTime.setData(cartTextWithTimeVO)

            return cartTextWithTime
        }

        /**
         * Same expiry wiring as createTextWithTimeView, for the first-purchase coupon view.
         */
        private fun createFirstPurchaseCouponView(cartFirstPurchaseCouponVO: CartFirstPurchaseCouponVO): View {
            val cartFirstPurchaseCoupon = CartFirstPurchaseCouponView(parentView.context)

            cartFirstPurchaseCoupon.setExpiredAction {
                sectionGroupId?.let { sectionGroupId ->
                    actionListener?.onExpiredCouponWithSection(sectionGroupId)
                }
            }

            cartFirstPurchaseCoupon.setData(cartFirstPurchaseCouponVO)

            return cartFirstPurchaseCoupon
        }

        /**
         * Builds the select-all bar: the checkbox state comes from the repository, and check and
         * delete taps go to actionListener. With a large font scale the delete action is
         * end-aligned, capped at a width of 140 and constrained to start after the title.
         */
        private fun createControlBarView(item: CartControlBar): View {
            val targetView = inflateView(
                R.layout.cart_header_control_bar,
                parentView
            )

            val checkBoxView = targetView.findViewById<CheckBox>(R.id.cart_select_all_check)
            val titleView = targetView.findViewById<TextView>(R.id.cart_select_all_text)
            val actionView =
                targetView.findViewById<TextView>(R.id.cart_deleted_selected_all_btn)

            // The checked state is read from the repository on every bind, so it follows selection
            // changes made elsewhere.
            checkBoxView.setChecked(cartPageModel.isAllSelectChecked())
            titleView.renderRichText(item.selectAllTitle)

            item.deleteTitle?.let { deleteTitle ->
                deleteTitle.logging?.addCartIdFromAny()
                actionView.bindRdsText(deleteTitle)
            }

            // The checkbox's new state is passed to onCheckAll together with the value 2.
            CartUtil.setCheckBoxClickListener(checkBoxView) {
                actionListener?.onCheckAll(checkBoxView.isChecked, 2)
            }

            ClickHookDispatcher.setOnClickListener(actionView) {
                actionListener?.onDeletedSelectedItemsInLanding()
            }

            // A bias of 1 with a start constraint to the title pushes the action to the end of the
            // space after the title.
            if (fontScaled) {
                actionView.setGravity(Gravity.END)
                actionView.setMaxWidth(140.dpToPixels(itemContext))
                val lp = actionView.layoutParams

                if (lp is ConstraintLayout.LayoutParams) {
                    lp.startToEnd = titleView.id
                    lp.horizontalBias = 1f
                    actionView.layoutParams = lp
                }
            }
            return targetView
        }

        /**
         * Builds a message box that is shown only when the row has one, a presenter exists, and
         * recordImpression returns true. When shown, it adds the cart id, sends exposure logs,
         * sets the state, optionally wires dismissal and sets margins. Otherwise the view is still
         * returned, but GONE.
         */
        private fun createMessageBoxView(messageBoxRow: CartPacSavingDiscountMessageBoxRow): View {
            val messageBoxView = MessageBoxComponentView(parentView.context)
            val exposurePresenter = exposurePresenter.value
            // The end-area observer is removed first, so the end area does nothing unless the row
            // defines an end image, end button text or end action.
            messageBoxView.actionHandler.unobserve(MessageBoxAction.ClickEndArea)
            // The impression is recorded during creation, so every bind that reaches this point
            // counts as an exposure.
            if (messageBoxRow.messageBox != null && exposurePresenter != null &&
                exposurePresenter.recordImpression(messageBoxRow.exposureStrategy) { false }
            ) {
                // cart id addition
                messageBoxRow.messageBox.logging.addCartIdFromAny()
                ComponentLogFacade.sendExposureLogsForObject(messageBoxRow.messageBox.logging)
                messageBoxView.component.state = messageBoxRow.messageBox.toMessageBoxState(parentView.context, RdsExtensionServiceProvider.tokensProvider)
                // click end button or end image
                if (messageBoxRow.messageBox.endImage != null || messageBoxRow.messageBox.endButtonText != null || messageBoxRow.messageBox.endButtonAction != null) {
                    // close message box
                    messageBoxView.actionHandler.observe(MessageBoxAction.ClickEndArea) { action ->
                        onMessageBoxAction(exposurePresenter, messageBoxRow, messageBoxView, action)
                    }
                }
                // set margin
                val bannerPadding = messageBoxRow.bannerPadding
                // bannerPadding is applied as margins on fresh MarginLayoutParams; without it the
                // box gets a fixed height of 48 and margins of 10, 10, 10 and 0.
                if (bannerPadding != null) {
                    messageBoxView.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    WidgetUtil.setMarginsFromVo(messageBoxView, bannerPadding)
                } else {
                    // LinearLayout params are used because the view is added to headerContainer,
                    // which is a LinearLayout.
                    val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, Dp.convertToPixels(parentView.context, 48)
                    ).apply {
                        leftMargin = Dp.convertToPixels(parentView.context, 10)
                        rightMargin = Dp.convertToPixels(parentView.context, 10)
                        topMargin = Dp.convertToPixels(parentView.context, 10)
                        bottomMargin =0
                    }
                    messageBoxView.layoutParams = layoutParams
                }
                // show
                messageBoxView.setVisible()
            } else {
                messageBoxView.setGone()
            }
            // A GONE box is still added to the container by setContents, so it takes no space but
            // remains a child.
            return messageBoxView
        }

        /**
         * Handles an end-area click: records the dismissal for the row's exposure strategy and
         * hides the box. The action value itself is not inspected.
         */
        private fun onMessageBoxAction(
            exposurePresenter: ExposurePresenter,
            messageBoxRow: CartPacSavingDiscountMessageBoxRow,
            messageBoxView: MessageBoxComponentView,
            action: Action,
        ) {
            exposurePresenter.recordDismissal(messageBoxRow.exposureStrategy)
            messageBoxView.setGone()
        }

        /**
         * Keeps the selected tab in both the tab VO and the repository. createFillTabView reads
         * the repository on the next bind, so the selection survives rebinds. Reselecting a tab
         * returns true without doing anything.
         */
        private fun createTabSelectedListener(fillTab: CartFillTabVO): OnFillTabSelectedListener {
            return object : OnFillTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab, position: Int, tabItem: FillTabItemVO<*>?): Boolean = true
                override fun onTabUnselected(tab: TabLayout.Tab, position: Int, tabItem: FillTabItemVO<*>?) {}
                override fun onTabSelected(tab: TabLayout.Tab, position: Int, tabItem: FillTabItemVO<*>?): Boolean {
                    // Selecting the tab that is already stored returns right away, so the VO and
                    // the listener are not updated again and the bundle type is not forwarded.
                    if (position == cartPageModel.getFillTabSelectedIndex()) return true
                    // Both writes happen before the listener callback, so a reload started by the
                    // listener sees the new index.
                    fillTab.updateSelectedTabPosition(position)
                    cartPageModel.setFillTabSelectedIndex(position)
                    // Forward the bundle type of a quick-access action to the listener
                    if (tabItem is DefaultFillTabItemVO) {
                        (tabItem.data?.action as? QuickAccessToSectionActionVO)?.data?.bundleType?.let {
                            actionListener?.onClickFillTabClick(it)
                        }
                    }
                    return true
                }
            }
        }
    }
}
