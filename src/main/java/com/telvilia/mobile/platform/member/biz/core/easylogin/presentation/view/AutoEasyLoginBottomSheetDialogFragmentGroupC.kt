/*
 * Renders the inherited easyLoginViewModel's state into a title and an action button, and routes
 * cancel and action clicks to the base class handlers. onCreateView creates the binding,
 * onViewCreated wires throttled clicks and then observes state, and each state then goes through
 * renderState. A Ready state starts a three-second countdown whose finish calls startAutoLogin,
 * and Succeeded puts success text on the button. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.platform.member.R
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels.AutoEasyLoginViewModelV2
import com.telvilia.mobile.platform.member.databinding.MemberAutoEasyLoginBottomSheetGroupCBinding
import com.telvilia.mobile.platform.member.util.ViewUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * Auto Easy Login 바텀시트 (GroupC - 타이틀, 이메일, 취소/액션 버튼).
 */
@AndroidEntryPoint
class AutoEasyLoginBottomSheetDialogFragmentGroupC : BaseAutoEasyLoginBottomSheetDialogFragment() {

    /**
     * Null outside the view's lifetime, so renderState checks it rather than assuming it is set.
     */
    private var binding: MemberAutoEasyLoginBottomSheetGroupCBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return MemberAutoEasyLoginBottomSheetGroupCBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the fragment keeps no reference to the destroyed view tree; the
        // next onCreateView sets it again.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding was just set by onCreateView, so listeners attach to each newly created view.
        binding?.let { initView(it) }
        observeViewModel()
    }

    private fun initView(binding: MemberAutoEasyLoginBottomSheetGroupCBinding) {
        with(ViewUtil) {
            binding.buttonCancel.throttleClick { onCancelClicked() }
            binding.buttonAction.throttleClick { onActionClicked() }
        }
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so the observer ends with the view and a recreated view
        // registers a new one.
        easyLoginViewModel.state.observe(viewLifecycleOwner, ::renderState)
    }

    private fun renderState(state: AutoEasyLoginViewModelV2.State) {
        val currentBinding = binding ?: return

        // 상태별 타이틀 변경 (Ready/InProgress 는 닉네임 포함).
        val isSucceeded = state is AutoEasyLoginViewModelV2.State.Succeeded
        // Only Succeeded, Ready and InProgress change the title; any other state leaves the last
        // title shown. For Succeeded the success string sits in the middle slot with an empty
        // prefix and suffix.
        when {
            isSucceeded -> {
                currentBinding.title.setEllipsizedText(
                    "",
                    getString(R.string.easy_auto_login_bottom_sheet_title_success_c),
                    ""
                )
            }
            state is AutoEasyLoginViewModelV2.State.Ready || state is AutoEasyLoginViewModelV2.State.InProgress -> {
                // The cast holds only while Ready and InProgress are both Eligible subtypes; a
                // null userName becomes an empty middle part between the guide prefix and suffix.
                val userName = (state as AutoEasyLoginViewModelV2.State.Eligible).account.userName ?: ""
                currentBinding.title.setEllipsizedText(
                    getString(R.string.easy_auto_login_bottom_sheet_title_guide_prefix_c),
                    userName,
                    getString(R.string.easy_auto_login_bottom_sheet_title_guide_suffix_c)
                )
            }
        }

        // 이메일 표시 (Eligible 이 아니면 비움).
        currentBinding.subtitle.text = (state as? AutoEasyLoginViewModelV2.State.Eligible)?.account?.email

        // 버튼 + 카운트다운 분기.
        when (state) {
            is AutoEasyLoginViewModelV2.State.Ready -> {
                // Called again on every Ready state delivered, including a redelivery to a
                // recreated view.
                currentBinding.buttonAction.startCountdown(
                    totalSeconds = 3,
                    onFinish = ::requestAutoLogin
                )
            }
            is AutoEasyLoginViewModelV2.State.Succeeded -> {
                currentBinding.buttonAction.setProgressText(
                    targetRatio = 1f,
                    text = getString(R.string.easy_auto_login_bottom_sheet_cta_success_c)
                )
            }
            // 그 외 상태는 버튼을 변경하지 않음.
            else -> Unit
        }
    }

    // 카운트다운 완료 시 자동 로그인 요청.
    private fun requestAutoLogin() {
        easyLoginViewModel.startAutoLogin()
    }

    companion object {
        const val TAG = "AutoEasyLoginBottomSheetDialogFragmentGroupC"

        /**
         * Takes no arguments; all shown content comes from the view model's state.
         */
        fun newInstance() = AutoEasyLoginBottomSheetDialogFragmentGroupC()
    }
}
