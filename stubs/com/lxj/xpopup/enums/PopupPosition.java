// Stand-in for XPopup (com.lxj.xpopup), written from this app's callers.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
