package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.telvilia.mobile.rds.parts.util.setGone

class AdaptiveTextViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AdaptiveViewGroup(context, attrs, defStyleAttr) {

    private val textViews = mutableListOf<TextView>()

    /**
     * 지정된 개수만큼 TextView를 재생성하고 라인 스페이싱 및 스타일을 설정
     *
     * @param count 생성할 TextView 개수
     * @param lineSpacing 라인 간 간격(dp)
     * @param maxLines 각 뷰의 최대 행 수 (null이면 1로 기본 설정)
     *
     * 동작 방식:
     * - 기존 뷰와 리스트를 초기화
     * - 각 라인별로 새 TextView 생성
     * - maxLines 리스트에 따라 각 뷰의 최대 행 수 설정
     * - 모든 텍스트를 ellipsize 처리
     */
    fun rebuildLines(count: Int, lineSpacing: Int = 4, maxLines: List<Int>? = null) {
        // Views and list are cleared together so textViews index i is always child i.
        removeAllViews()
        textViews.clear()
        setLineSpacing(lineSpacing)
        repeat(count) { index ->
            val textView = AppCompatTextView(context).apply {
                // A missing entry falls back to one line: count 3 with maxLines [2] gives 2, 1, 1.
                // With font scaling on, AdaptiveViewGroup.onMeasure resets every TextView to
                // Int.MAX_VALUE, so these limits hold only without it.
                this.maxLines = maxLines?.getOrNull(index) ?: 1
                ellipsize = TextUtils.TruncateAt.END
                layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            }
            addView(textView)
            textViews.add(textView)
        }
    }

    /**
     * DynamicGroupTextItem 리스트를 기반으로 텍스트 데이터를 바인딩
     *
     * @param items 바인딩할 텍스트 아이템 리스트 (null 허용)
     * @param maxLines 각 뷰의 최대 행 수 (null이거나 비어 있으면 변경하지 않음, 해당 인덱스 값이 없으면 1)
     *
     * 동작 방식:
     * - items가 null인 경우: 모든 뷰 숨기기
     * - items가 있는 경우: 각 인덱스별로 텍스트 바인딩, 없으면 뷰 숨기기
     * - maxLines가 제공되면 각 뷰에 개별 maxLines 설정
     */
    fun bindTextItems(items: List<DynamicGroupTextItem>?, maxLines: List<Int>? = null) {
        // A null list hides every view but keeps them, so a later bind can show them again without
        // a rebuild.
        if (items == null) {
            textViews.forEach { it.setGone() }
            return
        }
        // Only views made by rebuildLines are filled: items beyond count are dropped, and views
        // without an item are hidden.
        textViews.indices.forEach { index ->
            items.getOrNull(index)?.let { item ->
                textViews[index].bindTextItem(item)
                textViews[index].isVisible = true
                
                // maxLines 설정
                if (!maxLines.isNullOrEmpty()) {
                    // Overrides the rebuildLines limits only when a non-empty list is given; a
                    // font-scaled measure still replaces them with Int.MAX_VALUE.
                    textViews[index].maxLines = maxLines.getOrNull(index) ?: 1
                }
            } ?: run {
                textViews[index].isVisible = false
            }
        }
    }

    /**
     * SpannableString 리스트를 기반으로 스타일이 적용된 텍스트 바인딩
     *
     * @param texts 바인딩할 SpannableString 리스트 (null 허용)
     * @param maxLines 각 뷰의 최대 행 수 (null이거나 비어 있으면 변경하지 않음, 해당 인덱스 값이 없으면 1)
     *
     * 동작 방식:
     * - texts가 null인 경우: 모든 뷰 숨기기
     * - texts가 있는 경우: 각 인덱스별로 스타일 텍스트 설정, 없으면 뷰 숨기기
     * - maxLines가 제공되면 각 뷰에 개별 maxLines 설정
     */
    fun bindSpannableTexts(texts: List<SpannableString>?, maxLines: List<Int>? = null) {
        if (texts == null) {
            textViews.forEach { it.isVisible = false }
            return
        }
        // Same index rules as bindTextItems: extra texts are ignored and missing ones hide their
        // view.
        textViews.indices.forEach { index ->
            texts.getOrNull(index)?.let { spannableString ->
                textViews[index].text = spannableString
                textViews[index].isVisible = true
                
                // maxLines 설정
                if (!maxLines.isNullOrEmpty()) {
                    textViews[index].maxLines = maxLines.getOrNull(index) ?: 1
                }
            } ?: run {
                textViews[index].isVisible = false
            }
        }
    }

}
