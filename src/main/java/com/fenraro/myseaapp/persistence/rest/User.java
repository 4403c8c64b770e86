/*
 * Holds a user profile read from a JSON object and exposes it through getters and setters.
 * readData copies each key that is present into its field, reads locale and two display flags from
 * a nested userSettings object, and sets the five counters to zero when their keys are absent.
 * getLocale narrows the stored locale to EN, DE or IT, falling back on the device's default
 * language. getRealLocale returns the stored value unchanged.
 */
package com.fenraro.myseaapp.persistence.rest;

import java.io.Serializable;
import java.util.Locale;

import org.json.JSONObject;

public class User implements Serializable {
	private static final long serialVersionUID = 1L;
 	private String userUuid;
 	private GenderType gender;
 	private String firstName;
 	private String lastName;
 	private String userPicture;
 	private String communityStatus;
 	private String accountStatus;
 	private String nickname;
 	private String userShownText;
 	private Boolean commercial;
 	private String country;
 	private String email;
 	private String phone;
 	private String phoneCountryCode;
 	private String skype;
 	private String facebook;
 	private String locale;
 	/**
 	 * Starts as an empty string rather than null and is not touched by readData, so it stays empty
 	 * until setCompanyName is called.
 	 */
 	private String companyName = "";
 	private String webPage;
 	private Boolean news;
 	private Long numberOfPhotos;
 	private Long numberOfFollowers;
 	private Long numberOfUsersIFollow;
 	private String role;
 	private Boolean showUserWithHisName;
 	private Boolean showUploadTips;
 	private String aboutMeShortText;
 	/**
 	 * readData never fills this field; only its setter does.
 	 */
 	private String aboutMeDownloadedText;
 	private Integer numberOfFavoriteLists;
 	private Integer publicFavoriteListsNumber;
 	
	public User() {}
	
	/**
	 * Fills this instance in place and returns it, or returns null for a null argument or when any
	 * read throws. A key missing from the JSON leaves its field as it was, except for the
	 * counters, which fall back to zero. Fields are written one at a time, so an exception partway
	 * through leaves the earlier fields set on this instance even though null is returned.
	 */
	public User readData(JSONObject jsonObject) {
		if (jsonObject == null) {
			return null;
		}
        try {
        	if (jsonObject.has("userUuid")) {
        		this.userUuid = jsonObject.getString("userUuid");
        	}
        	// The gender string goes through setGender, so a name with no matching GenderType
        	// constant leaves gender unchanged instead of failing the whole parse.
        	if (jsonObject.has("gender")) {
        		this.setGender(jsonObject.getString("gender"));
        	}
        	if (jsonObject.has("firstName")) {
        		this.firstName = jsonObject.getString("firstName");
        	}
        	if (jsonObject.has("lastName")) {
        		this.lastName = jsonObject.getString("lastName");
        	}
        	// The JSON key is "picture" while the field is userPicture.
        	if (jsonObject.has("picture")) {
        		this.userPicture = jsonObject.getString("picture");
        	}
        	if (jsonObject.has("communityStatus")) {
        		this.communityStatus = jsonObject.getString("communityStatus");
        	}
        	if (jsonObject.has("accountStatus")) {
        		this.accountStatus = jsonObject.getString("accountStatus");
        	}
        	if (jsonObject.has("nickname")) {
        		this.nickname = jsonObject.getString("nickname");
        	}
        	if (jsonObject.has("country")) {
        		this.country = jsonObject.getString("country");
        	}
        	// Only this string key is also checked with isNull, so an explicit JSON null leaves
        	// the field untouched instead of being read as text.
        	if (jsonObject.has("userShownText") && !jsonObject.isNull("userShownText")) {
        		this.userShownText = jsonObject.getString("userShownText");
        	}
        	if (jsonObject.has("commercial")) {
        		this.commercial = jsonObject.getBoolean("commercial");
        	}
        	if (jsonObject.has("email")) {
        		this.email = jsonObject.getString("email");
        	}
        	if (jsonObject.has("role")) {
        		this.role = jsonObject.getString("role");
        	}
        	if (jsonObject.has("webPage")) {
        		this.webPage = jsonObject.getString("webPage");
        	}
        	if (jsonObject.has("phone")) {
        		this.phone = jsonObject.getString("phone");
        	}
        	if (jsonObject.has("phoneCountryCode")) {
        		this.phoneCountryCode = jsonObject.getString("phoneCountryCode");
        	}
        	if (jsonObject.has("skype")) {
        		this.skype = jsonObject.getString("skype");	
        	}
        	if (jsonObject.has("facebook")) {
        		this.facebook = jsonObject.getString("facebook");
        	}
        	if (jsonObject.has("aboutMeShortText")) {
        		this.aboutMeShortText = jsonObject.getString("aboutMeShortText");
        	}
        	if (jsonObject.has("news")) {
        		this.news = jsonObject.getBoolean("news");
        	}
        	// The counters are never left null: a response without numberOfFollowers, for example,
        	// gives getNumberOfFollowers() == 0.
        	if (jsonObject.has("numberOfPhotos")) {
        		this.numberOfPhotos = jsonObject.getLong("numberOfPhotos");
        	}
        	else {
        		this.numberOfPhotos = 0L;
        	}
        	if (jsonObject.has("numberOfFollowers")) {
        		this.numberOfFollowers = jsonObject.getLong("numberOfFollowers");
        	}
        	else {
        		this.numberOfFollowers = 0L;
        	}
        	if (jsonObject.has("numberOfUsersIFollow")) {
        		this.numberOfUsersIFollow = jsonObject.getLong("numberOfUsersIFollow");
        	}
        	else {
        		this.numberOfUsersIFollow = 0L;
        	}
        	if (jsonObject.has("numberOfFavoriteLists")) {
        		this.numberOfFavoriteLists = jsonObject.getInt("numberOfFavoriteLists");
        	}
        	else {
        		this.numberOfFavoriteLists = 0;
        	}
        	if (jsonObject.has("publicFavoriteListsNumber")) {
        		this.publicFavoriteListsNumber = jsonObject.getInt("publicFavoriteListsNumber");
        	}
        	else {
        		this.publicFavoriteListsNumber = 0;
        	}
        	
        	// Locale and the two display flags come from a nested userSettings object, not from
        	// the top level.
        	if (jsonObject.has("userSettings")) {
        		JSONObject userSettings = jsonObject.getJSONObject("userSettings");
        		if (userSettings != null) {
        			if (userSettings.has("locale")) {
        				this.locale = userSettings.getString("locale");
        			}
        			// The JSON key is "shownUserWithHisName", spelled with an n, while the field
        			// is showUserWithHisName.
        			if (userSettings.has("shownUserWithHisName")) {
        				this.showUserWithHisName = userSettings.getBoolean("shownUserWithHisName");
        			}
        			if (userSettings.has("showUploadTips")) {
        				this.showUploadTips = userSettings.getBoolean("showUploadTips");	
        			}
        		}
        	}
        	
        	return this;
		} catch (Exception e) {
			// Any failure, such as a key whose value has the wrong type, is printed and reported
			// to the caller only as a null result.
			e.printStackTrace();
			return null;
		}
	}

	public String getUserUuid() {
		return this.userUuid;
	}

	public GenderType getGender() {
		return this.gender;
	}
	
	/**
	 * valueOf needs the exact constant name, so case matters. An unknown name throws
	 * IllegalArgumentException, which is swallowed, so the previous gender value stays in place.
	 */
	public void setGender(String gender) {
		try {
			this.gender = GenderType.valueOf(gender);
		} catch (IllegalArgumentException e) {
		}
	}

	public String getFirstName() {
		return this.firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return this.lastName;
	}
	
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getUserPicture() {
		return this.userPicture;
	}
	
	public void setUserPicture(String userPicture) {
		this.userPicture = userPicture;
	}

	public String getCommunityStatus() {
		return this.communityStatus;
	}

	public String getAccountStatus() {
		return this.accountStatus;
	}
	
	public String getNickname() {
		return this.nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getUserShownText() {
		return this.userShownText;
	}
	
	public void setUserShownText(String userShownText) {
		this.userShownText = userShownText;
	}

	public Boolean getCommercial() {
		return this.commercial;
	}
	
	public void setCommercial(Boolean commercial) {
		this.commercial = commercial;
	}
	
	public String getCountry() {
		return this.country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getEmail() {
		return this.email;
	}

	public String getRole() {
		return this.role;
	}
	
	/**
	 * Returns the locale exactly as read, which may be null or a value other than EN, DE or IT,
	 * unlike getLocale.
	 */
	public String getRealLocale() {
		return this.locale;
	}
	
	/**
	 * The stored locale is returned only when it equals EN, DE or IT ignoring case, and it keeps
	 * its own case, so "de" comes back as "de". Any other value, or null, falls back on the device
	 * default. A stored "fr" on a device whose default language displays as "Deutsch" yields "DE",
	 * "Italiano" yields "IT", and anything else yields "EN".
	 */
	public String getLocale() {
		if (this.locale == null || (!this.locale.equalsIgnoreCase("EN") && !this.locale.equalsIgnoreCase("DE") && !this.locale.equalsIgnoreCase("IT"))) {
			// getDisplayLanguage() names the language in the default locale itself, so a German
			// default gives "Deutsch". These exact strings are what is compared.
			if (Locale.getDefault().getDisplayLanguage().equals("Deutsch")) {
				return "DE";
			}
			else if (Locale.getDefault().getDisplayLanguage().equals("Italiano")) {
				return "IT";
			}
			else {
				return "EN";
			}
		}
		return this.locale;
	}
	
	public void setLocale(String locale) {
		this.locale = locale;
	}

	public Boolean getShowUserWithHisName() {
		return this.showUserWithHisName;
	}
	
	public void setShowUserWithHisName(Boolean showUserWithHisName) {
		this.showUserWithHisName = showUserWithHisName;
	}

	public Boolean getShowUploadTips() {
		return this.showUploadTips;
	}
	
	public String getWebPage() {
		return this.webPage;
	}

	public String getPhone() {
		return this.phone;
	}

	public String getPhoneCountryCode() {
		return this.phoneCountryCode;
	}
	
	public void setPhone(String phone) {
		this.phone = phone;
	}
	
	public void setPhoneCountryCode(String phoneCountryCode) {
		this.phoneCountryCode = phoneCountryCode;
	}

	public String getSkype() {
		return this.skype;
	}

	public String getFacebook() {
		return this.facebook;
	}

	public Boolean getNews() {
		return this.news;
	}

	public Long getNumberOfPhotos() {
		return this.numberOfPhotos;
	}

	public Long getNumberOfFollowers() {
		return this.numberOfFollowers;
	}

	public Long getNumberOfUsersIFollow() {
		return this.numberOfUsersIFollow;
	}

	public Integer getNumberOfFavoriteLists() {
		return this.numberOfFavoriteLists;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getAboutMeShortText() {
		return aboutMeShortText;
	}

	public void setAboutMeShortText(String aboutMeShortText) {
		this.aboutMeShortText = aboutMeShortText;
	}
	
	public String getAboutMeDownloadedText() {
		return aboutMeDownloadedText;
	}

	public void setAboutMeDownloadedText(String aboutMeDownloadedText) {
		this.aboutMeDownloadedText = aboutMeDownloadedText;
	}

	public Integer getPublicFavoriteListsNumber() {
		return publicFavoriteListsNumber;
	}

	public void setPublicFavoriteListsNumber(Integer publicFavoriteListsNumber) {
		this.publicFavoriteListsNumber = publicFavoriteListsNumber;
	}
	
}
