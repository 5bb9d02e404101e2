package com.alrelio.english.activity.study;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the study, note and mistake-book screens. Subclasses set their own content view;
 * close() leaves the screen.
 */
public class BaseActivity extends AppCompatActivity {

    public void close() {
        finish();
    }
}
