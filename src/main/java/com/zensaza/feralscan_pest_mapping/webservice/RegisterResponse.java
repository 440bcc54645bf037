package com.zensaza.feralscan_pest_mapping.webservice;

import com.google.gson.annotations.Expose;

/**
 * Reply to a register request. registerMessage is 0 when the user was stored, 1 when the username
 * is taken and 2 when the email is taken.
 */
public class RegisterResponse extends WebServiceResponse {
    @Expose
    private int userId;

    @Expose
    private int registerMessage;

    public RegisterResponse() {
        super();
        this.userId = -1;
        this.registerMessage = 0;
    }

    public int getUserId() {
        return userId;
    }

    public int getRegisterMessage() {
        return registerMessage;
    }
}
