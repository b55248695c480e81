package com.telvilia.mobile.domain.mlp.entity.local;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * MLP 제품 썸네일 이미지 캐로셀 위젯을 위한 엔티티
 *
 * 대표 이미지, 추가 이미지, 추천 구성을 표시하는 이미지 캐로셀.
 *
 * <p>UI 데이터는 {@link ImageCarouselUIVO}에서 제공하며,
 * 구성 요소에 따라 {@link CarouselItem}의 하위 클래스로 변환된다.</p>
 */
public final class MlpProductThumbnailCarouselEntity extends MlpGenericCarouselEntity<ImageCarouselUIVO> {

    /**
     * 캐로셀 아이템 리스트 생성.
     *
     * {@link ImageCarouselUIVO}에 포함된 모델들로부터 {@link CarouselItem} 리스트를 생성한다.
     *
     * 생성 순서: MAIN_IMAGE -> ADDITIONAL_IMAGE(순서 보장) -> RECOMMEND_SET -> LOADING
     *
     * @return 캐로셀 아이템 리스트
     */
    @NotNull
    @Override
    public List<CarouselItem> getItemList() {
        // A new list is built on every call; with no UI payload it stays empty.
        List<CarouselItem> list = new ArrayList<>();
        ImageCarouselUIVO ui = getUi();

        // 1. MAIN_IMAGE (항상 단일)
        if (ui != null && ui.getMainImage() != null) {
            // Only the VO itself is checked here, not its image. isSingleImageCentered also
            // requires the image.
            list.add(new MainImageCarouselItem(ui.getMainImage(), getStyle()));
        }

        // 2. ADDITIONAL_IMAGE (순서 보장)
        if (ui != null && ui.getAdditionalImages() != null) {
            for (ImageCarouselAdditionalImageVO vo : ui.getAdditionalImages()) {
                // Every item receives the same widget style.
                list.add(new AdditionalImageCarouselItem(vo, getStyle()));
            }
        }

        // 3. RECOMMEND_SET (존재하는 경우)
        if (ui != null && ui.getRecommendSet() != null) {
            list.add(new RecommendSetCarouselItem(ui.getRecommendSet(), getStyle()));
        }

        // 4. LOADING (비동기 추천이 활성화되어 있고 추천 구성이 아직 없는 경우)
        if (isAsyncRecommendEnabled() && ui != null && ui.getRecommendSet() == null) {
            // The placeholder appears only while the recommend set is absent. For example, a main
            // image, two extra images and async enabled give four items, with LOADING last.
            list.add(new LoadingCarouselItem(getStyle()));
        }

        return list;
    }

    /**
     * 비동기 추천 로드 API URL 반환
     *
     * @return API URL 또는 null (비동기 추천 설정이 없을 때)
     */
    @Nullable
    public final String getAsyncApiUrl() {
        ImageCarouselUIVO ui = getUi();
        // Null means async loading is not configured.
        if (ui == null) return null;

        AsyncRecommendConfigVO config = ui.getAsyncRecommendConfig();
        return config != null ? config.getApiUrl() : null;
    }

    /**
     * 비동기 추천 로드 트리거 타입 반환
     *
     * @return 트리거 타입 (설정 없으면 ON_REACH_END 기본값)
     */
    @NotNull
    public final AsyncLoadTriggerType getAsyncTriggerType() {
        ImageCarouselUIVO ui = getUi();
        // A missing payload, config or trigger type all fall back to ON_REACH_END.
        if (ui == null) return AsyncLoadTriggerType.ON_REACH_END;

        AsyncRecommendConfigVO config = ui.getAsyncRecommendConfig();
        if (config == null || config.getTriggerType() == null) {
            return AsyncLoadTriggerType.ON_REACH_END;
        }
        return config.getTriggerType();
    }

    /**
     * 비동기 추천 로드 활성화 여부 반환
     *
     * @return 활성화 여부
     */
    public final boolean isAsyncRecommendEnabled() {
        ImageCarouselUIVO ui = getUi();
        if (ui == null) return false;

        AsyncRecommendConfigVO config = ui.getAsyncRecommendConfig();
        // A null config counts as disabled.
        return config != null && config.getEnabled();
    }

    /**
     * 캐로셀이 단일 이미지(MainImage)만 존재하는 중앙 배치 모드 여부
     * 
     * 중앙 배치 조건:
     * - MainImage 존재
     * - AdditionalImages 없음
     * - RecommendSet 없음
     * - AsyncRecommend 비활성화
     * 
     * @return 중앙 배치 모드 여부
     */
    public final boolean isSingleImageCentered() {
        ImageCarouselUIVO ui = getUi();
        if (ui == null) return false;
        
        // MainImage 존재 여부
        boolean hasMainImage = ui.getMainImage() != null && ui.getMainImage().getImage() != null;
        
        // AdditionalImages 없음 여부
        boolean hasNoAdditionalImages = ui.getAdditionalImages() == null || ui.getAdditionalImages().isEmpty();
        
        // RecommendSet 없음 여부
        boolean hasNoRecommendSet = ui.getRecommendSet() == null;
        
        // AsyncRecommend 비활성화 여부
        AsyncRecommendConfigVO asyncConfig = ui.getAsyncRecommendConfig();
        // With async enabled, a LOADING item would follow the main image, so the carousel is not
        // centered.
        boolean isAsyncDisabled = asyncConfig == null || !asyncConfig.getEnabled();
        
        // For example, a main image with an empty additional list and no recommend set is
        // centered; adding one extra image stops centering.
        return hasMainImage && hasNoAdditionalImages && hasNoRecommendSet && isAsyncDisabled;
    }
}
