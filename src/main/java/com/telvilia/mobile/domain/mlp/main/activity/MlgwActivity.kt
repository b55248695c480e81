/*
 * Hosts a single DefaultWidgetListPageFragment for a widget list page started by intent. A caller
 * fills IntentBuilder, whose configureIntent writes the URL, title, page name, auto-login flags
 * and animation ids as extras. onCreate plays the opening transition, stores the MLP entry point
 * in MlpContext, then hands a copy of the extras to a new fragment in fragment_container, or
 * finishes when there are no extras. Back presses go to BackPressable fragments before the
 * activity closes. finish hides the keyboard and plays either the caller's closing animations or a
 * default right swipe.
 */
package com.telvilia.mobile.domain.mlp.main.activity

import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.telvilia.mobile.common.event.lifecycle.KillReceiverObserver
import com.telvilia.mobile.common.landing.intentbuilder.ContributionIntentBuilder
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.common.util.PlpFontScaledActivity
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.architecture.fragment.BackPressable
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.common.MlpContext
import com.telvilia.mobile.domain.mlp.common.MlpEntryPoint
import com.telvilia.mobile.domain.mlp.extension.setMlpActivity
import com.telvilia.mobile.domain.mlp.landing.dto.WidgetListPageLaunchData
import com.telvilia.mobile.domain.mlp.main.view.fragment.refactor.DefaultWidgetListPageFragment
import com.telvilia.mobile.foundation.util.L
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

/**
 * DefaultWidgetListPageFragment를 표시하는 Activity
 *
 */
@AndroidEntryPoint
class MlgwActivity : Hilt_MlgwActivity(), PlpFontScaledActivity {
    private var returnResultOnFinish = false

    /**
     * Returns whichever fragment is in fragment_container now, so after a replace it gives the
     * newest page; it returns null until the first transaction has executed.
     */
    private fun currentFragment(): Fragment? {
        return supportFragmentManager.findFragmentById(R.id.fragment_container)
    }

    private fun handleExtras(bundle: Bundle) {
        loadFragment(bundle)
    }

    /**
     * The fragment gets its own shallow Bundle copy as arguments; a null bundle leaves its
     * arguments null.
     */
    private fun createFragment(bundle: Bundle?): Fragment {
        return DefaultWidgetListPageFragment().apply {
            arguments = bundle?.clone() as? Bundle
        }
    }

    private fun showFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment)
        // commit() throws IllegalStateException once the FragmentManager has saved its state, so
        // in that window the replace is committed allowing state loss instead.
        if (supportFragmentManager.isStateSaved) {
            transaction.commitAllowingStateLoss()
        } else {
            transaction.commit()
        }
    }

    /**
     * Reached from onCreate through handleExtras with the intent extras.
     */
    private fun loadFragment(bundle: Bundle?) {
        showFragment(createFragment(bundle?.clone() as? Bundle))
    }

    /**
     * End activity with close animation if defined in caller Intent
     */
    override fun finish() {
        // Hides the soft keyboard of the focused view before closing; any failure is only logged,
        // so the activity still finishes.
        try {
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
            if (inputMethodManager != null) {
                window.currentFocus?.let {
                    inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
                }
            }
        } catch (e: Exception) {
            L.error(TAG, "Error when closing the webview keyboard")
        }

        if (returnResultOnFinish && callingActivity != null && intent == null) {
            setResult(RESULT_OK, Intent())
        }

        // overridePendingTransition applies to this close only when called right after
        // super.finish(), which is why the animation lookup comes after it.
        super.finish()

        val enterAnim = intent.getIntExtra(EXTRA_FINISH_ENTER_ANIM, -1)
        val exitAnim = intent.getIntExtra(EXTRA_FINISH_EXIT_ANIM, -1)
        // Both ids must be zero or more to use the caller's pair; for example, enter 10 with exit
        // -1 (the value when the extra is absent) falls back to the right-swipe exit transition.
        if (enterAnim > -1 && exitAnim > -1) {
            overridePendingTransition(enterAnim, exitAnim)
        } else {
            ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results are forwarded only while the MlpConfig switch is on, and only to the fragment in
        // fragment_container.
        if (MlpConfig.isActivityResultForwardingEnabled()) {
            currentFragment()?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The last fragment found by FragmentUtil is asked first, then the container fragment, and
     * only then does the activity finish; a fragment consumes the press by returning true.
     */
    override fun onBackPressed() {
        val lastFragment = FragmentUtil.getLastFragment(this) as? BackPressable

        if (lastFragment?.onBackPressed() == true) return

        (currentFragment() as? BackPressable)?.let {
            // The identity check keeps a fragment that is both last and current from being asked
            // twice for one press.
            if (it != lastFragment && it.onBackPressed()) return
        }

        finish()
    }

    override fun getLayoutResId(): Int {
        return R.layout.mlp_activity
    }

    override fun preInit() {
        addLifecycleObserver(KillReceiverObserver(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Same -1 rule as in finish: both ids must be zero or more, otherwise the default
        // left-swipe entry transition is used.
        val enterAnim = intent.getIntExtra(EXTRA_ENTER_ANIM, -1)
        val exitAnim = intent.getIntExtra(EXTRA_EXIT_ANIM, -1)
        if (enterAnim > -1 && exitAnim > -1) {
            overridePendingTransition(enterAnim, exitAnim)
        } else {
            ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE)
        }

        // The entry point is stored in MlpContext before the fragment is created below.
        MlpContext.setEntryPoint(EntryPointAccessors
                .fromActivity(this, MlpEntryPoint::class.java))

        // Launching without extras finishes at once, yet the font scale below is still applied
        // because onCreate keeps running after finish().
        intent.extras?.let {
            handleExtras(it)
        } ?: finish()

        // ApplyFontScale
        FontScaleInfoProvider.applyFontScale(this)
    }

    override fun onStart() {
        super.onStart()

        // The MlpConfig switch is checked on every start, not only on creation, so setMlpActivity
        // runs again each time the activity returns to the foreground.
        if (MlpConfig.isSetMlpActivityEnabled()) {
            setMlpActivity(this)
        }
    }

    companion object {
        private val TAG = MlgwActivity::class.java.simpleName
        const val EXTRA_SEARCHBAR_SHOW: String = "searchbar_show"
        const val EXTRA_TITLEBAR_STYLE: String = "titlebar_style"
        const val EXTRA_TITLE: String = "title"
        const val EXTRA_URL: String = "url"
        const val EXTRA_FINISH_ENTER_ANIM: String = "finish_enter_anim"
        const val EXTRA_FINISH_EXIT_ANIM: String = "finish_exit_anim"

        const val EXTRA_ENTER_ANIM: String = "enter_anim"
        const val EXTRA_EXIT_ANIM: String = "exit_anim"


        fun createIntentBuilder(): IntentBuilder {
            return IntentBuilder()
        }
    }

    /**
     * Collects launch options through chained setters and writes them as extras when
     * ContributionIntentBuilder calls configureIntent; the keys match those read in onCreate and
     * finish.
     */
    class IntentBuilder : ContributionIntentBuilder<IntentBuilder>() {

        private var url: String? = null

        private var title: String? = null

        private var titlebarStyle: String? = null

        private var pageInfo: HashMap<*, *>? = null

        private var searchbarShow = false

        /**
         * -1 means no closing animation was given, and finish then uses the default exit
         * transition.
         */
        private var finishEnterAnim: Int = -1
        private var finishExitAnim: Int = -1
        private var autoEasyLogin = false
        /**
         * When no value is set, an empty string, not null, is written as the extra.
         */
        private var autoEasyLoginV2Result: String = ""
        private var enableAutoEasyLoginFromFailedUser: String = ""
        private var autoEasyLoginMultiAccounts = false

        private var pageName: String? = null

        private var extraData: WidgetListPageLaunchData? = null

        /**
         * @return clazz to start
         */
        override fun getTargetClass(): Class<*> {
            return MlgwActivity::class.java
        }

        /**
         * activity 종료 애니메이션 지정, -1 인경우 기본 애니메이션 적용
         */
        fun setFinishAnim(enter: Int, exit: Int): IntentBuilder {
            finishEnterAnim = enter
            finishExitAnim = exit
            return this
        }

        fun setAutoEasyLoginV2Result(result: String) = apply {
            this.autoEasyLoginV2Result = result
        }

        fun setEnableAutoEasyLoginFromFailedUser(value: String) = apply {
            this.enableAutoEasyLoginFromFailedUser = value
        }

        fun setExtraData(extraData: WidgetListPageLaunchData?) = apply {
            this.extraData = extraData
        }

        fun setAutoEasyLogin(autoEasyLogin: Boolean) = apply {
            this.autoEasyLogin = autoEasyLogin
        }
        fun setAutoEasyLoginMultiAccounts(autoEasyLoginMultiAccounts: Boolean) = apply {
            this.autoEasyLoginMultiAccounts = autoEasyLoginMultiAccounts
        }
        fun setPageInfo(pageInfo: HashMap<*, *>?) = apply {
            this.pageInfo = pageInfo
        }

        fun setPageName(pageName: String?) = apply {
            this.pageName = pageName
        }

        fun setTitle(title: String?) = apply {
            this.title = title
        }

        fun setUrl(url: String?) = apply {
            this.url = url
        }

        /**
         * Each field is written even when unset, so the started activity always finds keys such as
         * url and title, possibly holding null.
         */
        override fun configureIntent(intent: Intent) {
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_TITLEBAR_STYLE, titlebarStyle)
            intent.putExtra("page_name", pageName)
            // The HashMap is stored as a Serializable extra.
            intent.putExtra("pageInfo", pageInfo)
            intent.putExtra(EXTRA_SEARCHBAR_SHOW, searchbarShow)
            intent.putExtra(EXTRA_FINISH_ENTER_ANIM, finishEnterAnim)
            intent.putExtra(EXTRA_FINISH_EXIT_ANIM, finishExitAnim)
            // The opening transition ids come from the inherited transitionEnterAnim and
            // transitionExitAnim and are read back in onCreate under the same keys.
            intent.putExtra(EXTRA_ENTER_ANIM, transitionEnterAnim)
            intent.putExtra(EXTRA_EXIT_ANIM, transitionExitAnim)
            intent.putExtra("isAutoEasyLogin", autoEasyLogin)
            intent.putExtra("autoEasyLoginV2Result", autoEasyLoginV2Result)
            intent.putExtra("enableAutoEasyLoginFromFailedUser", enableAutoEasyLoginFromFailedUser)
            intent.putExtra("isAutoEasyLoginMultiAccounts", autoEasyLoginMultiAccounts)
            // extraData 가 있을 때만 번들에 확장 필드로 넣어줌
            extraData?.let { intent.putExtra("extraData", it) }
        }
    }
}
