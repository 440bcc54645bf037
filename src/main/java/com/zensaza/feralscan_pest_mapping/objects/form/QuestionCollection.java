/*
 * Runs a form's questions against the views under one root view: it decides which questions apply,
 * turns inputs on or off and shows or hides their containers, and checks the whole form while
 * colouring question labels for errors. meetsCondition and getQuestionById look up other questions
 * by view id and use Question.hasValue to evaluate each Condition; enableDisable and isValid both
 * build on that. bindEnableDisable needs the root view and questions set first, so that clicks on
 * the views named in conditions re-run enableDisable. isCompletelyValid clears and refills the
 * shared errors list on each run.
 */
package com.zensaza.feralscan_pest_mapping.objects.form;

import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensaza.feralscan_pest_mapping.R;

import java.util.ArrayList;
import java.util.List;

public class QuestionCollection {

    //fields//
    private View rootView;

    private List<Question> questions;
    /**
     * Messages from the last isCompletelyValid run, in the order questions failed; isValid only
     * appends, so callers using it alone must clear the list themselves.
     */
    private List<String> errors;

    //ctor//
    public QuestionCollection(){

        this.rootView = null;

        this.questions = new ArrayList<Question>();
        this.errors = new ArrayList<String>();
    }

    public QuestionCollection(View rootView, List<Question> questions){

        this.rootView = rootView;

        this.questions = questions;

        this.errors = new ArrayList<String>();
    }

    //getters and setters
    public List<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    public List<String> getErrors() {
        return errors;
    }

    public void setErrors(List<String> errors) {
        this.errors = errors;
    }

    public View getRootView() {
        return rootView;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    //methods//

    public void enableDisable(){

         // meetsCondition is evaluated once for the enabled state and again for visibility;
         // questions with neither flag are left untouched.
         for(Question question : this.questions){
            if(question.isCanBeDisabled() && this.meetsCondition(question)){ question.setEnabled(rootView, true); }
            else if(question.isCanBeDisabled()){question.setEnabled(rootView, false); }

            if(question.isCanBeHidden() && this.meetsCondition(question)){
                // containerId must name a view under rootView for hideable questions, as the
                // lookup result is used directly.
                this.rootView.findViewById(question.getContainerId()).setVisibility(View.VISIBLE);
            }
             else if(question.isCanBeHidden()){
                this.rootView.findViewById(question.getContainerId()).setVisibility(View.GONE);
            }

        }
    }

    public void bindEnableDisable(){

        List<Integer> elementsToBind = new ArrayList<Integer>();

        for(Question question : this.questions){
            // Questions are bound if they can be disabled, or if they can be hidden and have at
            // least one condition; ids are gathered from all three lists of each condition.
            if(question.isCanBeDisabled() || (question.isCanBeHidden() && question.getConditions() != null &&
                    question.getConditions().size() > 0)){

                for(Condition condition : question.getConditions()){

                    for(Integer viewId : condition.getWhenEmptyOrFalse()){
                        // contains keeps each view id once, so a view shared by several conditions
                        // gets a single listener.
                        if(!elementsToBind.contains(viewId)){ elementsToBind.add(viewId); }
                    }

                    for(Integer viewId : condition.getWhenHasValueOrTrue()){
                        if(!elementsToBind.contains(viewId)){ elementsToBind.add(viewId); }
                    }

                    for(Integer viewId: condition.getExtraBindings()){
                        if(!elementsToBind.contains(viewId)){ elementsToBind.add(viewId); }
                    }
                }
            }
        }

        if(elementsToBind.size() > 0){
            for(Integer binding : elementsToBind){
                View view = rootView.findViewById(binding);

                // setOnClickListener replaces any click listener the view already had, and only
                // clicks re-run enableDisable, so a change made without a click leaves states as
                // they were until the next click.
                view.setOnClickListener(new View.OnClickListener(){

                    @Override
                    public void onClick(View view){

                        enableDisable();
                    }
                });
            }
        }
    }

    public boolean isCompletelyValid(int OKColour, int errorColour){

        boolean isValid = true;

        // Cleared first so that each run reports only this run's failures.
        this.getErrors().clear(); //reset errors

        //reset bold text to normal LinearLayout
        for(Question question: this.questions){

            // Only LinearLayout containers are reset to OKColour here; RelativeLayout containers
            // keep whatever colour they had.
            if(rootView.findViewById(question.getContainerId()) instanceof LinearLayout){

                //try change bold fields to the OK colour
                if(!setTextColour((LinearLayout)rootView.findViewById(question.getContainerId()), OKColour, true)){

                    //no bold label was found, so recolour all text in the section
                    setTextColour((LinearLayout)rootView.findViewById(question.getContainerId()), OKColour, false);
                }
            }
        }

        //attempt to recolour any invalid values...

        for(Question question: this.questions){

            // isValid runs for every question instead of stopping at the first failure, so every
            // invalid question is coloured and adds its message.
            if(!isValid(question)){

                //find view and check type
                if(rootView.findViewById(question.getContainerId()) instanceof LinearLayout){

                    //try the bold labels first
                    if(!setTextColour((LinearLayout)rootView.findViewById(question.getContainerId()),
                            rootView.getContext().getResources().getColor(R.color.error), true)){

                        //manual red set
                        setTextColour((LinearLayout)rootView.findViewById(question.getContainerId()),
                                rootView.getContext().getResources().getColor(R.color.error), false);
                    }
                }
                else if(rootView.findViewById(question.getContainerId()) instanceof RelativeLayout){

                    //try the bold labels first
                    if(!setTextColour((RelativeLayout)rootView.findViewById(question.getContainerId()),
                            rootView.getContext().getResources().getColor(R.color.error), true)){

                        //manual red set
                        setTextColour((RelativeLayout)rootView.findViewById(question.getContainerId()),
                                rootView.getContext().getResources().getColor(R.color.error), false);
                    }
                }

                isValid = false;
            }
        }

        return isValid;
    }

    //recolours text and returns whether a non-empty bold label was recoloured
    private boolean setTextColour(LinearLayout sectionLayout, int colour, boolean requiresEmpty){

        // With requiresEmpty true only bold TextViews are recoloured; with it false every TextView
        // except EditText inputs is. isFound is set only in the true case, when at least one such
        // bold label has text, searching nested LinearLayout and RelativeLayout children too.
        // Example: a container holding a bold "Species" label and an EditText returns true and
        // colours only the label; a container with no bold label returns false, so the caller runs
        // again with false to colour all its text.
        boolean isFound = false;
        int count;

        count = sectionLayout.getChildCount();

        //loop through items in layout hierarchy
        for(int index = 0; index < count; index++){
            View child = sectionLayout.getChildAt(index);

            // EditText is itself a TextView, so it is excluded explicitly to keep typed answers
            // their own colour.
            if(child instanceof TextView && ((((TextView)child).getTypeface() != null &&
                    ((TextView)child).getTypeface().getStyle() == Typeface.BOLD) || !requiresEmpty) && !(child instanceof EditText)){

                //a non-empty bold label was recoloured
                if(requiresEmpty && !((TextView)child).getText().toString().equals("")){ isFound = true; }
                ((TextView)child).setTextColor(colour);
            }

            else if(child instanceof LinearLayout && !(child instanceof EditText)){

                if(setTextColour((LinearLayout)child, colour, requiresEmpty)){ isFound = true; }
            }

            else if(child instanceof RelativeLayout && !(child instanceof EditText)){
                if(setTextColour((RelativeLayout)child, colour, requiresEmpty)){ isFound = true; }
            }
        }

        return isFound;
    }

    private boolean setTextColour(RelativeLayout sectionLayout, int colour, boolean requiresEmpty){

        // Same walk as the LinearLayout overload, so a section may nest either layout type in
        // either order.
        boolean isFound = false;
        int count;

        count = sectionLayout.getChildCount();

        //loop through items in layout hierarchy
        for(int index = 0; index < count; index++){
            View child = sectionLayout.getChildAt(index);

            if(child instanceof TextView && ((((TextView)child).getTypeface() != null &&
                    ((TextView)child).getTypeface().getStyle() == Typeface.BOLD) || !requiresEmpty) && !(child instanceof EditText)){

                //a non-empty bold label was recoloured
                if(requiresEmpty && !((TextView)child).getText().toString().equals("")){ isFound = true; }
                ((TextView)child).setTextColor(colour);
            }

            else if(child instanceof LinearLayout && !(child instanceof EditText)){

                if(setTextColour((LinearLayout)child, colour, requiresEmpty)){ isFound = true; }
            }

            else if(child instanceof RelativeLayout && !(child instanceof EditText)){
                if(setTextColour((RelativeLayout)child, colour, requiresEmpty)){ isFound = true; }
            }
        }

        return isFound;
    }

    //wrapper that just sets
    private void setTextColour(RelativeLayout sectionLayout, int colour){

        // Colours only bold TextViews, descending into nested LinearLayout and RelativeLayout
        // children, and reports nothing.
        int count = sectionLayout.getChildCount();

        //loop through items in layout hierarchy
        for(int index = 0; index < count; index++){
            View child = sectionLayout.getChildAt(index);

            if(child instanceof TextView && (((TextView)child)).getTypeface() != null &&
                    ((TextView)child).getTypeface().getStyle() == Typeface.BOLD){
                ((TextView)child).setTextColor(colour);
            }

            else if(child instanceof LinearLayout){ setTextColour((LinearLayout) child, colour); }

            else if(child instanceof RelativeLayout){
                setTextColour((RelativeLayout) child, colour);
            }
        }
    }

    private void setTextColour(LinearLayout sectionLayout, int colour){

        // Unlike the RelativeLayout version, this one descends only into nested LinearLayouts, so
        // bold labels inside a RelativeLayout child are left as they are.
        int count = sectionLayout.getChildCount();

        //loop through items in layout hierarchy
        for(int index = 0; index < count; index++){
            View child = sectionLayout.getChildAt(index);

            if(child instanceof TextView && (((TextView)child)).getTypeface() != null &&
                    ((TextView)child).getTypeface().getStyle() == Typeface.BOLD){
                ((TextView)child).setTextColor(colour);
            }

            else if(child instanceof LinearLayout){ setTextColour((LinearLayout) child, colour); }
        }
    }

    public boolean isValid(Question question){

        // A required question that applies but has no answer fails with its required message; an
        // answered question that applies fails with its validation message if its validation type
        // rejects the value. Questions that don't apply, unanswered optional ones and a null
        // question all pass.
        if(question != null && question.isRequired() && this.meetsCondition(question) && !question.hasValue(rootView)){
            errors.add(question.getErrorMessage());
            return false;
        }

        else if(question != null && question.hasValue(rootView) && this.meetsCondition(question) && !question.isValid(rootView)){
            errors.add(question.getValidationErrorMessage());
            return false;
        }

        return true;
    }

    /**
     * A questionId matching no question yields null and so counts as valid.
     */
    public boolean isValid(int questionId){

        return this.isValid(getQuestionById(questionId));
    }

    public boolean meetsCondition(Question question) {

        // Returns true when there are no conditions; otherwise at least one Condition must hold.
        // Example: a condition with whenEmptyOrFalse [A] and whenHasValueOrTrue [B] holds only
        // when A reads as empty and B as answered; if A has text the next condition is tried, and
        // if none holds the result is false.
        boolean isValid = true, emptyOrFalse = false, hasValueOrTrue = false;

        Question questionById = null;

        List<Condition> conditions = question.getConditions();

        if(conditions != null && question.getConditions().size() != 0){

            for(Condition condition : question.getConditions()){

                emptyOrFalse = true;
                hasValueOrTrue = true;

                //check empty or false
                for(Integer conditionId : condition.getWhenEmptyOrFalse()){

                    questionById = getQuestionById(conditionId);

                    // Ids that match no question are skipped, and a question whose view isn't
                    // found counts as having a value, because hasValue returns true then.
                    if(questionById != null && questionById.hasValue(this.rootView)){ emptyOrFalse = false; break; }
                }

                //if first condition has been met, check second
                if(emptyOrFalse) {

                    for (Integer conditionId : condition.getWhenHasValueOrTrue()) {

                        questionById = getQuestionById(conditionId);

                        if (questionById != null && !questionById.hasValue(this.rootView)) {
                            hasValueOrTrue = false;
                            break;
                        }
                    }
                }

                // A condition whose lists are both empty holds at once, making the question apply.
                if(emptyOrFalse && hasValueOrTrue){ return true; }

            }

            isValid = false;
        }

        return isValid;
    }

    public Question getQuestionById(int questionId){

        Question question = null;

        for(Question item: this.questions){
            // getViewId returns an Integer, unboxed here for the comparison; the first question
            // with that id wins, and null is returned when none matches.
            if(item.getViewId() == questionId){
                question = item;
                break;
            }
        }

        return question;
    }
}
