/*
 * Gives typed access to the manual-entry button, back button, barcode scanner view and torch
 * button of the QR capture layout, and inflates act_qr_capture into its concrete subclass. There
 * are no bindable variables. The protected constructor stores the four views once, and the binding
 * writes nothing to them.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import ru.talnotec.guest.taikazan.R;

/**
 * QR scanner screen: the zxing barcode view with back, torch and "add manually" buttons.
 */
public abstract class ActQrCaptureBinding extends ViewDataBinding {

    @NonNull
    public final Button addManually;

    @NonNull
    public final ImageView backButton;

    /**
     * Filled from the view the subclass finds under the scanner id.
     */
    @NonNull
    public final DecoratedBarcodeView barcodeView;

    @NonNull
    public final ImageView torchButton;

    /**
     * Views arrive in the order the subclass casts them from the mapped slots.
     */
    protected ActQrCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount, Button addManually,
        ImageView backButton, DecoratedBarcodeView barcodeView, ImageView torchButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addManually = addManually;
        this.backButton = backButton;
        this.barcodeView = barcodeView;
        this.torchButton = torchButton;
    }

    @NonNull
    public static ActQrCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component kept by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActQrCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Selects act_qr_capture as the layout; the component may be null.
        return ViewDataBinding.<ActQrCaptureBinding>inflateInternal(inflater, R.layout.act_qr_capture, root, attachToRoot, component);
    }
}
