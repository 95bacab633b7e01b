/*
 * Serves GuestApi calls from locally built data produced by the mock helper functions, with no
 * request parameters sent anywhere. getCommonData and getRestaurants wrap their work in
 * Single.fromCallable. The mock objects are therefore built lazily, once per subscription, on
 * whichever scheduler the subscriber picks. Any exception thrown by a helper reaches the
 * subscriber through onError rather than at call time. The class holds no state, so separate calls
 * and subscriptions never affect each other.
 */
package ru.talnotec.guest.core.model.talnotec.api.stub

import io.reactivex.Single

import javax.inject.Inject

import okhttp3.MultipartBody

import ru.talnotec.guest.core.mock.mockClient
import ru.talnotec.guest.core.mock.mockLogRules
import ru.talnotec.guest.core.mock.mockMenuReviews
import ru.talnotec.guest.core.mock.mockMenuTypes
import ru.talnotec.guest.core.mock.mockNews
import ru.talnotec.guest.core.mock.mockProducts
import ru.talnotec.guest.core.mock.mockRestaurant
import ru.talnotec.guest.core.mock.mockRestaurantInfos
import ru.talnotec.guest.core.model.talnotec.api.AddDeliveryData
import ru.talnotec.guest.core.model.talnotec.api.AddDeliveryResponse
import ru.talnotec.guest.core.model.talnotec.api.AddForPaymentData
import ru.talnotec.guest.core.model.talnotec.api.AddForPaymentResponse
import ru.talnotec.guest.core.model.talnotec.api.AddItemsData
import ru.talnotec.guest.core.model.talnotec.api.AppReviewData
import ru.talnotec.guest.core.model.talnotec.api.BaseResponse
import ru.talnotec.guest.core.model.talnotec.api.BookingData
import ru.talnotec.guest.core.model.talnotec.api.CommonDataResponse
import ru.talnotec.guest.core.model.talnotec.api.ConnectOrderResponse
import ru.talnotec.guest.core.model.talnotec.api.GuestApi
import ru.talnotec.guest.core.model.talnotec.api.OrderResponse
import ru.talnotec.guest.core.model.talnotec.api.PaymentRequestData
import ru.talnotec.guest.core.model.talnotec.api.PaymentRequestResponse
import ru.talnotec.guest.core.model.talnotec.api.ProductReviewData
import ru.talnotec.guest.core.model.talnotec.api.RecoveryClientData
import ru.talnotec.guest.core.model.talnotec.api.RegDeviceResponse
import ru.talnotec.guest.core.model.talnotec.api.RegisterData
import ru.talnotec.guest.core.model.talnotec.api.RestaurantsResponse
import ru.talnotec.guest.core.model.talnotec.api.ResponseResult
import ru.talnotec.guest.core.model.talnotec.api.ReviewData
import ru.talnotec.guest.core.model.talnotec.api.SaveClientData
import ru.talnotec.guest.core.model.talnotec.api.ServiceRequestData
import ru.talnotec.guest.core.model.talnotec.api.model.ClientData
import ru.talnotec.guest.core.model.talnotec.api.model.ConnectOrderData
import ru.talnotec.guest.core.model.talnotec.entity.CommonData

class TalnotecGuestApiStub @Inject constructor() : GuestApi {
    /**
     * Only restKey shapes the result: it is passed to mockClient and mockRestaurant. language and
     * deviceId are not read, and time only sets the full flag. The sizes are fixed for every call:
     * 100 products, 10 menu reviews, 5 menu types and 10 news items.
     */
    override fun getCommonData(restKey: Long, time: Long, language: String, deviceId: String): Single<CommonDataResponse> {
        return Single.fromCallable {
            // time == 0 is read as "no cached copy yet", so the response is a full one.
            val response = CommonDataResponse(CommonData(
                    full = time == 0L,
                    client = mockClient(restKey),
                    logRules = mockLogRules(),
                    menu = mockProducts(100),
                    restaurant = mockRestaurant(restKey),
                    menuReviews = mockMenuReviews(10),
                    menuTypes = mockMenuTypes(5),
                    news = mockNews(10)
            ))
            // resultCode is assigned after construction, not passed to the constructor. Callers
            // that branch on it therefore see SUCCESS for every call.
            response.resultCode = ResponseResult.SUCCESS
            // The lambda's last expression is the value the Single emits through onSuccess.
            response
        }
    }

    override fun book(bookingData: BookingData): Single<BaseResponse> {
        TODO("not implemented")
    }

    /**
     * The client argument is not read, so every caller gets the same 100 mock restaurant infos.
     * The second list is always empty.
     */
    override fun getRestaurants(client: ClientData): Single<RestaurantsResponse> {
        return Single.fromCallable {
            // The mock restaurant infos are converted to a MutableList before being passed to
            // RestaurantsResponse. Unlike getCommonData, no resultCode is set here, so it keeps
            // whatever default RestaurantsResponse gives it.
            RestaurantsResponse(mockRestaurantInfos(100).toMutableList(), mutableListOf())
        }
    }

    override fun addItems(addItemsData: AddItemsData): Single<BaseResponse> {
        TODO("not implemented")
    }

    override fun addForPayment(addForPaymentData: AddForPaymentData): Single<AddForPaymentResponse> {
        TODO("not implemented")
    }

    override fun paymentRequest(data: PaymentRequestData): Single<PaymentRequestResponse> {
        TODO("not implemented")
    }

    override fun calculateOrder(addItemsData: AddDeliveryData): Single<AddDeliveryResponse> {
        TODO("not implemented")
    }

    override fun registerDevice(registerData: RegisterData): Single<RegDeviceResponse> {
        TODO("not implemented")
    }

    override fun recoveryClient(recoveryClientData: RecoveryClientData): Single<BaseResponse> {
        TODO("not implemented")
    }

    override fun saveClient(saveClientData: SaveClientData): Single<BaseResponse> {
        TODO("not implemented")
    }

    override fun sendProductReview(productReviewData: ProductReviewData): Single<BaseResponse> {
        TODO("not implemented")
    }

    override fun sendServiceRequest(serviceRequestData: ServiceRequestData): Single<BaseResponse> {
        TODO("not implemented")
    }

    override fun sendAppReview(appReviewData: AppReviewData): Single<BaseResponse> {
        TODO("not implemented")
    }

    override fun sendOrderReview(reviewData: ReviewData, files: List<MultipartBody.Part>): Single<BaseResponse> {
        TODO("not implemented")
    }

    override fun getOrderInfo(restKey: Long, deviceId: String, orderId: String): Single<OrderResponse> {
        TODO("not implemented")
    }

    override fun connectOrder(connectOrderData: ConnectOrderData): Single<ConnectOrderResponse> {
        TODO("not implemented")
    }

    override fun addDelivery(addItemsData: AddDeliveryData): Single<AddDeliveryResponse> {
        TODO("not implemented")
    }
}
