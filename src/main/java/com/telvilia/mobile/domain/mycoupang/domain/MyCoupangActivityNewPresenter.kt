/*
 * Presents the my-page web-view screen. On start it logs a page view. It runs an inspection task
 * whose callback shows an inspection dialog. It also decides whether to offer the easy-login
 * registration popup: tryShowEasyLoginPopup loads the device account status and filters it through
 * shouldShowEasyLogin. That check compares the current time with suppression timestamps, which
 * updateEasyLoginDoNotDisplayUntil writes to shared preferences. unbindView stops the inspection
 * and disposes the popup subscription.
 */
package com.telvilia.mobile.domain.mycoupang.domain

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.telvilia.mobile.common.R
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.domain.member.GetUserIntendedEasyLoginRegistrationNudgeSuppressUseCase
import com.telvilia.mobile.common.domain.member.UpdateUserIntendedEasyLoginRegistrationNudgeSuppressUseCase
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.common.util.file.CurrentTimeProvider
import com.telvilia.mobile.domain.mycoupang.model.interactor.InspectionTaskInteractor
import com.telvilia.mobile.domain.mycoupang.model.interactor.MyCoupangLogInteractor
import com.telvilia.mobile.domain.mycoupang.ui.view.MyCoupangActivityMvpViewNew
import com.telvilia.mobile.domain.webview.common.rebuild.presenter.EcommerceWebviewActivityPresenter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlin.math.max
import kotlin.time.Duration.Companion.days

open class MyCoupangActivityNewPresenter(private val resourceWrapper: ResourceWrapper,
                                    private val myCoupangLogInteractor: MyCoupangLogInteractor,
                                    private val inspectionTaskInteractor: InspectionTaskInteractor,
                                    private val createDeviceAccountStatusUseCase: CreateDeviceAccountStatusUseCase,
                                    private val currentTimeProvider: CurrentTimeProvider,
                                    private val deviceUser: DeviceUser,
                                    private val getUserIntendedSuppressUseCase: GetUserIntendedEasyLoginRegistrationNudgeSuppressUseCase,
                                    private val updateUserIntendedSuppressUseCase: UpdateUserIntendedEasyLoginRegistrationNudgeSuppressUseCase,
) : EcommerceWebviewActivityPresenter<MyCoupangActivityMvpViewNew>(), LifecycleObserver, InspectionTaskInteractor.Callback {
    /**
     * This holds the popup subscription. After unbindView disposes it, RxJava disposes anything
     * added later right away, so a popup requested after unbind never appears.
     */
    private val disposables = CompositeDisposable()

    override fun bindView(view: MyCoupangActivityMvpViewNew) {
        super.bindView(view)
    }

    open fun startInspection() {
        // The presenter is passed as the callback, so the result arrives in onInspectionResponse.
        inspectionTaskInteractor.execute(this)
    }

    open fun stopInspection() {
        inspectionTaskInteractor.stop()
    }

    /**
     * The empty error handler drops failures, so an error only means the popup is not shown.
     */
    fun tryShowEasyLoginPopup() {
        disposables.add(
            createDeviceAccountStatusUseCase.invoke(CreateDeviceAccountStatusUseCase.Params())
                .map { result -> shouldShowEasyLogin(result) }
                .subscribe(
                    { canShow: Boolean -> if (canShow) getView().showEasyLoginPopup(CommonABTestMap.easyLoginPopupVariant()) },
                    { })
        )
    }

    /**
     * The checks run in order and the first matching one returns false. A null isAccountSaved
     * counts as not saved, but a null canSaveAccount counts as unable to save.
     */
    fun shouldShowEasyLogin(result: CreateDeviceAccountStatusUseCase.Result): Boolean {
        result.deviceAccountStatus.let { deviceAccountStatus ->
            // 이미 기기에 쉬운로그인 계정이 등록되어 있으면 표시하지 않는다
            if (deviceAccountStatus.isAccountSaved == true) {
                return false
            }
            // 등록할 수 없으면 표시하지 않는다
            if (deviceAccountStatus.canSaveAccount != true) {
                return false
            }
            // 이미 현재 기기에 등록된 계정이면 표시하지 않는다
            if (deviceAccountStatus.currentMemberIsRegisteredOnThisDevice == true) {
                return false
            }
            // 다른 계정이 기기에 이미 등록되어있다면 표시하지 않는다
            if (deviceAccountStatus.otherMemberIsRegisteredOnThisDevice == true) {
                return false
            }
            // The member-specific key is the base key plus memberSrl; a missing entry reads as
            // Long.MIN_VALUE, which never suppresses.
            val suppressedTimeMemberSpecific = CoupangSharedPref.getDefaultInstance()
                .getLong(
                    KEY_MCLP_EASY_LOGIN_DO_NOT_DISPLAY_UNTIL + deviceUser.memberSrl,
                    Long.MIN_VALUE,
                )
            // When the shared-suppression flag is on, the later of the member-specific and shared
            // timestamps wins.
            val suppressedTimeShared =
                if (CommonABTest.isEasyLoginSharedSuppressed()) {
                    val sharedTime = max(
                        suppressedTimeMemberSpecific,
                        CoupangSharedPref.getDefaultInstance()
                            .getLong(
                                KEY_MCLP_EASY_LOGIN_DO_NOT_DISPLAY_UNTIL,
                                Long.MIN_VALUE,
                            ),
                    )
                    sharedTime
                } else {
                    suppressedTimeMemberSpecific
                }
            // The remote timestamp counts only when the shared-suppression flag is on; otherwise
            // Long.MIN_VALUE makes it irrelevant.
            val suppressedTimeRemote =
                if (CommonABTest.isEasyLoginSharedSuppressed()) {
                    getUserIntendedSuppressUseCase.suppressedTime
                } else {
                    Long.MIN_VALUE
                }
            // The comparison is strict: if the suppression ends at 1000, a time of 1000 gives
            // false and 1001 gives true. When nothing is stored, every time exceeds
            // Long.MIN_VALUE, so the popup may show.
            return currentTimeProvider.currentTimeMillis > max(suppressedTimeShared, suppressedTimeRemote)
        }
    }

    /**
     * For days = 7, the code adds 604,800,000 ms to the current time; a negative value yields a
     * time already past, which lifts suppression.
     */
    fun updateEasyLoginDoNotDisplayUntil(days: Int, isRemoteRequired: Boolean = false) {
        val currentTime = currentTimeProvider.currentTimeMillis
        val until = currentTime + days.days.inWholeMilliseconds
        // This matches the read side: with the flag off it writes the member key, and with the
        // flag on it writes the shared key that shouldShowEasyLogin also consults.
        val key =
            if (!CommonABTest.isEasyLoginSharedSuppressed()) {
                KEY_MCLP_EASY_LOGIN_DO_NOT_DISPLAY_UNTIL + deviceUser.memberSrl
            } else {
                KEY_MCLP_EASY_LOGIN_DO_NOT_DISPLAY_UNTIL
            }
        CoupangSharedPref.getDefaultInstance().setLong(key, until)
        // The same timestamp is handed to the remote use case along with isRemoteRequired.
        updateUserIntendedSuppressUseCase.updateIfNeeded(isRemoteRequired, until)
    }

    override fun onInspectionResponse(hasError: Boolean, title: String?, message: String?) {
        getView().showInspectionDialog(hasError, title, message)
    }

    /**
     * This runs on ON_START for any lifecycle this observer is added to.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun onStart() {
        myCoupangLogInteractor.logView(resourceWrapper.getString(R.string.mycoupang))
    }

    /**
     * The inspection is stopped and the subscription disposed before the base class releases the
     * view.
     */
    override fun unbindView() {
        stopInspection()
        disposables.dispose()
        super.unbindView()
    }

    private companion object {
        /**
         * This base key is used alone for the shared timestamp; memberSrl is appended to it for
         * the per-member timestamp.
         */
        const val KEY_MCLP_EASY_LOGIN_DO_NOT_DISPLAY_UNTIL: String =
            "KEY_MCLP_EASY_LOGIN_DO_NOT_DISPLAY_UNTIL"
    }
}
