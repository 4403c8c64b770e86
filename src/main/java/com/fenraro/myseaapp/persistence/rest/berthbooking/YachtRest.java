/*
 * Holds one yacht as exchanged with the server in berth booking: registration, dimensions,
 * insurance, home port and club-of-15 status, plus the error state it inherits from ErrorResult.
 * Server data arrives through readData(String), which unwraps the status/result envelope and
 * passes the inner object to readData(JSONObject). That method overwrites only the fields whose
 * keys are present, so it merges into whatever the object already holds. Catalogue defaults come
 * from addModelData, which copies fields from a YachtModelRest. fillYachtParams then renders the
 * stored values into a row layout, choosing the icon from the category id and the club-of-15 badge
 * from the allowed flag and status. The class is Serializable, so every field type it holds must
 * stay serializable for default serialization to succeed.
 */
package com.fenraro.myseaapp.persistence.rest.berthbooking;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.commons.ClubOf15PercentStatusType;
import com.fenraro.myseaapp.persistence.rest.ErrorResult;
import com.fenraro.myseaapp.util.CommonMetods;

import java.io.Serializable;
import java.math.BigDecimal;

import org.json.JSONObject;

public class YachtRest extends ErrorResult implements Serializable {
    /**
     * Explicit serial version; without it the value would be derived from the class structure, so
     * any edit to members would change it.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Nullable; only set by readData, the copy constructor or setActive, so it stays null when the
     * JSON omits the key.
     */
    private Boolean active;

    private String yachtUuid;

    private String yachtName;

    private String yachtModel;

    private String yachtModelUuid;

    private String yachtCategoryUuid;

    //CA
    private BigDecimal length;

    //BOA
    private BigDecimal beam;

    //Draft (ME)
    private BigDecimal draft;

    //Displacement (kg)
    private String displacement;

    //TM
    private BigDecimal nettoTonnage;

    //RT
    private BigDecimal brutoTonnage;

    //from fuel type list
    private String fuelTypeUuid;

    //HIN
    private String hinNumber;

    //form hull material list
    private String madeOfUuid;

    //MMSI
    private String mmsi;

    //SK
    private Integer numberOfHulls;

    //GO
    private String portOfRegistry;

    //Radio Call Sign
    private String radioCallSign;

    //YR
    private String registration;

    //Title of Shipyard
    private String shipyard;

    //Uuid of shipyard
    private String shipyardUuid;

    //CYacode
    private String charterYachtCode;

    //from Usage group
    private String vesselUsageUuid;

    private String flag;

    /**
     * Boxed and may be null after the six-argument constructor or setSendThisDataToMarina(null);
     * getSendThisDataToMarina turns null into false.
     */
    private Boolean sendThisDataToMarina;

    private String insurance;

    private String policyNumber;

    private String insuredAmount;

    private String publicLiability;

    private String expirationDate;

    private String homePort;

    private String homePortCode;

    /**
     * Primitive, so it defaults to false; it is not read from JSON or copied by the copy
     * constructor, only set through setNewYachtFlag.
     */
    private boolean newYacht;

    /**
     * fillYachtParams shows a club-of-15 badge only when this is exactly TRUE, so null behaves
     * like false there.
     */
    private Boolean clubOf15Allowed;

    /**
     * Club-of-15 dates are kept as the raw strings from JSON, with no parsing or validation, and
     * have no getters in this class.
     */
    private String clubOf15ProcentFromDate;

    private ClubOf15PercentStatusType clubOf15ProcentStatus;

    private String clubOf15ProcentToDate;

    /**
     * Explicit false means getSendThisDataToMarina never has to replace null for objects built
     * here; newYacht would be false anyway as a primitive.
     */
    public YachtRest() {
        sendThisDataToMarina = false;
        newYacht = false;
    }

    /**
     * Field-by-field copy of another instance. References are shared; String and BigDecimal are
     * immutable, so neither copy can change the other's values through them. displacement and
     * newYacht are not assigned, so the copy holds null and false whatever dto had. The superclass
     * is built by its no-argument constructor, so ErrorResult state comes from there, not from
     * dto.
     */
    public YachtRest(YachtRest dto) {
        yachtUuid = dto.yachtUuid;
        yachtName = dto.yachtName;
        yachtModel = dto.yachtModel;
        yachtModelUuid = dto.yachtModelUuid;
        yachtCategoryUuid = dto.yachtCategoryUuid;
        active = dto.active;
        length = dto.length;
        beam = dto.beam;
        draft = dto.draft;
        nettoTonnage = dto.nettoTonnage;
        brutoTonnage = dto.brutoTonnage;
        fuelTypeUuid = dto.fuelTypeUuid;
        hinNumber = dto.hinNumber;
        madeOfUuid = dto.madeOfUuid;
        mmsi = dto.mmsi;
        numberOfHulls = dto.numberOfHulls;
        portOfRegistry = dto.portOfRegistry;
        radioCallSign = dto.radioCallSign;
        registration = dto.registration;
        shipyard = dto.shipyard;
        shipyardUuid = dto.shipyardUuid;
        charterYachtCode = dto.charterYachtCode;
        vesselUsageUuid = dto.vesselUsageUuid;
        flag = dto.flag;

        sendThisDataToMarina = dto.sendThisDataToMarina;
        insurance = dto.insurance;
        policyNumber = dto.policyNumber;
        insuredAmount = dto.insuredAmount;
        publicLiability = dto.publicLiability;
        expirationDate = dto.expirationDate;
        homePort = dto.homePort;
        homePortCode = dto.homePortCode;

        clubOf15Allowed = dto.clubOf15Allowed;
        clubOf15ProcentFromDate =  dto.clubOf15ProcentFromDate;
        clubOf15ProcentStatus =  dto.clubOf15ProcentStatus;
        clubOf15ProcentToDate =  dto.clubOf15ProcentToDate;
    }

    /**
     * Builds a yacht from dimensions, names and a category id only; every other field stays null,
     * including sendThisDataToMarina, which its getter later normalizes to false.
     */
    public YachtRest(BigDecimal length, BigDecimal beam, BigDecimal draft, String yachtName, String yachtModel, String categoryUuid) {
        this.beam = beam;
        this.length = length;
        this.yachtName = yachtName;
        this.yachtModel = yachtModel;
        this.yachtCategoryUuid = categoryUuid;
        this.draft = draft;
    }

    /**
     * Copies catalogue data from a model onto this yacht; a null model leaves everything
     * unchanged. Model identity, name, category, hull material, fuel, hull count and displacement
     * are overwritten even when the model returns null for them. Length, beam and draft keep their
     * current values when the model has none. This is the only method here that assigns
     * displacement, which has no setter.
     */
    public void addModelData(YachtModelRest model) {
        if (model != null) {
            yachtModelUuid = model.getUuid();

            yachtModel = model.getName();
            yachtCategoryUuid = model.getCategoryUuid();
            madeOfUuid = model.getMadeOfUuid();
            fuelTypeUuid = model.getFuelTypeUuid();
            numberOfHulls = model.getHulls();
            if (model.getLoa() != null) {
                length = new BigDecimal(model.getLoa());
            }
            if (model.getBeam() != null) {
                beam = new BigDecimal(model.getBeam());
            }
            if (model.getDraft() != null) {
                draft = new BigDecimal(model.getDraft());
            }

            displacement = model.getDisplacement();
        }
    }

    /**
     * Reads the response envelope. A STATUS of 1 means RESULT holds the yacht. Any other status
     * means RESULT holds the error text and code, which are stored on this object. Both branches
     * return this, so callers must check the error fields. Null is returned only when the text is
     * not valid JSON, an expected key is missing, or the yacht in RESULT cannot be read.
     */
    public YachtRest readData(String jsonString) {
        try {
            JSONObject root = new JSONObject(jsonString);

            // STATUS, RESULT, ERROR and ERROR_CODE are not declared in this class and are reached
            // through ErrorResult; getInt throws when STATUS is absent or cannot be converted to
            // an int.
            int status = root.getInt(STATUS);
            if (status == 1) {
                // A nested failure returns null rather than this, but fields read before the
                // failure stay written on this object.
                if (readData(root.getJSONObject(RESULT)) == null) {
                    return null;
                }
            } else {
                // For any status other than 1, RESULT must be an object with an ERROR string and
                // an ERROR_CODE int; for example status 0 with an error code of 5 stores code 5
                // and still returns this.
                JSONObject statusJson = root.getJSONObject(RESULT);
                setError(statusJson.getString(ERROR));
                setErrorCode(statusJson.getInt(ERROR_CODE));
            }
            return this;
        } catch (Exception e) {
            // Errors are only printed; the caller learns of them from the null return.
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Merges one yacht JSON object into this instance: each field is overwritten only when its key
     * exists, so keys the JSON leaves out keep their previous values. Returns this on success, and
     * null for a null argument or on any exception.
     */
    public YachtRest readData(JSONObject obj) {
        if (obj == null) return null;

        try {
            if (obj.has("yachtUuid")) yachtUuid = obj.getString("yachtUuid");
            if (obj.has("yachtName")) yachtName = obj.getString("yachtName");
            if (obj.has("yachtModel")) yachtModel = obj.getString("yachtModel");
            if (obj.has("yachtModelUuid")) yachtModelUuid = obj.getString("yachtModelUuid");
            if (obj.has("yachtCategoryUuid")) yachtCategoryUuid = obj.getString("yachtCategoryUuid");
            if (obj.has("active")) active = obj.getBoolean("active");

            // Dimensions are read as text and parsed with new BigDecimal(String), so the string
            // "12.50" becomes 12.50 with scale 2. A JSON null is skipped, so the old value
            // survives instead of the parse failing.
            if (obj.has("length") && !obj.isNull("length")) length = new BigDecimal(obj.getString("length"));
            if (obj.has("beam") && !obj.isNull("beam")) beam = new BigDecimal(obj.getString("beam"));
            if (obj.has("draft") && !obj.isNull("draft")) draft = new BigDecimal(obj.getString("draft"));

            if (obj.has("nettoTonnage") && !obj.isNull("nettoTonnage")) nettoTonnage = new BigDecimal(obj.getString("nettoTonnage"));
            if (obj.has("brutoTonnage") && !obj.isNull("brutoTonnage")) brutoTonnage = new BigDecimal(obj.getString("brutoTonnage"));

            if (obj.has("fuelTypeUuid")) fuelTypeUuid = obj.getString("fuelTypeUuid");

            if (obj.has("madeOfUuid")) madeOfUuid = obj.getString("madeOfUuid");

            if (obj.has("hinNumber")) hinNumber = obj.getString("hinNumber");

            // getInt throws when the value is JSON null or not numeric, which aborts the whole
            // read with null.
            if (obj.has("numberOfHulls")) numberOfHulls = obj.getInt("numberOfHulls");

            if (obj.has("mmsi")) mmsi = obj.getString("mmsi");

            if (obj.has("portOfRegistry")) portOfRegistry = obj.getString("portOfRegistry");

            if (obj.has("radioCallSign")) radioCallSign = obj.getString("radioCallSign");

            if (obj.has("registration")) registration = obj.getString("registration");

            if (obj.has("shipyard")) shipyard = obj.getString("shipyard");
            if (obj.has("shipyardUuid")) shipyardUuid = obj.getString("shipyardUuid");

            if (obj.has("charterYachtCode")) charterYachtCode = obj.getString("charterYachtCode");

            if (obj.has("vesselUsageUuid")) vesselUsageUuid = obj.getString("vesselUsageUuid");

            if (obj.has("flag")) flag = obj.getString("flag");
            // getBoolean throws for values it cannot convert to a boolean, which also ends the
            // read with null.
            if (obj.has("sendThisDataToMarina")) sendThisDataToMarina = obj.getBoolean("sendThisDataToMarina");
            if (obj.has("insurance")) insurance = obj.getString("insurance");
            if (obj.has("policyNumber")) policyNumber = obj.getString("policyNumber");
            if (obj.has("insuredAmount")) insuredAmount = obj.getString("insuredAmount");
            if (obj.has("publicLiability")) publicLiability = obj.getString("publicLiability");
            if (obj.has("expirationDate")) expirationDate = obj.getString("expirationDate");
            if (obj.has("homePort")) homePort = obj.getString("homePort");
            if (obj.has("homePortCode")) homePortCode = obj.getString("homePortCode");

            if (obj.has("clubOf15Allowed")) clubOf15Allowed = obj.getBoolean("clubOf15Allowed");
            if (obj.has("clubOf15ProcentFromDate")) clubOf15ProcentFromDate = obj.getString("clubOf15ProcentFromDate");
            // The status text is mapped through ClubOf15PercentStatusType; fillYachtParams
            // compares the result against APPROVED, DENIED and REQUESTED.
            if (obj.has("clubOf15ProcentStatus")) clubOf15ProcentStatus = ClubOf15PercentStatusType.getClubOf15PercentStatusType(obj.getString("clubOf15ProcentStatus"));
            if (obj.has("clubOf15ProcentToDate")) clubOf15ProcentToDate = obj.getString("clubOf15ProcentToDate");

            return this;

        } catch (Exception e) {
            // There is no rollback. A valid length followed by beam "abc" leaves the new length
            // stored, throws on beam, prints the trace and returns null.
            e.printStackTrace();
        }
        return null;
    }

    public String getYachtUuid() {
        return yachtUuid;
    }

    public void setYachtUuid(String yachtUuid) {
        this.yachtUuid = yachtUuid;
    }

    public String getYachtName() {
        return yachtName;
    }

    public void setYachtName(String yachtName) {
        this.yachtName = yachtName;
    }

    public String getYachtModel() {
        return yachtModel;
    }

    public void setYachtModel(String yachtModel) {
        this.yachtModel = yachtModel;
    }

    public String getYachtModelUuid() {
        return yachtModelUuid;
    }

    public void setYachtModelUuid(String yachtModelUuid) {
        this.yachtModelUuid = yachtModelUuid;
    }

    public String getYachtCategoryUuid() {
        return yachtCategoryUuid;
    }

    public void setYachtCategoryUuid(String yachtCategoryUuid) {
        this.yachtCategoryUuid = yachtCategoryUuid;
    }

    public BigDecimal getLength() {
        return length;
    }

    public void setLength(BigDecimal length) {
        this.length = length;
    }

    public BigDecimal getBeam() {
        return beam;
    }

    public void setBeam(BigDecimal beam) {
        this.beam = beam;
    }

    public BigDecimal getDraft() {
        return draft;
    }

    public void setDraft(BigDecimal draft) {
        this.draft = draft;
    }

    public BigDecimal getNettoTonnage() {
        return nettoTonnage;
    }

    public void setNettoTonnage(BigDecimal nettoTonnage) {
        this.nettoTonnage = nettoTonnage;
    }

    public BigDecimal getBrutoTonnage() {
        return brutoTonnage;
    }

    public void setBrutoTonnage(BigDecimal brutoTonnage) {
        this.brutoTonnage = brutoTonnage;
    }

    public String getFuelTypeUuid() {
        return fuelTypeUuid;
    }

    public void setFuelTypeUuid(String fuelTypeUuid) {
        this.fuelTypeUuid = fuelTypeUuid;
    }

    public String getHinNumber() {
        return hinNumber;
    }

    public void setHinNumber(String hinNumber) {
        this.hinNumber = hinNumber;
    }

    public String getMadeOfUuid() {
        return madeOfUuid;
    }

    public void setMadeOfUuid(String madeOfUuid) {
        this.madeOfUuid = madeOfUuid;
    }

    public String getMmsi() {
        return mmsi;
    }

    public void setMmsi(String mmsi) {
        this.mmsi = mmsi;
    }

    public Integer getNumberOfHulls() {
        return numberOfHulls;
    }

    public void setNumberOfHulls(Integer numberOfHulls) {
        this.numberOfHulls = numberOfHulls;
    }

    public String getPortOfRegistry() {
        return portOfRegistry;
    }

    public void setPortOfRegistry(String portOfRegistry) {
        this.portOfRegistry = portOfRegistry;
    }

    public String getRadioCallSign() {
        return radioCallSign;
    }

    public void setRadioCallSign(String radioCallSign) {
        this.radioCallSign = radioCallSign;
    }

    public String getRegistration() {
        return registration;
    }

    public void setRegistration(String registration) {
        this.registration = registration;
    }

    public String getShipyard() {
        return shipyard;
    }

    public void setShipyard(String shipyard) {
        this.shipyard = shipyard;
    }

    public String getShipyardUuid() {
        return shipyardUuid;
    }

    public void setShipyardUuid(String shipyardUuid) {
        this.shipyardUuid = shipyardUuid;
    }

    public String getCharterYachtCode() {
        return charterYachtCode;
    }

    public void setCharterYachtCode(String charterYachtCode) {
        this.charterYachtCode = charterYachtCode;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public String getVesselUsageUuid() {
        return vesselUsageUuid;
    }

    public void setVesselUsageUuid(String vesselUsageUuid) {
        this.vesselUsageUuid = vesselUsageUuid;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Replaces a null flag with false and stores it, so callers never receive null, and toString
     * and serialization also see false after the first call.
     */
    public Boolean getSendThisDataToMarina() {
        if (sendThisDataToMarina == null) {
            sendThisDataToMarina = false;
        }
        return sendThisDataToMarina;
    }

    public void setSendThisDataToMarina(Boolean sendThisDataToMarina) {
        this.sendThisDataToMarina = sendThisDataToMarina;
    }

    public String getInsurance() {
        return insurance;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public String getInsuredAmount() {
        return insuredAmount;
    }

    public void setInsuredAmount(String insuredAmount) {
        this.insuredAmount = insuredAmount;
    }

    public String getPublicLiability() {
        return publicLiability;
    }

    public void setPublicLiability(String publicLiability) {
        this.publicLiability = publicLiability;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    /**
     * There is no setter; the value is assigned only by addModelData and is neither read from JSON
     * nor copied by the copy constructor.
     */
    public String getDisplacement() {
        return displacement;
    }

    public String getHomePort() {
        return homePort;
    }

    public void setHomePort(String homePort) {
        this.homePort = homePort;
    }

    public String getHomePortCode() {
        return homePortCode;
    }

    public void setHomePortCode(String homePortCode) {
        this.homePortCode = homePortCode;
    }

    /**
     * There is no matching setter; the value comes only from readData or the copy constructor.
     */
    public Boolean getClubOf15Allowed() {
        return clubOf15Allowed;
    }

    public ClubOf15PercentStatusType getClubOf15ProcentStatus() {
        return clubOf15ProcentStatus;
    }

    public void setClubOf15ProcentStatus(ClubOf15PercentStatusType clubOf15ProcentStatus) {
        this.clubOf15ProcentStatus = clubOf15ProcentStatus;
    }

    /**
     * Maps the category id to a drawable by exact string comparison, and the first match wins. A
     * null id or any id not listed falls back to the same sailboat drawable as the first case, so
     * an unknown category still gets an icon.
     */
    public int getYachtIconResource() {
        if (yachtCategoryUuid != null) {
            if (yachtCategoryUuid.equals("63386244-de88-410e-bc96-ea4914c103ec")) {
                return R.drawable.yacht_category_sailboat;
            }

            // Two ids share the catamaran drawable, and two more share the powerboat drawable
            // below.
            if (yachtCategoryUuid.equals("9e3dc54d-9eb7-4ca7-af21-af41f7f11c69") ||
                    yachtCategoryUuid.equals("3e3c13c8-ee85-4a04-9e13-b731cd184759")) {
                return R.drawable.yacht_category_catamaran;
            }

            if (yachtCategoryUuid.equals("f87ad337-5913-4e1e-b074-49142e2ca3f9") ||
                    yachtCategoryUuid.equals("fee92e0a-ae44-4a29-b3bf-de983acd59d5")) {
                return R.drawable.yacht_category_powerboat;
            }


            if (yachtCategoryUuid.equals("10e84e14-9443-4481-bfab-172f9bc7d9a8")) {
                return R.drawable.yacht_category_rib;
            }
        }
        return R.drawable.yacht_category_sailboat;
    }

    /**
     * Fills a yacht row layout from this object. When view is null, the activity's content root is
     * searched instead, which lets it fill a layout set directly on the activity. yacht_row_image
     * and yacht_row_name must exist in the searched view, or the calls on them throw
     * NullPointerException; the dimension and club-of-15 parts are optional.
     */
    public void fillYachtParams(Activity activity, View view) {
        if (view == null) {
            view = activity.findViewById(android.R.id.content);
        }


        ImageView imageView = view.findViewById(R.id.yacht_row_image);
        imageView.setImageResource(getYachtIconResource());

        TextView yachtNameTv = view.findViewById(R.id.yacht_row_name);
        // The title is the model followed by the quoted name. Model M1 with name Blue gives M1
        // "Blue", a model alone gives M1 with a trailing space, and a blank or null name is left
        // out.
        StringBuilder sb = new StringBuilder();
        if (getYachtModel() != null) {
            sb.append(getYachtModel()).append(" ");
        }
        if (getYachtName() != null && !getYachtName().trim().isEmpty()) {
            sb.append("\"").append(getYachtName()).append("\"");
        }
        yachtNameTv.setText(sb.toString());

        // yacht_row_length marks the dimension block; when it is present, yacht_row_beam and
        // yacht_row_draft must be present too. Each value is formatted by
        // CommonMetods.bigDecimalToString and inserted into its string resource.
        if (view.findViewById(R.id.yacht_row_length) != null) {
            TextView yachtLengthTv = view.findViewById(R.id.yacht_row_length);
            yachtLengthTv.setText(activity.getString(R.string.yacht_row_length_text, CommonMetods.bigDecimalToString(getLength())));

            TextView yachtBeamTv = view.findViewById(R.id.yacht_row_beam);
            yachtBeamTv.setText(activity.getString(R.string.yacht_row_beam_text, CommonMetods.bigDecimalToString(getBeam())));

            TextView yachtDraftTv = view.findViewById(R.id.yacht_row_draft);
            yachtDraftTv.setText(activity.getString(R.string.yacht_row_draft_text, CommonMetods.bigDecimalToString(getDraft())));
        }

        // The badge section runs only when club_of_15_icon exists, and then waiting_approval_text
        // must exist as well. Every branch sets visibility on both views, so a view filled earlier
        // for another yacht is fully reset.
        ImageView clubOf15Icon = view.findViewById(R.id.club_of_15_icon);
        TextView waitingApprovalText = view.findViewById(R.id.waiting_approval_text);
        if (clubOf15Icon != null) {
            // Allowed and APPROVED: plain round icon, no waiting text.
            if (Boolean.TRUE.equals(getClubOf15Allowed())
                    && ClubOf15PercentStatusType.APPROVED.equals(getClubOf15ProcentStatus())) {
                clubOf15Icon.setVisibility (View.VISIBLE);
                waitingApprovalText.setVisibility (View.GONE);
                clubOf15Icon.setImageDrawable(activity.getDrawable(R.drawable.club_of_15_round_icon));
            } else if (Boolean.TRUE.equals(getClubOf15Allowed())
                    && (getClubOf15ProcentStatus() == null ||
                        ClubOf15PercentStatusType.DENIED.equals(getClubOf15ProcentStatus()))) {
                // Allowed with no status yet, or DENIED: icon with a plus, no waiting text.
                clubOf15Icon.setVisibility (View.VISIBLE);
                clubOf15Icon.setImageDrawable(activity.getDrawable(R.drawable.club_of_15_round_icon_with_plus));
                waitingApprovalText.setVisibility (View.GONE);
            } else if (Boolean.TRUE.equals(getClubOf15Allowed())
                    && ClubOf15PercentStatusType.REQUESTED.equals(getClubOf15ProcentStatus())) {
                // Allowed and REQUESTED: gray icon together with the waiting-for-approval text.
                clubOf15Icon.setVisibility(View.VISIBLE);
                waitingApprovalText.setVisibility(View.VISIBLE);
                clubOf15Icon.setImageDrawable(activity.getDrawable(R.drawable.club_of_15_round_icon_gray));
            } else {
                // Not allowed (FALSE or null), or allowed with any other status: both views
                // hidden.
                waitingApprovalText.setVisibility(View.GONE);
                clubOf15Icon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A copy made with the copy constructor starts with false here, whatever the source held.
     */
    public boolean isNewYacht() {
        return newYacht;
    }

    public void setNewYachtFlag(boolean newYacht) {
        this.newYacht = newYacht;
    }

    @Override
    public String toString() {
        // Lists the fields declared here except the four club-of-15 fields and serialVersionUID,
        // and leaves out inherited error fields. It prints the stored sendThisDataToMarina, which
        // may show null until its getter has normalized it.
        return "YachtRest{" +
                "active=" + active +
                ", yachtUuid='" + yachtUuid + '\'' +
                ", yachtName='" + yachtName + '\'' +
                ", yachtModel='" + yachtModel + '\'' +
                ", yachtModelUuid='" + yachtModelUuid + '\'' +
                ", yachtCategoryUuid='" + yachtCategoryUuid + '\'' +
                ", length=" + length +
                ", beam=" + beam +
                ", draft=" + draft +
                ", displacement='" + displacement + '\'' +
                ", nettoTonnage=" + nettoTonnage +
                ", brutoTonnage=" + brutoTonnage +
                ", fuelTypeUuid='" + fuelTypeUuid + '\'' +
                ", hinNumber='" + hinNumber + '\'' +
                ", madeOfUuid='" + madeOfUuid + '\'' +
                ", mmsi='" + mmsi + '\'' +
                ", numberOfHulls=" + numberOfHulls +
                ", portOfRegistry='" + portOfRegistry + '\'' +
                ", radioCallSign='" + radioCallSign + '\'' +
                ", registration='" + registration + '\'' +
                ", shipyard='" + shipyard + '\'' +
                ", shipyardUuid='" + shipyardUuid + '\'' +
                ", charterYachtCode='" + charterYachtCode + '\'' +
                ", vesselUsageUuid='" + vesselUsageUuid + '\'' +
                ", flag='" + flag + '\'' +
                ", sendThisDataToMarina=" + sendThisDataToMarina +
                ", insurance='" + insurance + '\'' +
                ", policyNumber='" + policyNumber + '\'' +
                ", insuredAmount='" + insuredAmount + '\'' +
                ", publicLiability='" + publicLiability + '\'' +
                ", expirationDate='" + expirationDate + '\'' +
                ", homePort='" + homePort + '\'' +
                ", homePortCode='" + homePortCode + '\'' +
                ", newYacht=" + newYacht +
                '}';
    }
}
