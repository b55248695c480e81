/*
 * Shows a product-detail benefit carousel made of a header and a horizontal row of cards, bound
 * from a WowCardBannerEntity through the IViewHolder contract. setData first asks the
 * ExposurePresenter whether the banner may be shown, then binds the header and picks one of two
 * adapters: server-driven layouts (AdapterForSduiView) when sduiFlexboxList is present, otherwise
 * plain flexbox cards (Adapter). Both adapters share the injected presenter, so clicks on the
 * header end button or on any card record a visit against the banner's exposure strategy. Exposure
 * logs are sent from a one-shot pre-draw listener once the view is actually visible on screen.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.benefit

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.CardBannerInfoVO
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindContainerView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailWowCardBannerCarouselViewBinding
import com.telvilia.mobile.domain.sdp.dto.WowCardBannerEntity
import com.telvilia.mobile.domain.sdp.presentation.view.util.actionServiceProvider
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.bindHeader
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithOptions
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsCustomExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.bindClickAction
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.FlexboxLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject

/**
 * Registered for the list view type "PRODUCT_DETAIL_WOW_CARD_BANNER_CAROUSEL" and injected by Hilt
 * through the generated base class.
 */
@AndroidEntryPoint
@CommonViewTypeInList(type = "PRODUCT_DETAIL_WOW_CARD_BANNER_CAROUSEL")
class WowCardBannerCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : Hilt_WowCardBannerCarouselView(context, attrs, defStyleAttr), IViewHolder<WowCardBannerEntity> {

    /**
     * Decides whether the banner is shown and records visits from clicks; it is handed to both
     * adapters so every card reports to the same presenter.
     */
    @Inject
    lateinit var exposurePresenter: ExposurePresenter

    /**
     * Inflates the layout with this view as parent, so the header, divider and carousel become
     * children of this FrameLayout.
     */
    private val binding = ProductDetailWowCardBannerCarouselViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The plain adapter is created up front and installed in init; the SDUI adapter is built only
     * the first time server-driven items arrive.
     */
    private val adapter = Adapter(exposurePresenter)
    private val sduiAdapter by lazy { AdapterForSduiView(exposurePresenter) }

    init {
        // Full width and content height, so the carousel's height follows its tallest card.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        binding.carouselBenefits.adapter = adapter
        binding.carouselBenefits.layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.NOWRAP)
        // 8dp after each card and 16dp after the last one, converted to pixels for the current
        // display.
        binding.carouselBenefits.addItemDecoration(HorizontalSpaceItemDecoration(8.dpToPixels(context), 16.dpToPixels(context)))
    }

    override fun setData(data: WowCardBannerEntity?) {
        val cardBannerInfoVO = data?.entity?.cardBannerInfo
        // When the presenter rejects the impression, the top divider is hidden and nothing is
        // bound, so the header, cards and exposure logging keep whatever an earlier call set.
        if (!exposurePresenter.recordImpressionDefault(cardBannerInfoVO?.exposureStrategy)) {
            binding.topDivider.visibility = View.GONE
            return
        }

        // titleMultiline is set on the header object itself before binding, so the header title
        // can wrap.
        cardBannerInfoVO?.header?.run {
            titleMultiline = true
            binding.header.bindHeader(this)
            // The end button action and logging come only from a TextButtonVO; another button type
            // passes nulls for both.
            binding.header.endButtonView?.let { endButtonView ->
                endButtonView.bindClickAction(
                    (endButton?.data as? TextButtonVO)?.action,
                    (endButton?.data as? TextButtonVO)?.logging,
                    null,
                    bindListener = { onClickListener -> bindEndButtonClick(cardBannerInfoVO, onClickListener) },
                    serviceProvider = RdsExtensionServiceProvider.defaultProvider()
                )
            }
        }

        // Server-driven items win: flexboxList is used only when sduiFlexboxList is null, and if
        // both are null the current adapter and its items stay unchanged.
        val sduiFlexboxList = cardBannerInfoVO?.sduiFlexboxList
        if (cardBannerInfoVO != null && sduiFlexboxList != null) {
            // The adapter is swapped only when it differs, because setting an adapter on a
            // RecyclerView drops its current views and forces a full rebind.
            if (binding.carouselBenefits.adapter != sduiAdapter) {
                binding.carouselBenefits.adapter = sduiAdapter
            }
            // The strategy is set before the items because setItems triggers a rebind, and each
            // bind reads the strategy stored at that moment.
            sduiAdapter.setExposureStrategy(cardBannerInfoVO.exposureStrategy)
            sduiAdapter.setItems(sduiFlexboxList)
        } else {
            cardBannerInfoVO?.flexboxList?.let {
                if (binding.carouselBenefits.adapter != adapter) {
                    binding.carouselBenefits.adapter = adapter
                }
                adapter.setExposureStrategy(cardBannerInfoVO.exposureStrategy)
                adapter.setItems(it)
            }
        }

        /**
         * 노출 로깅 전송
         */
        val logging = cardBannerInfoVO?.logging
        // With a threshold of 0 the minimum visible height is always 0, e.g. measuredHeight 300
        // gives (300 * 0).toInt() = 0, so any visible rectangle with a positive area passes.
        val threshold = 0.0f
        // Fires before each frame; after the first frame in which the view is visible it sends the
        // exposure logs once and removes itself. It returns true so drawing is never cancelled.
        val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val scrollBounds = Rect()
                // getGlobalVisibleRect returns false when the view is fully clipped or off screen,
                // and the rectangle then holds no usable area.
                val hasGlobalVisibleRect = getGlobalVisibleRect(scrollBounds)
                val visibleArea: Int = scrollBounds.width() * scrollBounds.height()
                val minimumHeightVisible: Int = (measuredHeight * threshold).toInt()
                val isComputingSomeVisibleArea = scrollBounds.height() >= minimumHeightVisible
                // isShown also requires every ancestor to be visible, so a hidden parent blocks
                // the log.
                val isImpressibleState = isShown && visibility == View.VISIBLE
                if (isImpressibleState && hasGlobalVisibleRect && visibleArea > 0 && isComputingSomeVisibleArea) {
                    ComponentLogFacade.sendExposureLogs(logging)
                    viewTreeObserver?.removeOnPreDrawListener(this)
                }
                return true
            }
        }
        viewTreeObserver?.addOnPreDrawListener(preDrawListener)
        // Removes the pending pre-draw listener when the window detaches, so a view that was never
        // seen does not log later from a stale observer.
        viewTreeObserver?.addOnWindowAttachListener(object : ViewTreeObserver.OnWindowAttachListener {
            override fun onWindowAttached() {}
            override fun onWindowDetached() {
                viewTreeObserver?.removeOnPreDrawListener(preDrawListener)
            }
        })
    }

    override fun adjustStyle(data: WowCardBannerEntity?) {
        // ignore
    }

    /**
     * Wraps the listener supplied by bindClickAction so the button first runs its normal action
     * and then records a visit against the banner's exposure strategy.
     */
    private fun bindEndButtonClick(cardBannerInfoVO: CardBannerInfoVO, onClickListener: View.OnClickListener?) {
        binding.header.endButtonView?.run {
            ClickHookDispatcher.setOnClickListener(this) {
                onClickListener?.onClick(it)
                exposurePresenter.recordVisitRetainingEvaluatedResult(cardBannerInfoVO.exposureStrategy)
            }
        }
    }

    /**
     * Binds FlexBoxVO cards; each card is its own FlexboxLayout filled from the data model.
     */
    private class Adapter(private val exposurePresenter: ExposurePresenter) : RecyclerView.Adapter<ViewHolder>() {

        private var items: List<FlexBoxVO> = emptyList()
        private var exposureStrategy: ExposureStrategyVO? = null

        fun setExposureStrategy(exposureStrategy: ExposureStrategyVO?) {
            this.exposureStrategy = exposureStrategy
        }

        /**
         * Replaces the list and rebinds every item, even when the new list equals the old one.
         */
        fun setItems(value: List<FlexBoxVO>) {
            items = value
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                exposurePresenter,
                FlexboxLayout(parent.context).apply {
                    layoutParams = FlexboxLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    ).apply {
                        // With NOWRAP all cards sit on one line, and a shrink of 0 keeps each card
                        // at its content width instead of squeezing it to fit.
                        flexShrink = 0f
                    }
                },
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Passes the adapter's current strategy, so cards rebound after setExposureStrategy
            // report to the new strategy.
            holder.bind(items[position], exposureStrategy)
        }
    }

    private class ViewHolder(
        private val exposurePresenter: ExposurePresenter,
        private val flexboxLayout: FlexboxLayout,
    ) : RecyclerView.ViewHolder(flexboxLayout) {

        fun bind(value: FlexBoxVO, exposureStrategy: ExposureStrategyVO?) {
            // Builds the card contents before the click action is attached to the same layout.
            flexboxLayout.bindDataModelWithOptions(value)
            flexboxLayout.bindClickAction(
                value.action,
                value.logging,
                null,
                bindListener = { onClickListener -> bindClickListener(exposureStrategy, onClickListener) },
                serviceProvider = actionServiceProvider,
            )
        }

        private fun bindClickListener(
            exposureStrategy: ExposureStrategyVO?,
            onClickListener: View.OnClickListener?,
        ) {
            // The card's own click listener runs first and the visit is recorded afterwards, for
            // every click.
            ClickHookDispatcher.setOnClickListener(flexboxLayout) {
                onClickListener?.onClick(it)
                exposurePresenter.recordVisitRetainingEvaluatedResult(exposureStrategy)
            }
        }
    }

    /******************************************************************************************
     *
     * Sdui View
     *
     *******************************************************************************************/

    private class AdapterForSduiView(private val exposurePresenter: ExposurePresenter) : RecyclerView.Adapter<ViewHolderForSdui>() {

        /**
         * Null means no items; getItemCount then reports 0.
         */
        private var items: List<UDynamicLayoutVO>? = null
        private var exposureStrategy: ExposureStrategyVO? = null

        fun setExposureStrategy(exposureStrategy: ExposureStrategyVO?) {
            this.exposureStrategy = exposureStrategy
        }

        /**
         * Skips the rebind when the new list is equal to the current one, so repeated setData
         * calls with unchanged SDUI data do not redraw the cards.
         */
        fun setItems(value: List<UDynamicLayoutVO>?) {
            if (items != value) {
                items = value
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderForSdui {
            return ViewHolderForSdui(exposurePresenter, LegoContainerView(parent.context).apply {
                layoutParams = FlexboxLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ).apply {
                    flexShrink = 0f
                }
            })
        }

        override fun onBindViewHolder(holder: ViewHolderForSdui, position: Int) {
            // Binds nothing when the list is null, which cannot happen while getItemCount reports
            // 0.
            items?.let {
                holder.bind(it[position], exposureStrategy)
            }
        }
    }

    /**
     * Renders one UDynamicLayoutVO into a LegoContainerView with a service provider that records
     * visits on actions.
     */
    private class ViewHolderForSdui(val exposurePresenter: ExposurePresenter, private val legoContainerView: LegoContainerView) : RecyclerView.ViewHolder(legoContainerView) {

        fun bind(sduiData: UDynamicLayoutVO, exposureStrategy: ExposureStrategyVO?) {
            // Looks up the shared Gson provider from the application component on each bind,
            // because this holder is not an injected type.
            val commonGsonProvider = EntryPointAccessors.fromApplication(
                legoContainerView.context,
                CommonUiModuleEntryPoint::class.java,
            ).commonGsonProvider
            // Uses the unified protocol and a custom service provider built on the shared
            // actionServiceProvider, with only the action handler replaced.
            legoContainerView.bindContainerView(
                sduiData,
                DependenciesProviderImpl(
                    gsonProvider = commonGsonProvider,
                    protocol = Protocol.UNIFIED_PROTOCOL,
                    rdsServiceProvider = RdsCustomExtensionServiceProvider(actionServiceProvider).apply {
                        // Runs the original action handler from actionServiceProvider first, then
                        // records a visit, so every action fired inside the SDUI layout counts as
                        // a click on the banner.
                        putService(RDS_SERVICE_ACTION_HANDLE, object : ActionHandleService {
                            override fun handleAction(context: Context?, actionVO: ActionVO) {
                                (actionServiceProvider.get(RDS_SERVICE_ACTION_HANDLE) as ActionHandleService).handleAction(context, actionVO)
                                exposurePresenter.recordVisitRetainingEvaluatedResult(exposureStrategy)
                            }
                        })
                    },
                ),
            )
        }
    }

    /**
     * Item 사이 간격 관리
     */
    private class HorizontalSpaceItemDecoration(
        private val spacing: Int,
        private val lastItemSpacing: Int,
    ) : RecyclerView.ItemDecoration() {
        /**
         * Adds space only on the right of each item; the left, top and bottom offsets stay at
         * zero.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // This is the adapter position of the view, or RecyclerView.NO_POSITION (-1) when it
            // is not yet bound, in which case the normal spacing applies unless the list is empty.
            val itemPosition = parent.getChildAdapterPosition(view)
            // With 3 items, positions 0 and 1 get 8dp and position 2 (itemCount - 1) gets 16dp;
            // when no adapter is set the check is false and the normal spacing is used.
            if (parent.adapter?.let { itemPosition == it.itemCount - 1 } == true) {
                outRect.right = lastItemSpacing
            } else {
                outRect.right = spacing
            }
        }
    }

}
