/*
 * Fetches the legal-note article through the parent article request and caches its content in the
 * MySeaPreferences file under "legalNote". The fetch lives in sendRequest, so it can run either as
 * the task's background work or synchronously on the caller's thread, as the login flow does after
 * a successful login.
 */
package com.fenraro.myseaapp.request;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenraro.myseaapp.persistence.rest.Article;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;

/**
 * Request to get the legal note
 */
public class LegalNoteRequest extends AbstractArticleRequest {

    private final String pathExt = "/v1/articles/impressum";

    public LegalNoteRequest(SecurityContext sc,
                            Context context) {
        super(sc, context, "white");
    }

    @Override
    protected Article doInBackground(String... params) {

        return sendRequest();
    }

    /*This method will use in synch mode in other requests, so it has to be a public method without use AsyncTask*/
    public Article sendRequest(){

        Article art = super.doInBackground(pathExt);

        if (art != null) {
            SharedPreferences sharedPref = context.getSharedPreferences(
                    "MySeaPreferences", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("legalNote", art.getContent());
            // commit writes synchronously, so the cached note is already stored when sendRequest
            // returns.
            editor.commit();
        }

        return art;
    }

}
