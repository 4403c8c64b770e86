/*
 * The three states an input can be in: empty, valid or invalid.
 */
package com.brivabex.revolutpay.ui_kit.params

enum class InputState {
    EMPTY,
    VALID,
    INVALID
}
