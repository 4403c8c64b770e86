/*
 * Shows point-of-interest categories read from shared preferences and returns the one the user
 * taps. Without a subcategoryId extra it lists every searchable top-level category. With one, it
 * lists the searchable leaf categories under that category at any depth. The label text changes to
 * match the mode.
 */
package com.fenraro.myseaapp.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.adapters.PoiCategoryAdapter;
import com.fenraro.myseaapp.persistence.rest.PoiCategoriesRest;
import com.fenraro.myseaapp.persistence.rest.PoiCategory;

public class ChoosePoiCategoryActivity extends AppCompatActivity implements
        OnItemClickListener {

    private MySeaApp app;

    private PoiCategoryAdapter categoryAdapter;
    private String subCategoryId;

    @Override
    protected void onStart() {
        super.onStart();
        if(app!=null) {
            // Refreshes the application's last known location. The returned value is not used
            // here.
            app.getLastValidLocation(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_poi_category);

        app = (MySeaApp) getApplication();

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // Defaults to an empty string, which is treated like a missing id and lists top-level
            // categories.
            subCategoryId = extras.getString("subcategoryId", "");
        }

        SharedPreferences prefs = getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
        String poiCategories = prefs.getString("poiCategories", "");

        PoiCategoriesRest poiCategoriesRest = new PoiCategoriesRest().readCategoriesFromString(this, poiCategories);

        ListView list = (ListView) findViewById(R.id.registration_category_list);
        list.setOnItemClickListener(this);

        // Names are shown in the signed-in user's locale, the same locale used for the returned
        // name.
        categoryAdapter = new PoiCategoryAdapter(this, app.getSecurityContext().getUser().getLocale());

        for (PoiCategory pc : poiCategoriesRest
                .getPoiCategoriesList()) {
            // Dodaj sve kategorije
            if (subCategoryId == null
                    || subCategoryId.trim().isEmpty()) {
                if (pc.getSearchable())
                    categoryAdapter.add(pc);
                // Dodaj samo podkategorije odabrane kategorije
            } else {
                // Only top-level uuids are compared, so an id that belongs to a nested category
                // matches nothing and leaves the list empty.
                if (pc.getUuid().equals(subCategoryId)) {
                    fillMapWithSubcategories(pc);
                }
            }
        }

        list.setAdapter(categoryAdapter);

        TextView textView = (TextView) findViewById(R.id.choose_poi_category_label);

        if (subCategoryId != null
                && !subCategoryId.trim().isEmpty()) {
            textView.setText(R.string.add_new_poi_sub_category_bottom_label);
        } else {
            textView.setText(R.string.add_new_poi_category_bottom_label);
        }

    }

    /**
     * Recurses depth-first and adds only searchable leaves, never a parent. For example, a tree A
     * with children B(C, D) and E yields C, D, E when all three are searchable.
     */
    private void fillMapWithSubcategories(PoiCategory pc) {

        if (pc.getSubcategories().isEmpty()) {
            if (pc.getSearchable())
                categoryAdapter.add(pc);
        } else {
            for (PoiCategory subPc : pc
                    .getSubcategories()) {
                fillMapWithSubcategories(subPc);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        Intent intent = new Intent();

        // The position indexes the adapter, so the result carries that item's uuid and its
        // localized name.
        intent.putExtra("categoryId", categoryAdapter.getItem(position).getUuid());
        intent.putExtra("category", categoryAdapter.getItem(position).getName().getText(app.getSecurityContext().getUser().getLocale()));
        setResult(RESULT_OK, intent);

        finish();
    }
}
