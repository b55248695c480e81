package com.telvilia.mobile.domain.search.data.repository.contract.imagesearch

import com.telvilia.mobile.domain.search.data.datasource.imagesearch.ObjectDetectionModelDataSource
import com.telvilia.mobile.domain.search.domain.usecase.TFLiteObjectDetectionPostProcessor
import java.nio.ByteBuffer

/**
 * TFLite Object Detection 추론 엔진 인터페이스
 */
interface ObjectDetectionInferenceEngine {

    /**
     * TFLite 모델 초기화
     *
     * @param modelName 모델명
     * @param modelBuffer 초기화된 TFLite 모델 버퍼
     * @param modelSource 모델 출처
     * @return 초기화 결과
     */
    suspend fun initialize(modelName: String, modelBuffer: ByteBuffer, modelSource: ObjectDetectionModelDataSource.ModelSource): InitializationResult

    /**
     * 객체 검출 추론 실행
     *
     * @param inputBuffer TFLite 입력 형식의 이미지 버퍼
     * @param imageWidth 원본 이미지 너비
     * @param imageHeight 원본 이미지 높이
     * @return 검출 결과 리스트
     */
    suspend fun runInference(
        inputBuffer: ByteBuffer,
        imageWidth: Int,
        imageHeight: Int
    ): List<TFLiteObjectDetectionPostProcessor.Detection>

    /**
     * 리소스 해제
     */
    fun release()

    /**
     * 모델 초기화 완료 상태 확인
     *
     * @return 초기화 완료 여부
     */
    fun isInitialized(): Boolean

    /**
     * Dynamic Feature Module 사용 가능 여부 확인
     *
     * @return Dynamic Feature Module 사용 가능 여부
     */
    fun isDynamicModuleAvailable(): Boolean

    /**
     * 첫 설치 여부 확인
     *
     * @return 첫 설치 여부
     */
    fun isFirstTimeInstall(): Boolean

    /**
     * 초기화 결과
     */
    data class InitializationResult(
        val modelName: String,
        val modelSource: ObjectDetectionModelDataSource.ModelSource,
        val isFromDynamicModule: Boolean,
        val isFromFreshInstall: Boolean
    )
}
