/*
 * Base for flags that build their own view inside a given parent ViewGroup and report a position.
 */
package com.telvilia.mobile.domain.livestream.player.component.flag;

import android.view.View;
import android.view.ViewGroup;

public abstract class Flag {

    private int position;

    public abstract View createView(ViewGroup viewGroup);

    public final int getPosition(){
        return position;
    }
}
