/*
 * An immutable value object, implementing VO, that holds optional Long durations for separate
 * stages of creating and showing a screen.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util

import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field defaults to null, so a stage that was never measured stays null; the data class
 * copy() can set one duration at a time and keep the others.
 */
data class ViewCreateRecorder(val viewInflateDuration: Long? = null,
                              val viewInitDurationInBaseFragment: Long? = null,
                              val operationInitDurationInBaseFragment: Long? = null,
                              val operationInitDuration: Long? = null,
                              val promotionNudgeInitDuration: Long? = null,
                              val applyThemeDuration: Long? = null,
                              val createActivityDuration: Long? = null,
                              val waitingForResponseDuration: Long? = null,
                              val startActivityDuration: Long? = null,
                              val attachFragmentDuration: Long? = null) : VO
