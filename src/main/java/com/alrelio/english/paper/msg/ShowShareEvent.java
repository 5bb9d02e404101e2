package com.alrelio.english.paper.msg;

/**
 * Has no fields or methods, so only its type carries meaning when it is passed around.
 */
public class ShowShareEvent {
}
