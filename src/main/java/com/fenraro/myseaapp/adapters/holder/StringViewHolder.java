/*
 * Shows one string in a RecyclerView row and reports a click anywhere on the row, passing that
 * string on.
 */
package com.fenraro.myseaapp.adapters.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.adapters.holder.interfaces.OnItemClickListener;

/**
 * Row holding one string (e.g. an ISO country code) in the TextView country_title. A click on the
 * row hands the bound string to the listener.
 */
public class StringViewHolder extends RecyclerView.ViewHolder {

    private TextView textView;

    public StringViewHolder(View itemView) {
        super(itemView);
        // Looked up once per row view, so bind can reuse it each time the row is recycled.
        textView = (TextView) itemView.findViewById(R.id.country_title);
    }

    /**
     * Shows the item and sets the click. The adapter may replace the text afterwards (for example
     * with the country name); the listener still receives the item itself.
     */
    public void bind(final String item, final OnItemClickListener listener) {
        textView.setText(item);
        // Set anew on every bind and replacing the previous one, so a recycled row reports its
        // current item; with a null listener a click does nothing.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    public TextView getTextView() {
        return textView;
    }
}
