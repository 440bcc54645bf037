/*
 * Base class for web service calls: it holds the context, the action URL and the response class,
 * plus the version and platform that go in every request body. makeRequest runs the preRequest
 * hook and starts a WebServiceClient. The client then calls computeSPValues and getResponse in the
 * background and postRequest on the UI thread. Subclasses can override any of these hooks.
 */
package com.zensaza.feralscan_pest_mapping.webservice;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

public class WebServiceRequest {
    @Expose private String version;
    @Expose private int platform;

    private Context context;
    private String action;
    private Class responseClass;

    public WebServiceRequest(Context context) {
        this.action = null;
        this.responseClass = null;
        this.context = context;
        // version and platform are Expose-marked, so every request body carries these values
        // unless the setters change them.
        this.version = "1.47";
        this.platform = 3;
    }

    public String getVersion() {
        return version;
    }

    public int getPlatform() {
        return platform;
    }

    public Context getContext() {
        return this.context;
    }

    public String getAction() {
        return this.action;
    }

    public Class getResponseClass() {
        return this.responseClass;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setResponseClass(Class responseClass) {
        this.responseClass = responseClass;
    }

    public void preRequest() {
    }

    public void makeRequest() {
        try {
            // Nothing is sent when action is null or empty. Any Throwable from preRequest or
            // starting the task is caught and discarded, so postRequest is then never called.
            if(this.action != null && !this.action.equals("")) {
                preRequest();
                new WebServiceClient(this).execute();
            }
        }
        catch (Throwable throwable) {
        }
    }

    public void computeSPValues() {
    }

    public WebServiceResponse getResponse(String jsonString) {
        Gson gson;
        String responseJson;
        int openingCurlyBraceIndex;
        int closingCurlyBraceIndex;

        WebServiceResponse response;

        if(jsonString != null) {
            // Keeps the text between the first colon and the last closing brace, e.g.
            // {"d":{"a":1}} gives {"a":1}. With no colon, no brace, or the brace before the colon,
            // the whole string is parsed.
            openingCurlyBraceIndex = jsonString.indexOf(":");
            closingCurlyBraceIndex = jsonString.lastIndexOf("}");

            if(openingCurlyBraceIndex != -1 && closingCurlyBraceIndex != -1 && closingCurlyBraceIndex > openingCurlyBraceIndex) {
                // Strip the outer wrapper object, keeping the value after the first colon
                responseJson = jsonString.substring(openingCurlyBraceIndex + 1, closingCurlyBraceIndex);
            }
            else {
                responseJson = jsonString;
            }

            // Convert the JSON string to a response object
            gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            // responseClass must be set by the subclass before this runs; Gson fills only the
            // Expose-marked fields of that class.
            response = (WebServiceResponse)gson.fromJson(responseJson, this.responseClass);
        }
        else {
            response = null;
        }

        return response;
    }

    public void postRequest(WebServiceResponse webServiceResponse) {

    }
}
