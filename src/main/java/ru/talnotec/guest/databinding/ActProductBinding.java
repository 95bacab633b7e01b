/*
 * Gives typed access to the add button, back and favorite buttons, estimate text, picture, rating
 * bar and tag container of the product screen. It also holds two bindable values, a Product and a
 * quantity text. The static inflate methods create the concrete subclass for act_product. That
 * subclass constructor passes the mapped views to the protected constructor here, and its setters
 * fill mProduct and mQuantityText before scheduling a rebind. The binding itself writes no values
 * into the rating bar, tags, estimate or buttons.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import ru.talnotec.guest.presentation.model.Product;
import ru.talnotec.guest.taikazan.R;

/**
 * Product card: picture, name, price, amount and weight, description, rating, tags, favorite and
 * add buttons.
 */
public abstract class ActProductBinding extends ViewDataBinding {

    @NonNull
    public final Button addToOrder;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView estimate;

    @NonNull
    public final ImageView favoriteButton;

    @NonNull
    public final ImageView productImage;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final FlexboxLayout tags;

    /**
     * Source for the picture, name, price with currency and description.
     */
    @Bindable
    protected Product mProduct;

    /**
     * Kept apart from the product, so the quantity line can change without the product being read
     * again.
     */
    @Bindable
    protected String mQuantityText;

    /**
     * Views arrive in the order the subclass casts them, and each one is stored once.
     */
    protected ActProductBinding(Object _bindingComponent, View _root, int _localFieldCount, Button addToOrder,
        ImageView backButton, TextView estimate, ImageView favoriteButton,
        ImageView productImage, RatingBar ratingBar, FlexboxLayout tags) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addToOrder = addToOrder;
        this.backButton = backButton;
        this.estimate = estimate;
        this.favoriteButton = favoriteButton;
        this.productImage = productImage;
        this.ratingBar = ratingBar;
        this.tags = tags;
    }

    public abstract void setProduct(@Nullable Product product);

    @Nullable
    public Product getProduct() {
        return mProduct;
    }

    /**
     * Only the quantity view depends on this value.
     */
    public abstract void setQuantityText(@Nullable String quantityText);

    @Nullable
    public String getQuantityText() {
        return mQuantityText;
    }

    @NonNull
    public static ActProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component kept by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Selects act_product as the layout; the component may be null.
        return ViewDataBinding.<ActProductBinding>inflateInternal(inflater, R.layout.act_product, root, attachToRoot, component);
    }
}
