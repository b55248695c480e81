package com.telvilia.mobile.platform.member.biz.core.login.view.tooltip

/**
 * A tooltip that TooltipManager keeps for one PopupTargetInfo.
 */
class TooltipWrapper
