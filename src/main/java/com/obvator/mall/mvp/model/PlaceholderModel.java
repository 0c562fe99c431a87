/*
 * An empty model class with no fields, constructors or methods.
 */
package com.obvator.mall.mvp.model;

public class PlaceholderModel {
}
