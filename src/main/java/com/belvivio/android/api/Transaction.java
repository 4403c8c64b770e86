/*
 * Holds one payment transaction returned by the API and carries it between Android components
 * through a Parcel. A fresh object is filled either by fromJson/listFromJson, which copy each
 * present JSON key into the matching field, or by CREATOR, which rebuilds it from a parcel.
 * writeToParcel and readFromParcel share one fixed field order, so they must change together.
 * Nested payment, preauthorization and client objects are parsed by their own fromJson methods and
 * travel as nested parcelables.
 */
package com.belvivio.android.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Collection;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Transaction
 *
 */
public class Transaction implements Parcelable {

	private String id;
	private String amount;
	/**
	 * amount is kept as the JSON string, while originAmount and responseCode are ints that stay 0
	 * when their keys are absent.
	 */
	private int originAmount;
	private int responseCode;
	private String currency;
	private String status;
	private String description;
	/**
	 * Stays false unless the JSON carries a non-null livemode value.
	 */
	private boolean livemode;
	/**
	 * Built with Date(long), so the JSON number is read as milliseconds since the epoch; getters
	 * hand out copies.
	 */
	private Date createdAt;
	private Date updatedAt;
	private Payment payment;
	private Preauthorization preauthorization;
	private Client client;

	/**
	 * Used only by fromJson; every field keeps its default until initFromJson fills it.
	 */
	private Transaction() {
	}

	public static final Parcelable.Creator<Transaction> CREATOR =
			new Parcelable.Creator<Transaction>() {
		public Transaction createFromParcel(Parcel parcel) {
			return new Transaction(parcel);
		}

		public Transaction[] newArray(int size) {
			return new Transaction[size];
		}
	};

	/**
	 * Delegates to readFromParcel so the read order is defined in one place.
	 */
	private Transaction(Parcel parcel) {
		readFromParcel(parcel);
	}
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order here must match readFromParcel field for field. createdAt and updatedAt may
	 * be null.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(this.id);
		parcel.writeString(this.amount);
		parcel.writeInt(this.originAmount);
		parcel.writeInt(this.responseCode);
		parcel.writeString(this.currency);
		parcel.writeString(this.status);
		parcel.writeString(this.description);
		// The boolean travels as 1 or 0, and readFromParcel maps any non-zero int back to true.
		parcel.writeInt((livemode ? 1 : 0));
		// writeSerializable accepts null, so a missing date comes back as null.
		parcel.writeSerializable(this.createdAt);
		parcel.writeSerializable(this.updatedAt);
		parcel.writeParcelable(this.payment, 0);
		parcel.writeParcelable(this.preauthorization, 0);
		parcel.writeParcelable(this.client, 0);
	}

	public void readFromParcel(Parcel parcel) {
		this.id = parcel.readString();
		this.amount = parcel.readString();
		this.originAmount = parcel.readInt();
		this.responseCode = parcel.readInt();
		this.currency = parcel.readString();
		this.status = parcel.readString();
		this.description = parcel.readString();
		this.livemode = (parcel.readInt() != 0);
		this.createdAt = (Date) parcel.readSerializable();
		this.updatedAt = (Date) parcel.readSerializable();
		// Each nested object is read with its own class's loader so the parcel can instantiate it,
		// and a null written by writeParcelable comes back as null.
		this.payment = parcel.readParcelable(Payment.class.getClassLoader());
		this.preauthorization = parcel.readParcelable(Preauthorization.class.getClassLoader());
		this.client = parcel.readParcelable(Client.class.getClassLoader());
	}

	public String getId() {
		return this.id;
	}

	public String getAmount() {
		return this.amount;
	}

	public int getOriginAmount() {
		return this.originAmount;
	}

	public int getResponseCode() {
		return this.responseCode;
	}

	public String getCurrency() {
		return this.currency;
	}

	public String getStatus() {
		return this.status;
	}

	public String getDescription() {
		return this.description;
	}

	public boolean getLivemode() {
		return this.livemode;
	}

	public Date getCreatedAt() {
		// Returns a copy so a caller changing the Date cannot alter the stored timestamp; null
		// stays null.
		return (this.createdAt == null) ? null : new Date(this.createdAt.getTime());
	}

	public Date getUpdatedAt() {
		return (this.updatedAt == null) ? null : new Date(this.updatedAt.getTime());
	}

	public Payment getPayment() {
		return this.payment;
	}

	public Preauthorization getPreauthorization() {
		return this.preauthorization;
	}

	public Client getClient() {
		return this.client;
	}

	/**
	 * isNull is true both for a missing key and for a JSON null, so such fields keep their
	 * defaults. Any one of the thirteen keys with a value sets isValidated; a value of the wrong
	 * type, such as a non-numeric origin_amount, makes getInt throw and aborts the whole parse.
	 */
	private void initFromJson(String json) throws JSONException {
		JSONObject jsonObject = new JSONObject(json);
		boolean isValidated = false;
		if (!jsonObject.isNull("id")) {
			this.id = jsonObject.getString("id");
			isValidated = true;
		}
		if (!jsonObject.isNull("amount")) {
			this.amount = jsonObject.getString("amount");
			isValidated = true;
		}
		if (!jsonObject.isNull("origin_amount")) {
			this.originAmount = jsonObject.getInt("origin_amount");
			isValidated = true;
		}
		if (!jsonObject.isNull("response_code")) {
			this.responseCode = jsonObject.getInt("response_code");
			isValidated = true;
		}
		if (!jsonObject.isNull("currency")) {
			this.currency = jsonObject.getString("currency");
			isValidated = true;
		}
		if (!jsonObject.isNull("status")) {
			this.status = jsonObject.getString("status");
			isValidated = true;
		}
		if (!jsonObject.isNull("description")) {
			this.description = jsonObject.getString("description");
			isValidated = true;
		}
		if (!jsonObject.isNull("livemode")) {
			this.livemode = jsonObject.getBoolean("livemode");
			isValidated = true;
		}
		if (!jsonObject.isNull("created_at")) {
			this.createdAt = new Date(jsonObject.getLong("created_at"));
			isValidated = true;
		}
		if (!jsonObject.isNull("updated_at")) {
			this.updatedAt = new Date(jsonObject.getLong("updated_at"));
			isValidated = true;
		}
		if (!jsonObject.isNull("payment")) {
			// The nested object is turned back into text and parsed by Payment.fromJson; its
			// JSONException propagates out of this method.
			this.payment = Payment.fromJson(jsonObject.get("payment").toString());
			isValidated = true;
		}
		if (!jsonObject.isNull("preauthorization")) {
			this.preauthorization = Preauthorization
					.fromJson(jsonObject.get("preauthorization").toString());
			isValidated = true;
		}
		if (!jsonObject.isNull("client")) {
			this.client = Client.fromJson(jsonObject.get("client").toString());
			isValidated = true;
		}

		// For example {"foo":1} or {"id":null} sets no field and ends here.
		if (!isValidated) {
			throw new JSONException("Cannot parse Transaction, no matching fields found ");
		}
	}

	static Transaction fromJson(String json) throws JSONException {
		Transaction transaction = new Transaction();
		transaction.initFromJson(json);
		return transaction;
	}

	/**
	 * An empty array yields an empty list. The list is fixed-size because it is backed by the
	 * array, and one bad element aborts the whole call.
	 */
	static Collection<Transaction> listFromJson(String json) throws JSONException {
		JSONArray jsonArray = new JSONArray(json);
		Transaction[] transactions = new Transaction[jsonArray.length()];
		for (int i = 0; i < transactions.length; i++) {
			transactions[i] = Transaction.fromJson(jsonArray.get(i).toString());
		}
		return Arrays.asList(transactions);
	}
}
