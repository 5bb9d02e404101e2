/*
 * Pairs a string list with a key, set by constructor or setters; the no-argument constructor
 * leaves both null until the setters run.
 */
package com.alrelio.english.videoNew.message;

import java.util.ArrayList;

public class CacheSuccessEvent {
   ArrayList<String> strings;
   String key;

   public CacheSuccessEvent(){

   }
   public CacheSuccessEvent(ArrayList<String> strings,String key){
      // Keeps the caller's list reference, so later changes to that list show through getStrings.
      this.strings=strings;
      this.key=key;
   }
   public ArrayList<String> getStrings() {
      return strings;
   }

   public void setStrings(ArrayList<String> strings) {
      this.strings = strings;
   }

   public String getKey() {
      return key;
   }

   public void setKey(String key) {
      this.key = key;
   }
}
