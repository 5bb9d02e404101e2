/*
 * Holds course endpoint addresses as static strings, filled by init from the shared base and
 * guarded by a flag so repeat calls do nothing.
 */
package com.alrelio.english.Api;

import android.content.Context;

public class CourseApi {

    private static final String baseUrl = "https://api.studyapp.example/junior/";

    public final static short WHAT_LATESMATERIAL = 80;
    public final static short WHAT_FEEDBACK = 81;
    public final static short WHAT_MEDIAS = 82;

    public static String feedback;

    public static String latestMaterial;

    public static String medias;

    private static boolean initialized;

    public static void init(Context context) {

        if(initialized) return;

        feedback = baseUrl + "courses/feedback";

        // Ends in a slash, so an appended value forms the next path segment.
        medias = baseUrl + "courses/medias/";

        initialized = true;
    }
}
