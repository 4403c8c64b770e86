package com.fenraro.myseaapp.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.databinding.ActivityRevokeClientBerthConfirmationBinding;
import com.fenraro.myseaapp.persistence.rest.berthrelease.ClientBerthRevokeOfferResult;
import com.fenraro.myseaapp.persistence.rest.berthrelease.ClientBerthRevokeType;
import com.fenraro.myseaapp.util.LanguageUtils;

/**
 * Shows the outcome of revoking a berth release, passed by RevokeClientBerthRequest in the
 * "extraRevokeClientBerthObject" extra: the release is revoked completely, or only partly, or not
 * at all. In the last two cases the periods that stay released are listed.
 */
public class RevokeClientBerthConfirmationActivity extends AppCompatActivity {

    private ActivityRevokeClientBerthConfirmationBinding binding;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageUtils.updateBaseContextLocale(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRevokeClientBerthConfirmationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActionBar();

        ClientBerthRevokeOfferResult result = null;
        if (getIntent() != null && getIntent().getExtras() != null) {
            result = (ClientBerthRevokeOfferResult) getIntent().getExtras().getSerializable("extraRevokeClientBerthObject");
        }
        // Without a result there is nothing to show.
        if (result == null || result.getRevokeType() == null) {
            finish();
            return;
        }

        if (result.getRevokeType().equals(ClientBerthRevokeType.ALL)) {
            binding.activityReleaseBerthRevokeConfirmationImage.setImageResource(R.drawable.booking_confirmation_check);
            binding.activityReleaseBerthRevokeConfirmationTitle.setText(R.string.release_berth_edit_revoke_completely_text);
            binding.activityReleaseBerthPartialRevokeConfirmationLayout.setVisibility(View.GONE);
            binding.activityReleaseBerthRevokeConfirmationPeriods.setVisibility(View.GONE);
        } else {
            if (result.getRevokeType().equals(ClientBerthRevokeType.PARTIAL)) {
                binding.activityReleaseBerthRevokeConfirmationImage.setImageResource(R.drawable.icon_warning);
                binding.activityReleaseBerthRevokeConfirmationTitle.setText(R.string.release_berth_confirmation_revoke_partial_title);
                binding.activityReleaseBerthPartialRevokeConfirmationLayout.setVisibility(View.VISIBLE);
            } else {
                binding.activityReleaseBerthRevokeConfirmationImage.setImageResource(R.drawable.icon_not_allowed);
                binding.activityReleaseBerthRevokeConfirmationTitle.setText(R.string.release_berth_confirmation_revoke_not_allowed_message);
                binding.activityReleaseBerthPartialRevokeConfirmationLayout.setVisibility(View.GONE);
            }
            // The booked periods, during which the berth stays released.
            binding.activityReleaseBerthRevokeConfirmationPeriods.setVisibility(View.VISIBLE);
            binding.activityReleaseBerthRevokeConfirmationPeriods.setText(result.getPeriodsAsText());
        }
    }

    private void setupActionBar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(R.string.title_activity_release_berth);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
