package com.telvilia.mobile.common.logger.dto.commonbottomsheet;

/**
 * Implementations are the only input buildSchemaModel accepts.
 */
public interface CommonBottomSheetLogDataModel {
    // 해당 데이터 클래스를 하나의 타입으로 고정하기 위한 mark interface입니다.
}
