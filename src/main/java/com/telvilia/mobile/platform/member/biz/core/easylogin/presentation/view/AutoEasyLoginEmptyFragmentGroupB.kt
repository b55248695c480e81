/*
 * Drives the automatic easy-login flow in a fragment. It copies launch-intent extras into a
 * fragment-scoped view model. It then starts a finish timer or finishes depending on that model's
 * state. When the model's finish event fires, it posts the current state to the activity-scoped
 * view model.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view

import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.telvilia.mobile.foundation.arch.VoidEventObserver
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.AutoEasyLoginParamV2
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels.AutoEasyLoginActivityV2ViewModel
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels.AutoEasyLoginViewModelV2
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AutoEasyLoginEmptyFragmentGroupB: Hilt_AutoEasyLoginEmptyFragmentGroupB() {

    private val viewModelDelegate: AutoEasyLoginViewModelV2 by viewModels()
    val viewModel: AutoEasyLoginViewModelV2
        get() = viewModelDelegate

    /**
     * Scoped to the host activity, so the posted state stays after this fragment is gone and other
     * fragments of the same activity can read it.
     */
    private val activityViewModelDelegate: AutoEasyLoginActivityV2ViewModel by activityViewModels()
    val activityViewModel: AutoEasyLoginActivityV2ViewModel
        get() = activityViewModelDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is skipped when there is no host activity. Missing extras fall back to LOGIN or to
        // empty text, and a page-name extra of another type also yields LOGIN.
        activity?.intent?.run {
            viewModel.initParams(
                pageName = getSerializableExtra("page_name") as? LoginParam.PageName ?: LoginParam.PageName.LOGIN,
                pageLocation = getStringExtra("page_location") ?: "",
                entryDomain = IntentCompat.getParcelableExtra(this, "autoEasyLoginParamV2", AutoEasyLoginParamV2::class.java)?.entryDomain ?: ""
            )
        }
        // When the view model signals completion, hand the latest state to the activity
        viewModel.finishEvent().observe(this, VoidEventObserver {
            // A null state is reported as NotEligible.
            activityViewModel.postAutoLoginState(viewModel.stateLiveData().value ?: AutoEasyLoginViewModelV2.State.NotEligible)
        })
        // Bound to the fragment's lifecycle, so states arrive only while it is at least started,
        // and observation ends when it is destroyed.
        viewModel.stateLiveData().observe(this) {
            when (it) {
                is AutoEasyLoginViewModelV2.State.Ready -> viewModel.startFinishTimer(WAIT_FINISH_INTERVAL)
                is AutoEasyLoginViewModelV2.State.NotEligible,
                is AutoEasyLoginViewModelV2.State.Succeeded,
                is AutoEasyLoginViewModelV2.State.Failed,
                is AutoEasyLoginViewModelV2.State.Cancelled
                    -> viewModel.finish()
                else -> { /* no-op */ }
            }
        }
    }

    companion object {
        const val TAG = "AutoEasyLoginEmptyFragmentGroupB"
        /**
         * Milliseconds passed to startFinishTimer once the state is Ready.
         */
        private const val WAIT_FINISH_INTERVAL = 5_000L

        fun newInstance(): AutoEasyLoginEmptyFragmentGroupB {
            return AutoEasyLoginEmptyFragmentGroupB()
        }
    }
}
