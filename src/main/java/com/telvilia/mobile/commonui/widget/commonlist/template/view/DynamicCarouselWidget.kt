/*
 * Sets up a Lego DOM carousel whose leaf holders are built by a CarouselDynamicViewItemProcessor,
 * and gives that processor a factory that maps each child VO type to its view holder
 * configuration. bindEntity installs a factory that holds on to the bound entity. The position,
 * list listener, tracking logger and service provider are read from fields each time the factory
 * runs, so the setters affect configurations built after they are called. Click listeners made
 * here turn a logging payload into the host activity's contribution, and collapse and show switch
 * the view's height between zero and wrap-content.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.view

import android.content.Context
import android.view.ViewGroup
import com.telvilia.front.datamodel.common.definition.business.MissedCouponProgressViewWidgetVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.rds.carousel.FillTabWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.carousel.HeaderWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.carousel.ProductListWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.carousel.ProductViewPagerWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO
import com.telvilia.mobile.common.dto.widget.legowidget.MissedCouponWidgetEntity
import com.telvilia.mobile.common.dto.widget.legowidget.RdsCarouselWidgetEntity
import com.telvilia.mobile.common.dto.widget.legowidget.RdsFillTabWidgetEntity
import com.telvilia.mobile.common.dto.widget.legowidget.RdsProductListWidgetEntity
import com.telvilia.mobile.common.dto.widget.legowidget.RdsProductViewPagerWidgetEntity
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.common.exposurestrategy.StringCondition
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.mvvm.viewmodel.CarouselViewModel
import com.telvilia.mobile.commonui.template.LegoDOMConfig
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.commonlist.ObtainRecyclerViewListener
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget.CarouselDynamicViewItemProcessor
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget.FillTabViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget.MissedCouponProgressViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget.RdsHeaderViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget.RdsProductListViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget.RdsProductViewPagerViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LeafHolderConfig
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.ViewHolderTypeManagerImpl
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.extractLogging
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.parts.util.getColorSafely

/**
 * Lego DOM 기반 carousel 위젯.
 *
 * 자식 VO(Header / ProductList / MissedCoupon / FillTab / ProductViewPager) 마다
 * 알맞은 DynamicViewItemConfiguration 을 공급한다.
 */
class DynamicCarouselWidget(context: Context, legoPieceVO: LegoPieceVO<*>) :
    LegoPieceDynamicLayout<RdsCarouselWidgetEntity>(
        context = context,
        legoPieceVO = legoPieceVO,
        config = LegoDOMConfig(
            viewHolderTypeManager = ViewHolderTypeManagerImpl(),
            initializer = {
                putFactoryConfig(ViewType.LEAF, LeafHolderConfig(CarouselDynamicViewItemProcessor()))
            }
        )
    ) {

    // Stays -1 until setListConfig is called, and is passed on to the product list configuration
    // as is.
    private var position = -1
    // These three fields stay null until their setters are called, and the configurations receive
    // them as null in that case.
    private var recyclerViewListener: ObtainRecyclerViewListener? = null
    private var trackingLogger: TrackingLogger? = null
    private var extensionServiceProvider: RdsExtensionServiceProvider? = null

    init {
        // Applied once, at construction, from the shared white color resource.
        setBackgroundColor(context.getColorSafely(R.color.rds_white))
    }

    /**
     * entity 로부터 VO 종류별 DynamicViewItemConfiguration 을 만드는 팩토리를 생성한다.
     * - [bind2] 에서 processor 에 설정된다.
     * - 처리하지 않는 VO 에는 null 을 돌려준다.
     */
    private fun createConfigurationFactory(
        entity: RdsCarouselWidgetEntity?
    ): (DynamicViewItemVO<*>) -> DynamicViewItemConfiguration? = { dynamicViewItemVO ->
        when (dynamicViewItemVO) {
            is HeaderWidgetVO -> {
                // The end button's logging is pulled out through extractLogging, while the
                // see-more listener below uses the header data's own logging map.
                val endButtonClickListener = createClickListener(
                    dynamicViewItemVO.data?.endButton?.extractLogging()
                )
                val seeMoreClickListener = createClickListener(dynamicViewItemVO.data?.logging)
                RdsHeaderViewHolder.HeaderUnitConfiguration(
                    clickListener = endButtonClickListener,
                    secondaryClickListener = seeMoreClickListener,
                    serviceProvider = extensionServiceProvider
                )
            }

            is ProductListWidgetVO -> {
                // Looks up the child by the VO id, or by "productListSection" when the id is null;
                // the safe cast gives null when that child is not a product list entity.
                val productListEntity = entity?.getChild(
                    dynamicViewItemVO.id ?: "productListSection"
                ) as? RdsProductListWidgetEntity
                val productListEntity2 = entity?.getChild(
                    dynamicViewItemVO.id ?: "productListSection"
                ) as? RdsProductListWidgetEntity
                productListEntity2 != null

                // Carousel Entity 의 ExposureStrategy를 ProductListWidget Entity에게 주입
                applyExposureStrategy(entity, productListEntity)

                // Read from the field when the factory runs, not when it was created, so a later
                // setListConfig call changes what newly built configurations receive.
                val position = this@DynamicCarouselWidget.position
                val listener = recyclerViewListener
                val seeMoreClickListener = createClickListener(dynamicViewItemVO.data?.seeMoreItem?.logging)

                RdsProductListViewHolder.ProductListSectionConfiguration(
                    entity = productListEntity,
                    spanCount = position,
                    listener = listener,
                    clickListener = seeMoreClickListener,
                    trackingLogger = trackingLogger,
                    serviceProvider = extensionServiceProvider
                )
            }

            is MissedCouponProgressViewWidgetVO -> {
                // Uses the fixed child key "dynamicSection"; a missing child or one of another
                // type yields a configuration with a null entity.
                val missedCouponEntity =
                    entity?.getChild("dynamicSection") as? MissedCouponWidgetEntity
                MissedCouponProgressViewHolder.MissedCouponViewConfiguration(
                    missedCouponEntity
                )
            }

            is FillTabWidgetVO -> {
                // Uses the fixed child key "tabSection", with the same null outcome when the child
                // is missing or of another type.
                val fillTabEntity =
                    entity?.getChild("tabSection") as? RdsFillTabWidgetEntity
                FillTabViewHolder.FillTabConfiguration(fillTabEntity)
            }

            is ProductViewPagerWidgetVO -> {
                // Uses the same "productListSection" key as the product list fallback, so only the
                // cast decides which entity type is accepted here.
                val productViewPagerEntity =
                    entity?.getChild("productListSection") as? RdsProductViewPagerWidgetEntity
                RdsProductViewPagerViewHolder.ProductViewPagerConfiguration(
                    productViewPagerEntity
                )
            }

            else -> null
        }
    }

    // Returns with nothing changed when the carousel entity is null, its id is null, or it has no
    // exposure strategy for that id. Otherwise it copies the id and hidingOnError, and converts
    // each condition string through StringCondition.from while keeping null conditions null.
    private fun applyExposureStrategy(
        entity: RdsCarouselWidgetEntity?,
        productListEntity: RdsProductListWidgetEntity?
    ) {
        val parent = entity ?: return
        val id = parent.id ?: return
        val commonExposureVO = parent.getExposureStrategy(id)

        val exposureStrategyVO = commonExposureVO?.let {
            ExposureStrategyVO(
                id = it.id,
                hidingOnError = it.hidingOnError,
                exposureCondition = it.exposureCondition?.let { condition -> StringCondition.from(condition) },
                resetCondition = it.resetCondition?.let { condition -> StringCondition.from(condition) }
            )
        } ?: return

        // When the product list child is null, the built strategy is dropped.
        productListEntity?.setExposureStrategyVO(exposureStrategyVO)
    }

    /**
     * 클릭 시 logging 을 LoggingVO 로 바꿔 화면의 contribution 으로 설정하는 리스너를 만든다.
     */
    fun createClickListener(
        logging: Any?
    ): com.telvilia.mobile.rds.extension.OnClickListener = com.telvilia.mobile.rds.extension.OnClickListener { view, _ ->
        val loggingVO = ComponentLogFacade.toLoggingVO(logging as? Map<String, Any>)
        // A logging value that is not a map reaches toLoggingVO as null. When the view's activity
        // is not a ContributionContext, nothing is recorded.
        val contributionContext = ActivityUtil.findActivity(view.context) as? ContributionContext
        if (contributionContext != null) {
            // Clears the context before setting, so only this click's logging stays as the
            // contribution.
            contributionContext.clearContribution()
            contributionContext.setContribution(loggingVO)
        }
        // Returns false in every case, after the contribution has been handled.
        false
    }

    fun collapse() {
        (layoutParams as? ViewGroup.LayoutParams)?.let {
            // Setting height 0 hides the widget while it stays in the layout; if layoutParams is
            // null, nothing changes.
            it.height = 0
            // Assigning layoutParams back goes through setLayoutParams, which makes the view
            // request a new layout for the changed height.
            layoutParams = it
        }
    }
    /**
     * 리스트 배치 컨텍스트 설정 (position + recyclerViewListener).
     */
    fun setListConfig(position: Int, listener: ObtainRecyclerViewListener?) {
        // Must run before the processor asks for configurations, because the factory reads this
        // value at that moment.
        this@DynamicCarouselWidget.position = position
        recyclerViewListener = listener
    }

    /**
     * processor 에 configuration 팩토리를 설정한 뒤 super 로 바인딩한다.
     */
    override fun bindEntity(entity: RdsCarouselWidgetEntity) {
        // Assigned before super.bindEntity, so the factory already holds this entity when binding
        // goes on. When dynamicViewItemProcessor is null, no factory is set.
        dynamicViewItemProcessor?.configFactory = createConfigurationFactory(entity)
        super.bindEntity(entity)
    }

    /**
     * CarouselDynamicViewItemProcessor 에 ViewModel 을 전달한다.
     */
    fun setCarouselViewModel(viewModel: CarouselViewModel?) {
        (dynamicViewItemProcessor as? CarouselDynamicViewItemProcessor)?.setViewModel(viewModel)
    }

    /**
     * Header / ProductList configuration 에 전달할 service provider 설정.
     */
    fun setRdsExtensionServiceProvider(provider: RdsExtensionServiceProvider) {
        // Read when the factory runs, so header and product list configurations built after this
        // call receive the provider.
        this@DynamicCarouselWidget.extensionServiceProvider = provider
    }

    /**
     * 트래킹 로거 설정 (productListSectionConfiguration 에 전달).
     */
    fun setTrackingLogger(logger: TrackingLogger?) {
        trackingLogger = logger
    }

    fun show() {
        (layoutParams as? ViewGroup.LayoutParams)?.let {
            // Reverses collapse by giving the height back to the content; reassigning layoutParams
            // again triggers the relayout.
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams = it
        }
    }
}
