/*
 * Lets the user ask for a password reset by mail. The locale sent with the request comes from the
 * saved preference or, if that is blank, from the device language. A send with a non-empty address
 * starts ForgetPasswordRequest, clears the field, toggles the soft keyboard and navigates up to
 * the parent screen.
 */
package com.fenraro.myseaapp.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.databinding.ActivityForgetPasswordBinding;
import com.fenraro.myseaapp.request.ForgetPasswordRequest;

import java.util.Locale;

public class ForgetPasswordActivity extends AppCompatActivity {

    private ActivityForgetPasswordBinding binding;

    private String locale;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = ActivityForgetPasswordBinding.inflate(this.getLayoutInflater());

        setContentView(binding.getRoot());

        SharedPreferences prefs = getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
        this.locale = prefs.getString("locale", "");

       // Fallback uses the device language's own display name: a German default locale gives
       // "Deutsch" and maps to "DE", while any other language gives "EN".
       if (this.locale == null || this.locale.trim().isEmpty()) {
            String language = Locale.getDefault().getDisplayLanguage();
            if(language.equals("Deutsch")) {
                this.locale = "DE";
            }
            else {
                this.locale = "EN";
            }
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.title_activity_forget_password);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Bound to the send button; an empty address field does nothing.
     */
    public void clickOnSendForgottenPassword(final View view) {

        final EditText mailAddress = binding.forgetPassMail;
        if(mailAddress.getText().length() > 0) {

            // send request for new password
            new ForgetPasswordRequest(this, mailAddress.getText().toString(), locale, findViewById(R.id.progress_bar)).execute();

            // hide soft keyboard
            mailAddress.setText("");
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

            // Navigates up right after starting the request rather than waiting on screen for its
            // result.
            goBack();

        }
    }

    /**
     * Back also navigates up to the declared parent instead of only finishing this screen.
     */
    @Override
    public void onBackPressed() {
        goBack();
    }

    private void goBack() {
        NavUtils.navigateUpFromSameTask(ForgetPasswordActivity.this);
    }

}
