package com.zenlalia.classes.constants;

import java.util.concurrent.TimeUnit;

/**
 * Only static members, and the class cannot be instantiated.
 */
public final class AppConstants {
    // private constructor to prevent instances of this class
    private AppConstants() {
    }

    // Firebase constants
    public static class Firebase {

        // firebase screen info constants
        public static class Screens {
            // Screen Names
            public static String HOME = "Startseite";
            public static String LOGIN = "Login";
            public static String MENU = "Menu";
            public static String ONBOARDING = "Registrierung";
            public static String INFO = "Infoseite";
            public static String PASSWORD_RESET = "Kennworthilfe";
            public static String USER_PROFILE = "Userprofil";

            //Overview
            public static String CLASSIFIEDS_OVERVIEW = "Kleinanzeigen Suchergebnisse";
            public static String GMM_OVERVIEW = "Gebrauchtmaschinenmarkt Suchergebnisse";
            public static String VIDEOS_OVERVIEW = "Videos Suchergebnisse";
            public static String PHOTO_CONTEST_OVERVIEW = "Fotowettbewerb Suchergebnisse";

            //Filter
            public static String CLASSIFIEDS_FILTER = "Kleinanzeigen Suchfilter";
            public static String GMM_FILTER = "Gebrauchtmaschinenmarkt Suchfilter";
            public static String VIDEOS_FILTER = "Videos Suchfilter";
            public static String PHOTO_CONTEST_FILTER = "Fotowettbewerb Suchfilter";

            //Detail
            public static String CLASSIFIEDS_DETAIL = "Kleinanzeigen Detailseite";
            public static String CLASSIFIEDS_DETAIL_IMAGES = "Kleinanzeigen Detailseite Bilder";
            public static String CLASSIFIEDS_DETAIL_MAP = "Kleinanzeigen Detailseite Karte";
            public static String CLASSIFIEDS_DETAIL_ADD = "Kleinanzeige Aufgeben";
            public static String CLASSIFIEDS_DETAIL_EDIT = "Kleinanzeige Bearbeiten";
            public static String GMM_DETAIL = "Gebrauchtmaschinenmarkt Detailseite";
            public static String GMM_DETAIL_IMAGES = "Gebrauchtmaschinenmarkt Detailseite Bilder";
            public static String GMM_DETAIL_MAP = "Gebrauchtmaschinenmarkt Detailseite Karte";
            public static String VIDEOS_DETAIL = "Videos Detailseite";
            public static String PHOTO_CONTEST_DETAIL = "Fotowettbewerb Detailseite";
            public static String PHOTO_CONTEST_DETAIL_IMAGES = "Fotowettbewerb Detailseite Bilder";
            public static String PHOTO_CONTEST_DETAIL_ADD = "Fotowettbewerb Aufgeben";
            public static String PHOTO_CONTEST_DETAIL_EDIT = "Fotowettbewerb Bearbeiten";

            //My Zenlalia
            public static String MY_ZENLALIA_STARTPAGE = "Mein Zenlalia - Meine Startseite";
            public static String MY_ZENLALIA_DEALERS = "Mein Zenlalia - Meine Händler";
            public static String MY_ZENLALIA_CLASSIFIEDS = "Mein Zenlalia - Meine Kleinanzeigen";
            public static String MY_ZENLALIA_GMM = "Mein Zenlalia - Meine Gebrauchtmaschinen";
            public static String MY_ZENLALIA_PHOTOS = "Mein Zenlalia - Meine Fotos";
            public static String MY_ZENLALIA_WATCH_LIST = "Mein Zenlalia - Meine Merkliste";
            public static String MY_ZENLALIA_SEARCH_AGENTS = "Mein Zenlalia - Meine Suchagenten";
            public static String MY_ZENLALIA_USERPROFILE = "Mein Zenlalia - Mein Benutzerprofil";

        }
    }

    public static final String GOOGLE_AD_ID_GMM_LIST = "YOUR_GOOGLE_AD_UNIT_ID_GMM_LIST";
    public static final String GOOGLE_AD_ID_CLASSIFIEDS_LIST = "YOUR_GOOGLE_AD_UNIT_ID_CLASSIFIEDS_LIST";
    public static final String GOOGLE_AD_ID_PHOTOS_LIST = "YOUR_GOOGLE_AD_UNIT_ID_PHOTOS_LIST";
    public static final String GOOGLE_AD_ID_VIDEO_LIST = "YOUR_GOOGLE_AD_UNIT_ID_VIDEO_LIST";
    public static final String GOOGLE_AD_ID_NEWS_LIST = "YOUR_GOOGLE_AD_UNIT_ID_NEWS_LIST";

    public static final String GOOGLE_AD_ID_GMM_DETAIL = "YOUR_GOOGLE_AD_UNIT_ID_GMM_DETAIL";
    public static final String GOOGLE_AD_ID_CLASSIFIEDS_DETAIL = "YOUR_GOOGLE_AD_UNIT_ID_CLASSIFIEDS_DETAIL";
    public static final String GOOGLE_AD_ID_PHOTOS_DETAIL = "YOUR_GOOGLE_AD_UNIT_ID_PHOTOS_DETAIL";
    public static final String GOOGLE_AD_ID_VIDEO_DETAIL = "YOUR_GOOGLE_AD_UNIT_ID_VIDEO_DETAIL";

    public static final String ZENLALIA_TEST_AD_UNIT_ID = "YOUR_GOOGLE_TEST_AD_UNIT_ID";


    public static final String PLACEMENT_ID_GMM_LIST = "YOUR_PLACEMENT_ID_GMM_LIST";
    public static final String PLACEMENT_ID_CLASSIFIEDS_LIST = "YOUR_PLACEMENT_ID_CLASSIFIEDS_LIST";
    public static final String PLACEMENT_ID_PHOTOS_LIST = "YOUR_PLACEMENT_ID_PHOTOS_LIST";
    public static final String PLACEMENT_ID_VIDEO_LIST = "YOUR_PLACEMENT_ID_VIDEO_LIST";
    public static final String PLACEMENT_ID_NEWS_LIST = "YOUR_PLACEMENT_ID_NEWS_LIST";

    public static final String PLACEMENT_ID_GMM_DETAIL = "YOUR_PLACEMENT_ID_GMM_DETAIL";
    public static final String PLACEMENT_ID_CLASSIFIEDS_DETAIL = "YOUR_PLACEMENT_ID_CLASSIFIEDS_DETAIL";
    public static final String PLACEMENT_ID_PHOTOS_DETAIL = "YOUR_PLACEMENT_ID_PHOTOS_DETAIL";
    public static final String PLACEMENT_ID_VIDEO_DETAIL = "YOUR_PLACEMENT_ID_VIDEO_DETAIL";

    public static final String PARAM_LANG = "lang";


    public static final float MAX_DETAIL_IMAGE_HEIGHT_RATION_TO_SHOW_FULL = 1.3f;

    /**
     * Start page section ids. Each value must stay unique, because sections are told apart by
     * number alone.
     */
    public static final int STARTPAGE_OFFERS = 1;
    public static final int STARTPAGE_CLASSIFIEDS = 2;
    public static final int STARTPAGE_REGIONAL_OFFERS = 3;
    public static final int STARTPAGE_VIDEOS = 4;
    public static final int STARTPAGE_NEWS_PHOTOS = 5;
    public static final int STARTPAGE_REGIONAL_CLASSIFIEDS = 6;

    //image size
    public static final int MAX_IMAGE_SIZE = 1280;
    public static final int MAX_THUMBNAIL_SIZE = 250;


    public static final int LIST_AD_POSITIONS = 10;
    public static final int LIST_AD_POSITIONS_RELATED_LIST = 4;

    public static final int LIST_LOADING_LIMIT = 30;

    public static final String LW_REPORT_CLASSIFIED_SALT = "YOUR_REPORT_CLASSIFIED_SALT";
    public static final String LW_PURCHASE_SALT = "YOUR_PURCHASE_SALT";
    public static final String LW_REGISTER_FOR_PUSH_SALT = "YOUR_REGISTER_FOR_PUSH_SALT";

    /**
     * Action names carry the app package prefix so they cannot collide with actions from other
     * apps.
     */
    public static final String ACTION_LOCATION_CHANGED = "com.zenlalia.app.ACTION_LOCATION_CHANGED";
    public static final String ACTION_LOGIN_STATUS_CHANGED = "com.zenlalia.app.ACTION_LOGIN_STATUS_CHANGED";

    /**
     * Extra key for a boolean login flag, meant to travel with ACTION_LOGIN_STATUS_CHANGED.
     */
    public static final String EXTRA_LOGGED_IN = "extra_logged_in";

    /**
     * Classified kinds. Sell is 1 and search is 2, and no other values are defined here.
     */
    public static final int CLASSIFIEDS_TYPE_SELL = 1;
    public static final int CLASSIFIEDS_TYPE_SEARCH = 2;

    /**
     * Android alpha runs from 0 (transparent) to 1 (opaque). Inactive elements are drawn at 30%
     * opacity.
     */
    public static final float ALPHA_ACTIVE = 1f;
    public static final float ALPHA_INACTIVE = 0.3f;

    /**
     * Computed once at class load as 7 days, which is 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms.
     */
    public static final long RECOMMENDATION_TIME_DIFF_MS = TimeUnit.MILLISECONDS.convert(7, TimeUnit.DAYS);

    public static final int FAB_ITEMS_DELAY = 150;
}
