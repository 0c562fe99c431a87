/*
 * A checked exception that carries only a message, with no cause or code.
 */
package com.obvator.mall.mvp.model.api;

public class ServiceException extends Exception {

  public ServiceException(String message) {
    super(message);
  }

}
