/*
 * Declares the guest HTTP endpoints as Retrofit methods, each returning an RxJava Single that
 * emits the decoded response once or an error. Request objects go out as JSON bodies via @Body,
 * except sendOrderReview, which sends a multipart form. GET calls pass identifiers as query
 * parameters instead. The two extension functions at the end sort any BaseResponse into success or
 * failure by its resultCode.
 */
package ru.talnotec.guest.core.model.talnotec.api

import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import ru.talnotec.guest.core.model.talnotec.api.model.ClientData
import ru.talnotec.guest.core.model.talnotec.api.model.ConnectOrderData

interface GuestApi {
    @GET("/guest/brand/get")
    fun getCommonData(@Query("restaurantKey") restKey: Long,
                      @Query("time") time: Long,
                      @Query("language") language: String,
                      @Query("deviceId") deviceId: String): Single<CommonDataResponse>


    @POST("/tmcrest/getRestaurantsList")
    fun getRestaurants(@Body client: ClientData): Single<RestaurantsResponse>

    @POST("/guest/device/register")
    fun registerDevice(@Body registerData: RegisterData): Single<RegDeviceResponse>

    @POST("/guest/client/save")
    fun saveClient(@Body saveClientData: SaveClientData): Single<BaseResponse>

    @POST("/guest/client/recovery")
    fun recoveryClient(@Body recoveryClientData: RecoveryClientData): Single<BaseResponse>

    @POST("/guest/order/addPositions")
    fun addItems(@Body addItemsData: AddItemsData): Single<BaseResponse>

    /**
     * Unlike most paths here, booking has no leading slash, so Retrofit resolves it against the
     * base URL's path rather than the host root.
     */
    @POST("booking")
    fun book(@Body bookingData: BookingData): Single<BaseResponse>

    /**
     * calculateOrder and addDelivery take the same body type and return the same response type;
     * only the path differs.
     */
    @POST("/guest/order/calculate")
    fun calculateOrder(@Body addItemsData: AddDeliveryData): Single<AddDeliveryResponse>

    @POST("/guest/order/addDelivery")
    fun addDelivery(@Body addItemsData: AddDeliveryData): Single<AddDeliveryResponse>

    @POST("/guest/order/connection")
    fun connectOrder(@Body connectOrderData: ConnectOrderData): Single<ConnectOrderResponse>

    @POST("/guest/order/paymentRequest")
    fun paymentRequest(@Body data: PaymentRequestData): Single<PaymentRequestResponse>

    @POST("/guest/order/addForPayment")
    fun addForPayment(@Body addForPaymentData: AddForPaymentData): Single<AddForPaymentResponse>

    @GET("/guest/order/info")
    fun getOrderInfo(@Query("restaurantKey") restKey: Long,
                     @Query("deviceId") deviceId: String,
                     @Query("orderId") orderId: String): Single<OrderResponse>

    /**
     * reviewData becomes one named part and each element of files its own part; an empty list
     * sends only reviewData.
     */
    @Multipart
    @POST("/guest/review/send")
    fun sendOrderReview(@Part("reviewData") reviewData: ReviewData,
                        @Part files: List<MultipartBody.Part>): Single<BaseResponse>

    @POST("/guest/review/menuItem")
    fun sendProductReview(@Body productReviewData: ProductReviewData): Single<BaseResponse>

    @POST("/guest/request/send")
    fun sendServiceRequest(@Body serviceRequestData: ServiceRequestData): Single<BaseResponse>

    /**
     * Relative path like booking, resolved under the base URL's path.
     */
    @POST("sendReview")
    fun sendAppReview(@Body appReviewData: AppReviewData): Single<BaseResponse>
}

fun BaseResponse.isSuccess() = resultCode == ResponseResult.SUCCESS

/**
 * Exact complement of isSuccess: any resultCode other than SUCCESS counts as failure.
 */
fun BaseResponse.isFail() = resultCode != ResponseResult.SUCCESS
