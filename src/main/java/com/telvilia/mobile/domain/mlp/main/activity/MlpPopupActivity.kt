/*
 * Shows a page fragment in its own activity, using the popup theme and open and close animations,
 * built from the extras an IntentBuilder writes into the launch intent. onCreate hands a copy of
 * the extras to createFragment, which reads the page info map, creates the logger and builds the
 * fragment, and showFragment places that fragment in the container. Touches that reach the
 * activity cancel and close it. Back presses go to the fragments first and close the activity when
 * no fragment handles them. Both touches and back presses report to the logger created in
 * createFragment, so with no extras nothing is logged.
 */
package com.telvilia.mobile.domain.mlp.main.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import com.telvilia.mobile.common.landing.intentbuilder.ContributionIntentBuilder
import com.telvilia.mobile.commonui.architecture.fragment.BackPressable
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.landing.MlpMegaPopupLogger
import com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfigData
import com.telvilia.mobile.domain.mlp.main.view.fragment.MlpBaseFragment
import com.telvilia.mobile.domain.mlp.popup.MlpCustomViewPopup
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MlpPopupActivity : Hilt_MlpPopupActivity() {
    private var popupView: MlpCustomViewPopup? = null
    /**
     * Set on the first onResume so createPopup runs once per activity instance, not on every
     * return to the foreground.
     */
    private var resumed = false

    private var logger: MlpMegaPopupLogger? = null

    /**
     * Looked up on each read, so it reflects whatever fragment is in the container at that moment,
     * or null when none is attached.
     */
    private val currentFragment: Fragment? get() = supportFragmentManager.findFragmentById(R.id.fragment_container)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before setContentView so the layout inflates with its attributes.
        setTheme(R.style.Mlp_PopupDialog)
        setContentView(R.layout.mlp_popup_activity)
        overridePendingTransition(R.anim.popup_activity_open, R.anim.popup_activity_close)

        // Create a new Fragment to be placed in the activity layout
        intent.extras?.let {
            // The extras are cloned so the fragment gets its own Bundle rather than the intent's.
            // With no extras there is nothing to show and the activity closes.
            showFragment(createFragment(it.clone() as? Bundle))
        } ?: finish()
    }

    override fun onResume() {
        super.onResume()
        if (!resumed) {
            resumed = true
            popupView?.createPopup(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The popup is dismissed and the reference dropped so it does not outlive the destroyed
        // activity.
        popupView?.dismissPopup()
        popupView = null
    }

    private fun showFragment(fragment: Fragment) {
        // commitAllowingStateLoss lets the replace go through even after the state has been saved;
        // in that case the transaction can be lost when the activity is restored.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment).commitAllowingStateLoss()
    }

    private fun createFragment(bundle: Bundle?): Fragment {
        // pageInfo is the map IntentBuilder.setPageInfo stores. A missing or differently typed
        // value leaves it null, and then pageName, uri and the logger's config fields are null as
        // well. For example, a map with pageName "home" and no scheme gives pageName "home" and a
        // null uri.
        val pageInfo: HashMap<String, String>? = bundle?.getSerializable("pageInfo") as? HashMap<String, String>
        val pageName: String? = pageInfo?.get("pageName")
        val schemeString = pageInfo?.get("scheme")
        val uri: Uri? = schemeString?.let { Uri.parse(it) }
        // The logger is built here, before any touch or back press can reach the activity.
        logger = MlpMegaPopupLogger(MlpLandingConfigData(uri = uri, pageName = pageName))

        return MlpBaseFragment.newInstance(
            bundle?.getString("url"),
            bundle?.getString("title"),
            bundle?.getString("titlebar_style"),
            bundle?.getBoolean("searchbar_show", false) ?: false,
            pageName,
            pageInfo,
            true,
            true
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Any touch event that no view consumed reaches here; it logs a cancel and closes the
        // popup without checking the action.
        logger?.onCancel()
        finish()
        return super.onTouchEvent(event)
    }

    override fun onBackPressed() {
        // The last fragment from FragmentUtil gets the first chance, and the container fragment is
        // asked only when there is no last BackPressable fragment. The activity still finishes
        // when the two are equal, which includes both being null. The logger records every back
        // press, handled or not, and super.onBackPressed is never called.
        val lastFragment = (FragmentUtil.getLastFragment(this) as? BackPressable)
        val currentFragment = currentFragment as? BackPressable
        val isHandled = when {
            lastFragment?.onBackPressed() == true -> true
            lastFragment == null && currentFragment?.onBackPressed() == true -> true
            else -> false
        }

        if (!isHandled || lastFragment == currentFragment) {
            finish()
        }
        logger?.onBackPressed()
    }

    open class IntentBuilder : ContributionIntentBuilder<IntentBuilder>() {
        private var url: String? = null
        private var pageInfo: HashMap<String, String>? = null
        private var enterAnim: String? = null

        override val targetClass: Class<*>
            get() = MlpPopupActivity::class.java

        /**
         * The url and pageInfo keys match the ones createFragment reads; enterAnim is stored under
         * its own key.
         */
        override fun configureIntent(intent: Intent) {
            intent.putExtra("url", url)
            intent.putExtra("pageInfo", pageInfo)
            intent.putExtra("enterAnim", enterAnim)
        }

        fun setUrl(url: String?): IntentBuilder {
            this.url = url
            return this
        }

        fun setPageInfo(pageInfo: HashMap<String, String>?): IntentBuilder {
            this.pageInfo = pageInfo
            return this
        }

        fun setEnterAnim(enterAnim: String?): IntentBuilder {
            this.enterAnim = enterAnim
            return this
        }
    }

    companion object {
        fun createIntentBuilder(): IntentBuilder {
            return IntentBuilder()
        }
    }
}
