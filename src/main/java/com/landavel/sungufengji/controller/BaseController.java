/*
 * Gives each controller subclass a log tag set to its runtime class name, a ResultManager for
 * decoding, and a retryTime counter starting at zero.
 */
package com.landavel.sungufengji.controller;

import com.landavel.sungufengji.utils.service.ResultManager;

/**
 * service 的基类
 *
 */

public class BaseController {
    protected String TAG = getClass().getName();



    protected ResultManager manager = new ResultManager<>();
    protected int retryTime = 0;
}
