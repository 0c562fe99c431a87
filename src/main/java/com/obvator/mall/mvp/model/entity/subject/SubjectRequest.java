/*
 * Request for a subject. id is a primitive int that defaults to 0, while preview is a boxed
 * Integer preset to 0.
 */
package com.obvator.mall.mvp.model.entity.subject;

public class SubjectRequest {
    public int id;

    public Integer preview = 0;
}
