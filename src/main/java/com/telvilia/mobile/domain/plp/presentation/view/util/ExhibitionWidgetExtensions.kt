/*
 * Applies a nullable FlexBoxVO and a background resource to a FlexboxLayout by forwarding both to
 * the shared applyFlexBox extension.
 */
package com.telvilia.mobile.domain.plp.presentation.view.util

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.rds.extension.dynamiclayout.applyFlexBox
import com.google.android.flexbox.FlexboxLayout

fun FlexboxLayout.applyExhibitionFlexBox(fbvo: FlexBoxVO?, backgroundResId: Int) {
    applyFlexBox(fbvo, backgroundResId = backgroundResId)
}
