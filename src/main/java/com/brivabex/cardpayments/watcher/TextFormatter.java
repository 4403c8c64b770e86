/*
 * Defines a single-method contract that maps input text to formatted text.
 */
package com.brivabex.cardpayments.watcher;

public interface TextFormatter {

    /**
     * Implementations define the output format and how they treat null input.
     */
    String formatText(String text);

}
