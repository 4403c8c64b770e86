/*
 * Lists the points of interest related to the current one and opens details for the one tapped.
 * The base activity supplies poi and app. onCreate fills a single adapter from three related
 * lists. A tap looks the item up by position and starts a DetailsRequest with its uuid and type. A
 * map click opens the map screen in the mode that also shows related pois.
 */
package com.fenraro.myseaapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.adapters.RelatedPoisAdapter;
import com.fenraro.myseaapp.commons.MapAction;
import com.fenraro.myseaapp.persistence.rest.SubPoisRest;
import com.fenraro.myseaapp.request.DetailsRequest;
import com.google.android.gms.maps.model.LatLng;

public class RelatedPoisActivity extends AbstractDetailsActivity implements AdapterView.OnItemClickListener {

    private RelatedPoisAdapter relatedPoiAdapter;

    public RelatedPoisActivity() {
        super(R.layout.activity_related_pois, true, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no poi there is nothing to list, so the screen closes before the action bar, views
        // or adapter are touched.
        if (poi == null) {
            this.finish();
            return;
        }

        getSupportActionBar().setTitle(R.string.title_activity_related_pois);
        ListView listView = (ListView) findViewById(R.id.related_pois_list);
        listView.setOnItemClickListener(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setFocusable(false);

        relatedPoiAdapter = new RelatedPoisAdapter(this);

        // The order of these calls sets the list order: sub-pois first, then nearby, then
        // description pois. The positions passed to onItemClick index into this combined list.
        relatedPoiAdapter.addAll(poi.getSubpois());
        relatedPoiAdapter.addAll(poi.getNearby());
        relatedPoiAdapter.addAll(poi.getDescpois());
        listView.setAdapter(relatedPoiAdapter);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SubPoisRest subPois = relatedPoiAdapter.getItem(position);

        new DetailsRequest(app, RelatedPoisActivity.this, findViewById(R.id.progress_bar), subPois.getUuid(), subPois.getType()).execute();
    }

    @Override
    public void onMapClick(LatLng latLng) {
        Intent intent = new Intent(getApplicationContext(), PoiMapActivity.class);
        intent.putExtra("mapActionType", MapAction.SHOW_ALSO_RELATED_POIS.toString());
        startActivity(intent);
    }
}
