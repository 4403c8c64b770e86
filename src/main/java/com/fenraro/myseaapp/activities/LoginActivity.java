/*
 * Signs the user in with a typed username and password, handing them with the login button and
 * progress bar to a LoginRequest once neither is blank. The password field's done key takes the
 * same path as the button. A separate action opens the password-reset page in the stored language,
 * and back returns to the initial screen.
 */
package com.fenraro.myseaapp.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.request.LoginRequest;

public class LoginActivity extends AppCompatActivity {
    private MySeaApp app;

    @Override
    protected void onStart() {
        super.onStart();
        // app is assigned in onCreate, which runs before onStart, so the location lookup runs each
        // time the screen starts.
        if(app != null)
            app.getLastValidLocation(LoginActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        app = (MySeaApp) getApplication();

        ((EditText)findViewById(R.id.passwordField)).setOnEditorActionListener(
                new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if(actionId == EditorInfo.IME_ACTION_DONE){
                            clickOnLogin(null);
                        }
                        // Returning false leaves the done action unconsumed, so the keyboard's
                        // default handling still runs.
                        return false;
                    }
                });
    }

    public void clickOnLogin(View view){
        try {
            ProgressBar progressBar = findViewById(R.id.loginProgressBar);
            Button loginButton = (Button) findViewById(R.id.loginButton);
            TextView loginText = (TextView) findViewById(R.id.loginField);
            TextView passwordText = (TextView) findViewById(R.id.passwordField);
            String username = loginText.getText().toString();
            String password = passwordText.getText().toString();
            // The password field is cleared right after it is read and before validation, so a
            // rejected attempt also needs the password typed again.
            passwordText.setText("");

            /** Proveravamo da li su polja za unos login-a (ili emaila) i passworda unesena **/
            if (username == null || username.trim().length() == 0) {
                Toast.makeText(this, R.string.enter_username, Toast.LENGTH_LONG).show();
                return;
            } else if (password == null || password.trim().length() == 0){
                Toast.makeText(this, R.string.enter_password, Toast.LENGTH_LONG).show();
                return;
            }

            // The button is made unclickable before the request so it cannot be pressed again
            // while the request runs; it is passed to LoginRequest along with the progress bar.
            loginButton.setClickable(false);

            MySeaApp app = (MySeaApp) getApplication();

            new LoginRequest(this, app, username, password, loginButton, progressBar).execute();
        } catch (Exception exception){
            exception.printStackTrace();
        }
    }

    public void clickOnForgetPassword(View view){
        SharedPreferences prefs = getSharedPreferences("MySeaPreferences", MODE_PRIVATE);
        String locale = prefs.getString("locale", "en");
        // The URL is a base taken from a system property, or its fallback, followed by the
        // lowercased stored locale and the forgot-password path. A stored "DE" gives
        // ".../de/forgot-password".
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(System.getProperty("mysea.harbor.portal.url", "http://127.0.0.1:8080/")+locale.toLowerCase()+"/forgot-password")));
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), InitialScreenActivity.class));
        finish();
    }
}
