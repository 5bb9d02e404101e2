/*
 * STAND-IN THAT DERIVES NOTHING. The outside helper of this name (not served here) turns a seed
 * into an AES key the way the old SHA1PRNG did; AesUtils uses it to decrypt the upload keys that
 * the app hides in an online parameter. Writing a working derivation would decode those hidden
 * keys, so this stand-in refuses: every call throws, and AesUtils' own catch then answers null.
 * It lives in the package of its only caller, AesUtils, which names it without an import.
 */
package com.alrelio.english.utils;

final class InsecureSHA1PRNGKeyDerivator {

    private InsecureSHA1PRNGKeyDerivator() {
    }

    static byte[] deriveInsecureKey(byte[] seed, int keySizeInBytes) {
        throw new UnsupportedOperationException("no key derivation in this build");
    }
}
