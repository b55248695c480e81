/*
 * Shows a login prompt banner built from a LoginBannerVO, or hides itself when there is no data or
 * the exposure presenter rejects the data's exposure strategy. When the banner is shown, display
 * renders the text, wires the close button, sets the background colour and installs a click
 * handler. The click handler opens login from the host activity and sends click logs. Each
 * successful display also sends exposure logs. The injected exposurePresenter is read both by the
 * visibility check and by the close action, so it must be injected before display is first called.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.util.ColorUtil
import com.telvilia.mobile.domain.search.databinding.SearchViewBannerLoginBinding
import com.telvilia.mobile.domain.search.dto.LoginBannerVO
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.rds.extension.loadImageWithOptions
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LoginBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Declared lateinit, so calling display before Hilt has injected this field throws.
     */
    @Inject
    lateinit var exposurePresenter: ExposurePresenter

    /**
     * Inflated with this view as the parent while the object is being constructed, before the init
     * block runs.
     */
    private val binding = SearchViewBannerLoginBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // The dp values are converted to pixels, so the padding of 14 dp at the sides and 9 dp at
        // the top and bottom follows screen density.
        val horizontalPadding = dpToPixels(14, context)
        val verticalPadding = dpToPixels(9, context)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }

    fun display(vo: LoginBannerVO?) {
        // A null vo or a rejected strategy hides the view and returns, so a reused banner never
        // keeps showing content from an earlier call.
        if (vo == null || !exposurePresenter.evaluateVo(vo.exposureStrategy)) {
            setGone()
            return
        }
        
        setVisible()
        
        binding.contentsText.renderRichTextWithFlag(vo.textExpression)
        
        binding.closeBt.loadImageWithOptions(
            imageUrl = vo.closeButton,
            actionResolver = { _, _ ->
                exposurePresenter.recordDismissal(vo.exposureStrategy)
                setGone()
                true
            }
        )
        
        binding.root.setBackgroundColor(ColorUtil.parseColor(vo.backgroundColor))
        
        // When no activity can be found from the context, login is skipped, but the click log is
        // still sent.
        ClickHookDispatcher.setOnClickListener(binding.root) {
            val activity = ActivityUtil.findActivity(context)
            if (activity != null) {
                Member.login(activity, null, 103)
            }
            ComponentLogFacade.sendClickLogs(vo.logging)
        }
        
        // Sent on every call to display that passes the check, including repeated calls with the
        // same vo.
        ComponentLogFacade.sendExposureLogs(vo.logging)
    }

    fun hide() {
        setGone()
    }
}
