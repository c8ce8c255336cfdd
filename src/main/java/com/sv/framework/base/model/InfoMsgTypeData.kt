package com.sv.framework.base.model

import ad.target.WebTarget
import message.InfoMsgType

/**
 * The server's information message: its kind (which dialog shows it), texts, buttons and where
 * its link opens.
 */
class InfoMsgTypeData {
    var type: InfoMsgType = InfoMsgType.Dummy
    var title: String = ""
    var content: String = ""
    var positive: String = ""
    var negative: String = ""
    var subMsg: String = ""
    var lendingUrl: String = ""
    var lendingType: WebTarget = WebTarget.Dummy
}
