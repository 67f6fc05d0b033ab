package com.telmezo.Onlivery_v3.data.model.cart.relatedItems;

/**
 * Element type of CartView.showRelatedItems; nothing reads a member of it.
 */
public class RelatedProduct {
}
