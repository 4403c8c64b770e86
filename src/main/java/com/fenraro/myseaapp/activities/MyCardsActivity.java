/*
 * Lists the user's saved payment cards through AllUserCardsRequest, loading them once when the
 * screen is created. Adding a card first asks for confirmation in a themed alert dialog, and OK
 * starts AddUserCardRequest with the security context and progress bar. A result with request code
 * 129 or 139 and RESULT_OK reloads the list with the shopping cart id taken from its
 * AddUserCardResult extra. Any other request code goes to the default handling. The language is
 * applied both when the base context is attached and before super.onCreate.
 */
package com.fenraro.myseaapp.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.tokenisation.AddUserCardResult;
import com.fenraro.myseaapp.request.tokenisation.AddUserCardRequest;
import com.fenraro.myseaapp.request.tokenisation.AllUserCardsRequest;
import com.fenraro.myseaapp.util.LanguageUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class MyCardsActivity extends MenuBaseActivity {

    /**
     * Found once in onCreate and shared by every load and add request, so the same progress view
     * shows activity for both.
     */
    private View progressBar;

    public MyCardsActivity() {
        super(R.id.nav_my_cards, R.string.menu_cards_label);
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(LanguageUtils.updateBaseContextLocale(context));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LanguageUtils.setLanguage(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_cards);
        progressBar = findViewById(R.id.smooth_progress_bar);

        // The first load passes no shopping cart id; only a returning add-card result supplies
        // one.
        getAllCards(null);
    }

    public void addNewCardOnClick(View view){
        // The themed wrapper styles only the dialog built from it, not the activity itself.
        Context contextThemeWrapper = new ContextThemeWrapper(this, R.style.Theme_MyDialog);

        Drawable icon = ContextCompat.getDrawable(this, android.R.drawable.ic_dialog_alert);
        DrawableCompat.setTint(icon, Color.RED);

        new MaterialAlertDialogBuilder(contextThemeWrapper)
                .setIcon(icon)
                .setTitle(getString(R.string.book_berth_attention_label))
                .setMessage(R.string.my_cards_add_card_question)
                .setPositiveButton(R.string.OK, (dialog, which) -> new AddUserCardRequest(app.getSecurityContext(), MyCardsActivity.this, progressBar).execute())
                .show();
    }

    private void getAllCards(Long shoppingCartId){
        ListView listView = findViewById(R.id.my_cards_all_cards_list);

        // Each call builds a new request that fills the given ListView.
        AllUserCardsRequest request = new AllUserCardsRequest(app.getSecurityContext(), this, listView, shoppingCartId, progressBar);
        request.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 129 || requestCode == 139){
            // Both codes expect the extra addCardRequest to hold an AddUserCardResult. A result
            // without extras is ignored and the list is not reloaded.
            if (resultCode == RESULT_OK && data.getExtras() != null) {
                AddUserCardResult result = (AddUserCardResult) data.getExtras().getSerializable("addCardRequest");
                Long shoppingCartId = result.getShoppingCartID();
                getAllCards(shoppingCartId);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
