/*
 * Plain holder for a converted voucher: its data id, a position, the time it was saved and the
 * time it was converted.
 */
package com.fenraro.myseaapp.persistence.rest;

import java.util.Date;

public class ConvertedVoucherObject {

    private String voucherDataId;
    private GeoPoint position;
    private Date saveDate;
    private Date convertDate;

    public ConvertedVoucherObject() {

    }

    /**
     * A null saveDate is replaced by the current time when this constructor runs, while
     * convertDate is kept as given and may be null; the no-argument constructor and the setters
     * apply no such default.
     */
    public ConvertedVoucherObject(String voucherDataId, GeoPoint position, Date saveDate, Date convertDate) {
        this.voucherDataId = voucherDataId;
        this.position = position;
        if (saveDate != null){
            this.saveDate = saveDate;
        } else {
            this.saveDate = new Date();
        }
        this.convertDate = convertDate;
    }

    public String getVoucherDataId() {
        return voucherDataId;
    }

    public void setVoucherDataId(String voucherDataId) {
        this.voucherDataId = voucherDataId;
    }

    public GeoPoint getPosition() {
        return position;
    }

    public void setPosition(GeoPoint position) {
        this.position = position;
    }

    public Date getSaveDate() {
        return saveDate;
    }

    public void setSaveDate(Date saveDate) {
        this.saveDate = saveDate;
    }

    public Date getConvertDate() {
        return convertDate;
    }

    public void setConvertDate(Date convertDate) {
        this.convertDate = convertDate;
    }
}
