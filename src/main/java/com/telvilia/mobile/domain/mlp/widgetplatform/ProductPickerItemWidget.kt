/*
 * Shows one thumbnail in a product picker, with a border colour and an arrow below it that mark
 * the selected item, and reports taps to the UIControllerProvider. The binding is inflated with
 * this frame as parent. The provider overload of bindData shows or hides the whole view depending
 * on whether the entity has ui data. The navigator and four-argument overloads, shouldBeVisible
 * and the style properties forward to MlpWidgetViewV3.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.commonui.widget.commonlist.ObtainRecyclerViewListener
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.databinding.ProductPickerItemBinding
import com.telvilia.mobile.domain.mlp.entity.local.MlpImageWidgetEntity
import com.telvilia.mobile.domain.mlp.extension.bindImage
import com.telvilia.mobile.domain.mlp.interfaces.entity.ShadowVO
import com.telvilia.mobile.domain.mlp.interfaces.widget.CommonListEntityNavigator
import com.telvilia.mobile.domain.mlp.interfaces.widget.UIControllerProvider
import com.telvilia.mobile.domain.mlp.widgetplatform.common.ConfigurableSizeWidget
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class ProductPickerItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
),
    MlpWidgetViewV3<MlpImageWidgetEntity>, ConfigurableSizeWidget {

    private val binding = ProductPickerItemBinding.inflate(LayoutInflater.from(context), this)

    override val needDecorate: Boolean
        get() = super<MlpWidgetViewV3>.needDecorate

    override val defaultTransparent: Boolean?
        get() = super<MlpWidgetViewV3>.defaultTransparent

    /**
     * Both dimensions wrap content, so the parent lays out each thumbnail at its own image size.
     */
    override fun proposeParentLayout(): LayoutParams? {
        return LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override val defaultShadow: ShadowVO?
        get() = super<MlpWidgetViewV3>.defaultShadow

    /**
     * On a click, a non-null entity is passed to onSelectedItem together with the clicked view. A
     * null entity is ignored. The lambda always returns false.
     */
    override val parentClickCallback: OnWidgetClick = OnWidgetClick { view, entity, uiProvider ->
        entity?.let { uiProvider?.onSelectedItem(it, view) }
        false
    }

    override val shouldApplyCommonStyle: Boolean
        get() = super<MlpWidgetViewV3>.shouldApplyCommonStyle

    override val view: View
        get() = this

    override fun shouldBeVisible(
        entity: MlpImageWidgetEntity?,
        navigator: CommonListEntityNavigator?
    ): Boolean {
        return super<MlpWidgetViewV3>.shouldBeVisible(entity, navigator)
    }

    override fun bindData(entity: MlpImageWidgetEntity?, navigator: CommonListEntityNavigator?) {
        super<MlpWidgetViewV3>.bindData(entity, navigator)
    }

    override fun bindData(entity: MlpImageWidgetEntity?, provider: UIControllerProvider?) {
        val imageUIEntity = entity?.ui
        if (imageUIEntity != null) {
            // Shown again explicitly because a recycled view may have been set gone by an earlier
            // bind.
            setVisible()
            with(binding.imgProduct) {
                bindImage(imageUIEntity.image)
                // Only selected == true gives the blue border. False or null gives the blue-grey
                // one.
                borderColor = ContextCompat.getColor(context, if(imageUIEntity.selected ==true) R.color.rds_blue_600 else R.color.rds_bluegray_300)
            }
            // Resource 0 clears the background, so only the selected item shows the arrow under
            // it.
            binding.bottomDivider.setBackgroundResource(
                if(imageUIEntity.selected == true) R.drawable.arrow_bottom
                else 0)
        } else {
            // With no ui data the item is gone and takes no space in the picker.
            setGone()
        }
    }

    override fun bindData(
        entity: MlpImageWidgetEntity?,
        provider: UIControllerProvider?,
        listener: ObtainRecyclerViewListener?,
        chronometer: Chronometer?
    ) {
        // Forwards the four-argument bind, with its listener and chronometer, to the interface
        // default.
        super<MlpWidgetViewV3>.bindData(entity, provider, listener, chronometer)
    }
}
