/*
 * Fills a FlexboxLayout with ContainerButtons built from button VOs and decides whether each one
 * has a fixed width or shares the free space. Clicks are routed by action type to lambdas the
 * caller passes in. When sendLogs is false, the buttons do no logging of their own. Instead this
 * view keeps their parsed logging data, sends exposure logs in sendExposureLogs, and sends click
 * logs itself, tagging both with the review id. sendExposureLogs has to run before any click for
 * that id to appear in click logs.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.footer

import android.content.Context
import android.util.AttributeSet
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.common.dto.cart.AddToCartAndOpenPac
import com.telvilia.mobile.common.dto.cart.AddToCartAndOpenPacActionVO
import com.telvilia.mobile.common.dto.cart.OpenInterstitialPageActionVO
import com.telvilia.mobile.common.dto.cart.OpenInterstitialPageData
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.sdp.OpenOptionHandleBar
import com.telvilia.mobile.common.dto.sdp.OpenOptionHandleBarActionVO
import com.telvilia.mobile.common.dto.search.MoveToSdpActionVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.util.parseLoggingVo
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContainerButtonVO
import com.telvilia.mobile.rds.extension.bindContainerButton
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.google.android.flexbox.FlexboxLayout

class BottomContainerButtonListView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attributeSet, defStyleAttr) {

    /**
     * Holds one entry per button, possibly null, and only when sendLogs was false. Each
     * setBottomButtons call empties it.
     */
    private val loggedItems = mutableListOf<LoggingVO?>()
    /**
     * Only sendExposureLogs sets this, so click logs sent before that call carry a null reviewId.
     */
    private var reviewId: Long? = null

    fun setBottomButtons(
        bottomButtonList: List<ContainerButtonVO>,
        onPurchaseClicked: (String?, String?, String?, Any?) -> Unit,
        onAddToCartClicked: (String?, Map<String, Any>?, Boolean?, Any?) -> Unit,
        onOpenInterstitialPageClicked: (String?, Any?) -> Unit,
        onMoveToSdpClicked: ((String?, String?, String?, Any?) -> Unit)? = null,
        sendLogs: Boolean = true,
        contextOverride: Context? = null
    ) {
        // An explicit contextOverride wins over the view's own context for building the buttons.
        val currentContext = contextOverride ?: context ?: return

        // Clearing both the views and the logging list keeps repeated binds from stacking
        // duplicate buttons or duplicate exposure entries.
        removeAllViews()
        loggedItems.clear()

        createButtons(
            bottomButtonList = bottomButtonList,
            context = currentContext,
            sendLogs = sendLogs,
            onPurchaseClicked = onPurchaseClicked,
            onAddToCartClicked = onAddToCartClicked,
            onOpenInterstitialPageClicked = onOpenInterstitialPageClicked,
            onMoveToSdpClicked = onMoveToSdpClicked
        )
    }

    private fun createButtons(
        bottomButtonList: List<ContainerButtonVO>,
        context: Context,
        sendLogs: Boolean,
        onPurchaseClicked: (String?, String?, String?, Any?) -> Unit,
        onAddToCartClicked: (String?, Map<String, Any>?, Boolean?, Any?) -> Unit,
        onOpenInterstitialPageClicked: (String?, Any?) -> Unit,
        onMoveToSdpClicked: ((String?, String?, String?, Any?) -> Unit)?
    ) {
        // Every button is built and bound first and only added to the layout afterwards, in list
        // order.
        val createdElements = bottomButtonList.map { vo ->
            val containerButton = ContainerButton(context)

            val onClickListener = com.telvilia.mobile.rds.extension.OnClickListener { _, action ->
                handleButtonClick(
                    sendLogs = sendLogs,
                    containerButtonVO = vo,
                    onPurchaseClicked = onPurchaseClicked,
                    onAddToCartClicked = onAddToCartClicked,
                    onOpenInterstitialPageClicked = onOpenInterstitialPageClicked,
                    onMoveToSdpClicked = onMoveToSdpClicked,
                    actionVO = action
                )
            }

            // A single sendLogs flag turns both the button's own click event and its logging on or
            // off.
            containerButton.bindContainerButton(
                vo,
                defaultOnClickListener = onClickListener,
                enableClickEvent = sendLogs,
                hasLogging = sendLogs,
                useFullHeight = true
            )

            if (!sendLogs) {
                // The entry is null when the VO's logging is not a map, but it is still added so
                // the list keeps one slot per button.
                loggedItems.add((vo.logging as? Map<String, Any?>)?.parseLoggingVo())
            }

            vo to containerButton
        }

        createdElements.forEach { (vo, button) ->
            addView(button)
            // Only a ReviewContainerButtonVO can carry a fixed width; any other VO type falls
            // through to the flexible branch.
            val containerVO = vo as? ReviewContainerButtonVO
            val width = containerVO?.width

            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                // For example, a width of 80 gives a fixed dpToPxRounded(80) px that does not
                // grow. A null, 0 or negative width gives a base of 0 with flexGrow 1, so all such
                // buttons split the leftover row space equally.
                if (width != null && width > 0) {
                    this.width = context.dpToPxRounded(width)
                    this.flexGrow = 0f
                } else {
                    this.width = 0
                    this.flexGrow = 1f
                }
                // -1 turns off percentage-based sizing, leaving width and flexGrow to decide the
                // size.
                this.flexBasisPercent = -1f
            }.also { params ->
                button.layoutParams = params
            }
        }
    }

    /**
     * Returns true for the four recognised action types and false for any other. The click log is
     * sent before the type is checked, so it goes out in either case.
     */
    private fun handleButtonClick(
        sendLogs: Boolean,
        containerButtonVO: ContainerButtonVO,
        onPurchaseClicked: (String?, String?, String?, Any?) -> Unit,
        onAddToCartClicked: (String?, Map<String, Any>?, Boolean?, Any?) -> Unit,
        onOpenInterstitialPageClicked: (String?, Any?) -> Unit,
        onMoveToSdpClicked: ((String?, String?, String?, Any?) -> Unit)?,
        actionVO: ActionVO
    ): Boolean {
        // Buttons that don't log by themselves get their click log sent here, tagged with the review id
        if (!sendLogs) {
            // The logging data is parsed fresh from the VO at click time instead of being taken
            // from loggedItems.
            val loggingVO = (containerButtonVO.logging as? Map<String, Any?>)?.parseLoggingVo()
            loggingVO?.loggingBypass?.clickSchemas?.forEach { schema ->
                schema.mandatory.put("reviewId", reviewId)
            }
            ComponentLogFacade.sendClickLogs(loggingVO)
        }

        when (actionVO) {
            is AddToCartAndOpenPacActionVO -> {
                // If the data is some other type, every argument becomes null and skipPac becomes
                // false.
                val addToCartData = actionVO.data as? AddToCartAndOpenPac
                onAddToCartClicked(
                    addToCartData?.url,
                    addToCartData?.requestParam,
                    addToCartData?.skipPac == true,
                    addToCartData?.snackBarLocation
                )
            }

            is OpenOptionHandleBarActionVO -> {
                val data = actionVO.data as? OpenOptionHandleBar
                onPurchaseClicked(
                    data?.productId,
                    data?.itemId,
                    data?.vendorItemId,
                    data?.sourceType
                )
            }

            is OpenInterstitialPageActionVO -> {
                val data = actionVO.data as? OpenInterstitialPageData
                onOpenInterstitialPageClicked(data?.url, data?.requestParam)
            }

            is MoveToSdpActionVO -> {
                @Suppress("UNCHECKED_CAST")
                val data = actionVO.data as? Map<String, Any?>
                // Numeric ids become Long first, so a value parsed as 123.0 is passed on as "123"
                // and not "123.0". Non-numeric values use their plain string form.
                val productId = (data?.get("productId") as? Number)?.toLong()?.toString() ?: data?.get("productId")?.toString()
                val vendorItemId = (data?.get("vendorItemId") as? Number)?.toLong()?.toString() ?: data?.get("vendorItemId")?.toString()
                val sourceType = data?.get("sourceType")?.toString()
                val subSourceType = data?.get("subSourceType")?.toString()
                // Without a handler the click does nothing here, yet the method still reports it
                // as handled.
                onMoveToSdpClicked?.invoke(productId, vendorItemId, sourceType, subSourceType)
            }

            else -> return false
        }

        return true
    }

    fun clearBackground() {
        background = null
    }

    /**
     * Stores the id for later click logs, then sends exposure logs for every recorded entry, null
     * entries included.
     */
    fun sendExposureLogs(reviewId: Long) {
        this.reviewId = reviewId
        loggedItems.forEach {
            it?.loggingBypass?.exposureSchemas?.forEach { schema ->
                schema.mandatory.put("reviewId", this.reviewId)
            }
            ComponentLogFacade.sendExposureLogs(it)
            it?.logSent = false
        }
    }
}
