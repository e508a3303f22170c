/*
 * Declares each backend endpoint as a Retrofit method, and ApiHelper.getZenlaliaApi builds this
 * interface into a client whose Single and Completable calls run on OkHttp's threads and whose XML
 * answers are read into the named result types. A form call's map starts as
 * ApiHelper.getDefaultRequestParams(), and the request then puts its own keys into it; putting
 * null drops the key, so Retrofit's field-map check never sees a null value. A MySingleSubscriber
 * subscribed to one of these Singles sends a result flagged isError to backendError. A non-2xx
 * status or unreadable XML ends the Single with an error instead.
 */
package com.zenlalia.backend;

import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.ChatScamInfoResult;
import com.zenlalia.entities.DeepLinkResult;
import com.zenlalia.entities.ScamInfoResult;
import com.zenlalia.entities.classifieds.CategorySuggestionsResult;
import com.zenlalia.entities.classifieds.ClassifiedsDetailResult;
import com.zenlalia.entities.classifieds.ClassifiedsListResult;
import com.zenlalia.entities.classifieds.CurrencyFilterItemResultList;
import com.zenlalia.entities.classifieds.MyClassifiedsListResult;
import com.zenlalia.entities.firms.FirmResult;
import com.zenlalia.entities.gmm.BrandFilterItemResultList;
import com.zenlalia.entities.gmm.ConditionListResult;
import com.zenlalia.entities.gmm.CountryFilterItemResultList;
import com.zenlalia.entities.gmm.FilterFieldResultList;
import com.zenlalia.entities.gmm.OfferResult;
import com.zenlalia.entities.gmm.OffersResult;
import com.zenlalia.entities.gmm.ProviderFilterItemResultList;
import com.zenlalia.entities.gmm.RegionFilterItemList;
import com.zenlalia.entities.gmm.SearchSuggestionList;
import com.zenlalia.entities.infopage.InfoPageResult;
import com.zenlalia.entities.news.NewsListResult;
import com.zenlalia.entities.photocontestentities.PhotoContestCategoryResultList;
import com.zenlalia.entities.photocontestentities.PhotoContestDetailResult;
import com.zenlalia.entities.photocontestentities.PhotoContestResultList;
import com.zenlalia.entities.startpage.MenuItemsResult;
import com.zenlalia.entities.startpage.StartValues;
import com.zenlalia.entities.translation.TranslationResult;
import com.zenlalia.entities.user.CheckEmailResult;
import com.zenlalia.entities.user.CountryResult;
import com.zenlalia.entities.user.ExternalCredentialsResult;
import com.zenlalia.entities.user.PublicUserResult;
import com.zenlalia.entities.user.RegionResult;
import com.zenlalia.entities.user.UserResult;
import com.zenlalia.entities.video.CategoryFilterItemResultList;
import com.zenlalia.entities.video.VideoDetailResult;
import com.zenlalia.entities.video.VideoListResult;

import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.Single;
import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The XML backend (answers are "result" documents read by SimpleXML). Paths are relative to the
 * base URL (ApiHelper.BASE_URL). A call that takes a request's parameter map posts it as a form
 * (those maps start from ApiHelper.getDefaultRequestParams()); lookups that need only the language
 * are GETs with query parameters; the two uploads post the multipart body their caller built.
 */
public interface ApiMethods {

    // ---- Account ----
    @FormUrlEncoded
    @POST("user/login")
    Single<UserResult> authenticateUser(@FieldMap Map<String, String> params);

    /**
     * The GET lookups take only the language, not a default map, so build number, app version,
     * client id and advertising id do not go with them. The email travels in the URL query, which
     * Retrofit percent-encodes, and a null value leaves that parameter out.
     */
    @GET("user/checkEmail")
    Single<CheckEmailResult> checkUserEmail(@Query("lang") String languageCode, @Query("email") String email);

    @FormUrlEncoded
    @POST("user/checkExternal")
    Single<ExternalCredentialsResult> checkUserEmailAndExternalCredentials(@FieldMap Map<String, String> params);

    /**
     * The answer is only a BaseResult, so no user data comes back; a caller that needs the account
     * afterwards makes a separate call such as authenticateUser.
     */
    @FormUrlEncoded
    @POST("user/register")
    Single<BaseResult> registerUser(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/lostPassword")
    Single<BaseResult> requestNewUserPassword(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/activationMail")
    Single<BaseResult> requestUserActivationEmail(@FieldMap Map<String, String> params);

    /**
     * Answers with the same UserResult type as user/login, so code that reads a logged-in user can
     * take either answer.
     */
    @FormUrlEncoded
    @POST("user/profile")
    Single<UserResult> getUserProfile(@FieldMap Map<String, String> params);

    /**
     * There is no field map here, so nothing adds the default parameters; the caller's multipart
     * body has to carry every part the backend reads. Retrofit sends the body's own multipart
     * content type, with its boundary.
     */
    @POST("user/update")
    Single<BaseResult> updateUserProfile(@Body MultipartBody body);

    @FormUrlEncoded
    @POST("user/delete")
    Single<BaseResult> deleteUserProfile(@FieldMap Map<String, String> params);

    /**
     * CountryResult is a different type from the CountryFilterItemResultList of
     * classifieds/countries and gmm/countries, so the two kinds of country list can't stand in for
     * each other.
     */
    @GET("user/countries")
    Single<CountryResult> getCountriesUser(@Query("lang") String languageCode);

    /**
     * Regions are asked for per country id, so the caller needs a country's id first; a null
     * countryId leaves that parameter out of the query.
     */
    @GET("user/regions")
    Single<RegionResult> getRegionsUser(@Query("lang") String languageCode, @Query("countryId") String countryID);

    @FormUrlEncoded
    @POST("user/public")
    Single<PublicUserResult> getPublicUserProfile(@FieldMap Map<String, String> params);

    /**
     * Completable discards the answer body, so no isError check happens: a 2xx status completes
     * and any other status or failure goes to onError. MySingleSubscriber, being a SingleObserver,
     * cannot subscribe here.
     */
    @FormUrlEncoded
    @POST("user/push")
    Completable registerForPushNotifications(@FieldMap Map<String, String> params);

    // ---- Start, menu, info, general search, chat ----
    @FormUrlEncoded
    @POST("start/values")
    Single<StartValues> getStartValues(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("start/deeplink")
    Single<DeepLinkResult> getDeepLinkingData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("start/menu")
    Single<MenuItemsResult> getDynamicMenu(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("info/page")
    Single<InfoPageResult> getInfoPage(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("search/suggestions")
    Single<SearchSuggestionList> getSearchSuggestionsGeneral(@FieldMap Map<String, String> params);

    /**
     * Parsed into ChatScamInfoResult, a different type from the ScamInfoResult of
     * classifieds/scamInfo.
     */
    @GET("chat/warning")
    Single<ChatScamInfoResult> getChatWarning(@Query("lang") String languageCode);

    // ---- Watchlist ----
    @FormUrlEncoded
    @POST("watchlist/add")
    Single<BaseResult> addItemToWatchlist(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("watchlist/remove")
    Single<BaseResult> removeItemFromWatchlist(@FieldMap Map<String, String> params);

    /**
     * Parsed into the same ClassifiedsListResult as classifieds/list, so a change to that entity
     * affects both.
     */
    @FormUrlEncoded
    @POST("watchlist/classifieds")
    Single<ClassifiedsListResult> getWatchListClassifieds(@FieldMap Map<String, String> params);

    /**
     * Shares OffersResult with gmm/list, gmm/related and gmm/myOffers.
     */
    @FormUrlEncoded
    @POST("watchlist/offers")
    Single<OffersResult> getWatchListGmm(@FieldMap Map<String, String> params);

    /**
     * Watched firms come back as FirmResult, while the dealer filter in gmm/firms uses
     * ProviderFilterItemResultList.
     */
    @FormUrlEncoded
    @POST("watchlist/firms")
    Single<FirmResult> getWatchListFirms(@FieldMap Map<String, String> params);

    // ---- Classifieds ----
    @FormUrlEncoded
    @POST("classifieds/list")
    Single<ClassifiedsListResult> getClassifieds(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("classifieds/detail")
    Single<ClassifiedsDetailResult> getClassifiedsDetail(@FieldMap Map<String, String> params);

    /**
     * Answers with the same ClassifiedsDetailResult as classifieds/detail, so the edit screen
     * reads the same shape as the detail screen.
     */
    @FormUrlEncoded
    @POST("classifieds/edit")
    Single<ClassifiedsDetailResult> getClassifiedsDetailForEditing(@FieldMap Map<String, String> params);

    /**
     * The user's own classifieds come back as MyClassifiedsListResult, not as the public
     * ClassifiedsListResult.
     */
    @FormUrlEncoded
    @POST("classifieds/user")
    Single<MyClassifiedsListResult> getClassifiedsForUser(@FieldMap Map<String, String> params);

    /**
     * A multipart upload like user/update. The answer is a full ClassifiedsDetailResult, so the
     * saved item comes back in the same shape as classifieds/detail.
     */
    @POST("classifieds/submit")
    Single<ClassifiedsDetailResult> submitClassifiedItem(@Body MultipartBody body);

    @FormUrlEncoded
    @POST("classifieds/delete")
    Single<BaseResult> deleteClassified(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("classifieds/deactivate")
    Single<BaseResult> deactivateClassified(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("classifieds/report")
    Single<BaseResult> reportClassified(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("classifieds/purchase")
    Single<BaseResult> purchaseClassifiedProduct(@FieldMap Map<String, String> params);

    /**
     * CategoryFilterItemResultList comes from the video entities and also answers gmm/categories
     * and videos/categories, so a change to it affects all three lists.
     */
    @FormUrlEncoded
    @POST("classifieds/categories")
    Single<CategoryFilterItemResultList> getCategoryClassified(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("classifieds/categorySuggestions")
    Single<CategorySuggestionsResult> getClassifiedsCategorySuggestions(@FieldMap Map<String, String> params);

    /**
     * Shares CountryFilterItemResultList with gmm/countries, just as classifieds/regions shares
     * RegionFilterItemList with gmm/regions.
     */
    @FormUrlEncoded
    @POST("classifieds/countries")
    Single<CountryFilterItemResultList> getCountriesClassified(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("classifieds/regions")
    Single<RegionFilterItemList> getRegionsClassifieds(@FieldMap Map<String, String> params);

    @GET("classifieds/currencies")
    Single<CurrencyFilterItemResultList> getCurrenciesClassified(@Query("lang") String languageCode);

    @GET("classifieds/scamInfo")
    Single<ScamInfoResult> getScamInfo(@Query("lang") String languageCode);

    /**
     * TranslationResult is shared with gmm/translation.
     */
    @FormUrlEncoded
    @POST("classifieds/translation")
    Single<TranslationResult> getClassifiedTranslation(@FieldMap Map<String, String> params);

    /**
     * One of three suggestion endpoints, with search/suggestions and gmm/suggestions, that all
     * parse into SearchSuggestionList.
     */
    @FormUrlEncoded
    @POST("classifieds/suggestions")
    Single<SearchSuggestionList> getSearchSuggestionsClassifieds(@FieldMap Map<String, String> params);

    /**
     * Submitting a question or answer, deleting a question and reporting one each answer with a
     * bare BaseResult. The gmm section has the same four actions under its own paths.
     */
    @FormUrlEncoded
    @POST("classifieds/question")
    Single<BaseResult> submitClassifiedQuestion(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("classifieds/answer")
    Single<BaseResult> submitClassifiedAnswer(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("classifieds/deleteQuestion")
    Single<BaseResult> deleteClassifiedQuestion(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("classifieds/reportQuestion")
    Single<BaseResult> reportClassifiedQuestion(@FieldMap Map<String, String> params);

    // ---- Used machines (Gmm offers) and dealers ----
    @FormUrlEncoded
    @POST("gmm/list")
    Single<OffersResult> getOffers(@FieldMap Map<String, String> params);

    /**
     * OfferResult holds one offer, while every offer list call uses OffersResult.
     */
    @FormUrlEncoded
    @POST("gmm/detail")
    Single<OfferResult> getOfferDetails(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("gmm/related")
    Single<OffersResult> getRelatedOffers(@FieldMap Map<String, String> params);

    /**
     * The user's own offers use OffersResult, like the public list, whereas the user's own
     * classifieds have a type of their own.
     */
    @FormUrlEncoded
    @POST("gmm/myOffers")
    Single<OffersResult> loadMyOffers(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("gmm/report")
    Single<BaseResult> reportGmm(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("gmm/categories")
    Single<CategoryFilterItemResultList> getOfferCategories(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("gmm/firms")
    Single<ProviderFilterItemResultList> getFirmsGmm(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("gmm/conditions")
    Single<ConditionListResult> getConditionsGMM(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("gmm/countries")
    Single<CountryFilterItemResultList> getCountries(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("gmm/regions")
    Single<RegionFilterItemList> getRegions(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("gmm/brands")
    Single<BrandFilterItemResultList> getBrands(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("gmm/filterFields")
    Single<FilterFieldResultList> getFilterFields(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("gmm/translation")
    Single<TranslationResult> getOfferTranslation(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("gmm/suggestions")
    Single<SearchSuggestionList> getSearchSuggestionsGmm(@FieldMap Map<String, String> params);

    /**
     * An inquiry answers with a bare BaseResult, so its isError flag is the only sign that the
     * backend refused it.
     */
    @FormUrlEncoded
    @POST("gmm/inquiry")
    Single<BaseResult> submitGmmInquiry(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("gmm/question")
    Single<BaseResult> submitGmmQuestion(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("gmm/answer")
    Single<BaseResult> submitGmmAnswer(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("gmm/deleteQuestion")
    Single<BaseResult> deleteGmmQuestion(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("gmm/reportQuestion")
    Single<BaseResult> reportGmmQuestion(@FieldMap Map<String, String> params);

    // ---- Photo contest ----
    @GET("photocontest/categories")
    Single<PhotoContestCategoryResultList> getPhotoContestCategories(@Query("lang") String languageCode);

    /**
     * List, related and user photos all parse into PhotoContestResultList.
     */
    @FormUrlEncoded
    @POST("photocontest/list")
    Single<PhotoContestResultList> getPhotoContestList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("photocontest/detail")
    Single<PhotoContestDetailResult> getPhotoContestDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("photocontest/related")
    Single<PhotoContestResultList> getRelatedPhotoContestEntries(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("photocontest/user")
    Single<PhotoContestResultList> getUserPhotos(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("photocontest/vote")
    Single<BaseResult> votePhotoContestDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("photocontest/report")
    Single<BaseResult> reportPhoto(@FieldMap Map<String, String> params);

    /**
     * The only method that returns a plain Call, so the RxJava adapter does not wrap it. Nothing
     * is sent until the caller runs execute, which blocks the calling thread, or enqueue. A Call
     * may run only once, and a MySingleSubscriber cannot observe it.
     */
    @FormUrlEncoded
    @POST("photocontest/delete")
    Call<BaseResult> deletePhotoContestEntry(@FieldMap Map<String, String> params);

    /**
     * A multipart upload, answered with the new entry as a PhotoContestDetailResult, the same type
     * as photocontest/detail.
     */
    @POST("photocontest/submit")
    Single<PhotoContestDetailResult> submitPhotoContestEntry(@Body MultipartBody body);

    // ---- Videos and news ----
    @GET("videos/categories")
    Single<CategoryFilterItemResultList> getVideoCategories(@Query("lang") String languageCode);

    /**
     * The list and related calls share VideoListResult.
     */
    @FormUrlEncoded
    @POST("videos/list")
    Single<VideoListResult> getVideos(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("videos/detail")
    Single<VideoDetailResult> getVideoDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("videos/related")
    Single<VideoListResult> getRelatedVideos(@FieldMap Map<String, String> params);

    /**
     * The only call parsed into NewsListResult.
     */
    @FormUrlEncoded
    @POST("news/list")
    Single<NewsListResult> getNews(@FieldMap Map<String, String> params);
}
