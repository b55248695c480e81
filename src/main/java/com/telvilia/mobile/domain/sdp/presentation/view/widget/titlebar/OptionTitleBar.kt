/*
 * Shows a navigation item's title, an optional on/off toggle and an optional bottom divider in a
 * vertical bar. setData drives everything: for a non-null item it attaches implicit logging, sets
 * the title and shows the bar, and for null it hides the bar. In both cases it then binds the
 * toggle and divider, which hide themselves when their part is null. Each toggle bind writes the
 * server-given state to shared preferences and installs a listener that routes the matching on/off
 * action and logs the flip.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.titlebar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewOptionTitleBarBinding
import com.telvilia.mobile.domain.sdp.dto.NavigationItemDTO
import com.telvilia.mobile.domain.sdp.dto.ToggleDTO
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider
import com.telvilia.mobile.implicitlogging.ImplicitLogViewBinding
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.implicitlogging.ImplicitManager
import com.telvilia.mobile.rds.extension.TextViewUtil
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class OptionTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : LinearLayout(context, attrs), ImplicitLogViewBinding {

    /**
     * Inflated with this layout as parent, so the bar's child views sit directly under this
     * LinearLayout.
     */
    private val binding = ProductDetailViewOptionTitleBarBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Only the presence of a DividerVO matters; none of its fields are read.
     */
    private fun updateBottomDivider(vo: DividerVO?) =
        if (vo == null) {
            binding.bottomDivider.setGone()
        } else {
            binding.bottomDivider.setVisible()
        }

    private fun bindToggle(dto: ToggleDTO?) =
        if (dto == null) {
            binding.toggleText.visibility = View.GONE
            binding.toggle.visibility = View.GONE
        } else {
            binding.toggleText.renderRichTextWithFlag(dto.listTextExpression)

            binding.toggle.visibility = View.VISIBLE
            // Only the exact string "on" counts as on; any other value, including null, shows the
            // toggle off.
            val isOn = dto.status == "on"
            // Saved on every bind from the server status; the change listener below does not
            // update this preference.
            saveUnitPriceWithDeliveryFee(isOn)
            binding.toggle.isSelected = isOn

            // Replaces any earlier listener on rebind; a missing actionMap or missing branch skips
            // routing, but the toggle log is still sent.
            binding.toggle.setOnToggleStatusChanged(object : (Boolean) -> Unit {
                override fun invoke(isOn: Boolean) {
                    if (isOn) {
                        dto.actionMap?.on?.run {
                            EventRouter.routeAction(context, this)
                        }
                    } else {
                        dto.actionMap?.off?.run {
                            EventRouter.routeAction(context, this)
                        }
                    }
                    ImplicitLoggingUtil.logImplicitToggle(binding.toggle, "TOGGLE", if (isOn) "ON" else "OFF")
                }
            })

            // Sent on each bind with a non-null toggle, so repeated setData calls resend exposure
            // logs.
            ComponentLogFacade.sendExposureLogs(dto.logging)
        }

    private fun saveUnitPriceWithDeliveryFee(isChecked: Boolean) {
        CoupangSharedPref.getDefaultInstance()
                .preferences
                .edit()
                .putBoolean("unitPriceWithDeliveryFee", isChecked)
                .apply()
    }

    override fun bindImplicit(provider: ImplicitLogDataProvider?) {
        // Later implicit logging reads the provider back from this tag key.
        setTag(R.id.implicit_logging_tag, provider)
    }

    fun setBackButtonListener(onClickListener: View.OnClickListener ) {
        ClickHookDispatcher.setOnClickListener(binding.backButton, onClickListener)
    }


    fun setData(dto: NavigationItemDTO?) {
        dto?.let {
            // With a large font scale, the title's font padding is removed.
            if (FontScaleInfoProvider.isLargeFontScale(context)) {
                TextViewUtil.disableFontPadding(binding.title)
            }

            bindImplicit(dto)

            ImplicitManager.getInstance().attachComponentLogging(context, dto)
            SdpTextUtil.setPlainText(binding.title, dto.title)
            visibility = View.VISIBLE
        } ?: {
            visibility = View.GONE
        }()

        // Called even for a null item so the toggle and divider are hidden along with the bar.
        bindToggle(dto?.toggle)
        updateBottomDivider(dto?.divider)
    }
}
