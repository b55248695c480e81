/*
 * Runs the easy-login screen. On creation it reads launch options from the intent, asks
 * EasyLoginViewModel to choose a page, and shows the matching full-screen fragment or bottom
 * sheet. Four LiveEvent streams drive everything after that: one picks the page, one starts
 * Member.login for a result, one builds a pending result, and one finishes the activity. The
 * result to return waits in pendingResult and reaches setResult only when finishWithResult runs,
 * so it must be stored before that call. The intent readers keep extra keys and defaults in one
 * place for fragment arguments and the switch-account sheet.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.foundation.arch.observeLiveEvent
import com.telvilia.mobile.foundation.util.version.VersionUtils
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import com.telvilia.mobile.platform.member.R
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.EasyLoginPageParams
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.model.EasyLoginPage
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.model.Variation
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels.EasyLoginViewModel
import com.telvilia.mobile.platform.member.dto.EasyLoginStyle
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import com.telvilia.mobile.platform.member.util.ViewUtil
import com.telvilia.mobile.platform.member.util.toLoginParam
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class EasyLoginActivity : Hilt_EasyLoginActivity() {

    /**
     * Set by handleLoginResult or onActivityResult and consumed by applyPendingResult, so a later
     * value overwrites an earlier one.
     */
    private var pendingResult: ActivityResult? = null

    @Inject
    lateinit var regionBehaviorProvider: RegionBehaviorProvider

    /**
     * Built lazily on first access, which is observeViewModel in onCreate, after super.onCreate
     * has run.
     */
    private val viewModel: EasyLoginViewModel by lazy {
        ViewModelProvider(this)[EasyLoginViewModel::class.java]
    }

    /**
     * With nothing pending this leaves any earlier setResult in place, such as the cancel from the
     * switch sheet. Clearing the field afterwards stops a second call from applying the result
     * again.
     */
    private fun applyPendingResult() {
        pendingResult?.let { setResult(it.resultCode, it.data) }
        pendingResult = null
    }

    // --- Intent extra readers ---
    private fun android.content.Intent?.readDomain(): String? =
        this?.getStringExtra("domain")

    private fun android.content.Intent?.readEasyLoginStyle(): EasyLoginStyle? =
        EasyLoginStyle.valueOrNullOf(this?.getStringExtra("easyLoginStyle"))

    private fun android.content.Intent?.readLoginType(): String? =
        this?.getStringExtra("loginType")

    /**
     * A missing extra or intent gives an empty string, so callers never receive null.
     */
    private fun android.content.Intent?.readPageLocation(): String =
        this?.getStringExtra("page_location") ?: ""

    /**
     * A missing or wrongly typed extra falls back to PageName.LOGIN instead of failing the cast.
     */
    private fun android.content.Intent?.readPageName(): LoginParam.PageName {
        val value = this?.getSerializableExtra("page_name")
        return value as? LoginParam.PageName ?: LoginParam.PageName.LOGIN
    }

    private fun android.content.Intent?.readPopupType(): String? =
        this?.getStringExtra("popupType")

    private fun android.content.Intent?.readRequireAutoLoginTargetUpdate(): Boolean =
        this?.getBooleanExtra("requireAutoLoginTargetUpdate", false) ?: false

    /**
     * This reader and readShowLoginAfterLogout default to true when the extra or intent is absent,
     * while the other boolean readers default to false.
     */
    private fun android.content.Intent?.readShowAddAccount(): Boolean =
        this?.getBooleanExtra("showAddAccount", true) ?: true

    private fun android.content.Intent?.readShowLoginAfterLogout(): Boolean =
        this?.getBooleanExtra("showLoginAfterLogout", true) ?: true

    private fun android.content.Intent?.readSourceType(): String? =
        this?.getStringExtra("source_type")

    private fun android.content.Intent?.readVariation(): Variation =
        Variation.fromValue(this?.getStringExtra("bottom_sheet_variation"))

    /**
     * Any of the three tags used by the page methods counts as shown. The check keeps a second
     * page from stacking on the first and keeps the activity open after a canceled login.
     */
    private fun isMultiAccountsShown(): Boolean = supportFragmentManager.findFragmentByTag("MultiAccounts") != null || supportFragmentManager.findFragmentByTag("SwitchAccountBottomSheetDialogFragment") != null || supportFragmentManager.findFragmentByTag("MultiAccountsBottomSheetDialog") != null

    private fun android.content.Intent?.readIsBottomSheetWindowStyle(): Boolean =
        this?.getBooleanExtra("is_bottom_sheet_window_style", false) ?: false

    /**
     * With to_home_single_top set, it opens home by scheme, then return_url if present, and sets
     * no result. Otherwise it copies the data extras into an OK result that stays pending until
     * finishWithResult runs.
     */
    private fun handleLoginResult(data: Bundle?) {
        val toHomeSingleTop = intent.getBooleanExtra("to_home_single_top", false)
        val returnUrl = intent.getStringExtra("return_url")
        if (toHomeSingleTop) {
            Member.handleScheme(this, "coupang://home?singleTop=true")
            if (returnUrl != null) Member.handleScheme(this@EasyLoginActivity, returnUrl)
        } else {
            val newIntent = android.content.Intent()
            if (data != null) newIntent.putExtras(data)
            // ActivityResult keeps this same Intent instance, so the login_params extra added
            // below still ends up in the delivered result.
            pendingResult = ActivityResult(RESULT_OK, newIntent)
            if (returnUrl != null) {
                Member.handleScheme(this@EasyLoginActivity, returnUrl)
            } else {
                newIntent.putExtra(
                    "login_params",
                    intent.getBundleExtra("login_params")
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the login started from loginConfigLiveEvent is handled here; other request codes
        // are left to super.
        if (requestCode == REQUEST_CODE_CHECK_ADULT_AND_LOGIN) {
            pendingResult = ActivityResult(resultCode, data)
            // For example, a RESULT_CANCELED while a multi-account sheet is still visible keeps
            // the activity open so the user can choose again. That canceled result stays pending
            // until finishWithResult runs.
            if (resultCode == RESULT_CANCELED && isMultiAccountsShown()) return
            finishWithResult()
        }
    }

    private fun finishWithResult() {
        applyPendingResult()
        finish()
    }

    private fun observeViewModel() {
        observeLiveEvent(viewModel.pageLiveEvent, this) { easyLoginPageType ->
            showPage(easyLoginPageType)
        }
        // Both flags are set on the param before launch. The outcome comes back through
        // onActivityResult under REQUEST_CODE_CHECK_ADULT_AND_LOGIN.
        observeLiveEvent(viewModel.loginConfigLiveEvent, this) { loginConfig ->
            val loginParam = intent.toLoginParam(loginConfig)
            loginParam.setFromEasyLogin(true)
            loginParam.setSkipEasyLogin(true)
            Member.login(this, loginParam, REQUEST_CODE_CHECK_ADULT_AND_LOGIN)
        }
        observeLiveEvent(viewModel.dataLiveEvent, this, ::handleLoginResult)
        observeLiveEvent(viewModel.refreshLiveEvent, this) { finishWithResult() }
    }

    private fun showPage(page: EasyLoginPage) {
        // Once any multi-account UI exists, for example one restored by the fragment manager after
        // recreation, later page events are ignored.
        if (isMultiAccountsShown()) return
        when (page) {
            EasyLoginPage.FullScreenDefault -> showFullScreenDefault()
            EasyLoginPage.FullScreenCrmSingle -> showFullScreenCrmSingle()
            // If the easyLoginStyle extra is missing or unrecognized, nothing is shown for this
            // page.
            EasyLoginPage.SwitchWithEasyLogin -> intent.readEasyLoginStyle()?.let { showSwitchAccountSheet(it) }
            EasyLoginPage.BottomSheetStyleV2 -> showBottomSheetV2()
            EasyLoginPage.BottomSheetStyleDefault -> showBottomSheetDefault()
        }
    }

    /**
     * Both bottom-sheet variants share the "MultiAccountsBottomSheetDialog" tag, which
     * isMultiAccountsShown looks for.
     */
    private fun showBottomSheetDefault() {
        MultiAccountsBottomSheetDialogFragmentV2(
            intent.readPageName(), intent.readPageLocation()
        ).show(supportFragmentManager, "MultiAccountsBottomSheetDialog")
    }

    private fun showBottomSheetV2() {
        MultiAccountsBottomSheetDialogFragmentCgroupV2(
            intent.readPageName(), intent.readPageLocation()
        ).show(supportFragmentManager, "MultiAccountsBottomSheetDialog")
    }

    private fun showFullScreenDefault() {
        // The fragment_container view exists here because onCreate calls setContentView before
        // decideEasyLoginPage.
        val fragment = MultiAccountsFragmentDefaultV2().apply { arguments = buildFragmentArguments() }
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, TAG_MULTI_ACCOUNTS)
            .commit()
    }

    private fun showFullScreenCrmSingle() {
        val fragment = MultiAccountsFragmentV2().apply { arguments = buildFragmentArguments() }
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, TAG_MULTI_ACCOUNTS)
            .commit()
    }

    private fun showSwitchAccountSheet(easyLoginStyle: EasyLoginStyle) {
        SwitchWithEasyLoginBottomSheetDialogFragment.newInstance(
            pageName = intent.readPageName(),
            pageParam = intent.readPageLocation(),
            easyLoginStyle = easyLoginStyle,
            showLoginAfterLogout = intent.readShowLoginAfterLogout(),
            showAddAccount = intent.readShowAddAccount(),
            loginType = intent.readLoginType(),
            sourceType = intent.readSourceType(),
            popupType = intent.readPopupType(),
            domain = intent.readDomain(),
            isRequireAutoLoginTargetUpdate = intent.readRequireAutoLoginTargetUpdate(),
        ).also { dialog ->
            dialog.show(supportFragmentManager, "SwitchAccountBottomSheetDialogFragment")
        }

        // The activity owns this listener. A cancel flag sets RESULT_CANCELED at once, and
        // applyPendingResult replaces it only if a result is pending when the activity finishes.
        supportFragmentManager.setFragmentResultListener(
            "SwitchAccountBottomSheetDialogFragment",
            this
        ) { requestKey, bundle ->
            when (requestKey) {
                "SwitchAccountBottomSheetDialogFragment" -> {
                    if (bundle.getBoolean("RESULT_KEY_CANCEL", false)) setResult(RESULT_CANCELED)
                }
            }
        }
    }

    /**
     * Copies a subset of intent extras under the keys the full-screen fragments read. page_name
     * and page_location use the reader defaults, so they are never null.
     */
    private fun buildFragmentArguments(): Bundle {
        return Bundle().apply {
            putString("KEY_SRC", intent.getStringExtra("src"))
            putString("KEY_ADD_TAG", intent.getStringExtra("addTag"))
            putSerializable("page_name", intent.readPageName())
            putString("page_location", intent.readPageLocation())
            putString("loginType", intent.readLoginType())
            putString("source_type", intent.readSourceType())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the activity is recreated with saved state in bottom-sheet window style, it
        // finishes at once instead of rebuilding the sheet.
        if (savedInstanceState != null && intent.readIsBottomSheetWindowStyle()) {
            finish()
            return
        }
        if (VersionUtils.isOrientationLockAllowed()) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        with(ViewUtil) { applyWhiteStatusBar() }
        // Observers are registered before decideEasyLoginPage is called, so the events it produces
        // are not missed.
        observeViewModel()
        setContentView(R.layout.activity_member_easy_login)
        viewModel.decideEasyLoginPage(
            EasyLoginPageParams(
                intent.readEasyLoginStyle(),
                intent.readIsBottomSheetWindowStyle(),
                intent.readVariation(),
            )
        )
    }

    companion object {
        /**
         * This code is passed to Member.login and matched in onActivityResult.
         */
        private const val REQUEST_CODE_CHECK_ADULT_AND_LOGIN = 1001
        private const val TAG_MULTI_ACCOUNTS = "MultiAccounts"
    }
}
