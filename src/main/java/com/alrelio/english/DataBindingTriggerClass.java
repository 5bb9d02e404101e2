/*
 * Declares an empty public class with no fields or methods.
 */
package com.alrelio.english;

public class DataBindingTriggerClass {
}
