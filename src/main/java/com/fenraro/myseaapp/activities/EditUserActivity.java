/*
 * Lets a signed-in user edit the profile handed in as the serializable "userInformation" extra,
 * and finishes at once if that extra is missing. onCreate fills the screen from that User; each
 * choose* handler, dialog and sub-activity result then writes its change both into the shared user
 * object and into the matching view. A new photo goes from the context menu to the camera or
 * gallery, lands in the temp file mFileTemp, passes through the crop activity, and is kept as
 * newProfilePicture. onSaveClick copies the phone widgets into user and sends the user and the
 * optional picture through UpdateUserProfileRequest.
 */
package com.fenraro.myseaapp.activities;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.GenderType;
import com.fenraro.myseaapp.persistence.rest.User;
import com.fenraro.myseaapp.request.UpdateUserProfileRequest;
import com.fenraro.myseaapp.util.LanguageUtils;
import com.hbb20.CountryCodePicker;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class EditUserActivity extends AppCompatActivity implements DialogInterface.OnDismissListener {

    /**
     * Request codes passed to startActivityForResult. Together with CHOOSE_COUNTRY_REQUEST_CODE
     * (34), the values 37, 38 and 39 are distinct, so onActivityResult can tell each result apart.
     */
    private static final int TAKE_PHOTO = 37;
    private static final int SELECT_PHOTO = 38;
    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
    public static final int REQUEST_CODE_CROP_IMAGE = 39;

    /**
     * Assigned in onCreate only when the user extra is present.
     */
    private MySeaApp app;

    /**
     * Working copy changed by every edit handler and sent as is by onSaveClick.
     */
    private User user;
    /**
     * Stays null unless a crop returns successfully; it is handed to the update request on save.
     */
    private File newProfilePicture;

    /**
     * Read only at save time, for the phone country code and number.
     */
    private CountryCodePicker countryCodePhoneNumber;
    private EditText phoneNumber;

    private final int CHOOSE_COUNTRY_REQUEST_CODE = 34;

    /**
     * Item ids for the photo context menu, matched in onContextItemSelected.
     */
    final int CONTEXT_MENU_TAKE_PHOTO = 35;
    final int CONTEXT_MENU_PHOTO_UPLOAD = 36;

    /**
     * File for cropping temp images
     */
    private File mFileTemp;

    /**
     * Last cropped image decoded for the preview.
     */
    private Bitmap bitmap;

    @Override
    protected void attachBaseContext(final Context newBase) {
        // Runs before onCreate, so every resource lookup in this activity goes through the context
        // returned by LanguageUtils.
        super.attachBaseContext(LanguageUtils.updateBaseContextLocale(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user);

        // The toolbar is set up before the extras check, so it exists even when the activity
        // finishes right away.
        setupActionBar();

        Bundle extras = getIntent().getExtras();
        // Without the user extra the activity finishes, and app, user and mFileTemp stay null;
        // every handler below depends on them.
        if (extras == null || (extras.getSerializable("userInformation") == null)) {
            finish();
        } else {
            app = (MySeaApp) getApplication();
            user = (User) extras.getSerializable("userInformation");
            fillUserInformation();
            // Initialize Member File Variables
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                mFileTemp = new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME);
            } else {
                mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);

            }
        }
    }

    private void fillUserInformation() {
        ImageView photoView = findViewById(R.id.edit_user_profile_photo);
        try {
            // Reads the cached picture "userPicture" from the app's private storage; if that file
            // does not exist, the default drawable is shown instead.
            photoView.setImageBitmap(BitmapFactory.decodeStream(openFileInput("userPicture")));
        } catch (FileNotFoundException e) {
            photoView.setImageResource(R.drawable.profile_picture_default_selector);
        }
        TextView userTitleText = findViewById(R.id.edit_user_usershowtext);
        userTitleText.setText(user.getUserShownText());

        // Null or whitespace-only names leave the layout's default text in place.
        if (user.getFirstName() != null && !user.getFirstName().trim().isEmpty()) {
            TextView firstName = findViewById(R.id.edit_user_name_text_view);
            firstName.setText(user.getFirstName());
        }
        if (user.getLastName() != null && !user.getLastName().trim().isEmpty()) {
            TextView lastName = findViewById(R.id.edit_user_surname_text_view);
            lastName.setText(user.getLastName());
        }

        CheckedTextView ctv = findViewById(R.id.edit_user_use_nickname_check);
        // The checkbox means "show nickname", so its state is the inverse of showUserWithHisName.
        ctv.setChecked(!user.getShowUserWithHisName()); // tick checkbox if user has not to show his full name...
        ctv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // CheckedTextView does not toggle itself on click, so the listener flips the tick
                // by hand. It also swaps the header between "first last" and the nickname and
                // keeps the user flag in step.
                if (ctv.isChecked()) {
                    ctv.setChecked(false);
                    userTitleText.setText(user.getFirstName() + " " + user.getLastName());
                    user.setShowUserWithHisName(true);
                } else {
                    ctv.setChecked(true);
                    user.setShowUserWithHisName(false);
                    userTitleText.setText(user.getNickname());
                }
            }
        });

        // The nickname checkbox can only be used when a non-blank nickname exists.
        if (user.getNickname() != null && !user.getNickname().trim().isEmpty()) {
            ctv.setEnabled(true);
            TextView nickname = findViewById(R.id.edit_user_nickname_edit_text);
            nickname.setText(user.getNickname());
        } else {
            ctv.setEnabled(false);
        }
        if (user.getGender() != null) {
            TextView gender = findViewById(R.id.edit_user_gender_text_view);
            // Any gender other than MALE is shown with the female label.
            if (user.getGender().equals(GenderType.MALE)) {
                gender.setText(R.string.gender_male);
            } else {
                gender.setText(R.string.gender_female);
            }
        }

        if (user.getCountry() != null && !user.getCountry().trim().isEmpty()) {
            TextView country = findViewById(R.id.edit_user_country_text_view);
            // A Locale with an empty language and the stored country code gives the localized
            // country name, e.g. "AT" becomes "Austria" in an English locale. If no name results,
            // the raw code is shown.
            Locale loc = new Locale("", user.getCountry());
            String countryName = loc.getDisplayCountry();
            if (countryName != null && !countryName.trim().isEmpty()) {
                country.setText(countryName);
            } else {
                country.setText(user.getCountry());
            }
        }

        View phone_component = findViewById(R.id.phone_component);
        countryCodePhoneNumber = (CountryCodePicker) phone_component.findViewById(R.id.country_code);
        // Only the locales "DE" and "IT" of the signed-in user change the picker's language and
        // the list of preferred countries at the top; any other locale keeps the picker's
        // defaults.
        if (app.getSecurityContext().getUser().getLocale().equals("DE")) {
            countryCodePhoneNumber.changeDefaultLanguage(CountryCodePicker.Language.GERMAN);
            countryCodePhoneNumber.setCountryPreference("AT,DE,CH,FR,GB,GR,IT,HR,PL,SE,SI,TR,CZ,HU");
        }
        if (app.getSecurityContext().getUser().getLocale().equals("IT")) {
            countryCodePhoneNumber.changeDefaultLanguage(CountryCodePicker.Language.ITALIAN);
            countryCodePhoneNumber.setCountryPreference("IT,AT,DE,CH,FR,GB,GR,HR,PL,SE,SI,TR,CZ,HU");
        }
        phoneNumber = (EditText) phone_component.findViewById(R.id.phone_number);
        // Links the number field to the picker, so the picker works with the selected country
        // together with the typed number.
        countryCodePhoneNumber.registerCarrierNumberEditText(phoneNumber);

        if (user.getPhoneCountryCode() != null && !user.getPhoneCountryCode().trim().isEmpty()) {
            // The stored code is parsed as a dialing prefix, e.g. "49" becomes 49; a non-numeric
            // value makes Integer.parseInt throw.
            countryCodePhoneNumber.setCountryForPhoneCode(Integer.parseInt(user.getPhoneCountryCode()));
        } else {
            // set Country to SIM Country
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // With no stored code, the picker starts on the SIM card's country ISO code.
            if (tm != null) {
                countryCodePhoneNumber.setCountryForNameCode(tm.getSimCountryIso());
            }
        }

        if (user.getPhone() != null && !user.getPhone().trim().isEmpty()) {
            phoneNumber.setText(user.getPhone());
        }

    }

    /**
     * Set up the {@link android.app.ActionBar}.
     */
    private void setupActionBar() {

        // Installs the layout toolbar as the action bar and shows the Up arrow next to the title.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle(R.string.title_activity_edit_user);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.edit_user, menu);
        return true;
    }

    /**
     * Opens a text dialog prefilled with the first name. OK writes the value to the view and to
     * user, and refreshes the header only while the full name is shown; Cancel changes nothing.
     */
    public void chooseFirstName(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_MyDialog);
        builder.setTitle(R.string.first_name_label);

        View affirmation = View.inflate(this, R.layout.custom_edit_text_view, null);
        final EditText input = affirmation.findViewById(R.id.custom_edit_text);
        // Text input that capitalizes the first letter of each word.
        input.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_FLAG_CAP_WORDS);

        if (user.getFirstName() != null && !user.getFirstName().trim().isEmpty()) {
            input.setText(user.getFirstName());
        }
        input.setHint(R.string.first_name_label);
        input.selectAll();

        builder.setView(input);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String value = input.getText().toString();
                TextView name = findViewById(R.id.edit_user_name_text_view);
                name.setText(value);
                user.setFirstName(value);
                if (user.getShowUserWithHisName()) {
                    TextView userShownText = findViewById(R.id.edit_user_usershowtext);
                    userShownText.setText(user.getFirstName() + " " + user.getLastName());
                }
            }
        });
        builder.setNegativeButton("Cancel", null);
        // Forces the soft keyboard open when the field gains focus; onDismiss hides it again.
        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
            }
        });
        // Registers this activity as the dismiss listener, so the keyboard closes whichever button
        // ends the dialog.
        addDismissListener(builder);
        builder.show();
    }

    /**
     * Same flow as chooseFirstName, applied to the last name.
     */
    public void chooseSurname(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_MyDialog);
        builder.setTitle(R.string.surname_label);

        View affirmation = View.inflate(this, R.layout.custom_edit_text_view, null);
        final EditText input = affirmation.findViewById(R.id.custom_edit_text);
        input.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_FLAG_CAP_WORDS);

        if (user.getLastName() != null && !user.getLastName().trim().isEmpty()) {
            input.setText(user.getLastName());
        }
        input.setHint(R.string.surname_hint);
        input.selectAll();

        builder.setView(input);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String value = input.getText().toString();
                TextView surname = findViewById(R.id.edit_user_surname_text_view);
                surname.setText(value);
                user.setLastName(value);
                if (user.getShowUserWithHisName()) {
                    TextView userShownText = findViewById(R.id.edit_user_usershowtext);
                    userShownText.setText(user.getFirstName() + " " + user.getLastName());
                }
            }
        });
        builder.setNegativeButton("Cancel", null);
        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
            }
        });
        addDismissListener(builder);
        builder.show();
    }

    public void chooseGender(View view) {
        // -1 means no preselected item. MALE maps to index 0 and FEMALE to 1, matching the order
        // of items.
        int itemSelected = -1;

        if (user.getGender() != null) {
            switch (user.getGender()) {
                case MALE:
                    itemSelected = 0;
                    break;
                case FEMALE:
                    itemSelected = 1;
                    break;
            }
        }

        final CharSequence[] items = {
                getString(R.string.gender_male),
                getString(R.string.gender_female)
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_MyDialog);
        builder.setTitle(R.string.user_gender_label);
        // Tapping an item saves the enum name as a string and closes the dialog at once, so there
        // is no OK button.
        builder.setSingleChoiceItems(items, itemSelected, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                switch (item) {
                    case (0):
                        TextView gender = findViewById(R.id.edit_user_gender_text_view);
                        gender.setText(R.string.gender_male);
                        user.setGender(GenderType.MALE.name());
                        break;
                    case (1):
                        TextView gender2 = findViewById(R.id.edit_user_gender_text_view);
                        gender2.setText(R.string.gender_female);
                        user.setGender(GenderType.FEMALE.name());
                        break;
                }
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();

        alert.show();
    }

    /**
     * The chosen country comes back in onActivityResult as the "CountryCode" extra under
     * CHOOSE_COUNTRY_REQUEST_CODE.
     */
    public void chooseCountries(View view) {
        Intent chooseCountry = new Intent(getApplicationContext(), RegistrationChooseCountryActivity.class);
        EditUserActivity.this.startActivityForResult(chooseCountry, CHOOSE_COUNTRY_REQUEST_CODE);
    }

    /**
     * Edits the nickname. The header is updated only while the nickname, not the full name, is
     * being shown.
     */
    public void chooseNickname(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_MyDialog);
        builder.setTitle(R.string.user_profile_nickname_label);

        View affirmation = View.inflate(this, R.layout.custom_edit_text_view, null);
        final EditText input = affirmation.findViewById(R.id.custom_edit_text);
        input.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_FLAG_CAP_WORDS);

        if (user.getNickname() != null && !user.getNickname().trim().isEmpty()) {
            input.setText(user.getNickname());
        }
        input.setHint(R.string.user_profile_nickname_label);
        input.selectAll();

        builder.setView(input);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String value = input.getText().toString();
                TextView name = findViewById(R.id.edit_user_nickname_edit_text);
                name.setText(value);
                user.setNickname(value);
                if (!user.getShowUserWithHisName()) {
                    TextView userShownText = findViewById(R.id.edit_user_usershowtext);
                    userShownText.setText(value);
                }
            }
        });
        builder.setNegativeButton("Cancel", null);
        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
            }
        });
        addDismissListener(builder);
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        if (requestCode == CHOOSE_COUNTRY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // The raw code goes into user, while the view shows its localized name, built the
                // same way as in fillUserInformation.
                String countryCode = imageReturnedIntent.getStringExtra("CountryCode");

                TextView country = findViewById(R.id.edit_user_country_text_view);
                Locale loc = new Locale("", countryCode);

                country.setText(loc.getDisplayCountry());

                user.setCountry(countryCode); // always use country code!!
            }
        } else {

            switch (requestCode) {
                case TAKE_PHOTO:
                    if (resultCode == RESULT_OK) {
                        // The camera wrote its picture to the EXTRA_OUTPUT location, so cropping
                        // can start on that file directly.
                        startCropImage();
                    }
                    break;

                case SELECT_PHOTO:
                    if (resultCode == RESULT_OK) {
                        try {
                            // The picked gallery image is copied into mFileTemp so the crop works
                            // on the same path as a camera shot. Any failure is swallowed, and
                            // then no crop starts.
                            InputStream inputStream = getContentResolver().openInputStream(imageReturnedIntent.getData());
                            FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp);
                            copyStream(inputStream, fileOutputStream);
                            fileOutputStream.close();
                            inputStream.close();
                            startCropImage();
                        } catch (Exception e) {
                        }
                    }
                    break;

                case REQUEST_CODE_CROP_IMAGE:
                    if (resultCode == RESULT_OK) {
                        // A crop result without "image-path" is ignored and leaves
                        // newProfilePicture unchanged.
                        if (imageReturnedIntent.getStringExtra("image-path") == null) {
                            return;
                        }

                        // The crop activity was given mFileTemp's path, so the preview and the
                        // upload both use that same file.
                        newProfilePicture = mFileTemp;

                        ImageView imageView = findViewById(R.id.edit_user_profile_photo);
                        bitmap = BitmapFactory.decodeFile(newProfilePicture.getPath());
                        imageView.setImageBitmap(bitmap);
                    }
                    break;
            }
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Builds the two-item photo menu that profilePhotoClick opens.
        menu.add(0, CONTEXT_MENU_TAKE_PHOTO, 0, R.string.details_photo_take_picture);
        menu.add(0, CONTEXT_MENU_PHOTO_UPLOAD, 0, getString(R.string.details_photo_from_gallery_text));
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case CONTEXT_MENU_TAKE_PHOTO:
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                try {

                    Uri mImageCaptureUri;
                    String state = Environment.getExternalStorageState();
                    // With external storage mounted the camera writes straight into mFileTemp.
                    // Otherwise it is given the app's content URI, as the inline comment says.
                    if (Environment.MEDIA_MOUNTED.equals(state)) {
                        mImageCaptureUri = Uri.fromFile(mFileTemp);
                    } else {
                        // no external storage: let the camera write through the app's content provider
                        mImageCaptureUri = Uri.parse("content://css.fenraro.mysea/");
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
                    intent.putExtra("return-data", true);
                    // If no camera app can handle the intent, the ActivityNotFoundException is
                    // swallowed and nothing happens.
                    startActivityForResult(intent, TAKE_PHOTO);
                } catch (ActivityNotFoundException e) {
                }
                break;
            case CONTEXT_MENU_PHOTO_UPLOAD:
                // Asks any app that can pick an image; the result arrives under SELECT_PHOTO with
                // the image URI in getData().
                Intent intent2 = new Intent(Intent.ACTION_PICK);
                intent2.setType("image/*");
                startActivityForResult(intent2, SELECT_PHOTO);
                break;
        }
        return super.onContextItemSelected(item);
    }

    /**
     * Registers the tapped view for a context menu and opens it at once, so a plain tap shows the
     * photo menu.
     */
    public void profilePhotoClick(View view) {
        registerForContextMenu(view);
        openContextMenu(view);
    }

    public void onSaveClick(MenuItem menuItem) {
        // The phone fields are read from the widgets only here; all other edits are already in
        // user.
        user.setPhoneCountryCode(countryCodePhoneNumber.getSelectedCountryCode());
        user.setPhone(phoneNumber.getText().toString());

        // The request gets the new picture file, which may be null, and the progress bar view.
        UpdateUserProfileRequest editProfileRequest = new UpdateUserProfileRequest(this, app, user, newProfilePicture, findViewById(R.id.smooth_progress_bar));
        editProfileRequest.execute();
    }
    
    /**
     * Copies input to output in 1024-byte chunks until read returns -1, e.g. 2500 bytes are
     * written as 1024, 1024 and 452. Neither stream is closed here, so the caller must close them.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    private void startCropImage() {
        Intent intent = new Intent(this, CropImage.class);
        // The crop activity reads mFileTemp. Equal aspect values of 2 and 2 request a square crop,
        // and the image is scaled.
        intent.putExtra("image-path", mFileTemp.getPath());
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 2);
        intent.putExtra("aspectY", 2);
        startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
    }

    private void addDismissListener(AlertDialog.Builder builder) {
        try {
            // On a platform whose builder has no setOnDismissListener, the NoSuchMethodError is
            // caught and the dialog just shows without the listener.
            builder.setOnDismissListener(this);
        } catch (NoSuchMethodError ignore) {
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Hides the keyboard that the dialogs' focus listeners forced open, but only if some view
        // still has focus and can supply a window token.
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusedView = getCurrentFocus();
        if (focusedView != null) {
            inputManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }
}
