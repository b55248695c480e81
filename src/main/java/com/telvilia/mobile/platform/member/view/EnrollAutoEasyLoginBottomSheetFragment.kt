/*
 * Shows a bottom sheet offering to enroll the cached member in automatic easy login. Its title is
 * chosen by the failure case in the arguments, and its subtitle bolds a phrase built from the
 * member name. onCreateDialog builds the dialog with a lazily inflated binding, then binds views
 * and observes view-model events. The CTA enrolls an Account made from the member cache and logs
 * the click. Every dismissal logs a recognized close area and sends a closed result.
 */
package com.telvilia.mobile.platform.member.view

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.foundation.arch.observeLiveEvent
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.member.R
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.AutoEasyLoginFailureType
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.util.toAccount
import com.telvilia.mobile.platform.member.cache.MemberInfoCache
import com.telvilia.mobile.platform.member.databinding.FragmentMemberEnrollAutoEasyLoginBottomSheetBinding
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.schema.core.HomeSplashNudgeClose
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EnrollAutoEasyLoginBottomSheetFragment : BaseBottomSheetDialogFragment()
{
    companion object
    {
        // Each config field goes under a string key. The failure type is stored by enum name so
        // buildTitle can parse it back, and a null type is stored as null.
        fun newInstance(config: EnrollAutoEasyLoginConfig) =
            EnrollAutoEasyLoginBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putString("sourceType", config.sourceType)
                    putString("domain", config.domain)
                    putString("pageName", config.pageName)
                    putString("failed_member_srl", config.failedMemberSrl)
                    putString("failure_case", config.failureType?.name)
                }
            }
    }

    private val viewModel: EnrollAutoEasyLoginViewModel by viewModels()
    private val memberInfoCache: MemberInfoCache = Member.getMemberInfoCache()
    private var binding: FragmentMemberEnrollAutoEasyLoginBottomSheetBinding? = null
    /**
     * Limits the impression log to the first onResume of this fragment instance; it is not saved
     * in the state bundle.
     */
    private var hasStarted: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog
    {
        val dialog = createRdsBottomSheetDialog() {
            applyCloseIconLayout()
        }

        // Runs after the dialog has already inflated the binding through getBinding, so bindViews
        // fills the same views that were set as the dialog's content.
        bindViews()
        observeEvents()

        return dialog
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface)
    {
        // The cast yields null for any other dialog type, and codes other than 1, 2, 3 and 5 also
        // map to null, so nothing is logged for them.
        val closeAreaType = (dialog as? BaseBottomSheetDialog)?.closeAreaType
        when (closeAreaType)
        {
            5 -> HomeSplashNudgeClose.CloseArea.BACKBUTTON // 하드키
            3 -> HomeSplashNudgeClose.CloseArea.BACKGROUND // 백그라운드 및 드래그
            2 -> HomeSplashNudgeClose.CloseArea.XBUTTON // 헤더 X
            1 -> HomeSplashNudgeClose.CloseArea.SWIPEDOWN // 하단 스와이핑
            else -> null
        }?.let { viewModel.onHomeSplashNudgeClose(it) }

        // Sent on every dismissal, including one caused by a Dismiss event, whatever the close
        // area was.
        setFragmentResult("result_close_enroll_auto_login_bottom_sheet", bundleOf("isClosed" to true))
        binding = null
        super.onDismiss(dialog)
    }

    override fun onResume()
    {
        super.onResume()
        if (!hasStarted)
        {
            viewModel.onSplashNudgeImpression()
            hasStarted = true
        }
    }

    private fun createRdsBottomSheetDialog(setContentLayout: (BaseBottomSheetDialog.() -> Unit) = {}): BaseBottomSheetDialog
    {
        return BaseBottomSheetDialog(requireContext()).apply {
            fitContentMaxHeight = true
            showDivider = false
            showTitle = true
            showBarIcon = false
            setContentLayout()
            setContentView(getBinding().root)
        }
    }

    private fun getBinding(): FragmentMemberEnrollAutoEasyLoginBottomSheetBinding
    {
        // Inflates once and caches the result. After onDestroyView or onDismiss clears it, the
        // next call inflates a fresh binding.
        return binding ?: FragmentMemberEnrollAutoEasyLoginBottomSheetBinding.inflate(layoutInflater).also { binding = it }
    }

    private fun bindViews() = with(getBinding())
    {
        title.text = buildTitle()
        subTitle.text = buildSubtitle()
        ClickHookDispatcher.setOnClickListener(ctaButton)
        { view ->
            val account: Account = memberInfoCache.toAccount()

            // Enrollment is requested before the click is logged. The Account is converted from
            // the member cache at click time.
            viewModel.enrollAutoEasyLogin(account)
            viewModel.onSplashNudgeClick()
        }
    }

    private fun buildTitle(): String
    {
        val failureCase = arguments?.getString("failure_case")
        // A missing case becomes an empty name, and any name that is not a constant makes valueOf
        // throw. runCatching turns both into null, which selects the default title.
        val failureType = runCatching { AutoEasyLoginFailureType.valueOf(failureCase ?: "") }.getOrNull()

        return when (failureType)
        {
            AutoEasyLoginFailureType.TOKEN_EXPIRED_B -> getString(R.string.enroll_auto_easy_login_title_for_token_expired)
            else -> getString(R.string.enroll_auto_easy_login_title)
        }
    }

    private fun buildSubtitle(): SpannableString
    {
        val name = memberInfoCache.getName()
        // A null name formats as an empty string, and the formatted phrase is then inserted into
        // the full subtitle.
        val highlight = getString(R.string.enroll_auto_easy_login_sub_title_highlight, name ?: "")
        val text = getString(R.string.enroll_auto_easy_login_sub_title, highlight)

        return SpannableString(text).apply()
        {
            // Bolds only the first occurrence of the phrase; if it is not found, the subtitle
            // stays plain.
            val start = text.indexOf(highlight)
            if (start >= 0)
            {
                setSpan(
                    StyleSpan(Typeface.BOLD), start, start + highlight.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    private fun BaseBottomSheetDialog.applyCloseIconLayout()
    {
        titleText?.setGone()
        findViewById<ImageView?>(R.id.iv_close_in_header)?.apply()
        {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.apply()
            {
                val fragmentContext = this@EnrollAutoEasyLoginBottomSheetFragment.context
                marginEnd = 18.dpToPixels(fragmentContext)
                topMargin = 16.dpToPixels(fragmentContext)
                bottomMargin = 16.dpToPixels(fragmentContext)
                // Assigning the modified params back to the close icon makes it apply the new
                // dp-based margins.
                layoutParams = this
            }
        }
    }

    private fun observeEvents()
    {
        viewModel.liveEvent.observeLiveEvent(this)
        { event ->
            when (event)
            {
                is EnrollAutoEasyLoginUiEvent.Dismiss ->
                {
                    // Closing here still passes through onDismiss, so the closed result is sent.
                    dismiss()
                }
            }
        }
    }
}
