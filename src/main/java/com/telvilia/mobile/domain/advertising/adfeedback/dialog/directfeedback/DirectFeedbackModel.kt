/*
 * Empty model; the comment-entry presenter holds no state.
 */
package com.telvilia.mobile.domain.advertising.adfeedback.dialog.directfeedback

class DirectFeedbackModel
