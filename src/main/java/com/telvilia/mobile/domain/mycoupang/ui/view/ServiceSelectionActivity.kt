/*
 * Hosts the service selection screen and, in the newer flow, drives an account consent dialog from
 * view-model events. onCreate picks one of two fragments from the "isNew" intent extra, copies
 * selected intent extras into that fragment's arguments, and wires the view-model observers only
 * for the newer flow. A showConsent event opens the consent dialog and closeConsent dismisses it.
 * The two request events are passed back to the view model as market-switch and restart events.
 * consentFragment keeps the dialog last shown so it can be dismissed later.
 */
package com.telvilia.mobile.domain.mycoupang.ui.view

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.common.util.MyCoupangFontScaledActivity
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil
import com.telvilia.mobile.domain.mycoupang.R
import com.telvilia.mobile.domain.mycoupang.monitoring.schema.MclpChangeRegionLanguagePageView
import com.telvilia.mobile.domain.mycoupang.ui.viewmodels.ServiceSelectionActivityViewModel
import com.telvilia.mobile.domain.mycoupang.ui.viewmodels.State
import com.telvilia.mobile.foundation.arch.Event
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ServiceSelectionActivity : BaseActivity(), MyCoupangFontScaledActivity {

    private val viewModel: ServiceSelectionActivityViewModel by viewModels()
    /**
     * Last consent dialog shown; it is null when none has been shown or after
     * dismissConsentFragment has run.
     */
    private var consentFragment: AccountConsentFragment? = null

    override fun setUpViews() {
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_service_selection
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the previous fragment, so a fragment is
        // added only on first creation.
        if (savedInstanceState == null) {
            if (intent.getBooleanExtra("isNew", false)) {
                showServiceSelectionNew()
                observeViewModel()
            } else {
                UnusedChecking.logCheckingUnused("MPA-10005", "ServiceSelectionRemoteIntentBuilderImpl")
                showServiceSelection()
            }
        }
        // Runs on every creation, including recreation after a configuration change.
        FontScaleInfoProvider.applyFontScale(this)
    }

    /**
     * Back goes through finish so that it gets the same exit transition.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun finish() {
        // The transition is applied before super.finish() so that it is used for this close.
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE)
        super.finish()
    }

    private fun showServiceSelection() {
        val data = Bundle().apply {
            putString("title", intent.getStringExtra("title"))
            putString("from", intent.getStringExtra("from"))
            putBoolean("isBeta", intent.getBooleanExtra("isBeta", false))
        }
        // replace swaps out any fragment already in the container; both variants are added under
        // the ServiceSelectionFragment tag.
        showFragment(ServiceSelectionFragment.newInstance(data))
    }

    private fun showServiceSelectionNew() {
        val data = Bundle().apply {
            putString("selectedRegion", intent.getStringExtra("selectedRegion"))
            putString("from", intent.getStringExtra("from"))
        }
        showFragment(ServiceSelectionFragmentNew.newInstance(data))
        // A page-view event is logged each time the newer screen is added on first creation.
        val view = MclpChangeRegionLanguagePageView.Builder().build()
        FluentLogger.createEventBuilder()
            .log(view)
            .send()
    }

    private fun observeViewModel() {
        viewModel.apply {
            showConsent.observe(this@ServiceSelectionActivity) { handleShowConsent(this@ServiceSelectionActivity, it) }
            requestMarketSwitch.observe(this@ServiceSelectionActivity) { handleMarketSwitch(this@ServiceSelectionActivity, it) }
            requestRestart.observe(this@ServiceSelectionActivity) { handleRestart(this@ServiceSelectionActivity, it) }
            closeConsent.observe(this@ServiceSelectionActivity) { handleCloseConsent(this@ServiceSelectionActivity, it) }
        }
    }

    private fun showAccountConsent(
        url: String,
        targetMarket: String,
        targetLanguage: String,
        displayMarket: String,
        displayLanguage: String,
        height: Int?
    ) {
        // Any dialog still registered under the tag is dismissed first, so only one consent dialog
        // is open at a time.
        if (FragmentUtil.findFragmentByTag(this, ACCOUNT_CONSENT_PAGE) != null) {
            dismissConsentFragment()
        }
        // The new instance is kept so that a later closeConsent event can dismiss it.
        consentFragment = AccountConsentFragment.createInstance(url, targetMarket, targetLanguage, displayMarket, displayLanguage, height).also {
            it.show(supportFragmentManager, ACCOUNT_CONSENT_PAGE)
        }
    }

    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment, ServiceSelectionFragment::class.java.simpleName).commit()
    }

    // Dismisses the held dialog and also removes any instance still registered under the tag.
    private fun dismissConsentFragment() {
        consentFragment?.dismissAllowingStateLoss()
        val fragment = supportFragmentManager.findFragmentByTag(ACCOUNT_CONSENT_PAGE)
        if (fragment != null) {
            // commitNow removes it synchronously, so a show that follows under the same tag does
            // not find the old one; allowing state loss lets this run after state has been saved.
            supportFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
        }
        consentFragment = null
    }

    private fun handleShowConsent(activity: ServiceSelectionActivity, event: Event<State>) {
        // Any other content, including null, is ignored.
        val consent = (event.getContent() as? State.SHOW_CONSENT) ?: return
        activity.showAccountConsent(consent.url, consent.targetMarket, consent.targetLanguage, consent.displayMarket, consent.displayLanguage, consent.height)
    }

    /**
     * Re-emits the request as the view model's marketSwitch event, which this activity does not
     * observe itself; the event content is not read.
     */
    private fun handleMarketSwitch(activity: ServiceSelectionActivity, event: Event<State>) {
        activity.viewModel.triggerMarketSwitch()
    }

    /**
     * Re-emits the request as the restart event; as with market switch, the incoming event content
     * is not used.
     */
    private fun handleRestart(activity: ServiceSelectionActivity, event: Event<State>) {
        activity.viewModel.triggerRestart()
    }

    private fun handleCloseConsent(activity: ServiceSelectionActivity, event: Event<State>) {
        activity.dismissConsentFragment()
    }

    companion object {
        const val ACCOUNT_CONSENT_PAGE = "ACCOUNT_CONSENT_PAGE"
    }
}
