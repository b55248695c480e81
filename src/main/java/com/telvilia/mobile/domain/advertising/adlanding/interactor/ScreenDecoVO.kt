/*
 * Holds an optional toolbar title and button list; both are nullable, though buttons default to
 * empty.
 */
package com.telvilia.mobile.domain.advertising.adlanding.interactor

import com.telvilia.mobile.domain.advertising.adlanding.viewholdermodel.ButtonEntity
import com.telvilia.mobile.foundation.dto.VO

data class ScreenDecoVO(
        val toolbarTitle: ToolbarTitleVO? = null,
        val buttons : List<ButtonEntity>? = arrayListOf()
): VO
