/*
 * An empty type that serves as the element type of the shop lists that ShopListFragment loads and
 * shows.
 */
package com.company.project.tabfirst.shop.model;

public class ShopModel  {
}
