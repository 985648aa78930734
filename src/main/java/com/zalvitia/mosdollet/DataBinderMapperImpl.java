/*
 * Turns an inflated view plus its layout resource id into the matching binding object for each of
 * this app's 62 data-bound layouts. A static table first maps the resource id to a local index
 * from 1 to 62. getDataBinder then switches on that index and builds the binding only if the
 * view's tag equals the string expected for that layout; otherwise it throws. getLayoutId runs the
 * other way, from tag string to resource id, using a separate map that must list the same layouts
 * and tags. convertBrIdToString names the two binding variable ids, and collectDependencies hands
 * back one further mapper from the base adapters library.
 */
package com.zalvitia.mosdollet;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ActivityMainBindingImpl;
import app.ui.binding.FragmentActivitiesListBindingImpl;
import app.ui.binding.FragmentActivityDetailsBindingImpl;
import app.ui.binding.FragmentActivityFeedbackBindingImpl;
import app.ui.binding.FragmentAddParticipantBindingImpl;
import app.ui.binding.FragmentChooseRoleBindingImpl;
import app.ui.binding.FragmentFiltersBindingImpl;
import app.ui.binding.FragmentFiltersValueListBindingImpl;
import app.ui.binding.FragmentHistoryBindingImpl;
import app.ui.binding.FragmentHistoryFiltersBindingImpl;
import app.ui.binding.FragmentHistoryParticipantsListBindingImpl;
import app.ui.binding.FragmentLoginBindingImpl;
import app.ui.binding.FragmentMainBindingImpl;
import app.ui.binding.FragmentParticipantBindingImpl;
import app.ui.binding.FragmentParticipantsListBindingImpl;
import app.ui.binding.FragmentProfileBindingImpl;
import app.ui.binding.FragmentReportBindingImpl;
import app.ui.binding.FragmentRestorePasswordBindingImpl;
import app.ui.binding.FragmentReviewDetailsBindingImpl;
import app.ui.binding.FragmentReviewsBindingImpl;
import app.ui.binding.FragmentScanCardBindingImpl;
import app.ui.binding.FragmentSetupPincodeBindingImpl;
import app.ui.binding.FragmentSplashBindingImpl;
import app.ui.binding.FragmentTermsBindingImpl;
import app.ui.binding.FragmentUserReviewBindingImpl;
import app.ui.binding.LayoutActionViewHolderBindingImpl;
import app.ui.binding.LayoutActivityViewHolderBindingImpl;
import app.ui.binding.LayoutAgreementParticipantDialogBindingImpl;
import app.ui.binding.LayoutBackspaceViewHolderBindingImpl;
import app.ui.binding.LayoutBottomNavigationViewBindingImpl;
import app.ui.binding.LayoutButtonInverseBindingImpl;
import app.ui.binding.LayoutButtonPrimaryBindingImpl;
import app.ui.binding.LayoutCheckableTextViewBindingImpl;
import app.ui.binding.LayoutChooseRoleHolderBindingImpl;
import app.ui.binding.LayoutContextNavigationViewBindingImpl;
import app.ui.binding.LayoutContextSearchViewBindingImpl;
import app.ui.binding.LayoutDeleteFeedbackDialogBindingImpl;
import app.ui.binding.LayoutExitViewHolderBindingImpl;
import app.ui.binding.LayoutFeedbackSectionViewHolderBindingImpl;
import app.ui.binding.LayoutFeedbakCommentViewHolderBindingImpl;
import app.ui.binding.LayoutFilterValueViewHolderBindingImpl;
import app.ui.binding.LayoutHistoryParticipantViewHolderBindingImpl;
import app.ui.binding.LayoutHistoryQuestionViewHolderBindingImpl;
import app.ui.binding.LayoutHistoryViewHolderBindingImpl;
import app.ui.binding.LayoutLogoutDialogBindingImpl;
import app.ui.binding.LayoutNavigationButtonBindingImpl;
import app.ui.binding.LayoutNoSkmDialogBindingImpl;
import app.ui.binding.LayoutParticipantFoundDialogBindingImpl;
import app.ui.binding.LayoutParticipantReportViewHolderBindingImpl;
import app.ui.binding.LayoutParticipantViewHolderBindingImpl;
import app.ui.binding.LayoutPinNumberViewHolderBindingImpl;
import app.ui.binding.LayoutQuestionViewHolderBindingImpl;
import app.ui.binding.LayoutRemoveParticipantDialogBindingImpl;
import app.ui.binding.LayoutReportSendingDialogBindingImpl;
import app.ui.binding.LayoutReportWarningDialogBindingImpl;
import app.ui.binding.LayoutRestorePasswordDialogBindingImpl;
import app.ui.binding.LayoutReviewItemBindingImpl;
import app.ui.binding.LayoutSaveParticipantsDialogBindingImpl;
import app.ui.binding.LayoutSearchViewHolderBindingImpl;
import app.ui.binding.LayoutSwitcherViewBindingImpl;
import app.ui.binding.LayoutTitleViewHolderBindingImpl;
import app.ui.binding.LayoutUserDeleteDialogBindingImpl;

import app.common.text.format.MessageFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout appears in four places: a LAYOUT_ constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a
 * switch case in the single-view getDataBinder, and an InnerLayoutIdLookup entry. Adding or
 * renaming a layout means touching all four, or the resource id, the tag and the binding class
 * fall out of step. All tables are static and filled once in static initializers, so the mapper
 * keeps no per-instance state.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder relies on that to tell "not one of our layouts" apart from a real entry, so no
   * constant may ever be 0 or negative.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_FRAGMENTACTIVITIESLIST = 2;

  private static final int LAYOUT_FRAGMENTACTIVITYDETAILS = 3;

  private static final int LAYOUT_FRAGMENTACTIVITYFEEDBACK = 4;

  private static final int LAYOUT_FRAGMENTADDPARTICIPANT = 5;

  private static final int LAYOUT_FRAGMENTCHOOSEROLE = 6;

  private static final int LAYOUT_FRAGMENTFILTERS = 7;

  private static final int LAYOUT_FRAGMENTFILTERSVALUELIST = 8;

  private static final int LAYOUT_FRAGMENTHISTORY = 9;

  private static final int LAYOUT_FRAGMENTHISTORYFILTERS = 10;

  private static final int LAYOUT_FRAGMENTHISTORYPARTICIPANTSLIST = 11;

  private static final int LAYOUT_FRAGMENTLOGIN = 12;

  private static final int LAYOUT_FRAGMENTMAIN = 13;

  private static final int LAYOUT_FRAGMENTPARTICIPANT = 14;

  private static final int LAYOUT_FRAGMENTPARTICIPANTSLIST = 15;

  private static final int LAYOUT_FRAGMENTPROFILE = 16;

  private static final int LAYOUT_FRAGMENTREPORT = 17;

  private static final int LAYOUT_FRAGMENTRESTOREPASSWORD = 18;

  private static final int LAYOUT_FRAGMENTREVIEWDETAILS = 19;

  private static final int LAYOUT_FRAGMENTREVIEWS = 20;

  private static final int LAYOUT_FRAGMENTSCANCARD = 21;

  private static final int LAYOUT_FRAGMENTSETUPPINCODE = 22;

  private static final int LAYOUT_FRAGMENTSPLASH = 23;

  private static final int LAYOUT_FRAGMENTTERMS = 24;

  private static final int LAYOUT_FRAGMENTUSERREVIEW = 25;

  private static final int LAYOUT_LAYOUTACTIONVIEWHOLDER = 26;

  private static final int LAYOUT_LAYOUTACTIVITYVIEWHOLDER = 27;

  private static final int LAYOUT_LAYOUTAGREEMENTPARTICIPANTDIALOG = 28;

  private static final int LAYOUT_LAYOUTBACKSPACEVIEWHOLDER = 29;

  private static final int LAYOUT_LAYOUTBOTTOMNAVIGATIONVIEW = 30;

  private static final int LAYOUT_LAYOUTBUTTONINVERSE = 31;

  private static final int LAYOUT_LAYOUTBUTTONPRIMARY = 32;

  private static final int LAYOUT_LAYOUTCHECKABLETEXTVIEW = 33;

  private static final int LAYOUT_LAYOUTCHOOSEROLEHOLDER = 34;

  private static final int LAYOUT_LAYOUTCONTEXTNAVIGATIONVIEW = 35;

  private static final int LAYOUT_LAYOUTCONTEXTSEARCHVIEW = 36;

  private static final int LAYOUT_LAYOUTDELETEFEEDBACKDIALOG = 37;

  private static final int LAYOUT_LAYOUTEXITVIEWHOLDER = 38;

  private static final int LAYOUT_LAYOUTFEEDBACKSECTIONVIEWHOLDER = 39;

  private static final int LAYOUT_LAYOUTFEEDBAKCOMMENTVIEWHOLDER = 40;

  private static final int LAYOUT_LAYOUTFILTERVALUEVIEWHOLDER = 41;

  private static final int LAYOUT_LAYOUTHISTORYPARTICIPANTVIEWHOLDER = 42;

  private static final int LAYOUT_LAYOUTHISTORYQUESTIONVIEWHOLDER = 43;

  private static final int LAYOUT_LAYOUTHISTORYVIEWHOLDER = 44;

  private static final int LAYOUT_LAYOUTLOGOUTDIALOG = 45;

  private static final int LAYOUT_LAYOUTNAVIGATIONBUTTON = 46;

  private static final int LAYOUT_LAYOUTNOSKMDIALOG = 47;

  private static final int LAYOUT_LAYOUTPARTICIPANTFOUNDDIALOG = 48;

  private static final int LAYOUT_LAYOUTPARTICIPANTREPORTVIEWHOLDER = 49;

  private static final int LAYOUT_LAYOUTPARTICIPANTVIEWHOLDER = 50;

  private static final int LAYOUT_LAYOUTPINNUMBERVIEWHOLDER = 51;

  private static final int LAYOUT_LAYOUTQUESTIONVIEWHOLDER = 52;

  private static final int LAYOUT_LAYOUTREMOVEPARTICIPANTDIALOG = 53;

  private static final int LAYOUT_LAYOUTREPORTSENDINGDIALOG = 54;

  private static final int LAYOUT_LAYOUTREPORTWARNINGDIALOG = 55;

  private static final int LAYOUT_LAYOUTRESTOREPASSWORDDIALOG = 56;

  private static final int LAYOUT_LAYOUTREVIEWITEM = 57;

  private static final int LAYOUT_LAYOUTSAVEPARTICIPANTSDIALOG = 58;

  private static final int LAYOUT_LAYOUTSEARCHVIEWHOLDER = 59;

  private static final int LAYOUT_LAYOUTSWITCHERVIEW = 60;

  private static final int LAYOUT_LAYOUTTITLEVIEWHOLDER = 61;

  /**
   * The highest index is 62, which equals the number of layouts and the initial capacity given to
   * both lookup tables. Indices must stay unique, or two layouts would share one switch case and
   * one of them would get the wrong binding class.
   */
  private static final int LAYOUT_LAYOUTUSERDELETEDIALOG = 62;

  // Maps layout resource ids to the local indices used below.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(62);

  static {
    // Each put pairs a layout resource id with its local index. After this block runs at class
    // load, looking up R.layout.activity_main yields 1 and R.layout.layout_user_delete_dialog
    // yields 62. A resource id that is never put here yields 0 and is treated as unknown.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activities_list, LAYOUT_FRAGMENTACTIVITIESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity_details, LAYOUT_FRAGMENTACTIVITYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity_feedback, LAYOUT_FRAGMENTACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_participant, LAYOUT_FRAGMENTADDPARTICIPANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_role, LAYOUT_FRAGMENTCHOOSEROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filters, LAYOUT_FRAGMENTFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filters_value_list, LAYOUT_FRAGMENTFILTERSVALUELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_filters, LAYOUT_FRAGMENTHISTORYFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_participants_list, LAYOUT_FRAGMENTHISTORYPARTICIPANTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_participant, LAYOUT_FRAGMENTPARTICIPANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_participants_list, LAYOUT_FRAGMENTPARTICIPANTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report, LAYOUT_FRAGMENTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_restore_password, LAYOUT_FRAGMENTRESTOREPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_details, LAYOUT_FRAGMENTREVIEWDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reviews, LAYOUT_FRAGMENTREVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_card, LAYOUT_FRAGMENTSCANCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setup_pincode, LAYOUT_FRAGMENTSETUPPINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms, LAYOUT_FRAGMENTTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_review, LAYOUT_FRAGMENTUSERREVIEW);
    // From here on the entries cover the reusable layout_ resources, indices 26 to 62. They follow
    // the same rule as the fragment entries above: one put per layout, each with its own index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_action_view_holder, LAYOUT_LAYOUTACTIONVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_view_holder, LAYOUT_LAYOUTACTIVITYVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_agreement_participant_dialog, LAYOUT_LAYOUTAGREEMENTPARTICIPANTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_backspace_view_holder, LAYOUT_LAYOUTBACKSPACEVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_navigation_view, LAYOUT_LAYOUTBOTTOMNAVIGATIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_button_inverse, LAYOUT_LAYOUTBUTTONINVERSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_button_primary, LAYOUT_LAYOUTBUTTONPRIMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_checkable_text_view, LAYOUT_LAYOUTCHECKABLETEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_choose_role_holder, LAYOUT_LAYOUTCHOOSEROLEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_context_navigation_view, LAYOUT_LAYOUTCONTEXTNAVIGATIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_context_search_view, LAYOUT_LAYOUTCONTEXTSEARCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_delete_feedback_dialog, LAYOUT_LAYOUTDELETEFEEDBACKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_exit_view_holder, LAYOUT_LAYOUTEXITVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feedback_section_view_holder, LAYOUT_LAYOUTFEEDBACKSECTIONVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feedbak_comment_view_holder, LAYOUT_LAYOUTFEEDBAKCOMMENTVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_value_view_holder, LAYOUT_LAYOUTFILTERVALUEVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_history_participant_view_holder, LAYOUT_LAYOUTHISTORYPARTICIPANTVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_history_question_view_holder, LAYOUT_LAYOUTHISTORYQUESTIONVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_history_view_holder, LAYOUT_LAYOUTHISTORYVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_logout_dialog, LAYOUT_LAYOUTLOGOUTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_navigation_button, LAYOUT_LAYOUTNAVIGATIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_skm_dialog, LAYOUT_LAYOUTNOSKMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_participant_found_dialog, LAYOUT_LAYOUTPARTICIPANTFOUNDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_participant_report_view_holder, LAYOUT_LAYOUTPARTICIPANTREPORTVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_participant_view_holder, LAYOUT_LAYOUTPARTICIPANTVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pin_number_view_holder, LAYOUT_LAYOUTPINNUMBERVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_question_view_holder, LAYOUT_LAYOUTQUESTIONVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_remove_participant_dialog, LAYOUT_LAYOUTREMOVEPARTICIPANTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_sending_dialog, LAYOUT_LAYOUTREPORTSENDINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_warning_dialog, LAYOUT_LAYOUTREPORTWARNINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_restore_password_dialog, LAYOUT_LAYOUTRESTOREPASSWORDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_review_item, LAYOUT_LAYOUTREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_save_participants_dialog, LAYOUT_LAYOUTSAVEPARTICIPANTSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_view_holder, LAYOUT_LAYOUTSEARCHVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_switcher_view, LAYOUT_LAYOUTSWITCHERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_view_holder, LAYOUT_LAYOUTTITLEVIEWHOLDER);
    // This is the 62nd and last put, so the table holds exactly one entry per LAYOUT_ constant. A
    // constant with no put here can never be reached by the switch below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_delete_dialog, LAYOUT_LAYOUTUSERDELETEDIALOG);
  }

  /**
   * Single-root lookup. The resource id becomes a local index, the view's tag is checked against
   * the one string allowed for that layout, and a new binding object wrapping the view and
   * component is returned. Unknown layouts give null, so a caller can try another mapper. For a
   * known layout, a missing or wrong tag throws instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A miss returns 0 rather than throwing. For example, a layout id from another module that was
    // never put into the table gives 0, skips the whole block and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts (index 1 to 62) go on to the tag checks. Everything else falls straight
    // through to null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of ours. Views from other layouts
      // are therefore never checked and never throw here.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a binding class. This
      // raises an unchecked RuntimeException rather than returning null, so the failure shows up
      // at once instead of as a missing binding later.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case below has the same shape: an exact string comparison on the tag, then either a
      // new binding or an IllegalArgumentException. No case falls through to the next, because
      // each one ends in a return or a throw.
      switch(localizedLayoutId) {
        // Worked example: layoutId R.layout.activity_main gives index 1 and lands here. A tag of
        // exactly "layout/activity_main_0" returns an ActivityMainBindingImpl; any other tag value
        // throws.
        case  LAYOUT_ACTIVITYMAIN: {
          // The literal is the receiver of equals, so a tag that is not a String, or is a String
          // that differs in any character, simply compares false. It then takes the exception path
          // and never causes a ClassCastException.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // The message text names the layout, and MessageFormatter.format is given the tag that
          // was actually received. Because this throws instead of returning null, a known layout
          // with a bad tag is never handed on to another mapper.
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_main is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTACTIVITIESLIST: {
          if ("layout/fragment_activities_list_0".equals(tag)) {
            return new FragmentActivitiesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_activities_list is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTACTIVITYDETAILS: {
          if ("layout/fragment_activity_details_0".equals(tag)) {
            return new FragmentActivityDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_activity_details is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTACTIVITYFEEDBACK: {
          if ("layout/fragment_activity_feedback_0".equals(tag)) {
            return new FragmentActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_activity_feedback is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTADDPARTICIPANT: {
          if ("layout/fragment_add_participant_0".equals(tag)) {
            return new FragmentAddParticipantBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_add_participant is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCHOOSEROLE: {
          if ("layout/fragment_choose_role_0".equals(tag)) {
            return new FragmentChooseRoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_choose_role is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTFILTERS: {
          if ("layout/fragment_filters_0".equals(tag)) {
            return new FragmentFiltersBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_filters is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTFILTERSVALUELIST: {
          if ("layout/fragment_filters_value_list_0".equals(tag)) {
            return new FragmentFiltersValueListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_filters_value_list is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_history is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTHISTORYFILTERS: {
          if ("layout/fragment_history_filters_0".equals(tag)) {
            return new FragmentHistoryFiltersBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_history_filters is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTHISTORYPARTICIPANTSLIST: {
          if ("layout/fragment_history_participants_list_0".equals(tag)) {
            return new FragmentHistoryParticipantsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_history_participants_list is invalid. Received: ", tag));
        }
        // Worked example: getDataBinder(component, view, R.layout.fragment_login) looks up index
        // 12 and arrives here. A view tagged "layout/fragment_login_0" yields a
        // FragmentLoginBindingImpl; a view tagged with, say, the fragment_main string throws,
        // naming fragment_login in the message.
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_login is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_main is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPARTICIPANT: {
          if ("layout/fragment_participant_0".equals(tag)) {
            return new FragmentParticipantBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_participant is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPARTICIPANTSLIST: {
          if ("layout/fragment_participants_list_0".equals(tag)) {
            return new FragmentParticipantsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_participants_list is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_profile is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTREPORT: {
          if ("layout/fragment_report_0".equals(tag)) {
            return new FragmentReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_report is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTRESTOREPASSWORD: {
          if ("layout/fragment_restore_password_0".equals(tag)) {
            return new FragmentRestorePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_restore_password is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTREVIEWDETAILS: {
          if ("layout/fragment_review_details_0".equals(tag)) {
            return new FragmentReviewDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_review_details is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTREVIEWS: {
          if ("layout/fragment_reviews_0".equals(tag)) {
            return new FragmentReviewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_reviews is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSCANCARD: {
          if ("layout/fragment_scan_card_0".equals(tag)) {
            return new FragmentScanCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_scan_card is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSETUPPINCODE: {
          if ("layout/fragment_setup_pincode_0".equals(tag)) {
            return new FragmentSetupPincodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_setup_pincode is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_splash is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTERMS: {
          if ("layout/fragment_terms_0".equals(tag)) {
            return new FragmentTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_terms is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTUSERREVIEW: {
          if ("layout/fragment_user_review_0".equals(tag)) {
            return new FragmentUserReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_user_review is invalid. Received: ", tag));
        }
        // From index 26 on, the cases serve the reusable layout_ resources, such as view holders,
        // dialogs and buttons. The rule is the same as for the fragments: exact tag match or an
        // exception.
        case  LAYOUT_LAYOUTACTIONVIEWHOLDER: {
          if ("layout/layout_action_view_holder_0".equals(tag)) {
            return new LayoutActionViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_action_view_holder is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTACTIVITYVIEWHOLDER: {
          if ("layout/layout_activity_view_holder_0".equals(tag)) {
            return new LayoutActivityViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_activity_view_holder is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTAGREEMENTPARTICIPANTDIALOG: {
          if ("layout/layout_agreement_participant_dialog_0".equals(tag)) {
            return new LayoutAgreementParticipantDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_agreement_participant_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTBACKSPACEVIEWHOLDER: {
          if ("layout/layout_backspace_view_holder_0".equals(tag)) {
            return new LayoutBackspaceViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_backspace_view_holder is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTBOTTOMNAVIGATIONVIEW: {
          if ("layout/layout_bottom_navigation_view_0".equals(tag)) {
            return new LayoutBottomNavigationViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_bottom_navigation_view is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTBUTTONINVERSE: {
          if ("layout/layout_button_inverse_0".equals(tag)) {
            return new LayoutButtonInverseBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_button_inverse is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTBUTTONPRIMARY: {
          if ("layout/layout_button_primary_0".equals(tag)) {
            return new LayoutButtonPrimaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_button_primary is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTCHECKABLETEXTVIEW: {
          if ("layout/layout_checkable_text_view_0".equals(tag)) {
            return new LayoutCheckableTextViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_checkable_text_view is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTCHOOSEROLEHOLDER: {
          if ("layout/layout_choose_role_holder_0".equals(tag)) {
            return new LayoutChooseRoleHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_choose_role_holder is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTCONTEXTNAVIGATIONVIEW: {
          if ("layout/layout_context_navigation_view_0".equals(tag)) {
            return new LayoutContextNavigationViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_context_navigation_view is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTCONTEXTSEARCHVIEW: {
          if ("layout/layout_context_search_view_0".equals(tag)) {
            return new LayoutContextSearchViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_context_search_view is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTDELETEFEEDBACKDIALOG: {
          if ("layout/layout_delete_feedback_dialog_0".equals(tag)) {
            return new LayoutDeleteFeedbackDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_delete_feedback_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTEXITVIEWHOLDER: {
          if ("layout/layout_exit_view_holder_0".equals(tag)) {
            return new LayoutExitViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_exit_view_holder is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTFEEDBACKSECTIONVIEWHOLDER: {
          if ("layout/layout_feedback_section_view_holder_0".equals(tag)) {
            return new LayoutFeedbackSectionViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_feedback_section_view_holder is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTFEEDBAKCOMMENTVIEWHOLDER: {
          if ("layout/layout_feedbak_comment_view_holder_0".equals(tag)) {
            return new LayoutFeedbakCommentViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_feedbak_comment_view_holder is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTFILTERVALUEVIEWHOLDER: {
          if ("layout/layout_filter_value_view_holder_0".equals(tag)) {
            return new LayoutFilterValueViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_filter_value_view_holder is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTHISTORYPARTICIPANTVIEWHOLDER: {
          if ("layout/layout_history_participant_view_holder_0".equals(tag)) {
            return new LayoutHistoryParticipantViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_history_participant_view_holder is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTHISTORYQUESTIONVIEWHOLDER: {
          if ("layout/layout_history_question_view_holder_0".equals(tag)) {
            return new LayoutHistoryQuestionViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_history_question_view_holder is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTHISTORYVIEWHOLDER: {
          if ("layout/layout_history_view_holder_0".equals(tag)) {
            return new LayoutHistoryViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_history_view_holder is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTLOGOUTDIALOG: {
          if ("layout/layout_logout_dialog_0".equals(tag)) {
            return new LayoutLogoutDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_logout_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTNAVIGATIONBUTTON: {
          if ("layout/layout_navigation_button_0".equals(tag)) {
            return new LayoutNavigationButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_navigation_button is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTNOSKMDIALOG: {
          if ("layout/layout_no_skm_dialog_0".equals(tag)) {
            return new LayoutNoSkmDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_no_skm_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTPARTICIPANTFOUNDDIALOG: {
          if ("layout/layout_participant_found_dialog_0".equals(tag)) {
            return new LayoutParticipantFoundDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_participant_found_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTPARTICIPANTREPORTVIEWHOLDER: {
          if ("layout/layout_participant_report_view_holder_0".equals(tag)) {
            return new LayoutParticipantReportViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_participant_report_view_holder is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTPARTICIPANTVIEWHOLDER: {
          if ("layout/layout_participant_view_holder_0".equals(tag)) {
            return new LayoutParticipantViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_participant_view_holder is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTPINNUMBERVIEWHOLDER: {
          if ("layout/layout_pin_number_view_holder_0".equals(tag)) {
            return new LayoutPinNumberViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_pin_number_view_holder is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTQUESTIONVIEWHOLDER: {
          if ("layout/layout_question_view_holder_0".equals(tag)) {
            return new LayoutQuestionViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_question_view_holder is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTREMOVEPARTICIPANTDIALOG: {
          if ("layout/layout_remove_participant_dialog_0".equals(tag)) {
            return new LayoutRemoveParticipantDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_remove_participant_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTREPORTSENDINGDIALOG: {
          if ("layout/layout_report_sending_dialog_0".equals(tag)) {
            return new LayoutReportSendingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_report_sending_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTREPORTWARNINGDIALOG: {
          if ("layout/layout_report_warning_dialog_0".equals(tag)) {
            return new LayoutReportWarningDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_report_warning_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTRESTOREPASSWORDDIALOG: {
          if ("layout/layout_restore_password_dialog_0".equals(tag)) {
            return new LayoutRestorePasswordDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_restore_password_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTREVIEWITEM: {
          if ("layout/layout_review_item_0".equals(tag)) {
            return new LayoutReviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_review_item is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTSAVEPARTICIPANTSDIALOG: {
          if ("layout/layout_save_participants_dialog_0".equals(tag)) {
            return new LayoutSaveParticipantsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_save_participants_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTSEARCHVIEWHOLDER: {
          if ("layout/layout_search_view_holder_0".equals(tag)) {
            return new LayoutSearchViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_search_view_holder is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTSWITCHERVIEW: {
          if ("layout/layout_switcher_view_0".equals(tag)) {
            return new LayoutSwitcherViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_switcher_view is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTTITLEVIEWHOLDER: {
          if ("layout/layout_title_view_holder_0".equals(tag)) {
            return new LayoutTitleViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_title_view_holder is invalid. Received: ", tag));
        }
        // Last case, index 62. The switch has no default. That is harmless only because the guard
        // above admits just the indices listed in the static table, and every one of them has a
        // case here.
        case  LAYOUT_LAYOUTUSERDELETEDIALOG: {
          if ("layout/layout_user_delete_dialog_0".equals(tag)) {
            return new LayoutUserDeleteDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_user_delete_dialog is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when the layout id was not in INTERNAL_LAYOUT_ID_LOOKUP. Every known layout
    // either returns a binding or throws before this point.
    return null;
  }

  /**
   * Overload for layouts with several root views. No layout in this mapper has a multi-root case,
   * so this method never builds a binding. It returns null in every case, except that it throws
   * when a known layout's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // failing on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same lookup and the same 0-means-unknown rule as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The other elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, known layout or not. A caller therefore gets null
    // even for layout ids that the single-view overload would bind.
    return null;
  }

  /**
   * Returns the further mappers to consult alongside this one. The list holds exactly one entry:
   * the mapper from androidx.databinding.library.baseAdapters. A new list is built on every call,
   * so callers may change it without touching any shared state.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single add that follows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on each call rather than cached in a static field.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse lookup from a view tag string to a layout resource id. A null tag and an unknown tag
   * both return 0, which the single-view getDataBinder also reads as "no layout" when it is given
   * that id. For example, "layout/fragment_login_0" returns R.layout.fragment_login, which
   * getDataBinder then maps to index 12.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes first because it keeps a null tag from being looked up in the map and
    // gives callers the same 0 result as a miss.
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here loads that nested class and runs its static block on first
    // use. Its map is therefore built only when a tag is actually looked up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key, and unboxing null would throw a
    // NullPointerException. The ternary turns a miss into 0 before unboxing happens.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name from InnerBrLookup. Only 0 ("_all") and 1 ("viewModel")
   * are present. Any other id returns null, because SparseArray.get returns null for a missing
   * key, so callers must handle a null name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // This is a direct read with no bounds check. Negative or large ids are simply misses and give
    // null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holder for the id-to-name table of binding variables. As a nested class it is loaded, and its
   * static block runs, on the first call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 2 matches the two puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is paired with "_all", the name kept for the id that stands for every variable at
      // once.
      sKeys.put(0, "_all");
      // Id 1 is paired with "viewModel", the only named binding variable in this table.
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-resource-id map used by getLayoutId. Its keys must be exactly the
   * strings compared in getDataBinder's cases, and its values the same resource ids put into
   * INTERNAL_LAYOUT_ID_LOOKUP. A mismatch would let getLayoutId return an id whose tag check then
   * fails.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The map is sized for the 62 tags below, one per layout. Keys are whole tag strings with
     * their "_0" ending, so a lookup needs an exact match.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(62);

    static {
      // Each entry is the inverse of a switch case above. For example, "layout/activity_main_0"
      // maps to R.layout.activity_main, which the static table maps to index 1, whose case expects
      // this same tag.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/fragment_activities_list_0", R.layout.fragment_activities_list);
      sKeys.put("layout/fragment_activity_details_0", R.layout.fragment_activity_details);
      sKeys.put("layout/fragment_activity_feedback_0", R.layout.fragment_activity_feedback);
      sKeys.put("layout/fragment_add_participant_0", R.layout.fragment_add_participant);
      sKeys.put("layout/fragment_choose_role_0", R.layout.fragment_choose_role);
      sKeys.put("layout/fragment_filters_0", R.layout.fragment_filters);
      sKeys.put("layout/fragment_filters_value_list_0", R.layout.fragment_filters_value_list);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout/fragment_history_filters_0", R.layout.fragment_history_filters);
      sKeys.put("layout/fragment_history_participants_list_0", R.layout.fragment_history_participants_list);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_participant_0", R.layout.fragment_participant);
      sKeys.put("layout/fragment_participants_list_0", R.layout.fragment_participants_list);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_report_0", R.layout.fragment_report);
      sKeys.put("layout/fragment_restore_password_0", R.layout.fragment_restore_password);
      sKeys.put("layout/fragment_review_details_0", R.layout.fragment_review_details);
      sKeys.put("layout/fragment_reviews_0", R.layout.fragment_reviews);
      sKeys.put("layout/fragment_scan_card_0", R.layout.fragment_scan_card);
      sKeys.put("layout/fragment_setup_pincode_0", R.layout.fragment_setup_pincode);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      sKeys.put("layout/fragment_terms_0", R.layout.fragment_terms);
      sKeys.put("layout/fragment_user_review_0", R.layout.fragment_user_review);
      // The layout_ entries begin here, in the same order as in the static table and the switch.
      // Keeping the order only helps the reader compare the lists; lookups do not depend on it.
      sKeys.put("layout/layout_action_view_holder_0", R.layout.layout_action_view_holder);
      sKeys.put("layout/layout_activity_view_holder_0", R.layout.layout_activity_view_holder);
      sKeys.put("layout/layout_agreement_participant_dialog_0", R.layout.layout_agreement_participant_dialog);
      sKeys.put("layout/layout_backspace_view_holder_0", R.layout.layout_backspace_view_holder);
      sKeys.put("layout/layout_bottom_navigation_view_0", R.layout.layout_bottom_navigation_view);
      sKeys.put("layout/layout_button_inverse_0", R.layout.layout_button_inverse);
      sKeys.put("layout/layout_button_primary_0", R.layout.layout_button_primary);
      sKeys.put("layout/layout_checkable_text_view_0", R.layout.layout_checkable_text_view);
      sKeys.put("layout/layout_choose_role_holder_0", R.layout.layout_choose_role_holder);
      sKeys.put("layout/layout_context_navigation_view_0", R.layout.layout_context_navigation_view);
      sKeys.put("layout/layout_context_search_view_0", R.layout.layout_context_search_view);
      sKeys.put("layout/layout_delete_feedback_dialog_0", R.layout.layout_delete_feedback_dialog);
      sKeys.put("layout/layout_exit_view_holder_0", R.layout.layout_exit_view_holder);
      sKeys.put("layout/layout_feedback_section_view_holder_0", R.layout.layout_feedback_section_view_holder);
      sKeys.put("layout/layout_feedbak_comment_view_holder_0", R.layout.layout_feedbak_comment_view_holder);
      sKeys.put("layout/layout_filter_value_view_holder_0", R.layout.layout_filter_value_view_holder);
      sKeys.put("layout/layout_history_participant_view_holder_0", R.layout.layout_history_participant_view_holder);
      sKeys.put("layout/layout_history_question_view_holder_0", R.layout.layout_history_question_view_holder);
      sKeys.put("layout/layout_history_view_holder_0", R.layout.layout_history_view_holder);
      sKeys.put("layout/layout_logout_dialog_0", R.layout.layout_logout_dialog);
      sKeys.put("layout/layout_navigation_button_0", R.layout.layout_navigation_button);
      sKeys.put("layout/layout_no_skm_dialog_0", R.layout.layout_no_skm_dialog);
      sKeys.put("layout/layout_participant_found_dialog_0", R.layout.layout_participant_found_dialog);
      sKeys.put("layout/layout_participant_report_view_holder_0", R.layout.layout_participant_report_view_holder);
      sKeys.put("layout/layout_participant_view_holder_0", R.layout.layout_participant_view_holder);
      sKeys.put("layout/layout_pin_number_view_holder_0", R.layout.layout_pin_number_view_holder);
      sKeys.put("layout/layout_question_view_holder_0", R.layout.layout_question_view_holder);
      sKeys.put("layout/layout_remove_participant_dialog_0", R.layout.layout_remove_participant_dialog);
      sKeys.put("layout/layout_report_sending_dialog_0", R.layout.layout_report_sending_dialog);
      sKeys.put("layout/layout_report_warning_dialog_0", R.layout.layout_report_warning_dialog);
      sKeys.put("layout/layout_restore_password_dialog_0", R.layout.layout_restore_password_dialog);
      sKeys.put("layout/layout_review_item_0", R.layout.layout_review_item);
      sKeys.put("layout/layout_save_participants_dialog_0", R.layout.layout_save_participants_dialog);
      sKeys.put("layout/layout_search_view_holder_0", R.layout.layout_search_view_holder);
      sKeys.put("layout/layout_switcher_view_0", R.layout.layout_switcher_view);
      sKeys.put("layout/layout_title_view_holder_0", R.layout.layout_title_view_holder);
      // This is the 62nd and last entry, matching the last put in INTERNAL_LAYOUT_ID_LOOKUP and
      // the last switch case. Any layout added elsewhere needs a line here too, or getLayoutId
      // will return 0 for its tag.
      sKeys.put("layout/layout_user_delete_dialog_0", R.layout.layout_user_delete_dialog);
    }
  }
}
