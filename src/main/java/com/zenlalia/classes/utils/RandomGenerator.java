/*
 * Builds random strings of digits and uppercase Latin letters.
 */
package com.zenlalia.classes.utils;

import java.util.Random;

public class RandomGenerator {

    private static final String ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static Random rnd = new Random();

    /**
     * Each of the len characters is drawn independently from the 36 symbols, using one Random
     * shared by all instances. A len of 0 gives an empty string, and a negative len throws.
     */
    public String randomString(int len) {

        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; i++)
            sb.append(ALPHABET.charAt(rnd.nextInt(ALPHABET.length())));
        return sb.toString();

    }

}
