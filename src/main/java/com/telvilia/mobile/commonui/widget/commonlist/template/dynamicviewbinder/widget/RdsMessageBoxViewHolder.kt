/*
 * Adapts a message-box widget value object to the MessageBox unit inside the generic
 * dynamic-view-item holder, which receives the value, view and configuration classes up front. The
 * holder creates a fixed-style MessageBox, supplies no action or logging object, and agrees to
 * bind only when the value carries data. onBind then shows the view, fills it through
 * bindMessageBox and applies the optional corner radius and background color from the item style;
 * with no data it hides the view. The view model is only stored and returned for the base class.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.view.isVisible
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.carousel.MessageBoxWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import com.telvilia.mobile.commonui.rds.mvvm.viewmodel.CarouselViewModel
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.LegoMVVMDynamicViewItemHolder
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.bindMessageBox
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.units.MessageBox

class RdsMessageBoxViewHolder(context: Context) :
    LegoMVVMDynamicViewItemHolder<MessageBoxWidgetVO, MessageBox, RdsMessageBoxViewHolder.HeaderUnitConfiguration, CarouselViewModel>(
    context,
    MessageBoxWidgetVO::class.java,
    MessageBox::class.java,
    HeaderUnitConfiguration::class.java
) {

    /**
     * Read and written only through the getter and setter below; nothing else in this holder uses
     * it.
     */
    private var viewModel: CarouselViewModel? = null

    override fun getViewModel(): CarouselViewModel? = viewModel

    override fun setViewModel(value: CarouselViewModel?) {
        viewModel = value
    }

    /**
     * Every created view starts with FILL_BLUEGRAY_SMALL; applyStyle may then override its corner
     * radius and solid color per item.
     */
    override fun onCreateView(context: Context): MessageBox = MessageBox.create(context, MessageBox.Style.FILL_BLUEGRAY_SMALL)

    override fun onGetActionVO(vo: MessageBoxWidgetVO?): ActionVO<*>? = null

    override fun onGetLoggingVO(vo: MessageBoxWidgetVO?): Any? = null

    /**
     * The configuration is ignored; only a non-null vo.data matters, the same check onBind
     * repeats.
     */
    override fun canBind(vo: MessageBoxWidgetVO?, configuration: HeaderUnitConfiguration?): Boolean {
        return vo?.data != null
    }

    override fun onBind(vo: MessageBoxWidgetVO?, dynamicViewItemProcessor: DynamicViewItemProcessor, configuration: HeaderUnitConfiguration?) {
        val messageBox = vo?.data
        // Visibility is set in both branches so that a reused view does not keep the state of a
        // previous item.
        if (messageBox != null) {
            view.isVisible = true
            bindMessageBox(view, messageBox)
            // The style is applied after bindMessageBox, so its corner radius and color are the
            // last values set on the view.
            applyStyle(vo?.style)
        } else {
            view.isVisible = false
        }
    }

    private fun applyStyle(vo: DynamicViewItemStyleVO?) {
        // Nothing changes when the style or background is missing, and a background without a
        // color still sets the corner radius.
        vo?.background?.let { background ->
            view.cornerRadius = Dp.toFloatPixels(background.cornerRadius, context2)
            background.backgroundColor?.let {
                // The color string goes through parseColorOrDefault and is wrapped as a
                // single-color ColorStateList; a missing color keeps the style's default solid
                // color.
                view.solidColor = ColorStateList.valueOf(parseColorOrDefault(it))
            }
        }
    }

    /**
     * The protected no-argument constructor passes null for both base arguments; the holder's
     * constructor takes only the class literal.
     */
    class HeaderUnitConfiguration protected constructor() : DynamicViewItemConfiguration(null, null)
}
