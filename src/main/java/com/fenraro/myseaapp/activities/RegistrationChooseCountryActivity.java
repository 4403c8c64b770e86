/*
 * Lets the user pick a country code from a list during registration and returns it to the calling
 * activity. The codes come from the CountryCodes string array and are added to the adapter in
 * array order. The adapter reports a tapped code through onItemClick, which sets the result and
 * closes the screen.
 */
package com.fenraro.myseaapp.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.adapters.RegistrationCountryAdapter2;
import com.fenraro.myseaapp.adapters.holder.interfaces.OnItemClickListener;

public class RegistrationChooseCountryActivity extends AppCompatActivity implements OnItemClickListener {

    private RegistrationCountryAdapter2 relatedPoiAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_registration_choose_country);

        RecyclerView recyclerView = findViewById(R.id.registration_country_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The activity is passed twice, once as the context and once as the listener that receives
        // the tapped code.
        relatedPoiAdapter = new RegistrationCountryAdapter2(this, this);

        for (String str : getResources().getStringArray(R.array.CountryCodes)) {
            relatedPoiAdapter.add(str);
        }

        recyclerView.setAdapter(relatedPoiAdapter);

        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(R.string.title_activity_registration_choose_country);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public void onItemClick(String countryCode) {
        // The caller reads the choice from the "CountryCode" extra together with RESULT_OK.
        // Leaving with back returns no such extra.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("CountryCode", countryCode);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

}
