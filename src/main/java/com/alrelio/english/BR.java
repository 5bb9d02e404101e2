/*
 * Assigns fixed int identifiers 0 through 7 to eight names, with _all at 0.
 */
package com.alrelio.english;

public class BR {
  public static final int _all = 0;

  public static final int activityNewVideo = 1;

  public static final int duration = 2;

  public static final int fragmentvideo = 3;

  public static final int handler = 4;

  public static final int onChick = 5;

  public static final int position = 6;

  public static final int state = 7;
}
