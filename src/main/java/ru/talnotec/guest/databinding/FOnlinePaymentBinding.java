/*
 * Declares the online payment screen's WebView and its button back to the order as non-null public
 * fields assigned once in the constructor. The inflate methods build the binding from layout
 * f_online_payment. The binding has no model variable, so callers load the page and handle the
 * button directly.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.taikazan.R;

/**
 * The payment page and the button back to the order.
 */
public abstract class FOnlinePaymentBinding extends ViewDataBinding {

    /**
     * The button back to the order, which is the first constructor argument after the field count.
     */
    @NonNull
    public final Button buttonBackToOrder;

    /**
     * A WebView despite the name paymentInfo, which the third delivery step uses for a TextView.
     */
    @NonNull
    public final WebView paymentInfo;

    protected FOnlinePaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button buttonBackToOrder, WebView paymentInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBackToOrder = buttonBackToOrder;
        this.paymentInfo = paymentInfo;
    }

    @NonNull
    public static FOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates f_online_payment and types the result as this class. root becomes the parent
        // only when attachToRoot is true.
        return ViewDataBinding.<FOnlinePaymentBinding>inflateInternal(inflater, R.layout.f_online_payment, root, attachToRoot, component);
    }
}
