/*
 * Carries no data, so the type of the instance is the whole message.
 */
package com.alrelio.english.syncstudy.message;

public class RefreshEvent {

  public RefreshEvent(){
  }
}
