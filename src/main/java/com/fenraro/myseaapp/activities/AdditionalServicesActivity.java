package com.fenraro.myseaapp.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.adapters.AdditionalServicesAdapter;
import com.fenraro.myseaapp.databinding.ActivityAdditionalServicesBinding;
import com.fenraro.myseaapp.persistence.rest.PoiDetailsRest;
import com.fenraro.myseaapp.persistence.rest.berthbooking.ReservationProposalResult;
import com.fenraro.myseaapp.request.ReservationProposalRequest;
import com.fenraro.myseaapp.util.LanguageUtils;

import java.util.List;

/**
 * Lets the user tick the extra services of the current offer (app.getPoiDetails()'s reservation
 * proposal). Leaving the screen with a changed selection asks for a new reservation proposal with
 * the selected services; ReservationProposalRequest stores it and closes this screen, and the
 * booking screen shows it when it resumes.
 */
public class AdditionalServicesActivity extends AppCompatActivity {

    private ActivityAdditionalServicesBinding binding;
    private MySeaApp app;
    private AdditionalServicesAdapter servicesAdapter;
    private ReservationProposalResult proposal;
    /**
     * The selection the screen was opened with. Leaving with the same selection sends nothing.
     */
    private List<Long> initialSelection;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageUtils.updateBaseContextLocale(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAdditionalServicesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActionBar();

        app = (MySeaApp) getApplication();

        PoiDetailsRest poiDetails = app.getPoiDetails();
        // Without an offer with services there is nothing to choose from.
        if (poiDetails == null || poiDetails.getReservationProposalResult() == null
                || poiDetails.getReservationProposalResult().getOffer() == null
                || poiDetails.getReservationProposalResult().getOffer().getAdditionalServicesRest() == null) {
            finish();
            return;
        }
        proposal = poiDetails.getReservationProposalResult();

        // The rows flip the selected flag of the offer's own service objects.
        servicesAdapter = new AdditionalServicesAdapter(this);
        servicesAdapter.add(proposal.getOffer().getAdditionalServicesRest().getServices());
        binding.additionalServices.setAdapter(servicesAdapter);
        servicesAdapter.notifyDataSetChanged();
        initialSelection = servicesAdapter.getAllSelected();

        if (servicesAdapter.getCount() == 0) {
            binding.payBerthAdditionalServicesLayout.setVisibility(View.GONE);
        }
    }

    private void setupActionBar() {
        Toolbar toolbar = binding.toolbar;
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.last_bookings_row_additional_payed_services_label);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A changed selection is sent as a new reservation proposal request, which closes this screen
     * once the proposal has arrived; on an error the screen stays open.
     */
    @Override
    public void onBackPressed() {
        if (proposal == null || servicesAdapter.getAllSelected().equals(initialSelection)) {
            super.onBackPressed();
            return;
        }
        PoiDetailsRest poiDetails = app.getPoiDetails();
        new ReservationProposalRequest(app, this, findViewById(R.id.smooth_progress_bar), poiDetails.getUuid(), poiDetails.getBucket(),
                proposal.getYacht(), proposal.getDateFrom(), proposal.getDateTo(), proposal.getAuctionType(), servicesAdapter.getAllSelected()).execute();
    }
}
