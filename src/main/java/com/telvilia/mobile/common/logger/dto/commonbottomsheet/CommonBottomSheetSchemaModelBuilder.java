package com.telvilia.mobile.common.logger.dto.commonbottomsheet;

import com.telvilia.mobile.logger.SchemaModel;

import org.jetbrains.annotations.NotNull;

// 로그 데이터 모델로부터 Schema Model을 만드는 빌더 인터페이스입니다.
public interface CommonBottomSheetSchemaModelBuilder {

    /**
     * Must never return null, even for an unexpected data model.
     */
    @NotNull
    SchemaModel buildSchemaModel(@NotNull CommonBottomSheetLogDataModel logDataModel);

}
