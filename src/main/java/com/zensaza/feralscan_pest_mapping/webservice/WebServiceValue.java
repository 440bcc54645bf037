/*
 * A value with a type code and a direction, serialized by Gson through its three Expose fields.
 * The constants give type codes 0 to 5, and the input and output direction codes reuse 0 and 1.
 */
package com.zensaza.feralscan_pest_mapping.webservice;

import com.google.gson.annotations.Expose;

public class WebServiceValue<T> {
    @Expose private Integer type;
    @Expose private int dir;
    @Expose private T val;
    public static final Integer DB_INTEGER = 0;
    public static final Integer DB_VARCHAR = 1;
    public static final Integer DB_BIT = 2;
    public static final Integer DB_FLOAT = 3;
    public static final Integer DB_DATETIME = 4;
    public static final Integer DB_BLOB = 5;

    public static final Integer DB_PARAMETER_INPUT = DB_INTEGER;
    public static final Integer DB_PARAMETER_OUTPUT = DB_VARCHAR;

    /**
     * type stays null here, so getType, which unboxes it, throws NullPointerException until
     * setType is called.
     */
    public WebServiceValue() {
        this.type = null;
        this.dir = 0;
        this.val = null;
    }

    /**
     * dir defaults to 0, the same value as DB_PARAMETER_INPUT.
     */
    public WebServiceValue(T value, int type) {
        this.type = type;
        this.dir = 0;
        this.val = value;
    }

    public WebServiceValue(T value, int type, int dir) {
        this.type = type;
        this.dir = dir;
        this.val = value;
    }

    public int getDir() {
        return dir;
    }

    public int getType() { return type; }

    public T getVal() {
        return val;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDir(int dir) {
        this.dir = dir;
    }

    public void setVal(T value) {
        this.val = value;
    }
}
