/*
 * Turns any incoming layout params into FlexboxLayoutManager.LayoutParams, so children added with
 * plain ViewGroup params still carry flex params.
 */
package com.telvilia.mobile.commonui.widget.recyclerview.layoutmanager

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

class SafeFlexboxLayoutManager : FlexboxLayoutManager {

    constructor(context: Context) : super(context)

    /**
     * RecyclerView calls this when a child's params fail the layout manager's check; the given
     * params are copied into new flex params.
     */
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return FlexboxLayoutManager.LayoutParams(lp)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

}
