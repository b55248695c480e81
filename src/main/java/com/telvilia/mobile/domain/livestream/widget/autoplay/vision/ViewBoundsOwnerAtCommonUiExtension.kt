/*
 * Exposes the bounds owner that a common-UI view wraps, or null when it has none.
 */
package com.telvilia.mobile.domain.livestream.widget.autoplay.vision

import com.telvilia.mobile.commonui.domainadapter.livestream.ViewBoundsOwnerAtCommonUi

internal fun ViewBoundsOwnerAtCommonUi.View.asViewBoundsOwner(): ViewBoundsOwner? = viewBoundsOwnerAtCommonUi as? ViewBoundsOwner
