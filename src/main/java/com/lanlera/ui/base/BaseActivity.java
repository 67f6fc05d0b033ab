package com.lanlera.ui.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Parent class for all activities
 */
public abstract class BaseActivity extends AppCompatActivity {
}
