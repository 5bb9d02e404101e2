/*
 * Holds no fields or methods, so only its type can carry meaning.
 */
package com.alrelio.english.handler;

public class MainActivityVideoChange {
}
