package com.zensaza.feralscan_pest_mapping.objects;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PasswordUtils {
    //Hashes a password so it is not stored in clear text
    //This method applies SHA-256 1337 times and returns the result Base64 encoded
    public static String hashPassword(String password) {
        MessageDigest digest;
        String hashString = null;
        try {
            digest = MessageDigest.getInstance("SHA-256");
            byte[] newHash = new byte[0];
            for (int i = 0; i < 1337; i++) {
                if (i == 0) {
                    newHash = digest.digest(password.getBytes());
                } else {
                    newHash = digest.digest(newHash);
                }
            }
            hashString = Base64.encodeToString(newHash, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hashString;
    }
}
