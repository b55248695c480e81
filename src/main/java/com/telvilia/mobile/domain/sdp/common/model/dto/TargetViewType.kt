/*
 * Lists the two view kinds a target can name: the option selector or the warranty view.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

enum class TargetViewType {
    OPTION_SELECTOR_VIEW,
    WARRANTY_VIEW,
}
