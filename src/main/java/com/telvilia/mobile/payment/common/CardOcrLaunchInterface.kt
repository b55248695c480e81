package com.telvilia.mobile.payment.common

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.telvilia.mobile.payment.vo.data.RocketPayCardOcrResult

/**
 * ActivityResultLauncher 등록 함수
 * Activity 에서 사용될 때는 카드 촬영 화면에서 복귀 후
 * 필요한 로직을 수행할 수 있음
 * 사용방법:
 *   private val cardOcrAuthenticationLauncher = registerCardOcrLauncher(this)
 *   해당 launcher 가 필요한 영역에서 launch(intent) 를 통해 카드 촬영 화면으로 이동
 */
fun ActivityResultCaller.registerCardOcrLauncher(ocrInterface: WebRocketpayOcrInterface): ActivityResultLauncher<Intent> {
    // androidx requires registration before the caller reaches STARTED, so register it as a
    // property, as in the usage above.
    return registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> handleCardOcrResult(ocrInterface, result) }
}

/**
 * ocr 결과에 따른 로직을 처리하고 WebRocketpayOcrInterface 를 통해 webview 에 데이터 전달
 */
private fun handleCardOcrResult(ocrInterface: WebRocketpayOcrInterface, result: ActivityResult) {
    // Cancelled results are dropped, and so is RESULT_OK with no data. The web view gets no
    // callback in those cases.
    if (result.resultCode == Activity.RESULT_OK) {
        result.data?.let { data ->
            val (ocrResult, callback) = extractCardOcrResult(data)

            ocrInterface.sendCardDataToWebView(callback, ocrResult)
        }
    }
}

/**
 * ocr 결과 처리를 위한 예외처리 및 데이터 추출을 수행
 */
private fun extractCardOcrResult(intent: Intent): Pair<RocketPayCardOcrResult, String> {
    val ocrResult =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The typed getParcelableExtra exists only from API 33. Older devices use the
            // deprecated untyped call.
            intent.getParcelableExtra(
                "param_rocket_pay_card_ocr_result",
                RocketPayCardOcrResult::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<RocketPayCardOcrResult>(
                "param_rocket_pay_card_ocr_result"
            )
        }
            ?: throw IllegalArgumentException("PARAM_ROCKET_PAY_CARD_OCR_RESPONSE is needed.")

    // These extra keys must match the ones the card capture screen puts in its result.
    val callback = intent.getStringExtra("param_rocket_pay_card_ocr_callback")
        ?: throw IllegalArgumentException("PARAM_ROCKET_PAY_CARD_OCR_CALLBACK is needed.")

    return ocrResult to callback
}
