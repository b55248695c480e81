package com.telvilia.mobile.domain.webview.common.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

/**
 * Shake 이벤트를 감지하여 콜백을 호출하는 클래스.
 *
 * - 가속도계를 등록하고, 일정 이상의 흔들림이 감지되면 [onShakeDetected] 콜백을 호출.
 * - [OnShakeListener]를 생성자에서 받도록 오버로드 제공.
 *
 * @param context 서비스 획득에 사용할 [Context]
 * @param onShakeDetected 흔들림 감지 시 호출할 람다
 */
class ShakeDetector(
    context: Context,
    private val onShakeDetected: () -> Unit,
) : SensorEventListener {

    /**
     * Shake 이벤트 콜백 인터페이스.
     */
    interface OnShakeListener {
        /** 흔들림이 감지되었을 때 호출됨 */
        fun onShake()
    }

    /**
     * OnShakeListener를 함께 받는 보조 생성자.
     */
    constructor(context: Context, listener: OnShakeListener) : this(context, { listener.onShake() })

    private val sensorManager: SensorManager =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    private val accelerometer: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

    /**
     * These start at zero, so the first reading is compared to (0, 0, 0). Resting gravity of about
     * 9.8 on one axis stays below the threshold of 15.
     */
    private var lastX: Float = 0f
    private var lastY: Float = 0f
    private var lastZ: Float = 0f

    private var lastShakeTime: Long = 0
    private var registered: Boolean = false

    /**
     * 센서 등록을 시작합니다. 이미 등록된 경우 중복 등록하지 않습니다.
     */
    fun start() {
        // If the device has no accelerometer, registered stays false and the callback never fires.
        if (registered) return
        accelerometer?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
            registered = true
        }
    }

    /**
     * 센서 등록을 해제합니다. 등록되어 있지 않으면 아무 작업도 하지 않습니다.
     */
    fun stop() {
        if (!registered) return
        // Passing only the listener removes it from every sensor it was registered for.
        sensorManager.unregisterListener(this)
        registered = false
    }

    /**
     * 가속도계 값을 수신하여 흔들림 여부를 판단합니다.
     *
     * @param event 센서 이벤트
     */
    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null) return

        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]

        val currentTime = System.currentTimeMillis()

        // 너무 잦은 이벤트를 방지
        if (currentTime - lastShakeTime < SHAKE_INTERVAL_MS) {
            // Readings still update during the 2000 ms window after a shake. This way the first
            // check after the window compares against a recent sample, not the one taken at the
            // shake.
            lastX = x
            lastY = y
            lastZ = z
            return
        }

        val dx = x - lastX
        val dy = y - lastY
        val dz = z - lastZ

        // For example, a change from (0, 9.8, 0) to (12, 0, 5) gives sqrt(144 + 96.04 + 25), about
        // 16.3, which is above 15 and counts as a shake.
        val deltaMagnitude = sqrt(dx * dx + dy * dy + dz * dz)

        if (deltaMagnitude > SHAKE_THRESHOLD) {
            lastShakeTime = currentTime
            onShakeDetected.invoke()
        }

        lastX = x
        lastY = y
        lastZ = z
    }

    /**
     * 정확도 변경 콜백 (본 구현에서는 사용하지 않음).
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    companion object {
        /** 흔들림 판단 가속도 임계값 (SensorEvent의 m/s^2 기준) */
        private const val SHAKE_THRESHOLD: Float = 15f  // 감도 지정
        /** 연속 감지를 방지하기 위한 최소 간격(ms) */
        private const val SHAKE_INTERVAL_MS: Long = 2000L  // 2초 쓰로틀 지정
    }
}
