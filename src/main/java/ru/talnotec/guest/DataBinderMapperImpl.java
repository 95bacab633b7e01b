/*
 * Maps this app's layout resource ids to their generated data binding classes. It also answers two
 * reverse lookups: view tag to layout id, and binding property id to name. getDataBinder first
 * turns a resource id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP, then checks the
 * root view's tag against the one string allowed for that layout, and only then builds the
 * binding. Both reverse lookups read tables in nested holder classes, filled once by static
 * initializers. collectDependencies returns two more mappers for anything not covered here.
 */
package ru.talnotec.guest;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.talnotec.guest.databinding.ActMainNavigationBindingImpl;
import ru.talnotec.guest.databinding.ActNewsBindingImpl;
import ru.talnotec.guest.databinding.ActProductBindingImpl;
import ru.talnotec.guest.databinding.ActQrCaptureBindingImpl;
import ru.talnotec.guest.databinding.ActSingleFragmentBindingImpl;
import ru.talnotec.guest.databinding.BottomTabBadgeBindingImpl;
import ru.talnotec.guest.databinding.DAddressEditBindingImpl;
import ru.talnotec.guest.databinding.DAppReviewBindingImpl;
import ru.talnotec.guest.databinding.DBottomSheetRateBindingImpl;
import ru.talnotec.guest.databinding.DDatePickerBindingImpl;
import ru.talnotec.guest.databinding.DOrderModeBindingImpl;
import ru.talnotec.guest.databinding.DReviewBindingImpl;
import ru.talnotec.guest.databinding.DSearchBindingImpl;
import ru.talnotec.guest.databinding.DTimePickerBindingImpl;
import ru.talnotec.guest.databinding.FAboutAppBindingImpl;
import ru.talnotec.guest.databinding.FAboutRestaurantBindingImpl;
import ru.talnotec.guest.databinding.FBookingBindingImpl;
import ru.talnotec.guest.databinding.FClientDetailsBindingImpl;
import ru.talnotec.guest.databinding.FCreateClientBindingImpl;
import ru.talnotec.guest.databinding.FDeliveryInfoBindingImpl;
import ru.talnotec.guest.databinding.FDeliveryStepFirstBindingImpl;
import ru.talnotec.guest.databinding.FDeliveryStepSecondBindingImpl;
import ru.talnotec.guest.databinding.FDeliveryStepThirdBindingImpl;
import ru.talnotec.guest.databinding.FNewsListBindingImpl;
import ru.talnotec.guest.databinding.FOnlinePaymentBindingImpl;
import ru.talnotec.guest.databinding.FOrderBindingImpl;
import ru.talnotec.guest.databinding.FOrdersHistoryBindingImpl;
import ru.talnotec.guest.databinding.FProductsBindingImpl;
import ru.talnotec.guest.databinding.FRestaurantRatingBindingImpl;
import ru.talnotec.guest.databinding.FRestaurantsBindingImpl;
import ru.talnotec.guest.databinding.FSearchProductsBindingImpl;
import ru.talnotec.guest.databinding.FSettingsBindingImpl;
import ru.talnotec.guest.databinding.FrSpecificitiesBindingImpl;
import ru.talnotec.guest.databinding.ItemAboutAppBindingImpl;
import ru.talnotec.guest.databinding.ItemAttachedImageBindingImpl;
import ru.talnotec.guest.databinding.ItemBrandBindingImpl;
import ru.talnotec.guest.databinding.ItemFilterBindingImpl;
import ru.talnotec.guest.databinding.ItemNewsBindingImpl;
import ru.talnotec.guest.databinding.ItemOrderConnectionBindingImpl;
import ru.talnotec.guest.databinding.ItemOrderHistoryBindingImpl;
import ru.talnotec.guest.databinding.ItemOrderItemBindingImpl;
import ru.talnotec.guest.databinding.ItemOrderItemOptionsBindingImpl;
import ru.talnotec.guest.databinding.ItemOrderItemSwipableBindingImpl;
import ru.talnotec.guest.databinding.ItemOrderMinSumBindingImpl;
import ru.talnotec.guest.databinding.ItemProductBindingImpl;
import ru.talnotec.guest.databinding.ItemProductGroupBindingImpl;
import ru.talnotec.guest.databinding.ItemProductHistoryBindingImpl;
import ru.talnotec.guest.databinding.ItemProfileCardBindingImpl;
import ru.talnotec.guest.databinding.ItemPromoBindingImpl;
import ru.talnotec.guest.databinding.ItemRatingBindingImpl;
import ru.talnotec.guest.databinding.ItemRecommendationBindingImpl;
import ru.talnotec.guest.databinding.ItemRecommendationsBindingImpl;
import ru.talnotec.guest.databinding.ItemRestaurantBindingImpl;
import ru.talnotec.guest.databinding.ItemRestaurantHorizontalBindingImpl;
import ru.talnotec.guest.databinding.ItemSocialNetworkBindingImpl;
import ru.talnotec.guest.databinding.ItemSpecCheckboxBindingImpl;
import ru.talnotec.guest.databinding.ItemSpecCounterBindingImpl;
import ru.talnotec.guest.databinding.ItemSpecGroupBindingImpl;
import ru.talnotec.guest.databinding.ItemTagBindingImpl;
import ru.talnotec.guest.databinding.LaClientProfileBarBindingImpl;
import ru.talnotec.guest.databinding.LaRestaurantBarBindingImpl;
import ru.talnotec.guest.databinding.LayoutMapMarkerBindingImpl;
import ru.talnotec.guest.databinding.SideMenuCardsBindingImpl;
import ru.talnotec.guest.databinding.ViewAboutRestaurantContactsBindingImpl;
import ru.talnotec.guest.databinding.ViewBonusCardBindingImpl;
import ru.talnotec.guest.databinding.ViewEmailInputBindingImpl;
import ru.talnotec.guest.databinding.ViewOrderCodeInputBindingImpl;
import ru.talnotec.guest.databinding.ViewOrderItemCommentInputBindingImpl;
import ru.talnotec.guest.databinding.ViewQrCodeCardBindingImpl;
import ru.talnotec.guest.databinding.ViewSelectableTagBindingImpl;
import ru.talnotec.guest.taikazan.R;

/**
 * A null result from either getDataBinder overload means this mapper has no binding for the
 * requested layout. The mappers listed by collectDependencies cover other ids. All tables here are
 * static, written only in static initializers and only read afterwards, so instances hold no state
 * of their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, and getDataBinder
   * reads 0 as "not handled". Each constant must stay positive and distinct from the others, and
   * must match exactly one case label in the switch below.
   */
  private static final int LAYOUT_ACTMAINNAVIGATION = 1;

  private static final int LAYOUT_ACTNEWS = 2;

  private static final int LAYOUT_ACTPRODUCT = 3;

  private static final int LAYOUT_ACTQRCAPTURE = 4;

  private static final int LAYOUT_ACTSINGLEFRAGMENT = 5;

  private static final int LAYOUT_BOTTOMTABBADGE = 6;

  private static final int LAYOUT_DADDRESSEDIT = 7;

  private static final int LAYOUT_DAPPREVIEW = 8;

  private static final int LAYOUT_DBOTTOMSHEETRATE = 9;

  private static final int LAYOUT_DDATEPICKER = 10;

  /**
   * The constants are numbered in plain ASCII order of the layout names they stand for. For
   * example, d_order_mode (11) sorts after d_date_picker (10) and before d_review (12). Nothing
   * here depends on the actual values, only on their being unique and above 0.
   */
  private static final int LAYOUT_DORDERMODE = 11;

  private static final int LAYOUT_DREVIEW = 12;

  private static final int LAYOUT_DSEARCH = 13;

  private static final int LAYOUT_DTIMEPICKER = 14;

  private static final int LAYOUT_FABOUTAPP = 15;

  private static final int LAYOUT_FABOUTRESTAURANT = 16;

  private static final int LAYOUT_FBOOKING = 17;

  private static final int LAYOUT_FCLIENTDETAILS = 18;

  private static final int LAYOUT_FCREATECLIENT = 19;

  private static final int LAYOUT_FDELIVERYINFO = 20;

  private static final int LAYOUT_FDELIVERYSTEPFIRST = 21;

  private static final int LAYOUT_FDELIVERYSTEPSECOND = 22;

  private static final int LAYOUT_FDELIVERYSTEPTHIRD = 23;

  private static final int LAYOUT_FNEWSLIST = 24;

  private static final int LAYOUT_FONLINEPAYMENT = 25;

  private static final int LAYOUT_FORDER = 26;

  private static final int LAYOUT_FORDERSHISTORY = 27;

  private static final int LAYOUT_FPRODUCTS = 28;

  private static final int LAYOUT_FRESTAURANTRATING = 29;

  private static final int LAYOUT_FRESTAURANTS = 30;

  private static final int LAYOUT_FSEARCHPRODUCTS = 31;

  private static final int LAYOUT_FSETTINGS = 32;

  /**
   * fr_specificities comes after every f_ name because '_' sorts before 'r' in ASCII. That puts it
   * at 33, between f_settings (32) and the first item_ layout (34).
   */
  private static final int LAYOUT_FRSPECIFICITIES = 33;

  private static final int LAYOUT_ITEMABOUTAPP = 34;

  private static final int LAYOUT_ITEMATTACHEDIMAGE = 35;

  private static final int LAYOUT_ITEMBRAND = 36;

  private static final int LAYOUT_ITEMFILTER = 37;

  private static final int LAYOUT_ITEMNEWS = 38;

  private static final int LAYOUT_ITEMORDERCONNECTION = 39;

  private static final int LAYOUT_ITEMORDERHISTORY = 40;

  private static final int LAYOUT_ITEMORDERITEM = 41;

  private static final int LAYOUT_ITEMORDERITEMOPTIONS = 42;

  private static final int LAYOUT_ITEMORDERITEMSWIPABLE = 43;

  private static final int LAYOUT_ITEMORDERMINSUM = 44;

  private static final int LAYOUT_ITEMPRODUCT = 45;

  private static final int LAYOUT_ITEMPRODUCTGROUP = 46;

  private static final int LAYOUT_ITEMPRODUCTHISTORY = 47;

  private static final int LAYOUT_ITEMPROFILECARD = 48;

  private static final int LAYOUT_ITEMPROMO = 49;

  private static final int LAYOUT_ITEMRATING = 50;

  /**
   * item_recommendation (51) and item_recommendations (52) are separate layouts with separate
   * binding classes and separate tag strings, even though their names differ by one letter.
   */
  private static final int LAYOUT_ITEMRECOMMENDATION = 51;

  private static final int LAYOUT_ITEMRECOMMENDATIONS = 52;

  private static final int LAYOUT_ITEMRESTAURANT = 53;

  private static final int LAYOUT_ITEMRESTAURANTHORIZONTAL = 54;

  private static final int LAYOUT_ITEMSOCIALNETWORK = 55;

  private static final int LAYOUT_ITEMSPECCHECKBOX = 56;

  private static final int LAYOUT_ITEMSPECCOUNTER = 57;

  private static final int LAYOUT_ITEMSPECGROUP = 58;

  private static final int LAYOUT_ITEMTAG = 59;

  private static final int LAYOUT_LACLIENTPROFILEBAR = 60;

  private static final int LAYOUT_LARESTAURANTBAR = 61;

  /**
   * la_restaurant_bar (61) sorts before layout_map_marker (62) because '_' comes before 'y' in
   * ASCII. The order only explains the numbering; it has no effect at run time.
   */
  private static final int LAYOUT_LAYOUTMAPMARKER = 62;

  private static final int LAYOUT_SIDEMENUCARDS = 63;

  private static final int LAYOUT_VIEWABOUTRESTAURANTCONTACTS = 64;

  private static final int LAYOUT_VIEWBONUSCARD = 65;

  private static final int LAYOUT_VIEWEMAILINPUT = 66;

  private static final int LAYOUT_VIEWORDERCODEINPUT = 67;

  private static final int LAYOUT_VIEWORDERITEMCOMMENTINPUT = 68;

  private static final int LAYOUT_VIEWQRCODECARD = 69;

  /**
   * 70 is both the highest local id and the number of constants. That count matches the initial
   * capacities of INTERNAL_LAYOUT_ID_LOOKUP and of InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_VIEWSELECTABLETAG = 70;

  /**
   * Keys are R.layout resource ids, which are large and not contiguous, so they are mapped through
   * a sparse map rather than indexed directly. Values are the local ids 1 to 70 declared above.
   * Any layout id not put here reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(70);

  static {
    // Each entry links one resource id to one local id. To add a layout, a maintainer needs four
    // matching pieces: a constant, an entry here, a case in getDataBinder with its tag string, and
    // the same tag string in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_main_navigation, LAYOUT_ACTMAINNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_news, LAYOUT_ACTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_product, LAYOUT_ACTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_qr_capture, LAYOUT_ACTQRCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_single_fragment, LAYOUT_ACTSINGLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_tab_badge, LAYOUT_BOTTOMTABBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d_address_edit, LAYOUT_DADDRESSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d_app_review, LAYOUT_DAPPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d_bottom_sheet_rate, LAYOUT_DBOTTOMSHEETRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d_date_picker, LAYOUT_DDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d_order_mode, LAYOUT_DORDERMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d_review, LAYOUT_DREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d_search, LAYOUT_DSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d_time_picker, LAYOUT_DTIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_about_app, LAYOUT_FABOUTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_about_restaurant, LAYOUT_FABOUTRESTAURANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_booking, LAYOUT_FBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_client_details, LAYOUT_FCLIENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_create_client, LAYOUT_FCREATECLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_delivery_info, LAYOUT_FDELIVERYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_delivery_step_first, LAYOUT_FDELIVERYSTEPFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_delivery_step_second, LAYOUT_FDELIVERYSTEPSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_delivery_step_third, LAYOUT_FDELIVERYSTEPTHIRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_news_list, LAYOUT_FNEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_online_payment, LAYOUT_FONLINEPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_order, LAYOUT_FORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_orders_history, LAYOUT_FORDERSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_products, LAYOUT_FPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_restaurant_rating, LAYOUT_FRESTAURANTRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_restaurants, LAYOUT_FRESTAURANTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_search_products, LAYOUT_FSEARCHPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_settings, LAYOUT_FSETTINGS);
    // The key is R.layout.fr_specificities, not an f_ layout; it pairs with
    // FrSpecificitiesBindingImpl further down.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_specificities, LAYOUT_FRSPECIFICITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_about_app, LAYOUT_ITEMABOUTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attached_image, LAYOUT_ITEMATTACHEDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_brand, LAYOUT_ITEMBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter, LAYOUT_ITEMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news, LAYOUT_ITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_connection, LAYOUT_ITEMORDERCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_history, LAYOUT_ITEMORDERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_item, LAYOUT_ITEMORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_item_options, LAYOUT_ITEMORDERITEMOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_item_swipable, LAYOUT_ITEMORDERITEMSWIPABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_min_sum, LAYOUT_ITEMORDERMINSUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product, LAYOUT_ITEMPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_group, LAYOUT_ITEMPRODUCTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_history, LAYOUT_ITEMPRODUCTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_card, LAYOUT_ITEMPROFILECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_promo, LAYOUT_ITEMPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rating, LAYOUT_ITEMRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommendation, LAYOUT_ITEMRECOMMENDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommendations, LAYOUT_ITEMRECOMMENDATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_restaurant, LAYOUT_ITEMRESTAURANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_restaurant_horizontal, LAYOUT_ITEMRESTAURANTHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_social_network, LAYOUT_ITEMSOCIALNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spec_checkbox, LAYOUT_ITEMSPECCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spec_counter, LAYOUT_ITEMSPECCOUNTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spec_group, LAYOUT_ITEMSPECGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tag, LAYOUT_ITEMTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.la_client_profile_bar, LAYOUT_LACLIENTPROFILEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.la_restaurant_bar, LAYOUT_LARESTAURANTBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_map_marker, LAYOUT_LAYOUTMAPMARKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.side_menu_cards, LAYOUT_SIDEMENUCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_about_restaurant_contacts, LAYOUT_VIEWABOUTRESTAURANTCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bonus_card, LAYOUT_VIEWBONUSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_email_input, LAYOUT_VIEWEMAILINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_code_input, LAYOUT_VIEWORDERCODEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_item_comment_input, LAYOUT_VIEWORDERITEMCOMMENTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_qr_code_card, LAYOUT_VIEWQRCODECARD);
    // This is the last of the 70 entries. Each local id from 1 to 70 appears exactly once across
    // them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_selectable_tag, LAYOUT_VIEWSELECTABLETAG);
  }

  /**
   * Builds the binding for a single-root layout. The steps are: resource id to local id, local id
   * to case, case to an exact tag check, then the constructor. For example, R.layout.f_order gives
   * 26, which selects case LAYOUT_FORDER. With a root tag of "layout/f_order_0" it returns a new
   * FOrderBindingImpl. With a tag of "layout/f_orders_history_0" it throws instead, even though
   * that tag belongs to another layout in this class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put in the table comes back as 0. It then skips the whole block and
    // reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is only read for layouts this class knows. An unknown layout with an untagged view
    // therefore returns null rather than throwing.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in, not from its children, so the caller must
      // pass the root of the inflated layout.
      final Object tag = view.getTag();
      // A missing tag is reported as a RuntimeException. That is a different exception type from
      // the IllegalArgumentException thrown for a wrong tag, so callers can tell the two cases
      // apart.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through to the next
      // one. The final return null is reached only when the local id is 0.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTMAINNAVIGATION: {
          // The string literal is the receiver of equals, so a tag that is not a String, such as
          // an Integer, compares false and lands on the IllegalArgumentException below. It never
          // causes a ClassCastException.
          if("layout/act_main_navigation_0".equals(tag)) {
            return new ActMainNavigationBindingImpl(component, view);
          }
          // The message puts the received tag after the layout name. Reading the two together
          // shows which layout was expected and which was actually found on the view.
          throw new IllegalArgumentException("The tag for act_main_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTNEWS: {
          if("layout/act_news_0".equals(tag)) {
            return new ActNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTPRODUCT: {
          if("layout/act_product_0".equals(tag)) {
            return new ActProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTQRCAPTURE: {
          if("layout/act_qr_capture_0".equals(tag)) {
            return new ActQrCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_qr_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSINGLEFRAGMENT: {
          if("layout/act_single_fragment_0".equals(tag)) {
            return new ActSingleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_single_fragment is invalid. Received: " + tag);
        }
        // bottom_tab_badge follows the same tag rule as the act_ layouts above it: the tag must be
        // the layout name wrapped as "layout/<name>_0".
        case  LAYOUT_BOTTOMTABBADGE: {
          if("layout/bottom_tab_badge_0".equals(tag)) {
            return new BottomTabBadgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_tab_badge is invalid. Received: " + tag);
        }
        case  LAYOUT_DADDRESSEDIT: {
          if("layout/d_address_edit_0".equals(tag)) {
            return new DAddressEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for d_address_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_DAPPREVIEW: {
          if("layout/d_app_review_0".equals(tag)) {
            return new DAppReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for d_app_review is invalid. Received: " + tag);
        }
        case  LAYOUT_DBOTTOMSHEETRATE: {
          if("layout/d_bottom_sheet_rate_0".equals(tag)) {
            return new DBottomSheetRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for d_bottom_sheet_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_DDATEPICKER: {
          if("layout/d_date_picker_0".equals(tag)) {
            return new DDatePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for d_date_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DORDERMODE: {
          if("layout/d_order_mode_0".equals(tag)) {
            return new DOrderModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for d_order_mode is invalid. Received: " + tag);
        }
        // d_review (12) and d_app_review (8) are different layouts. A view tagged for one always
        // fails the check in the other's case.
        case  LAYOUT_DREVIEW: {
          if("layout/d_review_0".equals(tag)) {
            return new DReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for d_review is invalid. Received: " + tag);
        }
        case  LAYOUT_DSEARCH: {
          if("layout/d_search_0".equals(tag)) {
            return new DSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for d_search is invalid. Received: " + tag);
        }
        case  LAYOUT_DTIMEPICKER: {
          if("layout/d_time_picker_0".equals(tag)) {
            return new DTimePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for d_time_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FABOUTAPP: {
          if("layout/f_about_app_0".equals(tag)) {
            return new FAboutAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_about_app is invalid. Received: " + tag);
        }
        case  LAYOUT_FABOUTRESTAURANT: {
          if("layout/f_about_restaurant_0".equals(tag)) {
            return new FAboutRestaurantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_about_restaurant is invalid. Received: " + tag);
        }
        case  LAYOUT_FBOOKING: {
          if("layout/f_booking_0".equals(tag)) {
            return new FBookingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_booking is invalid. Received: " + tag);
        }
        case  LAYOUT_FCLIENTDETAILS: {
          if("layout/f_client_details_0".equals(tag)) {
            return new FClientDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_client_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FCREATECLIENT: {
          if("layout/f_create_client_0".equals(tag)) {
            return new FCreateClientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_create_client is invalid. Received: " + tag);
        }
        case  LAYOUT_FDELIVERYINFO: {
          if("layout/f_delivery_info_0".equals(tag)) {
            return new FDeliveryInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_delivery_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FDELIVERYSTEPFIRST: {
          if("layout/f_delivery_step_first_0".equals(tag)) {
            return new FDeliveryStepFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_delivery_step_first is invalid. Received: " + tag);
        }
        case  LAYOUT_FDELIVERYSTEPSECOND: {
          if("layout/f_delivery_step_second_0".equals(tag)) {
            return new FDeliveryStepSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_delivery_step_second is invalid. Received: " + tag);
        }
        case  LAYOUT_FDELIVERYSTEPTHIRD: {
          if("layout/f_delivery_step_third_0".equals(tag)) {
            return new FDeliveryStepThirdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_delivery_step_third is invalid. Received: " + tag);
        }
        case  LAYOUT_FNEWSLIST: {
          if("layout/f_news_list_0".equals(tag)) {
            return new FNewsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_news_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FONLINEPAYMENT: {
          if("layout/f_online_payment_0".equals(tag)) {
            return new FOnlinePaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_online_payment is invalid. Received: " + tag);
        }
        // f_order and f_orders_history share a prefix, but each is compared against its full tag
        // string, so neither accepts the other's tag.
        case  LAYOUT_FORDER: {
          if("layout/f_order_0".equals(tag)) {
            return new FOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FORDERSHISTORY: {
          if("layout/f_orders_history_0".equals(tag)) {
            return new FOrdersHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_orders_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FPRODUCTS: {
          if("layout/f_products_0".equals(tag)) {
            return new FProductsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_products is invalid. Received: " + tag);
        }
        case  LAYOUT_FRESTAURANTRATING: {
          if("layout/f_restaurant_rating_0".equals(tag)) {
            return new FRestaurantRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_restaurant_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_FRESTAURANTS: {
          if("layout/f_restaurants_0".equals(tag)) {
            return new FRestaurantsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_restaurants is invalid. Received: " + tag);
        }
        case  LAYOUT_FSEARCHPRODUCTS: {
          if("layout/f_search_products_0".equals(tag)) {
            return new FSearchProductsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_search_products is invalid. Received: " + tag);
        }
        case  LAYOUT_FSETTINGS: {
          if("layout/f_settings_0".equals(tag)) {
            return new FSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_settings is invalid. Received: " + tag);
        }
        // The expected tag uses the resource name fr_specificities, matching the entry for this id
        // in InnerLayoutIdLookup.
        case  LAYOUT_FRSPECIFICITIES: {
          if("layout/fr_specificities_0".equals(tag)) {
            return new FrSpecificitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_specificities is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMABOUTAPP: {
          if("layout/item_about_app_0".equals(tag)) {
            return new ItemAboutAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_about_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMATTACHEDIMAGE: {
          if("layout/item_attached_image_0".equals(tag)) {
            return new ItemAttachedImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_attached_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBRAND: {
          if("layout/item_brand_0".equals(tag)) {
            return new ItemBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTER: {
          if("layout/item_filter_0".equals(tag)) {
            return new ItemFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWS: {
          if("layout/item_news_0".equals(tag)) {
            return new ItemNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERCONNECTION: {
          if("layout/item_order_connection_0".equals(tag)) {
            return new ItemOrderConnectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERHISTORY: {
          if("layout/item_order_history_0".equals(tag)) {
            return new ItemOrderHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERITEM: {
          if("layout/item_order_item_0".equals(tag)) {
            return new ItemOrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERITEMOPTIONS: {
          if("layout/item_order_item_options_0".equals(tag)) {
            return new ItemOrderItemOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_item_options is invalid. Received: " + tag);
        }
        // The resource and tag keep the spelling item_order_item_swipable. Any layout file or
        // caller that builds this tag must use that same spelling.
        case  LAYOUT_ITEMORDERITEMSWIPABLE: {
          if("layout/item_order_item_swipable_0".equals(tag)) {
            return new ItemOrderItemSwipableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_item_swipable is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERMINSUM: {
          if("layout/item_order_min_sum_0".equals(tag)) {
            return new ItemOrderMinSumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_min_sum is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCT: {
          if("layout/item_product_0".equals(tag)) {
            return new ItemProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTGROUP: {
          if("layout/item_product_group_0".equals(tag)) {
            return new ItemProductGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTHISTORY: {
          if("layout/item_product_history_0".equals(tag)) {
            return new ItemProductHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILECARD: {
          if("layout/item_profile_card_0".equals(tag)) {
            return new ItemProfileCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROMO: {
          if("layout/item_promo_0".equals(tag)) {
            return new ItemPromoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_promo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRATING: {
          if("layout/item_rating_0".equals(tag)) {
            return new ItemRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDATION: {
          if("layout/item_recommendation_0".equals(tag)) {
            return new ItemRecommendationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommendation is invalid. Received: " + tag);
        }
        // This case accepts only "layout/item_recommendations_0"; a view tagged
        // "layout/item_recommendation_0" throws here, even though that tag is valid for case 51.
        case  LAYOUT_ITEMRECOMMENDATIONS: {
          if("layout/item_recommendations_0".equals(tag)) {
            return new ItemRecommendationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommendations is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESTAURANT: {
          if("layout/item_restaurant_0".equals(tag)) {
            return new ItemRestaurantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_restaurant is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESTAURANTHORIZONTAL: {
          if("layout/item_restaurant_horizontal_0".equals(tag)) {
            return new ItemRestaurantHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_restaurant_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSOCIALNETWORK: {
          if("layout/item_social_network_0".equals(tag)) {
            return new ItemSocialNetworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_social_network is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPECCHECKBOX: {
          if("layout/item_spec_checkbox_0".equals(tag)) {
            return new ItemSpecCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_spec_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPECCOUNTER: {
          if("layout/item_spec_counter_0".equals(tag)) {
            return new ItemSpecCounterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_spec_counter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPECGROUP: {
          if("layout/item_spec_group_0".equals(tag)) {
            return new ItemSpecGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_spec_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAG: {
          if("layout/item_tag_0".equals(tag)) {
            return new ItemTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_LACLIENTPROFILEBAR: {
          if("layout/la_client_profile_bar_0".equals(tag)) {
            return new LaClientProfileBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for la_client_profile_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LARESTAURANTBAR: {
          if("layout/la_restaurant_bar_0".equals(tag)) {
            return new LaRestaurantBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for la_restaurant_bar is invalid. Received: " + tag);
        }
        // The layout name itself starts with layout_, which is why the expected tag begins
        // "layout/layout_".
        case  LAYOUT_LAYOUTMAPMARKER: {
          if("layout/layout_map_marker_0".equals(tag)) {
            return new LayoutMapMarkerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_map_marker is invalid. Received: " + tag);
        }
        case  LAYOUT_SIDEMENUCARDS: {
          if("layout/side_menu_cards_0".equals(tag)) {
            return new SideMenuCardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for side_menu_cards is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWABOUTRESTAURANTCONTACTS: {
          if("layout/view_about_restaurant_contacts_0".equals(tag)) {
            return new ViewAboutRestaurantContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_about_restaurant_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBONUSCARD: {
          if("layout/view_bonus_card_0".equals(tag)) {
            return new ViewBonusCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_bonus_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEMAILINPUT: {
          if("layout/view_email_input_0".equals(tag)) {
            return new ViewEmailInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_email_input is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWORDERCODEINPUT: {
          if("layout/view_order_code_input_0".equals(tag)) {
            return new ViewOrderCodeInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_order_code_input is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWORDERITEMCOMMENTINPUT: {
          if("layout/view_order_item_comment_input_0".equals(tag)) {
            return new ViewOrderItemCommentInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_order_item_comment_input is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWQRCODECARD: {
          if("layout/view_qr_code_card_0".equals(tag)) {
            return new ViewQrCodeCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_qr_code_card is invalid. Received: " + tag);
        }
        // This is the last case. Its local id 70 is the largest value stored in
        // INTERNAL_LAYOUT_ID_LOOKUP.
        case  LAYOUT_VIEWSELECTABLETAG: {
          if("layout/view_selectable_tag_0".equals(tag)) {
            return new ViewSelectableTagBindingImpl(component, view);
          }
          // As in every other case, the exception leaves the method directly, and no binding
          // object is created for a wrongly tagged view.
          throw new IllegalArgumentException("The tag for view_selectable_tag is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Null here means
    // "not mine"; it does not mean a tag or view failure, since those throw above.
    return null;
  }

  /**
   * The multi-root variant takes an array of root views. A null or empty array returns null before
   * any lookup. For a known layout, only views[0] must carry a tag; the others are not inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check comes before views[0] is read, so an empty array cannot cause an index
    // error.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same local-id lookup as the single-view overload: 0 means the layout is not handled
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. A null tag there throws even though no binding can
      // be returned afterwards.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no case labels. A known layout with a tagged first view falls straight
      // through to the return null below.
      switch(localizedLayoutId) {
      }
    }
    // Every path that passes the checks above returns null, whatever the layout id.
    return null;
  }

  /**
   * Turns a root-view tag back into its R.layout id, the reverse of the tag check in
   * getDataBinder. For example, "layout/f_order_0" gives R.layout.f_order. A null tag or any
   * string not in the table gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null guard returns 0 before the map is read. Unknown tags get the same 0 through the
    // lookup below.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key, so the result is kept as Integer until it has
    // been checked.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Auto-unboxing a null Integer would throw a NullPointerException, so the null case is mapped
    // to 0 before the int is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding-property id into its name through InnerBrLookup. For example, 4 gives
   * "product" and 21 gives "order". Ids outside 0 to 22 give null, because SparseArray.get returns
   * null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call to this method triggers InnerBrLookup's static initializer, so its table is
    // built only when a name is first requested.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The value is returned without a null check, so callers receive null for an unknown id.
    return tmpVal;
  }

  /**
   * Builds a new list on each call holding two freshly created mappers: the data binding library's
   * base-adapters mapper and the mapper in package ru.talnotec. Layouts and property ids not
   * covered in this class are handled by those mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 2 matches the two add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The fully qualified name is needed because this class has the same simple name,
    // DataBinderMapperImpl.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This mapper also has the simple name DataBinderMapperImpl, and it sits in the parent package
    // ru.talnotec, not in ru.talnotec.guest.
    result.add(new ru.talnotec.DataBinderMapperImpl());
    // The list is mutable, and a new one is returned each time, so changes by a caller do not
    // affect later calls.
    return result;
  }

  /**
   * A holder class. The JVM initializes it on first use, so its table is filled only when
   * convertBrIdToString is first called, and the class-initialization rules guarantee it is filled
   * exactly once.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 23 matches the entries for ids 0 to 22 below. Keys are small and contiguous,
     * so each id reads back its name directly.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      // Id 0 is the data binding library's "_all" entry, which stands for every property at once
      // rather than a single named one.
      sKeys.put(0, "_all");
      sKeys.put(1, "news");
      sKeys.put(2, "item");
      sKeys.put(3, "deliveryInfo");
      sKeys.put(4, "product");
      sKeys.put(5, "address");
      sKeys.put(6, "appReview");
      sKeys.put(7, "restaurant");
      sKeys.put(8, "rating");
      sKeys.put(9, "specif");
      sKeys.put(10, "filter");
      sKeys.put(11, "orderMinSum");
      sKeys.put(12, "search");
      sKeys.put(13, "restaurantAddress");
      sKeys.put(14, "restaurantName");
      // The names are stored exactly as they appear, such as "dopInfo" and "specif".
      // convertBrIdToString returns these strings unchanged.
      sKeys.put(15, "dopInfo");
      sKeys.put(16, "review");
      sKeys.put(17, "host");
      sKeys.put(18, "client");
      sKeys.put(19, "callback");
      sKeys.put(20, "currency");
      sKeys.put(21, "order");
      // Id 22 is the highest. Any larger id, and any negative id, makes convertBrIdToString return
      // null.
      sKeys.put(22, "quantityText");
    }
  }

  /**
   * A holder class for the tag-to-layout table that getLayoutId reads. It is initialized on the
   * first call to getLayoutId, not when DataBinderMapperImpl itself loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the full tag strings and values are R.layout ids. Each key here must be identical
     * to the literal checked in the matching getDataBinder case. Otherwise getLayoutId and
     * getDataBinder would disagree about which tag belongs to which layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(70);

    static {
      // Every key follows the same pattern: "layout/", then the layout name, then "_0". That is
      // exactly the string its case in getDataBinder compares against.
      sKeys.put("layout/act_main_navigation_0", R.layout.act_main_navigation);
      sKeys.put("layout/act_news_0", R.layout.act_news);
      sKeys.put("layout/act_product_0", R.layout.act_product);
      sKeys.put("layout/act_qr_capture_0", R.layout.act_qr_capture);
      sKeys.put("layout/act_single_fragment_0", R.layout.act_single_fragment);
      sKeys.put("layout/bottom_tab_badge_0", R.layout.bottom_tab_badge);
      sKeys.put("layout/d_address_edit_0", R.layout.d_address_edit);
      sKeys.put("layout/d_app_review_0", R.layout.d_app_review);
      sKeys.put("layout/d_bottom_sheet_rate_0", R.layout.d_bottom_sheet_rate);
      sKeys.put("layout/d_date_picker_0", R.layout.d_date_picker);
      sKeys.put("layout/d_order_mode_0", R.layout.d_order_mode);
      sKeys.put("layout/d_review_0", R.layout.d_review);
      sKeys.put("layout/d_search_0", R.layout.d_search);
      sKeys.put("layout/d_time_picker_0", R.layout.d_time_picker);
      sKeys.put("layout/f_about_app_0", R.layout.f_about_app);
      sKeys.put("layout/f_about_restaurant_0", R.layout.f_about_restaurant);
      sKeys.put("layout/f_booking_0", R.layout.f_booking);
      sKeys.put("layout/f_client_details_0", R.layout.f_client_details);
      sKeys.put("layout/f_create_client_0", R.layout.f_create_client);
      sKeys.put("layout/f_delivery_info_0", R.layout.f_delivery_info);
      sKeys.put("layout/f_delivery_step_first_0", R.layout.f_delivery_step_first);
      sKeys.put("layout/f_delivery_step_second_0", R.layout.f_delivery_step_second);
      sKeys.put("layout/f_delivery_step_third_0", R.layout.f_delivery_step_third);
      sKeys.put("layout/f_news_list_0", R.layout.f_news_list);
      sKeys.put("layout/f_online_payment_0", R.layout.f_online_payment);
      sKeys.put("layout/f_order_0", R.layout.f_order);
      sKeys.put("layout/f_orders_history_0", R.layout.f_orders_history);
      sKeys.put("layout/f_products_0", R.layout.f_products);
      sKeys.put("layout/f_restaurant_rating_0", R.layout.f_restaurant_rating);
      sKeys.put("layout/f_restaurants_0", R.layout.f_restaurants);
      sKeys.put("layout/f_search_products_0", R.layout.f_search_products);
      sKeys.put("layout/f_settings_0", R.layout.f_settings);
      // The entry for fr_specificities maps back to R.layout.fr_specificities, which
      // INTERNAL_LAYOUT_ID_LOOKUP turns into local id 33.
      sKeys.put("layout/fr_specificities_0", R.layout.fr_specificities);
      sKeys.put("layout/item_about_app_0", R.layout.item_about_app);
      sKeys.put("layout/item_attached_image_0", R.layout.item_attached_image);
      sKeys.put("layout/item_brand_0", R.layout.item_brand);
      sKeys.put("layout/item_filter_0", R.layout.item_filter);
      sKeys.put("layout/item_news_0", R.layout.item_news);
      sKeys.put("layout/item_order_connection_0", R.layout.item_order_connection);
      sKeys.put("layout/item_order_history_0", R.layout.item_order_history);
      sKeys.put("layout/item_order_item_0", R.layout.item_order_item);
      sKeys.put("layout/item_order_item_options_0", R.layout.item_order_item_options);
      sKeys.put("layout/item_order_item_swipable_0", R.layout.item_order_item_swipable);
      sKeys.put("layout/item_order_min_sum_0", R.layout.item_order_min_sum);
      sKeys.put("layout/item_product_0", R.layout.item_product);
      sKeys.put("layout/item_product_group_0", R.layout.item_product_group);
      sKeys.put("layout/item_product_history_0", R.layout.item_product_history);
      sKeys.put("layout/item_profile_card_0", R.layout.item_profile_card);
      sKeys.put("layout/item_promo_0", R.layout.item_promo);
      sKeys.put("layout/item_rating_0", R.layout.item_rating);
      sKeys.put("layout/item_recommendation_0", R.layout.item_recommendation);
      sKeys.put("layout/item_recommendations_0", R.layout.item_recommendations);
      sKeys.put("layout/item_restaurant_0", R.layout.item_restaurant);
      sKeys.put("layout/item_restaurant_horizontal_0", R.layout.item_restaurant_horizontal);
      sKeys.put("layout/item_social_network_0", R.layout.item_social_network);
      sKeys.put("layout/item_spec_checkbox_0", R.layout.item_spec_checkbox);
      sKeys.put("layout/item_spec_counter_0", R.layout.item_spec_counter);
      sKeys.put("layout/item_spec_group_0", R.layout.item_spec_group);
      sKeys.put("layout/item_tag_0", R.layout.item_tag);
      sKeys.put("layout/la_client_profile_bar_0", R.layout.la_client_profile_bar);
      sKeys.put("layout/la_restaurant_bar_0", R.layout.la_restaurant_bar);
      sKeys.put("layout/layout_map_marker_0", R.layout.layout_map_marker);
      sKeys.put("layout/side_menu_cards_0", R.layout.side_menu_cards);
      sKeys.put("layout/view_about_restaurant_contacts_0", R.layout.view_about_restaurant_contacts);
      sKeys.put("layout/view_bonus_card_0", R.layout.view_bonus_card);
      sKeys.put("layout/view_email_input_0", R.layout.view_email_input);
      sKeys.put("layout/view_order_code_input_0", R.layout.view_order_code_input);
      sKeys.put("layout/view_order_item_comment_input_0", R.layout.view_order_item_comment_input);
      sKeys.put("layout/view_qr_code_card_0", R.layout.view_qr_code_card);
      // This is the 70th entry. Together the entries cover the same layouts as
      // INTERNAL_LAYOUT_ID_LOOKUP, so each tag accepted by getDataBinder has a layout id here.
      sKeys.put("layout/view_selectable_tag_0", R.layout.view_selectable_tag);
    }
  }
}
