/*
 * Lists the user's saved payment cards, each row showing an icon chosen from the card name, the
 * card number, the expiry and a remove button. The remove button opens a confirmation dialog. Only
 * a yes answer starts a DeleteUserCardRequest, which gets the security context, the card's token,
 * the activity and the ListView given to the constructor. addAll replaces the whole list.
 * addNoResultsNotification puts in a single empty CardDataRest, which getView shows as a
 * no-results row because its card name is null.
 */
package com.fenraro.myseaapp.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.tokenisation.CardDataRest;
import com.fenraro.myseaapp.request.tokenisation.DeleteUserCardRequest;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyCardsAdapter extends BaseAdapter
{
    private List<CardDataRest>  items;
    private Activity            activity;
    /**
     * Handed to every DeleteUserCardRequest this adapter starts.
     */
    private ListView            listView;
    private LayoutInflater      mInflater;
    private SecurityContext     sc;
    private SimpleDateFormat    sdf = new SimpleDateFormat("dd.MM.yyyy.", Locale.ENGLISH);

    public MyCardsAdapter(SecurityContext sc, ListView lv, Activity a) {
        items           = new ArrayList<>();
        this.activity   = a;
        this.sc         = sc;
        this.listView   = lv;
        mInflater       = activity.getLayoutInflater();

    }

    public int getCount() {
        return items.size();
    }

    public CardDataRest getItem(int position) {
        return items.get(position);
    }

    public void addNoResultsNotification() {
        items.clear();
        items.add(new CardDataRest());
    }

    public long getItemId(int position) {
        return position;
    }

    public void addAll(List<CardDataRest> reviews) {
        items.clear();
        items.addAll(reviews);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        MySeaApp app = (MySeaApp) activity.getApplication();
        // Only position 0 is checked, and the no-results row is inflated fresh each time.
        if (position == 0 && getItem(position).getCreditCardName() == null) {
            return mInflater.inflate(R.layout.no_results_row, parent, false);
        }
        if(convertView == null) {
            convertView = mInflater.inflate(R.layout.my_credit_card_row, parent, false);
        }
        final CardDataRest cdr =  getItem(position);
        ImageView         imgIv = (ImageView)   convertView.findViewById(R.id.my_credit_card_row_icon);
        // The icon is looked up from the card name. The expiry below needs getTokenExp to hold at
        // least two characters, and it is split after the second one, so "1234" shows as "12/34".
        imgIv.setImageDrawable(cdr.getCreditCardImageDrawable(activity, cdr.getCreditCardName()));

        ((TextView) convertView.findViewById(R.id.my_credit_card_row_card_number)).setText(cdr.getCreditCardNumber());
        ((TextView) convertView.findViewById(R.id.my_credit_card_row_card_exp))
                .setText(
                        cdr.getTokenExp().substring(0, 2) +
                        "/" +
                        cdr.getTokenExp().substring(2)
                );
        ((ImageView) convertView.findViewById(R.id.my_credit_card_row_remove)).setOnClickListener(
                (View v) -> {
                    // The wrapper applies the dialog theme to the Material dialog builder.
                    ContextThemeWrapper ctw = new ContextThemeWrapper(activity, R.style.Theme_MyDialog);
                    Drawable warningIcon = ContextCompat.getDrawable(activity, android.R.drawable.ic_dialog_alert);
                    // Tints the standard alert icon red for the warning.
                    DrawableCompat.setTint(warningIcon, Color.RED);
                    MaterialAlertDialogBuilder bookingProceedDialog = new MaterialAlertDialogBuilder(ctw);
                    bookingProceedDialog
                            .setIcon(warningIcon)
                            .setTitle(activity.getString(R.string.book_berth_attention_label))
                            .setMessage(R.string.my_cards_remove_card_question)
                            .setPositiveButton(R.string.yes, (dialogInterface, i) -> {
                                // Runs only after the user confirms. The card is identified by its
                                // token alone.
                                new DeleteUserCardRequest(
                                        sc,
                                        cdr.getToken(),
                                        activity,
                                        listView
                                ).execute();
                            })
                            .setNegativeButton(R.string.no, (dialogInterface, i) -> {
                                // Answering no just closes the dialog, and no request is made.
                                dialogInterface.dismiss();
                            }).show();
                }
        );
        return convertView;
    }
}
