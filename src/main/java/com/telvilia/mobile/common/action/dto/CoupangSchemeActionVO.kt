/*
 * Action whose payload is a data object holding one scheme string.
 */
package com.telvilia.mobile.common.action.dto

class CoupangSchemeActionVO : ActionVO<CoupangSchemeActionDataVO>()
