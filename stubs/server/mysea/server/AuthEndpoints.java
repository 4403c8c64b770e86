// Replacement MySea backend (test stand-in for the app's own server): /v1/auth/*, /v1/user/* and profile uploads.
package mysea.server;

import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.regex.Pattern;

/** Login, security context, registration, lost password, account deletion, profile, settings, push token. */
final class AuthEndpoints {

    private static final Pattern MD5 = Pattern.compile("[0-9a-f]{32}");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    static final int WRONG_CREDENTIALS = 1001;
    static final int EMAIL_TAKEN = 1002;
    static final int UNKNOWN_EMAIL = 1003;
    static final int WRONG_PASSWORD = 1004;
    static final int BLOCKED = 1005;

    private AuthEndpoints() {
    }

    static void register(MySeaServer s) {
        s.route("/v1/auth/lastSupportedVersion", r -> {
            r.req("clientType");
            return Json.obj("lastSupportedVersion", r.state().lastSupportedVersion);
        });
        s.route("/v1/auth/login", AuthEndpoints::login);
        s.route("/v1/auth/connectWithFacebook", AuthEndpoints::connectWithFacebook);
        s.route("/v1/auth/getSecurityContext", r -> s.securityContext(r.user(), r.token(), r.baseUrl()));
        s.route("/v1/auth/registration/private", AuthEndpoints::register);
        s.route("/v1/auth/lostPassword", r -> {
            User u = r.state().userByEmail(r.req("email"));
            if (u == null) {
                throw new ApiException(UNKNOWN_EMAIL, "no account with this e-mail");
            }
            r.state().passwordResets.add(u.email);
            return MySeaServer.bool(true);
        });
        s.route("/v1/auth/deleteAccount", r -> {
            User u = r.user();
            if (!r.req("password").equalsIgnoreCase(u.password == null ? "" : u.password)) {
                throw new ApiException(WRONG_PASSWORD, "wrong password");
            }
            r.state().removeUser(u);
            return MySeaServer.bool(true);
        });
        s.route("/v1/user/getUserProfile", r -> {
            User me = r.user();
            User u = r.state().user(r.opt("userUuid", me.uuid));
            if (u == null) {
                throw new ApiException(ApiException.NOT_FOUND, "no such user");
            }
            JsonObject user = u == me ? me.toOwnJson(r.state(), r.baseUrl()) : u.toJson(r.state(), r.baseUrl());
            return Json.obj("user", user);
        });
        s.route("/v1/user/getAboutMe", r -> {
            User me = r.user();
            User u = r.state().user(r.opt("userUuid", me.uuid));
            if (u == null) {
                throw new ApiException(ApiException.NOT_FOUND, "no such user");
            }
            return Json.obj("aboutMe", u.aboutMe == null ? "" : u.aboutMe);
        });
        s.route("/v2/user/updateProfile", r -> {
            User u = r.user();
            updateProfile(u, r);
            return s.securityContext(u, r.token(), r.baseUrl());
        });
        s.route("/v1/user/updateUserSettings", r -> {
            User u = r.user();
            Boolean uploadTips = r.bool("showUploadTips");
            Boolean generalTips = r.bool("showGeneralTips");
            if (uploadTips != null) {
                u.showUploadTips = uploadTips;
            }
            if (generalTips != null) {
                u.showGeneralTips = generalTips;
            }
            if (r.opt("locale") != null) {
                u.locale = r.locale();
            }
            return s.securityContext(u, r.token(), r.baseUrl());
        });
        s.route("/v1/user/setPushToken", r -> {
            User u = r.user();
            u.pushToken = r.req("pushToken");
            return MySeaServer.bool(true);
        });
        s.route("/v1/media/profilePictureUpload", r -> {
            User u = r.user();
            Media m = r.state().addMedia(decodePicture(r.req("picture")), u.uuid, null, r.opt("pictureName"), null);
            u.picture = m.path();
            return Json.obj("result", r.state().url(r.baseUrl(), u.picture));
        });
    }

    private static JsonObject login(Request r) {
        String email = r.req("l");
        String password = r.req("p").toLowerCase();
        User u = r.state().userByEmail(email);
        if (u == null || u.password == null || !u.password.equals(password)) {
            throw new ApiException(WRONG_CREDENTIALS, "wrong e-mail or password");
        }
        checkActive(u);
        return r.server().securityContext(u, r.state().newToken(u), r.baseUrl());
    }

    private static void checkActive(User u) {
        if (!"ACTIVE".equals(u.accountStatus)) {
            throw new ApiException(BLOCKED, "account is " + u.accountStatus);
        }
    }

    private static JsonObject connectWithFacebook(Request r) {
        State st = r.state();
        String facebookId = r.req("facebookId");
        User u = null;
        for (User x : st.users.values()) {
            if (facebookId.equals(x.facebookId)) {
                u = x;
            }
        }
        String email = r.opt("email");
        if (u == null && email != null) {
            u = st.userByEmail(email);
            if (u != null) {
                u.facebookId = facebookId;
            }
        }
        if (u == null) {
            u = new User();
            u.uuid = st.newUuid();
            u.facebookId = facebookId;
            u.email = email;
            u.firstName = r.opt("firstName");
            u.lastName = r.opt("lastName");
            String gender = r.opt("gender", "").toUpperCase();
            u.gender = gender.equals("MALE") || gender.equals("FEMALE") ? gender : null;
            u.picture = r.opt("picture", "");
            u.locale = r.locale();
            u.registered = System.currentTimeMillis();
            st.users.put(u.uuid, u);
            st.defaultList(u);
            st.log("REGISTRATION", "ADD", u.uuid);
        }
        checkActive(u);
        return r.server().securityContext(u, st.newToken(u), r.baseUrl());
    }

    private static JsonObject register(Request r) {
        State st = r.state();
        String email = r.req("email").trim();
        String password = r.req("password").toLowerCase();
        if (!EMAIL.matcher(email).matches()) {
            throw new ApiException(ApiException.BAD_REQUEST, "invalid e-mail");
        }
        if (!MD5.matcher(password).matches()) {
            throw new ApiException(ApiException.BAD_REQUEST, "password must be sent as MD5");
        }
        if (st.userByEmail(email) != null) {
            throw new ApiException(EMAIL_TAKEN, "e-mail already registered");
        }
        User u = new User();
        u.uuid = st.newUuid();
        u.email = email;
        u.password = password;
        u.firstName = r.req("name");
        u.lastName = r.req("surname");
        u.locale = r.locale();
        u.country = r.opt("country");
        u.news = Boolean.parseBoolean(r.opt("news", "false"));
        u.registered = System.currentTimeMillis();
        st.users.put(u.uuid, u);
        st.defaultList(u);
        st.log("REGISTRATION", "ADD", u.uuid);
        return MySeaServer.bool(true);
    }

    private static void updateProfile(User u, Request r) {
        String gender = r.opt("gender");
        if (gender != null) {
            if (!gender.equals("MALE") && !gender.equals("FEMALE")) {
                throw new ApiException(ApiException.BAD_REQUEST, "gender must be MALE or FEMALE");
            }
            u.gender = gender;
        }
        u.nickname = r.opt("nickname", u.nickname);
        u.firstName = r.opt("name", u.firstName);
        u.lastName = r.opt("surname", u.lastName);
        u.companyName = r.opt("companyName", u.companyName);
        u.country = r.opt("country", u.country);
        u.skype = r.opt("skype", u.skype);
        u.facebook = r.opt("facebook", u.facebook);
        u.phone = r.opt("phone", u.phone);
        u.phoneCountryCode = r.opt("phoneCountryCode", u.phoneCountryCode);
        u.webPage = r.opt("webPage", u.webPage);
        Boolean shown = r.bool("showUserWithName");
        if (shown != null) {
            u.shownUserWithHisName = shown;
        }
        Boolean news = r.bool("news");
        if (news != null) {
            u.news = news;
        }
    }

    /** Decodes a base64 upload (the app's DEFAULT flags put line breaks in it). */
    static byte[] decodePicture(String base64) {
        try {
            byte[] data = Base64.getMimeDecoder().decode(base64);
            if (data.length == 0) {
                throw new IllegalArgumentException();
            }
            return data;
        } catch (IllegalArgumentException e) {
            throw new ApiException(ApiException.BAD_REQUEST, "picture is not base64");
        }
    }
}
