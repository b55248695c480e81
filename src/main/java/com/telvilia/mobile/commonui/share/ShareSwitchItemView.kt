/*
 * Shows a switch row for choosing between two share options, each with its own notice made of a
 * start icon, a title and a description with an optional end icon. bind stores both options, sets
 * the toggle and renders the notice for the current state, then routes user toggles through
 * onSwitchToggled, which reports the chosen option to the listener and re-renders. setChecked
 * changes the state and notice without calling the listener. The provider and return request code
 * are read only while a notice is rendered, so they should be set before bind to affect the first
 * render.
 */
package com.telvilia.mobile.commonui.share

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeActionVO
import com.telvilia.front.datamodel.common.definition.rds.misc.CompositeRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsImageRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.SpacingRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.SpacingVO
import com.telvilia.mobile.common.dto.action.ReturnSchemeActionVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.toTextRichItems
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.Toggle

class ShareSwitchItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Both stay null until bind; rendering before then produces only the spacing item in the info
     * text.
     */
    private var onOption: ShareOptionVO? = null
    private var offOption: ShareOptionVO? = null
    /**
     * When null, a scheme action on the end icon is turned into no action at all, so the info text
     * becomes non-clickable.
     */
    private var returnRequestCode: Int? = null
    private val toggleStartIcon: TextView by lazy { findViewById<TextView>(R.id.toggle_start_icon) }
    private val toggleText: TextView by lazy { findViewById<TextView>(R.id.toggle_text) }
    private val toggle: Toggle by lazy { findViewById<Toggle>(R.id.toggle) }
    private val infoText: TextView by lazy { findViewById<TextView>(R.id.info) }
    private var extensionServiceProvider: RdsExtensionServiceProvider? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.common_view_share_switch_item, this, true)
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Color value 0 is fully transparent.
        setBackgroundColor(0)
    }

    fun setExtensionServiceProvider(extensionServiceProvider: RdsExtensionServiceProvider?) {
        this.extensionServiceProvider = extensionServiceProvider
    }

    fun setReturnRequestCode(returnRequestCode: Int?) {
        this.returnRequestCode = returnRequestCode
    }

    fun bind(onOption: ShareOptionVO, offOption: ShareOptionVO, isChecked: Boolean, switchListener: OnSwitchChangeListener) {
        this.onOption = onOption
        this.offOption = offOption

        toggle.setSelected(isChecked)
        updateNotice(isChecked)

        // Replaced on each bind; the lambda uses the options passed to this call rather than the
        // fields.
        toggle.onToggleStatusChanged = { isOn ->
            onSwitchToggled(onOption, offOption, switchListener, this, isOn)
        }
    }

    /**
     * Does not notify the listener, so callers can sync state without feedback loops.
     */
    fun setChecked(toggled: Boolean) {
        toggle.setSelected(toggled)
        updateNotice(toggled)
    }

    private fun updateNotice(isOn: Boolean) {
        val selectedOption = if (isOn) onOption else offOption

        bindToggleStartIcon(listOf(selectedOption?.noticeInfo?.titleStartIcon))

        val title = selectedOption?.noticeInfo?.title?.toTextRichItems().orEmpty()
        bindToggleText(title)

        val description = selectedOption?.noticeInfo?.description?.toTextRichItems().orEmpty()
        val icon = selectedOption?.noticeInfo?.infoEndIcon
        val iconAction = (icon as? RdsImageRichTextItemVO)?.data?.action
        // The end icon's action is applied to the whole info text
        val contents = description + SpacingRichTextItemVO("RDS_SPACING", SpacingVO(2)) + icon
        // Scheme actions are wrapped with the return request code. Any other action, including
        // null, is applied unchanged.
        bindInfoText(applyAction(contents, if (iconAction is CoupangSchemeActionVO)
            buildReturnSchemeAction(iconAction, returnRequestCode) else iconAction))
    }

    /**
     * Mutates the given items in place and returns the same list. A null action clears any action
     * they had. Null entries and other item types are left untouched.
     */
    private fun applyAction(items: List<RichTextItemVO<*>?>?, action: ActionVO<*>?): List<RichTextItemVO<*>?>? {
        items?.forEach {
            when (it) {
                is RdsTextRichTextItemVO -> {
                    it.data?.action = action
                }
                is CompositeRichTextItemVO -> {
                    it.action = action
                }
                is RdsImageRichTextItemVO -> {
                    it.data?.action = action
                }
            }
        }
        return items
    }

    private fun bindToggleStartIcon(data: List<RichTextItemVO<*>?>?) {
        toggleStartIcon.renderRichTextWithFlag(data?.filterNotNull())
    }

    private fun bindToggleText(description: List<RichTextItemVO<*>?>?) {
        toggleText.renderRichTextWithFlag(description?.filterNotNull())
    }

    private fun buildReturnSchemeAction(
        action: CoupangSchemeActionVO?,
        returnRequestCode: Int?
    ): ReturnSchemeActionVO? {
        // Without a request code no wrapped action is built, so the caller applies null to all
        // items.
        if (returnRequestCode == null) return null
        action?.data?.scheme?.let {
            return ReturnSchemeActionVO(
                vo = ReturnSchemeActionVO.ReturnSchemeVO(it, returnRequestCode)
            )
        }
        return null
    }

    /**
     * Falls back to the shared provider instance when none was set.
     */
    private fun bindInfoText(description: List<RichTextItemVO<*>?>?) {
        infoText.renderRichTextWithFlag(
            description?.filterNotNull(),
            extensionServiceProvider = extensionServiceProvider ?: RdsExtensionServiceProvider.getInstance()
        )
    }

    companion object {
        /**
         * Takes the view as a parameter, since it lives in the companion object and has no
         * instance of its own. The listener is called before the notice is re-rendered.
         */
        private fun onSwitchToggled(
                onOption: ShareOptionVO,
                offOption: ShareOptionVO,
                switchListener: OnSwitchChangeListener,
                switchItemView: ShareSwitchItemView,
                isOn: Boolean
        ) {
            switchListener.onSwitchChange(if (isOn) onOption else offOption, isOn)
            switchItemView.updateNotice(isOn)
        }
    }
}
