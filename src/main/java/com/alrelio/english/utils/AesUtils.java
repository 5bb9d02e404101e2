/*
 * Encrypts and decrypts strings with AES in CBC mode, turning a text seed into the key and passing
 * ciphertext around as Base64. The public encrypt and decrypt take a seed and a string, derive the
 * key through deriveKeyInsecurely, run the cipher, and convert between text, bytes and Base64. Any
 * exception is printed and turned into a null result. generateKey and toHex build hex strings from
 * random bytes, and getRawKey with CryptoProvider picks an SHA1PRNG source by system version.
 */
package com.alrelio.english.utils;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.Provider;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES算法，使用 deriveKeyInsecurely 由种子派生密钥
 */
public class AesUtils {

    private static final String SHA1PRNG = "SHA1PRNG";
    private static final String AES = "AES";
    private static final String HEX = "0123456789ABCDEF";
    //密钥长度
    private static final int KEY_SIZE = 32;
    private static final String CBC_PKCS5_PADDING = "AES/CBC/PKCS5Padding";


    /**
     * 生成随机密钥字符串（16进制）
     *
     * @return String
     */
    public static String generateKey() {
        try {
            SecureRandom secureRandom = SecureRandom.getInstance(SHA1PRNG);
            // Twenty random bytes become forty hex characters, because toHex writes two characters
            // per byte.
            byte[] raws = new byte[20];
            secureRandom.nextBytes(raws);
            return toHex(raws);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the SHA1PRNG instance cannot be obtained, so callers must handle null.
        return null;
    }

    /**
     * 根据种子生成原始密钥，按系统版本选择 SHA1PRNG 的提供者
     */
    private static byte[] getRawKey(byte[] seed) throws Exception {

        KeyGenerator keyGenerator = KeyGenerator.getInstance(AES);
        SecureRandom secureRandom;
        // Above API 23 the provider is built in-process from CryptoProvider, from API 17 to 23 it
        // is requested by the name "Crypto", and below 17 the default provider is used.
        if (Build.VERSION.SDK_INT > 23){
            secureRandom = SecureRandom.getInstance(SHA1PRNG,new CryptoProvider());
        }else if(Build.VERSION.SDK_INT >= 17){
            secureRandom = SecureRandom.getInstance(SHA1PRNG,"Crypto");
        }else {
            secureRandom = SecureRandom.getInstance(SHA1PRNG);
        }
        secureRandom.setSeed(seed);
        // Seeding before init makes the generator use that seed when producing the 128-bit key.
        keyGenerator.init(128, secureRandom);
        SecretKey secretKey = keyGenerator.generateKey();
        return secretKey.getEncoded();
    }

    /**
     * 提供 SHA1PRNG 实现的 Crypto 提供者
     */
    public static class CryptoProvider extends Provider {

        public CryptoProvider() {
            super("Crypto", 1.0, "HARMONY (SHA1 digest; SecureRandom; SHA1withDSA signature)");
            // Registers SHA1PRNG under this provider, mapped to the named implementation class, so
            // getInstance can resolve it through this provider.
            put("SecureRandom.SHA1PRNG",
                    "org.apache.harmony.security.provider.crypto.SHA1PRNG_SecureRandomImpl");
            put("SecureRandom.SHA1PRNG ImplementedIn", "Software");
        }
    }

    /**
     * 加密
     */
    public static String encrypt(String seed, String cleartext) {
        // Empty or null input is returned as is, with no encryption, so an empty string stays
        // empty.
        if (TextUtils.isEmpty(cleartext)) {
            return cleartext;
        }
        try {
            byte[] result = encrypt(seed, cleartext.getBytes());
            // Android Base64.DEFAULT may add line breaks; decrypt uses the same flag, so its
            // output decodes there unchanged.
            return new String(android.util.Base64.encode(result,android.util.Base64.DEFAULT));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static byte[] encrypt(String seed, byte[] cleartext) throws Exception {
        // The key depends only on the seed, so the same seed must be passed to decrypt.
        SecretKeySpec skeySpec = deriveKeyInsecurely(seed);
        Cipher cipher = Cipher.getInstance(CBC_PKCS5_PADDING);

        // The IV is a fresh block-size byte array built the same way in decrypt, so both sides
        // agree without storing or sending an IV.
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(new byte[cipher.getBlockSize()]));

        return cipher.doFinal(cleartext);
    }

    /**
     * 解密
     */
    public static String decrypt(String seed, String encrypted) {
        // As in encrypt, empty or null input is returned unchanged rather than decoded.
        if (TextUtils.isEmpty(encrypted)) {
            return encrypted;
        }
        try {
            byte[] enc = android.util.Base64.decode(encrypted,android.util.Base64.DEFAULT);

            byte[] result = decrypt(seed, enc);
            // Bytes are turned back into text with the platform default charset, matching the
            // getBytes call in encrypt.
            return new String(result);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static byte[] decrypt(String seed, byte[] encrypted) throws Exception {
        SecretKeySpec skeySpec = deriveKeyInsecurely(seed);
        Cipher cipher = Cipher.getInstance(CBC_PKCS5_PADDING);

        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(new byte[cipher.getBlockSize()]));

        return cipher.doFinal(encrypted);
    }
    /**
     * 由种子派生AES密钥
     */
    private static SecretKeySpec deriveKeyInsecurely(String seed) {
        // The seed is read as US-ASCII bytes before being handed to the key derivator with
        // KEY_SIZE.
        byte[] rawKey = seed.getBytes(StandardCharsets.US_ASCII);
        byte[] key = InsecureSHA1PRNGKeyDerivator.deriveInsecureKey(rawKey,KEY_SIZE);
        return new SecretKeySpec(key,AES);
    }


    /**
     * 输出转成16进制
     */
    public static String toHex(byte[] buf) {
        if (buf == null)
            return "";
        // The buffer is sized to twice the byte count since every byte yields exactly two
        // characters.
        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            appendHex(result, buf[i]);
        }
        return result.toString();
    }

    private static void appendHex(StringBuffer sb, byte b) {
        // The high and low four bits each index HEX; for byte 0x3A, (b >> 4) & 0x0f is 3 and b &
        // 0x0f is 10, giving "3A", and masking keeps negative bytes such as -1 in range, giving
        // "FF".
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }
}
