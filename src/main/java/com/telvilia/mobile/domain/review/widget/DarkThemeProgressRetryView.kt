/*
 * Inflates a dark-themed retry layout into itself and switches between states by child visibility:
 * loading shows only the progress bar, error shows the refresh button, title and message, and hide
 * collapses all four. Callers assign onRefreshButtonClicked, then call the state methods; a tap
 * invokes the callback if one is set.
 */
package com.telvilia.mobile.domain.review.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar
import com.telvilia.mobile.domain.review.R

class DarkThemeProgressRetryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val refreshButton: View
    private val errorTitle: View
    private val errorMessage: View
    private val progressBar: CoupangProgressBar

    /**
     * Read at click time, so it can be assigned after construction; while null, taps do nothing.
     */
    var onRefreshButtonClicked: (() -> Unit)? = null

    init {
        // Must run before the findViewById lookups below, because the child views exist only once
        // this layout is inflated into this view.
        View.inflate(context, R.layout.view_retry_dark_theme, this)

        // The click listener is set on this whole view, not on the button itself
        refreshButton = findViewById<View>(R.id.btn_refresh).also {
            setOnClickListener { onRefreshButtonClicked?.invoke() }
        }
        errorTitle = findViewById(R.id.tv_error_title)
        errorMessage = findViewById(R.id.tv_error_msg)
        progressBar = findViewById(R.id.progress_bar)

    }

    fun showLoading() {
        refreshButton.visibility = View.GONE;
        errorTitle.visibility = View.GONE;
        errorMessage.visibility = View.GONE;
        progressBar.visibility = View.VISIBLE;
    }

    fun showError() {
        refreshButton.visibility = View.VISIBLE;
        errorTitle.visibility = View.VISIBLE;
        errorMessage.visibility = View.VISIBLE;
        progressBar.visibility = View.GONE;
    }

    /**
     * All four children become GONE, but this view's own visibility is unchanged.
     */
    fun hide() {
        refreshButton.visibility = View.GONE;
        errorTitle.visibility = View.GONE;
        errorMessage.visibility = View.GONE;
        progressBar.visibility = View.GONE;
    }
}
