/*
 * Lists the user's yachts in a single-choice ListView backed by YachtListAdapter and refreshes
 * them with GetMyYachtsRequest every time the screen resumes. A tap, or the edit item in the
 * long-press menu, stores the yacht on the app through setYachtForEdit and opens
 * YachtBasicSpecificationActivity. Adding a yacht does the same with a new YachtRest flagged as
 * new, and waits for a result. The long-press menu can also make a yacht the default or remove it,
 * each through a request that is given the adapter. The search button, or result 31 from the add
 * flow, moves on to BerthBookingActivity and closes this screen.
 */
package com.fenraro.myseaapp.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.adapters.YachtListAdapter;
import com.fenraro.myseaapp.persistence.rest.berthbooking.YachtRest;
import com.fenraro.myseaapp.request.RemoveYachtRequest;
import com.fenraro.myseaapp.request.SetDefaultYachtRequest;
import com.fenraro.myseaapp.request.berthbooking.GetMyYachtsRequest;

public class MyYachtsActivity extends MenuBaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Created in onCreate and shared with the refresh, default and remove requests. onResume skips
     * reloading while it is null.
     */
    public YachtListAdapter adapter;

    public MyYachtsActivity() {
        super(R.id.nav_my_yachts, R.string.menu_my_yachts_label);
    }

    @Override
    protected void onResume() {
        super.onResume();

        SharedPreferences sharedPreferences = getSharedPreferences("MySeaPreferences",
                Context.MODE_PRIVATE);
        Boolean wasLogout = sharedPreferences.getBoolean("logout", false);

        if (wasLogout) {
            finish();
            return;
        }

        // onResume always follows onCreate, so the first resume also performs the initial load.
        if (adapter != null) {
            GetMyYachtsRequest getMyYachtsRequest = new GetMyYachtsRequest(this, app.getSecurityContext(), findViewById(R.id.smooth_progress_bar), adapter, false);
            getMyYachtsRequest.execute();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_yachts);

        ListView yachtsListView = findViewById(R.id.yachts_list_view);

        adapter = new YachtListAdapter(this);

        yachtsListView.setAdapter(adapter);
        yachtsListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        yachtsListView.setOnItemClickListener(this);
        yachtsListView.setFocusable(false);

        // A long-press on a row opens manage_yachts_menu through onCreateContextMenu.
        registerForContextMenu(yachtsListView);
    }

    public void searchBerthsOnClick(View view) {
        Intent intent = new Intent(this, BerthBookingActivity.class);
        startActivity(intent);
        // This screen finishes, so going back from berth booking does not return here.
        finish();
    }

    public void addYachtOnClick(View view) {
        Intent intent = new Intent(getApplicationContext(), YachtBasicSpecificationActivity.class);

        YachtRest newYacht = new YachtRest();
        // editYacht sets the same flag to false, so the edit screen always sees it set one way or
        // the other.
        newYacht.setNewYachtFlag(true);

        app.setYachtForEdit(newYacht);

        // Started for a result so that onActivityResult can react to result 31.
        startActivityForResult(intent, 122);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        editYacht(adapter.getItem(position));
    }

    public void editYacht(YachtRest yachtRest) {
        // Started without a result, so finishing an edit begun here never triggers the jump to
        // berth booking.
        Intent intent = new Intent(getApplicationContext(), YachtBasicSpecificationActivity.class);
        yachtRest.setNewYachtFlag(false);
        app.setYachtForEdit(yachtRest);
        startActivity(intent);
    }

    @Override
    public void onCreateContextMenu(@NonNull ContextMenu menu, @NonNull View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.manage_yachts_menu, menu);
    }

    @Override
    public boolean onContextItemSelected(@NonNull MenuItem item) {

        // info.id, the adapter's row id, is cast to int and used as the item position for every
        // action below.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();

        if (item.getItemId() == R.id.yacht_set_active){

            // The request is sent only when the chosen yacht's uuid differs from the current
            // default yacht in the security context. Picking the active yacht does nothing but
            // still consumes the selection.
            if (!app.getSecurityContext().getYacht().getYachtUuid().equals(
                    adapter.getItem((int) info.id).getYachtUuid()
            )) {
                SetDefaultYachtRequest setActiveYacht = new SetDefaultYachtRequest(
                        this,
                        app.getSecurityContext(),
                        adapter.getItem((int) info.id).getYachtUuid(),
                        findViewById(R.id.smooth_progress_bar),
                        adapter
                );
                setActiveYacht.execute();
            }

            return true;
        } else if (item.getItemId() == R.id.yacht_edit) {
                editYacht(adapter.getItem((int) info.id));
                return true;
        } else if (item.getItemId() == R.id.my_yachts_yacht_delete) {
            // The int row id is passed as the yacht to remove, with the token, locale, progress
            // bar and adapter. A logged-in user is required.
            RemoveYachtRequest getPois = new RemoveYachtRequest(this,
                    app.getSecurityContext().getToken(),
                    (int) info.id,
                    app.getSecurityContext().getUser().getLocale(),
                    findViewById(R.id.smooth_progress_bar),
                    adapter
            );

            getPois.execute();

            return true;

        } else {
            return super.onContextItemSelected(item);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request 122 with result 31 leads to berth booking. super still runs for every
        // result.
        if (requestCode == 122 && resultCode == 31){
            Intent intent = new Intent(this, BerthBookingActivity.class);
            startActivity(intent);
            finish();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
