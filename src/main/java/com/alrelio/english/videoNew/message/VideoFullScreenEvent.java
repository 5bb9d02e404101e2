/*
 * Carries one fixed boolean, passed as b and read back through isFullScreen.
 */
package com.alrelio.english.videoNew.message;

public class VideoFullScreenEvent {
  private boolean fullScreen;

  public VideoFullScreenEvent(boolean b) {
    this.fullScreen = b;
  }

  public boolean isFullScreen() {
    return fullScreen;
  }
}
