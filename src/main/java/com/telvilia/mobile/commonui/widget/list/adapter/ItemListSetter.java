/*
 * Marker interface parameterized by item type; declares no members here.
 */
package com.telvilia.mobile.commonui.widget.list.adapter;

public interface ItemListSetter<ITEM> {
}
