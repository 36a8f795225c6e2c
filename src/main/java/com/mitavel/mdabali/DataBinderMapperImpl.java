/*
 * Connects layout resources to their data binding classes so that a bound view gets the right
 * binding object. Each supported R.layout id maps to a dense internal id from 1 to 23.
 * getDataBinder looks up that internal id, checks the root view's tag against the one tag string
 * allowed for that layout, and builds the matching BindingImpl. getLayoutId goes the other way,
 * from a tag string back to the R.layout id. collectDependencies hands on a library mapper to ask
 * for layouts not listed here.
 */
package com.mitavel.mdabali;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitavel.mdabali.databinding.ActivityAgentSettlementBindingImpl;
import com.mitavel.mdabali.databinding.ActivityAgentSettlementHistoryBindingImpl;
import com.mitavel.mdabali.databinding.ActivityBaseSlipBindingImpl;
import com.mitavel.mdabali.databinding.ActivityChooseRemittanceTypeBindingImpl;
import com.mitavel.mdabali.databinding.ActivityChooseWalletBindingImpl;
import com.mitavel.mdabali.databinding.ActivityCustomerDetailsBindingImpl;
import com.mitavel.mdabali.databinding.ActivityEsewaRemitBindingImpl;
import com.mitavel.mdabali.databinding.ActivityEsewaRemitOptionsBindingImpl;
import com.mitavel.mdabali.databinding.ActivityEsewaRemitReceiveBindingImpl;
import com.mitavel.mdabali.databinding.ActivityGenerateQrBindingImpl;
import com.mitavel.mdabali.databinding.ActivityNtcDataPackBindingImpl;
import com.mitavel.mdabali.databinding.ActivityNtcDataPackInnerBindingImpl;
import com.mitavel.mdabali.databinding.ActivityRemittanceHistoryBindingImpl;
import com.mitavel.mdabali.databinding.ActivityScanQrByAgentBindingImpl;
import com.mitavel.mdabali.databinding.ActivityWalletNewBindingImpl;
import com.mitavel.mdabali.databinding.ActivityWePayWebViewBindingImpl;
import com.mitavel.mdabali.databinding.ActivityWepayBindingImpl;
import com.mitavel.mdabali.databinding.BaseConfirmationListItemBindingImpl;
import com.mitavel.mdabali.databinding.BaseSlipListItemBindingImpl;
import com.mitavel.mdabali.databinding.FragmentSettlementHistoryFilterBindingImpl;
import com.mitavel.mdabali.databinding.SettlementRequestBottomSheetBindingImpl;
import com.mitavel.mdabali.databinding.SettlementRequestItemBindingImpl;
import com.mitavel.mdabali.databinding.UploadDocumentLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The layout table appears in two places: the switch in getDataBinder and InnerLayoutIdLookup.
 * Each supported layout has one constant, one entry in the lookup, one case and one tag-map entry,
 * and these must all agree.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * That lets 0 mean "layout not handled here" in both getDataBinder methods.
   */
  private static final int LAYOUT_ACTIVITYAGENTSETTLEMENT = 1;

  private static final int LAYOUT_ACTIVITYAGENTSETTLEMENTHISTORY = 2;

  private static final int LAYOUT_ACTIVITYBASESLIP = 3;

  private static final int LAYOUT_ACTIVITYCHOOSEREMITTANCETYPE = 4;

  private static final int LAYOUT_ACTIVITYCHOOSEWALLET = 5;

  private static final int LAYOUT_ACTIVITYCUSTOMERDETAILS = 6;

  private static final int LAYOUT_ACTIVITYESEWAREMIT = 7;

  private static final int LAYOUT_ACTIVITYESEWAREMITOPTIONS = 8;

  private static final int LAYOUT_ACTIVITYESEWAREMITRECEIVE = 9;

  private static final int LAYOUT_ACTIVITYGENERATEQR = 10;

  private static final int LAYOUT_ACTIVITYNTCDATAPACK = 11;

  private static final int LAYOUT_ACTIVITYNTCDATAPACKINNER = 12;

  private static final int LAYOUT_ACTIVITYREMITTANCEHISTORY = 13;

  private static final int LAYOUT_ACTIVITYSCANQRBYAGENT = 14;

  private static final int LAYOUT_ACTIVITYWALLETNEW = 15;

  private static final int LAYOUT_ACTIVITYWEPAYWEBVIEW = 16;

  private static final int LAYOUT_ACTIVITYWEPAY = 17;

  private static final int LAYOUT_BASECONFIRMATIONLISTITEM = 18;

  private static final int LAYOUT_BASESLIPLISTITEM = 19;

  private static final int LAYOUT_FRAGMENTSETTLEMENTHISTORYFILTER = 20;

  private static final int LAYOUT_SETTLEMENTREQUESTBOTTOMSHEET = 21;

  private static final int LAYOUT_SETTLEMENTREQUESTITEM = 22;

  private static final int LAYOUT_UPLOADDOCUMENTLAYOUT = 23;

  /**
   * Maps each R.layout id to one of the LAYOUT_ constants above. The capacity of 23 matches the
   * number of entries added below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // The static block fills the table once, when the class loads, so every later lookup reads a
    // fixed map.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agent_settlement, LAYOUT_ACTIVITYAGENTSETTLEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agent_settlement_history, LAYOUT_ACTIVITYAGENTSETTLEMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_slip, LAYOUT_ACTIVITYBASESLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_remittance_type, LAYOUT_ACTIVITYCHOOSEREMITTANCETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_wallet, LAYOUT_ACTIVITYCHOOSEWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_details, LAYOUT_ACTIVITYCUSTOMERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_esewa_remit, LAYOUT_ACTIVITYESEWAREMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_esewa_remit_options, LAYOUT_ACTIVITYESEWAREMITOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_esewa_remit_receive, LAYOUT_ACTIVITYESEWAREMITRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_generate_qr, LAYOUT_ACTIVITYGENERATEQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ntc_data_pack, LAYOUT_ACTIVITYNTCDATAPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ntc_data_pack_inner, LAYOUT_ACTIVITYNTCDATAPACKINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remittance_history, LAYOUT_ACTIVITYREMITTANCEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_qr_by_agent, LAYOUT_ACTIVITYSCANQRBYAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_new, LAYOUT_ACTIVITYWALLETNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_we_pay_web_view, LAYOUT_ACTIVITYWEPAYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wepay, LAYOUT_ACTIVITYWEPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_confirmation_list_item, LAYOUT_BASECONFIRMATIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_slip_list_item, LAYOUT_BASESLIPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settlement_history_filter, LAYOUT_FRAGMENTSETTLEMENTHISTORYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settlement_request_bottom_sheet, LAYOUT_SETTLEMENTREQUESTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settlement_request_item, LAYOUT_SETTLEMENTREQUESTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upload_document_layout, LAYOUT_UPLOADDOCUMENTLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_base_slip gives 3 here. Any layout id missing from the table
    // gives 0 and skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The check on the root view's tag happens only after the layout is known to be handled
      // here. A view without a tag is rejected for any handled layout, before any case runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, built from the layout folder, the layout name and the
      // suffix _0. It compares with equals, so a tag that is not a String, or a different String,
      // falls through to the IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAGENTSETTLEMENT: {
          if ("layout/activity_agent_settlement_0".equals(tag)) {
            return new ActivityAgentSettlementBindingImpl(component, view);
          }
          // Reaching this line means the layout id was accepted but the view's tag was wrong. The
          // message includes the received tag to help spot which inflated view was passed in.
          throw new IllegalArgumentException("The tag for activity_agent_settlement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAGENTSETTLEMENTHISTORY: {
          if ("layout/activity_agent_settlement_history_0".equals(tag)) {
            return new ActivityAgentSettlementHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agent_settlement_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASESLIP: {
          if ("layout/activity_base_slip_0".equals(tag)) {
            return new ActivityBaseSlipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_slip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEREMITTANCETYPE: {
          if ("layout/activity_choose_remittance_type_0".equals(tag)) {
            return new ActivityChooseRemittanceTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_remittance_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEWALLET: {
          if ("layout/activity_choose_wallet_0".equals(tag)) {
            return new ActivityChooseWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERDETAILS: {
          if ("layout/activity_customer_details_0".equals(tag)) {
            return new ActivityCustomerDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYESEWAREMIT: {
          if ("layout/activity_esewa_remit_0".equals(tag)) {
            return new ActivityEsewaRemitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_esewa_remit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYESEWAREMITOPTIONS: {
          if ("layout/activity_esewa_remit_options_0".equals(tag)) {
            return new ActivityEsewaRemitOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_esewa_remit_options is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYESEWAREMITRECEIVE: {
          if ("layout/activity_esewa_remit_receive_0".equals(tag)) {
            return new ActivityEsewaRemitReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_esewa_remit_receive is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGENERATEQR: {
          if ("layout/activity_generate_qr_0".equals(tag)) {
            return new ActivityGenerateQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_generate_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNTCDATAPACK: {
          if ("layout/activity_ntc_data_pack_0".equals(tag)) {
            return new ActivityNtcDataPackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ntc_data_pack is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNTCDATAPACKINNER: {
          if ("layout/activity_ntc_data_pack_inner_0".equals(tag)) {
            return new ActivityNtcDataPackInnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ntc_data_pack_inner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMITTANCEHISTORY: {
          if ("layout/activity_remittance_history_0".equals(tag)) {
            return new ActivityRemittanceHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remittance_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANQRBYAGENT: {
          if ("layout/activity_scan_qr_by_agent_0".equals(tag)) {
            return new ActivityScanQrByAgentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_qr_by_agent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETNEW: {
          if ("layout/activity_wallet_new_0".equals(tag)) {
            return new ActivityWalletNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEPAYWEBVIEW: {
          if ("layout/activity_we_pay_web_view_0".equals(tag)) {
            return new ActivityWePayWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_we_pay_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEPAY: {
          if ("layout/activity_wepay_0".equals(tag)) {
            return new ActivityWepayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wepay is invalid. Received: " + tag);
        }
        case  LAYOUT_BASECONFIRMATIONLISTITEM: {
          if ("layout/base_confirmation_list_item_0".equals(tag)) {
            return new BaseConfirmationListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_confirmation_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BASESLIPLISTITEM: {
          if ("layout/base_slip_list_item_0".equals(tag)) {
            return new BaseSlipListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_slip_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTLEMENTHISTORYFILTER: {
          if ("layout/fragment_settlement_history_filter_0".equals(tag)) {
            return new FragmentSettlementHistoryFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settlement_history_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTLEMENTREQUESTBOTTOMSHEET: {
          if ("layout/settlement_request_bottom_sheet_0".equals(tag)) {
            return new SettlementRequestBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settlement_request_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTLEMENTREQUESTITEM: {
          if ("layout/settlement_request_item_0".equals(tag)) {
            return new SettlementRequestItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settlement_request_item is invalid. Received: " + tag);
        }
        case  LAYOUT_UPLOADDOCUMENTLAYOUT: {
          // This case alone expects a tag with the layout-v21 folder prefix rather than layout.
          // InnerLayoutIdLookup uses the same prefix, so the two must be changed together.
          if ("layout-v21/upload_document_layout_0".equals(tag)) {
            return new UploadDocumentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upload_document_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids missing from the table. A handled layout never gets here, because
    // every case either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A handled layout whose first view has no tag still
      // throws here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so once the tag check passes, this method returns null for every
      // layout id.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map returns null for a missing key. The Integer is checked before unboxing, so a miss
    // gives 0 instead of a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so this table is built only the first time convertBrIdToString reads
   * it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps tag strings to R.layout ids for getLayoutId. Each key must equal the tag string tested in
   * the matching getDataBinder case. As a nested class, it is loaded only on its first use.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      sKeys.put("layout/activity_agent_settlement_0", R.layout.activity_agent_settlement);
      sKeys.put("layout/activity_agent_settlement_history_0", R.layout.activity_agent_settlement_history);
      sKeys.put("layout/activity_base_slip_0", R.layout.activity_base_slip);
      sKeys.put("layout/activity_choose_remittance_type_0", R.layout.activity_choose_remittance_type);
      sKeys.put("layout/activity_choose_wallet_0", R.layout.activity_choose_wallet);
      sKeys.put("layout/activity_customer_details_0", R.layout.activity_customer_details);
      sKeys.put("layout/activity_esewa_remit_0", R.layout.activity_esewa_remit);
      sKeys.put("layout/activity_esewa_remit_options_0", R.layout.activity_esewa_remit_options);
      sKeys.put("layout/activity_esewa_remit_receive_0", R.layout.activity_esewa_remit_receive);
      sKeys.put("layout/activity_generate_qr_0", R.layout.activity_generate_qr);
      sKeys.put("layout/activity_ntc_data_pack_0", R.layout.activity_ntc_data_pack);
      sKeys.put("layout/activity_ntc_data_pack_inner_0", R.layout.activity_ntc_data_pack_inner);
      sKeys.put("layout/activity_remittance_history_0", R.layout.activity_remittance_history);
      sKeys.put("layout/activity_scan_qr_by_agent_0", R.layout.activity_scan_qr_by_agent);
      sKeys.put("layout/activity_wallet_new_0", R.layout.activity_wallet_new);
      sKeys.put("layout/activity_we_pay_web_view_0", R.layout.activity_we_pay_web_view);
      sKeys.put("layout/activity_wepay_0", R.layout.activity_wepay);
      sKeys.put("layout/base_confirmation_list_item_0", R.layout.base_confirmation_list_item);
      sKeys.put("layout/base_slip_list_item_0", R.layout.base_slip_list_item);
      sKeys.put("layout/fragment_settlement_history_filter_0", R.layout.fragment_settlement_history_filter);
      sKeys.put("layout/settlement_request_bottom_sheet_0", R.layout.settlement_request_bottom_sheet);
      sKeys.put("layout/settlement_request_item_0", R.layout.settlement_request_item);
      sKeys.put("layout-v21/upload_document_layout_0", R.layout.upload_document_layout);
    }
  }
}
