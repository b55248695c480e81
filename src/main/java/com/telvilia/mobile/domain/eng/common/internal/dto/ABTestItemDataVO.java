/*
 * Holds one A/B test: its key, name, status, winner, groups, an optional overridden option, an
 * optional user id type and optional target platforms. Nothing in the class assigns the fields.
 * Two getters add fallbacks: one defaults the id type, and one picks the Android entry out of the
 * platform list.
 */
package com.telvilia.mobile.domain.eng.common.internal.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.eng.common.model.UserIdType;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class ABTestItemDataVO implements VO {
    private int key;
    private String name;
    private String status;
    private String winner;
    @Nullable
    private String overriddenOption;
    @Nullable
    private UserIdType userIdType;
    private List<ABGroupVO> groups;
    @Nullable
    private List<ABVersionVO> targetPlatforms;

    public ABTestItemDataVO() {
    }

    public List<ABGroupVO> getGroups() {
        return groups;
    }

    public int getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    @Nullable
    public String getOverriddenOption() {
        return overriddenOption;
    }

    public String getStatus() {
        return status;
    }

    @NonNull
    public UserIdType getUserIdType() {
        // A missing id type is reported as CUSTOM_ID, so this getter never returns null.
        if (userIdType == null) {
            return UserIdType.CUSTOM_ID;
        } else {
            return userIdType;
        }
    }

    public String getWinner() {
        return winner;
    }

    @Nullable
    public ABVersionVO getAndroidTargetTestVersion() {
        // Returns the first entry whose type is exactly "ANDROID" (case-sensitive); a null list or
        // no match gives null.
        if (targetPlatforms != null) {
            for (ABVersionVO version : targetPlatforms) {
                if (version.getType().equals("ANDROID")) {
                    return version;
                }
            }
        }
        return null;
    }
}
