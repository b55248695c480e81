/*
 * Shows the screen that lets a user reactivate a dormant account, then routes them onward once the
 * view model reports the outcome. Launch arguments supply the reactivation token, the auto-login
 * flag, the land-to-home flag and an optional return URL, all read once in onCreate. Button clicks
 * and back presses only call the view model, and the view model's events drive what happens next.
 * The possible next steps are a confirmation popup, leaving the page, a two-factor screen, an
 * error dialog, or finishing with a result. The status bar is turned white while the screen is
 * resumed and is put back when it pauses.
 */
package com.telvilia.mobile.platform.member.biz.core.login.view

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.ListenerWrappers
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.foundation.arch.observeLiveEvent
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.platform.member.R
import com.telvilia.mobile.platform.member.biz.core.auth.view.OtpLoginWebviewActivity
import com.telvilia.mobile.platform.member.biz.core.login.logger.ReactivateDormantLogger
import com.telvilia.mobile.platform.member.biz.core.login.logger.ReactivateDormantLoggerImpl
import com.telvilia.mobile.platform.member.biz.core.login.presentation.viewmodels.ReactivateDormantEvent
import com.telvilia.mobile.platform.member.biz.core.login.presentation.viewmodels.ReactivateDormantViewModel
import com.telvilia.mobile.platform.member.biz.core.login.presentation.viewmodels.ReactivateDormantViewModelFactory
import com.telvilia.mobile.platform.member.databinding.MemberReactivateDormantFragmentBinding
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.util.ViewUtil
import com.telvilia.mobile.platform.member.view.MemberBackPressable
import com.telvilia.mobile.rds.units.buttonLayout.ButtonLayoutOrientation
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import com.telvilia.mobile.rds.units.popup.RdsPopup

/**
 * Implements MemberBackPressable so the host activity can route back presses here instead of
 * popping this fragment directly.
 */
class ReactivateDormantFragment : Fragment(), MemberBackPressable {

    private lateinit var viewModel: ReactivateDormantViewModel
    private lateinit var logger: ReactivateDormantLogger
    private var binding: MemberReactivateDormantFragmentBinding? = null
    private var savedStatusBarColor: Int? = null
    /**
     * Defaults to empty when the argument is absent, and is passed unchanged to every reactivation
     * request.
     */
    private var reactivateToken: String = ""
    private var enableAutoLogin: Boolean = false
    private var landToHome: Boolean = false
    private var returnUrl: String? = null

    /**
     * Returning true marks the back press as consumed, so the page stays until the user answers in
     * the popup.
     */
    override fun onBackPressed(): Boolean {
        viewModel.requestReactivateDialog()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null arguments bundle leaves every field at its default: empty token, both flags false
        // and no return URL.
        arguments?.let {
            reactivateToken = it.getString(ARG_REACTIVATE_TOKEN) ?: ""
            enableAutoLogin = it.getBoolean(ARG_ENABLE_AUTO_LOGIN, false)
            landToHome = it.getBoolean(ARG_LAND_TO_HOME, false)
            returnUrl = it.getString(ARG_RETURN_URL)
        }

        val viewModelFactory = ReactivateDormantViewModelFactory()
        // Scoping the provider to this fragment keeps the same view model across configuration
        // changes.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ReactivateDormantViewModel::class.java)
        logger = ReactivateDormantLoggerImpl(Member.logInteractor)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MemberReactivateDormantFragmentBinding.inflate(inflater)
        // The non-null assertion is fine here because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared so the view hierarchy is not held after the view is destroyed; the listeners
        // below use safe calls for this reason.
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Restore the status bar color that was active before this screen was shown
        savedStatusBarColor?.let { color ->
            ViewUtil.run { activity.applyStatusBarColor(color) }
        }
    }

    override fun onResume() {
        // The current color must be read before the white one is applied; otherwise onPause would
        // restore white.
        savedStatusBarColor = ViewUtil.run { requireActivity().getStatusBarColor() }
        ViewUtil.run { activity.applyStatusBarColor(ContextCompat.getColor(requireActivity(), R.color.rds_white)) }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.reactivateButton?.let {
            ClickHookDispatcher.setOnClickListener(it) {
                // Sends the token and auto-login flag stored in onCreate, the same call the
                // popup's positive button makes.
                viewModel.requestReactivation(reactivateToken, enableAutoLogin)
                logger.logMemberActivateDormantAccountClick(ReactivateDormantLogger.PageClickType.ActivateButton)
            }
        }

        binding?.closeButton?.let {
            ClickHookDispatcher.setOnClickListener(it) {
                // Unlike a back press, which calls requestReactivateDialog, the close button calls
                // showReactivateDialog on the view model.
                viewModel.showReactivateDialog()
                logger.logMemberActivateDormantAccountClick(ReactivateDormantLogger.PageClickType.CloseButton)
            }
        }

        // Observing with viewLifecycleOwner means events are only handled while the view exists,
        // so the handlers do not run after onDestroyView.
        viewModel.events.observeLiveEvent(viewLifecycleOwner) { event ->
            when (event) {
                is ReactivateDormantEvent.ShowReactivateDialog -> showReactivateDialog()
                is ReactivateDormantEvent.MoveToNextScene -> moveToNextScene()
                is ReactivateDormantEvent.LeavePage -> popFragment()
                is ReactivateDormantEvent.MoveToTwoFactorPage -> moveToTwoFactorPage(event.url)
                is ReactivateDormantEvent.ShowErrorDialog -> showErrorDialog()
            }
        }
        // Logged once for each view creation, so recreating the view logs another page view.
        logger.logMemberActivateDormantAccountPageView()
    }

    private fun finishActivity() {
        requireActivity().finish()
    }

    private fun popFragment() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    // After reactivation: go home (and optionally to the return URL), or hand the result back to the caller
    private fun moveToNextScene() {
        // If the fragment is detached, nothing happens and no result is set.
        activity?.let {
            // With landToHome true and returnUrl "x", the home scheme opens first and then "x";
            // with returnUrl null, only home opens.
            if (landToHome) {
                Member.handleScheme(it, "exampleapp://home?singleTop=true")
                returnUrl?.let { url ->
                    Member.handleScheme(it, url)
                }
            } else if (returnUrl != null) {
                // The activity reference is kept in it, so the return URL can still be handled
                // after finishing.
                it.setResult(Activity.RESULT_OK)
                finishActivity()
                Member.handleScheme(it, returnUrl!!)
            } else {
                val intent = Intent().apply {
                    // Forwards the launching intent's "login_params" bundle so the caller gets
                    // back the login parameters it sent.
                    putExtra("login_params", it.intent.getBundleExtra("login_params"))
                }
                it.setResult(Activity.RESULT_OK, intent)
                finishActivity()
            }
        }
    }

    private fun moveToTwoFactorPage(url: String?) {
        // The pop runs first, and the two-factor screen is shown through the host activity.
        popFragment()
        Member.unusedChecking("MPA-5315/ReactivateDormantFragment/moveToTwoFactorPage", "activity" to activity?.javaClass?.name.toString())
        // Only these two host types show the two-factor screen; for any other activity the page is
        // popped and nothing else appears.
        when (activity) {
            is LoginActivity -> (activity as LoginActivity).showTwoFactor(getString(R.string.member_action_customer_center), url, returnUrl)
            is OtpLoginWebviewActivity -> (activity as OtpLoginWebviewActivity).showTwoFactorFragment(getString(R.string.member_action_customer_center), url, returnUrl)
        }
    }

    private fun showReactivateDialog() {
        // Returns without doing anything when the activity is not alive, so a late event does not
        // try to show a popup.
        if (!ActivityUtil.isActivityAlive(activity)) return
        RdsPopup.DefaultBuilder()
                .setTitle(getString(R.string.member_reactivate_recommendation_dialog_title))
                .setMessage(getString(R.string.member_reactivate_recommendation_dialog_description))
                .setCloseIconType(CloseIconType.BLACK)
                .setButtonLayoutOrientation(ButtonLayoutOrientation.VERTICAL)
                .setPositiveButtonText(getString(R.string.member_reactivate_recommendation_dialog_activate))
                .setNegativeButtonText(getString(R.string.member_reactivate_recommendation_dialog_exit))
                .setPositiveButtonClickListener { _, popup ->
                    logger.logMemberActivateDormantPopupClick(ReactivateDormantLogger.DialogClickType.ActivateButton)
                    // The positive button repeats the page's main action and then closes the
                    // popup.
                    viewModel.requestReactivation(reactivateToken, enableAutoLogin)
                    popup.dismiss()
                }
                .setNegativeButtonClickListener { _, popup ->
                    logger.logMemberActivateDormantPopupClick(ReactivateDormantLogger.DialogClickType.ExitButton)
                    // The exit button dismisses the popup before asking the view model to leave,
                    // which in turn pops this fragment.
                    popup.dismiss()
                    viewModel.leavePage()
                }
                .setCloseButtonClickListener { _, popup ->
                    logger.logMemberActivateDormantPopupClick(ReactivateDormantLogger.DialogClickType.CloseButton)
                    // The close icon only dismisses the popup and keeps the user on the page.
                    popup.dismiss()
                }
                .build()
                .showWithDefaultTag(requireActivity())
        // Logged after the show call, so it is skipped whenever the activity-alive check returned
        // early.
        logger.logMemberActivateDormantPopupImpression()
    }

    private fun showErrorDialog() {
        if (!ActivityUtil.isActivityAlive(activity)) return
        // The only button just dismisses the dialog, so the user stays on the page and can press
        // reactivate again.
        TouchHookDispatcher.showDialog(
            AlertDialog.Builder(requireActivity())
                .setMessage(R.string.member_reactivate_error_dialog_description)
                .setPositiveButton(R.string.member_reactivate_error_dialog_confirm, ListenerWrappers.wrapDialogClick { dialog, _ ->
                    dialog.dismiss()
                })
                .create()
        )
    }

    companion object {
        const val ARG_REACTIVATE_TOKEN = "ARG_REACTIVATE_TOKEN"
        const val ARG_ENABLE_AUTO_LOGIN = "ARG_ENABLE_AUTO_LOGIN"
        const val ARG_LAND_TO_HOME = "ARG_LAND_TO_HOME"
        const val ARG_RETURN_URL = "ARG_RETURN_URL"

        /**
         * A null bundle is allowed, and all launch values then take their defaults in onCreate.
         */
        fun newInstance(bundle: Bundle?): ReactivateDormantFragment {
            return ReactivateDormantFragment().apply {
                arguments = bundle
            }
        }
    }
}
