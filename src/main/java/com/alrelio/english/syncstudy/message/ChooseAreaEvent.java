/*
 * Wraps one area string, set when built and read back through getArea.
 */
package com.alrelio.english.syncstudy.message;

public class ChooseAreaEvent {

  String area;

  public String getArea() {
    return area;
  }

  public ChooseAreaEvent(String area) {
    this.area = area;
  }

}
