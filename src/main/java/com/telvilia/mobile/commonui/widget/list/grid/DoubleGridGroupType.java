/*
 * Two grid group kinds: a card group, and a card group with more.
 */
package com.telvilia.mobile.commonui.widget.list.grid;

public enum DoubleGridGroupType {
    CARD_GROUP,
    CARD_GROUP_MORE
}
