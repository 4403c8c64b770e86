/*
 * Wraps a VoucherData together with the dates it was saved and converted. readData parses both
 * dates and the nested voucher from a wallet entry. convertVoucherDataToVoucherObject first looks
 * for an existing wallet entry with the same voucher uuid, and only when there is none does it
 * wrap the given data.
 */
package com.fenraro.myseaapp.persistence.rest;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class VoucherObject {
	private VoucherData voucherData;
	private Date saveDate;
	private Date convertDate;

	public VoucherObject(){}
	
	/**
	 * These dates carry milliseconds (yyyy-MM-dd'T'HH:mm:ss.SSSZ), which differs from the format
	 * VoucherData uses. Either date key may be absent. The voucherData object must be present and
	 * must parse, otherwise null is returned.
	 */
	public VoucherObject readData(Context context, JSONObject jsonObject) {
		if (jsonObject == null) {
			return null;
		}

		SimpleDateFormat format = null;
        try {
        	format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);
        	if (jsonObject.has("convertDate")) {
        		this.convertDate = format.parse(jsonObject.getString("convertDate"));
        	}
        	if (jsonObject.has("saveDate")) {
        		this.saveDate = format.parse(jsonObject.getString("saveDate"));	
        	}
        	this.voucherData = new VoucherData().readData(context, jsonObject.getJSONObject("voucherData"));
        	if (this.voucherData == null) {
        		return null;
        	}
        	
        	return this;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * The wallet map is searched by the voucher's uuid. On a hit, the wallet's own object is
	 * returned and this instance is left unchanged, so callers must use the return value. When a
	 * wallet is given, voucherData must be non-null because its uuid is read.
	 */
	public VoucherObject convertVoucherDataToVoucherObject(VoucherData voucherData, VoucherWalletRest voucherWallet) {
		
		if (voucherWallet != null) {
			VoucherObject existingVoucherObject = voucherWallet.getCurrentVouchersInWallet().get(voucherData.getUuid());
			if (existingVoucherObject != null) {
				return existingVoucherObject;
			}
		}
		
		this.voucherData = voucherData;
		return this;
	}

	public Date getConvertDate() {
		return this.convertDate;
	}
	
	public String getConvertDateAsString() {
		if (this.convertDate != null) {
			// The date is formatted in the default time zone, so the same instant can show
			// different times on devices set to different zones.
			return new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.ENGLISH).format(this.convertDate);	
		}
		return null;
	}

	public Date getSaveDate() {
		return this.saveDate;
	}
	
	public VoucherData getVoucherData() {
		return this.voucherData;
	}
	
}
