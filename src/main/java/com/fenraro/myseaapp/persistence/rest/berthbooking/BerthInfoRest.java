/*
 * Describes a berth location: a map position, a pier code and a pier number, plus an optional
 * offer id and map URL. It is built from explicit values, from a ClientBerth, or by readData from
 * JSON. getMapUrl fills in a static satellite map URL on first use when none was supplied.
 */
package com.fenraro.myseaapp.persistence.rest.berthbooking;

import com.fenraro.myseaapp.persistence.rest.GeoPoint;
import com.fenraro.myseaapp.persistence.rest.berthrelease.ClientBerth;

import java.io.Serializable;

import org.json.JSONObject;

public class BerthInfoRest implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long offerId;
    private String mapUrl;
    private GeoPoint position;

    //marina
    private String pierCode;
    private String pierNumber;

    public BerthInfoRest(GeoPoint position, String pierCode, String pierNumber) {
        super();
        this.position = position;
        this.pierCode = pierCode;
        this.pierNumber = pierNumber;
    }

    public BerthInfoRest() {
        super();
    }

    public BerthInfoRest(ClientBerth berth) {
        super();
        // toPlainString keeps exponent notation out of the GeoPoint text, so 4.5E-7 becomes
        // "0.00000045".
        this.position = new GeoPoint(berth.getLatitude().toPlainString(), berth.getLongitude().toPlainString());
        // The berth's pier number goes into pierCode and its berth number goes into pierNumber.
        this.pierCode = berth.getPierNumber();
        this.pierNumber = berth.getBerthNumber();

    }

    public BerthInfoRest readData(JSONObject jo) {
        try {
            // position, pierCode and pierNumber are required, and a missing one makes readData
            // return null. offerId and mapUrl stay null when absent.
            position = new GeoPoint().readResult(jo.getJSONObject("position"));
            pierCode = jo.getString("pierCode");
            pierNumber = jo.getString("pierNumber");
            if (jo.has("offerId")) {
                offerId = jo.getLong("offerId");
            }
            if (jo.has("mapUrl")) {
                mapUrl = jo.getString("mapUrl");
            }
            return this;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public GeoPoint getPosition() {
        return position;
    }

    public String getMapUrl() {
        // The URL is built lazily from position and cached in mapUrl, so later calls return the
        // same string even if position changes, and position must be set by the first call. Lat
        // 43.5 and lon 16.4 give "43.5,16.4" as both center and red marker, at zoom 15 and size
        // 400x200.
        if (mapUrl == null) {
            String pst = getPosition().getLat()+","+getPosition().getLon();
            mapUrl = "https://maps.google.com/maps/api/staticmap?center="+pst+"&markers=color:red%7C"+pst+"&zoom=15&maptype=satellite&size=400x200&sensor=false&key=YOUR_API_KEY";
        }

        return mapUrl;
    }

    public String getPierCode() {
        return pierCode;
    }

    public String getPierNumber() {
        return pierNumber;
    }

    public Long getOfferId() {
        return offerId;
    }

    @Override
    public String toString() {
        // offerId and mapUrl are left out of this text.
        return "BerthInfoRest{" +
                "position=" + position +
                ", pierCode='" + pierCode + '\'' +
                ", pierNumber='" + pierNumber + '\'' +
                '}';
    }
}
