package com.zensaza.feralscan_pest_mapping.webservice;

import com.google.gson.annotations.Expose;

/**
 * Reply to a login request. A userId of -1 means the details were wrong.
 */
public class LoginResponse extends WebServiceResponse {
    @Expose
    private String message;

    @Expose
    private int userId;

    public LoginResponse() {
        super();
        this.message = null;
        this.userId = -1;
    }

    public String getMessage() {
        return message;
    }

    public int getUserId() {
        return userId;
    }
}
