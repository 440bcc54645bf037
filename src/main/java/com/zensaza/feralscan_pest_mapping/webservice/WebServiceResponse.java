package com.zensaza.feralscan_pest_mapping.webservice;

import com.google.gson.annotations.Expose;

/**
 * Base of every reply. An errorCode of 0 means the request was handled, 1 that the app's version
 * is refused.
 */
public class WebServiceResponse {
    @Expose
    private int errorCode;

    public WebServiceResponse() {
        this.errorCode = 0;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
