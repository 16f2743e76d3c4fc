package com.landavel.sungufengji.event;

/**
 * EventBus event posted when a WeChat payment has been confirmed as paid.
 */
public class PaySuccess {
}
