/*
 * Menu screen listing the client's berths that can be released. onCreate attaches an empty adapter
 * built with the security context. onResume, which runs after onCreate, fills it from the berths
 * cached on the app. If the logout flag is stored in preferences, onResume closes the screen
 * instead.
 */
package com.fenraro.myseaapp.activities;

import android.os.Bundle;
import android.widget.ListView;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.adapters.ReleaseBerthAdapter;

public class ReleaseBerthActivity extends MenuBaseActivity {
    private ReleaseBerthAdapter adapter;

    public ReleaseBerthActivity() {
        super(R.id.nav_release_berth, R.string.title_activity_release_berth);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is checked on every resume, so the screen also closes when the user comes back
        // to it after the flag was stored.
        Boolean logout = getSharedPreferences("MySeaPreferences", MODE_PRIVATE).getBoolean("logout", false);
        if (logout) {
            finish();
            return;
        }

        // Each null link in the chain skips the fill, which leaves the list as it was.
        if (app != null && app.getClientBerths() != null && app.getClientBerths().getClientBerths() != null && adapter != null) {
            adapter.addAll(app.getClientBerths().getClientBerths());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_release_berth);

        ListView clientBerths = findViewById(R.id.release_berth_list_view);
        adapter = new ReleaseBerthAdapter(app.getSecurityContext(), this);
        clientBerths.setAdapter(adapter);
    }
}
