/*
 * Base for screens that supply a layout and a view setup step. onCreate checks the intent, records
 * the page view name and sets the layout, then calls setUpViews, onInitialize and onPostInitialize
 * in that order. The referrer store holds the page view name from create and resume until pause.
 * Touch-down and back-key events reach an optional implicit interaction callback. The base context
 * is swapped for one carrying the provider's font scale and an updated configuration, and the
 * module container is built lazily under the application's.
 */
package com.telvilia.mobile.commonui.architecture.activity

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleObserver
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.ScopedModuleContainer
import com.telvilia.mobile.common.mornitoring.referrer.PageViewName
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.duplo.ModuleLazy
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.mvp.BaseEdgeToEdgeFragmentActivity
import com.telvilia.mobile.implicitlogging.ImplicitUserInteraction
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import kotlin.Lazy

abstract class BaseMvvmActivity : BaseEdgeToEdgeFragmentActivity(), PageViewName,
    HasScopedModuleContainer, ImplicitUserInteraction {

    protected val referrerModuleLazy: ModuleLazy<ReferrerStore> = ModuleLazy(CommonModule.REFERRER_STORE)

    private val moduleContainerLazy: Lazy<ScopedModuleContainer> = lazy {
        ScopedModuleContainer(this)
    }

    /**
     * Both injected fields are read from prepareActivity and onResume, so they must be set by the
     * time super.onCreate returns.
     */
    @Inject
    lateinit var intentValidator: IntentValidator

    @Inject
    lateinit var fontScaleInfoProvider: FontScaleInfoProvider
    private var implicitUserInteractionCallback: ((String?) -> Unit)? = null

    /**
     * Defaults to the concrete subclass name, so each screen reports its own class without
     * overriding.
     */
    override fun getPageViewName(): String = javaClass.simpleName

    @LayoutRes
    protected abstract fun getLayoutResId(): Int

    protected abstract fun setUpViews()


    override fun getModuleContainer(): ScopedModuleContainer = moduleContainerLazy.value

    /**
     * Null when the application does not implement HasScopedModuleContainer.
     */
    override fun getParentContainer(): HasScopedModuleContainer? =
        application as? HasScopedModuleContainer

    fun addLifecycleObserver(lifecycleObserver: LifecycleObserver) {
        lifecycle.addObserver(lifecycleObserver)
    }

    override fun attachBaseContext(newBase: Context?) {
        // Only a non-null base context goes through convertContext; null is handed to super
        // unchanged.
        newBase?.let {
            super.attachBaseContext(convertContext(it, this))
        } ?: super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            prepareActivity()
            setUpViews()
            onInitialize(savedInstanceState)
            onPostInitialize()
        } catch (e: Exception) {
            if (CommonABTest.isInstallMarketInfoLogEnabled()) {
                val deviceInfo = ModuleManager.requireModule<DeviceUser>(CommonModule.DEVICE_USER)
                val installerStore = deviceInfo.installMarketInfo

                EntryPointAccessors.b(this, CommonModuleEntryPoint::class.java).crashlytics
                    .setCustomKey("INSTALL_MARKET", installerStore)
            }

            throw e
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Only ACTION_DOWN fires the callback, once per gesture, with a null source; the back key
        // below passes "backKey".
        if (event?.action == MotionEvent.ACTION_DOWN) {
            implicitUserInteractionCallback?.invoke(null)
        }

        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            implicitUserInteractionCallback?.invoke("backKey")
        }

        return super.onKeyDown(keyCode, event)
    }

    @CallSuper
    protected open fun onInitialize(savedInstanceState: Bundle?) {}

    protected open fun onPostInitialize() {}

    protected fun prepareActivity() {
        intentValidator.check(this)
        referrerModuleLazy.module.putPageViewName(pageViewName)
        setContentLayout()
    }

    protected open fun setContentLayout() {
        setContentView(getLayoutResId())
    }

    override fun onResume() {
        super.onResume()
        // Put again on each resume because onPause clears it, and the header font scale is
        // refreshed for this activity.
        referrerModuleLazy.module.putPageViewName(pageViewName)
        fontScaleInfoProvider.setHeaderFontScaleValue(this)
    }

    override fun onPause() {
        referrerModuleLazy.module.clearPageViewName()
        super.onPause()
    }

    override fun setImplicitUserInteraction(callback: ((String?) -> Unit)?) {
        this.implicitUserInteractionCallback = callback
    }
}
