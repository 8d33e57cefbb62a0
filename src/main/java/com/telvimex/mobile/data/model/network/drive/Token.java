/*
 * Read-only pair of token and folder strings parsed from a response.
 */
package com.telvimex.mobile.data.model.network.drive;

public class Token {

    private String token;
    private String folder;

    public String getToken() {
        return token;
    }

    public String getFolder() {
        return folder;
    }
}
