/*
 * Relative layout carrying an index and a total count, exposed through getPosition and
 * getTotalCount.
 */
package com.telvilia.mobile.commonui.widget.list.item;

import android.widget.RelativeLayout;

public class TitleView extends RelativeLayout {
	private int index;
    private int count;

	public int getPosition() {
		return index;
	}

    public int getTotalCount() {
        return count;
    }

    protected TitleView() {
        super(null);
    }
}
