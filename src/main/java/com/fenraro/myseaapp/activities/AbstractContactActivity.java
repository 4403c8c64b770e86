/*
 * Builds contact details at runtime by appending views to vertical LinearLayouts. fillContacts2 is
 * the entry point for subclasses: it finds the contacts and owner layouts, shows each one only
 * when it has data, and calls fillLayout once per record with the signed-in user's locale.
 * fillLayout adds a blue heading and then one labelled block for each non-empty field, using the
 * generateLayout helpers. Both paddings are computed in onCreate, so fillContacts2 must run after
 * this class's onCreate; before that they are still zero.
 */
package com.fenraro.myseaapp.activities;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.ContactRest;
import com.fenraro.myseaapp.persistence.rest.ContactRest.AddressObject;
import com.fenraro.myseaapp.util.CommonMetods;

import java.util.List;

public abstract class AbstractContactActivity extends AbstractDetailsActivity {

	/**
	 * Indent in pixels for values shown under a label; set in onCreate.
	 */
	private int PADDING_UNDER_LABEL;
	private int PADDING;

	/**
	 * Tells the base class not to set up a map (showMap false).
	 */
	public AbstractContactActivity(int contentView) {
		super(contentView, false, true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getDimension returns pixels, so dividing by display density gives back the dp value
		// before it goes to densityPointsToPixels.
		PADDING_UNDER_LABEL = CommonMetods.densityPointsToPixels(getResources(), getResources().getDimension(R.dimen.details_text_left_padding_under_label) /
				getResources().getDisplayMetrics().density);
		// Outer padding is built from a fixed 10 dp in the same way.
		PADDING = CommonMetods.densityPointsToPixels(getResources(), 10);
	}

	/**
	 * Only appends to l and never clears it, so several calls stack their blocks in call order.
	 */
	private void fillLayout(LinearLayout l, ContactRest c, String locale) {
		// A non-owner heading shows the localized function text. If that text is null or blank
		// after trimming, it shows the default contact label.
		if (!c.isOwner()) {
			TextView contactName = new TextView(getApplicationContext());
			contactName.setTextAppearance(getApplicationContext(), R.style.DetailsTextLabelInBlue);
			contactName.setBackgroundColor(getResources().getColor(R.color.blue_dark));
			contactName.setPadding(PADDING, PADDING, PADDING, PADDING);
			contactName.setGravity(Gravity.CENTER);
			if (c.getFunction() != null && c.getFunction().getText(locale) != null && !c.getFunction().getText(locale).trim().isEmpty()) {
				contactName.setText(c.getFunction().getText(locale));
			} else {
				contactName.setText(getString(R.string.contact_contacts_default_contact_label_text));
			}
			l.addView(contactName);
		} else {
			TextView contactName = new TextView(getApplicationContext());
			contactName.setTextAppearance(getApplicationContext(), R.style.DetailsTextLabelInBlue);
			contactName.setGravity(Gravity.CENTER);
			contactName.setPadding(PADDING, PADDING, PADDING, PADDING);
			contactName.setBackgroundColor(getResources().getColor(R.color.blue_dark));
			StringBuilder sb = new StringBuilder();
			if (c.getOwner() != null && !c.getOwner().trim().isEmpty()) {
				sb.append(c.getOwner()).append(" (");
			}
			sb.append(getString(R.string.contact_owner_main_label_text));
			if (c.getOwner() != null && !c.getOwner().trim().isEmpty()) {
				sb.append(")");
			}
			contactName.setText(sb.toString());
			l.addView(contactName);
		}
		// The contact person is trimmed before display.
		if (c.getContactPerson() != null && !c.getContactPerson().trim().isEmpty()) {
			l.addView(generateLayoutForData(c.getContactPerson().trim(), R.string.contact_person_label));
		}
		// The note is checked after trimming but shown untrimmed.
		if (c.getContactNote() != null) {
			String note = c.getContactNote().getText(locale);
			if (note != null && !note.trim().isEmpty()) {
				l.addView(generateLayoutForData(note, R.string.contact_note_label));
			}
		}
		// Each list field is skipped when null or empty, so no label appears without values.
		// Phone, fax and mobile entries are linkified as phone numbers.
		if (c.getPhoneNumbers() != null && !c.getPhoneNumbers().isEmpty()) {
			l.addView(generateLayoutForData(c.getPhoneNumbers(), R.string.contact_phone_number_label, Linkify.PHONE_NUMBERS));
		}
		if (c.getFaxNumbers() != null && !c.getFaxNumbers().isEmpty()) {
			l.addView(generateLayoutForData(c.getFaxNumbers(), R.string.contact_fax_number_label, Linkify.PHONE_NUMBERS));
		}
		if (c.getMobileNumbers() != null && !c.getMobileNumbers().isEmpty()) {
			l.addView(generateLayoutForData(c.getMobileNumbers(), R.string.contact_mobile_label, Linkify.PHONE_NUMBERS));
		}
		if (c.getWebAddresses() != null && !c.getWebAddresses().isEmpty()) {
			l.addView(generateLayoutForData(c.getWebAddresses(), R.string.contact_web_page_label, Linkify.WEB_URLS));
		}
		if (c.getEmailAddresses() != null && !c.getEmailAddresses().isEmpty()) {
			l.addView(generateLayoutForData(c.getEmailAddresses(), R.string.contact_email_label, Linkify.EMAIL_ADDRESSES));
		}
		// Addresses use their own builder and get no autolink.
		if (c.getAddresses() != null && !c.getAddresses().isEmpty()) {
			l.addView(generateLayoutForAddressData(c.getAddresses(), R.string.contact_address_label));
		}
	}

	/**
	 * Layouts with no data keep the visibility set in the XML. All contacts go into the same
	 * layout in list order. The locale comes from the security context, so a user must be present.
	 */
	protected void fillContacts2(List<ContactRest> contacsData, ContactRest contactOwner) {
		LinearLayout contactsLayout = (LinearLayout) findViewById(R.id.contact_contacts_main_layout);
		LinearLayout ownerLayout = (LinearLayout) findViewById(R.id.contact_owner_main_layout);
		String locale = app.getSecurityContext().getUser().getLocale();
		if (contacsData != null && !contacsData.isEmpty()) {
			contactsLayout.setVisibility(View.VISIBLE);
			for (ContactRest c : contacsData) {
				fillLayout(contactsLayout, c, locale);
			}
		}
		if (contactOwner != null) {
			ownerLayout.setVisibility(View.VISIBLE);
			fillLayout(ownerLayout, contactOwner, locale);
		}
	}

	/**
	 * Single-value block: label, separator, then one unlinked TextView indented on both sides.
	 */
	private LinearLayout generateLayoutForData(String contactData, int labelText) {
		LinearLayout l = new LinearLayout(this);
		l.setPadding(PADDING, PADDING, PADDING, PADDING);
		l.setOrientation(LinearLayout.VERTICAL);
		TextView contactsLabel = new TextView(this);
		contactsLabel.setTextAppearance(getApplicationContext(), R.style.DetailsTextLabel);
		contactsLabel.setText(getString(labelText));
		l.addView(contactsLabel);
		View separator = View.inflate(this, R.layout.details_separator, null);
		l.addView(separator);
		TextView details = new TextView(this);
		details.setTextAppearance(getApplicationContext(), R.style.DetailsText);
		details.setPadding(PADDING_UNDER_LABEL, 0, PADDING_UNDER_LABEL, 0);
		details.setText(contactData);
		l.addView(details);
		return l;
	}

	@SuppressLint("NewApi")
	private LinearLayout generateLayoutForData(List<String> contactData, int labelText, int autoLinkMask) {
		LinearLayout l = new LinearLayout(this);
		l.setPadding(PADDING, PADDING, PADDING, PADDING);
		l.setOrientation(LinearLayout.VERTICAL);
		TextView contactsLabel = new TextView(this);
		contactsLabel.setTextAppearance(getApplicationContext(), R.style.DetailsTextLabel);
		contactsLabel.setText(getString(labelText));
		l.addView(contactsLabel);
		View separator = View.inflate(this, R.layout.details_separator, null);
		l.addView(separator);
		for (String c : contactData) {
			TextView details = new TextView(this);
			details.setTextAppearance(getApplicationContext(), R.style.DetailsText);
			details.setPadding(PADDING_UNDER_LABEL, 0, 0, 0);
			details.setAutoLinkMask(autoLinkMask);
			details.setText(c);
			l.addView(details);
		}
		return l;
	}

	@SuppressLint("NewApi")
	private LinearLayout generateLayoutForAddressData(List<AddressObject> contactData, int labelText) {
		LinearLayout l = new LinearLayout(this);
		l.setPadding(PADDING, PADDING, PADDING, PADDING);
		l.setOrientation(LinearLayout.VERTICAL);
		TextView contactsLabel = new TextView(this);
		contactsLabel.setTextAppearance(getApplicationContext(), R.style.DetailsTextLabel);
		contactsLabel.setTypeface(Typeface.DEFAULT_BOLD);
		contactsLabel.setText(getString(labelText));
		l.addView(contactsLabel);
		View separator = View.inflate(this, R.layout.details_separator, null);
		l.addView(separator);
		for (AddressObject c : contactData) {
			StringBuilder sb = new StringBuilder();
			if (c.getAddress() != null && !c.getAddress().trim().isEmpty()) {
				sb.append(c.getAddress());
			}
			TextView details = new TextView(this);
			// Address values use the label style rather than DetailsText.
			details.setTextAppearance(getApplicationContext(), R.style.DetailsTextLabel);
			details.setPadding(PADDING_UNDER_LABEL, 0, PADDING_UNDER_LABEL, 0);
			details.setText(sb.toString());
			l.addView(details);
		}
		return l;
	}

}
