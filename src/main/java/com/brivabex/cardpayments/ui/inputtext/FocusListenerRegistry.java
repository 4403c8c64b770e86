/*
 * Contract for adding, removing or replacing focus-change listeners; only the signatures are
 * fixed, not how listeners are stored or combined.
 */
package com.brivabex.cardpayments.ui.inputtext;

import android.view.View;

public interface FocusListenerRegistry {

    void addOnFocusChangeListener(View.OnFocusChangeListener listener);

    void removeOnFocusChangeListener(View.OnFocusChangeListener listener);

    void replaceOnFocusChangeListener(View.OnFocusChangeListener listener);
}
