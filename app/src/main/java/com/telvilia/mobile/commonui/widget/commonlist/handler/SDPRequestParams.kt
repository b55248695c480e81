/*
 * Holds an optional untyped map that is passed to landing navigation as request parameters.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler

data class SDPRequestParams(val params: Map<*, *>?)
