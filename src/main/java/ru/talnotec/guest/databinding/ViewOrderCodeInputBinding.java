/*
 * Base type for the order code input layout. It exposes the edit text and its wrapping layout as
 * public final fields so callers work with them directly. It declares no binding variables, and
 * inflate creates instances from view_order_code_input.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.talnotec.guest.taikazan.R;

/**
 * Text field for typing an order code by hand; it declares no variables.
 */
public abstract class ViewOrderCodeInputBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Receives both views already found in the inflated layout and only keeps the references.
   */
  protected ViewOrderCodeInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText input, TextInputLayout inputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.inputLayout = inputLayout;
  }

  @NonNull
  public static ViewOrderCodeInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewOrderCodeInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates view_order_code_input into root, attaching it only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<ViewOrderCodeInputBinding>inflateInternal(inflater, R.layout.view_order_code_input, root, attachToRoot, component);
  }
}
