/*
 * Holds only integer codes and no methods: one set numbers the push sections, the other numbers
 * subsections inside one area. The codes mean something only where other code compares incoming
 * push data against them.
 */
package com.zenlalia.classes.gcm;

public class ZenlaliaFirebaseMessagingService {

    public static final int PUSH_SECTION_MYLANDWIRT = 0;
    public static final int PUSH_SECTION_GMM = 1;
    public static final int PUSH_SECTION_CLASSIFIEDS = 2;
    public static final int PUSH_SECTION_CONTRACTORS = 3;
    public static final int PUSH_SECTION_VIDEOS = 4;
    public static final int PUSH_SECTION_NEWS = 5;
    public static final int PUSH_SECTION_FOTOCONTEST = 6;
    public static final int PUSH_SECTION_INFO = 7;
    public static final int PUSH_SECTION_RECOMMEND_APP = 8;
    public static final int PUSH_SECTION_STARTPAGE = 9;

    /**
     * The login code stands apart at 97, away from the consecutive section codes 0 to 9, so it
     * can't clash with them.
     */
    public static final int PUSH_SECTION_LOGIN = 97;

    /**
     * Subsection codes start again at 0 and overlap the section codes, so a subsection value is
     * only meaningful together with its section.
     */
    public static final int SUBSECTION_MY_ZENLALIA_CLASSIFIEDS = 0;
    public static final int SUBSECTION_MY_ZENLALIA_WATCHLIST = 1;
    public static final int SUBSECTION_MY_ZENLALIA_FOTOS = 2;
    public static final int SUBSECTION_MY_ZENLALIA_FIRMS = 3;
    public static final int SUBSECTION_MY_ZENLALIA_STARTPAGE = 4;
    public static final int SUBSECTION_MY_ZENLALIA_SETTINGS = 5;
    public static final int SUBSECTION_MY_ZENLALIA_GMM = 6;
    public static final int SUBSECTION_MY_ZENLALIA_SEARCHAGENT = 7;
}
