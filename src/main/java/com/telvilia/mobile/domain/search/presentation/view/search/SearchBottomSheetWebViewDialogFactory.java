package com.telvilia.mobile.domain.search.presentation.view.search;

import android.content.Context;

import com.telvilia.mobile.common.dto.rds.action.OpenBottomSheetWebviewDataVO;
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 검색 관련 바텀시트 웹뷰 다이얼로그 생성 팩토리 인터페이스
 */
public interface SearchBottomSheetWebViewDialogFactory {
    
    /**
     * 지정된 웹뷰 데이터와 함께 바텀시트 다이얼로그를 생성합니다.
     * 
     * @param context 다이얼로그 생성에 필요한 Context
     * @param openBottomSheetWebviewDataVO 웹뷰 다이얼로그 설정 및 URL 정보
     * @param jsInterfaceListener 웹뷰에서 네이티브로 전달되는 JavaScript 이벤트 리스너 (nullable)
     * @return 초기화된 BaseBottomSheetDialog 인스턴스
     * 
     * @see OpenBottomSheetWebviewDataVO 웹뷰 데이터 모델
     * @see BaseBottomSheetDialog 생성될 다이얼로그 타입
     */
    @NotNull
    BaseBottomSheetDialog createBottomSheetDialog(
            @NotNull Context context,
            @NotNull OpenBottomSheetWebviewDataVO openBottomSheetWebviewDataVO,
            @Nullable SearchBottomSheetWebViewDialogFactoryImpl.SearchJavaScriptListener jsInterfaceListener
    );
}
