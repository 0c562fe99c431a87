/*
 * Holds a logout request: a user or seller type, and whether to open login afterwards.
 */
package com.obvator.mall.mvp.model.entity.js;

public class LogoutInfo {
    public static final int TYPE_SELLER = 2;
    public static final int TYPE_USER = 1;

    public int type;
    public boolean launchLogin = false;
}
