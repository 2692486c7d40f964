/*
 * Any failure from the digest lookup is rethrown unchecked, so callers need no try block.
 */
package com.cn.milezo.patient.helper;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Lowercase hex MD5 of a string's UTF-8 bytes.
 */
public class Md5 {

    public static String encode(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns a byte such as -1 into 255, which prints as "ff". %02x pads 10 to
                // "0a", so the 16-byte digest always yields 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
