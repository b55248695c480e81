/*
 * Rich item wrapper whose payload is a Container model.
 */
package com.telvilia.mobile.ads.dco.ui.rich.model

import com.telvilia.mobile.ads.dco.core.model.Container

class ContainerRichItem(type: String? = null, data: Container? = null) :
    RichItem<Container>(type, data)
