/*
 * Parses an advertisement from a JSON object into this instance and returns it, so a call can be
 * chained onto the constructor.
 */
package com.fenraro.myseaapp.persistence.rest;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * An advertisement shown in search results, lists and the voucher wallet: a banner picture and the
 * link a tap opens. Serializable, because the objects holding it are.
 */
public class Advertisement implements Serializable {

	private static final long serialVersionUID = 1L;

	private String bannerURL;
	private String link;

	/**
	 * Both keys are optional. Returns null only when a present value cannot be read.
	 */
	public Advertisement readJSONObject(JSONObject jsonObject) {
		try {
			// The has/isNull pair skips both an absent key and an explicit JSON null, so the field
			// stays null in either case.
			if (jsonObject.has("bannerURL") && !jsonObject.isNull("bannerURL")) {
				this.bannerURL = jsonObject.getString("bannerURL");
			}
			if (jsonObject.has("link") && !jsonObject.isNull("link")) {
				this.link = jsonObject.getString("link");
			}
		} catch (Exception e) {
			e.printStackTrace();
			// The caller gets null, though a field read before the failure stays set on this
			// object.
			return null;
		}
		return this;
	}

	public String getBannerURL() {
		return bannerURL;
	}

	public String getLink() {
		return link;
	}

	@Override
	public String toString() {
		return "Advertisement{" +
				"bannerURL='" + bannerURL + '\'' +
				", link='" + link + '\'' +
				'}';
	}
}
