package com.alvotia.internal;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.drawable.Drawable;

public final class WallpaperInfo {
  public final PermissionChecker permissionChecker;
  public final WallpaperManager wallpaperManager;

  public WallpaperInfo(Context context, PermissionChecker permissionChecker) {
    this.permissionChecker = permissionChecker;
    this.wallpaperManager = WallpaperManager.getInstance(context);
  }

  public Integer getWallpaperId () {
    if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 24, 0, 2)) {
      try {
        return this.wallpaperManager.getWallpaperId(WallpaperManager.FLAG_SYSTEM);
      } catch (Throwable ignored) {
      }
    }

    return null;
  }

  public String getWallpaperHash () {
    if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 0, 32, 1)
      && permissionChecker.hasPermission("android.permission.READ_EXTERNAL_STORAGE")
    ) {
      try {
        Drawable drawable = this.wallpaperManager.getDrawable();
        return drawable != null ? DrawableHasher.computeImageHash(drawable) : null;
      }
      catch (Throwable throwable) {
      } finally {
        wallpaperManager.forgetLoadedWallpaper();
      }
    }

    return null;
  }
}
