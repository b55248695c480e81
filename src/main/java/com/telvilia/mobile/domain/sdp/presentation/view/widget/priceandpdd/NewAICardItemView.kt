/*
 * Renders an AI subscription club card as a list item: a rich-text title, an optional see-more
 * link, an icon, two server-driven flexbox sections and a bottom button. setData stores the DTO,
 * rebuilds every section through bindContent and sends exposure logs, while adjustStyle applies
 * padding and background separately. If bindScopedModuleStore has run before binding, the flexbox
 * sections use the scoped store's RDS extension provider; otherwise they fall back to the default
 * one. Bottom-button clicks are routed through EventRouter and also posted as page and body events
 * on a LiveDataBus channel keyed by event class, method name and page instance.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.priceandpdd

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeActionVO
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.applyPadding
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.setBackgroundStyle
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewNewAiCardItemBinding
import com.telvilia.mobile.domain.sdp.dto.NewGalaxyAISubscriptionClubDTO
import com.telvilia.mobile.domain.sdp.dto.NewGalaxyAISubscriptionClubEntity
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.RdsButtonWrapper
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.PageEvent
import com.telvilia.mobile.domain.sdp.presentation.model.ShowSnackBarDetailModel
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.RdsComponentTransformer
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.rds.extension.TextButtonUtil
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDynamicLayout
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlin.reflect.KCallable

@CommonViewTypeInList(type = "PRODUCT_DETAIL_NEW_AI_CARD")
class NewAICardItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IViewHolder<NewGalaxyAISubscriptionClubEntity>, ContextEventHelper,
    ProductDetailScopedModuleStoreBinder {

    /**
     * Inflated with this view as the parent, so the card's child views belong to this
     * ConstraintLayout from construction onward.
     */
    private val binding = ProductDetailViewNewAiCardItemBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Stays null until bindScopedModuleStore is called; only its rdsConfig is read, to choose the
     * flexbox extension provider.
     */
    private var scopedModuleStore: ProductDetailScopedModuleStore? = null
    private var entityData: NewGalaxyAISubscriptionClubDTO? = null
    private var currentDto: NewGalaxyAISubscriptionClubDTO? = null

    init {
        // Full width and wrap-content height, so the card spans its row and grows with its
        // sections.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    override fun bindScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore) {
        this.scopedModuleStore = scopedModuleStore
    }

    /**
     * A null list clears the text and hides the view, while an empty list is still rendered and
     * the view stays visible.
     */
    private fun bindTextOrHide(view: android.widget.TextView, text: List<RichTextItemVO>?) {
        if (text != null) {
            view.renderRichTextWithFlag(text)
        } else {
            view.renderRichTextWithFlag(null)
        }
        if (text != null) {
            view.setVisible()
        } else {
            view.setGone()
        }
    }

    /**
     * The header button, both flexboxes and the button container are reset on every call, so
     * binding a DTO that lacks a section leaves no view from an earlier bind.
     */
    private fun bindContent(dto: NewGalaxyAISubscriptionClubDTO?) {
        // Header title
        bindTextOrHide(binding.titleDescription, dto?.titleDescription)

        // Header end button
        if (dto?.seeMore != null) {
            binding.headerEndButton.visibility = View.VISIBLE
            // The listener returns true to mark the click as handled. Only a CoupangSchemeActionVO
            // action sends anything, and its scheme is null when the data is not a
            // CoupangSchemeVO.
            TextButtonUtil.bindTextButtonWithClick(binding.headerEndButton, dto.seeMore) { _, _ ->
                val action = dto.seeMore?.action
                if (action is CoupangSchemeActionVO) {
                    EventRouter.sendEvent(context, (action.data as? CoupangSchemeVO)?.scheme)
                }
                true
            }
        } else {
            binding.headerEndButton.visibility = View.GONE
        }

        // Header icon
        if (dto?.titleImage != null) {
            ProductDetailUtil.loadImage(binding.titleIcon, dto.titleImage, null)
        }

        // Content area (contentDetails)
        if (dto?.contentDetails != null) {
            binding.contentFlexbox.visibility = View.VISIBLE
            binding.contentFlexbox.applyDynamicLayout(
                flexBoxViewListVO = dto.contentDetails,
                serviceExtensionProvider = scopedModuleStore?.rdsConfig?.value?.serviceExtensionProvider
                    ?: RdsExtensionServiceProvider.getDefault()
            )
        } else {
            binding.contentFlexbox.visibility = View.GONE
        }

        // Bottom flexbox
        if (dto?.bottomFlexBox != null) {
            binding.bottomFlexbox.visibility = View.VISIBLE
            binding.bottomFlexbox.applyDynamicLayout(
                flexBoxViewListVO = dto.bottomFlexBox,
                serviceExtensionProvider = scopedModuleStore?.rdsConfig?.value?.serviceExtensionProvider
                    ?: RdsExtensionServiceProvider.getDefault()
            )
        } else {
            binding.bottomFlexbox.visibility = View.GONE
        }

        // Bottom button
        binding.buttonLayout.removeAllViews()
        dto?.bottomButton?.let { buttonWrapper ->
            val rdsButton = buttonWrapper.button ?: return@let
            val button = RdsComponentTransformer.toContainerButton(context, rdsButton)
            button.setFontScale(true)
            // A throttled listener, so rapid repeated taps do not fire the routing and logging
            // below several times.
            WidgetUtil.setThrottledClickListener(button) {
                val logging = buttonWrapper.action?.logging
                val params = buttonWrapper.action?.event?.params
                if (logging != null && params != null) {
                    // Reads finalPrice from the first click schema's mandatory map. Only a Long is
                    // accepted: 29900L is written as totalPrice 29900.0, and a missing value or
                    // any other type yields 0.0. Nothing is written unless both logging and params
                    // exist.
                    val finalPrice = logging.loggingBypass?.clickSchemas?.firstOrNull()?.mandatory?.get("finalPrice") as? Long ?: 0L
                    params["totalPrice"] = finalPrice.toDouble()
                }
                // The action is routed first, then the page event is posted, then the optional
                // snackbar event, and the implicit click log comes last.
                EventRouter.routeAction(button.context, buttonWrapper.action)
                postEvent(PageEvent::class.java, PageEvent::onBottomItemButtonClicked, buttonWrapper)
                buttonWrapper.snackBarVO?.let { snackBar ->
                    postEvent(BodyEvent::class.java, BodyEvent::showSnackBarMessage, ShowSnackBarDetailModel(snackBar))
                }
                val buttonText = getButtonText(buttonWrapper)
                ImplicitLoggingUtil.logImplicitClick(button, emptyArray(), "BOTTOM_BUTTON", buttonText)
            }
            button.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            binding.buttonLayout.addView(button)
        }
    }

    // Posts the value to the bus channel keyed by event class, event name and page instance.
    private fun <T> postEvent(eventClass: Class<*>, callable: KCallable<*>, value: T) {
        // On the main thread the value is set synchronously. From any other thread, postValue
        // delivers it later and a non-fatal report is also collected.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            findEventLiveData<T>(eventClass, callable)?.value = value
        } else {
            findEventLiveData<T>(eventClass, callable)?.postValue(value)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    private fun <T> findEventLiveData(eventClass: Class<*>, callable: KCallable<*>): LiveDataBus.BusMutableLiveData<T>? {
        // A contextHash of 0 means no page context can be resolved, so the event is dropped after
        // a debug log.
        if (contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
            return null
        }
        val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
        // For example "<canonical name>/onBottomItemButtonClicked/<instanceId>", where the page
        // instance id separates channels for product pages open at the same time.
        var key = "${eventClass.canonicalName}/${callable.name}/$instanceId"
        // Fragment scoped events are also keyed by the context info
        if (eventClass.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
            // Events declared with SCOPE_FRAGMENT get "/<contextInfo>" appended, so only the
            // matching fragment's channel receives them.
            key = "$key/$contextInfo"
        }
        L.log("EventHelper", "${javaClass.simpleName} post ${eventClass.simpleName}::${callable.name} [$key]")
        @Suppress("UNCHECKED_CAST")
        return LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<T>
    }

    /**
     * Prefers the button's plain text. When that is null or empty, it falls back to the first text
     * item of textExpression, and it returns null when neither exists.
     */
    private fun getButtonText(wrapper: RdsButtonWrapper): String? {
        return if (!wrapper.button?.text.isNullOrEmpty()) {
            wrapper.button?.text
        } else {
            wrapper.button?.textExpression?.let { richText ->
                extractFirstText(richText)
            }
        }
    }

    /**
     * Ignores every item that is not an RdsTextRichTextItemVO and returns the first such item's
     * text, or null when there is none.
     */
    private fun extractFirstText(richTextList: List<RichTextItemVO>): String? {
        return richTextList
            .filter { it is RdsTextRichTextItemVO }
            .mapNotNull { it as? RdsTextRichTextItemVO }
            .firstOrNull()
            ?.data
            ?.text
    }

    /**
     * With a style, the server padding is applied and a background is set only when one is given.
     * Without a style, the padding is 16dp on the left, top and right and 0 on the bottom, which
     * is 32px each at a density of 2.0.
     */
    override fun adjustStyle(entity: NewGalaxyAISubscriptionClubEntity?) {
        val dto = entity?.entity
        if (dto?.style != null) {
            applyPadding(dto.style.padding)
            dto.style.background?.let { binding.layoutRoot.setBackgroundStyle(it) }
        } else {
            val defaultPadding = RAW16.dpToPixels(context)
            setPadding(defaultPadding, defaultPadding, defaultPadding, 0)
        }
    }

    /**
     * A null entity binds null content, which hides the title, header button and flexboxes and
     * empties the button container; exposure logging then receives null.
     */
    override fun setData(entity: NewGalaxyAISubscriptionClubEntity?) {
        entityData = entity?.entity
        currentDto = entity?.entity
        bindContent(currentDto)
        ComponentLogFacade.sendExposureLogs(currentDto?.logging)
    }

    companion object {
        /**
         * Default padding in dp, converted to pixels in adjustStyle.
         */
        private const val RAW16 = 16
    }
}
