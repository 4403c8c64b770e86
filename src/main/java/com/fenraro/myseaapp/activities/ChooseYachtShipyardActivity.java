/*
 * Lets the user pick a shipyard by autocomplete or by typing a name. Every text change cancels the
 * previous AutocompleteYachtBuilderRequest and starts a new one with the full text, the session
 * token and the user's locale; that request fills the YachtBuilderAdapter behind the list. Tapping
 * a suggestion returns both "uuid" and "name". Saving from the menu or the keyboard's Done returns
 * only "name", so the caller can tell a listed shipyard from free text by whether "uuid" is
 * present. The Up button finishes without setting a result, leaving the caller with
 * RESULT_CANCELED.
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.adapters.YachtBuilderAdapter;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.berthbooking.YachtBuilderAutocompleteResults;
import com.fenraro.myseaapp.request.berthbooking.AutocompleteYachtBuilderRequest;
import com.fenraro.myseaapp.util.LanguageUtils;

public class ChooseYachtShipyardActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, TextWatcher {

    private ListView listView;
    private YachtBuilderAdapter yachtBuilderAdapter;
    /**
     * Holds the most recent autocomplete task so the next keystroke can cancel it before its
     * results reach the adapter.
     */
    private AsyncTask<String, Void, YachtBuilderAutocompleteResults> autocompleteBuilder;
    private MySeaApp app;

    @Override
    protected void onStart() {
        super.onStart();
        if (app != null) {
            // Requests the last valid location from the application whenever the screen starts;
            // app is only set in onCreate.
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
        setContentView(R.layout.activity_choose_yacht_shipyard);
        app = (MySeaApp)getApplication();
        listView = (ListView) findViewById(R.id.searchYachtTypeAutocompleteList);
        listView.setOnItemClickListener(this);
        yachtBuilderAdapter = new YachtBuilderAdapter(this);
        listView.setAdapter(yachtBuilderAdapter);
        EditText searchYachtTypeAutocompleteEditText = (EditText) findViewById(R.id.searchYachtTypeAutocompleteEditText);
        // Unlike the model screen, suggestions are fetched unconditionally: every keystroke sends
        // a request, including deleting the text down to an empty field.
        searchYachtTypeAutocompleteEditText.addTextChangedListener(this);
        searchYachtTypeAutocompleteEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // A null MenuItem is fine because saveOnClick never reads it.
                    saveOnClick(null);
                    return true;
                }
                return false;
            }
        });

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        getSupportActionBar().setTitle(R.string.title_activity_choose_yacht_shipyard);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * No uuid extra is set here. An empty field still returns RESULT_OK with an empty name.
     */
    public void saveOnClick(MenuItem item) {
        Intent returnIntent = new Intent();
        String enteredName = ((EditText)findViewById(R.id.searchYachtTypeAutocompleteEditText)).getText().toString();
        returnIntent.putExtra("name", enteredName);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.choose_yacht_builder, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up closes the screen with no setResult call, so the caller gets nothing back.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent returnIntent = new Intent();
        // Both extras are taken from the same adapter item at position.
        returnIntent.putExtra("uuid", yachtBuilderAdapter.getItem(position).getUuid());
        returnIntent.putExtra("name", yachtBuilderAdapter.getItem(position).getName());
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        SecurityContext securityContext = app.getSecurityContext();
        // cancel(true) may interrupt the running background work. A cancelled AsyncTask delivers
        // onCancelled instead of onPostExecute, so its results are not posted through the normal
        // path.
        if(autocompleteBuilder != null) {
            autocompleteBuilder.cancel(true);
        }
        autocompleteBuilder = new AutocompleteYachtBuilderRequest(
            getApplicationContext(), yachtBuilderAdapter, securityContext.getToken(),
                securityContext.getUser().getLocale(), findViewById(R.id.smooth_progress_bar)
            ).execute(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
