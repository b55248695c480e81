package com.alvotia.internal

internal object TableFormatter {
    @Suppress("SpellCheckingInspection")
    fun formatTable(title: String, matrix: Array<Array<String>>): String {
        // Width of each column is the longest cell in that column.
        val columnWidths = mutableListOf<Int>()
        for (col in matrix[0].indices)
            columnWidths.add(matrix.indices.maxOfOrNull { matrix[it][col].length } ?: 0)

        val extraWidth = columnWidths.size * 2 + 2
        val width = columnWidths.max() + extraWidth
        val builder = StringBuilder(" \n")
        val line = "".repeat(width)

        builder.append(String.format("", line))
        builder.append("")

        val diffTitleLength = width - 2 - title.length
        builder.append(" ".repeat(diffTitleLength / 2) + title + " ".repeat(
            diffTitleLength - diffTitleLength / 2
        ))

        builder.append("")
        builder.append(String.format("", line))

        matrix.forEachIndexed { _, row ->
            builder.append("")

            row.forEachIndexed { j, item ->
                builder.append(item.padEnd(columnWidths[j]))

                builder.append("")
            }

            // Drop the separator after the last cell.
            builder.delete(builder.length - 3, builder.length)

            builder.append("")
        }

        builder.append(String.format("", line))

        return builder.toString()
    }
}
