/*
 * Base layout for floating views: every constructor calls the subclass's init(), and subclasses
 * decide item handling and content height while this class handles hide and show.
 */
package com.telvilia.mobile.commonui.widget.floating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.telvilia.mobile.common.dto.CommonListEntity;

public abstract class BaseFloatingView extends RelativeLayout {

    public BaseFloatingView(Context context)
    {
        super(context);
        // init() runs inside the superclass constructor, before any subclass field initializers
        // have executed.
        init();
    }

    public BaseFloatingView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }
    public BaseFloatingView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    public void hide() {
        this.setVisibility(View.GONE);
    }

    public void show() {
        // Only a GONE view is made visible; an INVISIBLE one stays invisible.
        if(getVisibility() == GONE)
        {
            setVisibility(View.VISIBLE);
        }
    }

    abstract public void init();
    abstract public boolean hasPreferenceCategory(CommonListEntity item);
    abstract public int getContentHeight();

    abstract public void setFloatingItem(CommonListEntity floatItem);
}
