/*
 * Carries the data sent to the server for a ClubOf15 request. The constructor copies it once from
 * the session, the chosen yacht and a picture.
 */
package com.fenraro.myseaapp.persistence.rest.clubOf15;

import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.berthbooking.YachtRest;
import com.fenraro.myseaapp.persistence.rest.interfaces.RestClassRequest;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ClubOf15Request implements RestClassRequest {

    public String token;
    public String yachtCategoryUuid;
    public String yachtUuid;
    public String yachtName;
    public BigDecimal loa;
    public BigDecimal beam;
    public BigDecimal draft;
    public String validFrom;
    public String validTo;
    public String pictureName;
    public String picture;
    public String locale;

    /**
     * Validity dates are sent as day.month.four-digit-year text, not as Date objects.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");

    public ClubOf15Request() {
    }

    /**
     * The token and locale come from the session, so securityContext and its user must be
     * non-null. loa is taken from the yacht's length, and the picture and its file name are passed
     * through as given.
     */
    public ClubOf15Request(SecurityContext securityContext, YachtRest yacht, String fileName, String picture, Date dateFrom, Date dateTo) {
        this();
        this.token = securityContext.getToken();
        this.yachtCategoryUuid = yacht.getYachtCategoryUuid();
        this.yachtUuid = yacht.getYachtUuid();
        this.yachtName = yacht.getYachtName();
        this.loa = yacht.getLength();
        this.beam = yacht.getBeam();
        this.draft = yacht.getDraft();
        this.validFrom = sdf.format(dateFrom);
        this.validTo = sdf.format(dateTo);
        this.pictureName = fileName;
        this.picture = picture;
        this.locale = securityContext.getUser().getLocale();
    }
}
