// Stand-in for the Facebook SDK's LoginButton (com.facebook.login.widget; Facebook's sign-in service is not
// here): a button that signs in through LoginManager with the permissions set on it, its result going to the
// CallbackManager and FacebookCallback registered on it; while someone is signed in it signs out instead.
// Its label says which, unless the layout gives it a text.
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LoginButton extends Button {

    private static final String LOG_IN_TEXT = "Continue with Facebook";
    private static final String LOG_OUT_TEXT = "Log out";

    private final boolean ownText;
    private List<String> permissions = Collections.emptyList();

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public LoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ownText = getText() != null && getText().length() > 0;
        updateText();
        setOnClickListener(v -> onClicked());
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions != null ? new ArrayList<>(permissions) : Collections.emptyList();
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                updateText();
                callback.onSuccess(result);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(FacebookException error) {
                callback.onError(error);
            }
        });
    }

    private void onClicked() {
        // Signs out at once; by default the SDK's button first asks the user to confirm.
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut();
            updateText();
            return;
        }
        Activity activity = activity();
        if (activity != null) {
            LoginManager.getInstance().logIn(activity, permissions);
        }
    }

    /**
     * The label follows only this button's own sign-in and sign-out; the SDK's button also tracks
     * token changes made elsewhere, such as LoginManager.logOut().
     */
    private void updateText() {
        if (!ownText) {
            setText(AccessToken.getCurrentAccessToken() != null ? LOG_OUT_TEXT : LOG_IN_TEXT);
        }
    }

    private Activity activity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
