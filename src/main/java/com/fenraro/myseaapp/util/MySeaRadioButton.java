/*
 * A radio button that shows a card entry: it inflates a small layout with an icon, a card number
 * and an expiry text, renders that layout into a bitmap and sets it as the button's left drawable.
 * Each setter updates one child view and then re-renders, because the layout is never attached to
 * the window and only the bitmap copy is displayed.
 */
package com.fenraro.myseaapp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.fenraro.myseaapp.R;

public class MySeaRadioButton extends AppCompatRadioButton {

    private View view;
    private TextView cardExp;
    private TextView cardNumber;
    private ImageView imageView;

    public MySeaRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor calls init after super, so the child views exist before any setter
        // runs.
        init(context);
    }

    public MySeaRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MySeaRadioButton(Context context) {
        super(context);
        init(context);
    }

    public void setImageResource(Drawable resource) {
        imageView.setImageDrawable(resource);

        redrawLayout();
    }

    public void setCardExp(int resId) {
        cardExp.setText(resId);
        redrawLayout();
    }

    public void setCardExp(CharSequence text) {
        cardExp.setText(text);
        redrawLayout();
    }

    public void setCardNumber(int resId) {
        cardNumber.setText(resId);
        redrawLayout();
    }

    public void setCardNumber(CharSequence text) {
        cardNumber.setText(text);
        redrawLayout();
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflated with a null parent, so the layout stays detached and is sized only in
        // redrawLayout.
        view = inflater.inflate(R.layout.my_radio_button_content, null);

        cardExp = (TextView) view.findViewById(R.id.my_sea_radio_button_credit_card_exp);
        cardNumber = (TextView) view.findViewById(R.id.my_sea_radio_button_credit_card_number);
        imageView = (ImageView) view.findViewById(R.id.my_sea_radio_button_credit_card_icon);

        redrawLayout();
    }

    // Renders the inflated card layout into a bitmap and shows it as the button's left drawable
    private void redrawLayout() {
        view.setDrawingCacheEnabled(true);
        // UNSPECIFIED lets the layout take its natural size, and layout() must follow so the views
        // have bounds before they are drawn into the cache.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache(true);
        // The cache is copied because disabling the cache below releases it.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());

        Drawable ob = new BitmapDrawable(getResources(), bitmap);

        setCompoundDrawablesWithIntrinsicBounds(ob, null, null, null);

        view.setDrawingCacheEnabled(false);
    }

    private int dp2px(Context context, int dp){
        float density = context.getResources().getDisplayMetrics().density;
        // Truncates toward zero: 15 dp at density 1.5 gives 22 px.
        return (int) (dp * density);
    }
}
