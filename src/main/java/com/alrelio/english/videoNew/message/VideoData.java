/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package com.alrelio.english.videoNew.message;

public class VideoData {

}
