/*
 * Details screen for a point of interest's nautical services, built on AbstractDetailsActivity,
 * which is given this layout and supplies poi. With no poi the screen closes. Otherwise it titles
 * the toolbar, shows the kinds-of-services text when present, and adds a repair block for each of
 * engine, electronic, rigg, boat and sail repair to one container. Which inflateNewServiceLayout
 * overload runs depends on each getter's declared type: the authorized-brands variant fills both
 * an authorized section and a provides section, while the plain variant fills only the provides
 * section. Any block added also reveals the last separator.
 */
package com.fenraro.myseaapp.activities;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.InternationalTextRest;
import com.fenraro.myseaapp.persistence.rest.NauticalServiceServices;
import com.fenraro.myseaapp.persistence.rest.ServiceRepair;
import com.fenraro.myseaapp.persistence.rest.ServiceRepairWithAuthorizedBrands;

import java.util.List;

public class NauticalServicesServicesDetailsActivity extends AbstractDetailsActivity {

    public NauticalServicesServicesDetailsActivity() {
        super(R.layout.activity_nautical_services_services_details, false, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // poi is read only after super.onCreate. A null poi finishes the screen before any view is
        // touched.
        if (poi == null) {
            finish();
            return;
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar title is set after setSupportActionBar, through the support action bar it
        // installs.
        getSupportActionBar().setTitle(R.string.title_activity_nautical_services_details);

        if (poi.getNauticalServices() != null && poi.getNauticalServices().getKindsOfServicesText() != null) {
            findViewById(R.id.details_nautical_services_kind_of_services_layout).setVisibility(View.VISIBLE);
            TextView textView = findViewById(R.id.details_nautical_services_kind_of_services_text);
            textView.setText(poi.getNauticalServices().getKindsOfServicesText());
        }

        if (poi.getNauticalServices() != null) {
            showRepairServices();
        }
    }

    private void showRepairServices() {
        NauticalServiceServices nauticalServices = poi.getNauticalServices();

        if (nauticalServices != null) {

            // Requires a logged-in user, since the locale is read without null checks. It is read
            // once and shared by all five repair blocks.
            String locale = app.getSecurityContext().getUser().getLocale();

            LinearLayout layout = findViewById(R.id.details_nautical_services_details_all_repairs_layout);
            inflateNewServiceLayout(layout, nauticalServices.getEngineRepair(), R.string.nautical_service_engine_repair,locale);
            inflateNewServiceLayout(layout, nauticalServices.getElectronicRepair(), R.string.nautical_service_electronic_repair, locale);
            inflateNewServiceLayout(layout, nauticalServices.getRiggRepair(), R.string.nautical_service_rigg_repair, locale);
            inflateNewServiceLayout(layout, nauticalServices.getBoatRepair(), R.string.nautical_service_boat_repair, locale);
            inflateNewServiceLayout(layout, nauticalServices.getSailRepair(), R.string.nautical_service_sail_repair, locale);
        }
    }

    private void inflateNewServiceLayout(LinearLayout allRepairsLayout, ServiceRepairWithAuthorizedBrands repairs, int stringResource, String locale) {

        // A block is added when at least one of its two brand lists exists. A null list keeps its
        // section hidden, while an empty list shows the section with no lines.
        if (repairs != null && (repairs.getAuthorizedBrands() != null || repairs.getBrands() != null)) {

            LayoutInflater inflater = LayoutInflater.from(this);
            // Inflated without a parent and then attached by addView, so each repair type gets its
            // own copy of the block.
            View view = inflater.inflate(R.layout.details_nautical_services_details_repair_layout, null);

            TextView repairLabel = view.findViewById(R.id.details_nautical_services_details_repair_label);
            repairLabel.setText(stringResource);

            fillBrandLayout(view, repairs.getAuthorizedBrands(), locale, R.id.details_nautical_services_details_authorized_services_layout, R.id.nautical_services_services_authorized_service_text);
            fillBrandLayout(view, repairs.getBrands(), locale, R.id.details_nautical_services_details_provides_services_layout, R.id.nautical_services_services_provides_service_text);

            allRepairsLayout.addView(view);

            // show separator
            findViewById(R.id.details_nautical_services_details_last_separator).setVisibility(View.VISIBLE);
        }
    }

    private void inflateNewServiceLayout(LinearLayout allRepairsLayout, ServiceRepair repair, int stringResource, String locale) {

        // A block is added only when its brand list is present; otherwise nothing is inflated and
        // the separator stays as it was.
        if (repair != null && repair.getBrands() != null) {

            LayoutInflater inflater = LayoutInflater.from(this);
            View view = inflater.inflate(R.layout.details_nautical_services_details_repair_layout, null);

            TextView repairLabel = view.findViewById(R.id.details_nautical_services_details_repair_label);
            repairLabel.setText(stringResource);

            fillBrandLayout(view, repair.getBrands(), locale, R.id.details_nautical_services_details_provides_services_layout, R.id.nautical_services_services_provides_service_text);

            allRepairsLayout.addView(view);

            // show separator
            findViewById(R.id.details_nautical_services_details_last_separator).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the section and writes one bulleted line per brand in the given locale. For example,
     * brands A and B give a bullet line each, so the text ends with a line break. A null list
     * leaves the section hidden.
     */
    private void fillBrandLayout(View view, List<InternationalTextRest> brands, String locale, int brandLayoutID, int brandTextViewID) {
        if (brands != null) {
            view.findViewById(brandLayoutID).setVisibility(View.VISIBLE);

            StringBuilder builder = new StringBuilder();
            for (InternationalTextRest brand : brands) {
                builder.append(Html.fromHtml("&#8226; "));
                builder.append(brand.getText(locale));
                builder.append("\n");
            }

            TextView authorizedText = view.findViewById(brandTextViewID);
            authorizedText.setText(builder.toString());
        }
    }
}
