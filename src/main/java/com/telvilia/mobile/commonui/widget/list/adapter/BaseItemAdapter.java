/*
 * Abstract adapter base pairing Android's BaseAdapter with ItemListSetter for items of any type.
 */
package com.telvilia.mobile.commonui.widget.list.adapter;

import android.widget.BaseAdapter;

public abstract class BaseItemAdapter<ITEM> extends BaseAdapter implements ItemListSetter<ITEM> {

}
