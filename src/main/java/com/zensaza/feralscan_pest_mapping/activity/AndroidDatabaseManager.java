package com.zensaza.feralscan_pest_mapping.activity;

import android.app.Activity;

// WORK IN PROGRESS: compile skeleton
public class AndroidDatabaseManager extends Activity {
}
