/*
 * Picks one of three screens for the voucher held by the application object: read-only details of
 * a converted voucher, details of a saved one, or a form for its code. onCreate chooses between
 * the two detail screens by whether a convert date exists, and the convert button of the saved
 * screen switches to the code form. The flag convertCodeShown is the state they share:
 * onCreateOptionsMenu reads it to add the convert action, and onBackPressed reads it to decide
 * between going back to the details and closing. convertVoucher compares the typed code with the
 * voucher's own code before it sends a one-item request with the current position and time.
 */
package com.fenraro.myseaapp.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.databinding.ActivityVoucherConvertCodeBinding;
import com.fenraro.myseaapp.databinding.ActivityVoucherConvertedBinding;
import com.fenraro.myseaapp.persistence.rest.ConvertVouchersRest;
import com.fenraro.myseaapp.persistence.rest.ConvertedVoucherObject;
import com.fenraro.myseaapp.persistence.rest.GeoPoint;
import com.fenraro.myseaapp.persistence.rest.PoiRest;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.VoucherData;
import com.fenraro.myseaapp.persistence.rest.VoucherObject;
import com.fenraro.myseaapp.request.ConvertVouchersRequest;
import com.fenraro.myseaapp.util.LanguageUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shows the wallet voucher chosen in the voucher list (app.getVoucherDetails()). A converted
 * voucher shows where and when it was converted. A saved one shows its description and validity;
 * "convert now" asks for the voucher code, and a matching code converts it through
 * ConvertVouchersRequest, which returns RESULT_OK to the list and closes this screen.
 */
public class VoucherActivity extends AppCompatActivity {

    /**
     * Set in onCreate; every other method reads the voucher and the session through it.
     */
    private MySeaApp app;
    private VoucherObject voucher;
    /**
     * Set only by showConvertCode; convertVoucher and hideKeyboard read it, and both are reached
     * only while the code form is shown, so it is set by then.
     */
    private ActivityVoucherConvertCodeBinding convertCodeBinding;
    /**
     * True while the code form is shown; the convert menu item and back handling depend on it.
     */
    private boolean convertCodeShown = false;

    /**
     * Formats the validity dates as day.month.year. with a trailing dot; the fixed locale keeps
     * the output the same whatever the device's language settings.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy.", Locale.ENGLISH);

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context from LanguageUtils replaces the base one before onCreate loads any layout or
        // string.
        super.attachBaseContext(LanguageUtils.updateBaseContextLocale(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        app = (MySeaApp) getApplication();
        // The voucher is handed over through the application object, not through the intent.
        voucher = app.getVoucherDetails();
        // Without a chosen voucher there is nothing to show.
        if (voucher == null || voucher.getVoucherData() == null || app.getSecurityContext() == null) {
            finish();
            return;
        }

        // A convert date marks a voucher as already used; such a voucher gets the read-only screen
        // and can never reach the code form.
        if (voucher.getConvertDate() != null) {
            showConvertedVoucher();
        } else {
            showNotConvertedVoucher();
        }
    }

    /**
     * The user's language picks the localized title and description, and it is also sent with the
     * convert request; onCreate has already checked that the security context exists.
     */
    private String getLocale() {
        return app.getSecurityContext().getUser().getLocale();
    }

    private void showConvertedVoucher() {
        // The converted layout gets no menu, because convertCodeShown is still false when it is
        // shown.
        ActivityVoucherConvertedBinding binding = ActivityVoucherConvertedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActionBar(binding.toolbar);

        VoucherData voucherData = voucher.getVoucherData();
        // Replaces the generic title set by setupActionBar, so this call must come after it.
        getSupportActionBar().setTitle(voucherData.getTitle().getText(getLocale()));
        binding.voucherConvertedDateLabel.setText(getString(R.string.voucher_converted_date_text) + " " + voucher.getConvertDateAsString());

        PoiRest poi = voucherData.getPoi();
        // Without a POI the place views keep their layout defaults.
        if (poi != null) {
            binding.voucherPoiTitle.setText(poi.getTitle().getTitle());
            binding.voucherLocation.setText(poi.getLocation().getPlace() + ", " + poi.getLocation().getCountry());
            binding.voucherPoiIcon.setImageResource(poi.getInfoWindowImage());
        }
    }

    private void showNotConvertedVoucher() {
        // Reset before invalidateOptionsMenu, so the rebuilt menu drops the convert action when
        // coming back from the code form.
        convertCodeShown = false;
        // Each switch replaces the whole content view, so the toolbar is set up again and the
        // views are looked up afresh.
        setContentView(R.layout.activity_voucher_not_converted);
        setupActionBar((Toolbar) findViewById(R.id.toolbar));
        invalidateOptionsMenu();

        VoucherData voucherData = voucher.getVoucherData();
        ((TextView) findViewById(R.id.voucher_title_text_view)).setText(voucherData.getTitle().getText(getLocale()));
        ((TextView) findViewById(R.id.voucher_description_text_view)).setText(voucherData.getDescriptionVoucherForUser(getLocale()));
        ((TextView) findViewById(R.id.voucher_valid_text_view)).setText(getString(R.string.vouchers_valid_text,
                sdf.format(voucherData.getDateFrom()), sdf.format(voucherData.getDateTo())));

        // The voucher comes from the wallet, so it is already saved.
        findViewById(R.id.voucher_not_saved_button).setVisibility(View.GONE);

        findViewById(R.id.voucher_convert_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConvertCode();
            }
        });
    }

    private void showConvertCode() {
        // A fresh binding on each entry, so the code field starts empty after going back and
        // returning.
        convertCodeBinding = ActivityVoucherConvertCodeBinding.inflate(getLayoutInflater());
        setContentView(convertCodeBinding.getRoot());
        setupActionBar(convertCodeBinding.toolbar);
        convertCodeShown = true;
        // Rebuilds the menu so that onCreateOptionsMenu now inflates the convert action.
        invalidateOptionsMenu();
        convertCodeBinding.voucherConvertCodeText.requestFocus();
    }

    private void setupActionBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.voucher_details_title_singular);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only the code form has a menu; the detail screens show just the up arrow.
        if (convertCodeShown) {
            getMenuInflater().inflate(R.menu.voucher_convert_code, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The up arrow shares the back logic, so on the code form it returns to the details
            // instead of closing.
            onBackPressed();
            return true;
        } else if (id == R.id.action_convert) {
            convertVoucher();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The code typed in must be the voucher's convert code; otherwise a dialog says it is invalid
     * and nothing is sent.
     */
    private void convertVoucher() {
        VoucherData voucherData = voucher.getVoucherData();
        // Both sides are trimmed, so a typed " 1234 " matches a stored "1234"; the comparison is
        // case-sensitive.
        String code = convertCodeBinding.voucherConvertCodeText.getText().toString().trim();
        // A voucher without a convert code can't be converted here: every attempt shows the
        // dialog.
        if (voucherData.getConvertCode() == null || !voucherData.getConvertCode().trim().equals(code)) {
            new AlertDialog.Builder(this, R.style.Theme_MyDialog)
                    .setTitle(R.string.voucher_convert_code_invalid_code_title)
                    .setMessage(R.string.voucher_convert_code_invalid_code_text)
                    .setPositiveButton(R.string.OK, null)
                    .show();
            return;
        }

        // The position where the voucher is converted, when the app knows one.
        GeoPoint position = null;
        // When this returns null, the position is sent as null.
        Location location = app.getLastValidLocation(this);
        if (location != null) {
            // Coordinates are kept as text, as GeoPoint stores them; String.valueOf of 43.5 gives
            // "43.5".
            position = new GeoPoint(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
        }

        List<ConvertedVoucherObject> convertedVouchers = new ArrayList<>();
        // One item: the voucher uuid, the position, the original save date, and now as the convert
        // time.
        convertedVouchers.add(new ConvertedVoucherObject(voucherData.getUuid(), position, voucher.getSaveDate(), new Date()));

        SecurityContext sc = app.getSecurityContext();
        // The progress bar is looked up in the current content view, which is the code form at
        // this point.
        new ConvertVouchersRequest(this, new ConvertVouchersRest(sc.getToken(), getLocale(), convertedVouchers), findViewById(R.id.smooth_progress_bar)).execute();
    }

    /**
     * Back from the code form returns to the voucher; otherwise the screen closes.
     */
    @Override
    public void onBackPressed() {
        if (convertCodeShown) {
            // The keyboard is hidden while the code field still exists; showNotConvertedVoucher
            // replaces the view right after.
            hideKeyboard();
            showNotConvertedVoucher();
        } else {
            super.onBackPressed();
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Needs the code field's window token, so it must run before the content view changes.
        imm.hideSoftInputFromWindow(convertCodeBinding.voucherConvertCodeText.getWindowToken(), 0);
    }
}
