/*
 * Turns a TextContent tree into styled text for a TextView. setClause calls buildClause, which
 * either wraps plain text or formats a string resource through formatTemplate. formatTemplate
 * calls buildClause again for each nested TextContent argument, so clauses can nest to any depth.
 * Each Click style becomes a ClickableClauseSpan that covers its whole clause, and every span
 * shares the one onClick callback passed to setClause.
 */
package com.brivabex.revolutpay.ui_kit.utils

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.widget.TextView
import com.brivabex.revolutpay.ui_kit.model.Click
import com.brivabex.revolutpay.ui_kit.model.TextClause
import com.brivabex.revolutpay.ui_kit.model.TextContent
import com.brivabex.revolutpay.ui_kit.model.TextLocalisedClause
import com.brivabex.revolutpay.ui_kit.model.TextStyle

class ClauseTextFormatter(val context: Context) {
    // Nested clauses are formatted as placeholders first and swapped for their styled text afterwards.
    private fun formatTemplate(
        stringId: Int,
        args: List<Any>,
        onClick: ((ClickData) -> Unit)?
    ): CharSequence {
        var placeholderIndex = 0
        val placeholders = mutableListOf<String>()
        // Each TextContent argument takes the next placeholder in argument order. Int arguments
        // are resolved as string resource ids, not kept as numbers.
        val preparedArgs = args.map {
            when (it) {
                is TextContent -> placeholder(placeholderIndex++).also { placeholder -> placeholders.add(placeholder) }
                is CharSequence -> it
                is Int -> context.resources.getString(it)
                else -> throw IllegalArgumentException("Unsupported getString argument $it")
            }
        }.toTypedArray()

        // getString returns a plain String, so the spans are restored afterwards through the
        // placeholders.
        val spanned = context.resources.getString(stringId, *preparedArgs)

        // The mapping keeps argument order, so clauses[i] matches placeholders[i]. For example,
        // arguments [TextClause, "x", TextClause] pair %0$uikit% and %1$uikit% with the two built
        // clauses.
        val clauses = args.mapNotNull { arg ->
            when (arg) {
                is TextContent -> buildClause(arg, onClick)
                else -> null
            }
        }.toTypedArray()

        // Swaps each placeholder for its styled CharSequence and keeps the spans of the
        // replacements.
        return TextUtils.replace(spanned, placeholders.toTypedArray(), clauses)
    }


    private fun applyStyle(
        text: SpannableStringBuilder,
        style: TextStyle,
        onClick: ((ClickData) -> Unit)?
    ): CharSequence {
        // Only Click adds a span; any other style returns the text unchanged.
        when (style) {
            is Click -> text.setSpan(
                ClickableClauseSpan(onClick, style),
                0,
                text.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            else -> Unit
        }
        return text
    }

    private fun buildClause(clause: TextContent, onClick: ((ClickData) -> Unit)? = null): CharSequence =
        when (clause) {
            is TextClause -> SpannableStringBuilder()
                .append(clause.text)
                .let { applyStyle(it, clause.style, onClick) }

            is TextLocalisedClause -> SpannableStringBuilder()
                .append(formatTemplate(clause.stringId, clause.args, onClick))
                .let { applyStyle(it, clause.style, onClick) }
        }

    /**
     * The placeholder pattern must not occur in the resource text itself, or TextUtils.replace
     * would swap that text too.
     */
    private fun placeholder(index: Int) = "%${index}\$uikit%"

    fun setClause(clause: TextContent, textView: TextView, onClick: ((ClickData) -> Unit)? = null) {
        textView.text = buildClause(clause, onClick)
    }
}
