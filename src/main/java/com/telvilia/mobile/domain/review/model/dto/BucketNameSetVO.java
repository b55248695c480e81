/*
 * Collects distinct, non-empty bucket names and returns them as a sorted array, optionally led by
 * a question bucket name.
 */
package com.telvilia.mobile.domain.review.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BucketNameSetVO implements VO {

    /**
     * A HashSet, so a repeated name is stored only once.
     */
    private Set<String> deviceImageSet = new HashSet<>();

    /**
     * Null or empty values are skipped, and adding an existing name has no effect.
     */
    public void addAddBucketName(@Nullable String answers) {
        if (StringUtil.isNotEmpty(answers)) {
            deviceImageSet.add(answers);
        }
    }

    public String[] getBucketNameArray(String questionBucketName) {
        List<String> resultList = new ArrayList<>(deviceImageSet);
        // Sorting fixes the order, since the HashSet has none; for example {"b","a"} with question
        // "q" returns ["q","a","b"].
        Collections.sort(resultList);

        if (StringUtil.isNotEmpty(questionBucketName)) {
            // Inserted after sorting so it always comes first, even if the same name is also in
            // the set.
            resultList.add(0, questionBucketName);
        }

        int size = resultList.size();
        String[] resultArr = new String[size];
        return resultList.toArray(resultArr);
    }
}
