package com.brivabex.cardpayments.watcher.pan

import com.brivabex.cardpayments.watcher.TextFormatter

/**
 * Inserts the space into the PAN (Primary Account Number) to always have 4-digit groups
 */
class PanTextFormatter : TextFormatter {

    override fun formatText(text: String): String {
        val sb = StringBuilder()
        for (ch in text) {
            // Only digits are kept, so input in any layout is regrouped from scratch.
            if (Character.isDigit(ch) && ch != SEPARATOR_CHARACTER) {
                sb.append(ch)
            }
        }

        // For example, 10 digits give blocksCount 2 and a partial block: "1234 5678 90".
        val length = sb.length
        val blocksCount = length / BLOCK_SIZE
        val hasNonFullBlock = length % BLOCK_SIZE != 0

        // (i - 1) accounts for the separators already inserted before this block
        for (i in 1 until blocksCount) {
            sb.insert(i * BLOCK_SIZE + (i - 1), SEPARATOR_CHARACTER)
        }

        // No trailing space is added after the last full block, and under 4 digits there is no
        // separator.
        if (hasNonFullBlock && blocksCount > 0) {
            sb.insert(blocksCount * BLOCK_SIZE + (blocksCount - 1), SEPARATOR_CHARACTER)
        }
        return sb.toString()
    }
}

private const val BLOCK_SIZE = 4
private const val SEPARATOR_CHARACTER = ' '
