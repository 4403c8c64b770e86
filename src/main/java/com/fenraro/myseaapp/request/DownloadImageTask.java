/*
 * Saves the user's picture after login and moves on to the legal note screen. doInBackground
 * downloads the image at the URL given as the first execute argument and writes it as a PNG into
 * the app-private file "userPicture", or deletes that file when the URL is null or blank.
 * onPostExecute re-enables the login button, starts LegalNoteActivity and finishes the current
 * activity one second later.
 */
package com.fenraro.myseaapp.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.fenraro.myseaapp.activities.LegalNoteActivity;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.io.FileOutputStream;
import java.net.URL;

public class DownloadImageTask extends AsyncTask<String, Void, Void> {

    private Activity activity;
    private View loginProgressBar;
    private Button loginButton;

    public DownloadImageTask(Activity activity, View loginProgressBar, Button loginButton) {
        this.activity = activity;
        this.loginProgressBar = loginProgressBar;
        this.loginButton = loginButton;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        //Check network connection
        if (!CheckNetworkAvailability.isNetworkAvailable(activity)) {
            if(loginButton != null) {
                loginProgressBar.setVisibility(View.GONE);
            }
            // A cancelled task skips onPostExecute, so the button is made clickable again here.
            setButtonClickable(loginButton);
            cancel(true);
        }
    }

    @Override
    protected Void doInBackground(String... params) {
        // Only the first argument is read, so execute must be given at least one.
        String urldisplay = params[0];
        try {
            if(urldisplay != null && urldisplay.trim().length() > 0) {
                FileOutputStream fos = activity.openFileOutput("userPicture", Context.MODE_PRIVATE);
                Bitmap mIcon1 = BitmapFactory.decodeStream(new URL(urldisplay).openStream());
                // PNG is lossless, so the quality value of 100 has no effect.
                mIcon1.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.close();
            }
            else {
                activity.deleteFile("userPicture");
            }
        } catch (Exception e) {
            // Download, decode and write failures are only logged. onPostExecute still runs and
            // the login flow continues.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);

        if(loginButton != null) {
            setButtonClickable(loginButton);
        }

        Intent intent = new Intent(activity, LegalNoteActivity.class);
        activity.startActivity(intent);

        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                loginProgressBar.setVisibility(View.GONE);
                // Finishing after the delay leaves LegalNoteActivity, started just above, on top.
                activity.finish();
            }
        };
        handler.postDelayed(r, 1000);
    }

    private void setButtonClickable(Button button) {
        if(button != null) {
            button.setClickable(true);
        }
    }
}
