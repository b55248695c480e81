/*
 * Rich item wrapper whose payload is a TextItem model.
 */
package com.telvilia.mobile.ads.dco.ui.rich.model

import com.telvilia.mobile.ads.dco.core.model.TextItem

class TextRichItem(type: String? = null, data: TextItem? = null) :
    RichItem<TextItem>(type, data)
