/*
 * Wires one named component to the ad token machinery. start() builds the preference store and a
 * PrivacySandboxController, whose token requester pulls the app version, component name, pcid and
 * member serial through argsProvider, and then watches AdInitState.adInitialized. Until that value
 * turns true, logOrQueue buffers schema models; the first true runs the pcid task once and replays
 * the buffer. fetchToken turns the controller's result into an AdGetTokenResponse with code 0 on
 * success, -1 on failure and -2 when the feature is off. start() must run first: before it,
 * fetchToken reports -2 and stop() throws.
 */
package com.telvilia.mobile.domain.advertising.offsite

import android.content.Context
import androidx.lifecycle.Observer
import com.telvilia.mobile.ads.dco.core.util.runOnMainThread
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.util.AppVersionUtil
import com.telvilia.mobile.domain.advertising.AdInitState
import com.telvilia.mobile.domain.advertising.util.logError
import com.telvilia.mobile.domain.advertising.util.reportResult
import com.telvilia.mobile.logger.SchemaModel
import dagger.hilt.android.EntryPointAccessors
import java.util.LinkedList
import java.util.concurrent.Callable
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

class PrivacySandboxComponentAgent(
    private val context: Context,
    private val componentName: String,
) {
    /**
     * Assigned only in start(); as a lateinit property, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var store: SharedPreferencesStore
    private var controller: PrivacySandboxController? = null
    /**
     * Last non-empty member serial that fetchMemberSrl saw.
     */
    private var memberSrl: String? = null
    /**
     * Models logged before ad init, guarded by their own monitor and capped at 100 entries in
     * logOrQueue.
     */
    private val pendingModels = LinkedList<SchemaModel>()
    
    private val appVersion by lazy { AppVersionUtil.getAppVersion(context) }
    /**
     * Runs once, when ad init reports true; getPcid and getMemberSrl block on it, so before init
     * they wait 10 seconds and then throw TimeoutException.
     */
    private val pcidTask = FutureTask { fetchPcid() }
    
    private val initObserver = object : Observer<Boolean> {
        override fun onChanged(isInitialized: Boolean?) {
            // Null and false are both ignored.
            if (isInitialized != true) return
            
            // Unregistering first means the steps below run at most once per start().
            AdInitState.adInitialized.removeObserver(this)
            // 광고 초기화 후처리 시작
            pcidTask.run()
            
            // 초기화 전 쌓인 로그 전송
            if (pendingModels.isNotEmpty()) {
                // The copy is taken under the lock so logOrQueue can take the monitor itself; once
                // adInitialized reads true, each replayed model goes to the logger rather than
                // back into the queue.
                val snapshot = synchronized(pendingModels) {
                    ArrayList(pendingModels)
                }
                snapshot.forEach { logOrQueue(it) }
            }
        }
    }
    
    private val memberSrlCallable = Callable { fetchMemberSrl() }
    
    private val argsProvider = object : CoupangInfoProvider {
        override fun getAppVersion(): String = appVersion
        override fun getComponentName(): String = componentName
        override fun getPcid(): String {
            return pcidTask.get(10L, TimeUnit.SECONDS)
        }
        
        override fun getMemberSrl(): String? {
            // pcid 가져오기 완료될때까지 대기
            pcidTask.get(10L, TimeUnit.SECONDS)
            
            // memberSrl 조회 작업 실행 후 결과 대기
            val callableTask = FutureTask(memberSrlCallable)
            // A FutureTask runs only once, so each call wraps the shared callable in a new one,
            // runs it via runOnMainThread and waits up to 10 seconds for the result.
            runOnMainThread(callableTask)
            return callableTask.get(10L, TimeUnit.SECONDS)
        }
    }
    
    fun fetchToken(): AdGetTokenResponse {
        val controller = controller
        // A null controller, meaning start() has not run, counts as disabled.
        val dcoEnabled = controller?.isEnabled() == true
        return if (dcoEnabled) {
            val result = requireNotNull(controller).getToken()
            // On success the sixth field carries the component name; on failure it carries the
            // stack trace cut to 1024 characters, or "unknown" when the result holds neither a
            // token nor an exception.
            result.getOrNull()?.let { token ->
                AdGetTokenResponse(
                    token.token,
                    token.responseLocalTime,
                    token.ttl,
                    token.requestId,
                    0,
                    componentName,
                    appVersion,
                )
            } ?: result.exceptionOrNull()?.let { e ->
                AdGetTokenResponse(null, 0, 0, null, -1, e.truncateMessage(), appVersion)
            } ?: AdGetTokenResponse(null, 0, 0, null, -1, "unknown", appVersion)
        } else {
            AdGetTokenResponse(null, 0, 0, null, -2, "ff_disable", appVersion)
        }
    }
    
    fun getComponentName() = componentName
    
    /**
     * Send errors go to reportResult. Before init, model 101 and later are dropped with a logged
     * error rather than queued.
     */
    fun logOrQueue(schemaModel: SchemaModel) {
        if (AdInitState.adInitialized.value == true) {
            runCatching {
                FluentLogger.createEventBuilder().schema(schemaModel).send()
            }.reportResult()
        } else {
            synchronized(pendingModels) {
                // 초기화 전 대기큐 생성 - 100개까지만 저장
                if (pendingModels.size < 100) {
                    pendingModels.add(schemaModel)
                } else {
                    logError("lumberjackTemp overflow")
                }
            }
        }
    }
    
    fun start() {
        // The controller's init also gives this WorkThread its job and its result handler.
        store = SharedPreferencesStore(context).also {
            controller = PrivacySandboxController(
                it,
                WorkThread(),
                AdTokenRequester(argsProvider)
            )
        }
        // LiveData's observeForever must be called on the main thread, so start() must be too.
        AdInitState.adInitialized.observeForever(initObserver)
    }
    
    fun stop() {
        store.clear()
    }
    
    private fun fetchPcid(): String {
        val applicationContext = context.applicationContext
        val deviceUser = EntryPointAccessors.fromApplication(applicationContext, CommonModuleEntryPoint::class.java).deviceUser
        return deviceUser.pcid
    }
    
    private fun fetchMemberSrl(): String? {
        val applicationContext = context.applicationContext
        val deviceUser = EntryPointAccessors.fromApplication(applicationContext, CommonModuleEntryPoint::class.java).deviceUser
        val currentMemberSrl = deviceUser.memberSrl
        // An empty read keeps the cached serial, so the method returns the last non-empty value,
        // or null if none was ever seen.
        if (currentMemberSrl.isNotEmpty()) {
            memberSrl = currentMemberSrl
        }
        return memberSrl
    }
    
    /**
     * 스택 트레이스 문자열을 최대 1024자로 제한
     */
    private fun Throwable.truncateMessage(): String {
        val maxLength = 1024
        val message = stackTraceToString()
        // For example, a 3000-character trace returns its first 1024 characters.
        return if (message.length > maxLength) {
            message.substring(0, maxLength)
        } else {
            message
        }
    }
}
