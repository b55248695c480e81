/*
 * Collects the visible text of a dialog's view tree and passes it to the registered analyzers,
 * doing nothing until enable() has been called. interceptDialog schedules a scan in two ways: once
 * after the view's next layout pass, and as a fallback 500 ms later on the main thread; whichever
 * scan runs with the runnable cancels the pending fallback. Scanning walks the views on the main
 * thread, then posts a DialogInfo to a lazily started background HandlerThread. That thread is
 * shut down after 5 s with no new work. The thread, its handler and the idle runnable are shared
 * state guarded by lock.
 */
package com.telvilia.mobile.common.dialog

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import com.telvilia.mobile.common.logger.CoupangDomain
import com.telvilia.mobile.foundation.util.L
import java.util.ArrayDeque

/**
 * 팝업 텍스트 인터셉터
 * - 기본은 비활성(opt-in)
 * - enable() 호출 후에만 동작
 * - 윈도우 가시 시 팝업 감지
 * - 팝업 내 TextView 텍스트 수집
 * - 분석기 체인 실행
 */
object DialogContentInterceptor {
    /**
     * 기본 비활성. enable() 호출 시 true로 전환
     */
    @Volatile
    private var enabled: Boolean = false

    /**
     * Analyzers run in insertion order, and one failing analyzer does not stop the ones after it.
     */
    private val analyzers = mutableListOf<DialogContentAnalyzer>()

    // 분석을 백그라운드 스레드에서 수행
    private var analysisThread: HandlerThread? = null
    private var analysisHandler: Handler? = null
    private val mainHandler by lazy { 
        Handler(Looper.getMainLooper())
    }
    
    // 백그라운드 스레드 유휴 시간 관리
    private var idleRunnable: Runnable? = null
    private const val IDLE_TIMEOUT_MS = 5000L // 5초 동안 호출이 없으면 스레드 종료

    // 간단한 de-dup 키 (리사이클링/중복 호출 방지)
    private val recentKeys = mutableSetOf<String>()
    private val lock = Any()

    /**
     * 코드 전역에서 한 번만 호출하면 동작 시작
     */
    fun enable() {
        enabled = true
        L.b("DialogInterceptor", "DialogContentInterceptor enabled")
    }

    fun addAnalyzer(analyzer: DialogContentAnalyzer) {
        analyzers.add(analyzer)
    }

    /**
     * Returns quietly when disabled or given a null view; scanning happens later, not inside this
     * call.
     */
    fun interceptDialog(
        view: View?,
        dialogClassName: String,
        activityName: String? = null,
        fragmentName: String? = null
    ) {
        if (!enabled) return
        if (view == null) return
        runCatching {
            val scanRunnable = Runnable {
                scanDialogInternal(view, dialogClassName, activityName, fragmentName)
            }
            // The layout-triggered scan passes scanRunnable so it can cancel the 500 ms fallback
            // if layout comes first. If the fallback runs first, the layout scan still runs later;
            // identical text then yields the same key and is dropped in runAnalyzers.
            view.onShow {
                scanDialogOnLayout(view, dialogClassName, activityName, fragmentName, scanRunnable)
            }
            getMainHandler().postDelayed(scanRunnable, 500L)
        }
    }

    /**
     * OnGlobalLayoutListener를 안전하게 추가 (ViewTreeObserver alive 체크)
     */
    private fun View.onShow(action: () -> Unit) {
        // Because runCatching is inline, the return below exits onShow itself, so no listener is
        // added to a dead observer.
        runCatching {
            val observer = viewTreeObserver
            if (!observer.isAlive) {
                L.k("DialogInterceptor", "ViewTreeObserver is not alive, skip interception")
                return
            }
            observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    runCatching {
                        val obs = viewTreeObserver
                        if (obs.isAlive) {
                            // Removing the listener makes it one-shot; otherwise every later
                            // layout pass would rescan the dialog.
                            obs.removeOnGlobalLayoutListener(this)
                        }
                        // Posting defers the scan until after the current layout pass has
                        // finished.
                        post { runCatching { action() } }
                    }
                }
            })
        }
    }

    private fun scanDialogInternal(
        root: View,
        dialogClass: String,
        activityName: String?,
        fragmentName: String?
    ) {
        runCatching {
            scanDialog(root, dialogClass, activityName, fragmentName, null)
        }
    }

    private fun scanDialogOnLayout(
        root: View,
        dialogClass: String,
        activityName: String?,
        fragmentName: String?,
        scanRunnable: Runnable
    ) {
        scanDialog(root, dialogClass, activityName, fragmentName, scanRunnable)
    }

    /**
     * Runs on the main thread, because reading TextView text and walking the children touch views.
     * Only the analysis is moved off the main thread.
     */
    private fun scanDialog(
        root: View,
        dialogClass: String,
        activityName: String?,
        fragmentName: String?,
        scanRunnable: Runnable?
    ) {
        runCatching {
            val startTime = System.currentTimeMillis()

            val domain = resolveDomain(dialogClass, activityName, fragmentName)
            val viewHashCode = System.identityHashCode(root)
            val dialog = DialogInfo(
                viewHashCode = viewHashCode,
                dialogClass = dialogClass,
                texts = collectTextsSafely(root),
                timestamp = System.currentTimeMillis(),
                domain = domain,
                activityName = activityName,
                fragmentName = fragmentName
            )

            // 스캔 Runnable 제거
            if (scanRunnable != null) {
                getMainHandler().removeCallbacks(scanRunnable)
            }

            L.b("DialogInterceptor", "$activityName view find all text coast: ${System.currentTimeMillis() - startTime}")

            // A dialog with no non-blank text never reaches the analyzers and never starts the
            // analysis thread.
            if (dialog.texts.isEmpty()) return

            // 백그라운드 스레드에서 분석 수행
            scheduleAnalysis(dialog)
        }
    }

    /**
     * 메인 스레드 Handler를 가져옴
     */
    @JvmName("mainHandlerOf")
    private fun getMainHandler(): Handler {
        return mainHandler
    }

    private fun scheduleAnalysis(dialog: DialogInfo) {
        postToAnalysisThread { runAnalyzers(dialog) }
    }

    /**
     * 백그라운드 스레드 lazy 초기화 및 Runnable 포스팅
     * 유휴 시간 관리: 호출이 없으면 일정 시간 후 스레드 자동 종료
     */
    private fun postToAnalysisThread(task: Runnable) {
        // The lock keeps creation, posting and the idle shutdown from interleaving. That
        // interleaving could drop a task onto a handler whose thread is quitting.
        synchronized(lock) {
            // 기존 유휴 타임아웃 취소
            idleRunnable?.let { getMainHandler().removeCallbacks(it) }
            
            // 스레드가 없거나 종료되었으면 생성
            if (analysisThread == null || analysisThread?.isAlive == false) {
                // The Handler is built after start(), because the HandlerThread's looper exists
                // only once the thread is running.
                analysisThread = HandlerThread("DialogAnalysis").apply {
                    start()
                    analysisHandler = Handler(looper)
                }
                L.b("DialogInterceptor", "Analysis thread started")
            }
            
            // 작업 실행
            analysisHandler?.post(task)
            
            // 새로운 유휴 타임아웃 설정
            idleRunnable = Runnable { 
                runCatching { shutdownAnalysisThread() }
            }
            // Each post pushes shutdown back, so the thread lives until 5 s after the most recent
            // post.
            getMainHandler().postDelayed(idleRunnable!!, IDLE_TIMEOUT_MS)
        }
    }

    /**
     * 분석 스레드 안전 종료
     */
    private fun shutdownAnalysisThread() {
        synchronized(lock) {
            // quitSafely lets messages already due finish, so analysis posted just before the
            // timeout still runs.
            analysisThread?.quitSafely()
            analysisThread = null
            analysisHandler = null
            idleRunnable = null
            L.b("DialogInterceptor", "Analysis thread shutdown due to idle timeout")
        }
    }

    private fun runAnalyzers(dialog: DialogInfo) {
        runCatching {
            // The set is only touched on the analysis thread. A key seen since the last clear is
            // skipped, so a repeated scan of the same view with the same texts is analyzed once.
            if (recentKeys.contains(dialog.key)) return
            recentKeys.add(dialog.key)
            // The set is cleared all at once, not trimmed. When the 101st distinct key is added,
            // everything is forgotten, including that key.
            if (recentKeys.size > 100) recentKeys.clear()
            analyzers.forEach { analyzer ->
                runCatching {
                    analyzer.analyze(dialog)
                }
            }
        }
    }

    private fun collectTextsSafely(root: View): List<String> {
        return runCatching {
            collectTexts(root)
        }.getOrDefault(emptyList())
    }

    /**
     * Breadth-first walk, so texts appear level by level from the root. At most 1000 views are
     * visited, and each text is truncated to 5000 characters.
     */
    private fun collectTexts(root: View): List<String> {
        val result = mutableListOf<String>()
        val queue: ArrayDeque<View> = ArrayDeque()
        queue.add(root)
        var nodeCount = 0
        while (queue.isNotEmpty() && nodeCount < 1000) {
            nodeCount++
            val v = queue.poll() ?: continue
            if (v is TextView) {
                runCatching {
                    val t = v.text?.toString()
                    // Null, empty and whitespace-only texts are skipped.
                    if (!t.isNullOrBlank()) {
                        result.add(t.take(5000))
                    }
                }
            }
            if (v is ViewGroup) {
                runCatching {
                    for (i in 0 until v.childCount) {
                        v.getChildAt(i)?.let { queue.add(it) }
                    }
                }
            }
        }
        return result
    }

    /**
     * Lookup priority is fragment, then activity, then dialog class, and the first non-null match
     * wins. Any exception yields null.
     */
    private fun resolveDomain(dialogClass: String, activityName: String?, fragmentName: String?): String? {
        return runCatching {
            fragmentName?.let { CoupangDomain.findByPackageName(it)?.toString() }
                ?: activityName?.let { CoupangDomain.findByPackageName(it)?.toString() }
                ?: CoupangDomain.findByPackageName(dialogClass)?.toString()
        }.getOrNull()
    }
}
