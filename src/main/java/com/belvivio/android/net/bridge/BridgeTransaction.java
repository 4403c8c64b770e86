/*
 * Holds one transaction reply from the bridge: mode, channel, response text and nested payment,
 * processing and identification parts. It is built from JSON through fromJson or listFromJson, or
 * rebuilt from a Parcel through CREATOR when passed between Android components. JSON parsing fills
 * only keys that are present and non-null, and each nested part is handed on as JSON text to its
 * own type's fromJson. writeToParcel and readFromParcel must keep the same field order, because a
 * Parcel is read back by position.
 */
package com.belvivio.android.net.bridge;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BridgeTransaction implements Parcelable {

    private String mode;
    private String channel;
    private String response;
    private BridgePayment payment;
    private BridgeProcessing processing;
    private BridgeIdentification identification;

    /**
     * Kept private so instances come only from fromJson, listFromJson or CREATOR.
     */
    private BridgeTransaction() {
        // avoid automated object creation
    }

    private BridgeTransaction(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match readFromParcel exactly: three strings, then the three nested
        // parcelables.
        dest.writeString(mode);
        dest.writeString(channel);
        dest.writeString(response);
        dest.writeParcelable(payment, 0);
        dest.writeParcelable(processing, 0);
        dest.writeParcelable(identification, 0);
    }

    public void readFromParcel(Parcel in) {
        this.mode = in.readString();
        this.channel = in.readString();
        this.response = in.readString();
        // The class loader of each nested type is passed so the reading side can resolve that
        // class.
        this.payment = (BridgePayment) in.readParcelable(BridgePayment.class.getClassLoader());
        this.processing = (BridgeProcessing) in.readParcelable(BridgeProcessing.class.getClassLoader());
        this.identification = (BridgeIdentification) in.readParcelable(BridgeIdentification.class.getClassLoader());
    }

    public String getMode() {
        return mode;
    }

    public String getChannel() {
        return channel;
    }

    public String getResponse() {
        return response;
    }

    public BridgePayment getPayment() {
        return payment;
    }

    public BridgeProcessing getProcessing() {
        return processing;
    }

    public BridgeIdentification getIdentification() {
        return identification;
    }

    private void initFromJson(String json) throws JSONException {
        // Set when at least one known key is present, so JSON with none of them is rejected
        // instead of yielding an empty object; e.g. {"mode":"x"} gives mode "x" and leaves every
        // other field null.
        boolean succsessful = false;
        JSONObject objet = new JSONObject(json);
        if (!objet.isNull("mode")) {
            mode = objet.getString("mode");
            succsessful = true;
        }
        if (!objet.isNull("channel")) {
            channel = objet.getString("channel");
            succsessful = true;
        }
        if (!objet.isNull("response")) {
            response = objet.getString("response");
            succsessful = true;
        }
        if (!objet.isNull("payment")) {
            // The nested object is turned back into JSON text and parsed by its own fromJson, so a
            // JSONException from it propagates out of this method.
            payment = BridgePayment.fromJson(objet.get("payment").toString());
            succsessful = true;
        }
        if (!objet.isNull("processing")) {
            processing = BridgeProcessing.fromJson(objet.get("processing").toString());
            succsessful = true;
        }
        if (!objet.isNull("identification")) {
            identification = BridgeIdentification.fromJson(objet.get("identification").toString());
            succsessful = true;
        }
        if (!succsessful) {
            throw new JSONException("Cannot parse BridgeTransaction, no matching fields found ");
        }
    }

    static BridgeTransaction fromJson(String json) throws JSONException {
        BridgeTransaction newObject = new BridgeTransaction();
        newObject.initFromJson(json);
        return newObject;
    }

    static Collection<BridgeTransaction> listFromJson(String json) throws JSONException {
        // Each element is re-serialized and parsed with fromJson. One element lacking all known
        // keys aborts the whole list with JSONException, while an empty array gives an empty list.
        JSONArray array = new JSONArray(json);
        int count = array.length();
        BridgeTransaction[] objects = new BridgeTransaction[count];
        for (int i = 0; i < count; i++) {
            objects[i] = BridgeTransaction.fromJson(array.get(i).toString());
        }
        // Arrays.asList returns a fixed-size list backed by the array, so callers cannot add or
        // remove entries.
        return Arrays.asList(objects);
    }

    /**
     * Android requires this public static CREATOR field to rebuild the object from a Parcel.
     */
    public static final Creator<BridgeTransaction> CREATOR = new Creator<BridgeTransaction>() {
        @Override
        public BridgeTransaction createFromParcel(Parcel source) {
            return new BridgeTransaction(source);
        }

        @Override
        public BridgeTransaction[] newArray(int size) {
            return new BridgeTransaction[size];
        }
    };
}
