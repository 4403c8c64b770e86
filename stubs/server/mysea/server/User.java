// Replacement MySea backend (test stand-in for the app's own server): a user account.
package mysea.server;

import com.google.gson.JsonObject;

/** A user as stored (seeded from seed.json "users"); password is the lower-case hex MD5 the app sends. */
public class User {

    public String uuid;
    public String email;
    public String password;
    public String firstName;
    public String lastName;
    public String nickname;
    public String gender;
    public String country;
    public String companyName;
    /** A picture path on this server with the [size] placeholder (e.g. /media/m1/[size].jpg), or "". */
    public String picture = "";
    public String locale = "EN";
    public boolean shownUserWithHisName = true;
    public boolean showUploadTips = true;
    public boolean showGeneralTips = true;
    public boolean news;
    public boolean commercial;
    public String role = "USER";
    public String accountStatus = "ACTIVE";
    public String communityStatus = "MEMBER";
    public String webPage;
    public String phone;
    public String phoneCountryCode;
    public String skype;
    public String facebook;
    public String facebookId;
    public String aboutMe;
    public String pushToken;
    public long registered;

    /** The name shown to others: "first last" when the user allows it, else the nickname. */
    public String shownText() {
        String full = ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim();
        if (shownUserWithHisName && !full.isEmpty() || nickname == null || nickname.isEmpty()) {
            return full;
        }
        return nickname;
    }

    /** The public view of the user (what others see). */
    public JsonObject toJson(State state, String baseUrl) {
        JsonObject o = Json.obj(
                "userUuid", uuid,
                "gender", gender,
                "firstName", firstName,
                "lastName", lastName,
                "picture", state.url(baseUrl, picture),
                "communityStatus", communityStatus,
                "accountStatus", accountStatus,
                "nickname", nickname,
                "country", country,
                "userShownText", shownText(),
                "commercial", commercial,
                "role", role,
                "webPage", webPage,
                "skype", skype,
                "facebook", facebook,
                "aboutMeShortText", shortAboutMe(),
                "numberOfPhotos", state.photosOf(uuid),
                "numberOfFollowers", state.followersOf(uuid).size(),
                "numberOfUsersIFollow", state.followedBy(uuid).size(),
                "numberOfFavoriteLists", state.listsOf(uuid, false).size(),
                "publicFavoriteListsNumber", state.listsOf(uuid, true).size());
        return o;
    }

    /** The user's own view: the public one plus e-mail, phone, news and settings. */
    public JsonObject toOwnJson(State state, String baseUrl) {
        JsonObject o = toJson(state, baseUrl);
        Json.put(o, "email", email);
        Json.put(o, "phone", phone);
        Json.put(o, "phoneCountryCode", phoneCountryCode);
        Json.put(o, "news", news);
        o.add("userSettings", Json.obj(
                "locale", locale,
                "shownUserWithHisName", shownUserWithHisName,
                "showUploadTips", showUploadTips));
        return o;
    }

    private String shortAboutMe() {
        if (aboutMe == null) {
            return null;
        }
        String plain = aboutMe.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
        return plain.length() > 100 ? plain.substring(0, 100) + "..." : plain;
    }
}
