/*
 * Renders a flexbox row described by a data model into one FlexboxLayout and wires that row's
 * close button to dismiss the surrounding popup. bind first passes the row's logging to
 * addCartIdFromAny. It then builds the layout through applyDataModel, mapping the "closeButton"
 * renderer key to a listener. On a close click, the listener records the dismissal with the
 * injected exposure presenter, sends the row's click logs and then calls the caller's closePopup
 * callback, in that order.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.cart.dto.CartCloseableFlexBoxRow
import com.telvilia.mobile.domain.cart.util.addCartIdFromAny
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.google.android.flexbox.FlexboxLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CartCloseableFlexBoxRowView : Hilt_CartCloseableFlexBoxRowView {

    @Inject
    lateinit var exposurePresenter: ExposurePresenter

    companion object {
        /**
         * Renderer key handed to applyDataModel, so the close button must carry exactly this name
         * in the data model to receive the dismissal listener.
         */
        const val CLOSE_BUTTON = "closeButton"

        private fun onCloseClicked(
            view: CartCloseableFlexBoxRowView,
            data: CartCloseableFlexBoxRow,
            closePopup: () -> Unit,
            clickedView: View,
            action: ActionVO?
        ): Boolean {
            // Reads the lateinit exposurePresenter, which throws if Hilt has not injected this
            // view yet.
            view.exposurePresenter.recordDismissal(data.exposureStrategy)
            ComponentLogFacade.sendClickLogsForObject(data.flexBoxContent?.logging)
            closePopup()
            return true
        }
    }

    /**
     * Created once and added in init, so every bind call builds into this same layout.
     */
    private val flexBoxLayout: FlexboxLayout = FlexboxLayout(context)

    @JvmOverloads
    constructor(
        context: Context,
        attr: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attr, defStyleAttr)

    init {
        layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(flexBoxLayout)
    }

    fun bind(
        data: CartCloseableFlexBoxRow,
        closePopup: () -> Unit
    ) {
        val closeButtonClickListener = OnClickListener { clickedView, action ->
            onCloseClicked(this, data, closePopup, clickedView, action)
        }

        // Given the same logging object that the close listener later sends as click logs.
        addCartIdFromAny(data.flexBoxContent?.logging)
        flexBoxLayout.applyDataModel(
            data = data.flexBoxContent,
            rendererMap = mapOf(
                CLOSE_BUTTON to closeButtonClickListener,
            ),
            layoutWidth = ViewGroup.LayoutParams.MATCH_PARENT,
            layoutHeight = ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }
}
