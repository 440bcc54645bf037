/*
 * Describes one form question by the id of its input view and of the layout that contains it,
 * whether an answer is required, the conditions under which it applies and an optional validation
 * type. hasValue reads the input view under a given parent and decides whether it holds an answer,
 * isValid defers to the validation type, and setEnabled switches the input on or off.
 * QuestionCollection combines these with the conditions to decide which questions are checked,
 * enabled or shown.
 */
package com.zensaza.feralscan_pest_mapping.objects.form;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

public class Question {

    //fields//
    private Integer containerId;

    private boolean required;
    private Integer viewId;

    /**
     * Both flags stay false in every constructor that doesn't take them, so
     * QuestionCollection.enableDisable never enables, disables or hides such questions.
     */
    private boolean canBeDisabled;
    private boolean canBeHidden;

    /**
     * The question applies when any Condition in this list holds, or when the list is null or
     * empty.
     */
    private List<Condition> Conditions;
    private String errorMessage; //for being required
    private ValidationType validationType; //has its own error message

    //ctor//
    public Question(){
        this.containerId = null;

        this.required = false;
        this.viewId = null;

        this.Conditions = new ArrayList<Condition>();
        this.errorMessage = null;
        this.validationType = null;
    }

    /**
     * Leaves validationType null, so isValid always returns true for such a question.
     */
    public Question(Integer containerId, Integer viewId, boolean required, List<Condition> conditions, String errorMessage){
        this.containerId = containerId;

        this.viewId = viewId;
        this.required = required;
        this.Conditions = conditions;

        this.errorMessage = errorMessage;
    }

    public Question(Integer containerId, Integer viewId, boolean required, List<Condition> conditions, String errorMessage,
                    ValidationType validationType){

        this.containerId = containerId;
        this.viewId = viewId;
        this.required = required;

        this.Conditions = conditions;

        this.errorMessage = errorMessage;
        this.validationType = validationType;
    }

    public Question(Integer containerId, Integer viewId, boolean required, List<Condition> conditions, String errorMessage,
                    boolean canBeDisabled, boolean canBeHidden){

        this.containerId = containerId;

        this.viewId = viewId;
        this.required = required;
        this.Conditions = conditions;

        this.errorMessage = errorMessage;

        this.canBeDisabled = canBeDisabled;
        this.canBeHidden = canBeHidden;
    }

    public Question(Integer containerId, Integer viewId, boolean required, List<Condition> conditions, String errorMessage,
                    ValidationType validationType, boolean canBeDisabled, boolean canBeHidden){

        this.containerId = containerId;
        this.viewId = viewId;
        this.required = required;

        this.Conditions = conditions;

        this.errorMessage = errorMessage;
        this.validationType = validationType;

        this.canBeDisabled = canBeDisabled;
        this.canBeHidden = canBeHidden;
    }

    //getters and setters//

    public Integer getViewId() {
        return viewId;
    }

    public void setViewId(Integer viewId) {
        this.viewId = viewId;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public List<Condition> getConditions() {
        return Conditions;
    }

    public void setConditions(List<Condition> conditions) {
        Conditions = conditions;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Requires a validation type; QuestionCollection calls this only after isValid returned false,
     * which can only happen when one is set.
     */
    public String getValidationErrorMessage(){
        return this.validationType.getErrorMessage();
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public boolean isCanBeDisabled() {
        return canBeDisabled;
    }

    public void setCanBeDisabled(boolean canBeDisabled) {
        this.canBeDisabled = canBeDisabled;
    }

    public boolean isCanBeHidden() {
        return canBeHidden;
    }

    public void setCanBeHidden(boolean canBeHidden) {
        this.canBeHidden = canBeHidden;
    }

    /**
     * Id of the enclosing layout that QuestionCollection hides or shows and whose labels it
     * recolours; the input itself is found through viewId.
     */
    public Integer getContainerId() {
        return containerId;
    }

    public void setContainerId(Integer containerId) {
        this.containerId = containerId;
    }

    //methods//
    public boolean isValid(View parentView){

        // No validation type means any content passes; the type is given the parent view and this
        // question's view id to find the input itself.
        return this.validationType != null ?
                this.validationType.isValid(parentView, this.viewId) : true;
    }

    public boolean hasValue(View parentView){

        boolean isValid = false; //required --> must be invalid to start with

        View targetView = parentView.findViewById(this.getViewId());

        if(targetView != null){
            if(targetView instanceof EditText){
                // Any text at all, even spaces, counts as a value.
                isValid = !((EditText)targetView).getText().toString().equals("");
            }
            //check radio group
            else if(targetView instanceof RadioGroup){
                RadioGroup group = (RadioGroup)targetView;

                // A checked button only counts while it is visible, so an answer on a button that
                // was later hidden reads as no answer.
                isValid = group.getCheckedRadioButtonId() != -1 &&
                        parentView.findViewById(group.getCheckedRadioButtonId()).getVisibility() == View.VISIBLE;

            }
            //check radio button
            else if(targetView instanceof RadioButton){
                RadioButton button = (RadioButton)targetView;
                isValid = button.isChecked();
            }
            //check checkbox
            else if(targetView instanceof CheckBox){
                CheckBox box = (CheckBox)targetView;
                isValid = box.isChecked();

            }
            //check spinner
            else if(targetView instanceof Spinner){
                Spinner spinner = (Spinner)targetView;
                // A Spinner with no selection gives String.valueOf(null), the text "null", which
                // is non-empty and so counts as a value; only an item whose text is empty reads as
                // no answer.
                isValid = !String.valueOf(spinner.getSelectedItem()).equals("");

            }

            else{ isValid = true; } //other view types always count as having a value

        }

        else{ isValid = true; } //view not found, let's not trip errors at every point.

        return isValid;
    }

    public void setEnabled(View rootView, boolean isEnabled){

        // The view id must exist under rootView, as the lookup result is used without a null
        // check.
        View view = rootView.findViewById(getViewId());

        // Disabling a RadioGroup does not disable its buttons, so each child is set individually;
        // the group itself is set too, so that a disabled group's value is not read.
        if(view instanceof RadioGroup){
            RadioGroup group = (RadioGroup)view;
            group.setEnabled(isEnabled);

            for(int index = 0; index < group.getChildCount(); index++){
                group.getChildAt(index).setEnabled(isEnabled);
            }
        }

        else{
            view.setEnabled(isEnabled);
        }
    }
}
