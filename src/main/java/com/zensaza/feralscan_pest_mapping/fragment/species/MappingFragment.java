package com.zensaza.feralscan_pest_mapping.fragment.species;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zensaza.feralscan_pest_mapping.mapping.species.MappingRecord;
import com.zensaza.feralscan_pest_mapping.objects.form.QuestionCollection;

// WORK IN PROGRESS: compile skeleton, replaced by the full base form.
public abstract class MappingFragment extends Fragment {
    public static MappingFragment newInstance(int speciesId, int mappingId) { return null; }
    public static MappingFragment newInstance(Integer speciesId, Integer mappingId, boolean repeatWithCurrentLocation) { return null; }
    public void setRecordToLoad(MappingRecord record) { }
    public void locationCallBack() { }
    public void setPrivateOnly(boolean privateOnly) { }
    public void loadContent(View view, LayoutInflater inflater, int upper, int lower, int button) { }
    public void enableDisable() { }
    public void setMiddleQuestions(QuestionCollection questions) { }
    public void setEndQuestions(QuestionCollection questions) { }
    public void loadForm(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View view) { }
    public void loadValues(View view, boolean editing) { }
    public void setMaxInputLengths(View view) { }
    public QuestionCollection setQuestions(View view) { return null; }
    public abstract MappingRecord getMappingRecord();
    public abstract MappingRecord getData(View view);
    public abstract String getTitle();
}
