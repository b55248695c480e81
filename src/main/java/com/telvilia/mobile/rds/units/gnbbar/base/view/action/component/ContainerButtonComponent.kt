/*
 * Configures a container button in the bar from a parameter map or from direct setters, then
 * applies the result when the view is bound. setParams takes literal text, or else looks up a
 * string by resource name, and turns a style name into the enum. bindView copies style and text
 * onto the button and gives it a fixed 4 dp left margin.
 */
package com.telvilia.mobile.rds.units.gnbbar.base.view.action.component

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.units.R
import com.telvilia.mobile.rds.units.gnbbar.base.Components
import com.telvilia.mobile.rds.units.gnbbar.utils.DisplayUtil
import com.telvilia.mobile.rds.units.gnbbar.utils.ResourcesUtil

class ContainerButtonComponent(
    componentId: Int
) : Component<ContainerButton?>(componentId) {

    private var style: ContainerButton.Style? = null

    @StringRes
    private var textResId: Int = UNDEFINE

    private var text: CharSequence? = null
    private var params: Map<String, Any>? = null

    override val layoutRes: Int
        get() = R.layout.rds_gnbbar_container_btn

    /**
     * The name is uppercased before the enum lookup, so lowercase names match. Empty or unknown
     * names yield null instead of throwing.
     */
    private fun parseStyle(style: String?): ContainerButton.Style? {
        if (TextUtils.isEmpty(style))
            return null
        try {
            return ContainerButton.Style.valueOf(style!!.uppercase())
        } catch (e: IllegalArgumentException) {
            return null
        }
    }

    override fun setParams(params: Map<String, Any>?) {
        // A null map leaves all earlier settings in place.
        if (params == null)
            return

        this.params = params

        setText(params[PARAM_TEXT] as CharSequence?)
        // The resource-name lookup runs only when the literal text is empty.
        if (TextUtils.isEmpty(text) && !TextUtils.isEmpty(params[PARAM_TEXT_ID] as CharSequence?)) {
            setText(ResourcesUtil.getStringByName(Components.context, params[PARAM_TEXT_ID] as String?))
        }
        setStyle(parseStyle(params["style"] as String?))
    }

    override fun castView(view: View): ContainerButton? {
        return view as? ContainerButton
    }

    override fun bindView(view: ContainerButton?) {
        if (style != null) {
            view?.style = style!!
        }
        // Direct text takes precedence; textResId is used only if it is above zero.
        if (!TextUtils.isEmpty(text)) {
            view?.text = text
        } else if (textResId > 0) {
            view?.setText(textResId)
        }

        (view?.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = DisplayUtil.dpToPx(view!!.context, 4f)
    }

    fun setStyle(style: ContainerButton.Style?) {
        this.style = style
        // A null style is stored but does not reset the style already on the view.
        if (style != null) {
            val button: ContainerButton? = view
            button?.style = style
        }
    }

    fun setText(text: CharSequence?) {
        this.text = text
        val view: ContainerButton? = this.view
        view?.text = text
    }
}
