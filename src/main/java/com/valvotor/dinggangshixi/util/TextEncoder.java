package com.valvotor.dinggangshixi.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * URL-encodes (UTF-8) the values the app sends, and turns received encoded text back into
 * readable text.
 */
public class TextEncoder {

    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        try {
            // Spaces become "+" and non-ASCII characters become UTF-8 %-escapes.
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    /** Decodes text that holds %-escapes; text without escapes is returned as it is. */
    public static String toText(String text) {
        // Decodes only when a %XX escape is present. For example, "a+b" stays "a+b" instead of
        // becoming "a b".
        if (text == null || !text.matches("(?s).*%[0-9A-Fa-f]{2}.*")) {
            return text;
        }
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }
}
