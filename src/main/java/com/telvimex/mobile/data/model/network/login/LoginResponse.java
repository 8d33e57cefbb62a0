/*
 * Carries the access token; Gson maps the JSON key access_token onto the field token.
 */
package com.telvimex.mobile.data.model.network.login;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    @SerializedName("access_token")
    private String token;

    public String getToken() {
        return token;
    }
}
