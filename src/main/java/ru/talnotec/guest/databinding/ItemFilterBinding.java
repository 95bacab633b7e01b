/*
 * Declares the binding for a filter row. It exposes the title text, a radio group and three radio
 * buttons as final view fields, and holds a FilterVM as its bindable view model. The implementing
 * class supplies setViewModel. inflate creates an instance from item_filter, and callers then
 * reach the views directly or set the view model.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.presentation.FilterVM;
import ru.talnotec.guest.taikazan.R;

/**
 * Filter row: an icon, a title and a three-way radio group bound to a FilterVM.
 */
public abstract class ItemFilterBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned once by the constructor from the mapped views, so
   * references to them stay valid for the binding's lifetime.
   */
  @NonNull
  public final RadioButton radioFirst;

  @NonNull
  public final RadioButton radioSecond;

  @NonNull
  public final RadioButton radioThird;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RadioGroup filterGroup;

  /**
   * Null until setViewModel is called. getViewModel returns whatever was last stored.
   */
  @Bindable
  protected FilterVM mViewModel;

  protected ItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioFirst, RadioButton radioSecond, RadioButton radioThird, TextView titleText,
      RadioGroup filterGroup) {
    // The base constructor runs first. The view fields are only filled in after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.radioThird = radioThird;
    this.titleText = titleText;
    this.filterGroup = filterGroup;
  }

  /**
   * The implementation stores the view model and decides which views it refreshes.
   */
  public abstract void setViewModel(@Nullable FilterVM viewModel);

  @Nullable
  public FilterVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent, if one was set, to resolve binding adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_filter and returns its binding. attachToRoot behaves as it does in
    // LayoutInflater.inflate.
    return ViewDataBinding.<ItemFilterBinding>inflateInternal(inflater, R.layout.item_filter, root, attachToRoot, component);
  }
}
