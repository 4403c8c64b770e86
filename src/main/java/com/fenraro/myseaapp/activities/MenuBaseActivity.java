/*
 * Shared base for the app's drawer screens. Each subclass passes its drawer item id and toolbar
 * title resource to the constructor, then calls setContentView, which this class overrides to set
 * up the toolbar, the drawer toggle and the navigation header. onResume acts as a session gate: a
 * stored logout flag closes the screen, and a live in-memory token only re-checks this screen's
 * drawer item. Otherwise, a saved token sends the user through LoadingActivity before this screen
 * finishes. Drawer choices and header taps start the matching screen and usually finish the
 * current one; choosing the screen already shown calls toggle instead.
 */
package com.fenraro.myseaapp.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.google.android.material.navigation.NavigationView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

public abstract class MenuBaseActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Id of this screen's drawer item. onResume looks it up in the navigation menu and checks it,
     * so it must exist in that menu.
     */
    protected int menuItemId;

    /**
     * Toolbar title string resource. A value of 0 leaves the toolbar title as the layout defines
     * it.
     */
    private int stringTitleId;

    /**
     * Set in onCreate and null before then. setContentView reads it, so subclasses must call
     * setContentView only after super.onCreate.
     */
    protected MySeaApp app;

    public MenuBaseActivity(int menuItemId, int stringTitleId) {
        this.menuItemId = menuItemId;
        this.stringTitleId = stringTitleId;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (MySeaApp) getApplication();
    }

    @Override
    protected void onResume() {
        super.onResume();

        SharedPreferences sharedPreferences = getSharedPreferences("MySeaPreferences",
                Context.MODE_PRIVATE);
        // The logout flag is read before any token check, so a screen resumed after logout
        // finishes at once whatever session state is still held.
        Boolean wasLogout = sharedPreferences.getBoolean("logout", false);

        if (wasLogout) {
            finish();
            return;
        }

        // An in-memory token means the session is live, so the screen stays open. This screen's
        // item is re-checked because the drawer menu is not tied to one screen.
        if (app != null && app.getSecurityContext() != null && app.getSecurityContext().getToken() != null){
            NavigationView nv = findViewById(R.id.nav_view);
            if (nv != null){
                // findItem returns null if menuItemId is not in this menu, so the id passed to the
                // constructor must belong to it.
                nv.getMenu().findItem(menuItemId).setChecked(true);
            }
            return;
        }

        // Reached only with no in-memory session. A saved token that is not blank after trimming
        // restarts through LoadingActivity; a missing token, or one of only spaces, does not.
        String token = sharedPreferences.getString("token", "");
        if (!token.trim().isEmpty()) {
            Intent intent = new Intent(this, LoadingActivity.class);
            startActivity(intent);
        }
        // Runs in both cases, so a screen without a live session never stays visible.
        finish();
    }

    @Override
    public void setContentView(int layoutResID) {
        // The layout is inflated first so the toolbar and drawer views can be looked up.
        // R.id.toolbar is used without a null check, so every layout given here must contain it.
        super.setContentView(layoutResID);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // do nothing
            }
        });

        if (stringTitleId != 0) {
            toolbar.setTitle(stringTitleId);
        }
        setSupportActionBar(toolbar);

        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        // A layout without a drawer keeps only the toolbar. With a drawer, R.id.nav_view must also
        // be present, since it is used without a check.
        if (drawerLayout != null) {
            NavigationView navigationView = findViewById(R.id.nav_view);
            // The toggle links the toolbar's navigation button to the drawer. syncState draws the
            // icon that matches the drawer's current open or closed state.
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                    this, drawerLayout, toolbar,
                    R.string.navigation_drawer_open, R.string.navigation_drawer_close
            );

            drawerLayout.addDrawerListener(toggle);
            toggle.syncState();

            navigationView.setNavigationItemSelectedListener(this);
            // The release-berth and pay-berth items are only made visible here; nothing in this
            // class hides them again.
            if (app.getClientBerths().getClientBerths() != null){
                navigationView.getMenu().findItem(R.id.nav_release_berth).setVisible(true);
            }
            if (app.getShowPayBerth(this)){
                navigationView.getMenu().findItem(R.id.nav_pay_berth).setVisible(true);
            }
            try {
                // A stored file named userPicture replaces the header icon when it decodes to a
                // bitmap. A missing file is ignored, and an undecodable one leaves the default
                // icon.
                FileInputStream fis = openFileInput("userPicture");
                Bitmap photo = BitmapFactory.decodeStream(fis);
                if (photo != null) {
                    ImageView image = navigationView.getHeaderView(0).findViewById(R.id.menu_row_icon);
                    image.setImageBitmap(photo);
                }
            } catch (FileNotFoundException ignored){}

            TextView titleView = navigationView.getHeaderView(0).findViewById(R.id.menu_row_title);
            // The header title changes only when a user is known; otherwise it keeps the layout's
            // text.
            if (app.getSecurityContext() != null && app.getSecurityContext().getUser() != null){
                titleView.setText(app.getSecurityContext().getUser().getUserShownText());
            }
        }
    }

    /**
     * Every branch follows one rule. If this screen is the target, toggle runs. Otherwise the
     * target starts and this screen finishes, unless it is BerthBookingActivity, which stays
     * underneath. For example, choosing My yachts from MyCardsActivity finishes MyCardsActivity,
     * but choosing it from BerthBookingActivity keeps that screen on the back stack. Returning
     * true keeps the item shown as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        Log.d("PORUKA", "Kliknuto2 " + menuItem.getTitle());

        // Close the navigation drawer when an item is selected.
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        // The drawer is closed before dispatching, so any layout that uses this handler must
        // contain R.id.drawer_layout.
        drawerLayout.closeDrawer(GravityCompat.START);

        int menuItemId = menuItem.getItemId();
        if (menuItemId == R.id.nav_explore) {
            if (this instanceof ExploreActivity) {
                toggle();
            } else {
                Intent intent = new Intent(this, ExploreActivity.class);
                startActivity(intent);
                if (!(this instanceof BerthBookingActivity)){
                    finish();
                }
            }
        } else if (menuItemId == R.id.nav_release_berth) {
            if (this instanceof ReleaseBerthActivity) {
                toggle();
            } else {
                Intent intent = new Intent(this, ReleaseBerthActivity.class);
                startActivity(intent);
                if (!(this instanceof BerthBookingActivity)){
                    finish();
                }
            }
        } else if (menuItemId == R.id.nav_berth_booking) {
            if (this instanceof BerthBookingActivity) {
                toggle();
            } else {
                Intent intent = new Intent(this, BerthBookingActivity.class);
                startActivity(intent);
                if (!(this instanceof BerthBookingActivity)){
                    finish();
                }
            }
        } else if (menuItemId == R.id.nav_pay_berth) {
            // The pay item counts as current on any of three payment screens. From anywhere else
            // it always opens the location confirmation screen first.
            if (this instanceof PayBerthActivity || this instanceof PayBerthLocationConfirmationActivity || this instanceof PayBerthLocationConfirmationSelectionActivity) {
                toggle();
            } else {
                Intent intent = new Intent(this, PayBerthLocationConfirmationActivity.class);
                startActivity(intent);
                if (!(this instanceof BerthBookingActivity)) {
                    finish();
                }
            }
        } else if (menuItemId == R.id.nav_parks) {
            if (this instanceof ParkActivity) {
                toggle();
            } else {
                Intent intent = new Intent(this, ParkActivity.class);
                startActivity(intent);
                if (!(this instanceof BerthBookingActivity)){
                    finish();
                }
            }
        } else if (menuItemId == R.id.nav_my_bookings_activity) {
            if (this instanceof MyBookingsActivity) {
                toggle();
            } else {
                Intent intent = new Intent(this, MyBookingsActivity.class);
                startActivity(intent);
                if (!(this instanceof BerthBookingActivity)){
                    finish();
                }
            }
        } else if (menuItemId == R.id.nav_my_yachts) {
            if (this instanceof MyYachtsActivity) {
                toggle();
            } else {
                Intent intent = new Intent(this, MyYachtsActivity.class);
                startActivity(intent);
                if (!(this instanceof BerthBookingActivity)){
                    finish();
                }
            }
        } else if (menuItemId == R.id.nav_my_cards) {
            if (this instanceof MyCardsActivity) {
                toggle();
            } else {
                Intent intent = new Intent(this, MyCardsActivity.class);
                startActivity(intent);
                if (!(this instanceof BerthBookingActivity)){
                    finish();
                }
            }
        } else if (menuItemId == R.id.nav_last_activities) {
            if (this instanceof LastActivities) {
                toggle();
            } else {
                Intent intent = new Intent(this, LastActivities.class);
                startActivity(intent);
                if (!(this instanceof BerthBookingActivity)){
                    finish();
                }
            }
        } else if (menuItemId == R.id.nav_voucher_lists) {
            if (this instanceof VoucherListsActivity) {
                toggle();
            } else {
                Intent intent = new Intent(this, VoucherListsActivity.class);
                startActivity(intent);
                if (!(this instanceof BerthBookingActivity)){
                    finish();
                }
            }
        } else if (menuItemId == R.id.nav_lists_activity) {
            if (this instanceof ListsActivity) {
                toggle();
            } else {
                Intent intent = new Intent(this, ListsActivity.class);
                startActivity(intent);
                if (!(this instanceof BerthBookingActivity)){
                    finish();
                }
            }
        } else if (menuItemId == R.id.nav_people_activity) {
            if (this instanceof PeopleActivity) {
                toggle();
            } else {
                Intent intent = new Intent(this, PeopleActivity.class);
                startActivity(intent);
                if (!(this instanceof BerthBookingActivity)) {
                    finish();
                }
            }
        } else if (menuItemId == R.id.nav_settings_activity) {
            if (this instanceof SettingsActivity) {
                toggle();
            } else {
                // Settings opens on top of the current screen, which is not finished, so going
                // back returns to it.
                Intent intent = new Intent(this, SettingsActivity.class);
                startActivity(intent);
            }
        }
        return true;
    }

    /**
     * Has the public View-argument signature used by layout onClick attributes. It opens
     * UserProfileActivity under the same rule as the drawer items, including keeping
     * BerthBookingActivity alive.
     */
    public void onHeaderClick(View view) {
        if (this instanceof UserProfileActivity) {
            toggle();
        } else {
            Intent intent = new Intent(this, UserProfileActivity.class);
            startActivity(intent);
            if (!(this instanceof BerthBookingActivity)){
                finish();
            }
        }

    }

    /**
     * Used when the chosen destination is the current screen: an open drawer is closed, and
     * otherwise the default back handling of the activity runs.
     */
    private void toggle() {
        DrawerLayout dl = findViewById(R.id.drawer_layout);

        if (dl.isDrawerOpen(GravityCompat.START)) {
            dl.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Takes the window token from the explore_removeFocus view, so it can only be called in
     * layouts that contain that view.
     */
    protected void closeKeyboard() {
        View view = findViewById(R.id.explore_removeFocus);
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Unlike closeKeyboard, this works in any layout because it falls back to a throwaway view
     * when nothing has focus.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(this);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
