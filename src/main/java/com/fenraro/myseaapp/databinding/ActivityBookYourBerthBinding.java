/*
 * Gives typed, non-null access to the views of the activity_book_your_berth layout once that
 * layout has been inflated. inflate builds the view tree, optionally adds it to a parent, and
 * hands the inflated root to bind. bind looks up each required child by id, wraps two included
 * sub-layouts in their own binding objects, and passes everything positionally to the private
 * constructor. The resulting object only holds final references, has no setters, and offers no way
 * to rebind, so each inflated tree needs its own instance. If any required id is absent, bind
 * throws instead of returning a partly filled object.
 */
package com.fenraro.myseaapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.util.ExpandableHeightListView;

/**
 * Implements ViewBinding so code written against that interface can reach the root through
 * getRoot. The constructor is private, so instances come only from bind, and every public field is
 * final and fixed at the moment bind succeeds.
 */
public final class ActivityBookYourBerthBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. bind casts the view it
   * receives to LinearLayout, so a root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ExpandableHeightListView, so the view at R.id.additionalServices must be that class
   * or a subclass. Otherwise the assignment in bind fails with ClassCastException rather than
   * yielding null.
   */
  @NonNull
  public final ExpandableHeightListView additionalServices;

  @NonNull
  public final LinearLayout additionalServicesLayout;

  /**
   * Holds a nested binding object rather than a View. Reach the included sub-layout's children
   * through that binding's fields, and its root through its getRoot.
   */
  @NonNull
  public final AdditionalServicesPriceBinding additionalServicesPrice;

  @NonNull
  public final LinearLayout bookBerthAdditionalServicesLayout;

  @NonNull
  public final LinearLayout bookBerthBerthCodeAndNumber;

  @NonNull
  public final ImageView bookBerthBerthStep1Layout;

  @NonNull
  public final TextView bookBerthBerthYourBookingDetailsLabel;

  @NonNull
  public final TextView bookBerthBerthbookingRefund;

  @NonNull
  public final LinearLayout bookBerthBerthbookingRefundLayout;

  @NonNull
  public final LinearLayout bookBerthBestPriceGuaranteeLayout;

  @NonNull
  public final TextView bookBerthBestPriceGuaranteeText;

  @NonNull
  public final LinearLayout bookBerthCalculationItemsOverviewLayout;

  @NonNull
  public final LinearLayout bookBerthCancelationPolicyLayout;

  @NonNull
  public final LinearLayout bookBerthDiscountLayout;

  @NonNull
  public final TextView bookBerthDiscountText;

  /**
   * Typed as TextView, unlike EditText fields such as bookBerthPier, so only TextView members are
   * available here without a cast.
   */
  @NonNull
  public final TextView bookBerthEtaEditText;

  @NonNull
  public final LinearLayout bookBerthEtaLayout;

  @NonNull
  public final TextView bookBerthEtaTextView;

  @NonNull
  public final TextView bookBerthFurtherNotes;

  @NonNull
  public final LinearLayout bookBerthFurtherNotesLayout;

  @NonNull
  public final TextView bookBerthIncluded;

  @NonNull
  public final LinearLayout bookBerthIncludedLayout;

  @NonNull
  public final TextView bookBerthLatestArrival;

  @NonNull
  public final LinearLayout bookBerthLatestArrivalLayout;

  /**
   * The binding copies nothing from its EditText fields. Reading their text returns whatever the
   * view holds at that moment, including anything the user has typed.
   */
  @NonNull
  public final EditText bookBerthMessageToMarinaEditText;

  @NonNull
  public final LinearLayout bookBerthMessageToMarinaLayout;

  @NonNull
  public final Button bookBerthNextButton;

  @NonNull
  public final TextView bookBerthNightNumber;

  @NonNull
  public final TextView bookBerthPaymentMethodExplanation;

  @NonNull
  public final LinearLayout bookBerthPaymentMethodLayout;

  @NonNull
  public final TextView bookBerthPeriod;

  @NonNull
  public final LinearLayout bookBerthPeriodSelectLayout;

  @NonNull
  public final EditText bookBerthPier;

  @NonNull
  public final EditText bookBerthPierNumber;

  @NonNull
  public final ImageView bookBerthPoiPicture;

  @NonNull
  public final TextView bookBerthPoiTitle;

  @NonNull
  public final TextView bookBerthPrice;

  @NonNull
  public final TextView bookBerthPriceLabel;

  @NonNull
  public final LinearLayout bookBerthResponseTimeLayout;

  @NonNull
  public final TextView bookBerthResponseTimeTextLong;

  @NonNull
  public final TextView bookBerthResponseTimeTextShort;

  @NonNull
  public final TextView bookBerthReviewsNumber;

  @NonNull
  public final ScrollView bookBerthScrollView;

  @NonNull
  public final LinearLayout bookBerthSubtotalLayout;

  @NonNull
  public final TextView bookBerthSubtotalPrice;

  @NonNull
  public final LinearLayout bookBerthSubtotalPriceLayout;

  @NonNull
  public final LinearLayout bookBerthTipLayout;

  @NonNull
  public final TextView bookBerthTotalPrice;

  @NonNull
  public final LinearLayout bookBerthTotalPriceLayout;

  @NonNull
  public final LinearLayout bookBerthTotalPriceLayoutPriceLayout;

  @NonNull
  public final TextView bookBerthTotalPriceLayoutVatIncludedText;

  @NonNull
  public final TextView bookBerthTotalTip;

  @NonNull
  public final TextView bookBerthUponArrival;

  @NonNull
  public final LinearLayout bookBerthUponArrivalLayout;

  @NonNull
  public final Button bookBerthVoucherCodeButton;

  @NonNull
  public final EditText bookBerthVoucherCodeField;

  @NonNull
  public final TextView bookBerthVoucherCodeLabel;

  @NonNull
  public final LinearLayout bookBerthVoucherCodeLayout;

  @NonNull
  public final LinearLayout bookBerthVoucherCompleteLayout;

  @NonNull
  public final LinearLayout bookBerthVoucherDiscountLayout;

  @NonNull
  public final TextView bookBerthVoucherDiscountText;

  /**
   * The binding only references this container. It neither adds children to it nor removes any.
   */
  @NonNull
  public final LinearLayout calculationItemsRows;

  /**
   * Nested binding for the view included at R.id.main_yacht, built in bind. Like
   * additionalServicesPrice, its inner views come from that binding's own fields.
   */
  @NonNull
  public final YachtsAdapterRowBinding mainYacht;

  @NonNull
  public final LinearLayout selectNumberOfPeopleLayoutNew;

  @NonNull
  public final TextView selectNumberOfPeopleLayoutNewText;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. The import decides the
   * class the lookup in bind casts to, so the layout must supply the appcompat widget or a
   * subclass of it.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes every view positionally, in declaration order. Many neighbouring parameters share a
   * type, so a swapped pair still compiles. For example, exchanging bookBerthPrice and
   * bookBerthPriceLabel in the call inside bind would leave each field pointing at the other's
   * view. Adding a view means changing five places in step: the field, this parameter list, the
   * assignment below, a lookup block in bind, and the matching argument in bind's constructor
   * call.
   */
  private ActivityBookYourBerthBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableHeightListView additionalServices,
      @NonNull LinearLayout additionalServicesLayout,
      @NonNull AdditionalServicesPriceBinding additionalServicesPrice,
      @NonNull LinearLayout bookBerthAdditionalServicesLayout,
      @NonNull LinearLayout bookBerthBerthCodeAndNumber,
      @NonNull ImageView bookBerthBerthStep1Layout,
      @NonNull TextView bookBerthBerthYourBookingDetailsLabel,
      @NonNull TextView bookBerthBerthbookingRefund,
      @NonNull LinearLayout bookBerthBerthbookingRefundLayout,
      @NonNull LinearLayout bookBerthBestPriceGuaranteeLayout,
      @NonNull TextView bookBerthBestPriceGuaranteeText,
      @NonNull LinearLayout bookBerthCalculationItemsOverviewLayout,
      @NonNull LinearLayout bookBerthCancelationPolicyLayout,
      @NonNull LinearLayout bookBerthDiscountLayout, @NonNull TextView bookBerthDiscountText,
      @NonNull TextView bookBerthEtaEditText, @NonNull LinearLayout bookBerthEtaLayout,
      @NonNull TextView bookBerthEtaTextView, @NonNull TextView bookBerthFurtherNotes,
      @NonNull LinearLayout bookBerthFurtherNotesLayout, @NonNull TextView bookBerthIncluded,
      @NonNull LinearLayout bookBerthIncludedLayout, @NonNull TextView bookBerthLatestArrival,
      @NonNull LinearLayout bookBerthLatestArrivalLayout,
      @NonNull EditText bookBerthMessageToMarinaEditText,
      @NonNull LinearLayout bookBerthMessageToMarinaLayout, @NonNull Button bookBerthNextButton,
      @NonNull TextView bookBerthNightNumber, @NonNull TextView bookBerthPaymentMethodExplanation,
      @NonNull LinearLayout bookBerthPaymentMethodLayout, @NonNull TextView bookBerthPeriod,
      @NonNull LinearLayout bookBerthPeriodSelectLayout, @NonNull EditText bookBerthPier,
      @NonNull EditText bookBerthPierNumber, @NonNull ImageView bookBerthPoiPicture,
      @NonNull TextView bookBerthPoiTitle, @NonNull TextView bookBerthPrice,
      @NonNull TextView bookBerthPriceLabel, @NonNull LinearLayout bookBerthResponseTimeLayout,
      @NonNull TextView bookBerthResponseTimeTextLong,
      @NonNull TextView bookBerthResponseTimeTextShort, @NonNull TextView bookBerthReviewsNumber,
      @NonNull ScrollView bookBerthScrollView, @NonNull LinearLayout bookBerthSubtotalLayout,
      @NonNull TextView bookBerthSubtotalPrice,
      @NonNull LinearLayout bookBerthSubtotalPriceLayout,
      @NonNull LinearLayout bookBerthTipLayout, @NonNull TextView bookBerthTotalPrice,
      @NonNull LinearLayout bookBerthTotalPriceLayout,
      @NonNull LinearLayout bookBerthTotalPriceLayoutPriceLayout,
      @NonNull TextView bookBerthTotalPriceLayoutVatIncludedText,
      @NonNull TextView bookBerthTotalTip,
      @NonNull TextView bookBerthUponArrival, @NonNull LinearLayout bookBerthUponArrivalLayout,
      @NonNull Button bookBerthVoucherCodeButton, @NonNull EditText bookBerthVoucherCodeField,
      @NonNull TextView bookBerthVoucherCodeLabel,
      @NonNull LinearLayout bookBerthVoucherCodeLayout,
      @NonNull LinearLayout bookBerthVoucherCompleteLayout,
      @NonNull LinearLayout bookBerthVoucherDiscountLayout,
      @NonNull TextView bookBerthVoucherDiscountText,
      @NonNull LinearLayout calculationItemsRows, @NonNull YachtsAdapterRowBinding mainYacht,
      @NonNull LinearLayout selectNumberOfPeopleLayoutNew,
      @NonNull TextView selectNumberOfPeopleLayoutNewText, @NonNull Toolbar toolbar) {
    // These are plain reference copies. No view is created, inflated or changed here, so the
    // binding and whoever inflated the tree work on the same view objects.
    this.rootView = rootView;
    this.additionalServices = additionalServices;
    this.additionalServicesLayout = additionalServicesLayout;
    // Stores the nested binding that bind already built, not the raw included view.
    this.additionalServicesPrice = additionalServicesPrice;
    this.bookBerthAdditionalServicesLayout = bookBerthAdditionalServicesLayout;
    this.bookBerthBerthCodeAndNumber = bookBerthBerthCodeAndNumber;
    this.bookBerthBerthStep1Layout = bookBerthBerthStep1Layout;
    this.bookBerthBerthYourBookingDetailsLabel = bookBerthBerthYourBookingDetailsLabel;
    this.bookBerthBerthbookingRefund = bookBerthBerthbookingRefund;
    this.bookBerthBerthbookingRefundLayout = bookBerthBerthbookingRefundLayout;
    this.bookBerthBestPriceGuaranteeLayout = bookBerthBestPriceGuaranteeLayout;
    this.bookBerthBestPriceGuaranteeText = bookBerthBestPriceGuaranteeText;
    this.bookBerthCalculationItemsOverviewLayout = bookBerthCalculationItemsOverviewLayout;
    this.bookBerthCancelationPolicyLayout = bookBerthCancelationPolicyLayout;
    this.bookBerthDiscountLayout = bookBerthDiscountLayout;
    this.bookBerthDiscountText = bookBerthDiscountText;
    this.bookBerthEtaEditText = bookBerthEtaEditText;
    this.bookBerthEtaLayout = bookBerthEtaLayout;
    this.bookBerthEtaTextView = bookBerthEtaTextView;
    this.bookBerthFurtherNotes = bookBerthFurtherNotes;
    this.bookBerthFurtherNotesLayout = bookBerthFurtherNotesLayout;
    this.bookBerthIncluded = bookBerthIncluded;
    this.bookBerthIncludedLayout = bookBerthIncludedLayout;
    this.bookBerthLatestArrival = bookBerthLatestArrival;
    this.bookBerthLatestArrivalLayout = bookBerthLatestArrivalLayout;
    this.bookBerthMessageToMarinaEditText = bookBerthMessageToMarinaEditText;
    this.bookBerthMessageToMarinaLayout = bookBerthMessageToMarinaLayout;
    this.bookBerthNextButton = bookBerthNextButton;
    this.bookBerthNightNumber = bookBerthNightNumber;
    this.bookBerthPaymentMethodExplanation = bookBerthPaymentMethodExplanation;
    this.bookBerthPaymentMethodLayout = bookBerthPaymentMethodLayout;
    this.bookBerthPeriod = bookBerthPeriod;
    this.bookBerthPeriodSelectLayout = bookBerthPeriodSelectLayout;
    this.bookBerthPier = bookBerthPier;
    this.bookBerthPierNumber = bookBerthPierNumber;
    this.bookBerthPoiPicture = bookBerthPoiPicture;
    this.bookBerthPoiTitle = bookBerthPoiTitle;
    this.bookBerthPrice = bookBerthPrice;
    this.bookBerthPriceLabel = bookBerthPriceLabel;
    this.bookBerthResponseTimeLayout = bookBerthResponseTimeLayout;
    this.bookBerthResponseTimeTextLong = bookBerthResponseTimeTextLong;
    this.bookBerthResponseTimeTextShort = bookBerthResponseTimeTextShort;
    this.bookBerthReviewsNumber = bookBerthReviewsNumber;
    this.bookBerthScrollView = bookBerthScrollView;
    this.bookBerthSubtotalLayout = bookBerthSubtotalLayout;
    this.bookBerthSubtotalPrice = bookBerthSubtotalPrice;
    this.bookBerthSubtotalPriceLayout = bookBerthSubtotalPriceLayout;
    this.bookBerthTipLayout = bookBerthTipLayout;
    this.bookBerthTotalPrice = bookBerthTotalPrice;
    this.bookBerthTotalPriceLayout = bookBerthTotalPriceLayout;
    this.bookBerthTotalPriceLayoutPriceLayout = bookBerthTotalPriceLayoutPriceLayout;
    this.bookBerthTotalPriceLayoutVatIncludedText = bookBerthTotalPriceLayoutVatIncludedText;
    this.bookBerthTotalTip = bookBerthTotalTip;
    this.bookBerthUponArrival = bookBerthUponArrival;
    this.bookBerthUponArrivalLayout = bookBerthUponArrivalLayout;
    this.bookBerthVoucherCodeButton = bookBerthVoucherCodeButton;
    this.bookBerthVoucherCodeField = bookBerthVoucherCodeField;
    this.bookBerthVoucherCodeLabel = bookBerthVoucherCodeLabel;
    this.bookBerthVoucherCodeLayout = bookBerthVoucherCodeLayout;
    this.bookBerthVoucherCompleteLayout = bookBerthVoucherCompleteLayout;
    this.bookBerthVoucherDiscountLayout = bookBerthVoucherDiscountLayout;
    this.bookBerthVoucherDiscountText = bookBerthVoucherDiscountText;
    this.calculationItemsRows = calculationItemsRows;
    this.mainYacht = mainYacht;
    this.selectNumberOfPeopleLayoutNew = selectNumberOfPeopleLayoutNew;
    this.selectNumberOfPeopleLayoutNewText = selectNumberOfPeopleLayoutNewText;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, the type bind cast the root to.
   * Callers therefore get LinearLayout members without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With no parent, LayoutInflater gives the root no
   * LayoutParams from a parent, and placing the root somewhere is left to the caller.
   */
  @NonNull
  public static ActivityBookYourBerthBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false means the three-argument path never calls addView on the null parent.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly. A null parent combined with true throws NullPointerException after inflation
   * has already run.
   */
  @NonNull
  public static ActivityBookYourBerthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching was requested. When
    // LayoutInflater attaches a view itself, it returns the parent instead of the inflated root,
    // and bind needs the root. Passing parent still lets the inflater build LayoutParams that suit
    // the parent's type from the root element's layout attributes.
    View root = inflater.inflate(R.layout.activity_book_your_berth, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, using the LayoutParams produced during
      // inflation.
      parent.addView(root);
    }
    // The inflated root is handed to bind, not parent, so the lookups never reach the parent's
    // other children.
    return bind(root);
  }

  /**
   * Can also be called on a tree inflated elsewhere, provided its root is a LinearLayout that
   * holds every required id. On success it returns a new binding. On the first missing id it
   * throws NullPointerException naming that id, and a view of the wrong class throws
   * ClassCastException at its assignment. Nothing is cached, so every call repeats all the
   * lookups.
   */
  @NonNull
  public static ActivityBookYourBerthBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the search.
    int id;
    // Labeled block: every break jumps past the return to the code that follows the block. At that
    // point id still holds the value assigned just before the failed lookup. Each assignment to id
    // must stay ahead of its lookup, or the error message would name the previous view.
    missingId: {
      // Lookups run in this fixed order, and only the earliest absent view is reported. For
      // example, if both book_berth_price and toolbar were missing, the break after the
      // book_berth_price lookup fires first. The message then names book_berth_price, and toolbar
      // is never checked.
      id = R.id.additionalServices;
      // The generic result is cast to the declared local type at this assignment. A view of an
      // unrelated class therefore fails here with ClassCastException instead of producing null and
      // breaking out.
      ExpandableHeightListView additionalServices = ViewBindings.findChildViewById(rootView, id);
      if (additionalServices == null) {
        break missingId;
      }

      id = R.id.additional_services_layout;
      LinearLayout additionalServicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalServicesLayout == null) {
        break missingId;
      }

      id = R.id.additional_services_price;
      // Fetched as a plain View, then handed to AdditionalServicesPriceBinding.bind below, which
      // resolves the sub-layout's own children inside that subtree.
      View additionalServicesPrice = ViewBindings.findChildViewById(rootView, id);
      if (additionalServicesPrice == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. Nothing here
      // catches what it throws, so such an exception leaves this method directly, skipping every
      // later lookup and the throw at the end.
      AdditionalServicesPriceBinding binding_additionalServicesPrice = AdditionalServicesPriceBinding.bind(additionalServicesPrice);

      id = R.id.book_berth_additional_services_layout;
      LinearLayout bookBerthAdditionalServicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthAdditionalServicesLayout == null) {
        break missingId;
      }

      id = R.id.book_berth_berth_code_and_number;
      LinearLayout bookBerthBerthCodeAndNumber = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthBerthCodeAndNumber == null) {
        break missingId;
      }

      id = R.id.book_berth_berth_step_1_layout;
      ImageView bookBerthBerthStep1Layout = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthBerthStep1Layout == null) {
        break missingId;
      }

      id = R.id.book_berth_berth_your_booking_details_label;
      TextView bookBerthBerthYourBookingDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthBerthYourBookingDetailsLabel == null) {
        break missingId;
      }

      id = R.id.book_berth_berthbooking_refund;
      TextView bookBerthBerthbookingRefund = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthBerthbookingRefund == null) {
        break missingId;
      }

      id = R.id.book_berth_berthbooking_refund_layout;
      LinearLayout bookBerthBerthbookingRefundLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthBerthbookingRefundLayout == null) {
        break missingId;
      }

      id = R.id.book_berth_best_price_guarantee_layout;
      LinearLayout bookBerthBestPriceGuaranteeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthBestPriceGuaranteeLayout == null) {
        break missingId;
      }

      id = R.id.book_berth_best_price_guarantee_text;
      TextView bookBerthBestPriceGuaranteeText = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthBestPriceGuaranteeText == null) {
        break missingId;
      }

      id = R.id.book_berth_calculation_items_overview_layout;
      LinearLayout bookBerthCalculationItemsOverviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthCalculationItemsOverviewLayout == null) {
        break missingId;
      }

      id = R.id.book_berth_cancelation_policy_layout;
      LinearLayout bookBerthCancelationPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthCancelationPolicyLayout == null) {
        break missingId;
      }

      id = R.id.book_berth_discount_layout;
      LinearLayout bookBerthDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthDiscountLayout == null) {
        break missingId;
      }

      id = R.id.book_berth_discount_text;
      TextView bookBerthDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthDiscountText == null) {
        break missingId;
      }

      // Looked up as TextView to match the field type. An EditText in the layout also passes this
      // cast, since EditText extends TextView.
      id = R.id.book_berth_eta_edit_text;
      TextView bookBerthEtaEditText = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthEtaEditText == null) {
        break missingId;
      }

      id = R.id.book_berth_eta_layout;
      LinearLayout bookBerthEtaLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthEtaLayout == null) {
        break missingId;
      }

      id = R.id.book_berth_eta_text_view;
      TextView bookBerthEtaTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthEtaTextView == null) {
        break missingId;
      }

      id = R.id.book_berth_further_notes;
      TextView bookBerthFurtherNotes = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthFurtherNotes == null) {
        break missingId;
      }

      id = R.id.book_berth_further_notes_layout;
      LinearLayout bookBerthFurtherNotesLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthFurtherNotesLayout == null) {
        break missingId;
      }

      id = R.id.book_berth_included;
      TextView bookBerthIncluded = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthIncluded == null) {
        break missingId;
      }

      id = R.id.book_berth_included_layout;
      LinearLayout bookBerthIncludedLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthIncludedLayout == null) {
        break missingId;
      }

      id = R.id.book_berth_latest_arrival;
      TextView bookBerthLatestArrival = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthLatestArrival == null) {
        break missingId;
      }

      id = R.id.book_berth_latest_arrival_layout;
      LinearLayout bookBerthLatestArrivalLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthLatestArrivalLayout == null) {
        break missingId;
      }

      // Requires an EditText or a subclass of it at this id. A plain TextView here would fail the
      // cast even though the id was found.
      id = R.id.book_berth_message_to_marina_edit_text;
      EditText bookBerthMessageToMarinaEditText = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthMessageToMarinaEditText == null) {
        break missingId;
      }

      id = R.id.book_berth_message_to_marina_layout;
      LinearLayout bookBerthMessageToMarinaLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthMessageToMarinaLayout == null) {
        break missingId;
      }

      // Accepts any Button subclass in the layout, such as an appcompat button, but not a plain
      // TextView.
      id = R.id.book_berth_next_button;
      Button bookBerthNextButton = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthNextButton == null) {
        break missingId;
      }

      id = R.id.book_berth_night_number;
      TextView bookBerthNightNumber = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthNightNumber == null) {
        break missingId;
      }

      id = R.id.book_berth_payment_method_explanation;
      TextView bookBerthPaymentMethodExplanation = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthPaymentMethodExplanation == null) {
        break missingId;
      }

      id = R.id.book_berth_payment_method_layout;
      LinearLayout bookBerthPaymentMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthPaymentMethodLayout == null) {
        break missingId;
      }

      id = R.id.book_berth_period;
      TextView bookBerthPeriod = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthPeriod == null) {
        break missingId;
      }

      id = R.id.book_berth_period_select_layout;
      LinearLayout bookBerthPeriodSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthPeriodSelectLayout == null) {
        break missingId;
      }

      id = R.id.book_berth_pier;
      EditText bookBerthPier = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthPier == null) {
        break missingId;
      }

      id = R.id.book_berth_pier_number;
      EditText bookBerthPierNumber = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthPierNumber == null) {
        break missingId;
      }

      id = R.id.book_berth_poi_picture;
      ImageView bookBerthPoiPicture = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthPoiPicture == null) {
        break missingId;
      }

      id = R.id.book_berth_poi_title;
      TextView bookBerthPoiTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthPoiTitle == null) {
        break missingId;
      }

      id = R.id.book_berth_price;
      TextView bookBerthPrice = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthPrice == null) {
        break missingId;
      }

      id = R.id.book_berth_price_label;
      TextView bookBerthPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthPriceLabel == null) {
        break missingId;
      }

      id = R.id.book_berth_response_time_layout;
      LinearLayout bookBerthResponseTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthResponseTimeLayout == null) {
        break missingId;
      }

      id = R.id.book_berth_response_time_text_long;
      TextView bookBerthResponseTimeTextLong = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthResponseTimeTextLong == null) {
        break missingId;
      }

      id = R.id.book_berth_response_time_text_short;
      TextView bookBerthResponseTimeTextShort = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthResponseTimeTextShort == null) {
        break missingId;
      }

      id = R.id.book_berth_reviews_number;
      TextView bookBerthReviewsNumber = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthReviewsNumber == null) {
        break missingId;
      }

      id = R.id.book_berth_scroll_view;
      ScrollView bookBerthScrollView = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthScrollView == null) {
        break missingId;
      }

      id = R.id.book_berth_subtotal_layout;
      LinearLayout bookBerthSubtotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthSubtotalLayout == null) {
        break missingId;
      }

      id = R.id.book_berth_subtotal_price;
      TextView bookBerthSubtotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthSubtotalPrice == null) {
        break missingId;
      }

      id = R.id.book_berth_subtotal_price_layout;
      LinearLayout bookBerthSubtotalPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthSubtotalPriceLayout == null) {
        break missingId;
      }

      id = R.id.book_berth_tip_layout;
      LinearLayout bookBerthTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthTipLayout == null) {
        break missingId;
      }

      id = R.id.book_berth_total_price;
      TextView bookBerthTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthTotalPrice == null) {
        break missingId;
      }

      id = R.id.book_berth_total_price_layout;
      LinearLayout bookBerthTotalPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthTotalPriceLayout == null) {
        break missingId;
      }

      id = R.id.book_berth_total_price_layout_price_layout;
      LinearLayout bookBerthTotalPriceLayoutPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthTotalPriceLayoutPriceLayout == null) {
        break missingId;
      }

      id = R.id.book_berth_total_price_layout_vat_included_text;
      TextView bookBerthTotalPriceLayoutVatIncludedText = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthTotalPriceLayoutVatIncludedText == null) {
        break missingId;
      }

      id = R.id.book_berth_total_tip;
      TextView bookBerthTotalTip = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthTotalTip == null) {
        break missingId;
      }

      id = R.id.book_berth_upon_arrival;
      TextView bookBerthUponArrival = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthUponArrival == null) {
        break missingId;
      }

      id = R.id.book_berth_upon_arrival_layout;
      LinearLayout bookBerthUponArrivalLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthUponArrivalLayout == null) {
        break missingId;
      }

      id = R.id.book_berth_voucher_code_button;
      Button bookBerthVoucherCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthVoucherCodeButton == null) {
        break missingId;
      }

      id = R.id.book_berth_voucher_code_field;
      EditText bookBerthVoucherCodeField = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthVoucherCodeField == null) {
        break missingId;
      }

      id = R.id.book_berth_voucher_code_label;
      TextView bookBerthVoucherCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthVoucherCodeLabel == null) {
        break missingId;
      }

      id = R.id.book_berth_voucher_code_layout;
      LinearLayout bookBerthVoucherCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthVoucherCodeLayout == null) {
        break missingId;
      }

      id = R.id.book_berth_voucher_complete_layout;
      LinearLayout bookBerthVoucherCompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthVoucherCompleteLayout == null) {
        break missingId;
      }

      id = R.id.book_berth_voucher_discount_layout;
      LinearLayout bookBerthVoucherDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthVoucherDiscountLayout == null) {
        break missingId;
      }

      id = R.id.book_berth_voucher_discount_text;
      TextView bookBerthVoucherDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (bookBerthVoucherDiscountText == null) {
        break missingId;
      }

      id = R.id.calculation_items_rows;
      LinearLayout calculationItemsRows = ViewBindings.findChildViewById(rootView, id);
      if (calculationItemsRows == null) {
        break missingId;
      }

      // Same pattern as additional_services_price: the included view is found first, then wrapped
      // by YachtsAdapterRowBinding.bind.
      id = R.id.main_yacht;
      View mainYacht = ViewBindings.findChildViewById(rootView, id);
      if (mainYacht == null) {
        break missingId;
      }
      // Any exception from this nested bind is not caught here. It propagates unchanged and skips
      // the remaining lookups for select_number_of_people_layout_new,
      // select_number_of_people_layout_new_text and toolbar.
      YachtsAdapterRowBinding binding_mainYacht = YachtsAdapterRowBinding.bind(mainYacht);

      id = R.id.select_number_of_people_layout_new;
      LinearLayout selectNumberOfPeopleLayoutNew = ViewBindings.findChildViewById(rootView, id);
      if (selectNumberOfPeopleLayoutNew == null) {
        break missingId;
      }

      id = R.id.select_number_of_people_layout_new_text;
      TextView selectNumberOfPeopleLayoutNewText = ViewBindings.findChildViewById(rootView, id);
      if (selectNumberOfPeopleLayoutNewText == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every required id was found with
      // the expected class.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after every lookup has succeeded. A root of another
      // class that still contains all the ids therefore fails here with ClassCastException. The
      // arguments must follow the constructor's parameter order exactly.
      return new ActivityBookYourBerthBinding((LinearLayout) rootView, additionalServices,
          additionalServicesLayout, binding_additionalServicesPrice,
          bookBerthAdditionalServicesLayout, bookBerthBerthCodeAndNumber,
          bookBerthBerthStep1Layout, bookBerthBerthYourBookingDetailsLabel,
          bookBerthBerthbookingRefund, bookBerthBerthbookingRefundLayout,
          bookBerthBestPriceGuaranteeLayout, bookBerthBestPriceGuaranteeText,
          bookBerthCalculationItemsOverviewLayout, bookBerthCancelationPolicyLayout,
          bookBerthDiscountLayout, bookBerthDiscountText,
          bookBerthEtaEditText, bookBerthEtaLayout, bookBerthEtaTextView, bookBerthFurtherNotes,
          bookBerthFurtherNotesLayout, bookBerthIncluded, bookBerthIncludedLayout,
          bookBerthLatestArrival, bookBerthLatestArrivalLayout,
          bookBerthMessageToMarinaEditText, bookBerthMessageToMarinaLayout, bookBerthNextButton,
          bookBerthNightNumber, bookBerthPaymentMethodExplanation, bookBerthPaymentMethodLayout,
          bookBerthPeriod, bookBerthPeriodSelectLayout, bookBerthPier, bookBerthPierNumber,
          bookBerthPoiPicture, bookBerthPoiTitle, bookBerthPrice, bookBerthPriceLabel,
          bookBerthResponseTimeLayout, bookBerthResponseTimeTextLong, bookBerthResponseTimeTextShort,
          bookBerthReviewsNumber, bookBerthScrollView, bookBerthSubtotalLayout,
          bookBerthSubtotalPrice, bookBerthSubtotalPriceLayout, bookBerthTipLayout,
          bookBerthTotalPrice, bookBerthTotalPriceLayout,
          bookBerthTotalPriceLayoutPriceLayout, bookBerthTotalPriceLayoutVatIncludedText,
          bookBerthTotalTip, bookBerthUponArrival, bookBerthUponArrivalLayout,
          bookBerthVoucherCodeButton, bookBerthVoucherCodeField, bookBerthVoucherCodeLabel,
          bookBerthVoucherCodeLayout, bookBerthVoucherCompleteLayout, bookBerthVoucherDiscountLayout,
          bookBerthVoucherDiscountText, calculationItemsRows, binding_mainYacht,
          selectNumberOfPeopleLayoutNew, selectNumberOfPeopleLayoutNewText, toolbar);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form. For example,
    // R.id.toolbar gives "com.fenraro.myseaapp:id/toolbar", so the exception text names the XML id
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break from the labeled block. NullPointerException is unchecked, so
    // callers are not forced to handle it. The local String may reuse the label's name because
    // Java keeps statement labels and variables in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
