package com.zensaza.feralscan_pest_mapping.mapping;

import com.zensaza.feralscan_pest_mapping.webservice.WebServiceValue;

/**
 * One value kept in three forms: the app field value (TypeOne), the database column text and the
 * web service parameter (TypeTwo), grouped with others by commonKey.
 */
public class MappingValue<TypeOne, TypeTwo> {

    // generic classes to allow for checking with assigned types
    private Class<TypeOne> appValueType;
    private Class<TypeTwo> webServiceValueType;

    // id used to group (and match up) fields in the app and web service
    private String commonKey;

    // id of the app field that controls this value, or null if it is not controlled by a field
    private Integer appId;
    private boolean saveWhenHidden = false;
    private TypeOne appValue;
    private TypeOne appDefaultValue;
    /**
     * A separate flag lets a null default be told apart from having no default at all.
     */
    private boolean hasDefault;

    // stores id of database entry
    private String databaseId;
    // stores value for entry in database
    private String databaseValue;

    // stores id of webservice parameter for this value
    private String webServiceId;
    // indicates type of value for web service (number, text, date, etc)
    private Integer webServiceType;
    // indicates direction of value for web service (input or output)
    private Integer webServiceDirection;
    // stores the actual value to be sent to the web service
    private TypeTwo webServiceValue;


    /**
     * Creates an empty mapping value for the given app and web service value types
     */
    public MappingValue(Class<TypeOne> typeOneClass, Class<TypeTwo> typeTwoClass) {
        // The Class objects are kept because generic types are erased at runtime, so they are the
        // only way to check the value types later.
        appValueType = typeOneClass;
        webServiceValueType = typeTwoClass;

        commonKey = null;
        appId = null;
        appValue = null;

        webServiceValue = null;
        databaseValue = null;
        databaseId = null;
        webServiceId = null;
        webServiceType = null;
        // The direction defaults to input while the type stays null, so an entry that should not
        // be sent to the web service has to clear the direction itself.
        webServiceDirection = WebServiceValue.DB_PARAMETER_INPUT;

        hasDefault = false;
        appDefaultValue = null;
    }

    public Class<TypeOne> getAppValueType() {
        return appValueType;
    }

    public void setAppValueType(Class<TypeOne> appValueType) {
        this.appValueType = appValueType;
    }

    public Class<TypeTwo> getWebServiceValueType() {
        return webServiceValueType;
    }

    public void setWebServiceValueType(Class<TypeTwo> webServiceValueType) {
        this.webServiceValueType = webServiceValueType;
    }

    public TypeOne getAppValue() {
        return appValue;
    }

    public void setAppValue(TypeOne appValue) {
        this.appValue = appValue;
    }

    public TypeTwo getWebServiceValue() {
        return webServiceValue;
    }

    public void setWebServiceValue(TypeTwo webServiceValue) {
        this.webServiceValue = webServiceValue;
    }

    public String getDatabaseId() {
        return databaseId;
    }

    public void setDatabaseId(String databaseId) {
        this.databaseId = databaseId;
    }

    public String getDatabaseValue() {
        return databaseValue;
    }

    public void setDatabaseValue(String databaseValue) {
        this.databaseValue = databaseValue;
    }

    public String getWebServiceId() {
        return webServiceId;
    }

    public void setWebServiceId(String webServiceId) {
        this.webServiceId = webServiceId;
    }

    public Integer getWebServiceType() {
        return webServiceType;
    }

    public void setWebServiceType(Integer webServiceType) {
        this.webServiceType = webServiceType;
    }

    public Integer getWebServiceDirection() {
        return webServiceDirection;
    }

    public void setWebServiceDirection(Integer webServiceDirection) {
        this.webServiceDirection = webServiceDirection;
    }

    public String getCommonKey() {
        return commonKey;
    }

    public void setCommonKey(String commonKey) {
        this.commonKey = commonKey;
    }

    public Integer getAppId() {
        return appId;
    }

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public boolean getSaveWhenHidden() {
        return saveWhenHidden;
    }

    public void setSaveWhenHidden(boolean saveWhenHidden) {
        this.saveWhenHidden = saveWhenHidden;
    }

    public TypeOne getAppDefaultValue() {
        return appDefaultValue;
    }

    public void setAppDefaultValue(TypeOne appDefaultValue) {
        this.appDefaultValue = appDefaultValue;
    }

    public boolean isHasDefault() {
        return hasDefault;
    }

    public void setHasDefault(boolean hasDefault) {
        this.hasDefault = hasDefault;
    }

    /**
     * Get the data to send to the web service as a web service value object
     * @return the web service value, with the type
     */
    public WebServiceValue<TypeTwo> getWebServiceValueObject() {
        // A new object is built on each call from the current value, type and direction, so later
        // setter calls do not change an object already returned.
        return new WebServiceValue<>(webServiceValue, webServiceType, webServiceDirection);
    }

}
