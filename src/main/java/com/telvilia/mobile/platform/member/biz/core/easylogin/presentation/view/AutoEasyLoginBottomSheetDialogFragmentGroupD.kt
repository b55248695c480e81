/*
 * Shows a bottom sheet with a title and cancel and action buttons, driven by the inherited
 * easyLoginViewModel's state, and shows no email. Views are created in onCreateView, clicks are
 * wired in onViewCreated before state is observed, and each state is drawn by renderState. Ready
 * starts a three-second countdown on the action button that ends in startAutoLogin, and Succeeded
 * sets the button's success text.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.platform.member.R
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels.AutoEasyLoginViewModelV2
import com.telvilia.mobile.platform.member.databinding.MemberAutoEasyLoginBottomSheetGroupDBinding
import com.telvilia.mobile.platform.member.util.ViewUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * Auto Easy Login 바텀시트 (GroupD - 타이틀, 취소/액션 버튼, 이메일 미표시).
 */
@AndroidEntryPoint
class AutoEasyLoginBottomSheetDialogFragmentGroupD : BaseAutoEasyLoginBottomSheetDialogFragment() {

    /**
     * Valid only while the view exists; set in onCreateView and cleared in onDestroyView.
     */
    private var binding: MemberAutoEasyLoginBottomSheetGroupDBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return MemberAutoEasyLoginBottomSheetGroupDBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped after super so the destroyed view hierarchy is not held by the fragment.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { initView(it) }
        observeViewModel()
    }

    private fun initView(binding: MemberAutoEasyLoginBottomSheetGroupDBinding) {
        with(ViewUtil) {
            // Both handlers come from the base class; this fragment only supplies the buttons.
            binding.buttonCancel.throttleClick { onCancelClicked() }
            binding.buttonAction.throttleClick { onActionClicked() }
        }
    }

    private fun observeViewModel() {
        // Observation lasts only as long as the current view, so states arriving without a view
        // are not rendered.
        easyLoginViewModel.state.observe(viewLifecycleOwner, ::renderState)
    }

    private fun renderState(state: AutoEasyLoginViewModelV2.State) {
        // Skips rendering entirely when no view is attached.
        val currentBinding = binding ?: return

        // 상태별 타이틀 변경 (Ready/InProgress 는 닉네임 포함).
        val isSucceeded = state is AutoEasyLoginViewModelV2.State.Succeeded
        // States other than Succeeded, Ready and InProgress leave the title as it was.
        when {
            isSucceeded -> {
                currentBinding.title.setEllipsizedText(
                    "",
                    getString(R.string.easy_auto_login_bottom_sheet_title_success_d),
                    ""
                )
            }
            state is AutoEasyLoginViewModelV2.State.Ready || state is AutoEasyLoginViewModelV2.State.InProgress -> {
                // Ready and InProgress must both be Eligible for this cast to succeed; a null
                // userName yields the prefix and suffix around an empty name.
                val userName = (state as AutoEasyLoginViewModelV2.State.Eligible).account.userName ?: ""
                currentBinding.title.setEllipsizedText(
                    getString(R.string.easy_auto_login_bottom_sheet_title_guide_prefix_d),
                    userName,
                    getString(R.string.easy_auto_login_bottom_sheet_title_guide_suffix_d)
                )
            }
        }

        // 버튼 + 카운트다운 분기.
        when (state) {
            is AutoEasyLoginViewModelV2.State.Ready -> {
                // A fresh three-second countdown is started each time a Ready state is rendered.
                currentBinding.buttonAction.startCountdown(
                    totalSeconds = 3,
                    onFinish = ::requestAutoLogin
                )
            }
            is AutoEasyLoginViewModelV2.State.Succeeded -> {
                // Succeeded fills the button to ratio 1f and shows the success text.
                currentBinding.buttonAction.setProgressText(
                    targetRatio = 1f,
                    text = getString(R.string.easy_auto_login_bottom_sheet_cta_success_d)
                )
            }
            else -> Unit
        }
    }

    // 카운트다운 완료 시 자동 로그인 요청.
    private fun requestAutoLogin() {
        easyLoginViewModel.startAutoLogin()
    }

    companion object {
        const val TAG = "AutoEasyLoginBottomSheetDialogFragmentGroupD"

        /**
         * No arguments are passed; content depends only on the view model.
         */
        fun newInstance() = AutoEasyLoginBottomSheetDialogFragmentGroupD()
    }
}
