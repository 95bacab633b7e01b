/*
 * Binds the client details screen: text views for name, id, balance, income, expenses and credit;
 * the cards container; the history, privacy and restore rows; and background views. Two bindable
 * variables, a Restaurant and a ClientDetails, feed the layout. Their abstract setters are
 * implemented by the subclass, and the getters return whatever was last stored. The inflate
 * overloads create the binding from R.layout.f_client_details.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.core.model.talnotec.entity.Restaurant;
import ru.talnotec.guest.presentation.model.ClientDetails;
import ru.talnotec.guest.taikazan.R;

/**
 * Client details: name, guest id, the QR and bonus cards, balance, income, expenses and credit,
 * and the history, privacy policy and restore rows.
 */
public abstract class FClientDetailsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView balanceText;

    /**
     * Parent ConstraintLayout of the QR and bonus cards.
     */
    @NonNull
    public final ConstraintLayout cardsContainer;

    @NonNull
    public final TextView creditHint;

    @NonNull
    public final TextView creditText;

    @NonNull
    public final TextView expensesText;

    @NonNull
    public final TextView clientIdText;

    /**
     * Clickable rows are LinearLayout containers rather than single views: order history here, and
     * the privacy policy and restore account rows below.
     */
    @NonNull
    public final LinearLayout orderHistoryLayout;

    @NonNull
    public final View primaryBackground;

    @NonNull
    public final LinearLayout privacyPolicyLayout;

    @NonNull
    public final LinearLayout restoreAccountLayout;

    @NonNull
    public final TextView sumHint;

    @NonNull
    public final TextView incomeText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final View toolbar;

    /**
     * A ConstraintLayout Group, so its visibility is applied to every view it references at once.
     */
    @NonNull
    public final Group balanceGroup;

    @NonNull
    public final View whiteBackground;

    /**
     * Last Restaurant passed to setRestaurant, possibly null; it is read by the subclass when it
     * binds.
     */
    @Bindable
    protected Restaurant mRestaurant;

    /**
     * Last ClientDetails passed to setClientDetails, possibly null.
     */
    @Bindable
    protected ClientDetails mClientDetails;

    /**
     * Receives all seventeen views from the subclass in this fixed order; passing them in a
     * different order would assign views to the wrong fields.
     */
    protected FClientDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backButton, TextView balanceText, ConstraintLayout cardsContainer,
        TextView creditHint, TextView creditText, TextView expensesText,
        TextView clientIdText, LinearLayout orderHistoryLayout, View primaryBackground,
        LinearLayout privacyPolicyLayout, LinearLayout restoreAccountLayout,
        TextView sumHint, TextView incomeText, TextView nameText, View toolbar,
        Group balanceGroup, View whiteBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.balanceText = balanceText;
        this.cardsContainer = cardsContainer;
        this.creditHint = creditHint;
        this.creditText = creditText;
        this.expensesText = expensesText;
        this.clientIdText = clientIdText;
        this.orderHistoryLayout = orderHistoryLayout;
        this.primaryBackground = primaryBackground;
        this.privacyPolicyLayout = privacyPolicyLayout;
        this.restoreAccountLayout = restoreAccountLayout;
        this.sumHint = sumHint;
        this.incomeText = incomeText;
        this.nameText = nameText;
        this.toolbar = toolbar;
        this.balanceGroup = balanceGroup;
        this.whiteBackground = whiteBackground;
    }

    /**
     * Implemented by the subclass to store the value and schedule a rebind.
     */
    public abstract void setRestaurant(@Nullable Restaurant restaurant);

    @Nullable
    public Restaurant getRestaurant() {
        return mRestaurant;
    }

    /**
     * Implemented by the subclass like setRestaurant; either variable can be set first, and each
     * marks its own change.
     */
    public abstract void setClientDetails(@Nullable ClientDetails clientDetails);

    @Nullable
    public ClientDetails getClientDetails() {
        return mClientDetails;
    }

    @NonNull
    public static FClientDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FClientDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.f_client_details, attaching it to root only when attachToRoot is true,
        // and returns the binding for its root.
        return ViewDataBinding.<FClientDetailsBinding>inflateInternal(inflater, R.layout.f_client_details, root, attachToRoot, component);
    }
}
