package com.alvotia.internal;

import android.content.Context;
import android.os.UserHandle;
import android.os.UserManager;

import java.util.List;

public final class UserProfileInspector {
    public final UserManager userManager;

    public UserProfileInspector(Context context) {
        this.userManager = (UserManager) context.getSystemService("user");
    }

    public final Boolean isSystemUser() {
        if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 23, 0, 2)) {
            try {
                return Boolean.valueOf(this.userManager.isSystemUser());
            } catch (Throwable unused) {
            }
        }
        return null;
    }

    public final Boolean isDemoUser() {
        if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 25, 0, 2)) {
            try {
                return Boolean.valueOf(this.userManager.isDemoUser());
            } catch (Throwable unused) {
            }
        }
        return null;
    }

    public static Boolean isHeadlessSystemUserMode() {
        if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 31, 0, 2)) {
            try {
                return Boolean.valueOf(UserManager.isHeadlessSystemUserMode());
            } catch (Throwable unused) {
            }
        }
        return null;
    }

    public final Boolean isAdminUser() {
        if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 34, 0, 2)) {
            try {
                return Boolean.valueOf(this.userManager.isAdminUser());
            } catch (Throwable unused) {
            }
        }
        return null;
    }

    public final Boolean isUserForeground() {
        if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 31, 0, 2)) {
            try {
                return Boolean.valueOf(this.userManager.isUserForeground());
            } catch (Throwable unused) {
            }
        }
        return null;
    }

    public static Boolean supportsMultipleUsers() {
        if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 24, 0, 2)) {
            try {
                return Boolean.valueOf(UserManager.supportsMultipleUsers());
            } catch (Throwable unused) {
            }
        }
        return null;
    }

    public final Integer getUserProfileCount() {
        if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 21, 0, 2)) {
            try {
                List<UserHandle> userProfiles = this.userManager.getUserProfiles();
                if (userProfiles != null) {
                    return Integer.valueOf(userProfiles.size());
                }
            } catch (Throwable unused) {
            }
        }
        return null;
    }

    public final Boolean isUserUnlocked() {
        if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 24, 0, 2)) {
            try {
                return Boolean.valueOf(this.userManager.isUserUnlocked());
            } catch (Throwable unused) {
            }
        }
        return null;
    }

    public final Boolean isProfile() {
        if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 33, 0, 2)) {
            try {
                return Boolean.valueOf(this.userManager.isProfile());
            } catch (Throwable unused) {
            }
        }
        return null;
    }

    public final Boolean isManagedProfile() {
        if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 30, 0, 2)) {
            try {
                return Boolean.valueOf(this.userManager.isManagedProfile());
            } catch (Throwable unused) {
            }
        }
        return null;
    }

    public final Boolean isQuietModeEnabled() {
        if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 24, 0, 2)) {
            try {
                UserHandle myUserHandle = android.os.Process.myUserHandle();
                return Boolean.valueOf(this.userManager.isQuietModeEnabled(myUserHandle));
            } catch (Throwable unused) {
            }
        }
        return null;
    }
}
