package com.sv.framework.base.model

/** One menu entry: its item id, its icon and its label. */
class MenuData {
    var menuId: Int = 0
    var icon: Int = 0
    var desc: String = ""
}
