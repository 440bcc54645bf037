/*
 * Holds one rule for when a form question applies: the view ids of questions that must be empty or
 * unchecked, those that must have a value or be checked, and extra view ids whose clicks re-run
 * the check without being tested themselves.
 */
package com.zensaza.feralscan_pest_mapping.objects.form;

import java.util.ArrayList;
import java.util.List;

public class Condition {

    //fields//
    private List<Integer> whenEmptyOrFalse;
    private List<Integer> whenHasValueOrTrue;

     private List<Integer> extraBindings;

    //ctor//
    public Condition(){
        this.whenEmptyOrFalse = new ArrayList<Integer>();
        this.whenHasValueOrTrue = new ArrayList<Integer>();

        this.extraBindings = new ArrayList<Integer>();
    }

    /**
     * Stores the given lists as they are; null lists are not replaced with empty ones.
     */
    public Condition(List<Integer> whenEmptyOrFalse, List<Integer> whenHasValueOrTrue, List<Integer> extraBindings){
        this.whenEmptyOrFalse = whenEmptyOrFalse;
        this.whenHasValueOrTrue = whenHasValueOrTrue;

        this.extraBindings = extraBindings;
    }

    //getters and setters//
    public List<Integer> getWhenEmptyOrFalse() {
        return whenEmptyOrFalse;
    }

    public void setWhenEmptyOrFalse(List<Integer> whenEmptyOrFalse) {
        this.whenEmptyOrFalse = whenEmptyOrFalse;
    }

    public List<Integer> getWhenHasValueOrTrue() {
        return whenHasValueOrTrue;
    }

    public void setWhenHasValueOrTrue(List<Integer> whenHasValueOrTrue) {
        this.whenHasValueOrTrue = whenHasValueOrTrue;
    }

    public List<Integer> getExtraBindings() {
        return extraBindings;
    }

    public void setExtraBindings(List<Integer> extraBindings) {
        this.extraBindings = extraBindings;
    }
}
