/*
 * Passes text changes from a rich text build into a bullet span and down a chain of container
 * adapters. Initialization only updates the span's text. A refresh also forwards the builder to
 * the next adapter and, through the feature control service, tells the span's text watchers.
 */
package com.telvilia.mobile.rds.extension.richtext

import android.text.SpannableStringBuilder
import com.telvilia.mobile.rds.extension.richtext.container.RichTextContainerAdapter
import com.telvilia.mobile.rds.extension.richtext.span.RdsRichTextBulletSpan
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_FEATURE_CONTROL
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsFeatureControlService

/**
 * bullet span 용 RichTextContainerAdapter
 * - 변경된 텍스트를 span 에 전달하고, refresh 는 다음 adapter 로 넘긴다.
 * */
class BulletRichTextAdapter(
    private val span: RdsRichTextBulletSpan,
    private val nextAdapter: RichTextContainerAdapter?,
    private val builder: SpannableStringBuilder,
) : RichTextContainerAdapter {

    /**
     * Reports the whole builder as newly inserted text: for a 12-character builder, each watcher
     * gets onTextChanged(builder, 0, 0, 12).
     */
    private fun notifyWatchers(self: BulletRichTextAdapter) {
        self.span.watchers.forEach { textWatcher ->
            textWatcher.onTextChanged(self.builder, 0, 0, self.builder.length)
        }
    }

    override fun onSpannableInitialized(s: CharSequence?) {
        span.setText(s)
    }
    override fun onSpannableRefreshed(s: CharSequence?) {
        span.setText(s)
        // The next adapter receives this adapter's builder, not the refreshed text s.
        nextAdapter?.onSpannableRefreshed(builder)
        val self = this
        val featureControl =
            RdsExtensionServiceProvider.getInstance().get(RDS_SERVICE_FEATURE_CONTROL) as RdsFeatureControlService
        featureControl.run("RDS-5171-BULLET_FIX_WITH_OPEN_PLATFORM") {
            notifyWatchers(self)
        }
    }

    override fun onSpannableIsClickable() {/*N/A*/}
}
