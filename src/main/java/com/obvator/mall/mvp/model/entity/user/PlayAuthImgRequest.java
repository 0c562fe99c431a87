/*
 * Wraps a single playAuthImg string, the same field EOrgTransferRandomAmountRequest carries.
 */
package com.obvator.mall.mvp.model.entity.user;

public class PlayAuthImgRequest {
    public String playAuthImg;
}
