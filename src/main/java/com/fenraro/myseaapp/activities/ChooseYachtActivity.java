/*
 * Shows the user's yachts in a list and hands the tapped one back to the caller. onCreate reads
 * the optional INCLUDE_MAIN_YACHT flag and binds an empty YachtListAdapter to the list view. It
 * then starts GetMyYachtsRequest with the security context, the progress bar and that same
 * adapter, so the request fills the list. onItemClick ends the screen with RESULT_OK and the
 * chosen YachtRest under YACHT_RESULT.
 */
package com.fenraro.myseaapp.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.adapters.YachtListAdapter;
import com.fenraro.myseaapp.persistence.rest.berthbooking.YachtRest;
import com.fenraro.myseaapp.request.berthbooking.GetMyYachtsRequest;
import com.fenraro.myseaapp.util.LanguageUtils;

public class ChooseYachtActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Result extra key; callers read the chosen YachtRest back from the returned Intent with it.
     */
    public static final String YACHT_RESULT = "yacht";
    /**
     * Optional boolean launch extra. It stays false when it is absent or the Intent has no extras,
     * and it is passed unchanged to GetMyYachtsRequest.
     */
    public static final String INCLUDE_MAIN_YACHT = "includeMainYacht";

    private YachtListAdapter adapter;
    private boolean includeMainYacht = false;

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(LanguageUtils.updateBaseContextLocale(context));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_yacht);
        setupActionBar();
        MySeaApp app = (MySeaApp) getApplication();
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            includeMainYacht = bundle.getBoolean(INCLUDE_MAIN_YACHT, false);
        }
        // The adapter is attached before the request starts because the request is given this same
        // adapter and is what fills it.
        adapter = new YachtListAdapter(this);
        ListView yachtsList = (ListView) findViewById(R.id.choose_yacht_yachts_list_view);
        yachtsList.setAdapter(adapter);
        yachtsList.setOnItemClickListener(this);
        new GetMyYachtsRequest(this, app.getSecurityContext(), findViewById(R.id.progress_bar), adapter, includeMainYacht).execute();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i is used directly as an adapter index. The yacht travels as an Intent extra,
        // so YachtRest has to be Serializable or Parcelable.
        YachtRest selectedYacht = adapter.getItem(i);
        Intent returnIntent = new Intent();
        returnIntent.putExtra(YACHT_RESULT, selectedYacht);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    public void setupActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle(R.string.title_activity_choose_yacht);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

}
