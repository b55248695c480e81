/*
 * Lets a plain Context supply ContextEventHelper's hash and lifecycle owner.
 */
package com.telvilia.mobile.domain.sdp.redesign.utility

import android.content.Context

class EventHelperImpl(override val context2: Context) : ContextEventHelper
