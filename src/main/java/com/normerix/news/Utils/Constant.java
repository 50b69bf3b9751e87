/*
 * String constants in two nested holders. PreferenceConstants groups key names for the login
 * token, user id, phone and email, and category, post and title values. MenuTitle holds the home
 * and logout labels.
 */
package com.normerix.news.Utils;

public class Constant {

    public static class PreferenceConstants {

        public static final String LOGIN_TOKEN = "LoginToken";
        public static final String USER_ID = "userId";
        public static final String USER_PHONE = "phone";
        public static final String USER_EMAIL = "email";
        public static final String CAT_ID = "Cat_id";
        public static final String CAT_NAME = "Cat_name";
        public static final String POST_ID = "Post_id";
        public static final String TITLE = "Title";

    }

    public static class MenuTitle {

        public static final String TITLE_HOME = "Home";
        public static final String TITLE_LOGOUT = "Logout";
    }

}
