package com.caldenex.westernmedicine.bean;

import java.util.HashMap;

/**
 * Request body of the unified app.do endpoint: the request's parameters, sent as one JSON object.
 */
public class SendBody extends HashMap<String, Object> {
}
