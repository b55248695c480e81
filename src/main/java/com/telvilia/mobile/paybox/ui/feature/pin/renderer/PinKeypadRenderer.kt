/*
 * Draws a PIN keypad of three columns and four rows whose digit faces come from one Base64-encoded
 * image rather than from text. When that string changes, a LaunchedEffect decodes it, cuts it into
 * up to twelve slices and stores them in remembered state, which recomposes the grid. The grid
 * walks the cells in row-major order, pairs each cell with the slice at the same position, and
 * hands styling from PinKeypad down to KeypadCellView. Each cell reports taps through the
 * callback, except EMPTY cells, which take no input, and every missing style value falls back to a
 * fixed default.
 */
package com.telvilia.mobile.paybox.ui.feature.pin.renderer

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.HapticFeedbackConstants
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.telvilia.mobile.paybox.foundation.domain.model.KeypadCell
import com.telvilia.mobile.paybox.foundation.domain.model.KeypadCellType
import com.telvilia.mobile.paybox.foundation.domain.model.PinKeypad
import com.telvilia.mobile.paybox.foundation.domain.model.PinKeypadButton
import com.telvilia.mobile.paybox.ui.R
import com.telvilia.mobile.paybox.ui.extension.resolveIconUrl
import com.telvilia.mobile.paybox.ui.util.toColorOrNull
import com.telvilia.mobile.paybox.ui.util.toPaddingValues
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fallback fill used when the style has no background colour or toColorOrNull cannot parse it.
 */
private val defaultBackgroundColor = Color(0xFF346AFF)

/**
 * Pressed-cell fallback, used both when the keypad's highlight colour is missing or unparsable and
 * as KeypadCellView's own default.
 */
private val defaultHighlightColor = Color(0xFF5582FF)

// Cuts the keypad image into equal cells keyed by their row-major index.
private fun Bitmap.splitBitmap(
    columns: Int,
    rows: Int,
): Map<Int, ImageBitmap> {
    // Integer division drops the remainder, so a 301 by 400 image gives 100 by 100 cells and the
    // rightmost pixel column is never used.
    val cellWidth = width / columns
    val cellHeight = height / rows
    val cellBitmaps = mutableMapOf<Int, ImageBitmap>()

    for (row in 0 until rows) {
        for (column in 0 until columns) {
            // Keys run from 0 to rows * columns - 1, matching the cellIndex the renderer computes
            // for the same row and column.
            val keyIndex = row * columns + column
            val x = column * cellWidth
            val y = row * cellHeight
            val cellW = minOf(cellWidth, width - x)
            val cellH = minOf(cellHeight, height - y)

            // A zero-sized cell, as when the image is under 3 px wide or under 4 px tall, is
            // skipped, leaving its key absent so that digit shows no image.
            if (cellW > 0 && cellH > 0) {
                val bitmap = Bitmap.createBitmap(this, x, y, cellW, cellH)
                cellBitmaps[keyIndex] = bitmap.asImageBitmap()
            }
        }
    }

    return cellBitmaps
}

/**
 * Base64.decode throws on malformed text, and decodeByteArray returns null when the bytes are not
 * an image; the caller catches the first and maps the second to an empty map.
 */
private fun String.decodeBase64Bitmap(): Bitmap? {
    val imageBytes = Base64.decode(this, Base64.DEFAULT)
    return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
}

@Composable
fun PinKeypadRenderer(
    pinKeypad: PinKeypad,
    onCellTapped: (KeypadCell) -> Unit,
    modifier: Modifier = Modifier,
) {
    val keypadCells = pinKeypad.keypadCells
    val style = pinKeypad.style

    val backgroundColor = style?.backgroundColor?.toColorOrNull() ?: defaultBackgroundColor
    val highlightColor = pinKeypad.keypadHighlightColor?.toColorOrNull() ?: defaultHighlightColor
    // Spacing and radius become whole dp, and each falls back to 8.dp only when the value is null.
    val keypadSpacing = pinKeypad.keypadSpacing?.toInt()?.dp ?: 8.dp
    val keypadRadius = pinKeypad.keypadRadius?.toInt()?.dp ?: 8.dp
    // Zero or negative heights are treated like a missing one, so both give 59.dp.
    val keypadHeight = pinKeypad.keypadHeight?.takeIf { it > 0f }?.dp ?: 59.dp

    val padding = style?.padding
    // Each side falls back to 16.dp on its own, so a padding with only a top value still keeps
    // 16.dp on the other three sides.
    val paddingLeft = padding?.left?.dp ?: 16.dp
    val paddingTop = padding?.top?.dp ?: 16.dp
    val paddingRight = padding?.right?.dp ?: 16.dp
    val paddingBottom = padding?.bottom?.dp ?: 16.dp

    var cellBitmaps by remember { mutableStateOf<Map<Int, ImageBitmap>>(emptyMap()) }

    // Keyed on the image string, so a new string cancels any running decode and starts again,
    // while recompositions with the same string reuse the existing slices.
    LaunchedEffect(pinKeypad.keypadImageBase64) {
        // An empty string leaves whatever map the state already holds, so earlier slices stay on
        // screen.
        if (pinKeypad.keypadImageBase64.isEmpty()) return@LaunchedEffect

        // Any exception from decoding or slicing becomes an empty map, so number cells render
        // blank instead of failing the composition.
        val cells = withContext(Dispatchers.a()) {
            try {
                val fullBitmap = pinKeypad.keypadImageBase64.decodeBase64Bitmap()
                fullBitmap?.let { it.splitBitmap(columns = 3, rows = 4) } ?: emptyMap()
            } catch (e: Exception) {
                emptyMap()
            }
        }
        // Writing the state triggers recomposition of the grid with the new slices.
        cellBitmaps = cells
    }

    // The margin is applied outside the background and the style padding inside it, so only the
    // padded area is coloured.
    Column(
        modifier = modifier
            .padding(pinKeypad.style?.margin.toPaddingValues())
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(start = paddingLeft, top = paddingTop, end = paddingRight, bottom = paddingBottom),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(keypadSpacing),
            horizontalAlignment = Alignment.Start,
        ) {
            repeat(4) { row ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f, fill = false)
                        .heightIn(max = keypadHeight),
                    horizontalArrangement = Arrangement.spacedBy(keypadSpacing),
                    verticalAlignment = Alignment.Top,
                ) {
                    repeat(3) { column ->
                        val cellIndex = row * 3 + column
                        // With fewer than twelve cells the last row is short and its cells widen
                        // to fill it, since each has weight 1; with 10 cells, cell 9 spans the
                        // whole bottom row, and cells past index 11 are never shown.
                        if (cellIndex < keypadCells.size) {
                            val cell = keypadCells[cellIndex]
                            KeypadCellView(
                                cell = cell,
                                bitmap = if (cell.imageIndex >= 0) {
                                    // The slice is looked up by grid position, so imageIndex only
                                    // decides whether a slice is shown, not which one.
                                    cellBitmaps[cellIndex]
                                } else {
                                    null
                                },
                                onTap = onCellTapped,
                                pressedColor = highlightColor,
                                cornerRadius = keypadRadius,
                                button = pinKeypad.deleteButton,
                                modifier = Modifier.weight(1f),
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun KeypadCellView(
    cell: KeypadCell,
    bitmap: ImageBitmap?,
    onTap: (KeypadCell) -> Unit,
    pressedColor: Color = defaultHighlightColor,
    cornerRadius: Dp = 8.dp,
    button: PinKeypadButton? = null,
    modifier: Modifier = Modifier,
) {
    val view = LocalView.current
    // The same interaction source is passed to clickable, which is what makes isPressed follow
    // real presses of this cell.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    val cellModifier = modifier
        .fillMaxHeight()
        .clip(RoundedCornerShape(cornerRadius))
        .background(if (isPressed) pressedColor else Color.Transparent)
        .then(
            cell.contentDescription?.let { desc ->
                Modifier.semantics(mergeDescendants = false) { contentDescription = desc }
            } ?: Modifier
        )
        .then(
            if (cell.type != KeypadCellType.EMPTY) {
                // EMPTY cells get no clickable, so they never report a tap, never vibrate and
                // never show the highlight; indication is null, so the background colour change is
                // the only press feedback.
                Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                ) {
                    // The haptic tap fires before the callback, so it still plays even if the
                    // callback throws.
                    view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                    onTap(cell)
                }
            } else {
                Modifier
            }
        )

    Box(modifier = cellModifier, contentAlignment = Alignment.Center) {
        when (cell.type) {
            KeypadCellType.NUMBER -> {
                // A NUMBER cell without a slice draws nothing but remains tappable.
                bitmap?.let {
                    Image(
                        bitmap = it,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit,
                    )
                }
            }
            KeypadCellType.BACKSPACE -> {
                val iconUrl = cell.icon?.let { LocalContext.current.resolveIconUrl(it) }
                val backspacePainter = painterResource(id = R.drawable.ic_pin_backspace)
                // Coil shows the bundled backspace drawable when iconUrl is null (fallback) or
                // when loading the URL fails (error).
                val iconPainter = rememberAsyncImagePainter(
                    model = iconUrl,
                    error = backspacePainter,
                    fallback = backspacePainter,
                )
                // Width and height default to 28 dp independently, and the white tint is applied
                // to remote icons as well as to the bundled drawable.
                Icon(
                    painter = iconPainter,
                    contentDescription = cell.contentDescription,
                    modifier = Modifier.size(
                        width = (button?.icon?.size?.width ?: 28).dp,
                        height = (button?.icon?.size?.height ?: 28).dp,
                    ),
                    tint = Color.White,
                )
            }
            // EMPTY cells draw nothing, leaving only the clipped cell area.
            KeypadCellType.EMPTY -> {}
        }
    }
}
