// Stand-in for XPopup (com.lxj.xpopup): popups show and hide without animation here, so this is only
// the return type of getPopupAnimator(). Written from this app's callers.
package com.lxj.xpopup.animator;

public abstract class PopupAnimator {
}
