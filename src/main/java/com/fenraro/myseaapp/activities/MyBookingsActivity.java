/*
 * Shows the user's bookings in two swipeable tabs, upcoming and past, built by
 * MyBookingsPageAdapter and labelled through a TabLayoutMediator. Booking rows register themselves
 * through addBooking, keyed by reference id, so that button handlers can find them again from the
 * view's tag. continueToBook hands the booking to the app as POI details and opens
 * BookYourBerthActivity. rejectBooking sends a PriceOnRequestDecisionRequest for that id. Defined
 * timers are reset both when the screen is created and when it is destroyed.
 */
package com.fenraro.myseaapp.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.adapters.MyBookingsPageAdapter;
import com.fenraro.myseaapp.persistence.rest.PoiDetailsRest;
import com.fenraro.myseaapp.persistence.rest.berthbooking.BookingRest;
import com.fenraro.myseaapp.request.berthbooking.PriceOnRequestDecisionRequest;
import com.fenraro.myseaapp.util.TimerUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.HashMap;
import java.util.Map;

public class MyBookingsActivity extends MenuBaseActivity {

    /**
     * Keyed by reference id, so a second booking with the same id replaces the first. Views given
     * to continueToBook and rejectBooking must carry that id as a Long tag.
     */
    private Map<Long, BookingRest> bookings = new HashMap<>();

    private ViewPager2 viewPager;
    private MyBookingsPageAdapter mAdapter;

    public MyBookingsActivity() {
        super(R.id.nav_my_bookings_activity, R.string.title_activity_my_bookings);
    }

    @Override
    protected void onResume(){
        super.onResume();

        SharedPreferences sharedPreferences = getSharedPreferences("MySeaPreferences",
                Context.MODE_PRIVATE);
        Boolean wasLogout = sharedPreferences.getBoolean("logout", false);

        if (wasLogout) {
            finish();
            return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_bookings);

        // Timers are cleared before the pages are built, so none left from an earlier instance
        // keep running into this one.
        TimerUtils.resetDefinedTimers();

        String[] tabs = {
                getString(R.string.last_bookings_upcoming_bookings_title),
                getString(R.string.last_bookings_past_bookings_title)};

        mAdapter = new MyBookingsPageAdapter(this, tabs);

        viewPager = findViewById(R.id.my_bookings_pager);
        viewPager.setAdapter(mAdapter);

        TabLayout tabLayout = findViewById(R.id.my_bookings_indicator);
        new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> tab.setText(tabs[position])
        ).attach();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        TimerUtils.resetDefinedTimers();
    }

    public void addBooking(BookingRest book){
        bookings.put(book.getReferenceId(), book);
    }

    public void continueToBook(View view){
        // The tag is cast to Long, so it must be the reference id stored by addBooking.
        BookingRest booking = bookings.get((Long) view.getTag());
        // The booking is wrapped as POI details on the shared app object, where the next screen
        // can read it.
        app.setPoiDetails(new PoiDetailsRest(booking));
        Intent intent = new Intent(this,BookYourBerthActivity.class);
        startActivityForResult(intent, 42982);
    }

    public void rejectBooking(View view){
        // Passes false as the decision for the tagged booking id, together with the user's token
        // and locale and the progress bar. A logged-in user is required, since both are read
        // without checks.
        PriceOnRequestDecisionRequest challenge = new PriceOnRequestDecisionRequest(this,
                app.getSecurityContext().getToken(),
                (Long) view.getTag(),
                false,
                app.getSecurityContext().getUser().getLocale(),
                findViewById(R.id.smooth_progress_bar)
        );
        challenge.execute();
    }

}
