/*
 * Renders a delivery bag choice from a list of box selections. The first entry becomes a row with
 * image, title and optional link; the second becomes a checkbox followed by a divider. Toggling
 * the checkbox posts the chosen box's value as a selectDeliveryMaterial update on the LiveDataBus,
 * resolved through the hosting activity. Tapping the link asks the same bus to open a web view.
 * Each setData call rebuilds all children, so it can be called again with new data.
 */
package com.telvilia.mobile.domain.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.order.dto.FreshBagBoxSelection
import com.telvilia.mobile.domain.order.event.CheckoutBizEvent
import com.telvilia.mobile.domain.order.event.CheckoutWebviewEvent
import com.telvilia.mobile.domain.order.model.ChekcoutUpdateParamModel
import com.telvilia.mobile.domain.order.util.CheckoutUtils
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.dpToPixel
import com.telvilia.mobile.rds.parts.util.hide
import com.telvilia.mobile.rds.parts.util.show
import com.telvilia.mobile.rds.parts.util.getColorCompat
import com.telvilia.mobile.rds.parts.CheckBox as RdsCheckBox

class CheckoutFreshBagBiasView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs,defStyle) {

    init {
        orientation = VERTICAL
    }

    fun setData(boxSelections: List<FreshBagBoxSelection>) {
        // Clearing first makes repeated calls replace the rows rather than append to them.
        removeAllViews()

        // With fewer than two selections the view stays empty, and entries past the second are
        // ignored.
        if (boxSelections.size < 2) {
            return
        }

        val normalBox = boxSelections[0]
        val freshBagBox = boxSelections[1]
        addView(createBagItemView(normalBox))

        createCheckBox(freshBagBox).let { checkBox ->
            addView(checkBox)
            addView(createDivider())

            // The listener is attached after createCheckBox applied isChecked, so the initial
            // state posts nothing and only later changes do.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                freshBagBox.clickableInfo?.let {
                    CheckoutUtils.logEvent(it.logging)
                }

                // A checked box sends the fresh bag entry's value, and an unchecked box falls back
                // to the first entry's value.
                postSelection(if (isChecked) freshBagBox.value else normalBox.value)
            }
        }
    }

    private fun createBagItemView(normalBox: FreshBagBoxSelection): View {
        // Inflated with this view as parent but not attached, so its layout params come from this
        // LinearLayout and setData adds it explicitly.
        return LayoutInflater.from(context).inflate(R.layout.checkout_item_fresh_bag_nudge_item, this, false).apply {
            // An id that is not found yields null, and that part is simply left unbound.
            val image = findViewById<View>(R.id.fresh_bag_image) as? ImageView
            val title = findViewById<View>(R.id.fresh_bag_title) as? TextView
            val explanation = findViewById<View>(R.id.fresh_bag_link) as? TextView

            image?.let {
                bindImage(image, normalBox)
            }
            title?.let {
                bindTitle(title, normalBox)
            }
            explanation?.let {
                bindLink(explanation, normalBox)
            }
        }
    }

    private fun createCheckBox(freshBagBox: FreshBagBoxSelection) : CheckBox {
        return RdsCheckBox.create(context, RdsCheckBox.Style.SMALL).apply {
            layoutParams = generateDefaultLayoutParams()
            gravity = Gravity.CENTER_VERTICAL
            text = SpannedUtil.getSpannedText(freshBagBox.title)
            setBackgroundColor(getColorCompat(context, R.color.rds_bluegray_50))
            isChecked = freshBagBox.isChecked
        }
    }

    private fun createDivider() : View {
        return View(context).apply {
            // A full-width line one dp tall, converted to pixels for this context.
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, dpToPixel(context, 1))
            setBackgroundColor(getColorCompat(context, R.color.rds_gray_300))
        }
    }

    private fun postSelection(selectedBox: String) {
        val model = ChekcoutUpdateParamModel()
        model.type = "selectDeliveryMaterial"
        // Besides the selected box, the payload always sets unfold and tooltipClosed to true.
        model.data = mapOf<String, Any>(
            "selectedBox" to selectedBox,
            "unfold" to true,
            "tooltipClosed" to true
        )
        // The bus channel is looked up with the activity resolved from this view's context.
        LiveDataBus.getInstance().get(CheckoutBizEvent::class.java, ActivityUtil.getActivity(context)).updateParam().postValue(model)
    }

    private fun bindImage(view: ImageView, freshBag: FreshBagBoxSelection) {
        // A null or empty URL hides the image instead of loading anything.
        if (freshBag.itemUrl.isNullOrEmpty()) {
            hide(view)
        } else {
            show(view)
            ImageLoader.with(context).load(freshBag.itemUrl).into(view)
        }

    }

    private fun bindTitle(view: TextView, freshBag: FreshBagBoxSelection) {
        view.text = SpannedUtil.getSpannedText(freshBag.title)
    }

    private fun bindLink(view: TextView, freshBag: FreshBagBoxSelection) {
        // Empty link text counts as absent, so the view is hidden when the text is either missing
        // or empty.
        val text = freshBag.descriptionLink?.text?.let {
            if (it.isEmpty()) null else it
        }
        if(text == null) {
            hide(view)
        } else {
            show(view)
            view.text = SpannedUtil.getSpannedText(text)

            view.setOnClickListener {
                freshBag.descriptionLink?.clickableInfo?.let { info ->
                    info.link?.takeIf { it.isNotEmpty() }?.let {
                        CheckoutUtils.logEvent(info.logging)
                        LiveDataBus.getInstance().get(CheckoutWebviewEvent::class.java, ActivityUtil.getActivity(context)).openWebview().postValue(info.link)
                    }

                }
            }
        }
    }
}
