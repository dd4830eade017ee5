package com.caldenex.westernmedicine.bean.send;

/**
 * Request body for the unused password login endpoint; no member is set.
 */
public class LoginSend {
}
