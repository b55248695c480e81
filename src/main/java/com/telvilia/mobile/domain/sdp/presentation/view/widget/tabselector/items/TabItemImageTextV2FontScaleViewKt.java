/*
 * Empty final class with no members, fields or behaviour.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items;

public final class TabItemImageTextV2FontScaleViewKt {}
