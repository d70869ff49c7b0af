package com.tallafen.banmacang.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Request signing and the digests the app sends in place of passwords.
 */
public class HttpSHA1 {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * The string that is signed: the request path, then every parameter as key=value sorted by
     * key and joined with '&', then the raw body (empty for GET and form posts), then the user's
     * token.
     */
    public static String getHttpSigString(Map<String, String> params, String token, String path, String body) {
        StringBuilder sb = new StringBuilder(path == null ? "" : path);
        sb.append('?');
        boolean first = true;
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (!first) sb.append('&');
            first = false;
            sb.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        if (body != null) sb.append(body);
        if (token != null) sb.append(token);
        return sb.toString();
    }

    public static String getSha1(String str) {
        return digest("SHA-1", str);
    }

    public static String stringToMD5(String str) {
        return digest("MD5", str);
    }

    private static String digest(String algorithm, String str) {
        try {
            byte[] bytes = MessageDigest.getInstance(algorithm).digest((str == null ? "" : str).getBytes(UTF8));
            StringBuilder hex = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
