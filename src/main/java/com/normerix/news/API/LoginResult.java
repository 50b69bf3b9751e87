package com.normerix.news.API;

/**
 * Reply of the login call: success is 1 when the email and password match, and data holds the
 * access token.
 */
public class LoginResult {
    private Integer success;
    private Data data;

    public Integer getSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
