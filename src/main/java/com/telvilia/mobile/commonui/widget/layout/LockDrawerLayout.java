/*
 * Sets every drawer to the locked-closed mode during construction, which blocks opening by user
 * gesture and leaves programmatic opening up to callers.
 */
package com.telvilia.mobile.commonui.widget.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * 사이드 메뉴가 닫힌 상태로 잠긴 DrawerLayout
 */
public class LockDrawerLayout extends DrawerLayout {
    public LockDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        lockDrawer();
    }

    private void lockDrawer() {
        setDrawerLockMode(LOCK_MODE_LOCKED_CLOSED);
    }
}
