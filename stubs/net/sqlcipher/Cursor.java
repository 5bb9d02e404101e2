/*
 * Stand-in for SQLCipher's cursor type (SQLCipher is not served for the JVM: its AAR holds only
 * Android native libraries), as greenDAO's encrypted database uses it: a plain Android cursor.
 */
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
