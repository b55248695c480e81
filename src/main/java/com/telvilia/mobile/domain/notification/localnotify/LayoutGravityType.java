/*
 * Translates a stored integer code into an Android Gravity constant for placing the banner: 0 is
 * top, 1 is bottom and 2 is center. Any other code, such as 7, finds no match in getType, falls
 * back to TOP and so yields Gravity.TOP.
 */
package com.telvilia.mobile.domain.notification.localnotify;

import android.view.Gravity;

enum LayoutGravityType {

    TOP(0),
    BOTTOM(1),
    CENTER(2);

    private int gravity;

    LayoutGravityType(int gravity) {
        this.gravity = gravity;
    }

    private int getLayoutGravity() {
        return gravity;
    }

    private static LayoutGravityType getType(int gravity) {
        for (LayoutGravityType type : LayoutGravityType.values()) {
            if (type.getLayoutGravity() == gravity) {
                return type;
            }
        }

        return TOP;
    }

    public static int getLayoutGravity(int gravity) {
        LayoutGravityType type = getType(gravity);
        switch (type) {
            case BOTTOM:
                return Gravity.BOTTOM;
            case CENTER:
                return Gravity.CENTER;
            case TOP:
            default:
                return Gravity.TOP;
        }
    }

}
