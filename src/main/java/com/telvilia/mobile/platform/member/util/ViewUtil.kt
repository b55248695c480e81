package com.telvilia.mobile.platform.member.util

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.rds.parts.R
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ViewUtil {
    /**
     * 최소한의 디바운스 설정을 위해 필요 시점에 적접 메소드 호출
     * 비즈니스 고려 있다면 RxBinding의 throttleFirst 추천
     */
    fun View.setOnSingleClickListener(interval: Long = 500, onClick: (View) -> Unit) {
        // A click that arrives within interval ms of an accepted click is dropped, not queued.
        val isClickable = Ref.BooleanRef()
        isClickable.element = true
        // On the main dispatcher the flag is reset on the same thread that handles clicks.
        val work = CoroutineScope(Dispatchers.Main)
        ClickHookDispatcher.setOnClickListener(this) {
            if (isClickable.element) {
                isClickable.element = false
                onClick(it)
                // The delay starts only after onClick returns, so a slow handler lengthens the
                // blocked window.
                work.launch {
                    delay(interval)
                    isClickable.element = true
                }
            }
        }
    }

    inline fun Activity?.applyWhiteStatusBar() {
        if (this != null) {
            window.run {
                // Clearing the translucent flag and setting FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are
                // both required, or statusBarColor has no effect.
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = resources.getColor(R.color.rds_white)
            }
        }
    }

    fun Activity?.applyStatusBarColor(color: Int) {
        if (this != null) {
            window.run {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = color
            }
        }
    }

    /**
     * The member screens' window: a white status bar drawn by the app.
     */
    fun setupWindow(activity: Activity?) {
        activity.applyWhiteStatusBar()
    }

    fun Activity?.getStatusBarColor(): Int? {
        return this?.window?.statusBarColor
    }

    /**
     * 파라미터의 색상값을 안전하게 파싱하여 정수형 색상 값을 리턴한다.
     * 실패할 경우 Color.TRANSARENT(0x00000000)를 리턴한다
     *
     * @param color 색상 값
     * @return Color
     */
    fun parseColor(color: String?): Int {
        return parseColorOrDefault(color, Color.TRANSPARENT)
    }

    fun parseColorOrDefault(color: String?, default: Int): Int {
        // Any Exception counts as failure, so null, empty or malformed input returns default. For
        // example, "#FF0000" gives 0xFFFF0000.
        return try {
            Color.parseColor(color)
        } catch (exception: Exception) {
            default
        }
    }

    /**
     * @param delay                delay between clicks in milliseconds  (default = 500ms)
     * @param clickListener        listener that will be invoked
     * @return [Disposable] in case if you want to dispose subscription
     */
    fun View.throttleClick(
        delay: Long = 500,
        clickListener: () -> Unit
    ): Disposable {
        return clicks()
            .throttleFirst(delay, TimeUnit.MILLISECONDS)
            .subscribe(ThrottleClickConsumer(clickListener))
    }

    private class ThrottleClickConsumer internal constructor(private val clickListener: () -> Unit) :
        Consumer<Unit> {
        private fun onClick(it: Unit) {
            clickListener()
        }

        override fun accept(it: Unit) {
            onClick(it)
        }
    }

}
