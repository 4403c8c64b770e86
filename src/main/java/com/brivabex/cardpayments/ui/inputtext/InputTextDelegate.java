/*
 * Describes what a delegate supplies to an input text field: caret control, key handling, input
 * type, changed text and a hint override, plus an unbind call. The nested helpers return null as
 * defaults that an implementation can forward to.
 */
package com.brivabex.cardpayments.ui.inputtext;

import android.text.method.KeyListener;

import androidx.annotation.Nullable;

public interface InputTextDelegate {

    boolean needCaretLocking();

    int getCurrentCaretPosition();

    KeyListener getKeyListener();

    Integer getInputType();

    @Nullable
    CharSequence textAfterChange();

    @Nullable
    String getOverwrittenHint();

    void unbind();

    final class InputTextDefaults {

        
        @Nullable
        public static KeyListener defaultKeyListener(InputTextDelegate $receiver) {
            return null;
        }

        @Nullable
        public static Integer defaultInputType(InputTextDelegate $receiver) {
            return null;
        }
    }
}
