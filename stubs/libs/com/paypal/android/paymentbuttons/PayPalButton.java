// Stand-in for the PayPal SDK's PayPalButton (com.paypal.android.paymentbuttons; the SDK is not served): the
// PayPal-yellow button with the "PayPal" label that the payment screen shows; what a click does is up to the
// app (its layout's onClick or a click listener).
package com.paypal.android.paymentbuttons;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PayPalButton extends FrameLayout {

    private static final int PAYPAL_GOLD = Color.rgb(255, 196, 57);
    private static final int PAYPAL_BLUE = Color.rgb(0, 48, 135);

    public PayPalButton(Context context) {
        this(context, null);
    }

    public PayPalButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayPalButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(PAYPAL_GOLD);
        background.setCornerRadius(4 * density);
        setBackground(background);
        setClickable(true);
        setFocusable(true);
        setMinimumHeight(Math.round(48 * density));
        // This stub shows a bold "PayPal" text label in place of the PayPal wordmark image the
        // SDK's button draws, and it reads no color or shape attributes.
        TextView label = new TextView(context);
        label.setText("PayPal");
        label.setTextColor(PAYPAL_BLUE);
        label.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD_ITALIC);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
