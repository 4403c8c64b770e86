/*
 * Lets rows of different types share one id, which the diff callback compares.
 */
package com.brivabex.revolutpay.ui_kit.model

interface ListItem {
    /**
     * Identifies the item in its list, for example the country code of a picker row.
     */
    val listId: String
}
