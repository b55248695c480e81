package com.telvilia.mobile.commonui.widget.commonlist.viewholder;

/**
 * Empty abstract class, declaring no members and extending nothing explicitly.
 */
public abstract class BlankViewHolderBase {
}
