/*
 * Second registration step: takes the Registration passed as the "registration" extra and adds the
 * stored locale, the newsletter choice and a country picked in a separate activity. The finish
 * button is enabled only once the terms of use and the privacy policy are both ticked and a
 * country is chosen. Finishing hands the object, the finish button and a progress bar to a
 * RegistrationRequest. Back and the home arrow return the Registration to step one so its fields
 * are refilled.
 */
package com.fenraro.myseaapp.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.Registration;
import com.fenraro.myseaapp.request.RegistrationRequest;

import java.util.Locale;

public class MailRegistrationActivity2 extends AppCompatActivity{
    private Registration registration;
    /**
     * These three flags together gate the finish button: each checkbox listener reads the other
     * two, and onActivityResult reads both checkbox flags.
     */
    private boolean termsOfUseChecked = false;
    private boolean privacyPolicyChecked = false;
    private boolean countrySelected = false;
    /**
     * Request code checked in onActivityResult, so only the country picker's result is taken.
     */
    private final int ACTIVITY_REQUEST_CODE = 87;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_registration2);
        final Bundle extra = getIntent().getExtras();
        // Without extras there is no Registration to complete, so the screen closes at once.
        if(extra == null){
            finish();
            return;
        }

        registration = (Registration) extra.getSerializable("registration");
        SharedPreferences prefs = getSharedPreferences("MySeaPreferences", MODE_PRIVATE);
        final String locale = prefs.getString("locale", "");
        // An empty string is stored when no locale preference was ever saved.
        registration.setLocale(locale);

        ((CheckBox)findViewById(R.id.registration_check_box_newsletter)).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        registration.setNews(isChecked);
                    }
                }
        );

        final Button nextStep = (Button) findViewById(R.id.mail_registration_finish_button);

        ((CheckBox)findViewById(R.id.registration_check_box_privacy_policy)).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The box's new state is combined with the other two flags before its own
                        // flag is updated. For example, ticking it while the terms are ticked and
                        // a country is chosen enables the button, and unticking it disables the
                        // button regardless of the others.
                        if (isChecked && termsOfUseChecked && countrySelected) {
                            nextStep.setEnabled(true);
                        } else {
                            nextStep.setEnabled(false);
                        }
                        privacyPolicyChecked = isChecked;
                    }
                }
        );
        ((CheckBox)findViewById(R.id.registration_check_box_terms_of_use)).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked && privacyPolicyChecked && countrySelected) {
                            nextStep.setEnabled(true);
                        } else {
                            nextStep.setEnabled(false);
                        }
                        termsOfUseChecked = isChecked;
                    }
                }
        );
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.title_activity_mail_registration);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    public void clickOnLink(View view){
        if(view.getId() == R.id.registration_terms_of_use_link){
            startActivity(new Intent(getApplicationContext(), TermsAndConditionsActivity.class));
        } else if (view.getId() == R.id.registration_privacy_policy_link){
            startActivity(new Intent(getApplicationContext(), PrivacyPolicyActivity.class));
        }
    }
    public void clickOnFinish(View view){
        // A missing country stops submission and shows the fill-all-fields toast.
        if (registration.getCountry() != null) {
            Button finish = findViewById(R.id.mail_registration_finish_button);
            // Made unclickable before the request starts so a second tap cannot send a second
            // registration; the request receives the button together with the progress bar.
            finish.setClickable(false);
            new RegistrationRequest(MailRegistrationActivity2.this, (MySeaApp) getApplication(), registration, finish, findViewById(R.id.registrationProgressBar)).execute();
        } else {
            Toast.makeText(MailRegistrationActivity2.this, R.string.register_fill_all_fields, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                returnBack();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void chooseCountries(View view){
        Intent countryChooseActivity = new Intent(getApplicationContext(), RegistrationChooseCountryActivity.class);
        startActivityForResult(countryChooseActivity, ACTIVITY_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == ACTIVITY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                String code = data.getStringExtra("CountryCode");
                registration.setCountry(code);
                ((TextView)findViewById(R.id.chosenCountryText)).setText(new Locale("", code).getDisplayCountry());
                countrySelected = true;
                // Picking a country never disables the button; it enables it only if both
                // checkboxes are already ticked.
                if (privacyPolicyChecked && termsOfUseChecked) {
                    findViewById(R.id.mail_registration_finish_button).setEnabled(true);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        returnBack();
    }

    private void returnBack() {
        final Intent intent = new Intent(getApplicationContext(), MailRegistrationActivity1.class);
        // Step one builds a new Registration from its four fields when it moves on, so the country
        // and newsletter choice made here are not kept after going back.
        intent.putExtra("registration", registration);
        startActivity(intent);
        finish();
    }
}
