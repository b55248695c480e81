/*
 * Marker view contract for the comment-entry fragment.
 */
package com.telvilia.mobile.domain.advertising.adfeedback.dialog.directfeedback

import com.telvilia.mobile.foundation.mvp.MvpView

interface DirectFeedbackView : MvpView
