/*
 * Holds the all-category payload as a nullable list of common list entities. The modules getter
 * and setter store and return the same list reference.
 */
package com.telvilia.mobile.common.dto.category;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class AllCategoryListVO implements VO {
    @Nullable private String name;
    @Nullable private List<CommonListEntity> modules;

    @Nullable
    public List<CommonListEntity> getModules() {
        return modules;
    }

    public void setModules(@Nullable List<CommonListEntity> modules) {
        this.modules = modules;
    }
}
