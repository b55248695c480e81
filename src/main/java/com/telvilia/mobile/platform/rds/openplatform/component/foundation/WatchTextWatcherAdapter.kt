/*
 * A TextWatcher whose onTextChanged forwards its arguments to block, which must be assigned before
 * the first change.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation

internal class WatchTextWatcherAdapter : TextWatcherAdapter() {
    lateinit var block: (s: CharSequence?, start: Int, before: Int, count: Int) -> Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        block(s, start, before, count)
    }
}
