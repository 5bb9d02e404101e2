/*
 * Holds answer details in public mutable fields set by either of two constructors.
 */
package com.alrelio.english.videoNew.message;

public class AnswerEvent {
    public boolean isOption;
    public boolean isRight;
    public String type;
    public String state;
    public int questionType;
   public AnswerEvent(boolean isOption,boolean isRight,String type,String answer){
       this.isOption=isOption;
       this.isRight=isRight;
       this.type=type;
       this.state=answer;
   }
  /**
   * Sets only isOption and questionType, so isRight stays false and type and state stay null.
   */
  public AnswerEvent(boolean  isOption,int type){
       this.isOption=isOption;
       this.questionType=type;
  }
}
