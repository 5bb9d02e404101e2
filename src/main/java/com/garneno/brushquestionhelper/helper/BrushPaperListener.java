/*
 * Callback base for loading a list of papers; every hook has an empty default, so subclasses
 * override only what they need.
 */
package com.garneno.brushquestionhelper.helper;

import com.garneno.brushquestionhelper.model.app.PaperApp;

import java.util.List;

public abstract class BrushPaperListener {

    public void start() {

    }

    public void getData(List<PaperApp> beans) {

    }

    public void error(int errorCode, String error) {

    }
}
