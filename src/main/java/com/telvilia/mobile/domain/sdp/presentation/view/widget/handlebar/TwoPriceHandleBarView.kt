/*
 * Shows a product-detail handlebar made of a rich-text title, one flexbox row for each entry in
 * the DTO's flexBoxList, and an optional checkbox. setData drives all of it. It binds the title,
 * rebuilds the rows, wires the checkbox and stores an expiry timestamp based on the default
 * period. It then fetches the activity's shared view model and sends exposure logs. Row clicks and
 * checkbox taps both rewrite that timestamp, using exposurePeriod when the box is checked and
 * defaultExposurePeriod otherwise. Both also put the checkbox state into click log schemas under
 * "isCheckedDoNotShow".
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.handlebar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewHandlebarTwoPriceBinding
import com.telvilia.mobile.domain.sdp.dto.TwoPriceHandleBarDTO
import com.telvilia.mobile.domain.sdp.dto.TwoPriceHandleBarEntity
import com.telvilia.mobile.domain.sdp.dto.action.SdpCommonActionVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.sdp.util.ProductDetailSharedPref
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.rds.extension.TextViewUtil
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDynamicFlexBox
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

@CommonViewTypeInList(type = "PRODUCT_DETAIL_TWO_PRICE_HANDLEBAR")
class TwoPriceHandleBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IViewHolder<TwoPriceHandleBarEntity>, ContextEventHelper {
    /**
     * Inflating with this view as the parent attaches the layout's children directly into this
     * LinearLayout.
     */
    private val binding = ProductDetailViewHandlebarTwoPriceBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Padding is 16dp on top, 24dp at the bottom and 18dp on each side, converted to pixels
        // with the context's density.
        val pTop = dpToPixels(16, context)
        val pBottom = dpToPixels(24, context)
        val pHorizontal = dpToPixels(18, context)
        setPadding(pHorizontal, pTop, pHorizontal, pBottom)

        orientation = VERTICAL
    }

    override fun adjustStyle(item: TwoPriceHandleBarEntity?) {}

    /**
     * A null entity, or an entity with no inner DTO, hides the whole view instead of binding it.
     */
    override fun setData(viewEntity: TwoPriceHandleBarEntity?) {
        val data = viewEntity?.entity
        if (data != null) {
            setVisible()
            binding.title.renderRichTextWithFlag(data.title)
            bindFlexBoxes(binding, data)
            bindCheckBox(binding, data)
            // Each bind overwrites the stored expiry. For example, a defaultExposurePeriod of
            // 86,400,000 gives now plus one day.
            setExposurePeriod(data.defaultExposurePeriod)
            val activity = ActivityUtil.findActivity(context)
            // The checkbox listener reads sharedViewModel only when a tap happens, so fetching it
            // after bindCheckBox still works. If the activity is not a ViewModelStoreOwner, the
            // field keeps its previous value, which may be null.
            if (activity is ViewModelStoreOwner) {
                sharedViewModel = (activity as ViewModelStoreOwner).let {
                    // ViewModelProvider scoped to the activity returns the same instance to every
                    // view of that activity, so the data store here is shared.
                    ViewModelProvider(it)[ProductDetailSharedViewModel::class.java]
                }
            }
            ComponentLogFacade.sendExposureLogs(data.logging)
        } else {
            setGone()
        }
    }

    private var sharedViewModel: ProductDetailSharedViewModel? = null

    private fun bindFlexBoxes(binding: ProductDetailViewHandlebarTwoPriceBinding, data: TwoPriceHandleBarDTO?) {
        // Clearing the container first keeps a rebind from adding duplicate rows.
        binding.flexBoxContainer.removeAllViews()
        data?.flexBoxList?.forEach { flexBox ->
            binding.flexBoxContainer.children.firstOrNull()?.layoutParams?.let { lp ->
                (lp as? ViewGroup.MarginLayoutParams)?.bottomMargin = dpToPixels(10, context)
            }
            FlexboxLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // The listener refreshes the expiry, routes the action only when it is an
                // SdpCommonActionVO, and then records the checkbox state in the box's click
                // schemas. Returning true reports the click as handled.
                bindDynamicFlexBox(
                    flexBox,
                    listener = { _, _ ->
                        setExposurePeriod(if (binding.checkBox.isChecked) data.exposurePeriod else data.defaultExposurePeriod)
                        (flexBox.action as? SdpCommonActionVO)?.let { action ->
                            context?.let { ctx ->
                                EventRouter.routeAction(
                                    ctx,
                                    action.data as ActionInfo
                                )

                                // If asLoggingVO yields null, no schema is updated.
                                ComponentLogFacade.asLoggingVO(flexBox.logging)?.let { loggingVO ->
                                    loggingVO.clickSchemas?.forEach { schemaModel ->
                                        schemaModel.mandatory.put(
                                            "isCheckedDoNotShow",
                                            binding.checkBox.isChecked
                                        )
                                    }
                                }
                            }
                        }
                        true
                    }
                )
            }.also {
                binding.flexBoxContainer.addView(it)
            }
        }
    }

    private fun bindCheckBox(binding: ProductDetailViewHandlebarTwoPriceBinding, data: TwoPriceHandleBarDTO?) {
        // When checkBoxInfo is null, the checkbox row is hidden and no listener is set.
        data?.checkBoxInfo?.let { checkBox ->
            binding.checkBoxTitle.renderRichTextWithFlag(checkBox.title)
            TextViewUtil.disableFontPadding(binding.checkBoxTitle)
            // A tap anywhere on the container toggles the checkbox through performClick, so every
            // later isChecked read sees the new state.
            ClickHookDispatcher.setOnClickListener(binding.checkBoxContainer) {
                binding.checkBox.performClick()
                logImplicitClick(
                    arrayOf("status" to if (binding.checkBox.isChecked) "check" else "uncheck"),
                    "checkBox"
                )

                // These schemas belong to the shared view model's handlebar logging, not to this
                // view's own data.
                sharedViewModel?.dataStore?.property?.itemDetail?.handleBarLogging?.clickSchemas?.forEach { schemaModel ->
                    schemaModel.mandatory.put("isCheckedDoNotShow", binding.checkBox.isChecked)
                }

                // For example, with the box checked and exposurePeriod at 604,800,000, the expiry
                // becomes now plus seven days.
                setExposurePeriod(if (binding.checkBox.isChecked) data.exposurePeriod else data.defaultExposurePeriod)
            }
        } ?: binding.checkBoxContainer.setGone()
    }

    /**
     * Stores an absolute epoch-millisecond deadline under a single key, so each call replaces the
     * previous one.
     */
    private fun setExposurePeriod(expiredMills: Long) {
        ProductDetailSharedPref.putLong(PRODUCT_DETAIL_BLOCK_TWO_PRICE_EXPIRED_MILLS_V2, System.currentTimeMillis() + expiredMills)
    }

    companion object {
        private const val PRODUCT_DETAIL_BLOCK_TWO_PRICE_EXPIRED_MILLS_V2 = "PRODUCT_DETAIL_BLOCK_TWO_PRICE_EXPIRED_MILLS_V2"
    }
}
