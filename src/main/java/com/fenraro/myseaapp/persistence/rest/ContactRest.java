/*
 * Reads the contact block of a sea object from JSON: owner, contact person, function, phone, fax,
 * mobile, email, postal and web addresses, a localized location string and a note. readData fills
 * this instance field by field and returns it, or returns null when a lookup throws. The nested
 * AddressObject parses each postal address in the same style.
 */
package com.fenraro.myseaapp.persistence.rest;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * REST Response Entity for seaobject Contact Data
 * 
 */
public class ContactRest {

	private String owner;
	private InternationalTextRest function;
	private String contactPerson;
	private List<String> phoneNumbers;
	private List<String> faxNumbers;
	private List<String> mobileNumbers;
	private List<String> emailAddresses;
	private List<AddressObject> addresses;
	private List<String> webAddresses;
	private InternationalTextRest contactNote;
	private String contactLocation;
	/**
	 * Set only by the one-argument constructor; the other constructor leaves it false.
	 */
	private boolean isOwner;

	/**
	 * Leaves every list and text field null until readData fills them.
	 */
	public ContactRest(boolean isOwner) {
		this.isOwner = isOwner;
	}

	/**
	 * Builds a contact without JSON: phoneNumbers and emailAddresses each become a one-element
	 * list, even when the argument is null, and all other fields stay null.
	 */
	public ContactRest(String phoneNumber, String contactPerson, String email) {
		phoneNumbers = new ArrayList<String>();
		phoneNumbers.add(phoneNumber);

		emailAddresses = new ArrayList<String>();
		emailAddresses.add(email);

		this.contactPerson = contactPerson;
	}

	/**
	 * isNull is true both for a missing key and for JSON null, so each guarded block below is
	 * skipped in either case and its field keeps its previous value. If a nested lookup throws,
	 * the method returns null and the fields set so far remain set.
	 */
	public ContactRest readData(JSONObject json, String lang) {
		if (json == null)
			return null;

		try {
			if (json.has("ownerName") && !json.isNull("ownerName")) {
				owner = json.getString("ownerName"); //cannot be translated

			}
			if (!json.isNull("function")) {
				function = new InternationalTextRest().readJSONObject(
						json.getJSONObject("function"), false);
			}

			if (json.has("contactPerson") && !json.isNull("contactPerson")) {
				contactPerson = json.getString("contactPerson");
			}

			if (!json.isNull("phoneNumbers")) {
				JSONArray phoneNumbersArray = json
						.getJSONArray("phoneNumbers");
				phoneNumbers = new ArrayList<String>();
				// Each element must be an object with a phoneObject string, and one malformed
				// element aborts the whole readData call.
				for (int i = 0; i < phoneNumbersArray.length(); i++) {
					phoneNumbers.add(phoneNumbersArray.getJSONObject(i)
							.getString("phoneObject"));
				}
			}

			if (!json.isNull("faxNumbers")) {
				JSONArray faxNumbersArray = json
						.getJSONArray("faxNumbers");
				faxNumbers = new ArrayList<String>();
				for (int i = 0; i < faxNumbersArray.length(); i++) {
					String fax = faxNumbersArray.getJSONObject(i).getString(
							"phoneObject");
					if (fax != null)
						faxNumbers.add(fax);
				}
			}

			if (!json.isNull("mobileNumbers")) {
				JSONArray mobileNumbersArray = json
						.getJSONArray("mobileNumbers");
				mobileNumbers = new ArrayList<String>();
				for (int i = 0; i < mobileNumbersArray.length(); i++) {
					String mobile = mobileNumbersArray.getJSONObject(i)
							.getString("phoneObject");
					if (mobile != null)
						mobileNumbers.add(mobile);
				}
			}

			if (!json.isNull("emailAddresses")) {
				JSONArray emailsArray = json.getJSONArray("emailAddresses");
				emailAddresses = new ArrayList<String>();
				for (int i = 0; i < emailsArray.length(); i++) {
					String email = emailsArray.getJSONObject(i).getString(
							"emailObject");
					if (email != null)
						emailAddresses.add(email);
				}
			}
			if (!json.isNull("addresses")) {
				JSONArray addressesArray = json.getJSONArray("addresses");
				addresses = new ArrayList<AddressObject>();
				// AddressObject is an inner class bound to this ContactRest; entries it cannot
				// read come back null and are left out.
				for (int i = 0; i < addressesArray.length(); i++) {
					AddressObject address = new AddressObject();
					address = address.readData(addressesArray.getJSONObject(i));

					if (address != null)
						addresses.add(address);
				}
			}
			if (!json.isNull("webAddresses")) {
				JSONArray webAddressesArray = json
						.getJSONArray("webAddresses");
				webAddresses = new ArrayList<String>();
				for (int i = 0; i < webAddressesArray.length(); i++) {
					String web = webAddressesArray.getJSONObject(i).getString(
							"urlObject");
					if (web != null)
						webAddresses.add(web);
				}
			}

			// lang selects the key, so for "de" both names are read from textDE, and the result
			// has the form "place, country" built from name and region.country.name. A null lang
			// here throws and makes readData return null.
			if (!json.isNull("contactLocation")) {
				JSONObject jsonLocation = json
						.getJSONObject("contactLocation");
				contactLocation = jsonLocation.getJSONObject("name").getString(
						"text" + lang.toUpperCase(Locale.getDefault()))
						+ ", "
						+ jsonLocation.getJSONObject("region")
								.getJSONObject("country")
								.getJSONObject("name")
								.getString(
										"text"
												+ lang.toUpperCase(Locale.getDefault()));
			}

			if (!json.isNull("contactNote")) {
				contactNote = new InternationalTextRest().readJSONObject(
						json.getJSONObject("contactNote"), false);
			}

			return this;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	public String getOwner() {
		return owner;
	}

	public InternationalTextRest getFunction() {
		return function;
	}

	public List<String> getPhoneNumbers() {
		return phoneNumbers;
	}

	public List<String> getFaxNumbers() {
		return faxNumbers;
	}

	public List<String> getMobileNumbers() {
		return mobileNumbers;
	}

	public List<String> getEmailAddresses() {
		return emailAddresses;
	}

	public List<AddressObject> getAddresses() {
		return addresses;
	}

	public boolean isOwner() {
		return isOwner;
	}

	public List<String> getWebAddresses() {
		return webAddresses;
	}

	public InternationalTextRest getContactNote() {
		return contactNote;
	}

	public String getContactLocation() {
		return contactLocation;
	}

	public String getContactPerson() {
		return contactPerson;
	}

	public class AddressObject {
		private String address;
		private String postalBox;

		/**
		 * Both addressObject and postalBox are required; if either is missing or not a string,
		 * this returns null.
		 */
		public AddressObject readData(JSONObject json) {
			if (json == null)
				return null;

			try {

				address = json.getString("addressObject");
				postalBox = json.getString("postalBox");
				return this;
			} catch (Exception ex) {
				ex.printStackTrace();
				return null;
			}
		}

		public String getAddress() {
			return address;
		}

		public String getPostalBox() {
			return postalBox;
		}
	}

}
