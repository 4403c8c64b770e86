package com.fenraro.myseaapp.activities;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base for full-screen screens (the start-up screen): the status and navigation bars and the action
 * bar are hidden shortly after the screen opens, and a tap on the content view brings them back
 * for a while. The subclass hands over its content view with setBindingContentView before
 * super.onCreate, and sets its layout itself.
 */
public abstract class AbstractFullScreenActivity extends AppCompatActivity {

    /**
     * After a tap shows the system bars, they are hidden again after this many milliseconds.
     */
    private static final int AUTO_HIDE_DELAY_MILLIS = 3000;

    /**
     * Delay between hiding the action bar and hiding the system bars, so the two do not jump
     * together.
     */
    private static final int UI_ANIMATION_DELAY = 300;

    private final Handler hideHandler = new Handler(Looper.getMainLooper());
    private View contentView;
    private boolean visible;

    private final Runnable hideSystemBarsRunnable = new Runnable() {
        @Override
        public void run() {
            if (contentView == null) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowInsetsController controller = contentView.getWindowInsetsController();
                if (controller != null) {
                    controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                }
            } else {
                contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }
    };

    private final Runnable showActionBarRunnable = new Runnable() {
        @Override
        public void run() {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
        }
    };

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    /**
     * The view that toggles the system bars when tapped. Must be called before super.onCreate.
     */
    protected void setBindingContentView(View contentView) {
        this.contentView = contentView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        visible = true;
        if (contentView != null) {
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toggle();
                }
            });
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Hides the bars briefly after the screen is created, as a hint that they can come back.
        delayedHide(100);
    }

    @Override
    protected void onDestroy() {
        hideHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void toggle() {
        if (visible) {
            hide();
        } else {
            show();
        }
    }

    private void hide() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        visible = false;

        hideHandler.removeCallbacks(showActionBarRunnable);
        hideHandler.postDelayed(hideSystemBarsRunnable, UI_ANIMATION_DELAY);
    }

    private void show() {
        if (contentView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowInsetsController controller = contentView.getWindowInsetsController();
                if (controller != null) {
                    controller.show(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                }
            } else {
                contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            }
        }
        visible = true;

        hideHandler.removeCallbacks(hideSystemBarsRunnable);
        hideHandler.postDelayed(showActionBarRunnable, UI_ANIMATION_DELAY);
        delayedHide(AUTO_HIDE_DELAY_MILLIS);
    }

    private void delayedHide(int delayMillis) {
        hideHandler.removeCallbacks(hideRunnable);
        hideHandler.postDelayed(hideRunnable, delayMillis);
    }
}
