/*
 * Shows a dialog with a live nickname and a profile nickname passed in as arguments, and lets the
 * user pick one to sync. A pick runs the sync through live data on a view model scoped to the host
 * activity, and this dialog observes that live data. While the result is loading, a progress
 * dialog is shown; success closes everything, and failure shows the error text as a toast. The
 * companion's show sets the arguments before showNow, so onCreate can read them and onViewCreated
 * can bind them. onDismiss removes the observer and drops the view model again.
 */
package com.telvilia.mobile.domain.livestream.nickname

import android.os.Bundle
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.widget.dialog.ProgressBarDialog
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.DialogNicknameChooserBinding
import com.telvilia.mobile.domain.livestream.internal.Result
import com.telvilia.mobile.domain.livestream.livehome.model.LiveHomeActivityViewModel
import com.telvilia.mobile.domain.livestream.util.ClickUtils
import com.telvilia.mobile.domain.livestream.util.DialogFragmentViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.findRootView
import com.telvilia.mobile.domain.livestream.util.fragmentActivityOf
import com.telvilia.mobile.domain.livestream.util.isContextAlive
import com.telvilia.mobile.foundation.util.view.ToastUtil
import com.telvilia.mobile.rds.foundation.putArgument
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NicknameChooserDialog : Hilt_NicknameChooserDialog(), View.OnClickListener {

    /**
     * Binds against the fragment's root view, so it can only be used after onCreateView has
     * inflated the layout.
     */
    private val binding by DialogFragmentViewBindingProperty { fragment: DialogFragment ->
        DialogNicknameChooserBinding.bind(findRootView(fragment))
    }

    private var progressDialog: ProgressBarDialog? = null
    /**
     * Set on the first pick, not at creation, and cleared in onDismiss.
     */
    private var viewModel: LiveHomeActivityViewModel? = null

    @Inject
    lateinit var coupangNetwork: CoupangNetwork

    /**
     * Both names stay empty when the arguments lack the matching key.
     */
    private var liveNickname = ""
    private var profileNickname = ""

    private fun hideProgressDialog() {
        if (progressDialog != null) {
            // Cancelling and then nulling the field lets the next showProgressDialog build a fresh
            // dialog.
            progressDialog?.cancel()
            progressDialog = null
        }
    }

    private fun showProgressDialog() {
        // Repeated loading results reuse the dialog already showing instead of stacking a second
        // one.
        if (progressDialog != null && progressDialog?.isShowing == true) return

        progressDialog = ProgressBarDialog(context)
        progressDialog?.setCanceledOnTouchOutside(false)
        progressDialog?.let { TouchHookDispatcher.showDialog(it) }
    }

    private fun startSync(type: Int) {
        // Quietly does nothing when the fragment is detached or its context does not resolve to a
        // FragmentActivity.
        val context = this.context ?: return
        val activity = context.fragmentActivityOf() ?: return

        // Activity scope means the view model and its live data outlive this dialog, which is why
        // onDismiss must remove the observer.
        viewModel = ViewModelProvider(activity)[LiveHomeActivityViewModel::class.java]
        viewModel?.syncNicknameLiveData?.apply {
            // Reset before observing, because LiveData hands its latest value to a new observer
            // and a stale success would dismiss the dialog at once.
            setIdle()
            observe(activity, resultObserver)
            // The type is 1 for the profile button and 2 for the live button.
            syncNickname(type, coupangNetwork)
        }
    }

    private val resultObserver = Observer<Result<Unit>> { result ->
        handleResult(result)
    }

    private fun handleResult(result: Result<Unit>) {
        when {
            // Loading is checked before the Success and Failure types, so a loading result never
            // reaches those branches.
            result.isLoading -> {
                showProgressDialog()
            }

            result is Result.Success -> {
                hideProgressDialog()
                // Allows state loss because the result can arrive after the host has saved its
                // state.
                dismissAllowingStateLoss()
            }

            result is Result.Failure -> {
                hideProgressDialog()
                val message = result.error.message
                val context = context
                // Toasts only when there is non-empty text and the context is still usable.
                if (!message.isNullOrEmpty() && context != null && isContextAlive(context)) {
                    ToastUtil.showTextToast(this.context, message)
                }
            }

            else -> {}
        }
    }

    override fun onClick(v: View) {
        // Drops rapid repeat taps, so a double tap cannot start two syncs.
        if (ClickUtils.isRapidClick(v)) return

        when (v.id) {
            R.id.btn_profile -> {
                startSync(1)
            }
            R.id.btn_live -> {
                startSync(2)
            }
            R.id.iv_dialog_close -> {
                dismiss()
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            liveNickname = it.getString(NICKNAME_LIVE, liveNickname)
            profileNickname = it.getString(NICKNAME_PROFILE, profileNickname)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_nickname_chooser, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The observer is tied to the activity lifecycle, so without this it would keep getting
        // results after the dialog is gone.
        viewModel?.syncNicknameLiveData?.removeObserver(resultObserver)
        viewModel = null
        hideProgressDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ClickHookDispatcher.setOnClickListener(binding.btnLive, this)
        ClickHookDispatcher.setOnClickListener(binding.btnProfile, this)
        ClickHookDispatcher.setOnClickListener(binding.ivDialogClose, this)

        binding.tvLiveNickname.text = liveNickname
        binding.tvProfileNickname.text = profileNickname
    }

    companion object {
        private const val NICKNAME_LIVE = "nickname_live"
        private const val NICKNAME_PROFILE = "nickname_profile"

        /**
         * Returns the dialog even if showNow throws, because the exception is caught and ignored.
         */
        fun show(fm: FragmentManager, liveName: String, profileName: String): NicknameChooserDialog {
            return NicknameChooserDialog().apply {
                arguments = Bundle().apply {
                    putArgument(NICKNAME_LIVE, liveName)
                    putArgument(NICKNAME_PROFILE, profileName)
                }
                try {
                    showNow(fm, null)
                } catch (e: Exception) {
                }
            }
        }
    }
}
