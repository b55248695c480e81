/*
 * Rich item wrapper whose payload is a Spacing model.
 */
package com.telvilia.mobile.ads.dco.ui.rich.model

import com.telvilia.mobile.ads.dco.core.model.Spacing

class SpacingRichItem(type: String? = null, data: Spacing? = null) :
    RichItem<Spacing>(type, data)
