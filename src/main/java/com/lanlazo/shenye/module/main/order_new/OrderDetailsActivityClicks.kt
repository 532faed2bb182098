/*
 * Each bottom-bar click builds a fresh action object around the activity and invokes it at once.
 * The action each click runs is fixed in this file: for example, applyRefundClick runs
 * OrderDetailsPasswordAction and transferRecordClick runs OrderDetailsBoxAction.
 */
package com.lanlazo.shenye.module.main.order_new

/** The bottom-bar buttons of OrderDetailsActivity. */
internal fun cancelOrderClick(activity: OrderDetailsActivity) = OrderDetailsSubmitAction(activity).invoke()

/**
 * The pay button goes through the order-type navigation action.
 */
internal fun payClick(activity: OrderDetailsActivity) = OrderDetailsOrderTypeNavigationAction(activity).invoke()

internal fun viewCardDetailsClick(activity: OrderDetailsActivity) = OrderDetailsDetailNavigationAction(activity).invoke()

internal fun applyRefundClick(activity: OrderDetailsActivity) = OrderDetailsPasswordAction(activity).invoke()

internal fun boxEquityClick(activity: OrderDetailsActivity) = OrderDetailsDigitalBoxAction(activity).invoke()

internal fun reorderClick(activity: OrderDetailsActivity) = OrderDetailsCommodityAction(activity).invoke()

internal fun transferRecordClick(activity: OrderDetailsActivity) = OrderDetailsBoxAction(activity).invoke()
