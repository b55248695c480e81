/*
 * Rich item carrying an Image payload, plus a mutable alignment that can be changed after
 * construction.
 */
package com.telvilia.mobile.ads.dco.ui.rich.model

import com.telvilia.mobile.ads.dco.core.model.Image
import com.telvilia.mobile.ads.dco.ui.model.DcoGravity

class ImageRichItem(
    type: String? = null,
    data: Image? = null,
    var align: DcoGravity? = null
) : RichItem<Image>(type = type, data = data)
