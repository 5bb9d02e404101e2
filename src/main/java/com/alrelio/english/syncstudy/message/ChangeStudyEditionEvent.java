/*
 * Holds one boolean flag, set when built and readable or replaceable afterwards through its getter
 * and setter.
 */
package com.alrelio.english.syncstudy.message;

public class ChangeStudyEditionEvent {

    private boolean isNewVersion;

    public ChangeStudyEditionEvent(boolean isNewVersion) {
      this.isNewVersion = isNewVersion;
    }

    public boolean getIsNewVersion() {
      return isNewVersion;
    }

    public void setIsNewVersion(boolean isNewVersion) {
      this.isNewVersion = isNewVersion;
    }
}
