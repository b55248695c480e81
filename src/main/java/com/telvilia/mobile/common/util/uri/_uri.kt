/*
 * Converts a platform Uri by reparsing its string form into a UriProxy.
 */
package com.telvilia.mobile.common.util.uri

import android.net.Uri

fun Uri.toUriProxy(): UriProxy = UriProxy.parse(toString())
