/*
 * First registration step: reads name, surname, email and password into a Registration and rejects
 * blank fields, passwords under six characters and malformed emails with a toast. On success it
 * passes the object as the "registration" extra to step two and finishes. When step two sends the
 * object back, the same extra refills the four fields. Back and the toolbar home arrow both go to
 * the initial screen without passing on the entered data.
 */
package com.fenraro.myseaapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.Registration;

public class MailRegistrationActivity1 extends AppCompatActivity {
    private Registration registration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mail_registration1);
        Bundle extra = getIntent().getExtras();
        if(extra != null){
            // A Registration in the extra refills the form; without one, the fields stay as the
            // layout defines them.
            registration = (Registration) extra.getSerializable("registration");
            if(registration != null){
                fillFields();
            }
        }

        ((EditText)findViewById(R.id.register_password_field)).setOnEditorActionListener(
                new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if(actionId == EditorInfo.IME_ACTION_DONE){
                            openNextActivity();
                        }
                        // Returning false keeps the done action unconsumed.
                        return false;
                    }
                });

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.title_activity_mail_registration);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void fillFields(){
        ((EditText) findViewById(R.id.register_name_field)).setText(registration.getName());
        ((EditText) findViewById(R.id.register_surname_field)).setText(registration.getSurname());
        ((EditText) findViewById(R.id.register_email_field)).setText(registration.getEmail());
        ((EditText) findViewById(R.id.register_password_field)).setText(registration.getPassword());
    }

    private void openNextActivity(){
        // The field is overwritten even with null, so a failed check drops any Registration
        // received from step two; the text in the form is kept.
        this.registration = readRegistrationFields();
        if (this.registration == null){
            Toast.makeText(MailRegistrationActivity1.this, R.string.register_fill_all_fields, Toast.LENGTH_SHORT).show();
        } else {
            // The email format is checked only after the blank and length checks pass, so a short
            // password shows the fill-all-fields toast, not an email error.
            String email = ((EditText) findViewById(R.id.register_email_field)).getText().toString();
            if(!isValidEmail(email)){
                Toast.makeText(MailRegistrationActivity1.this, R.string.register_invalid_email, Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(getApplicationContext(), MailRegistrationActivity2.class);
                intent.putExtra("registration", this.registration);
                startActivity(intent);
                finish();
            }
        }
    }

    public void clickOnNextStep(View view) {
        openNextActivity();
    }

    private Registration readRegistrationFields(){
        String name = ((EditText) findViewById(R.id.register_name_field)).getText().toString();
        String surname = ((EditText) findViewById(R.id.register_surname_field)).getText().toString();
        String email = ((EditText) findViewById(R.id.register_email_field)).getText().toString();
        String password = ((EditText) findViewById(R.id.register_password_field)).getText().toString();
        // A fresh Registration is built each time, so values set on an earlier object, other than
        // these four fields, are not carried over.
        final Registration registration = new Registration();
        if(name == null || name.trim().isEmpty())
            return null;
        else registration.setName(name);

        if(surname == null || surname.trim().isEmpty())
            return null;
        else registration.setSurname(surname);

        if(email == null || email.trim().isEmpty())
            return null;
        else registration.setEmail(email);

        // Length counts untrimmed characters: "abcde" is rejected at 5, "abcdef" passes, and "
        // abc " passes at 6 because it is not blank.
        if(password == null || password.trim().isEmpty() || password.length() <= 5)
            return null;
        else registration.setPassword(password);
        // This path always registers a private person, never a company.
        registration.setCompany(false);

        return registration;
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

    private boolean isValidEmail(CharSequence target) {
        // Android's built-in email address pattern decides the format; null or empty input fails
        // before the pattern is consulted.
        return (target != null && !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches());
    }

    @Override
    public void onBackPressed() {
        returnBack();
    }

    private void returnBack() {
        startActivity(new Intent(getApplicationContext(), InitialScreenActivity.class));
        finish();
    }
}
