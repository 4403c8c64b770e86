/*
 * Carries the currency, amount and description of a payment request and turns them into request
 * parameters through toMap. Instances come from the package-private constructor or from CREATOR;
 * writeToParcel and readFromParcel must keep the same three-field order.
 */
package com.belvivio.android.factory;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class PaymentParamsImpl implements PMPaymentParams {


	/**
	 * See {@link #getCurrency()}
	 */
	private String currency;

	/**
	 * See {@link #getAmount()}
	 */
	private int amount;

	/**
	 * See {@link #getDescription()}
	 */
	private String description;


	public static final Parcelable.Creator<PaymentParamsImpl> CREATOR =
			new Parcelable.Creator<PaymentParamsImpl>() {
		public PaymentParamsImpl createFromParcel(Parcel parcel) {
			return new PaymentParamsImpl(parcel);
		}

		public PaymentParamsImpl[] newArray(int size) {
			return new PaymentParamsImpl[size];
		}
	};

	/**
	 * Used only by CREATOR; readFromParcel fills all three fields.
	 */
	private PaymentParamsImpl(Parcel parcel) {
		readFromParcel(parcel);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(this.currency);
		parcel.writeInt(this.amount);
		parcel.writeString(this.description);
	}

	public void readFromParcel(Parcel parcel) {
		this.currency = parcel.readString();
		this.amount = parcel.readInt();
		this.description = parcel.readString();
	}


	/**
	 * Package-private, so code outside the factory package must go through PMFactory, which
	 * rejects amounts of zero or less.
	 */
	PaymentParamsImpl(String currency, int amount, String description) {
		super();
		this.currency = currency;
		this.amount = amount;
		this.description = description;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public int getAmount() {
		return amount;
	}

	/**
	 * Unlike PMFactory.genPaymentParams, this setter accepts zero or negative amounts.
	 */
	public void setAmount(int amount) {
		this.amount = amount;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Null currency or description is left out of the map, while amount is always present; for
	 * example amount 1500 with no description gives {currency=..., amount=1500}.
	 */
	@Override
	public Map<String, String> toMap() {

		HashMap<String, String> params = new HashMap<String, String>();

		if (this.currency != null) {
			params.put("currency", this.currency);
		}

		params.put("amount", String.valueOf(this.amount));

		if (this.description != null) {
			params.put("description", this.description);
		}

		return params;
	}
}
