/*
 * A list item that shows a header row built from flex-box data and, below it, a horizontally
 * scrolling row of flex-box cards that the header's arrow button hides and shows. When built, it
 * posts itself to a per-instance body event bus key so the screen can register it as a scroll
 * widget. setData then binds the header, wires the arrow to onArrowClick and rebuilds the cards,
 * and a posted pass later stretches shorter cards to the tallest one. The expanded flag changes
 * only on arrow clicks. setData never resets it, and each click also rewrites the arrow's
 * click-logging payload.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.collapsecarousel

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxChildItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsImageDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.plp.common.util.hasItems
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewCollapseCarouselBinding
import com.telvilia.mobile.domain.sdp.dto.CollapseCarouselEntity
import com.telvilia.mobile.domain.sdp.dto.CollapseCarouselItemDTO
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpCommonActionHandler
import com.telvilia.mobile.domain.sdp.presentation.view.widget.scrolling.ScrollImpressionLoggable
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.dynamiclayout.bindFlexBox
import com.telvilia.mobile.rds.extension.dynamiclayout.findChildById
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout
import com.google.gson.internal.LinkedTreeMap
import kotlin.reflect.KCallable

@CommonViewTypeInList(type = "PRODUCT_DETAIL_COLLAPSE_CAROUSEL")
class CollapseCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IViewHolder<CollapseCarouselEntity>,
    ContextEventHelper,
    ScrollImpressionLoggable {

    /**
     * Inflated with this view as parent, so the header, scroll container and carousel container
     * exist from construction, before any setData call.
     */
    private val binding: ProductDetailViewCollapseCarouselBinding =
        ProductDetailViewCollapseCarouselBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Read in onArrowClick before it is flipped, so each click acts on the state from before that
     * click; a view bound again with new data keeps the previous value.
     */
    private var expanded: Boolean = false
    /**
     * Set on each non-null bind and read by sendImpressionLog; binding a null entity leaves the
     * last value in place.
     */
    private var logging: LoggingVO? = null

    init {
        // Set here so the item fills the parent's width and wraps its height even when it is
        // created in code without params.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Registers this view as a scroll widget on the body event bus
        val eventFunction: KCallable<*> = BodyEvent::registerScrollWidget
        // A context hash of 0 yields no live data, so nothing is posted and this view is not
        // registered.
        val eventLiveData: LiveDataBus.BusMutableLiveData<View>? = if (getContextHash() == 0) {
            L.d("EventHelper", "Invalid context hash")
            null
        } else {
            val instanceId: Int = ProductDetailInstanceManager.getInstanceId(getContextHash())
            // With instance id 3 the key is BodyEvent's canonical name followed by
            // "/registerScrollWidget/3".
            var key = BodyEvent::class.java.canonicalName + "/" + eventFunction.name + "/" + instanceId
            val annotation: ProductDetailEvent? = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
            // Fragment-scoped events get the context info appended, so each fragment observes its
            // own live data.
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                key = key + "/" + getContextInfo()
            }
            L.log(
                "EventHelper",
                javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" +
                    eventFunction.name + " [" + key + "]"
            )
            // If the bus returns another live data type, the safe cast gives null and registration
            // is skipped.
            LiveDataBus.getInstance().getLiveData(key) as? LiveDataBus.BusMutableLiveData<View>
        }
        // setValue delivers at once only on the main thread; on any other thread postValue defers
        // delivery and an exception is reported to crash collection.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            eventLiveData?.setValue(this)
        } else {
            eventLiveData?.postValue(this)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                Exception("EventHelper.postEvent() not in main Thread!")
            )
        }
    }

    /**
     * Sends exposure logs with the logging from the latest bind, which is null before any entity
     * has been bound.
     */
    override fun sendImpressionLog() {
        ComponentLogFacade.sendExposureLogs(logging)
    }

    /**
     * A null wrapper or null inner entity hides the view and returns before binding, so earlier
     * header and card views stay in place.
     */
    override fun setData(entity: CollapseCarouselEntity?) {
        val entityValue: CollapseCarouselItemDTO? = entity?.entity
        if (entityValue == null) {
            visibility = GONE
            return
        }

        visibility = VISIBLE
        logging = entityValue.logging
        // The listener captures this entityValue, so a click reads arrow logging from the entity
        // bound at that time.
        val arrowClickListener = com.telvilia.mobile.rds.extension.OnClickListener { view: View, vo: ActionVO? ->
            onArrowClick(
                entityValue,
                view,
                vo
            )
        }
        // The "arrowButton" key must match the header child id that onArrowClick later finds with
        // findChildById.
        binding.header.bindFlexBox(
            flexBoxVO = entityValue.header,
            clickListenerMap = mapOf("arrowButton" to arrowClickListener)
        )
        renderCarousel(entityValue, entityValue.carousel)
    }

    /**
     * With a null or empty list, both containers are hidden and no cards are rebuilt.
     */
    private fun renderCarousel(entity: CollapseCarouselItemDTO, carousel: List<FlexBoxVO>?) {
        if (hasItems(carousel)) {
            // Clears earlier cards so that binding again does not stack new cards on top of old
            // ones.
            binding.carouselContainer.removeAllViews()
            carousel?.forEachIndexed { index, flexBoxVO ->
                val itemView: FlexboxLayout = FlexboxLayout(context)
                // Weight 1 lets cards share any spare width in the carousel container equally.
                val params: LinearLayout.LayoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1f
                    )
                params.gravity = Gravity.CENTER
                // Only the last card gets a 16 dp right margin; with 3 cards, index 2 gets 16 dp
                // and indices 0 and 1 get 0.
                params.rightMargin = Dp.viewToPixels(itemView, if (index == carousel.size - 1) 16 else 0)
                itemView.layoutParams = params
                // A card click with a non-null action is passed to SdpCommonActionHandler and
                // reports handled; a null action returns false.
                itemView.bindFlexBox(flexBoxVO = flexBoxVO, onClick = object :
                    com.telvilia.mobile.rds.extension.OnClickListener {
                    override fun onClick(view: View, vo: ActionVO?): Boolean {
                        if (vo != null) {
                            SdpCommonActionHandler.handleAction(context, vo)
                            return true
                        }
                        return false
                    }
                })
                binding.carouselContainer.addView(itemView, index)
            }
            // Posted so the pass runs after layout, when measuredHeight values exist; called right
            // away, they could still be 0.
            binding.carouselContainer.post {
                equalizeChildHeights(this@CollapseCarouselView)
            }
            binding.carouselContainer.setVisible()
            binding.horizontalScrollContainer.setVisible()
            return
        }
        binding.carouselContainer.setGone()
        binding.horizontalScrollContainer.setGone()
    }

    /**
     * The parameter takes the whole view and reaches the cards through its binding.
     */
    private fun equalizeChildHeights(flexboxLayout: CollapseCarouselView) {
        // For heights 120, 150 and 90, max is 150 and the first and third cards are set to 150;
        // with no children, max is 0 and nothing changes.
        val max: Int = flexboxLayout.binding.carouselContainer.children.maxOfOrNull { it.measuredHeight } ?: 0
        flexboxLayout.binding.carouselContainer.children.forEach {
            if (it.measuredHeight < max) {
                // Children without layout params are skipped.
                val lp = it.layoutParams ?: return@forEach
                lp.height = max
                it.layoutParams = lp
            }
        }
    }

    private fun onArrowClick(
        entity: CollapseCarouselItemDTO, view: View, vo: ActionVO?
    ): Boolean {
        // After a bind the carousel is visible and the flag is false, so the first click hides the
        // carousel and sets the flag to true; the second click shows it again.
        if (expanded) {
            binding.horizontalScrollContainer.setVisible()
            binding.carouselContainer.setVisible()
        } else {
            binding.horizontalScrollContainer.setGone()
            binding.carouselContainer.setGone()
        }

        // Each safe cast in this chain yields null on a mismatch, which skips the logging update.
        val imageArrowVO: FlexBoxChildItemVO? =
            entity.header?.findChildById("arrowButton")
        val dataVO: DynamicComponentItemVO? = imageArrowVO?.childData
        val rdsImageDynamicViewItemVO: RdsImageDynamicViewItemVO? =
            dataVO as? RdsImageDynamicViewItemVO
        val data: Any? = rdsImageDynamicViewItemVO?.data
        val imageVO: ImageVO? = data as? ImageVO
        val loggingVO: Any? = imageVO?.logging
        val loggingData: Map<String, Any?>? = loggingVO as? Map<String, Any?>
        if (loggingData != null) {
            // Takes the first click schema's "mandatory" map and sets clickType in place, changing
            // the bound entity's header data: "open" when this click shows the carousel,
            // "collapsed" when it hides it.
            val loggingClick = loggingData["bypass"] as Map<String, Any?>?
            val clickSchemas = loggingClick?.get("clickSchemas") as? List<Any?>
            val clickSchema = clickSchemas?.getOrNull(0)
            val clickSchemaMap: Map<String, Any?>? = clickSchema as Map<String, Any?>?
            val mandatory: LinkedTreeMap<String, Any?>? =
                clickSchemaMap?.get("mandatory") as LinkedTreeMap<String, Any?>?
            mandatory?.put("clickType", if (expanded) "open" else "collapsed")
        }

        // The arrow turns 180 degrees when the carousel is hidden and returns to 0 when it is
        // shown.
        view.rotation = if (expanded) 0f else 180f
        expanded = !expanded
        // Every arrow click reports handled.
        return true
    }

    /**
     * Makes no changes for any entity.
     */
    override fun adjustStyle(entity: CollapseCarouselEntity) {

    }
}
