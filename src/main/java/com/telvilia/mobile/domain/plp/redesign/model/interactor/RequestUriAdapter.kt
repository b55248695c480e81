/*
 * Lets a caller rewrite a request URI set in place; apply accepts null and returns nothing.
 */
package com.telvilia.mobile.domain.plp.redesign.model.interactor

import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO

interface RequestUriAdapter {
    fun apply(reqVo: RequestUrisVO?)
}
