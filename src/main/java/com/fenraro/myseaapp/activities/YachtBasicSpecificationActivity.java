/*
 * An Android screen for creating or editing one yacht's basic specification: shipyard, model,
 * dimensions, catalog choices, name, registration, homeport, charter code and, for users without a
 * phone, a contact number. The yacht comes from the application object. onCreate finishes at once
 * when there is none, and onResume reloads it and opens the full form for yachts that are not new.
 * Each field is edited in its own dialog or picker activity, which writes straight into the yacht
 * and its on-screen label. Saving checks the required fields, sends an update or add request and
 * then clears the application's yacht.
 */
package com.fenraro.myseaapp.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.commons.ClubOf15PercentStatusType;
import com.fenraro.myseaapp.persistence.rest.CatalogValue;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.berthbooking.HomeportRest;
import com.fenraro.myseaapp.persistence.rest.berthbooking.YachtModelRest;
import com.fenraro.myseaapp.persistence.rest.berthbooking.YachtRest;
import com.fenraro.myseaapp.request.berthbooking.AddCharterYachtRequest;
import com.fenraro.myseaapp.request.berthbooking.AddYachtRequest;
import com.fenraro.myseaapp.request.berthbooking.SearchHomePortByCodeRequest;
import com.fenraro.myseaapp.request.berthbooking.UpdateYachtRequest;
import com.fenraro.myseaapp.util.CommonMetods;
import com.fenraro.myseaapp.util.LanguageUtils;
import com.hbb20.CountryCodePicker;

import java.math.BigDecimal;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the focus listener for the length, beam and draught inputs, and as the dismiss listener
 * for every dialog passed through addDismissListener, so the soft keyboard is shown and hidden the
 * same way across dialogs.
 */
public class YachtBasicSpecificationActivity extends AppCompatActivity implements View.OnFocusChangeListener, DialogInterface.OnDismissListener {

    /**
     * Sent with the shipyard picker; onActivityResult matches on it to read back the chosen
     * shipyard.
     */
    public static final int BUILDER_ACTIVITY_REQUEST_CODE = 120;
    /**
     * Sent with the model picker; onActivityResult matches on it to merge the chosen model into
     * the yacht.
     */
    public static final int MODEL_ACTIVITY_REQUEST_CODE = 121;
    public static final int ADD_YACHT_REQUEST = 122;
    public static final int RESULT_ADD_YACHT_VIA_CODE = 31;
    /**
     * Extra key under which chooseModelOnClick passes the yacht's current shipyard uuid to the
     * model picker.
     */
    public static final String SHIPYARD_UUID = "shipyardUuid";
    /**
     * Boolean intent extra. When it is true, onCreate scrolls to the registration row and opens
     * the registration dialog straight away.
     */
    public static final String INTENT_ADD_LICENCE_NUMBER_CODE = "intent_add_licence_number_code";
    private MySeaApp app;
    /**
     * The yacht being edited, read from the application in onCreate and again in onResume. Every
     * edit dialog reads from and writes to it.
     */
    private YachtRest yacht;
    /**
     * Holds the most recently shown length, beam, draught or name dialog, so their keyboard Done
     * handlers can hide it. The other dialogs are not stored here.
     */
    private AlertDialog alertDialog;
    /**
     * Set only when fillSpecificationDataOnView builds the phone section. Otherwise it stays null
     * and saveOnClick passes a null country code.
     */
    private CountryCodePicker countryCodePhoneNumber;
    /**
     * Set together with the country picker, so it is null whenever the user already has a phone on
     * record.
     */
    private EditText phoneNumber;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the app's language setting before anything else uses it, so
        // the layouts and strings loaded later resolve in that language.
        super.attachBaseContext(LanguageUtils.updateBaseContextLocale(newBase));
    }

    @Override
    protected void onResume() {
        // Also runs after onCreate and on return from the shipyard and model pickers. The yacht is
        // re-read from the application whenever the application still holds one.
        super.onResume();
        // Runs only while the application still holds a yacht. Once saveOnClick has cleared it,
        // coming back here leaves the form as it was instead of reloading it.
        if (app != null && app.getYachtForEdit() != null) {
            yacht = app.getYachtForEdit();
            // An existing yacht already has a shipyard and model, so the new-yacht layout is
            // hidden and the model row and full specification are shown at once. A new yacht
            // reaches them only through the pickers in onActivityResult.
            if (yacht!= null && !yacht.isNewYacht()) {
                findViewById(R.id.yacht_specification_new_yacht_layout).setVisibility(View.GONE);
                findViewById(R.id.yacht_specification_model_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.yacht_specification_all_specs).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.yacht_specification_builder_name)).setText(yacht.getShipyard());
                ((TextView) findViewById(R.id.yacht_specification_model_name)).setText(yacht.getYachtModel());
                // Fills every field's label from the reloaded yacht, which also picks up changes
                // made while another screen was in front.
                fillSpecificationDataOnView();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yacht_basic_specification);
        app = (MySeaApp) getApplication();
        // Read before the null check so that every later method can use the field. None of them
        // checks it again.
        yacht = app.getYachtForEdit();
        if (app.getYachtForEdit() == null) {
            // Without a yacht there is nothing to edit. The return skips the toolbar setup and the
            // intent handling below.
            finish();
            return;
        }
        // getBooleanExtra defaults to false, so only an intent that sets this extra to true takes
        // this branch.
        if(getIntent() != null && Boolean.TRUE.equals(getIntent().getBooleanExtra(INTENT_ADD_LICENCE_NUMBER_CODE, false))) {
            ScrollView scrollView = (ScrollView) findViewById(R.id.yacht_specification_scroll_view);
            View yachtRegistrationView =  findViewById(R.id.yacht_specification_licence_number_layout);
            // Scrolls first so the registration row is in view behind the dialog. The null view is
            // fine because chooseRegistrationOnClick never reads its argument.
            CommonMetods.scrollToView(scrollView,yachtRegistrationView);
            chooseRegistrationOnClick(null);
        }
        Toolbar toolbar = (androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar can be configured
        // directly here.
        getSupportActionBar().setTitle(R.string.title_activity_yacht_basic_specification);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

    }

    public void enterYachtDetailsOnClick(View view) {
        // Delegates to the same save path as the menu action. saveOnClick ignores its argument, so
        // null is enough.
        saveOnClick(null);
    }

    public void uploadClubOf15ProofOnClick(View view) {
        // Uses the same condition as the request-access text in fillSpecificationDataOnView:
        // upload is offered only when Club of 15 is allowed and the status is missing or DENIED.
        // Taps in the APPROVED or REQUESTED states do nothing.
        if(Boolean.TRUE.equals(yacht.getClubOf15Allowed()) && (yacht.getClubOf15ProcentStatus() == null || yacht.getClubOf15ProcentStatus().equals(ClubOf15PercentStatusType.DENIED))) {
            Intent intent = new Intent(getApplicationContext(), UploadClubOf15Activity.class);
            startActivity(intent);
        }
    }

    public void saveOnClick(MenuItem item) {
        // When any required field is missing, nothing is sent and the yacht stays in the
        // application, so the user can keep editing.
        if (requiredFieldsFilled()) {
            String phoneNumberText = null;
            // The phone fields exist only for users with no stored phone. For everyone else both
            // values go to the request as null.
            if (phoneNumber != null) {
                phoneNumberText = phoneNumber.getText().toString();
            }
            String selectedCountryCodeText = null;
            if (countryCodePhoneNumber != null) {
                selectedCountryCodeText = countryCodePhoneNumber.getSelectedCountryCode();
            }
            // The flag on the yacht being edited chooses between updating an existing yacht and
            // adding a new one.
            if (!yacht.isNewYacht()) {
                // Saves the updated yacht with all fields.
                new UpdateYachtRequest(this, app.getSecurityContext().getToken(), yacht, app.getSecurityContext().getUser().getLocale(), findViewById(R.id.progress_bar),selectedCountryCodeText, phoneNumberText).execute();
            } else {
                // Adds a new yacht with all fields.
                new AddYachtRequest(this, app.getSecurityContext().getToken(), yacht, app.getSecurityContext().getUser().getLocale(), findViewById(R.id.progress_bar),selectedCountryCodeText, phoneNumberText).execute();
            }
            // Clears the application's yacht right after the request is started. A later onResume
            // therefore skips reloading, while this activity's own yacht field still refers to the
            // object.
            app.setYachtForEdit(null);
        } else {
            // A long toast is the only feedback on a failed save. It does not say which field is
            // missing.
            Toast.makeText(this, R.string.yacht_specification_not_all_data_filled, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Check if all the yacht's mandatory fields are filled.
     *
     * @return boolean status.
     */
    private boolean requiredFieldsFilled() {
        // Length, beam, draught, hull count and vessel usage only need to be non-null. The name
        // must also be non-blank, so an empty name saved by the name dialog fails here. The
        // category uuid must resolve in the application's category map, so a uuid missing from the
        // catalog counts as unfilled. Fuel, material, registration and homeport are optional.
        if (yacht.getLength() != null && yacht.getBeam() != null && yacht.getDraft() != null && app.getYachtCategories().get(yacht.getYachtCategoryUuid()) != null && yacht.getYachtName() != null && !yacht.getYachtName().trim().isEmpty() && yacht.getNumberOfHulls() != null && yacht.getVesselUsageUuid() != null) {
            return true;
        }
        return false;
    }

    /**
     * Toggles the description panel between VISIBLE and GONE on each tap. GONE also frees the
     * space it took in the layout.
     */
    public void infoLayoutOnClick(View view) {
        final View description = findViewById(R.id.yacht_specification_description_view);
        if (description.getVisibility() == View.VISIBLE) {
            description.setVisibility(View.GONE);
        } else {
            description.setVisibility(View.VISIBLE);
        }
    }

    public void chooseShipyardOnClick(View view) {
        // The result returns through onActivityResult under BUILDER_ACTIVITY_REQUEST_CODE.
        Intent chooseBuilderActivity = new Intent(this, ChooseYachtShipyardActivity.class);
        startActivityForResult(chooseBuilderActivity, BUILDER_ACTIVITY_REQUEST_CODE);
    }

    public void chooseModelOnClick(View view) {
        Intent chooseBuilderActivity = new Intent(this, ChooseYachtModelActivity.class);
        // The picker gets the current shipyard uuid, which may be null if no shipyard has been
        // chosen yet.
        chooseBuilderActivity.putExtra(SHIPYARD_UUID, yacht.getShipyardUuid());
        startActivityForResult(chooseBuilderActivity, MODEL_ACTIVITY_REQUEST_CODE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.yacht_basic_specification, menu);
        // Returning true makes the inflated menu, including the save action, appear.
        return true;
    }

    /**
     * Asks for a charter yacht code and sends it to the server through AddCharterYachtRequest.
     * Whatever happens with the response is handled outside this method.
     */
    public void addYachtViaCodeClick(View view) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.Theme_MyDialog);
        alert.setTitle(R.string.yacht_specification_yacht_code_label);
        View dialogView = View.inflate(this, R.layout.custom_edit_text_view, null);
        final EditText input = (EditText) dialogView.findViewById(R.id.custom_edit_text);
        // TYPE_TEXT_FLAG_CAP_CHARACTERS asks the keyboard for upper case; it does not force the
        // stored text to upper case.
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        // A blank or whitespace-only stored code is not prefilled, so the hint shows instead.
        if (yacht.getCharterYachtCode() != null && !yacht.getCharterYachtCode().trim().isEmpty()) {
            input.setText(yacht.getCharterYachtCode());
        }
        input.setHint(R.string.yacht_specification_yacht_code_hint);
        // Selecting the prefilled text lets typing replace it instead of appending to it.
        input.selectAll();
        alert.setView(input);

        // Stores the code on the yacht and shows it before the request is sent, so the label
        // already shows the entered code. An empty entry is stored and sent as well.
        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String code = input.getText().toString();
                ((TextView) findViewById(R.id.yacht_specification_yacht_code)).setText(code);
                yacht.setCharterYachtCode(code);
                SecurityContext securityContext = app.getSecurityContext();
                new AddCharterYachtRequest(YachtBasicSpecificationActivity.this, securityContext.getToken(), yacht, securityContext.getUser().getLocale(), findViewById(R.id.progress_bar)).execute();
            }
        });

        alert.setNegativeButton("Cancel", null);
        // Forces the soft keyboard open as soon as the dialog's input takes focus, so the user can
        // type without tapping the field first.
        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
                            InputMethodManager.SHOW_FORCED, 0);
                }
            }
        });
        // Hides the keyboard again when the dialog closes, whether through Ok, Cancel or tapping
        // outside.
        addDismissListener(alert);
        alert.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with RESULT_OK reads extras without checking for null, so both pickers must
        // return data with their extras when they succeed. Any other result code leaves the yacht
        // as it was.
        switch (requestCode) {
            case BUILDER_ACTIVITY_REQUEST_CODE: {
                if (resultCode == RESULT_OK) {

                    // The shipyard picker returns its choice under the keys "uuid" and "name".
                    String builderUuid = data.getExtras().getString("uuid");
                    String builderName = data.getExtras().getString("name");
                    yacht.setShipyardUuid(builderUuid);
                    yacht.setShipyard(builderName);
                    ((TextView) findViewById(R.id.yacht_specification_builder_name)).setText(builderName);
                    findViewById(R.id.yacht_specification_model_layout).setVisibility(View.VISIBLE);
                    // Opens the model picker straight away with the new shipyard uuid, so choosing
                    // a shipyard always leads on to choosing a model.
                    chooseModelOnClick(null);
                }
                break;
            }
            case MODEL_ACTIVITY_REQUEST_CODE: {
                if (resultCode == RESULT_OK) {
                    // The model arrives as a Serializable extra under "yachtModel".
                    YachtModelRest model = (YachtModelRest) data.getExtras().getSerializable("yachtModel");
                    // addModelData merges the model's data into the yacht. The form is then
                    // revealed and refilled from the result.
                    yacht.addModelData(model);
                    ((TextView) findViewById(R.id.yacht_specification_model_name)).setText(model.getName());
                    findViewById(R.id.yacht_specification_all_specs).setVisibility(View.VISIBLE);
                    fillSpecificationDataOnView();
                }
                break;
            }
        }
    }

    private void fillSpecificationDataOnView() {
        // The code is written only when its label is currently visible, so a layout that hides
        // that row leaves it untouched.
        if (yacht.getCharterYachtCode() != null && findViewById(R.id.yacht_specification_yacht_code).getVisibility() == View.VISIBLE) {
            ((TextView) findViewById(R.id.yacht_specification_yacht_code)).setText(yacht.getCharterYachtCode());
        }
        // The whole Club of 15 block appears only when it is allowed. Otherwise it keeps its state
        // from the layout.
        if(Boolean.TRUE.equals(yacht.getClubOf15Allowed())) {
            findViewById(R.id.club_of_15_layout).setVisibility(View.VISIBLE);
            // A missing status is treated like DENIED: both show the request-access text that
            // uploadClubOf15ProofOnClick acts on.
            if(yacht.getClubOf15ProcentStatus() == null || yacht.getClubOf15ProcentStatus().equals(ClubOf15PercentStatusType.DENIED)) {
                findViewById(R.id.club_of_15_request_access_text).setVisibility(View.VISIBLE);
            } else if(yacht.getClubOf15ProcentStatus().equals(ClubOf15PercentStatusType.APPROVED)) {
                findViewById(R.id.club_of_15_access_granted_text).setVisibility(View.VISIBLE);
                ((ImageView) findViewById(R.id.club_of_15_right_icon)).setImageDrawable(getDrawable(R.drawable.club_of_15_green_check));
            } else if(yacht.getClubOf15ProcentStatus().equals(ClubOf15PercentStatusType.REQUESTED)) {
                findViewById(R.id.club_of_15_access_granted_text).setVisibility(View.VISIBLE);
                TextView requestedView = (TextView) findViewById(R.id.club_of_15_access_granted_text);
                requestedView.setText(R.string.upload_club_of_15_waiting_for_approval);
                requestedView.setTextColor(getColor(R.color.my_sea_blue_color));
                findViewById(R.id.club_of_15_right_icon).setVisibility(View.GONE);
                findViewById(R.id.club_of_15_request_access_text).setVisibility(View.GONE);
            }
        }
        // Each dimension is shown with a metre suffix. A length of 12.50 shows as "12.50 m".
        if (yacht.getLength() != null) {
            ((TextView) findViewById(R.id.yacht_specification_length_text)).setText(yacht.getLength() + " m");
        }
        if (yacht.getBeam() != null) {
            ((TextView) findViewById(R.id.yacht_specification_beam_text)).setText(yacht.getBeam() + " m");
        }
        if (yacht.getDraft() != null) {
            ((TextView) findViewById(R.id.yacht_specification_draught_text)).setText(yacht.getDraft() + " m");
        }
        String locale = app.getSecurityContext().getUser().getLocale();
        // The category name is looked up in the user's locale. A uuid that is missing from the map
        // leaves the label unchanged.
        if (app.getYachtCategories() != null && app.getYachtCategories().get(yacht.getYachtCategoryUuid()) != null) {
            CatalogValue category = app.getYachtCategories().get(yacht.getYachtCategoryUuid());
            ((TextView) findViewById(R.id.yacht_specification_vessel_type)).setText(category.getName(locale));
        }
        // A known hull count is shown as the hint, and its row is made non-clickable, so the count
        // can no longer be changed from this screen. With no count, the separate text view shows
        // the prompt string.
        if (yacht.getNumberOfHulls() != null) {
            ((TextView) findViewById(R.id.yacht_specification_no_of_hulls)).setHint(yacht.getNumberOfHulls().toString());
            findViewById(R.id.yacht_specification_no_of_hulls_layout).setClickable(false);
        } else {
            ((TextView) findViewById(R.id.yacht_specification_no_of_hulls_text)).setText(getString(R.string.yacht_specification_no_of_hulls));
        }
        // Fuel type and material follow the category pattern: resolve the uuid in the
        // application's catalog map and show its localized name, or leave the label alone.
        if (app.getYachtFuelTypes() != null && app.getYachtFuelTypes().get(yacht.getFuelTypeUuid()) != null) {
            CatalogValue fuelType = app.getYachtFuelTypes().get(yacht.getFuelTypeUuid());
            ((TextView) findViewById(R.id.yacht_specification_type_of_fuel)).setText(fuelType.getName(locale));
        }
        if (app.getYachtMaterials() != null && app.getYachtMaterials().get(yacht.getMadeOfUuid()) != null) {
            CatalogValue material = app.getYachtMaterials().get(yacht.getMadeOfUuid());
            ((TextView) findViewById(R.id.yacht_specification_made_of)).setText(material.getName(locale));
        }
        if (yacht.getRegistration() != null) {
            ((TextView) findViewById(R.id.yacht_specification_licence_number)).setText(yacht.getRegistration());
        }
        // A blank usage uuid skips the lookup, and a uuid not found in the usage map leaves the
        // label unchanged.
        if (yacht.getVesselUsageUuid() != null && !yacht.getVesselUsageUuid().trim().isEmpty()) {
            CatalogValue material = app.getYachtUsages().get(yacht.getVesselUsageUuid());
            if (material != null) {
                ((TextView) findViewById(R.id.yacht_specification_vessel_usage)).setText(material.getName(locale));
            }
        }
        if (yacht.getYachtName() != null) {
            ((TextView) findViewById(R.id.yacht_specification_yacht_name)).setText(yacht.getYachtName());
        }
        // The homeport label is built by the same helper that the homeport lookup callback uses.
        fillDataForYachtHomePort();

        final View phoneNumberView = findViewById(R.id.phone_component);
        // The phone section is built only when the user has no stored phone. Otherwise the whole
        // component is hidden and the phone fields stay null.
        if (app.getSecurityContext().getUser().getPhone() == null || app.getSecurityContext().getUser().getPhone().trim().isEmpty()) {
            ((TextView) findViewById(R.id.phone_number_title)).setText(getString(R.string.yacht_specification_phone_number_description));
            countryCodePhoneNumber = (CountryCodePicker) phoneNumberView.findViewById(R.id.country_code);

            // German and Italian user locales switch the picker's language and put a fixed list of
            // countries at the top, in the order given. Other locales keep the picker's defaults.
            if (app.getSecurityContext().getUser().getLocale().equals("DE")) {
                countryCodePhoneNumber.changeDefaultLanguage(CountryCodePicker.Language.GERMAN);
                countryCodePhoneNumber.setCountryPreference("AT,DE,CH,FR,GB,GR,IT,HR,PL,SE,SI,TR,CZ,HU");
            }
            if (app.getSecurityContext().getUser().getLocale().equals("IT")) {
                countryCodePhoneNumber.changeDefaultLanguage(CountryCodePicker.Language.ITALIAN);
                countryCodePhoneNumber.setCountryPreference("IT,AT,DE,CH,FR,GB,GR,HR,PL,SE,SI,TR,CZ,HU");
            }
            phoneNumber = (EditText) phoneNumberView.findViewById(R.id.phone_number);
            // Links the number field to the picker, so the picker reads the number together with
            // the selected country.
            countryCodePhoneNumber.registerCarrierNumberEditText(phoneNumber);
            if (app.getSecurityContext().getUser().getPhoneCountryCode() != null && !app.getSecurityContext().getUser().getPhoneCountryCode().trim().isEmpty()) {
                // The stored dial code must be numeric, such as "49", because it is parsed as an
                // int. Without one, the SIM's country ISO code is used to choose the country.
                countryCodePhoneNumber.setCountryForPhoneCode(Integer.parseInt(app.getSecurityContext().getUser().getPhoneCountryCode()));
            } else {
                final TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                if (manager != null) {
                    countryCodePhoneNumber.setCountryForNameCode(manager.getSimCountryIso());
                }
            }
            // This branch runs only when the user's phone is null or blank, so the stored phone is
            // never filled in from here.
            if (app.getSecurityContext().getUser().getPhone() != null && !app.getSecurityContext().getUser().getPhone().trim().isEmpty()) {
                phoneNumber.setText(app.getSecurityContext().getUser().getPhone());
                phoneNumber.clearFocus();
            }
        } else {
            phoneNumberView.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a numeric dialog for length in metres. The value can be committed either with the
     * keyboard's Done action, which also hides the dialog, or with the Ok button.
     */
    public void chooseLengthOnClick(View view) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.Theme_MyDialog);
        alert.setTitle(R.string.yacht_specification_length);
        View dialogView = View.inflate(this, R.layout.custom_edit_text_view, null);
        final EditText input = (EditText) dialogView.findViewById(R.id.custom_edit_text);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);

        // The locale's separator symbols are captured once and shared by both commit handlers
        // below.
        final DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.getDefault());
        // The key listener allows only digits, dots and commas, so both separator styles can be
        // typed.
        input.setKeyListener(DigitsKeyListener.getInstance("0123456789.,"));
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_DONE) {
                    try {
                        String valueEntered = input.getText().toString();
                        // Commas become dots before parsing, so "12,5" becomes "12.5". Several
                        // commas, as in "1,2,3", give "1.2.3", which fails to parse and is caught
                        // below.
                        if(valueEntered.contains(",") && !",".equals(Character.valueOf(symbols.getDecimalSeparator()))) {
                            valueEntered = valueEntered.replaceAll(",", ".");
                        }
                        // setScale(2) without a rounding mode accepts at most two decimals: "12.5"
                        // becomes 12.50, while "12.555" throws ArithmeticException. Like any parse
                        // failure, that is caught and the old length is kept.
                        BigDecimal length = new BigDecimal(valueEntered).setScale(2);
                        ((TextView) findViewById(R.id.yacht_specification_length_text)).setText(length.toPlainString() + " m");
                        yacht.setLength(length);
                        // Hides the dialog stored in the field, which is the one shown by this
                        // method as long as no other text dialog was opened after it.
                        if(alertDialog != null) {
                            alertDialog.hide();
                        }
                    } catch (Exception nfe) {
                        nfe.printStackTrace();
                    }
                }
                // Returning false leaves the Done action to the editor's default handling as well.
                return false;
            }
        });
        if (yacht.getLength() != null) {
            // The stored length is prefilled in its plain string form, which is what the parser
            // accepts back.
            input.setText("" + yacht.getLength());
        }
        input.selectAll();
        alert.setView(input);

        // The same parsing as the Done handler. An invalid entry only logs its stack trace, and
        // the dialog closes without changing the value.
        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                try {
                    String valueEntered = input.getText().toString();
                    if(valueEntered.contains(",") && !",".equals(Character.valueOf(symbols.getDecimalSeparator()))) {
                        valueEntered = valueEntered.replaceAll(",", ".");
                    }
                    BigDecimal length = new BigDecimal(valueEntered).setScale(2);
                    ((TextView) findViewById(R.id.yacht_specification_length_text)).setText(length.toPlainString() + " m");
                    yacht.setLength(length);
                } catch (Exception nfe) {
                    nfe.printStackTrace();
                }
            }
        });

        alert.setNegativeButton("Cancel", null);
        // Uses the activity's own focus listener, which forces the keyboard open.
        input.setOnFocusChangeListener(this);
        addDismissListener(alert);
        // show() returns the dialog it creates, and the Done handler hides it through this field.
        alertDialog = alert.show();
    }

    /**
     * Same structure and parsing as the length dialog, applied to beam. Here a parse failure on Ok
     * is ignored without any log.
     */
    public void chooseBeamOnClick(View view) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.Theme_MyDialog);
        alert.setTitle(R.string.yacht_specification_beam);
        View dialogView = View.inflate(this, R.layout.custom_edit_text_view, null);
        final EditText input = (EditText) dialogView.findViewById(R.id.custom_edit_text);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        final DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.getDefault());
        input.setKeyListener(DigitsKeyListener.getInstance("0123456789.,"));
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_DONE) {
                    try {
                        String valueEntered = input.getText().toString();
                        if(valueEntered.contains(",") && !",".equals(Character.valueOf(symbols.getDecimalSeparator()))) {
                            valueEntered = valueEntered.replaceAll(",", ".");
                        }
                        BigDecimal beam = new BigDecimal(valueEntered).setScale(2);
                        ((TextView) findViewById(R.id.yacht_specification_beam_text)).setText(beam.toPlainString() + " m");
                        yacht.setBeam(beam);
                        if(alertDialog != null) {
                            alertDialog.hide();
                        }
                    } catch (Exception nfe) {
                        nfe.printStackTrace();
                    }
                }
                return false;
            }
        });
        if (yacht.getBeam() != null) {
            input.setText("" + yacht.getBeam());
        }
        input.selectAll();
        alert.setView(input);

        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                try {
                    String valueEntered = input.getText().toString();
                    if(valueEntered.contains(",") && !",".equals(Character.valueOf(symbols.getDecimalSeparator()))) {
                        valueEntered = valueEntered.replaceAll(",", ".");
                    }
                    BigDecimal beam = new BigDecimal(valueEntered).setScale(2);
                    ((TextView) findViewById(R.id.yacht_specification_beam_text)).setText(beam.toPlainString() + " m");
                    yacht.setBeam(beam);
                } catch (Exception ignored) {
                }
            }
        });

        alert.setNegativeButton("Cancel", null);
        input.setOnFocusChangeListener(this);
        addDismissListener(alert);
        alertDialog = alert.show();
    }

    /**
     * Same structure and parsing as the length dialog, applied to draught, which the yacht stores
     * as its draft. As with beam, a failure on Ok is silently ignored.
     */
    public void chooseDraughtOnClick(View view) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.Theme_MyDialog);
        alert.setTitle(R.string.yacht_specification_draught);
        View dialogView = View.inflate(this, R.layout.custom_edit_text_view, null);
        final EditText input = (EditText) dialogView.findViewById(R.id.custom_edit_text);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        final DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.getDefault());
        input.setKeyListener(DigitsKeyListener.getInstance("0123456789.,"));
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_DONE) {
                    try {
                        String valueEntered = input.getText().toString();
                        if(valueEntered.contains(",") && !",".equals(Character.valueOf(symbols.getDecimalSeparator()))) {
                            valueEntered = valueEntered.replaceAll(",", ".");
                        }
                        BigDecimal draft = new BigDecimal(valueEntered).setScale(2);
                        ((TextView) findViewById(R.id.yacht_specification_draught_text)).setText(draft.toPlainString() + " m");
                        yacht.setDraft(draft);
                        if(alertDialog != null) {
                            alertDialog.hide();
                        }
                    } catch (Exception nfe) {
                        nfe.printStackTrace();
                    }
                }
                return false;
            }
        });
        if (yacht.getDraft() != null) {
            input.setText("" + yacht.getDraft());
        }
        input.selectAll();
        alert.setView(input);

        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                try {
                    String valueEntered = input.getText().toString();
                    if(valueEntered.contains(",") && !",".equals(Character.valueOf(symbols.getDecimalSeparator()))) {
                        valueEntered = valueEntered.replaceAll(",", ".");
                    }
                    BigDecimal draft = new BigDecimal(valueEntered).setScale(2);
                    ((TextView) findViewById(R.id.yacht_specification_draught_text)).setText(draft.toPlainString() + " m");
                    yacht.setDraft(draft);
                } catch (Exception ignored) {
                }
            }
        });

        alert.setNegativeButton("Cancel", null);
        input.setOnFocusChangeListener(this);
        addDismissListener(alert);
        alertDialog = alert.show();
    }

    /**
     * Builds a single-choice list from the application's category catalog and preselects the
     * yacht's current category.
     */
    public void chooseVesselTypeOnClick(View view) {
        // The values are copied into a list once, so the dialog's index "which" maps to the same
        // entry in both the labels and the values.
        final List<CatalogValue> possibleValues = new ArrayList<>(app.getYachtCategories().values());
        List<CharSequence> items = new ArrayList<>();
        // -1 tells the dialog to preselect nothing, which applies when the yacht has no category
        // or its uuid is not in the catalog.
        int checkedItem = -1;
        int i = 0;
        final String locale = app.getSecurityContext().getUser().getLocale();
        for (CatalogValue category : possibleValues) {
            // If the yacht's uuid matches the third value in iteration order, checkedItem becomes
            // 2.
            if (yacht.getYachtCategoryUuid() != null && category.getUuid().equals(yacht.getYachtCategoryUuid())) {
                checkedItem = i;
            }
            items.add(category.getName(locale));
            i++;
        }
        final CharSequence[] finalItems = items.toArray(new CharSequence[items.size()]);

        final AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.Theme_MyDialog);
        alert.setTitle(R.string.yacht_specification_vessel_type);
        // Tapping an item writes it to the label and the yacht and then closes the list, so no Ok
        // button is needed.
        alert.setSingleChoiceItems(finalItems, checkedItem, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ((TextView) findViewById(R.id.yacht_specification_vessel_type)).setText(possibleValues.get(which).getName(locale));
                yacht.setYachtCategoryUuid(possibleValues.get(which).getUuid());
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }

    /**
     * Offers one, two or three hulls as a single-choice list.
     */
    public void chooseNumberOfHullsOnClick(View view) {
        final CharSequence[] items = {"1", "2", "3"};
        int checkedItem = -1;

        // Counts 1 to 3 map to indexes 0 to 2, so a stored 2 preselects "2". Any other count keeps
        // -1 and nothing is preselected.
        if (yacht.getNumberOfHulls() != null) {
            switch (yacht.getNumberOfHulls()) {
                case 1:
                    checkedItem = 0;
                    break;
                case 2:
                    checkedItem = 1;
                    break;
                case 3:
                    checkedItem = 2;
                    break;
            }
        }

        AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.Theme_MyDialog);
        alert.setTitle(R.string.yacht_specification_no_of_hulls);
        alert.setSingleChoiceItems(items, checkedItem, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // Index "which" maps back to a count of which + 1, written to both the label and
                // the yacht.
                switch (which) {
                    case 0:
                        ((TextView) findViewById(R.id.yacht_specification_no_of_hulls)).setText("1");
                        yacht.setNumberOfHulls(1);
                        break;
                    case 1:
                        ((TextView) findViewById(R.id.yacht_specification_no_of_hulls)).setText("2");
                        yacht.setNumberOfHulls(2);
                        break;
                    case 2:
                        ((TextView) findViewById(R.id.yacht_specification_no_of_hulls)).setText("3");
                        yacht.setNumberOfHulls(3);
                        break;
                }
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }

    /**
     * Same catalog list pattern as vessel type, over the fuel-type map and the yacht's fuel uuid.
     */
    public void chooseTypeOfFuelOnClick(View view) {
        final List<CatalogValue> possibleValues = new ArrayList<>(app.getYachtFuelTypes().values());
        List<CharSequence> items = new ArrayList<>();
        int checkedItem = -1;
        int i = 0;
        final String locale = app.getSecurityContext().getUser().getLocale();
        for (CatalogValue category : possibleValues) {
            if (yacht.getFuelTypeUuid() != null && category.getUuid().equals(yacht.getFuelTypeUuid())) {
                checkedItem = i;
            }
            items.add(category.getName(locale));
            i++;
        }
        final CharSequence[] finalItems = items.toArray(new CharSequence[items.size()]);

        final AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.Theme_MyDialog);
        alert.setTitle(R.string.yacht_specification_type_of_fuel);
        alert.setSingleChoiceItems(finalItems, checkedItem, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ((TextView) findViewById(R.id.yacht_specification_type_of_fuel)).setText(possibleValues.get(which).getName(locale));
                yacht.setFuelTypeUuid(possibleValues.get(which).getUuid());
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }

    /**
     * Same catalog list pattern as vessel type, over the materials map and the yacht's made-of
     * uuid.
     */
    public void chooseMadeOfOnClick(View view) {
        final List<CatalogValue> possibleValues = new ArrayList<>(app.getYachtMaterials().values());
        List<CharSequence> items = new ArrayList<>();
        int checkedItem = -1;
        int i = 0;
        final String locale = app.getSecurityContext().getUser().getLocale();
        for (CatalogValue category : possibleValues) {
            if (yacht.getMadeOfUuid() != null && category.getUuid().equals(yacht.getMadeOfUuid())) {
                checkedItem = i;
            }
            items.add(category.getName(locale));
            i++;
        }
        final CharSequence[] finalItems = items.toArray(new CharSequence[items.size()]);

        final AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.Theme_MyDialog);
        alert.setTitle(R.string.yacht_specification_made_of);
        alert.setSingleChoiceItems(finalItems, checkedItem, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ((TextView) findViewById(R.id.yacht_specification_made_of)).setText(possibleValues.get(which).getName(locale));
                yacht.setMadeOfUuid(possibleValues.get(which).getUuid());
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }

    /**
     * Same catalog list pattern as vessel type, over the usages map. Usage is one of the required
     * fields checked before saving.
     */
    public void chooseVesselUsageOnClick(View view) {
        final List<CatalogValue> possibleValues = new ArrayList<>(app.getYachtUsages().values());
        List<CharSequence> items = new ArrayList<>();
        int checkedItem = -1;
        int i = 0;
        final String locale = app.getSecurityContext().getUser().getLocale();
        for (CatalogValue category : possibleValues) {
            if (yacht.getVesselUsageUuid() != null && category.getUuid().equals(yacht.getVesselUsageUuid())) {
                checkedItem = i;
            }
            items.add(category.getName(locale));
            i++;
        }
        final CharSequence[] finalItems = items.toArray(new CharSequence[items.size()]);

        final AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.Theme_MyDialog);
        alert.setTitle(R.string.yacht_further_details_vessel_usage_label);
        alert.setSingleChoiceItems(finalItems, checkedItem, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ((TextView) findViewById(R.id.yacht_specification_vessel_usage)).setText(possibleValues.get(which).getName(locale));
                yacht.setVesselUsageUuid(possibleValues.get(which).getUuid());
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }

    /**
     * Text dialog for the yacht's name, committed by Done, which also hides the dialog, or by Ok.
     */
    public void chooseYachtNameOnClick(View view) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.Theme_MyDialog);
        alert.setTitle(R.string.yacht_further_details_yacht_name_label);
        View dialogView = View.inflate(this, R.layout.custom_edit_text_view, null);
        final EditText input = (EditText) dialogView.findViewById(R.id.custom_edit_text);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        // A blank stored name is not prefilled, so the hint shows.
        if (yacht.getYachtName() != null && !yacht.getYachtName().trim().isEmpty()) {
            input.setText(yacht.getYachtName());
        }
        input.setHint(R.string.yacht_further_details_yacht_name_label);
        input.selectAll();
        alert.setView(input);

        // Done writes the raw text, including an empty string, which requiredFieldsFilled later
        // rejects.
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_DONE) {
                    try {
                        String vesselName = input.getText().toString();
                        ((TextView) findViewById(R.id.yacht_specification_yacht_name)).setText(vesselName);
                        yacht.setYachtName(vesselName);
                        if(alertDialog != null) {
                            alertDialog.hide();
                        }
                    } catch (Exception nfe) {
                        nfe.printStackTrace();
                    }
                }
                return false;
            }
        });

        // Ok stores the same raw text as the Done path.
        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String vesselName = input.getText().toString();
                ((TextView) findViewById(R.id.yacht_specification_yacht_name)).setText(vesselName);
                yacht.setYachtName(vesselName);
            }
        });

        alert.setNegativeButton("Cancel", null);
        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
                            InputMethodManager.SHOW_FORCED, 0);
                }
            }
        });

        addDismissListener(alert);
        alertDialog = alert.show();
    }

    /**
     * Text dialog for the registration, also opened from onCreate when the licence-number extra is
     * set. It is not stored in alertDialog and has no Done handler, so only Ok commits it.
     */
    public void chooseRegistrationOnClick(View view) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.Theme_MyDialog);
        alert.setTitle(R.string.yacht_specification_licence_number_label);
        View dialogView = View.inflate(this, R.layout.custom_edit_text_view, null);
        final EditText input = (EditText) dialogView.findViewById(R.id.custom_edit_text);
        // TYPE_TEXT_FLAG_CAP_WORDS only asks the keyboard to capitalise each word. The text is
        // stored as typed.
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        if (yacht.getRegistration() != null && !yacht.getRegistration().trim().isEmpty()) {
            input.setText(yacht.getRegistration());
        }
        input.selectAll();
        alert.setView(input);

        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String registration = input.getText().toString();
                ((TextView) findViewById(R.id.yacht_specification_licence_number)).setText(registration);
                yacht.setRegistration(registration);
            }
        });

        alert.setNegativeButton("Cancel", null);
        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
                            InputMethodManager.SHOW_FORCED, 0);
                }
            }
        });
        addDismissListener(alert);
        alert.show();
    }

    /**
     * Asks for a homeport code and sends it to the server to be looked up. A match comes back
     * through fillHomeportCodeFromRequest.
     */
    public void chooseHomeportOnClick(View view) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.Theme_MyDialog);
        alert.setTitle(R.string.yacht_specification_yacht_homeport_label);
        View dialogView = View.inflate(this, R.layout.custom_edit_text_view, null);
        final EditText input = (EditText) dialogView.findViewById(R.id.custom_edit_text);
        // Prefers the stored code for prefilling and falls back to the port name when there is no
        // code.
        if (yacht.getHomePortCode() != null && !yacht.getHomePortCode().trim().isEmpty()) {
            input.setText(yacht.getHomePortCode());
        } else if(yacht.getHomePort() != null && !yacht.getHomePort().trim().isEmpty()) {
            input.setText(yacht.getHomePort());
        }
        input.setHint(R.string.yacht_specification_yacht_homeport_label);
        input.selectAll();
        alert.setView(input);

        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // The raw entry is shown and stored as the code first. The label keeps that raw
                // text until a lookup result replaces it through fillHomeportCodeFromRequest.
                String referalCode = input.getText().toString();
                ((TextView) findViewById(R.id.yacht_specification_homeport_name)).setText(referalCode);
                yacht.setHomePortCode(referalCode);
                SecurityContext securityContext = app.getSecurityContext();
                new SearchHomePortByCodeRequest(YachtBasicSpecificationActivity.this, securityContext.getToken(), referalCode, securityContext.getUser().getLocale(), findViewById(R.id.progress_bar)).execute();
            }
        });

        alert.setNegativeButton("Cancel", null);
        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
                            InputMethodManager.SHOW_FORCED, 0);
                }
            }
        });
        addDismissListener(alert);
        alert.show();
    }

    /**
     * Callback for a homeport found by code. It overwrites both the name and the code on the
     * yacht, then redraws the label.
     */
    public void fillHomeportCodeFromRequest(HomeportRest requestedHomeport) {
        yacht.setHomePort(requestedHomeport.getName());
        yacht.setHomePortCode(requestedHomeport.getReferalCode());
        fillDataForYachtHomePort();
    }

    /**
     * With a code, the label reads name followed by the code in parentheses: name "Split" with
     * code "AB12" shows "Split(AB12)". With only a name, the name alone is shown. With neither,
     * the label is left as it is.
     */
    private void fillDataForYachtHomePort() {
        if (yacht.getHomePortCode() != null && !yacht.getHomePortCode().trim().isEmpty()) {
            ((TextView) findViewById(R.id.yacht_specification_homeport_name)).setText(yacht.getHomePort() + "(" + yacht.getHomePortCode() + ")");
        } else if(yacht.getHomePort() != null && !yacht.getHomePort().trim().isEmpty()) {
            ((TextView) findViewById(R.id.yacht_specification_homeport_name)).setText(yacht.getHomePort());
        }
    }

    /**
     * Shared by the length, beam and draught inputs. Gaining focus forces the soft keyboard open.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
                    InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /**
     * On platforms whose dialog builder has no setOnDismissListener, the call throws
     * NoSuchMethodError. The error is swallowed, so the dialog still shows and only the keyboard
     * hiding on dismiss is lost.
     */
    private void addDismissListener(AlertDialog.Builder alertDialogBuilder) {
        try {
            alertDialogBuilder.setOnDismissListener(this);
        } catch (NoSuchMethodError imSureICanRunThisSafely) {
        }
    }

    /**
     * HIDE_IMPLICIT_ONLY asks the input method to hide the keyboard only if it was not explicitly
     * requested by the user.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY,
                0);
    }
}
