/*
 * Shows and edits the current client's profile. On a fresh bind it combines the client, guest id
 * and restaurant streams into a cached ClientDetails snapshot, with a flag for each field saying
 * whether it can be edited. It also pushes a QR code id to the view. Later binds re-show the
 * cached snapshot. saveDetails validates the edited fields, copies them onto the last known client
 * and saves it through the interactor, replacing the cached client only on success. While its view
 * is attached, the presenter is registered with the message monitor and shows each incoming
 * message as a warning.
 */
package ru.talnotec.guest.presentation

import android.content.Context
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Function3
import ru.talnotec.guest.R
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.core.model.talnotec.entity.Client
import ru.talnotec.guest.core.model.talnotec.entity.GuestId
import ru.talnotec.guest.core.model.talnotec.entity.InAppMessage
import ru.talnotec.guest.core.model.talnotec.entity.Restaurant
import ru.talnotec.guest.core.storage.preference.PrefsContract
import ru.talnotec.guest.presentation.messaging.MessageMonitor
import ru.talnotec.guest.presentation.messaging.MessageReceiver
import ru.talnotec.guest.presentation.model.ClientDetails
import ru.talnotec.guest.presentation.view.ClientView
import ru.talnotec.util.Validator
import ru.talnotec.util.addTo
import ru.talnotec.util.createValidator

class ClientPresenter(
    context: Context,
    dispatcher: Dispatcher,
    private val restaurantsInteractor: RestaurantsInteractor,
    private val messageMonitor: MessageMonitor,
    private val preferences: PrefsContract
) : BasePresenter<ClientView>(context, dispatcher), MessageReceiver {


    /**
     * The snapshot the view shows; it is rebuilt on every combined emission and replaced by the
     * edited details passed to saveDetails.
     */
    private var details: ClientDetails = ClientDetails()
    /**
     * Placeholder with id 0 until the client stream first emits; validation compares against it,
     * and saveDetails copies from it.
     */
    private var client: Client = Client(0)
    private lateinit var restautant: Restaurant
    /**
     * Starts disposed so the first save can dispose it unconditionally; each new save cancels any
     * save still pending.
     */
    private var subscription: Disposable = Disposables.disposed()

    private fun validateEmail(email: String): Validator {
        val validator = createValidator(email)
        validator.checkEmail()
        return validator
    }

    private fun validateName(name: String): Validator {
        val validator = createValidator(name)
        validator.checkName()
        return validator
    }

    private fun validatePhone(phone: String): Validator {
        val validator = createValidator(phone)
        validator.checkPhone()
        return validator
    }

    private fun showDetails() {
        view?.showClientDetails(details, restautant)
    }

    private fun showLoyalty() {
        view?.setPrivacyPolicyUrl(restaurantsInteractor.getRestaurantAddress())
    }

    /**
     * An empty field is always an error, but a non-empty field is checked only when it differs
     * from the stored client value, so an unchanged stored value passes; e.g. a stored phone "123"
     * left as "123" skips validatePhone. Only the email is trimmed before validation, and the
     * messages are collected in name, phone, email order.
     */
    private fun collectValidationErrors(): List<String> {
        return ArrayList<String>().apply {
            if (details.name.isEmpty() ||
                (client.name != details.name && !validateName(details.name).isValid())
            ) {
                add(getString(R.string.info_name_validation))
            }
            if (details.phone.isEmpty() ||
                (client.phone != details.phone && !validatePhone(details.phone).isValid())
            ) {
                add(getString(R.string.info_phone_validation))
            }
            if (details.email.isEmpty() ||
                (client.email != details.email && !validateEmail(details.email.trim()).isValid())
            ) {
                add(getString(R.string.info_mail_validation))
            }
        }
    }

    override fun attachView(view: ClientView) {
        // This presenter receives in-app messages while its view is attached.
        messageMonitor.addReceiver(this)
        super.attachView(view)
    }

    override fun detachView(view: ClientView) {
        messageMonitor.removeReceiver(this)
        super.detachView(view)
    }

    /**
     * When isDetached is true, both streams are subscribed into disposables; otherwise only the
     * cached details are shown again.
     */
    override fun onBindView(view: ClientView) {
        if (isDetached) {

            // combineLatest emits only after all three streams have produced a value; the
            // restaurant is kept through a side effect in map, and only the client and guest id
            // are passed on.
            Flowable.combineLatest(
                restaurantsInteractor.observeClient(),
                restaurantsInteractor.observeGuestId(),
                restaurantsInteractor.observeRestaurant().map {
                    restautant = it
                    restautant
                },
                Function3<Client, GuestId, Restaurant, Pair<Client, GuestId>>
                { client, guestId, _ -> client to guestId })
                .doOnNext {
                    // Cached before observeOn, so the QR mapping below reads this client, or the
                    // Client(0) placeholder if guest ids arrive first.
                    client = it.first
                    val clientValid = restaurantsInteractor.isClientValid(client)
                    // The guest id is shown only when both name and phone are set. Each field is
                    // editable when it is still empty or the interactor reports the client valid.
                    // Recovery is offered only when the session allows email recovery and the name
                    // is blank.
                    details = ClientDetails(
                        id = if (it.first.name.isNotEmpty()
                            && it.first.phone.isNotEmpty()
                        ) it.second.id
                        else "",
                        name = it.first.name,
                        isNameEditable = it.first.name.isEmpty() || clientValid,
                        phone = it.first.phone,
                        isPhoneEditable = it.first.phone.isEmpty() || clientValid,
                        email = it.first.email,
                        isEmailEditable = it.first.email.isEmpty() || clientValid,
                        birthday = it.first.birthday,
                        isBirthdayEditable = it.first.birthday == null || clientValid,
                        discount = it.first.discount,
                        bonuses = it.first.bonuses,
                        accountSum = it.first.accountSum,
                        accountBonus = it.first.bonusSum,
                        accountCredit = it.first.creditDepth,
                        restoreAvailable = preferences.session.isEmailRecoveryAvailable
                                && it.first.name.isBlank()
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showDetails() }, { handleError(it) })
                .addTo(disposables)

            // A placeholder client (id 0) yields an empty id, so no QR code is shown before a real
            // client is known.
            restaurantsInteractor.getGuestIds().map {
                // the encrypted id is only shown for a saved client with name and phone
                val id =
                    if (it.encryptedId.isNotEmpty()
                        && client.id != 0L
                        && client.name.isNotEmpty()
                        && client.phone.isNotEmpty()
                    )
                        it.encryptedId
                    else
                        ""
                id
            }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ this@ClientPresenter.view?.showGuestQrCode(it) }, { handleError(it) })
                .addTo(disposables)

        } else {
            showDetails()
        }
        showLoyalty()
    }

    /**
     * An error stops the save after showing all messages, one per line; the invalid details stay
     * cached in details.
     */
    fun saveDetails(client: ClientDetails) {
        details = client
        val errors = collectValidationErrors()
        if (errors.isNotEmpty()) {
            view?.showWarning(errors.joinToString(separator = "\n"))
            return
        }
        // Edits go onto a copy, so the cached client changes only after the save succeeds.
        val b = this.client.copy()
        b.name = details.name
        b.email = details.email
        b.phone = details.phone
        b.birthday = details.birthday

        subscription.dispose()
        subscription = restaurantsInteractor.saveClient(b)
            .doOnSubscribe { showMessageRes(R.string.progress_saving_data) }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { clearMessage() }
            .subscribe({
                // Further validation compares against these saved values, so they pass unchanged
                // next time.
                this.client = b
                showConfirmRes(R.string.confirm_saving_success)
                view?.hideClientDetails()
            }, { handleError(it) })
    }

    /**
     * Always returns true after showing the message body as a warning.
     */
    override fun shouldShow(message: InAppMessage): Boolean {
        view?.showWarning(message.body)
        return true
    }
}
