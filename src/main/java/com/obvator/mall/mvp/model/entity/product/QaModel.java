/*
 * Pairs one question string with its answer; instances are Serializable.
 */
package com.obvator.mall.mvp.model.entity.product;

import java.io.Serializable;

public class QaModel implements Serializable {
    public String questions;

    public String answer;
}
