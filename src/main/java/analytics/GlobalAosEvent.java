/*
 * Fixed catalogue of analytics event identifiers, each supplying its own constant name as the
 * event name through EventName. The emitted string is exactly the constant as declared, so
 * renaming a constant changes what gets recorded, while adding or reordering constants leaves
 * existing names alone.
 */
package analytics;

public enum GlobalAosEvent implements analytics.EventName {
    v24_global_aos_popup_level1,
    v24_global_aos_popup_level1_off,
    v24_global_aos_popup_level2,
    v24_global_aos_popup_level2_off,
    v24_global_aos_v1_popup_level2_box_open,
    v24_global_aos_popup_level2_rect,
    v24_global_aos_popup_level2_rect_click,
    v24_global_aos_popup_level2_rect_close,
    v24_global_aos_popup_level2_goldbox,
    v24_global_aos_popup_level2_goldbox_open,
    v24_global_aos_popup_level2_stop,
    v24_global_aos_popup_level2_stop_cancel,
    v24_global_aos_popup_level2_stop_ok,
    v24_global_aos_popup_level2_reward,
    v24_global_aos_popup_level2_empty,
    v24_global_aos_popup_level2_empty_close,
    v24_global_aos_autocreate_on,
    v24_global_aos_autocreate_off,
    v24_global_aos_autocreate_renew,
    v24_global_aos_randombox,
    v24_global_aos_randombox_on,
    v24_global_aos_randombox_off,
    v24_global_aos_autocreate,
    /**
     * This constant and v23_global_aos_withdrawal_status carry a v23 prefix while the rest use
     * v24; because getName returns the identifier verbatim, that prefix reaches the recorded name
     * unchanged.
     */
    v23_global_aos_feed,
    v24_global_aos_guide,
    v24_global_aos_invitation,
    v24_global_aos_exchange_status,
    v24_global_aos_invitation_codecopy,
    v24_global_aos_invitation_input,
    v24_global_aos_lastresult,
    v24_global_aos_participate_status,
    v24_global_aos_prize_status,
    v24_global_aos_shopping,
    v24_global_aos_withdrawal_request,
    v23_global_aos_withdrawal_status,
    v24_global_aos_prize_status_detail,
    v24_global_aos_home,
    v24_global_aos_xcash,
    v24_global_aos_xcash_exchange,
    v24_global_aos_xcash_exchange_history1,
    v24_global_aos_xcash_exchange_rate,
    v24_global_aos_xcash_currency_edit,
    v24_global_aos_xcash_currency_detail,
    v24_global_aos_xcash_exchange_select,
    v24_global_aos_xcash_exchange_request,
    v24_global_aos_xcash_ex_req_suc,
    v24_global_aos_xcash_ex_req_suc_his,
    v24_global_aos_xcash_ex_req_suc_ex,
    v24_global_aos_xcash_ex_req_pa,
    v24_global_aos_xcash_ex_req_pa_his,
    v24_global_aos_xcash_ex_req_pa_ex,
    v24_global_aos_xcash_ex_req_fail,
    v24_global_aos_xcash_myasset,
    v24_global_aos_start_v4,
    v24_global_aos_siup_ggl_v4,
    v24_global_aos_siin_start_v4,
    v24_global_aos_siup_ggl_by_siin_v4,
    v24_global_aos_siup_ggl_by_siup_v4,
    v24_global_aos_siup_ggl_comp_v4,
    v24_global_aos_siin_google_v4,
    v24_global_aos_siin_by_siin_email_1_v4,
    v24_global_aos_siin_by_siin_ggl_v4,
    v24_global_aos_siin_by_siup_ggl_comp_v4,
    v24_global_aos_siin_by_siup_ggl_v4,
    v24_global_aos_siin_email_v4,
    v24_global_aos_siin_email_1_v4,
    v24_global_aos_authorize_1_1,
    v24_global_aos_authorize_2_1,
    v24_global_aos_authorize_start;

    @Override
    public String getName() {
        // name() returns the declared identifier, not the ordinal, so the string stays stable when
        // constants are reordered but changes if one is respelled.
        return this.name();
    }
}
