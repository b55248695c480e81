package com.telvilia.mobile.paybox.ui.components.richtext

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.telvilia.mobile.paybox.foundation.domain.model.Margin
import com.telvilia.mobile.paybox.foundation.domain.model.RichTextIcon
import com.telvilia.mobile.paybox.foundation.domain.model.RichTextText
import com.telvilia.mobile.paybox.ui.extension.resolveIconUrl
import com.telvilia.mobile.paybox.ui.extension.thenIfNotNull
import com.telvilia.mobile.paybox.ui.util.marginToPaddingValues
import com.telvilia.mobile.paybox.ui.util.toColorOrNull
import com.telvilia.mobile.paybox.ui.util.toPaddingValues
import com.telvilia.mobile.paybox.ui.util.toSp

/**
 * InlineContent 생성을 담당하는 팩토리 클래스
 * Icon, 패딩, 스타일 등을 포함한 InlineTextContent를 생성
 */
class InlineContentFactory {

    companion object {

        /**
         * Icon InlineContent 생성
         *
         * @param width Icon 너비 (dp)
         * @param height Icon 높이 (dp)
         * @param margin Icon 마진
         * @param icon Icon 정보
         * @param useZeroPadding 양쪽 마진을 0dp로 설정할지 여부
         * @param clickAction 클릭 이벤트 핸들러 (선택사항)
         * @param testTag 테스트 태그 (선택사항)
         * @return InlineTextContent 객체
         */
        @Composable
        fun createIconInlineContent(
            width: Int,
            height: Int,
            margin: Margin?,
            icon: RichTextIcon,
            useZeroPadding: Boolean,
            clickAction: (() -> Unit)?,
            testTag: String?
        ): InlineTextContent {
            // The placeholder takes the icon size alone, expressed in sp. For example, width 16
            // becomes 16.dp passed through toSp. Margins are not part of it.
            val placeholderWidth = toSp(width.dp)
            val placeholderHeight = toSp(height.dp)

            return InlineTextContent(
                Placeholder(
                    width = placeholderWidth,
                    height = placeholderHeight,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                )
            ) {
                // The Box width adds the left and right margins to the icon width. For example,
                // width 16 with margin left 4 and right 2 gives 22dp, and a null margin adds 0.
                // With useZeroPadding, the start and end padding are 0, but the width still
                // includes the margins.
                Box(
                    modifier = Modifier
                        .width(width = (width + (margin?.left ?: 0) + (margin?.right ?: 0)).dp)
                        .fillMaxHeight()
                        .padding(
                            paddingValues = if (useZeroPadding) {
                                // 양쪽 마진을 0dp로 설정
                                margin.marginToPaddingValues(start = 0.dp, end = 0.dp)
                            } else {
                                // 기본 마진 사용
                                margin.marginToPaddingValues()
                            }
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The icon URL is resolved from the Context, so the Context is read inside the
                    // inline content composable.
                    val cxt = LocalContext.current
                    // clickable is attached only when clickAction is non-null, and testTag only
                    // when testTag is non-null. contentDescription is null, so the image carries
                    // no accessibility label.
                    AsyncImage(
                        model = cxt.resolveIconUrl(icon),
                        contentDescription = null,
                        modifier = Modifier
                            .thenIfNotNull(clickAction) { Modifier.clickable(onClick = it) }
                            .size(width.dp, height.dp)
                            .thenIfNotNull(testTag) { Modifier.testTag(it) },
                    )
                }
            }
        }

        /**
         * Text InlineContent 생성 (패딩 및 배경색 포함)
         *
         * @param placeholderWidth Placeholder 너비
         * @param placeholderHeight Placeholder 높이
         * @param margin 마진
         * @param richText RichText 요소 (배경색, 패딩)
         * @param roundCorners 모서리를 둥글게 자를지 여부
         * @param topStartRadius 좌상단 모서리 반경 (dp)
         * @param topEndRadius 우상단 모서리 반경 (dp)
         * @param bottomStartRadius 좌하단 모서리 반경 (dp)
         * @param bottomEndRadius 우하단 모서리 반경 (dp)
         * @param useZeroPadding 양쪽 마진을 0dp로 설정할지 여부
         * @param text 표시할 텍스트
         * @param textStyle 텍스트 스타일
         * @return InlineTextContent 객체
         */
        fun createTextInlineContent(
            placeholderWidth: TextUnit,
            placeholderHeight: TextUnit,
            margin: Margin?,
            richText: RichTextText,
            roundCorners: Boolean,
            topStartRadius: Int,
            topEndRadius: Int,
            bottomStartRadius: Int,
            bottomEndRadius: Int,
            useZeroPadding: Boolean,
            text: String,
            textStyle: TextStyle
        ): InlineTextContent {
            // Text content is aligned to the placeholder bottom, while icon content is aligned to
            // its center.
            return InlineTextContent(
                Placeholder(
                    width = placeholderWidth,
                    height = placeholderHeight,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.Bottom
                )
            ) {
                // Modifier order matters here. The margin padding is applied first, so it stays
                // outside the clip and background. The text padding comes last, so the background
                // also fills the text padding.
                Box(
                    modifier = Modifier
                        .padding(
                            paddingValues = if (useZeroPadding) {
                                // 양쪽 마진을 0dp로 설정
                                margin.marginToPaddingValues(start = 0.dp, end = 0.dp)
                            } else {
                                // 기본 마진 사용
                                margin.marginToPaddingValues()
                            }
                        )
                        .then(
                            if (roundCorners) {
                                // Each corner takes its own radius in dp. The clip is applied only
                                // when roundCorners is true, and the background is drawn after it,
                                // so the background follows the rounded shape.
                                Modifier.clip(
                                    RoundedCornerShape(
                                        topStart = topStartRadius.dp,
                                        topEnd = topEndRadius.dp,
                                        bottomStart = bottomStartRadius.dp,
                                        bottomEnd = bottomEndRadius.dp,
                                    )
                                )
                            } else {
                                Modifier
                            }
                        )
                        .thenIfNotNull(richText.style?.backgroundColor?.toColorOrNull()) {
                            // A backgroundColor string that toColorOrNull cannot turn into a color
                            // adds no background rather than failing.
                            Modifier.background(color = it)
                        }
                        //Text Padding
                        .thenIfNotNull(richText.style?.padding) { padding ->
                            Modifier.padding(paddingValues = padding.toPaddingValues())
                        },
                    contentAlignment = Alignment.CenterStart
                ) {
                    Text(text = text, style = textStyle)
                }
            }
        }
    }
}
