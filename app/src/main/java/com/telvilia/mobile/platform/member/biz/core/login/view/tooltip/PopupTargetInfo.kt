package com.telvilia.mobile.platform.member.biz.core.login.view.tooltip

/**
 * The key under which TooltipManager keeps a shown tooltip: the target it points at.
 */
class PopupTargetInfo
