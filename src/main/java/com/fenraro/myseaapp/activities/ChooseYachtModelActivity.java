/*
 * Lets the user pick a yacht model for a given shipyard, either by tapping an autocomplete
 * suggestion or by typing a free name. The shipyard UUID comes from the "shipyardUuid" extra, and
 * typing triggers AutocompleteYachtModelRequest only when that UUID is non-blank. The request
 * fills the shared YachtModelAdapter and shows the smooth progress bar. Each keystroke cancels the
 * request held in autocompleteModel before starting a new one. Both a tapped suggestion and a
 * typed name are returned under "yachtModel" with RESULT_OK; the typed form is a new
 * YachtModelRest carrying only the name.
 */
package com.fenraro.myseaapp.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.adapters.YachtModelAdapter;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.berthbooking.YachtModelAutocompleteResults;
import com.fenraro.myseaapp.persistence.rest.berthbooking.YachtModelRest;
import com.fenraro.myseaapp.request.berthbooking.AutocompleteYachtModelRequest;
import com.fenraro.myseaapp.util.LanguageUtils;

public class ChooseYachtModelActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, TextWatcher {

    private ListView listView;
    private YachtModelAdapter yachtModelAdapter;
    /**
     * Latest autocomplete task, kept so the next keystroke can cancel it. A cancelled AsyncTask
     * skips onPostExecute, so an older query cannot overwrite newer results.
     */
    private AsyncTask<String, Void, YachtModelAutocompleteResults> autocompleteModel;
    private MySeaApp app;
    /**
     * Filters the autocomplete; it is an empty string when the extra is missing.
     */
    private String shipyardUuid;

    @Override
    protected void onStart() {
        super.onStart();
        // Asks the application for the last valid location each time the screen becomes visible;
        // app is assigned in onCreate.
        if (app != null) {
            app.getLastValidLocation(this);
        }
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(LanguageUtils.updateBaseContextLocale(context));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_yacht_model);
        app = (MySeaApp)getApplication();
        // getExtras() is dereferenced directly, so this screen must be launched with an extras
        // Bundle; a missing key yields "" rather than null.
        shipyardUuid = getIntent().getExtras().getString("shipyardUuid","");
        listView = (ListView) findViewById(R.id.searchYachtTypeAutocompleteList);
        listView.setOnItemClickListener(this);
        yachtModelAdapter = new YachtModelAdapter(this);
        listView.setAdapter(yachtModelAdapter);
        EditText searchYachtTypeAutocompleteEditText = (EditText) findViewById(R.id.searchYachtModelAutocompleteEditText);
        // Without a shipyard no suggestions are fetched, and the field works as plain free-text
        // entry saved through saveOnClick.
        if(shipyardUuid != null && !shipyardUuid.trim().isEmpty()) {
            searchYachtTypeAutocompleteEditText.addTextChangedListener(this);
        }
        // The keyboard's Done action saves the typed text exactly as the menu's save item does,
        // hence the null MenuItem.
        searchYachtTypeAutocompleteEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    saveOnClick(null);
                    return true;
                }
                return false;
            }
        });

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        getSupportActionBar().setTitle(R.string.title_activity_choose_yacht);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Hides the keyboard first if a view has focus, so it does not linger over the calling screen.
     * It then returns whatever text is in the search field, even an empty one, as a name-only
     * YachtModelRest.
     */
    public void saveOnClick(MenuItem item) {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocusView = getCurrentFocus();
        if(currentFocusView != null) {
            imm.hideSoftInputFromWindow(currentFocusView.getWindowToken(), 0);
        }
        String enteredName = ((EditText)findViewById(R.id.searchYachtModelAutocompleteEditText)).getText().toString();
        Intent returnIntent = new Intent();
        YachtModelRest yachtModel = new YachtModelRest();
        yachtModel.setName(enteredName);
        returnIntent.putExtra("yachtModel", yachtModel);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.choose_yacht_model, menu);
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current keyboard state rather than explicitly hiding it.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,0);

        Intent returnIntent = new Intent();
        // The adapter item at position is returned as it is, so it carries the server's fields,
        // unlike the name-only object built in saveOnClick.
        returnIntent.putExtra("yachtModel", yachtModelAdapter.getItem(position));
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The token and user locale are read afresh on every change. The whole current text, not
        // just the changed range, is sent as the query.
        SecurityContext securityContext = app.getSecurityContext();
        if(autocompleteModel != null) {
            autocompleteModel.cancel(true);
        }
        autocompleteModel = new AutocompleteYachtModelRequest(
                getApplicationContext(), yachtModelAdapter, securityContext.getToken(),
                securityContext.getUser().getLocale(), shipyardUuid, findViewById(R.id.smooth_progress_bar))
                .execute(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
