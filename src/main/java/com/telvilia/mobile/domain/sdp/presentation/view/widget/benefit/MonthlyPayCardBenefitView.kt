/*
 * Renders a foldable card-benefit block as a list row: a rich-text title, a RecyclerView of
 * benefit cards and a toggle area with an optional bottom flexbox. setData passes the inner DTO to
 * bindContent, which builds a fresh adapter and renders the toggle for the current state. A click
 * flips the shared collapsed flag, re-renders the toggle and refreshes the adapter, whose item
 * count reads that same flag. At construction the view posts itself on a LiveDataBus key to
 * register as a scroll widget, and sendImpressionLog sends the logging stored by the last setData.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.benefit

import android.content.Context
import android.graphics.Canvas
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailMonthlyPayCardBenefitBinding
import com.telvilia.mobile.domain.sdp.dto.CardBenefitCardInfo
import com.telvilia.mobile.domain.sdp.dto.CardBenefitEntity
import com.telvilia.mobile.domain.sdp.dto.CardBenefitItemDTO
import com.telvilia.mobile.domain.sdp.dto.CardBenefitToggleButtonVO
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.widget.scrolling.ScrollImpressionLoggable
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.rds.extension.constrainImageSize
import com.telvilia.mobile.rds.extension.dynamiclayout.bindFlexBoxLayout
import com.telvilia.mobile.rds.extension.loadImage
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.openplatform.adapter.toLabelText
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.gone
import com.google.android.flexbox.FlexboxLayout
import kotlin.reflect.KCallable

@CommonViewTypeInList(type = "PRODUCT_CARD_MONTHLY_PAYMENT_VERTICAL_FOLDABLE")
class MonthlyPayCardBenefitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IViewHolder<CardBenefitEntity>,
    ProductDetailScopedModuleStoreBinder, ContextEventHelper, ScrollImpressionLoggable {

    /**
     * Inflating with this as parent attaches the layout's views directly to this ConstraintLayout.
     */
    val binding: ProductDetailMonthlyPayCardBenefitBinding =
        ProductDetailMonthlyPayCardBenefitBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Stays null until bindScopedModuleStore runs; ViewHolder.bind reads it at bind time and falls
     * back to the default extension provider when it is null.
     */
    private var scopedModuleStore: ProductDetailScopedModuleStore? = null

    /**
     * Null until a setData call carries a non-null inner entity, so an earlier impression sends
     * null.
     */
    private var logging: LoggingVO? = null

    /**
     * Shared by buildToggleData and MyCardBenefitAdapter.getItemCount; starting true means the
     * first bind shows at most one card plus the expand button.
     */
    private var collapsed = true // 접힘 상태의 여부 (카드 리스트 접힘 상태)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // The divider is drawn between rows only, never below the last adapter item.
        binding.contentList.addItemDecoration(
            MiddleItemDividerDecoration(context, R.drawable.divider_product_detail_monthly_pay_card_benefit)
        )

        // 스크롤 위젯으로 자신을 등록하는 이벤트 발송
        val eventFunction: KCallable<*> = BodyEvent::registerScrollWidget
        // A zero context hash gives no bus entry, so nothing is posted and the view is not
        // registered.
        val eventLiveData: LiveDataBus.BusMutableLiveData<Any>? = if (contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
            null
        } else {
            val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
            // Embedding the instance id keeps separate product detail instances on separate keys,
            // for example ".../registerScrollWidget/3".
            var eventKey = "${BodyEvent::class.java.canonicalName}/${eventFunction.name}/$instanceId"
            // Fragment-scoped events also append contextInfo, so each fragment within one instance
            // gets its own key.
            if (BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                eventKey = "$eventKey/$contextInfo"
            }
            L.log(
                "EventHelper",
                "${javaClass.simpleName} post ${BodyEvent::class.java.simpleName}::${eventFunction.name} [$eventKey]"
            )
            // The safe cast yields null on a type mismatch, which makes both post branches below
            // no-ops.
            @Suppress("UNCHECKED_CAST")
            LiveDataBus.getInstance().with(eventKey) as? LiveDataBus.BusMutableLiveData<Any>
        }
        // On the main thread the value is set synchronously; from other threads postValue delivers
        // it later on the main thread, and the off-thread call is reported to the error collector.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            eventLiveData?.value = this
        } else {
            eventLiveData?.postValue(this)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                Exception("EventHelper.postEvent() not in main Thread!")
            )
        }
    }

    private fun bindContent(dto: CardBenefitItemDTO) {
        binding.title.renderRichText(dto.title)

        // A null benefit list becomes empty, giving an item count of 0 in both states.
        val contentAdapter = MyCardBenefitAdapter(dto.cardBenefitList.orEmpty())

        binding.contentList.adapter = contentAdapter

        renderToggle(buildToggleData(dto))

        // The click log uses the button shown before the flip, so while collapsed it logs the
        // expand button's logging.
        ClickHookDispatcher.setOnClickListener(binding.toggleClickArea) {
            // 버튼 인터렉션 로그 기록
            ComponentLogFacade.sendClickLog(buildToggleData(dto).toggleButton?.logging)

            collapsed = !collapsed

            renderToggle(buildToggleData(dto))

            // Needed because getItemCount depends on collapsed; without it the list would keep
            // showing the old number of rows.
            contentAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Collapsed pairs the expand button with no bottom flexbox; expanded pairs the collapse button
     * with expandBottomView's flexbox.
     */
    private fun buildToggleData(dto: CardBenefitItemDTO) = if (collapsed) {
        ToggleData(dto.expandButton, null)
    } else {
        ToggleData(dto.collapseButton, dto.expandBottomView?.flexBox)
    }

    private fun renderToggle(entity: ToggleData) {
        binding.toggleText.text = entity.toggleButton?.textExpression?.toLabelText(context)

        binding.toggleIcon.apply {
            this.loadImage(entity.toggleButton?.endImage)
            this.constrainImageSize(entity.toggleButton?.endImage)
        }

        // A null flexBox, which always happens while collapsed, hides the bottom flexbox.
        if (entity.flexBox != null) {
            binding.bottomFlexbox.bindFlexBoxLayout(entity.flexBox)
        } else {
            binding.bottomFlexbox.gone()
        }
    }

    override fun bindScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore) {
        this.scopedModuleStore = scopedModuleStore
    }

    /**
     * Padding is fixed at 16, 12, 16 and 4 dp (left, top, right, bottom) whatever the entity
     * holds.
     */
    override fun adjustStyle(entity: CardBenefitEntity?) {
        setPadding(
            context.dpToPxRounded(16),
            context.dpToPxRounded(12),
            context.dpToPxRounded(16),
            context.dpToPxRounded(4)
        )
    }

    override fun sendImpressionLog() {
        ComponentLogFacade.sendExposureLog(logging)
    }

    /**
     * A null entity or null inner entity leaves the current content and logging untouched.
     */
    override fun setData(entity: CardBenefitEntity?) {
        entity?.entity?.let { data ->
            // 콘텐츠 렌더링
            bindContent(data)
            logging = data.logging
        }
    }

    companion object

    private data class ToggleData(
        val toggleButton: CardBenefitToggleButtonVO?,
        val flexBox: FlexBoxVO?,
    )

    /**
     * As an inner class it reads the outer collapsed flag, context and scopedModuleStore directly.
     */
    inner class MyCardBenefitAdapter(
        private val cardBenefitList: List<CardBenefitCardInfo>,
    ) : RecyclerView.Adapter<MyCardBenefitAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(FlexboxLayout(context))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(cardBenefitList[position])
        }

        /**
         * Collapsed shows only the first card, or none if the list is empty; expanded shows all,
         * so three cards give 1 row collapsed and 3 rows expanded.
         */
        override fun getItemCount(): Int {
            return if (collapsed) {
                if (cardBenefitList.size < 1) {
                    0
                } else {
                    1
                }
            } else {
                cardBenefitList.size
            }
        }

        inner class ViewHolder(private val flexBoxLayout: FlexboxLayout) : RecyclerView.ViewHolder(flexBoxLayout) {
            fun bind(item: CardBenefitCardInfo) {
                // When contents is null, nothing is bound into the FlexboxLayout.
                item.contents?.let {
                    flexBoxLayout.bindFlexBoxLayout(
                        it,
                        serviceExtensionProvider = scopedModuleStore?.rdsConfig?.value?.serviceExtensionProvider
                            ?: RdsExtensionServiceProvider.getDefault()
                    )
                }
            }
        }
    }

    /**
     * Draws the divider under each attached child except the one at the last adapter position.
     */
    private class MiddleItemDividerDecoration(context: Context, @DrawableRes drawableRes: Int) :
        RecyclerView.ItemDecoration() {
        private val divider = ResourcesCompat.getDrawable(context.resources, drawableRes, null)

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val childCount = parent.childCount
            // Without an adapter there is no last position to compare against, so nothing is
            // drawn.
            val adapter = parent.adapter ?: return

            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                // Breaking here skips the last row and any children after it; with three items,
                // dividers appear under positions 0 and 1.
                if (parent.getChildAdapterPosition(child) == adapter.itemCount - 1) {
                    break
                }
                val params = child.layoutParams as RecyclerView.LayoutParams
                val left = parent.paddingLeft
                val right = parent.width - parent.paddingRight
                val top = child.bottom + params.bottomMargin
                // The divider's height is its intrinsic height, or 0 when the drawable failed to
                // load, making the bounds empty.
                val bottom = top + (divider?.intrinsicHeight ?: 0)
                divider?.setBounds(left, top, right, bottom)
                divider?.draw(c)
            }
        }
    }
}
