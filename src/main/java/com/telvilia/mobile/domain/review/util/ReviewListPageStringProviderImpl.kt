/*
 * Supplies the temporary-error snackbar message for the review list page by reading a string
 * resource through the held Context.
 */
package com.telvilia.mobile.domain.review.util

import android.content.Context

import com.telvilia.mobile.domain.review.R

class ReviewListPageStringProviderImpl(private val context: Context)
    : ReviewListPageStringProvider {

    override fun getSnackBarMessageTempError(): String {
        return context.getString(R.string.review_page_temp_error_message)
    }
}
