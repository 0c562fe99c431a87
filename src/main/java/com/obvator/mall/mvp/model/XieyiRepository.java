/*
 * A model that passes its RepositoryManager to BaseModel and adds nothing else.
 */
package com.obvator.mall.mvp.model;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;

public class XieyiRepository extends BaseModel {

  public XieyiRepository(RepositoryManager repositoryManager) {
    super(repositoryManager);
  }

}
