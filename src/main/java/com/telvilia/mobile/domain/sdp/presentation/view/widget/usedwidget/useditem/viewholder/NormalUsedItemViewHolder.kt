/*
 * Binds one card of the older used-item row. A null item hides it; otherwise it renders the
 * status, price and delivery texts. When the A/B flag is on and the SDUI price widget turns out
 * visible, the widget is sized to its measured width and the plain price and delivery texts are
 * hidden. Clicks go to the companion handler. When the host activity provides
 * ProductDetailSharedViewModel with extraParams, the handler first adds them to a Coupang scheme
 * action. It then dispatches the action through CommonActionHandler and sends click logs.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.usedwidget.useditem.viewholder

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeActionVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.commonui.nova.bindWidget
import com.telvilia.mobile.domain.sdp.databinding.ItemNormalUsedItemBinding
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.UsedItem.UsedItemVO
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible

class NormalUsedItemViewHolder(
        private val binding: ItemNormalUsedItemBinding
) : RecyclerView.ViewHolder(binding.root), ContextEventHelper {
    companion object {
        private fun onItemClick(holder: NormalUsedItemViewHolder, action: ActionVO, vo: UsedItemVO, view: View) {
            // The labelled run lets return@context skip only the parameter step; dispatch and
            // logging below always run.
            context@ run {
                // 스키마 추가 파라미터 리스트가 있는 경우, 이를 붙여주도록 한다.
                val activity = ActivityUtil.findActivity(view.context)
                // ViewModelProvider(activity) returns the activity-scoped instance, so the
                // extraParams read here are the ones stored by other parts of that activity.
                if (activity != null && activity is ViewModelStoreOwner) {
                    val viewModel = ViewModelProvider(activity)
                            .get(ProductDetailSharedViewModel::class.java)
                    // Null or empty extraParams leave the action unchanged.
                    val extraParams = viewModel.extraParams ?: return@context
                    if (extraParams.isEmpty()) {
                        return@context
                    }

                    // 스키마 수정
                    if (action is CoupangSchemeActionVO) {
                        // Only CoupangSchemeActionVO actions with non-null data are adjusted;
                        // other actions are dispatched as they are.
                        val schemeData = action.data
                        schemeData?.let {
                            // The result of appendMapParams is written back into the action's data
                            // object.
                            it.scheme = UrlUtil.appendMapParams(it.scheme, viewModel.extraParams)
                        }
                    }
                }
            }

            // Dispatch comes after the scheme step, so it uses the adjusted scheme.
            CommonActionHandler.dispatchAction(holder.binding.root.context, action)
            ComponentLogFacade.sendClickLogs(vo.logging)
            view.logImplicitClick(arrayOf(), "LIST_ITEM", holder.layoutPosition)
        }
    }

    fun bind(vo: UsedItemVO?, columnCount: Int) {
        binding.run {
            if (vo == null) {
                root.gone()
                return
            }
            root.visible()
            usedItemStatus.renderRichTextWithFlag(vo.usedStatus)
            priceInfo.renderRichTextWithFlag(vo.priceInfo)
            deliveryInfo.renderRichTextWithFlag(vo.deliveryInfo)

            if(CommonABTest.isSduiPriceInfoEnabled()) {
                sduiPriceInfo.bindWidget(ActivityUtil.findActivity(binding.root.context), vo.sduiPrice)
                if (sduiPriceInfo.visibility == View.VISIBLE) {

                    // The widget is measured with an AT_MOST width spec, and its measured width is
                    // copied into its layout params.
                    val customWidthSpec =
                        View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST)

                    sduiPriceInfo.measure(customWidthSpec, 0)

                    sduiPriceInfo.layoutParams?.apply {
                        width = sduiPriceInfo.measuredWidth
                        sduiPriceInfo.layoutParams = this
                    }

                    // Hiding the plain price and delivery texts keeps two price renderings from
                    // showing at once.
                    priceInfo.gone()
                    deliveryInfo.gone()
                }
            }

            // The listener is set only when the item has an action.
            vo.action?.let { action ->
                ClickHookDispatcher.setOnClickListener(root) {
                    onItemClick(this@NormalUsedItemViewHolder, action, vo, it)
                }
            }
        }
    }

    /**
     * Supplies the root view's context to ContextEventHelper.
     */
    override fun provideContext(): Context {
        return binding.root.context
    }
}
