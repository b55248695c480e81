/*
 * Single-method callback reporting a float-window permission outcome as a boolean.
 */
package com.telvilia.mobile.domain.livestream.player.component.floatview.interfaces;

public interface OnPermissionResult {

    /**
     * 浮窗权限申请结果
     * @param granted 是否获取成功
     */
    void permissionResult(boolean granted);
}
