/*
 * Gathers distinct bucket names and returns them as a sorted array, with an optional initial name
 * placed in front.
 */
package com.telvilia.mobile.domain.review.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BucketNameSetVO implements VO {
    private Set<String> deviceImageSet = new HashSet<>();

    /**
     * Adds the name only when StringUtil.t returns true for it; a name that is already present is
     * dropped by the set.
     */
    public void addAddBucketName(@Nullable String bucketName) {
        if (StringUtil.t(bucketName)) {
            this.deviceImageSet.add(bucketName);
        }
    }

    /**
     * Copies the set, sorts it in natural String order, then inserts initialBucketName at index 0
     * when StringUtil.t accepts it. For example, {Camera, Alpha} with initial All gives [All,
     * Alpha, Camera]. The initial name is not removed from the sorted part, so it can appear
     * twice.
     */
    public String[] getBucketNameArray(String initialBucketName) {
        List<String> strList = new ArrayList<>(deviceImageSet);
        Collections.sort(strList);
        if (StringUtil.t(initialBucketName)) {
            strList.add(0, initialBucketName);
        }
        return strList.toArray(new String[strList.size()]);
    }
}
