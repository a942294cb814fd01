/*
 * Builds data-binding objects for the app's 53 bound layouts, and maps view tags and BR ids back
 * to layout ids and names. getDataBinder turns an Android layout resource id into a dense internal
 * id from 1 to 53 through INTERNAL_LAYOUT_ID_LOOKUP, requires a tag on the root view, and hands
 * off to one of two switch helpers. Each helper checks that tag against the one string its layout
 * expects and constructs the matching binding class. getLayoutId and convertBrIdToString answer
 * the reverse lookups from static tables in two nested holder classes, and collectDependencies
 * names one more mapper. Every table is filled once in a static initializer and only read by the
 * code here afterwards.
 */
package norsaria.driver.mobileapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import norsaria.driver.mobileapp.databinding.ActivityAreaMapBindingImpl;
import norsaria.driver.mobileapp.databinding.ActivityAssignBindingImpl;
import norsaria.driver.mobileapp.databinding.ActivityCardPayResultBindingImpl;
import norsaria.driver.mobileapp.databinding.ActivityChatBindingImpl;
import norsaria.driver.mobileapp.databinding.ActivityControlMapBindingImpl;
import norsaria.driver.mobileapp.databinding.ActivityCustomAutoOrderBindingImpl;
import norsaria.driver.mobileapp.databinding.ActivityIntroBindingImpl;
import norsaria.driver.mobileapp.databinding.ActivityMainSlideBindingImpl;
import norsaria.driver.mobileapp.databinding.ActivityMapBindingImpl;
import norsaria.driver.mobileapp.databinding.ActivityMapRouteBindingImpl;
import norsaria.driver.mobileapp.databinding.ActivityMessageBoxBindingImpl;
import norsaria.driver.mobileapp.databinding.ActivityMyInfoBindingImpl;
import norsaria.driver.mobileapp.databinding.ActivityOrderImageBindingImpl;
import norsaria.driver.mobileapp.databinding.ActivityOrderSignatureBindingImpl;
import norsaria.driver.mobileapp.databinding.ActivityRecommendationVideoBindingImpl;
import norsaria.driver.mobileapp.databinding.ActivitySafetyAndHealthBindingImpl;
import norsaria.driver.mobileapp.databinding.ActivitySettingBindingImpl;
import norsaria.driver.mobileapp.databinding.DrawerMenuHeaderBindingImpl;
import norsaria.driver.mobileapp.databinding.FragmentControlDriverInaviBindingImpl;
import norsaria.driver.mobileapp.databinding.FragmentControlDriverKakaoBindingImpl;
import norsaria.driver.mobileapp.databinding.FragmentControlDriverNaverBindingImpl;
import norsaria.driver.mobileapp.databinding.FragmentControlDriverTMapBindingImpl;
import norsaria.driver.mobileapp.databinding.FragmentDriverControlINaviMapBindingImpl;
import norsaria.driver.mobileapp.databinding.FragmentDriverControlTMapBindingImpl;
import norsaria.driver.mobileapp.databinding.FragmentINaviMapViewBindingImpl;
import norsaria.driver.mobileapp.databinding.FragmentKakaoMapBindingImpl;
import norsaria.driver.mobileapp.databinding.FragmentMainChatListBindingImpl;
import norsaria.driver.mobileapp.databinding.FragmentMainOrderDoneBindingImpl;
import norsaria.driver.mobileapp.databinding.FragmentMainOrderList2BindingImpl;
import norsaria.driver.mobileapp.databinding.FragmentMainOrderRunBindingImpl;
import norsaria.driver.mobileapp.databinding.FragmentNaverMapViewBindingImpl;
import norsaria.driver.mobileapp.databinding.FragmentTmapBindingImpl;
import norsaria.driver.mobileapp.databinding.ItemAreaLocateBindingImpl;
import norsaria.driver.mobileapp.databinding.ItemAutoLocateBindingImpl;
import norsaria.driver.mobileapp.databinding.ItemComponentInstallmentSpinnerBindingImpl;
import norsaria.driver.mobileapp.databinding.ItemComponentMessageListTypeSendBindingImpl;
import norsaria.driver.mobileapp.databinding.ItemFloatingBindingImpl;
import norsaria.driver.mobileapp.databinding.ItemSpinnerBindingImpl;
import norsaria.driver.mobileapp.databinding.ListItemKeyValueBindingImpl;
import norsaria.driver.mobileapp.databinding.RvItemBindOrderBindingImpl;
import norsaria.driver.mobileapp.databinding.RvItemChatDataToClinetBindingImpl;
import norsaria.driver.mobileapp.databinding.RvItemChatDataToServerBindingImpl;
import norsaria.driver.mobileapp.databinding.RvItemChatUserListBindingImpl;
import norsaria.driver.mobileapp.databinding.RvItemCompanyUserContactBindingImpl;
import norsaria.driver.mobileapp.databinding.RvItemComponentMessageBoxListBindingImpl;
import norsaria.driver.mobileapp.databinding.RvItemComponentMessageListTypeReceiveBindingImpl;
import norsaria.driver.mobileapp.databinding.RvItemDriverOrderListBindingImpl;
import norsaria.driver.mobileapp.databinding.RvItemMainOrderDoneBindingImpl;
import norsaria.driver.mobileapp.databinding.RvItemMainOrderListBindingImpl;
import norsaria.driver.mobileapp.databinding.RvItemMainOrderRunBindingImpl;
import norsaria.driver.mobileapp.databinding.RvItemMapMakerBindingImpl;
import norsaria.driver.mobileapp.databinding.RvItemMarkerListBindingImpl;
import norsaria.driver.mobileapp.databinding.RvItemStandardTextBindingImpl;

/**
 * Four things must agree for each bound layout: an internal id constant, a put in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the helper chosen by (id - 1) / 50, and a tag entry in
 * InnerLayoutIdLookup. Adding a layout means touching all four. The ids must also stay contiguous
 * from 1, or the division in getDataBinder will send an id to a helper that has no case for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for an absent key.
   * getDataBinder therefore reads 0 as "not one of these layouts" and can tell it apart from every
   * real entry.
   */
  private static final int LAYOUT_ACTIVITYAREAMAP = 1;

  private static final int LAYOUT_ACTIVITYASSIGN = 2;

  private static final int LAYOUT_ACTIVITYCARDPAYRESULT = 3;

  private static final int LAYOUT_ACTIVITYCHAT = 4;

  private static final int LAYOUT_ACTIVITYCONTROLMAP = 5;

  private static final int LAYOUT_ACTIVITYCUSTOMAUTOORDER = 6;

  private static final int LAYOUT_ACTIVITYINTRO = 7;

  private static final int LAYOUT_ACTIVITYMAINSLIDE = 8;

  private static final int LAYOUT_ACTIVITYMAP = 9;

  private static final int LAYOUT_ACTIVITYMAPROUTE = 10;

  private static final int LAYOUT_ACTIVITYMESSAGEBOX = 11;

  private static final int LAYOUT_ACTIVITYMYINFO = 12;

  private static final int LAYOUT_ACTIVITYORDERIMAGE = 13;

  private static final int LAYOUT_ACTIVITYORDERSIGNATURE = 14;

  private static final int LAYOUT_ACTIVITYRECOMMENDATIONVIDEO = 15;

  private static final int LAYOUT_ACTIVITYSAFETYANDHEALTH = 16;

  private static final int LAYOUT_ACTIVITYSETTING = 17;

  /**
   * The numbering runs through the layout names in alphabetical order. A new name sorted into the
   * middle would shift every later id, so each later constant, table entry and case would have to
   * move with it.
   */
  private static final int LAYOUT_DRAWERMENUHEADER = 18;

  private static final int LAYOUT_FRAGMENTCONTROLDRIVERINAVI = 19;

  private static final int LAYOUT_FRAGMENTCONTROLDRIVERKAKAO = 20;

  private static final int LAYOUT_FRAGMENTCONTROLDRIVERNAVER = 21;

  private static final int LAYOUT_FRAGMENTCONTROLDRIVERTMAP = 22;

  private static final int LAYOUT_FRAGMENTDRIVERCONTROLINAVIMAP = 23;

  private static final int LAYOUT_FRAGMENTDRIVERCONTROLTMAP = 24;

  private static final int LAYOUT_FRAGMENTINAVIMAPVIEW = 25;

  private static final int LAYOUT_FRAGMENTKAKAOMAP = 26;

  private static final int LAYOUT_FRAGMENTMAINCHATLIST = 27;

  private static final int LAYOUT_FRAGMENTMAINORDERDONE = 28;

  private static final int LAYOUT_FRAGMENTMAINORDERLIST2 = 29;

  private static final int LAYOUT_FRAGMENTMAINORDERRUN = 30;

  private static final int LAYOUT_FRAGMENTNAVERMAPVIEW = 31;

  private static final int LAYOUT_FRAGMENTTMAP = 32;

  private static final int LAYOUT_ITEMAREALOCATE = 33;

  private static final int LAYOUT_ITEMAUTOLOCATE = 34;

  private static final int LAYOUT_ITEMCOMPONENTINSTALLMENTSPINNER = 35;

  private static final int LAYOUT_ITEMCOMPONENTMESSAGELISTTYPESEND = 36;

  private static final int LAYOUT_ITEMFLOATING = 37;

  private static final int LAYOUT_ITEMSPINNER = 38;

  private static final int LAYOUT_LISTITEMKEYVALUE = 39;

  private static final int LAYOUT_RVITEMBINDORDER = 40;

  private static final int LAYOUT_RVITEMCHATDATATOCLINET = 41;

  private static final int LAYOUT_RVITEMCHATDATATOSERVER = 42;

  private static final int LAYOUT_RVITEMCHATUSERLIST = 43;

  private static final int LAYOUT_RVITEMCOMPANYUSERCONTACT = 44;

  private static final int LAYOUT_RVITEMCOMPONENTMESSAGEBOXLIST = 45;

  private static final int LAYOUT_RVITEMCOMPONENTMESSAGELISTTYPERECEIVE = 46;

  private static final int LAYOUT_RVITEMDRIVERORDERLIST = 47;

  private static final int LAYOUT_RVITEMMAINORDERDONE = 48;

  private static final int LAYOUT_RVITEMMAINORDERLIST = 49;

  /**
   * Id 50 is the last one routed to internalGetViewDataBinding0: (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_RVITEMMAINORDERRUN = 50;

  /**
   * Id 51 is the first one routed to internalGetViewDataBinding1: (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_RVITEMMAPMAKER = 51;

  private static final int LAYOUT_RVITEMMARKERLIST = 52;

  /**
   * Highest id in use. The three table capacity hints in this class are 53 for the two layout
   * tables and 5 for the BR names, and each matches the number of entries put into its table.
   */
  private static final int LAYOUT_RVITEMSTANDARDTEXT = 53;

  /**
   * Keys are R.layout resource ids and values are the internal ids above. The argument 53 is only
   * an initial capacity and does not limit the table.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(53);

  static {
    // Each put ties one resource id to its internal id. A layout missing from this block counts as
    // unknown: getDataBinder returns null for it without ever reading the view's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.activity_area_map, LAYOUT_ACTIVITYAREAMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.activity_assign, LAYOUT_ACTIVITYASSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.activity_card_pay_result, LAYOUT_ACTIVITYCARDPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.activity_control_map, LAYOUT_ACTIVITYCONTROLMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.activity_custom_auto_order, LAYOUT_ACTIVITYCUSTOMAUTOORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.activity_main_slide, LAYOUT_ACTIVITYMAINSLIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.activity_map, LAYOUT_ACTIVITYMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.activity_map_route, LAYOUT_ACTIVITYMAPROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.activity_message_box, LAYOUT_ACTIVITYMESSAGEBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.activity_my_info, LAYOUT_ACTIVITYMYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.activity_order_image, LAYOUT_ACTIVITYORDERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.activity_order_signature, LAYOUT_ACTIVITYORDERSIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.activity_recommendation_video, LAYOUT_ACTIVITYRECOMMENDATIONVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.activity_safety_and_health, LAYOUT_ACTIVITYSAFETYANDHEALTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.drawer_menu_header, LAYOUT_DRAWERMENUHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.fragment_control_driver_inavi, LAYOUT_FRAGMENTCONTROLDRIVERINAVI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.fragment_control_driver_kakao, LAYOUT_FRAGMENTCONTROLDRIVERKAKAO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.fragment_control_driver_naver, LAYOUT_FRAGMENTCONTROLDRIVERNAVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.fragment_control_driver_t_map, LAYOUT_FRAGMENTCONTROLDRIVERTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.fragment_driver_control_i_navi_map, LAYOUT_FRAGMENTDRIVERCONTROLINAVIMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.fragment_driver_control_t_map, LAYOUT_FRAGMENTDRIVERCONTROLTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.fragment_i_navi_map_view, LAYOUT_FRAGMENTINAVIMAPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.fragment_kakao_map, LAYOUT_FRAGMENTKAKAOMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.fragment_main_chat_list, LAYOUT_FRAGMENTMAINCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.fragment_main_order_done, LAYOUT_FRAGMENTMAINORDERDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.fragment_main_order_list2, LAYOUT_FRAGMENTMAINORDERLIST2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.fragment_main_order_run, LAYOUT_FRAGMENTMAINORDERRUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.fragment_naver_map_view, LAYOUT_FRAGMENTNAVERMAPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.fragment_tmap, LAYOUT_FRAGMENTTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.item_area_locate, LAYOUT_ITEMAREALOCATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.item_auto_locate, LAYOUT_ITEMAUTOLOCATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.item_component_installment_spinner, LAYOUT_ITEMCOMPONENTINSTALLMENTSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.item_component_message_list_type_send, LAYOUT_ITEMCOMPONENTMESSAGELISTTYPESEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.item_floating, LAYOUT_ITEMFLOATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.item_spinner, LAYOUT_ITEMSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.list_item_key_value, LAYOUT_LISTITEMKEYVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.rv_item_bind_order, LAYOUT_RVITEMBINDORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.rv_item_chat_data_to_clinet, LAYOUT_RVITEMCHATDATATOCLINET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.rv_item_chat_data_to_server, LAYOUT_RVITEMCHATDATATOSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.rv_item_chat_user_list, LAYOUT_RVITEMCHATUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.rv_item_company_user_contact, LAYOUT_RVITEMCOMPANYUSERCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.rv_item_component_message_box_list, LAYOUT_RVITEMCOMPONENTMESSAGEBOXLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.rv_item_component_message_list_type_receive, LAYOUT_RVITEMCOMPONENTMESSAGELISTTYPERECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.rv_item_driver_order_list, LAYOUT_RVITEMDRIVERORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.rv_item_main_order_done, LAYOUT_RVITEMMAINORDERDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.rv_item_main_order_list, LAYOUT_RVITEMMAINORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.rv_item_main_order_run, LAYOUT_RVITEMMAINORDERRUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.rv_item_map_maker, LAYOUT_RVITEMMAPMAKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.rv_item_marker_list, LAYOUT_RVITEMMARKERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norsaria.driver.mobileapp.R.layout.rv_item_standard_text, LAYOUT_RVITEMSTANDARDTEXT);
  }

  // Bindings for internal layout ids 1 to 50
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
    // Each case accepts one exact tag string. Calling equals on the literal means a null or
    // non-String tag just fails the comparison instead of throwing a NullPointerException or
    // ClassCastException.
    switch(internalId) {
      // Worked case: activity_area_map has internal id 1, (1 - 1) / 50 = 0 routes it here, and a
      // root view tagged "layout/activity_area_map_0" gets an ActivityAreaMapBindingImpl built
      // over it.
      case  LAYOUT_ACTIVITYAREAMAP: {
        if("layout/activity_area_map_0".equals(tag)) {
          // The component and view come straight from getDataBinder. This method does no other
          // setup on the binding before returning it.
          return new ActivityAreaMapBindingImpl(component, view);
        }
        // A known layout whose root view carries any other tag is an error, not a null result. The
        // message includes the received tag, so a mismatched or stale tag shows up in the
        // exception text.
        throw new IllegalArgumentException("The tag for activity_area_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYASSIGN: {
        if("layout/activity_assign_0".equals(tag)) {
          return new ActivityAssignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_assign is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARDPAYRESULT: {
        if("layout/activity_card_pay_result_0".equals(tag)) {
          return new ActivityCardPayResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_card_pay_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHAT: {
        if("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTROLMAP: {
        if("layout/activity_control_map_0".equals(tag)) {
          return new ActivityControlMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_control_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMAUTOORDER: {
        if("layout/activity_custom_auto_order_0".equals(tag)) {
          return new ActivityCustomAutoOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_custom_auto_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTRO: {
        if("layout/activity_intro_0".equals(tag)) {
          return new ActivityIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINSLIDE: {
        if("layout/activity_main_slide_0".equals(tag)) {
          return new ActivityMainSlideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_slide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAP: {
        if("layout/activity_map_0".equals(tag)) {
          return new ActivityMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAPROUTE: {
        if("layout/activity_map_route_0".equals(tag)) {
          return new ActivityMapRouteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_map_route is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGEBOX: {
        if("layout/activity_message_box_0".equals(tag)) {
          return new ActivityMessageBoxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_box is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYINFO: {
        if("layout/activity_my_info_0".equals(tag)) {
          return new ActivityMyInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERIMAGE: {
        if("layout/activity_order_image_0".equals(tag)) {
          return new ActivityOrderImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERSIGNATURE: {
        if("layout/activity_order_signature_0".equals(tag)) {
          return new ActivityOrderSignatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_signature is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECOMMENDATIONVIDEO: {
        if("layout/activity_recommendation_video_0".equals(tag)) {
          return new ActivityRecommendationVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recommendation_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSAFETYANDHEALTH: {
        if("layout/activity_safety_and_health_0".equals(tag)) {
          return new ActivitySafetyAndHealthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_safety_and_health is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_DRAWERMENUHEADER: {
        if("layout/drawer_menu_header_0".equals(tag)) {
          return new DrawerMenuHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for drawer_menu_header is invalid. Received: " + tag);
      }
      // Cases 19 to 32 follow the same pattern as the rest. The tag literal must match the
      // spelling of the layout name used in both lookup tables, or the layout becomes unreachable
      // through getLayoutId's result.
      case  LAYOUT_FRAGMENTCONTROLDRIVERINAVI: {
        if("layout/fragment_control_driver_inavi_0".equals(tag)) {
          return new FragmentControlDriverInaviBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_control_driver_inavi is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTROLDRIVERKAKAO: {
        if("layout/fragment_control_driver_kakao_0".equals(tag)) {
          return new FragmentControlDriverKakaoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_control_driver_kakao is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTROLDRIVERNAVER: {
        if("layout/fragment_control_driver_naver_0".equals(tag)) {
          return new FragmentControlDriverNaverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_control_driver_naver is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTROLDRIVERTMAP: {
        if("layout/fragment_control_driver_t_map_0".equals(tag)) {
          return new FragmentControlDriverTMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_control_driver_t_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDRIVERCONTROLINAVIMAP: {
        if("layout/fragment_driver_control_i_navi_map_0".equals(tag)) {
          return new FragmentDriverControlINaviMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_driver_control_i_navi_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDRIVERCONTROLTMAP: {
        if("layout/fragment_driver_control_t_map_0".equals(tag)) {
          return new FragmentDriverControlTMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_driver_control_t_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINAVIMAPVIEW: {
        if("layout/fragment_i_navi_map_view_0".equals(tag)) {
          return new FragmentINaviMapViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_i_navi_map_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKAKAOMAP: {
        if("layout/fragment_kakao_map_0".equals(tag)) {
          return new FragmentKakaoMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_kakao_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINCHATLIST: {
        if("layout/fragment_main_chat_list_0".equals(tag)) {
          return new FragmentMainChatListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_chat_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINORDERDONE: {
        if("layout/fragment_main_order_done_0".equals(tag)) {
          return new FragmentMainOrderDoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_order_done is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINORDERLIST2: {
        if("layout/fragment_main_order_list2_0".equals(tag)) {
          return new FragmentMainOrderList2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_order_list2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINORDERRUN: {
        if("layout/fragment_main_order_run_0".equals(tag)) {
          return new FragmentMainOrderRunBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_order_run is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNAVERMAPVIEW: {
        if("layout/fragment_naver_map_view_0".equals(tag)) {
          return new FragmentNaverMapViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_naver_map_view is invalid. Received: " + tag);
      }
      // fragment_tmap is internal id 32; (32 - 1) / 50 = 0 keeps it in this helper.
      case  LAYOUT_FRAGMENTTMAP: {
        if("layout/fragment_tmap_0".equals(tag)) {
          return new FragmentTmapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tmap is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAREALOCATE: {
        if("layout/item_area_locate_0".equals(tag)) {
          return new ItemAreaLocateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_area_locate is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUTOLOCATE: {
        if("layout/item_auto_locate_0".equals(tag)) {
          return new ItemAutoLocateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_auto_locate is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMPONENTINSTALLMENTSPINNER: {
        if("layout/item_component_installment_spinner_0".equals(tag)) {
          return new ItemComponentInstallmentSpinnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_component_installment_spinner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMPONENTMESSAGELISTTYPESEND: {
        if("layout/item_component_message_list_type_send_0".equals(tag)) {
          return new ItemComponentMessageListTypeSendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_component_message_list_type_send is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFLOATING: {
        if("layout/item_floating_0".equals(tag)) {
          return new ItemFloatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_floating is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPINNER: {
        if("layout/item_spinner_0".equals(tag)) {
          return new ItemSpinnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_spinner is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMKEYVALUE: {
        if("layout/list_item_key_value_0".equals(tag)) {
          return new ListItemKeyValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_key_value is invalid. Received: " + tag);
      }
      case  LAYOUT_RVITEMBINDORDER: {
        if("layout/rv_item_bind_order_0".equals(tag)) {
          return new RvItemBindOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_bind_order is invalid. Received: " + tag);
      }
      // The tag literal keeps the resource name's own spelling. Changing it here without the
      // matching key in InnerLayoutIdLookup would make this case reject every view that
      // getLayoutId resolves.
      case  LAYOUT_RVITEMCHATDATATOCLINET: {
        if("layout/rv_item_chat_data_to_clinet_0".equals(tag)) {
          return new RvItemChatDataToClinetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_chat_data_to_clinet is invalid. Received: " + tag);
      }
      case  LAYOUT_RVITEMCHATDATATOSERVER: {
        if("layout/rv_item_chat_data_to_server_0".equals(tag)) {
          return new RvItemChatDataToServerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_chat_data_to_server is invalid. Received: " + tag);
      }
      case  LAYOUT_RVITEMCHATUSERLIST: {
        if("layout/rv_item_chat_user_list_0".equals(tag)) {
          return new RvItemChatUserListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_chat_user_list is invalid. Received: " + tag);
      }
      case  LAYOUT_RVITEMCOMPANYUSERCONTACT: {
        if("layout/rv_item_company_user_contact_0".equals(tag)) {
          return new RvItemCompanyUserContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_company_user_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_RVITEMCOMPONENTMESSAGEBOXLIST: {
        if("layout/rv_item_component_message_box_list_0".equals(tag)) {
          return new RvItemComponentMessageBoxListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_component_message_box_list is invalid. Received: " + tag);
      }
      case  LAYOUT_RVITEMCOMPONENTMESSAGELISTTYPERECEIVE: {
        if("layout/rv_item_component_message_list_type_receive_0".equals(tag)) {
          return new RvItemComponentMessageListTypeReceiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_component_message_list_type_receive is invalid. Received: " + tag);
      }
      case  LAYOUT_RVITEMDRIVERORDERLIST: {
        if("layout/rv_item_driver_order_list_0".equals(tag)) {
          return new RvItemDriverOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_driver_order_list is invalid. Received: " + tag);
      }
      case  LAYOUT_RVITEMMAINORDERDONE: {
        if("layout/rv_item_main_order_done_0".equals(tag)) {
          return new RvItemMainOrderDoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_main_order_done is invalid. Received: " + tag);
      }
      case  LAYOUT_RVITEMMAINORDERLIST: {
        if("layout/rv_item_main_order_list_0".equals(tag)) {
          return new RvItemMainOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_main_order_list is invalid. Received: " + tag);
      }
      // Last case in this helper, internal id 50. Cases for ids 1 through 50 are all present
      // above.
      case  LAYOUT_RVITEMMAINORDERRUN: {
        if("layout/rv_item_main_order_run_0".equals(tag)) {
          return new RvItemMainOrderRunBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_main_order_run is invalid. Received: " + tag);
      }
    }
    // With a case for every id from 1 to 50, any call that getDataBinder routes here returns a
    // binding or throws before this line. Null is the result only for an id outside that range.
    return null;
  }

  // Bindings for internal layout ids 51 to 53
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    // Same scheme as the first helper, holding only the three ids past 50. A 54th layout would get
    // its case here, since (54 - 1) / 50 = 1.
    switch(internalId) {
      // rv_item_map_maker is internal id 51, the first one the bucket division sends here.
      case  LAYOUT_RVITEMMAPMAKER: {
        if("layout/rv_item_map_maker_0".equals(tag)) {
          return new RvItemMapMakerBindingImpl(component, view);
        }
        // As in the first helper, a wrong tag on a known layout throws instead of returning null.
        throw new IllegalArgumentException("The tag for rv_item_map_maker is invalid. Received: " + tag);
      }
      case  LAYOUT_RVITEMMARKERLIST: {
        if("layout/rv_item_marker_list_0".equals(tag)) {
          return new RvItemMarkerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_marker_list is invalid. Received: " + tag);
      }
      // Worked case: id 53 gives (53 - 1) / 50 = 1. The view must be tagged
      // "layout/rv_item_standard_text_0" to get an RvItemStandardTextBindingImpl.
      case  LAYOUT_RVITEMSTANDARDTEXT: {
        if("layout/rv_item_standard_text_0".equals(tag)) {
          return new RvItemStandardTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_standard_text is invalid. Received: " + tag);
      }
    }
    // Ids 51, 52 and 53 each have a case above, so calls routed from getDataBinder never reach
    // this return.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Declares the base-adapters library's mapper as this class's one dependency. A new list and a
    // new mapper object are made on every call, so nothing is cached here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // BR ids 0 to 4 resolve through InnerBrLookup; for example, 4 gives "vm". SparseArray.get
    // returns null for any other id, and that null is passed back unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a resource id not in the table. That 0 fails the test below,
    // so the method returns null for such a layout without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. Views of unknown layouts
      // are never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // An untagged root view of a known layout stops here with a RuntimeException. It is not
        // passed on, where the helper's equals check would instead report it as an invalid tag
        // with "Received: null".
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 per helper method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Traced: internal id 29 gives (29 - 1) / 50 = 0 and id 53 gives (53 - 1) / 50 = 1.
      // Subtracting 1 first is what keeps id 50 in the first group, because 50 / 50 alone would be
      // 1.
      if(methodIndex == 0) {
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      // Internal ids only span 1 to 53, so methodIndex is always 0 or 1 and no third branch is
      // reachable.
      if(methodIndex == 1) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
    }
    // Reached only for a resource id absent from INTERNAL_LAYOUT_ID_LOOKUP. The two branches above
    // return or throw for every known id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null maps to 0, the same value an unknown tag produces, so a caller tests for 0 to cover
    // both cases.
    if (tag == null) {
      return 0;
    }
    // Keys are complete tag strings, prefix and "_0" suffix included. For example,
    // "layout/activity_chat_0" yields R.layout.activity_chat, while "activity_chat" alone yields
    // 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing. Returning tmpVal directly for an unknown tag would throw
    // a NullPointerException instead of giving 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which guarantees views[0] exists
    // below.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-internal-id lookup as the single-view overload, with 0 meaning the layout
    // is not in this class.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and the other views in the array are not touched.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here. For every input, this overload either throws on a
    // missing tag or returns null, and it never builds a binding.
    return null;
  }

  /**
   * Holds the tag-to-resource-id table for getLayoutId. As a separate nested class, its static
   * block runs the first time sKeys is accessed, not when DataBinderMapperImpl itself is
   * initialized.
   */
  private abstract static class InnerLayoutIdLookup {
    /**
     * Holds 53 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP. The capacity argument is
     * only a sizing hint.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(53);

    static {
      // Each key is the exact tag the matching helper case accepts, mapped back to that layout's
      // resource id. The two must list the same layouts with identical spelling for getLayoutId
      // and getDataBinder to agree.
      sKeys.put("layout/activity_area_map_0", norsaria.driver.mobileapp.R.layout.activity_area_map);
      sKeys.put("layout/activity_assign_0", norsaria.driver.mobileapp.R.layout.activity_assign);
      sKeys.put("layout/activity_card_pay_result_0", norsaria.driver.mobileapp.R.layout.activity_card_pay_result);
      sKeys.put("layout/activity_chat_0", norsaria.driver.mobileapp.R.layout.activity_chat);
      sKeys.put("layout/activity_control_map_0", norsaria.driver.mobileapp.R.layout.activity_control_map);
      sKeys.put("layout/activity_custom_auto_order_0", norsaria.driver.mobileapp.R.layout.activity_custom_auto_order);
      sKeys.put("layout/activity_intro_0", norsaria.driver.mobileapp.R.layout.activity_intro);
      sKeys.put("layout/activity_main_slide_0", norsaria.driver.mobileapp.R.layout.activity_main_slide);
      sKeys.put("layout/activity_map_0", norsaria.driver.mobileapp.R.layout.activity_map);
      sKeys.put("layout/activity_map_route_0", norsaria.driver.mobileapp.R.layout.activity_map_route);
      sKeys.put("layout/activity_message_box_0", norsaria.driver.mobileapp.R.layout.activity_message_box);
      sKeys.put("layout/activity_my_info_0", norsaria.driver.mobileapp.R.layout.activity_my_info);
      sKeys.put("layout/activity_order_image_0", norsaria.driver.mobileapp.R.layout.activity_order_image);
      sKeys.put("layout/activity_order_signature_0", norsaria.driver.mobileapp.R.layout.activity_order_signature);
      sKeys.put("layout/activity_recommendation_video_0", norsaria.driver.mobileapp.R.layout.activity_recommendation_video);
      sKeys.put("layout/activity_safety_and_health_0", norsaria.driver.mobileapp.R.layout.activity_safety_and_health);
      sKeys.put("layout/activity_setting_0", norsaria.driver.mobileapp.R.layout.activity_setting);
      sKeys.put("layout/drawer_menu_header_0", norsaria.driver.mobileapp.R.layout.drawer_menu_header);
      sKeys.put("layout/fragment_control_driver_inavi_0", norsaria.driver.mobileapp.R.layout.fragment_control_driver_inavi);
      sKeys.put("layout/fragment_control_driver_kakao_0", norsaria.driver.mobileapp.R.layout.fragment_control_driver_kakao);
      sKeys.put("layout/fragment_control_driver_naver_0", norsaria.driver.mobileapp.R.layout.fragment_control_driver_naver);
      sKeys.put("layout/fragment_control_driver_t_map_0", norsaria.driver.mobileapp.R.layout.fragment_control_driver_t_map);
      sKeys.put("layout/fragment_driver_control_i_navi_map_0", norsaria.driver.mobileapp.R.layout.fragment_driver_control_i_navi_map);
      sKeys.put("layout/fragment_driver_control_t_map_0", norsaria.driver.mobileapp.R.layout.fragment_driver_control_t_map);
      sKeys.put("layout/fragment_i_navi_map_view_0", norsaria.driver.mobileapp.R.layout.fragment_i_navi_map_view);
      sKeys.put("layout/fragment_kakao_map_0", norsaria.driver.mobileapp.R.layout.fragment_kakao_map);
      sKeys.put("layout/fragment_main_chat_list_0", norsaria.driver.mobileapp.R.layout.fragment_main_chat_list);
      sKeys.put("layout/fragment_main_order_done_0", norsaria.driver.mobileapp.R.layout.fragment_main_order_done);
      sKeys.put("layout/fragment_main_order_list2_0", norsaria.driver.mobileapp.R.layout.fragment_main_order_list2);
      sKeys.put("layout/fragment_main_order_run_0", norsaria.driver.mobileapp.R.layout.fragment_main_order_run);
      sKeys.put("layout/fragment_naver_map_view_0", norsaria.driver.mobileapp.R.layout.fragment_naver_map_view);
      sKeys.put("layout/fragment_tmap_0", norsaria.driver.mobileapp.R.layout.fragment_tmap);
      sKeys.put("layout/item_area_locate_0", norsaria.driver.mobileapp.R.layout.item_area_locate);
      sKeys.put("layout/item_auto_locate_0", norsaria.driver.mobileapp.R.layout.item_auto_locate);
      sKeys.put("layout/item_component_installment_spinner_0", norsaria.driver.mobileapp.R.layout.item_component_installment_spinner);
      sKeys.put("layout/item_component_message_list_type_send_0", norsaria.driver.mobileapp.R.layout.item_component_message_list_type_send);
      sKeys.put("layout/item_floating_0", norsaria.driver.mobileapp.R.layout.item_floating);
      sKeys.put("layout/item_spinner_0", norsaria.driver.mobileapp.R.layout.item_spinner);
      sKeys.put("layout/list_item_key_value_0", norsaria.driver.mobileapp.R.layout.list_item_key_value);
      sKeys.put("layout/rv_item_bind_order_0", norsaria.driver.mobileapp.R.layout.rv_item_bind_order);
      sKeys.put("layout/rv_item_chat_data_to_clinet_0", norsaria.driver.mobileapp.R.layout.rv_item_chat_data_to_clinet);
      sKeys.put("layout/rv_item_chat_data_to_server_0", norsaria.driver.mobileapp.R.layout.rv_item_chat_data_to_server);
      sKeys.put("layout/rv_item_chat_user_list_0", norsaria.driver.mobileapp.R.layout.rv_item_chat_user_list);
      sKeys.put("layout/rv_item_company_user_contact_0", norsaria.driver.mobileapp.R.layout.rv_item_company_user_contact);
      sKeys.put("layout/rv_item_component_message_box_list_0", norsaria.driver.mobileapp.R.layout.rv_item_component_message_box_list);
      sKeys.put("layout/rv_item_component_message_list_type_receive_0", norsaria.driver.mobileapp.R.layout.rv_item_component_message_list_type_receive);
      sKeys.put("layout/rv_item_driver_order_list_0", norsaria.driver.mobileapp.R.layout.rv_item_driver_order_list);
      sKeys.put("layout/rv_item_main_order_done_0", norsaria.driver.mobileapp.R.layout.rv_item_main_order_done);
      sKeys.put("layout/rv_item_main_order_list_0", norsaria.driver.mobileapp.R.layout.rv_item_main_order_list);
      sKeys.put("layout/rv_item_main_order_run_0", norsaria.driver.mobileapp.R.layout.rv_item_main_order_run);
      sKeys.put("layout/rv_item_map_maker_0", norsaria.driver.mobileapp.R.layout.rv_item_map_maker);
      sKeys.put("layout/rv_item_marker_list_0", norsaria.driver.mobileapp.R.layout.rv_item_marker_list);
      // The last entry, for the highest internal id, 53. Every resource id on the right-hand side
      // in this block also appears as a key in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/rv_item_standard_text_0", norsaria.driver.mobileapp.R.layout.rv_item_standard_text);
    }
  }

  /**
   * Holds the BR id to name table read by convertBrIdToString. Like InnerLayoutIdLookup, it fills
   * its table only when sKeys is first accessed.
   */
  private abstract static class InnerBrLookup {
    /**
     * Capacity 5 equals the number of entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 is named "_all". Ids 1 to 4 take the other names in alphabetical order, so a new name
      // would be inserted in sorted position.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "fragment");
      sKeys.put(3, "item");
      sKeys.put(4, "vm");
    }
  }
}
