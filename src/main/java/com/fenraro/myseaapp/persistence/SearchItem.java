/*
 * Read-only holder that pairs an identifier with its localized text and an icon resource value;
 * the constructor sets all three once and getters only expose them.
 */
package com.fenraro.myseaapp.persistence;

import com.fenraro.myseaapp.persistence.rest.InternationalTextRest;

public class SearchItem {
    private String uuid;
    private InternationalTextRest internationalText;
    private Integer iconRes;

    public SearchItem(String uuid, InternationalTextRest internationalText, Integer iconRes) {
        this.uuid = uuid;
        this.internationalText = internationalText;
        this.iconRes = iconRes;
    }

    public InternationalTextRest getInternationalText() {
        return internationalText;
    }

    public Integer getIconRes() {
        return iconRes;
    }

    public String getUuid() {
        return uuid;
    }
}
