/*
 * Action whose payload describes a template popup with its buttons.
 */
package com.telvilia.mobile.common.action.dto

class PopupActionVO : ActionVO<RdsTemplatePopupVO>()
