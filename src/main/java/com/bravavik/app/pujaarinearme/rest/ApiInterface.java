/*
 * Declares the app's REST calls for Retrofit. Each method names a path relative to the configured
 * base URL, and AppController.getRetrofitServices() supplies the implementation. Only getBanner is
 * a GET; every other method is a form-encoded POST whose @Field keys are the names sent on the
 * wire, and these keys can differ from the Java parameter names. Each method returns an RxJava 1
 * Observable that makes the request on subscription and emits the parsed model, so callers pick
 * threads with subscribeOn and observeOn. Retrofit leaves out a @Field whose value is null.
 */
package com.bravavik.app.pujaarinearme.rest;

import com.bravavik.app.pujaarinearme.location.model.ModelForNearBy;
import com.bravavik.app.pujaarinearme.login.model.ModelForForgotPassword;
import com.bravavik.app.pujaarinearme.login.model.ModelForLogin;
import com.bravavik.app.pujaarinearme.main.fragments.model.ModelForBanner;
import com.bravavik.app.pujaarinearme.main.fragments.model.ModelForFavUnFav;
import com.bravavik.app.pujaarinearme.main.fragments.model.ModelForHome;
import com.bravavik.app.pujaarinearme.meassage.model.ModelForMessage;
import com.bravavik.app.pujaarinearme.meassage.model.ModelForMessageSend;
import com.bravavik.app.pujaarinearme.otp.model.ModelForOTP;
import com.bravavik.app.pujaarinearme.otp.model.ModelForResendOTP;
import com.bravavik.app.pujaarinearme.panditprofile.model.ModelForProfileAbout;
import com.bravavik.app.pujaarinearme.profile.fragment.model.ModelForEditProfile;
import com.bravavik.app.pujaarinearme.profile.fragment.model.ModelForResetPassword;
import com.bravavik.app.pujaarinearme.pujas.model.ModelForPuja;
import com.bravavik.app.pujaarinearme.reviews.model.ModelForReviewSubmit;
import com.bravavik.app.pujaarinearme.reviews.model.ModelForReviews;
import com.bravavik.app.pujaarinearme.signup.fragment.model.ModelForSignUp;
import com.bravavik.app.pujaarinearme.splash.model.ModelForCurrentGateWay;
import com.bravavik.app.pujaarinearme.support.model.ModelForSupport;
import com.bravavik.app.pujaarinearme.wallpaper.model.ModelForWallpaper;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface ApiInterface {
    /**
     * Sends six form fields. The Java parameter fullName goes out as "fullname", and callers must
     * pass the arguments in exactly this order because all are Strings.
     */
    @FormUrlEncoded
    @POST("registration/member")
    rx.Observable<ModelForSignUp> registration(@Field("fullname") String fullName,
                                               @Field("email") String email,
                                               @Field("password") String password,
                                               @Field("phone") String phone,
                                               @Field("regType") String regType,
                                               @Field("deviceType") String deviceType
    );

    /**
     * Sends only the code; the form carries no email or member identifier.
     */
    @FormUrlEncoded
    @POST("registration/confirm")
    rx.Observable<ModelForOTP> otpVerify(@Field("otp") String otp);

    /**
     * Asks for a new code, keyed by email alone.
     */
    @FormUrlEncoded
    @POST("registration/resendOtp")
    rx.Observable<ModelForResendOTP> retryOtp(@Field("email") String email);

    /**
     * The credentials travel as form fields in the POST body, not in the URL.
     */
    @FormUrlEncoded
    @POST("login/get")
    rx.Observable<ModelForLogin> login(@Field("email") String email,
                                       @Field("password") String password);


    /**
     * latitude and longitude go out as "lat" and "lon", and currentLocation as "current_location".
     */
    @FormUrlEncoded
    @POST("member/setmemberlocation")
    rx.Observable<ModelForNearBy> locationSave(@Field("member_pk") String member_pk,
                                               @Field("lat") String latitude,
                                               @Field("lon") String longitude,
                                               @Field("current_location") String currentLocation);

    /**
     * Coordinates are passed as Strings. ModelForHome is shared with fetchpujaaribyname,
     * fetchPoojaWisepujaari and favourites, so one model type covers all four lists.
     */
    @FormUrlEncoded
    @POST("member/fetchpujaari")
    rx.Observable<ModelForHome> fetchpujaari(@Field("lat") String lat, @Field("lon") String lon,
                                             @Field("member_id") String member_id);

    /**
     * Same as fetchpujaari plus a search text, sent under the key "name_phrase".
     */
    @FormUrlEncoded
    @POST("member/fetchpujaaribyname")
    rx.Observable<ModelForHome> fetchpujaaribyname(@Field("lat") String lat, @Field("lon") String lon,
                                                   @Field("member_id") String member_id, @Field("name_phrase") String name);

    @GET("ads/show")
    rx.Observable<ModelForBanner> getBanner();

    @FormUrlEncoded
    @POST("member/pujaariprofile")
    rx.Observable<ModelForProfileAbout> getPanditProfile(@Field("member_id") String member_id);

    @FormUrlEncoded
    @POST("member/myreviewsforpujaari")
    rx.Observable<ModelForReviews> getReview(@Field("member_id") String member_id);

    /**
     * Filters by a puja key, "pooja_pk", and takes no member id.
     */
    @FormUrlEncoded
    @POST("member/pooja_wise_pujaari")
    rx.Observable<ModelForHome> fetchPoojaWisepujaari(@Field("lat") String lat,
                                                      @Field("lon") String lon,
                                                      @Field("pooja_pk") String pooja_pk);

    /**
     * Called by PujaPersenterCompl with the same three values it receives.
     */
    @FormUrlEncoded
    @POST("member/type_of_pooja")
    rx.Observable<ModelForPuja> typeOfPujaList(@Field("lat") String lat,
                                               @Field("lon") String lon,
                                               @Field("member_id") String member_id);

    /**
     * Needs only the member id; no location is sent.
     */
    @FormUrlEncoded
    @POST("member/myfavouritepujaari")
    rx.Observable<ModelForHome> favourites(@Field("member_id") String member_id);

    /**
     * Needs the old password, unlike changePassword, which sends only the new one; both parse into
     * ModelForResetPassword.
     */
    @FormUrlEncoded
    @POST("password/change")
    rx.Observable<ModelForResetPassword> resetPassword(@Field("member_pk") String member_pk,
                                                       @Field("old_password") String old_password,
                                                       @Field("new_password") String new_password);

    /**
     * Keyed by email only, like retryOtp.
     */
    @FormUrlEncoded
    @POST("password/forget")
    rx.Observable<ModelForForgotPassword> forgotPassword(@Field("email") String email);

    /**
     * Sets a new password without the old one, for the same member key used by resetPassword.
     */
    @FormUrlEncoded
    @POST("password/setnew")
    rx.Observable<ModelForResetPassword> changePassword(@Field("member_pk") String member_pk,
                                                        @Field("new_password") String new_password);

    /**
     * "." resolves to the base URL itself, so this form goes to the base address rather than to a
     * named path.
     */
    @FormUrlEncoded
    @POST(".")
    rx.Observable<ModelForEditProfile> editProfile(@Field("member_id") String member_id,
                                                   @Field("name") String name
    );

    /**
     * Sends the request location and app type as plain form values.
     */
    @FormUrlEncoded
    @POST("gateway/current")
    rx.Observable<ModelForCurrentGateWay> currentGateWay(@Field("request_location") String request_location,
                                                         @Field("app_type") String app_type);


    /**
     * The Java parameter is named member_id but is sent as "member_pk".
     */
    @FormUrlEncoded
    @POST("ads/wallpapers")
    rx.Observable<ModelForWallpaper> getWallpaperList(@Field("member_pk") String member_id,
                                                      @Field("gallery_type") String gallery_type);

    /**
     * Takes the same two fields as unFav and differs only in the path; both parse into
     * ModelForFavUnFav.
     */
    @FormUrlEncoded
    @POST("support/setfavourite")
    rx.Observable<ModelForFavUnFav> fav(@Field("pujaari_pk") String pujaari_pk,
                                        @Field("member_pk") String member_pk
    );

    /**
     * Mirror of fav, calling the unset path with the same keys.
     */
    @FormUrlEncoded
    @POST("support/unsetfavourite")
    rx.Observable<ModelForFavUnFav> unFav(@Field("pujaari_pk") String pujaari_pk,
                                          @Field("member_pk") String member_pk
    );

    /**
     * Sends a title, message and issue code for the member's support ticket.
     */
    @FormUrlEncoded
    @POST("support/add")
    rx.Observable<ModelForSupport> support(@Field("member_pk") String member_pk,
                                          @Field("issue_title") String issue_title,
                                          @Field("message") String message,
                                          @Field("issue_code") String issue_code
    );

    /**
     * The parent message key goes out under "rparent_message_pk" as written.
     */
    @FormUrlEncoded
    @POST("support/message_by_cust")
    rx.Observable<ModelForMessageSend> sendMessage(@Field("member_pk") String member_pk,
                                                   @Field("pujaari_pk") String pujaari_pk,
                                                   @Field("rparent_message_pk") String rparent_message_pk,
                                                   @Field("message") String message
    );

    /**
     * Lists messages between one member and one pujaari, identified by both keys.
     */
    @FormUrlEncoded
    @POST("support/getmypujaaricommunication")
    rx.Observable<ModelForMessage> getMessageList(@Field("member_pk") String member_pk,
                                                  @Field("pujaari_pk") String pujaari_pk
    );

    /**
     * rating is a String; ReviewSubmmitFragment builds it with String.valueOf(float), so a rating
     * of 3.5 is sent as "3.5".
     */
    @FormUrlEncoded
    @POST("support/pujaarireview")
    rx.Observable<ModelForReviewSubmit> reviewSubmit(@Field("member_pk") String member_pk,
                                                     @Field("pujaari_pk") String pujaari_pk,
                                                     @Field("rating") String rating,
                                                     @Field("remarks") String remarks
    );

}
